/*
 * Reports whether a call comes within 500 ms of the last accepted call; only accepted calls
 * (returning false) move the static timestamp, which every caller shares.
 */
package app.util;

public class ClickDebouncer {

    private static long lastClickTime = 0L;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
