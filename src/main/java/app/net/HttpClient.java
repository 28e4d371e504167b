/*
 * Sends GET requests through OkHttp and reports each result to an HttpCallback. Companion.get
 * builds and enqueues the request, and RequestCallback turns OkHttp's answer into onSuccess,
 * carrying the body re-serialized from a JSONObject, or into onFailure with a code. The callbacks
 * run on the thread OkHttp uses to deliver the result, not on the caller's thread.
 */
package app.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClient {

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. companion below passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void get(String url, HttpCallback callBack) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            Request request =
                    new Request.Builder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .url(url)
                            .method("GET", null)
                            .build();
            // A new OkHttpClient is built for each call, so requests share no client settings.
            // enqueue returns at once, and the outcome arrives later at RequestCallback.
            new OkHttpClient()
                    .newCall(request)
                    .enqueue(new RequestCallback(callBack));
        }
    }

    static final class RequestCallback implements Callback {
        final HttpCallback callBack;

        RequestCallback(HttpCallback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
            // No response arrived, so there is no HTTP status code to pass.
            callBack.onFailure(-100, e);
            e.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            ResponseBody body = response.body();
            // A null body throws here, so neither onSuccess nor onFailure is called in that case.
            Intrinsics.checkNotNull(body);
            // string() reads the whole body into memory and can be read only once.
            String responseStr = body.string();
            // The body must parse as a JSON object. Otherwise onFailure gets the HTTP status code
            // and the parse error.
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                // The status code is not checked on this path. For example, a 500 response whose
                // body is a JSON object still reaches onSuccess. The text passed is the
                // re-serialized object, so its formatting can differ from what the server sent.
                callBack.onSuccess(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                callBack.onFailure(response.code(), e);
            }
        }
    }

    /**
     * Single shared entry point. Callers use HttpClient.companion.get.
     */
    public static final Companion companion = new Companion(null);
}
