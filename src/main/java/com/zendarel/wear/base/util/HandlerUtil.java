/*
 * Handler subclass with a public static instance field; its only constructor takes a Context.
 */
package com.zendarel.wear.base.util;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class HandlerUtil extends Handler {
    public static HandlerUtil instance;
    public HandlerUtil(Context context) {
        new WeakReference<>(context);
    }
}
