/*
 * Converts a string map into an org.json JSONObject, and parses JSON text into a given class with
 * a new Gson for each call.
 */
package com.rich.czlylibary.utils;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject toJson(HashMap<String, String> params) {
        return new JSONObject(params);
    }

    /** Throws JsonSyntaxException when json doesn't fit the class. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
