/*
 * Holds one application Context in a static field; get returns null until init has run.
 */
package com.rich.czlylibary.utils;

import android.content.Context;

/**
 * The application context, kept by CzlyInit.init.
 */
public class AppContext {
    private static Context context;

    public static void init(Context application) {
        context = application;
    }

    public static Context get() {
        return context;
    }
}
