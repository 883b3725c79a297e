/*
 * Flags a tap as too fast when it comes under 500 ms after the last accepted one, shared across
 * the whole process.
 */
package com.zendarel.wear.base.util;

public class ClickUtil {
    public static long lastClickTime;

    public static synchronized  boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
