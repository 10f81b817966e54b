/*
 * Every parse method ends in one of two methods, fromJson for a single object or parseList for a
 * list; the other names only forward to them. Both return null for null, empty or malformed text
 * instead of throwing.
 */
package app.statusbar;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** JSON to beans and back, with Gson. Text that does not parse gives null. */
public class JsonParser {
    /**
     * Gson instances are thread-safe, so one instance serves every static call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T json2Bean(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T jsonToBean(String json, Class<T> type) {
        return fromJson(json, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> parseList(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // getParameterized builds ArrayList<type> at runtime, so the elements are real type
            // objects. With plain ArrayList.class, Gson would give maps instead.
            return (ArrayList<T>) GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> type) {
        return parseList(json, type);
    }

    public static <T> ArrayList<T> jsonToList(String json, Class<T> type) {
        return parseList(json, type);
    }

    public static <T> ArrayList<T> parseArray(String json, Class<T> type) {
        return parseList(json, type);
    }

    /**
     * A null object serializes to the text "null".
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
