/*
 * Signs the user out as soon as this screen starts, if they are logged in, and offers one button
 * that exits the app. bindEvents pauses playback, clears the saved bind state and the logged-in
 * flag, then asks the server to unbind, calling LoginManager.logout when that request finishes.
 * onStart calls ActivityUtils.finishToActivity with false, so this screen itself stays open.
 */
package com.zendarel.wear.real.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DeviceBindFileUtil;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

public class ActivityVip extends CommonActivity {
    /**
     * Reset to false when this screen is destroyed.
     */
    public static boolean active;
    public TextView okButton;

    @Override
    public void bindEvents() {
        if (LoginManager.instance.isLoggedIn()) {
            PlayerProxy.pause2();
            DeviceBindFileUtil.saveBindState(false);
            // The local flag drops at once, before the server answers; the full logout waits for
            // onFinish.
            LoginManager.instance.setLoggedIn(false);
            HttpProxy.unbindNonHomeMsisdn(new ResultCallback<Result>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    LoginManager.instance.logout();
                }

                @Override
                public void onSuccess(Result result) {

                }

                @Override
                public void onFailed(String code, String msg) {
                }
            });
        }
    }

    @Override
    public void initToolbar() {
        okButton = findViewById(R.id.tv_ok);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void loadData() {
        okButton.setOnClickListener(this);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // Exits the whole app rather than just closing this screen.
            AppUtils.exitApp();
        }
    }

    @Override
    public void onDestroy() {
        active = false;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first.
        ActivityUtils.finishToActivity(this, false);
    }
}
