/*
 * Reads display density and status-bar height from Android resources, and converts dp to pixels
 * using a context captured when the class loads.
 */
package app.util;

import android.content.Context;

import common.AppContextHolder;

public class DisplayUtils {
	
	/**
	 * Fetched once at class initialization from AppContextHolder; dp2px depends on it, while the
	 * other methods use the context passed in.
	 */
	private static Context appContext = AppContextHolder.getContext();

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Converts dp to whole pixels with the app context's density, rounded to nearest.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
