/*
 * Converts objects to and from JSON with one shared Gson. Null or empty text yields null for an
 * object and a new empty list for a list.
 */
package com.base.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through Gson. Empty or missing text gives null (an empty list for lists).
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // getParameterized builds the type ArrayList<cls>, so Gson creates cls elements rather
        // than generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
