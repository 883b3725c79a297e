/*
 * Shows short toasts through the watch widget library using the application context, so callers
 * need no activity at hand.
 */
package com.zendarel.wear.real.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.heytap.wearable.support.widget.HeyToast;

/** Short toast in the watch style, from the application context. */
public class ToastUtils {

    public static void show(CharSequence text) {
        HeyToast.showToast(Utils.getApp(), text, Toast.LENGTH_SHORT);
    }
}
