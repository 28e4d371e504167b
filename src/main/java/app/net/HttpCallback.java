package app.net;

public interface HttpCallback {
    void onSuccess(String result);

    /**
     * HttpClient reports transport errors here with code -100, and a body that is not a JSON
     * object with the response's HTTP status code.
     */
    void onFailure(int code, Throwable e);
}
