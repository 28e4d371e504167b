package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per store name, over the SharedPreferences of that name in the application
 * context. The store is looked up on each call, so an instance made early stays usable.
 */
public class SharedPrefs {
    private static final Map<String, SharedPrefs> instances = new HashMap<>();

    private final String name;

    private SharedPrefs(String name) {
        this.name = name;
    }

    public static synchronized SharedPrefs getInstance(String name) {
        SharedPrefs prefs = instances.get(name);
        if (prefs == null) {
            prefs = new SharedPrefs(name);
            instances.put(name, prefs);
        }
        return prefs;
    }

    private SharedPreferences preferences() {
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
