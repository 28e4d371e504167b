package app.net;

public interface HttpCallback {
    void onSuccess(String result);

    /**
     * HttpClient reports transport errors here with code -100.
     */
    void onFailure(int code, Throwable e);
}
