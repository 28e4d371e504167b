package app.net;

import b6.b0_2;
import b6.c0_2;
import b6.e_2;
import b6.f_2;
import b6.x_2;
import b6.z_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import p5.g_2;
import p5.i_2;

public final class HttpClient {

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored. It only selects this constructor for the static instance.
         */
        public Companion(g_2 marker) {
            this();
        }

        /**
         * Sends an asynchronous GET to url. callBack runs on the thread that completes the
         * request.
         */
        public final void get(String url, HttpCallback callBack) {
            i_2.e(url, "url");
            i_2.e(callBack, "callBack");
            z_2 client =
                    new z_2.a_2()
                            .a("Content-Type", "application/x-www-form-urlencoded")
                            .h(url)
                            .e("GET", null)
                            .b();
            new x_2()
                    .u(client)
                    .g(new RequestCallback(callBack));
        }
    }

    static final class RequestCallback implements f_2 {
        final HttpCallback callBack;

        RequestCallback(HttpCallback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void a(e_2 call, IOException e) {
            i_2.e(call, "call");
            i_2.e(e, "e");
            // -100 marks an IO failure before any HTTP response was read.
            callBack.onFailure(-100, e);
            e.printStackTrace();
        }

        @Override
        public void b(e_2 call, b0_2 response) {
            i_2.e(call, "call");
            i_2.e(response, "response");
            c0_2 body = response.b();
            i_2.b(body);
            String responseStr = body.i();
            // The body must parse as a JSON object. Otherwise only a stack trace is printed, and
            // neither onSuccess nor onFailure is called.
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                // The caller receives the re-serialized object, not the raw body text.
                callBack.onSuccess(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static final Companion companion = new Companion(null);
}
