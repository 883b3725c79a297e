/*
 * Static flags shared by all screens in one process. Nothing here persists them, so they return to
 * their initial values with each new process.
 */
package com.zendarel.wear.real.util;

/**
 * Process-wide flags. autoPlay: the first now-playing page of the process starts the daily
 * playlist and clears it. finish is set when the user logs out.
 */
public class GlobalControl {
    public static boolean autoPlay = true;
    public static boolean finish;

    public static void setAutoPlay(boolean autoPlay) {
        GlobalControl.autoPlay = autoPlay;
    }
}
