/*
 * Asks before playing over mobile data: playback is paused as soon as the screen's state is set
 * up, and either button decides what happens next, after which the screen closes.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.PlayerProxy;

public class ActivityMobileDataNotice extends CommonActivity {
    public TextView cancelText, confirmText;

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm clears the first-play flag both in memory and in SharedPreferences, so
                // the choice outlives a restart, and then resumes playback.
                BaseApplication.instance.firstPlayMobileData = false;
                SPUtils.getInstance().put("isFirstPlayMobileData", false);
                PlayerProxy.resume();
                break;
            case R.id.tv_cancel:
                PlayerProxy.pause2();
                break;

        }
        // Reached after any click, so both choices close the notice.
        finish();
    }

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityMobileDataNotice.class));
    }

    @Override
    public void initToolbar() {
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_data_notice;
    }

    @Override
    public void loadData() {
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initState() {
        // Pausing here keeps audio stopped until the user chooses.
        PlayerProxy.pause2();
    }

    @Override
    public void initAdapter() {
    }
}
