package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses JSON text into the given type; text that is not valid JSON for that type throws
 * JsonException.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    public static <T> T parse(String json, Class<T> clazz) throws JsonException {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new JsonException(e);
        }
    }
}
