/*
 * Settings screen showing the account name with a VIP badge, a VIP purchase row, cache clearing,
 * agreement and privacy QR codes, and the version. initToolbar looks up every view, so it must run
 * before loadData attaches the activity as click listener and before initState fills the texts
 * from LoginManager. onViewClick then routes each tapped row to its screen or toast.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.heytap.wearable.support.widget.HeyToast;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.real.manager.LoginManager;

public class ActivitySetting extends CommonActivity {

    public HeyBackTitleBar titleBar;
    public LinearLayout exitLayout;
    public LinearLayout userNameLayout;
    public TextView userNameText;
    public LinearLayout openVipLayout;
    public TextView openVipText;
    public LinearLayout clearLayout;
    public LinearLayout agreementLayout;
    public LinearLayout privacyLayout;
    public TextView versionText;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivitySetting.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        exitLayout = findViewById(R.id.ll_set_exit);
        userNameLayout = findViewById(R.id.ll_user_name);
        userNameText = findViewById(R.id.tv_user_name);
        openVipLayout = findViewById(R.id.ll_open_vip);
        openVipText = findViewById(R.id.tv_open_vip);
        clearLayout = findViewById(R.id.ll_set_clear);
        agreementLayout = findViewById(R.id.ll_set_xieyi);
        privacyLayout = findViewById(R.id.ll_set_yinsi);
        versionText = findViewById(R.id.tv_version_name);
    }

    @Override
    public void loadData() {
        // exitLayout gets no listener; initState hides it.
        userNameLayout.setOnClickListener(this);
        openVipLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
    }

    @Override
    public void bindEvents() {
        BaseApplication.markInterClick(clearLayout);
        BaseApplication.markInterClick(agreementLayout);
        BaseApplication.markInterClick(privacyLayout);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initState() {
        titleBar.setTitle("设置");
        // The version label puts the fixed "1.1.0" into the app_version format string.
        versionText.setText(String.format(getString(R.string.app_version), "1.1.0"));

        exitLayout.setVisibility(View.GONE);

        boolean isVip = LoginManager.instance.isVip();
        // The badge goes in the right-hand drawable slot only for VIP users; passing 0 leaves no
        // drawable there.
        userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                isVip ? R.mipmap.ic_name_vip : 0, 0);
        userNameText.setText(ActivityUserInfo.getDisplayMsisdn(false));
        // VIP users see the renew label and everyone else sees the open label; the row's action is
        // the same either way.
        openVipText.setText(isVip ? "续费会员" : "开通会员");
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_set_clear:
                // Clearing only shows a completion toast here.
                HeyToast.showToast(this, "清除完成", Toast.LENGTH_SHORT);
                break;
            case R.id.ll_set_xieyi:
                // The agreement and privacy rows both open QrcodeActivity and differ only in the
                // drawable passed.
                QrcodeActivity.start(this, R.drawable.ic_qr_user);
                break;
            case R.id.ll_set_yinsi:
                QrcodeActivity.start(this, R.drawable.ic_qr_secret);
                break;
            case R.id.ll_user_name:
                ActivityUserInfo.start(this);
                break;
            case R.id.ll_open_vip:
                // A user who is not logged in is sent to the login screen instead of the VIP page.
                if (!LoginManager.instance.isLoggedIn()) {
                    ActivityLogin.start(this);
                    return;
                }

                ActivityOpenVip.start(this);
                return;
        }
    }
}
