package com.common.lib.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * null when json is empty or not valid for cls.
     */
    public static <T> T jsonToObj(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A JSON array as a list of cls, e.g. "[{...},{...}]"; null when not valid.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String objToString(Object obj) {
        return GSON.toJson(obj);
    }
}
