/*
 * Standalone click listener with the same fast-click and retry-pending steps as BaseActivity, but
 * with no isInterClick exemption. Any click made while there is no network shows the network
 * status and never reaches onViewClick.
 */
package com.zendarel.wear.base.base;

import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.ClickUtil;

public abstract class BaseListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        BaseApplication.instance.setRetryPending(true);
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            BaseApplication.instance.showNetworkStatus(BaseApplication.instance.networkType, true);
            return;
        }

        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
