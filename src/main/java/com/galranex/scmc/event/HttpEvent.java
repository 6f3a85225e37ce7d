/*
 * Event that carries one RequestTag; getRequestTag returns null until setRequestTag runs, despite
 * the field's NonNull mark.
 */
package com.galranex.scmc.event;

import android.support.annotation.NonNull;

import com.galranex.scmc.requestTag.RequestTag;

public class HttpEvent extends BaseEvent {
    @NonNull
    private RequestTag requestTag;

    public RequestTag getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(@NonNull RequestTag requestTag) {
        this.requestTag = requestTag;
    }
}
