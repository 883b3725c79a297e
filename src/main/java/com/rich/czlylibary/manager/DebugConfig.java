/*
 * Process-wide debug flag, written by CzlyInit.setLogMode and read by CzlyInit.initHttp.
 */
package com.rich.czlylibary.manager;

public class DebugConfig {
    public static boolean debugEnabled;
}
