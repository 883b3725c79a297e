/*
 * Turns a throwable's full stack trace into text and hands it to LogUtils.log.
 */
package com.rich.czlylibary.utils;

import android.util.Log;

/**
 * Logs a stack trace, only when LogUtils is enabled.
 */
public class ExceptionLogger {
    public static void log(Throwable e) {
        LogUtils.log(Log.getStackTraceString(e));
    }
}
