/*
 * A second login-state holder with the QR flow of LoginManager, but without device report, binding
 * or persisted user info. notifyStateChanged picks the step from the stored uid, userInfo, vipTime
 * and qrCodeUrl. QrCodeCallback, LoginStatusPollBack and AuthDownloadCallback feed results into
 * it. It reads and writes the same "u-t-p" preference key as LoginManager, so a uid saved by
 * either is seen by both. userInfo, isVip and vipTime live only in fields here.
 */
package com.zendarel.wear.real.manager;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rich.czlylibary.bean.QnxQrCodeUserInfo;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class LoginManagerBack {
    public final String TAG = LoginManagerBack.class.getSimpleName();

    // An instance is created on class load but not kept
    static {
        new LoginManagerBack();
    }

    /**
     * All methods are abstract, so implementers must handle each step.
     */
    public interface UserInfoCallback {
        void onVipChecked(boolean isVip);
        void onLogin();
        void onLogout();
        void onLoginInfo();
        void onQrCodeLoad();
        void onStart();
    }

    public CopyOnWriteArrayList<UserInfoCallback> callbacks = new CopyOnWriteArrayList<>();

    public QnxQrCodeUserInfo userInfo;
    public boolean isVip;
    public String vipTime;

    /**
     * A false result clears the login and sends onLogout to every callback. With true, the first
     * three branches cover any stored uid and the last covers an empty one, so exactly the first
     * registered callback gets one call. Example: a stored uid, loaded userInfo and empty vipTime
     * give onLoginInfo.
     */
    public void notifyStateChanged(boolean success) {
        if (!success) {
            clearLogin();
        }
        for (UserInfoCallback cb : callbacks) {
            if (!success) {
                cb.onLogout();
            } else {
                if (!isEmpty(getStoredUid()) && getUserInfo() != null && !isEmpty(vipTime)) {
                    cb.onVipChecked(isVip);
                    break;
                } else if (!isEmpty(getStoredUid()) && getUserInfo() != null) {
                    cb.onLoginInfo();
                    break;
                } else if (!isEmpty(getStoredUid()) && getUserInfo() == null) {
                    cb.onLogin();
                    break;
                } else if (isEmpty(getStoredUid()) && !isEmpty(qrCodeUrl)) {
                    cb.onQrCodeLoad();
                    break;
                } else if (isEmpty(getStoredUid())) {
                    cb.onStart();
                    break;
                }
            }

        }
    }

    public String qrCodeUrl = "";
    public String sessionKey = "";

    /**
     * Sends one status query with a fresh LoginStatusPollBack, which reposts this runnable after
     * 1000 ms until a query succeeds; an empty sessionKey ends the chain.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isEmpty(sessionKey)) {
                HttpClientManager.doQnxCheckQrCodeLoginStatus(sessionKey, new LoginStatusPollBack(LoginManagerBack.this));
            }
        }
    };

    public Handler handler = new Handler(Looper.getMainLooper());

    public final boolean isEmpty(String string) {
        return null == string || 0 == string.length();
    }

    /**
     * Synchronous commit; unlike LoginManager.saveLoginUid, the SDK is not told.
     */
    public final void saveUidToStorage(String uid) {
        SPUtils.getInstance().put("u-t-p", uid, true);
    }

    public String getStoredUid() {
        return SPUtils.getInstance().getString("u-t-p", "");
    }

    /**
     * Without a stored uid nothing happens. On success the info is kept only in the field and the
     * dispatch then reports onVipChecked or onLoginInfo. On failure the login is cleared.
     */
    public void loadLoginUserInfo() {

        if (isEmpty(getStoredUid())) {
            return;
        }
        HttpClientManager.getQnxLoginQrCodeUserinfo(getStoredUid(), new ResultCallback<QnxQrCodeUserInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QnxQrCodeUserInfo result) {
                setUserInfo(result);
                notifyStateChanged(true);
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.e(TAG, "getLoginUserInfo-Failed" + code + "-" + msg);
                notifyStateChanged(false);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Resets all fields and the stored uid. Because user info is never persisted here, nulling the
     * field is enough.
     */
    public void clearLogin() {
        saveUidToStorage("");
        setVip(false);
        vipTime = "";
        sessionKey = "";
        qrCodeUrl = "";
        userInfo = null;
        stopPolling();
    }

    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    public final void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public QnxQrCodeUserInfo getUserInfo() {
        return userInfo;
    }

    private void setUserInfo(QnxQrCodeUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setVipTime(String time){
        // Any non-empty value lets notifyStateChanged report onVipChecked once user info is
        // loaded.
        this.vipTime = time;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

}
