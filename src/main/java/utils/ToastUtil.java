package utils;

import android.widget.Toast;

import common.AppContextHolder;

/**
 * Short toasts shown through the application context, so callers need no context of their own.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(int resId) {
        Toast.makeText(AppContextHolder.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
