package com.rich.player.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

	/**
	 * fromJson
	 */
	public static <T> T fromJson(String json, Type classOfT) {
		Gson gson;
		{
			gson = new Gson();
		}
		return gson.fromJson(json, classOfT);
	}

	/**
	 * toJson
	 */
	public static <T> String toJson(Object obj, Class<T> clazz) {
		Gson gson;
		{
			gson = new Gson();
		}
		return gson.toJson(obj);
	}
}
