package json;

import java.util.LinkedHashMap;

/**
 * A JSON object as a map of member names to values, in document order.
 */
public class JsonMap extends LinkedHashMap<String, Object> {
}
