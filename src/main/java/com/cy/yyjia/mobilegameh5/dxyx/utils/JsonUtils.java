package com.cy.yyjia.mobilegameh5.dxyx.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers for the API's JSON text.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * A JSON array as a list; empty (never null) when the text is null, empty or not a list of
     * that type.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            if (list != null) return list;
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.E("jsonToList: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * A JSON object as a bean; null when the text is null, empty or does not fit.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.E("GsonToBean: " + e.getMessage());
            return null;
        }
    }

    /**
     * The JSON text of member key of a JSON object (a string member as its plain text); "" when
     * the member is missing or null, or json is not an object.
     */
    public static String getObjectJson(String json, String key) {
        try {
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (element == null || element.isJsonNull()) return "";
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                return element.getAsString();
            }
            return element.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
