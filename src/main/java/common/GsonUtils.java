package common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning objects into JSON text and back. Empty text reads back as null.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
