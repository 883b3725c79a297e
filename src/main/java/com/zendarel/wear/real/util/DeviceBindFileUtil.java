/*
 * Keeps the device report and bind flags in the default SharedPreferences. isReported holds only
 * while the stored id equals the current device id, so a changed device id reads as unreported.
 */
package com.zendarel.wear.real.util;

import com.blankj.utilcode.util.SPUtils;
import com.zendarel.wear.base.proxy.HttpProxy;

/**
 * Device report and number bind state. The report callback (DeviceReportCallback) stores the reported
 * device id under "isBindD"; the bind state is kept here until logout clears it.
 */
public class DeviceBindFileUtil {

    public static boolean isReported() {
        return SPUtils.getInstance().getString("isBindD", "").equals(HttpProxy.getDeviceId());
    }

    public static boolean isBound() {
        // False when never saved.
        return SPUtils.getInstance().getBoolean("isBound");
    }

    public static void setBound(boolean bound) {
        // The third argument commits at once rather than applying in the background.
        SPUtils.getInstance().put("isBound", bound, true);
    }

    public static void saveBindState(boolean bound) {
        setBound(bound);
    }
}
