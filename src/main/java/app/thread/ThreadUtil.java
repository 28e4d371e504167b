package app.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    /**
     * Runs r at once when called on the main thread; otherwise posts it to the main looper.
     */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
