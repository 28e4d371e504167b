package app.net;

public interface ResultCallback<T> {
    /**
     * message is free text. StkResApi only ever calls this with success=true.
     */
    void onResult(boolean success, String message, T data);
}
