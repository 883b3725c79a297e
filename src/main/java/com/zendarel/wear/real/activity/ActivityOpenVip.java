/*
 * Shows the membership purchase notice, choosing between renewal and sign-up wording from
 * LoginManager's current VIP status; it has no click handling or data loading of its own.
 */
package com.zendarel.wear.real.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.real.manager.LoginManager;

public class ActivityOpenVip extends CommonActivity {
    public HeyBackTitleBar titleBar;
    public TextView noticeText;
    public boolean isVip;

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initState() {
        // Status is read each time state is initialized, so the title and notice follow the latest
        // VIP flag: a member sees renewal text, others see sign-up text.
        isVip = LoginManager.instance.isVip();
        titleBar.setTitle(isVip ? "续费会员" : "开通会员");
        // The notice has two lines: a scan prompt, then the action word joined to the membership
        // name.
        noticeText.setText(new StringBuilder("使用手机扫描二维码\n")
                .append(isVip ? "续费" : "开通").append("白金会员")
                .toString());
    }

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ActivityOpenVip.class));
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        noticeText = findViewById(R.id.tv_open_vip_notice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }
}
