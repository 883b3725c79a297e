/*
 * Static checks the widgets use: whether an activity can still host views, whether night mode is
 * on, and whether the platform widget look applies, which it never does, so useSystemCheckBox is
 * false too.
 */
package com.heytap.wearable.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class HeyWidgetUtils {

    /**
     * True when there is no activity or it is finishing or destroyed, so nothing may be bound to it.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Keeps only the night bits of uiMode, so NIGHT_NO and NIGHT_UNDEFINED both give false.
     */
    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The platform widget style belongs to the watch's own system; this library draws its own.
     */
    public static boolean isSystemWidgetStyle(Context context) {
        return false;
    }

    public static boolean useSystemCheckBox(Context context) {
        return isSystemWidgetStyle(context);
    }
}
