/*
 * Runs the app's service calls through one private call method; the public getData and getDataStr
 * overloads differ only in whether a file is attached and whether a good reply's message is
 * toasted. call may show a progress dialog, builds a text handler and hands it to HttpClientUtil
 * as a JSON post or, with a file, a multipart post. The handler closes the dialog first, then
 * parses the reply and routes it to the callback.
 */
package com.galranex.scmc.http;

import android.content.Context;

import com.galranex.scmc.module.CommonJson4List;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.ProgressDialogUtil;
import com.galranex.scmc.utils.ToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Map;

/**
 * Calls a service function and parses the reply {statusCode, resultFlag, message, data} into a list
 * of the class given. "200" is a good reply.
 */
public class HttpUtil {

    public static <T> void getData(Context context, String service, String function, Map<String, String> params,
                                   Class<T> clazz, boolean showProgress, HttpCallBack<T> callBack) {
        call(context, service, function, params, clazz, showProgress, null, false, callBack);
    }

    /** The same call as a multipart post with the file. */
    public static <T> void getData(Context context, String service, String function, Map<String, String> params,
                                   Class<T> clazz, boolean showProgress, File file, HttpCallBack<T> callBack) {
        call(context, service, function, params, clazz, showProgress, file, false, callBack);
    }

    /** Like getData, and a good reply's message is shown to the user too. */
    public static <T> void getDataStr(Context context, String service, String function, Map<String, String> params,
                                      Class<T> clazz, boolean showProgress, HttpCallBack<T> callBack) {
        call(context, service, function, params, clazz, showProgress, null, true, callBack);
    }

    private static <T> void call(final Context context, String service, String function, Map<String, String> params,
                                 final Class<T> clazz, boolean showProgress, File file, final boolean showMessage,
                                 final HttpCallBack<T> callBack) {
        // The dialog exists only when showProgress is true, so both handler paths check for null
        // before dismissing it.
        final ProgressDialogUtil dialog = showProgress ? new ProgressDialogUtil(context) : null;
        if (dialog != null) {
            dialog.showDialog();
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.d(function + " onSuccess=" + responseString);
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                // Parse errors are caught so a bad body reaches the callback as a failure: text
                // such as "abc" makes parseObject throw, json stays null, and onFail gets the
                // fixed parse-error message.
                CommonJson4List<T> json = null;
                try {
                    json = CommonJson4List.fromJson(responseString, clazz);
                } catch (RuntimeException e) {
                    LogUtil.d(function + " " + e);
                }
                if (json == null) {
                    callBack.onFail("数据解析错误");
                    return;
                }
                // The status is compared as a string, so "200" succeeds while "500" or a missing
                // statusCode go to onFail with the server's message; on success the data is never
                // null, because CommonJson4List gives an empty list when data is absent.
                if ("200".equals(json.getStatusCode())) {
                    if (showMessage) {
                        ToastUtil.show(context, json.getMessage());
                    }
                    callBack.onSuccess(json.getData());
                } else {
                    callBack.onFail(json.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.d(function + " onFailure=" + throwable);
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                // A network error, a timeout or a non-2xx HTTP status gives one fixed message; the
                // throwable is only logged.
                callBack.onFail("网络连接失败，请稍后重试");
            }
        };
        if (file == null) {
            HttpClientUtil.postJson(service, function, params, handler);
        } else {
            HttpClientUtil.postFile(service, function, params, file, handler);
        }
    }
}
