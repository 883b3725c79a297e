/*
 * Shows the logged-in user's phone number, masked, with a VIP badge, and offers logout behind a
 * confirmation dialog. initToolbar finds the views, loadData attaches the logout click, and
 * initState fills the title, number and badge from LoginManager. logout stops playback and then
 * asks the server to unbind. The local cleanup sits in onFinish, while onSuccess and onFailed are
 * empty, so it does not depend on which of those two the request reaches: it clears the bind flag
 * and login state, opens the login screen and finishes the other activities.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.heytap.wearable.support.widget.HeyDialog;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DeviceBindFileUtil;
import com.zendarel.wear.real.util.GlobalControl;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.player.sdk.PlayMusicClient;

import java.util.List;

public class ActivityUserInfo extends CommonActivity {
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, ActivityUserInfo.class);
        activity.startActivity(intent);
    }

    public TextView userName;
    public TextView logoutView;
    public HeyBackTitleBar titleBar;

    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        userName = findViewById(R.id.tv_user_name);
        logoutView = findViewById(R.id.tv_logout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void loadData() {
        logoutView.setOnClickListener(this);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initState() {
        titleBar.setTitle("用户信息");
        // Passing false gives the masked form shown on screen.
        userName.setText(getDisplayMsisdn(false));
        boolean vip = LoginManager.instance.isVip();
        // The third slot is the right-hand drawable; 0 leaves no badge for non-VIP users.
        userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, vip ? R.mipmap.ic_name_vip : 0, 0);
    }

    /**
     * With showFull true the number is returned unchanged.
     */
    public static String getDisplayMsisdn(boolean showFull) {
        // Static, so other screens can get the same text without an instance.
        String msisdn;
        try {
            msisdn = LoginManager.instance.getUserInfo().getUserInfoItem().getMsisdn();
            if (!showFull) {
                // Mask the middle digits of an 11-digit number
                if (TextUtils.isDigitsOnly(msisdn) && msisdn.length() == 11) {
                    // The first three and last three digits are kept. For example, 12345678901
                    // becomes "123****901", so five digits are hidden behind four stars. A number
                    // that is not all digits or not 11 long is returned unmasked.
                    msisdn = msisdn.substring(0, 3) + "****" + msisdn.substring(8);
                }
            }
        } catch (Exception e) {
            // No user info (logged out), or any exception while masking, returns this fixed text.
            msisdn = "用户名获取失败";
        }
        return msisdn;
    }

    @Override
    public void onViewClick(View view) {
        // The dialog only asks for confirmation; logout runs only from the positive button.
        if (view.getId() == R.id.tv_logout) {
            HeyDialog.HeyBuilder builder = new HeyDialog.HeyBuilder(this);
            builder.setContentType(2)
                .setTitle("退出账号").setMessage("是否退出当前账号？")
                .setPositiveButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout();
                    }
                })
                .setNegativeButton("取消", null);
            builder.create().show();
        }
    }

    public final void logout() {
        // Playback is paused, the playing list emptied and the player stopped before the unbind
        // request, so nothing keeps playing for the account being removed.
        PlayerProxy.pause2();
        PlayMusicClient.getInstance().getPlayingMusic().clear();
        // Raises a shared flag in GlobalControl before playback is stopped.
        GlobalControl.finish = true;
        LogUtils.e("stop()");
        PlayMusicClient.getInstance().stopPlayMusic();
        HttpProxy.unbindNonHomeMsisdn(new ResultCallback<Result>() {
            @Override
            public void onStart() {
                ToastUtils.showLong("退出中...");
            }

            @Override
            public void onFinish() {
                // The bind flag and the login state are cleared before the login screen is
                // started.
                DeviceBindFileUtil.saveBindState(false);
                LoginManager.instance.logout();
                ActivityLogin.start(ActivityUserInfo.this);
                // The loop finishes every listed activity that is not an ActivityLogin, including
                // this one.
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (int i = 0; i < activityList.size(); i++) {
                    if (!(activityList.get(i) instanceof ActivityLogin )) {
                        activityList.get(i).finish();
                    }
                }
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
