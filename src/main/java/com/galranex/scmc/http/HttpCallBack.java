package com.galranex.scmc.http;

import java.util.List;

public interface HttpCallBack<T> {

    /** A good reply ("200"), with its data as a list (empty when the reply had none). */
    void onSuccess(List<T> list);

    /** The server's message on a refused call, or the network error. */
    void onFail(String message);
}
