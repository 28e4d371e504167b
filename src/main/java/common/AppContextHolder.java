package common;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application (named in the manifest). Its context is kept statically for classes that
 * have no context of their own; it is set in onCreate, before any activity starts.
 */
public class AppContextHolder extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
