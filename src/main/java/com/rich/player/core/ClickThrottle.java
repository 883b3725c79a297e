/*
 * Reports calls arriving within 800 ms of the last accepted one as rapid; only accepted calls
 * update the shared timestamp.
 */
package com.rich.player.core;

/**
 * 防抖节流工具类
 */
public class ClickThrottle {
    public static long lastClickTime;

    public synchronized static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 800L) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }
}
