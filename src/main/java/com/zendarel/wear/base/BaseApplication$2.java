package com.zendarel.wear.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.base.proxy.PlayerProxy;

/**
 * Keeps application.networkType in step with connectivity. When any activity exists, it also shows
 * a status toast.
 */
public class BaseApplication$2 implements NetworkUtils.OnNetworkStatusChangedListener {

    public final BaseApplication application;

    public BaseApplication$2(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onDisconnected() {
        PlayerProxy.pause2();
        if (!ObjectUtils.isEmpty(ActivityUtils.getActivityList())) {
            application.showNetworkStatus(NetworkUtils.getNetworkType(), false);
        }
        // Updated after the toast, so the disconnect message names the previous type, e.g.
        // "4G网络已断开".
        application.networkType = NetworkUtils.getNetworkType();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Set before the toast, so the connect message names the new type.
        application.networkType = networkType;
        if (!ObjectUtils.isEmpty(ActivityUtils.getActivityList())) {
            application.showNetworkStatus(networkType, false);
        }
    }
}
