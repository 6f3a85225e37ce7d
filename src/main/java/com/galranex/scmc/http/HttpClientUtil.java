package com.galranex.scmc.http;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * One AsyncHttpClient for the whole app. Calls go to NetUrl.BASE_URL + service + "/" + function.
 */
public class HttpClientUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(20 * 1000);
    }

    private static String url(String service, String function) {
        return NetUrl.BASE_URL + service + "/" + function;
    }

    /** Posts the map as a JSON body. */
    public static void postJson(String service, String function, Map<String, ?> params, ResponseHandlerInterface handler) {
        StringEntity entity = new StringEntity(JSON.toJSONString(params), ContentType.APPLICATION_JSON);
        client.post(null, url(service, function), entity, "application/json; charset=UTF-8", handler);
    }

    /** Posts track points that were stored while offline; the same JSON post. */
    public static void postJsonOffline(String service, String function, Map<String, ?> params, ResponseHandlerInterface handler) {
        postJson(service, function, params, handler);
    }

    /** Posts the map's entries and the file as a multipart form, the file under "file". */
    public static void postFile(String service, String function, Map<String, String> params, File file, ResponseHandlerInterface handler) {
        RequestParams requestParams = new RequestParams(params);
        try {
            requestParams.put("file", file, "image/jpeg");
        } catch (FileNotFoundException e) {
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        client.post(url(service, function), requestParams, handler);
    }

    public static void cancelAllRequests() {
        client.cancelAllRequests(true);
    }
}
