/*
 * Parses JSON text into an instance of the given class with fastjson.
 */
package com.galranex.scmc.utils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    public static <T> T toBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
