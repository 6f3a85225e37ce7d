package com.galranex.scmc.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A server reply whose data is one value of the class given. Null when the text is no JSON object.
 */
public class CommonJson<T> {

    private String statusCode;
    private String message;
    private T data;

    public static <T> CommonJson<T> fromJson(String json, Class<T> clazz) {
        JSONObject obj = JSON.parseObject(json);
        if (obj == null) {
            return null;
        }
        CommonJson<T> result = new CommonJson<>();
        result.statusCode = obj.getString("statusCode");
        result.message = obj.getString("message");
        result.data = obj.getObject("data", clazz);
        return result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
