/*
 * Reports whether a call comes less than 1000 ms after the previous call, using one static
 * timestamp.
 */
package app.util;

public class ClickGuard {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        boolean isFastClick = interval < 1000;
        // Updated even on fast calls, so taps every 600 ms keep returning true.
        lastClickTime = time;
        return isFastClick;
    }
}
