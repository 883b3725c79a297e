/*
 * Static helpers converting between JSON text and objects through a new default Gson instance on
 * every call.
 */
package com.rich.player.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

	/**
	 * fromJson
	 */
	public static <T> T fromJson(String json, Type classOfT) {
		return new Gson().fromJson(json, classOfT);
	}

	/**
	 * toJson
	 */
	public static <T> String toJson(Object obj, Class<T> clazz) {
		return new Gson().toJson(obj);
	}
}
