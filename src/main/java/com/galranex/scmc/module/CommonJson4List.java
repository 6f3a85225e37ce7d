package com.galranex.scmc.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A server reply whose data is a list of the class given; a single object becomes a list of one
 * and no data an empty list. Null when the text is no JSON object.
 */
public class CommonJson4List<T> {

    private String statusCode;
    private String message;
    private List<T> data;

    public static <T> CommonJson4List<T> fromJson(String json, Class<T> clazz) {
        JSONObject obj = JSON.parseObject(json);
        if (obj == null) {
            return null;
        }
        CommonJson4List<T> result = new CommonJson4List<>();
        result.statusCode = obj.getString("statusCode");
        result.message = obj.getString("message");
        Object data = obj.get("data");
        if (data instanceof JSONArray) {
            result.data = ((JSONArray) data).toJavaList(clazz);
        } else {
            result.data = new ArrayList<>();
            if (data != null) {
                result.data.add(obj.getObject("data", clazz));
            }
        }
        return result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
