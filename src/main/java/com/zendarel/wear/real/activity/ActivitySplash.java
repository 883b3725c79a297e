/*
 * Splash screen that runs the startup sequence: agreement dialog, phone permission, SDK
 * re-initialization, then a login check that ends on the playing screen or the login screen.
 * loadData posts showAgreement. Confirming the agreement calls requestPermissions, and once the
 * permission is granted a successful retryInitSdk calls checkLoginState. checkLoginState takes one
 * of three paths based on LoginManager. On the full-check path, userInfoCallback answers each step
 * LoginManager reports until onLoginFinished or onLoginRequired moves on. Both exits, enterMain
 * and goToLogin, remove the callback before leaving.
 */
package com.zendarel.wear.real.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.callback.OnComfirmListener;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.real.manager.LoginManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;

import java.util.List;

/**
 * 闪屏页面
 */
public class ActivitySplash extends CommonActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        // Registered here and again before LoginManager checks the state; removed by showAgreement,
        // goToLogin, enterMain and onDestroy, so a late login event cannot navigate again.
        LoginManager.instance.addCallback(userInfoCallback);

        // Posted 10 ms later so the agreement screen opens after loadData returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAgreement();
            }
        }, 10);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onDestroy() {
        LoginManager.instance.removeCallback(userInfoCallback);
        super.onDestroy();
    }

    /**
     * Each step LoginManager reports is answered with the matching LoginManager call, which drives
     * the check forward: report the device, load user info, request or refresh the QR code, bind
     * the device, check VIP. onQrCodeShown does nothing.
     */
    public LoginManager.UserInfoCallback userInfoCallback = new LoginManager.UserInfoCallback() {

        @Override
        public void onStart() {
            LoginManager.instance.reportDevice();
        }

        @Override
        public void onLogin() {
            LoginManager.instance.loadLoginUserInfo();
        }

        @Override
        public void onRequestQrCode() {
            LoginManager.instance.requestLoginQrCode();
        }

        @Override
        public void onLoginFinished(boolean needLogin) {
            // Opens the main screen after 300 ms; needLogin is not read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterMain();
                }
            }, 300);
        }

        @Override
        public void onQrCodeShown() {
        }

        @Override
        public void onLoginRequired() {
            goToLogin(ActivitySplash.this);
        }

        @Override
        public void onBindDevice() {
            LoginManager.instance.bindNonHomeDevice();
        }

        @Override
        public void onRefreshQrCode() {
            LoginManager.instance.refreshLoginQrCode();
        }

        @Override
        public void onCheckVip() {
            LoginManager.instance.checkVipStatus();
        }
    };

    public final void checkLoginState() {
        // When the stored login loads, the SDK gets the stored phone number and uid after 500 ms
        // and the main screen opens without running the check.
        if (LoginManager.instance.loadLoginInfo()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MiguCzlySDK.getInstance()
                            .setPhoneNum(LoginManager.instance.getUserInfo().getUserInfoItem().getMsisdn())
                            .setUid(LoginManager.instance.getStoredUid())
                            .setAppUid(LoginManager.instance.getStoredUid());

                    enterMain();
                }
            }, 500);
        } else if (!LoginManager.instance.isLoggedIn()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToLogin(ActivitySplash.this);
                }
            }, 1500);
        } else {
            // Any other case runs LoginManager's full check after 500 ms, with each step reported
            // to userInfoCallback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The agreement step removed the callback; the check's steps arrive through it,
                    // and its requests go out as the stored user.
                    LoginManager.instance.addCallback(userInfoCallback);
                    MiguCzlySDK.getInstance()
                            .setUid(LoginManager.instance.getStoredUid())
                            .setAppUid(LoginManager.instance.getStoredUid());
                    LoginManager.instance.checkLoginState();
                }
            }, 500);
        }
    }

    /**
     * Removes the callback, starts login and finishes the given activity.
     */
    public final void goToLogin(Activity activity) {
        LoginManager.instance.removeCallback(userInfoCallback);
        ActivityLogin.start(activity);
        activity.finish();
    }

    public final void showAgreement() {
        LoginManager.instance.removeCallback(userInfoCallback);
        // Confirming continues to the permission request (the phone argument is not used);
        // cancelling closes the splash.
        ActivityAgreement.showDialog(this, new OnComfirmListener() {
            @Override
            public void onConfirm(String phone) {
                requestPermissions();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    // 申请权限
    public final void requestPermissions() {
        // Asks for the PHONE permission group. When a rationale is needed, the settings dialog is
        // shown instead of asking again directly. A permanent denial also leads to that dialog,
        // and any other denial closes the splash.
        PermissionUtils.permission("PHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                        showPermissionDialog();
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.d(permissionsGranted);
                        // checkLoginState runs only from onSuccess of the retried SDK
                        // initialization.
                        HttpProxy.retryInitSdk(true, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                checkLoginState();
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        if (!permissionsDeniedForever.isEmpty()) {
                            showPermissionDialog();
                        } else {
                            finish();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                    }
                })
                .request();
    }

    public final void enterMain() {
        try {
            // The callback is removed before ActivityPlaying starts with false and this screen
            // finishes.
            LoginManager.instance.removeCallback(userInfoCallback);
            ActivityPlaying.start(this, false);
            finish();
        } catch (Throwable e) {
            // 吃掉
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 11 is the request code from showPermissionDialog. Returning re-runs loadData, which
        // registers the callback again and restarts the agreement flow.
        if (requestCode == 11) {
            //从设置页面跳转回来
            loadData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void showPermissionDialog() {
        // Confirm opens this app's system settings page with request code 11, whose result restarts
        // the flow. Cancel finishes the splash.
        new AlertDialog.Builder(this).setTitle("申请权限").setMessage("悦听需要访问您设备上的电话功能，请开启相关权限").setPositiveButton("确认", (di, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 11);
            di.dismiss();
        }).setNegativeButton("取消", (di, which) -> {
            di.dismiss();
            finish();
        }).setOnCancelListener(di -> Log.e("取消", "关闭")).create().show();
    }
}
