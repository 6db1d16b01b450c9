/*
 * Converts lists to and from pretty-printed JSON with Gson, mapping null or blank input to "[]" or
 * an empty list so callers never receive null.
 */
package pl.mellatia.nCode.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class Serializer {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private Serializer() {
    }


    public static <T> String serialize(List<T> list) {
        if (list == null) return "[]";
        return GSON.toJson(list);
    }

    public static <T> List<T> deserialize(String json, Class<T> clazz) {

        if (json == null || json.isBlank()) return new ArrayList<>();

        // The element class builds a List<T> type so Gson yields typed elements rather than its
        // default mapping.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        List<T> list = GSON.fromJson(json, type);
        return list != null ? list : new ArrayList<>();
    }
}
