/*
 * Writes debug lines under the CzlySdk tag, and a static flag that starts false gates every call
 * to log.
 */
package com.rich.czlylibary.utils;

import android.util.Log;

/**
 * The SDK's log, off until CzlyInit.setLogMode("2").
 */
public class LogUtils {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d("CzlySdk", msg);
        }
    }
}
