package app.net;

public interface ResultCallback<T> {
    /**
     * message is free text. StkResApi calls this with success=false and an empty list on failure.
     */
    void onResult(boolean success, String message, T data);
}
