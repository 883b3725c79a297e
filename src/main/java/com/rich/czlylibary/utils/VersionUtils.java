/*
 * Reads the host app's versionName through the Context kept by AppContext, so AppContext.init must
 * have run first, or getPackageManager is called on null and throws.
 */
package com.rich.czlylibary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {
    /** The host app's versionName, "" if the package can't be read. */
    public static String getVersionName() {
        Context context = AppContext.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
