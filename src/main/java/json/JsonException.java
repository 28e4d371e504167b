package json;

/**
 * Thrown when text cannot be parsed into the requested type.
 */
public class JsonException extends Exception {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
