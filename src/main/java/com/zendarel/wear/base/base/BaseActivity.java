/*
 * Base activity that sends every click through a shared gate before the subclass's onViewClick
 * runs. A click is dropped when ClickUtil.isFastClick reports a fast repeat. Otherwise the
 * application's retry-pending flag is set. When there is no network and
 * BaseApplication.isInterClick does not exempt the view, the network status is shown and the click
 * stops there. The activity is registered with BusUtils from onCreate until onDestroy.
 */
package com.zendarel.wear.base.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.ClickUtil;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public BaseActivity() {
        getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The flag is set before the network check, so it stays true even when the click is then
        // blocked for lack of network.
        BaseApplication.instance.setRetryPending(true);
        if (!BaseApplication.isInterClick(v) && NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            BaseApplication.instance.showNetworkStatus(BaseApplication.instance.networkType, true);
            return;
        }
        onViewClick(v);
    }

    public abstract void onViewClick(View v);

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so subclasses have to call
        // setContentView only after this super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching an activity that is
        // being torn down.
        BusUtils.unregister(this);
        super.onDestroy();
    }
}
