package com.galranex.scmc.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The data of a server reply as one value of the class given. Null when the text is no JSON object.
 */
public class CommonJson<T> {

    private T data;

    public static <T> CommonJson<T> fromJson(String json, Class<T> clazz) {
        JSONObject obj = JSON.parseObject(json);
        if (obj == null) {
            return null;
        }
        CommonJson<T> result = new CommonJson<>();
        result.data = obj.getObject("data", clazz);
        return result;
    }

    public T getData() {
        return data;
    }
}
