/*
 * Drives QR-code login: it registers a LoginManager callback, and each callback method starts the
 * next LoginManager request, so the screen moves from device report to QR code, then from login to
 * user info, device binding and VIP check, and finally opens ActivityPlaying. bindEvents starts or
 * restarts the flow, both when the QR image is tapped and after a logout while online. The
 * progress bar and tip texts reflect the current step, and backing out of the title bar exits the
 * whole app.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.manager.LoginManager;

public class ActivityLogin extends CommonActivity {
    public HeyBackTitleBar titleBar;
    public TextView tipsText, netTipsText;
    public ImageView qrCodeView;
    public ProgressBar progressBar;

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_qr_code) {
            bindEvents();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void loadData() {
        // Registered here and removed in onDestroy; the pair must stay matched so the singleton
        // LoginManager does not keep calling into a destroyed screen.
        LoginManager.instance.addCallback(userInfoCallback);
        qrCodeView.setOnClickListener(this);
        titleBar.setBackListener(v -> AppUtils.exitApp(), this);
    }

    @Override
    public void bindEvents() {
        BaseApplication.instance.setRetryPending(true);
        // With no network only a tip is shown, using BaseApplication's status text or the default
        // when that text is empty; the login check is not started.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            String str = BaseApplication.instance.showNetworkStatus(BaseApplication.instance.networkType, true);
            netTipsText.setText(TextUtils.isEmpty(str) ? "(请保证网络通畅)" : str);
        } else {
            netTipsText.setText("(请保证网络通畅)");
            // Logging out first clears any earlier session, so checkLoginState, posted 200 ms
            // later on the tip view, begins from a logged-out state.
            LoginManager.instance.logout();
            netTipsText.postDelayed(() -> LoginManager.instance.checkLoginState(), 200);
        }
    }

    @Override
    public void initState() {
        titleBar.setTitle("登录");
        setLoadingVisible(false);
    }

    @Override
    public void onDestroy() {
        LoginManager.instance.removeCallback(userInfoCallback);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch of this screen drops the session and rebuilds the activity from scratch.
        LoginManager.instance.logout();
        recreate();
    }

    /**
     * Chain of login steps: onStart reports the device, onReport requests the QR code, onLogin
     * loads user info, onLoginInfo binds the device and onBindSuccess checks VIP; the gray rounded
     * background marks the QR view as a placeholder until an image arrives.
     */
    public LoginManager.UserInfoCallback userInfoCallback = new LoginManager.UserInfoCallback() {

        @Override
        public void onStart() {
            qrCodeView.setBackgroundResource(R.drawable.sp_round_gray_6);
            setLoadingVisible(true);
            LoginManager.instance.reportDevice();
        }

        @Override
        public void onReport() {
            setLoadingVisible(true);
            qrCodeView.setBackgroundResource(R.drawable.sp_round_gray_6);
            LoginManager.instance.requestLoginQrCode();
        }

        @Override
        public void onQrCodeLoad() {
            // Playback is paused while the user is asked to scan.
            if (PlayerProxy.isPlaying()) {
                PlayerProxy.pause2();
            }
            LogUtils.eTag("LoginManager", "onLoadFailed-AtyLogin");
            setLoadingVisible(true);
            // DiskCacheStrategy.NONE makes each request fetch the current QR image rather than a
            // cached one; both listener methods return false so Glide still delivers the result to
            // the view itself.
            Glide.with(ActivityLogin.this).load(LoginManager.instance.getQrCodeUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            LogUtils.eTag("LoginManager", "onLoadFailed");
                            setLoadingVisible(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.eTag("LoginManager", "onResourceReady");
                            // Drop the gray placeholder background so only the loaded code shows.
                            qrCodeView.setBackgroundResource(0);
                            setLoadingVisible(false);
                            return false;
                        }
                    }).into(qrCodeView);
        }

        @Override
        public void onVipChecked(boolean isVip) {
            // Navigation waits 300 ms, then opens the player without autoplay (false) and backs
            // out of this screen; the spinner is hidden at once.
            tipsText.postDelayed(() -> {
                ActivityPlaying.start(ActivityLogin.this, false);
                onBackPressed();
            }, 300);
            setLoadingVisible(false);
        }

        @Override
        public void onLoginInfo() {
            LoginManager.instance.bindNonHomeDevice();
        }

        @Override
        public void onBindSuccess() {
            LoginManager.instance.checkVipStatus();
        }

        @Override
        public void onLogout() {
            setLoadingVisible(false);
            if (PlayerProxy.isPlaying()) PlayerProxy.pause2();
            // Offline only shows the error; online it also restarts the flow through bindEvents to
            // get a new QR code.
            if (!NetworkUtils.isConnected()) {
                tipsText.setText("登录失败,请检查网络");
            } else {
                tipsText.setText("登录失败,扫码重试");
                bindEvents();
            }
        }

        @Override
        public void onLogin() {
            setLoadingVisible(true);
            tipsText.setText("登录中...");
            LoginManager.instance.loadLoginUserInfo();
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityLogin.class));
    }

    /**
     * Skips a bar that is not bound yet (null) and avoids setting an unchanged visibility; false
     * maps to GONE, so the bar takes no space.
     */
    public final void setLoadingVisible(boolean visible) {
        final int state = visible ? View.VISIBLE : View.GONE;
        if (progressBar != null && progressBar.getVisibility() != state) {
            progressBar.setVisibility(state);
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        progressBar = findViewById(R.id.progress_bar);
        qrCodeView = findViewById(R.id.iv_qr_code);
        tipsText = findViewById(R.id.tv_tips);
        netTipsText = findViewById(R.id.tv_tips_net);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
