/*
 * Handles one QR-login status query for LoginManagerBack. A success stores the uid, notifies and
 * then starts loading user info. onFinish reposts the poll after 1000 ms until a query succeeds,
 * then removes pending posts. Each query gets its own instance, so succeeded is never shared.
 */
package com.zendarel.wear.real.manager;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QnxCheckQrCodeLoginStatus;
import com.rich.czlylibary.sdk.ResultCallback;

public class LoginStatusPollBack implements ResultCallback<QnxCheckQrCodeLoginStatus> {
    public final LoginManagerBack manager;

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(QnxCheckQrCodeLoginStatus result) {

        succeeded = true;

        String uid = result.getUid();

        this.manager.saveUidToStorage(uid);

        LogUtils.e(manager.TAG, "checkLoginStatus:" + uid);
        // With a uid stored and no user info yet, this first notification reaches onLogin;
        // loadLoginUserInfo notifies again once the info arrives.
        this.manager.notifyStateChanged(true);
        this.manager.loadLoginUserInfo();
    }

    @Override
    public void onFailed(String code, String msg) {

        LogUtils.e(manager.TAG, "checkLoginStatus-Failed" + msg);

    }

    @Override
    public void onFinish() {
        // 继续轮询
        if (!succeeded) {
            // Failures only log, so this repost is what keeps polling alive.
            this.manager.handler.postDelayed(manager.pollRunnable, 1000);
        } else {
            // 停止轮询
            this.manager.handler.removeCallbacks(manager.pollRunnable);
        }
    }


    public boolean succeeded;

    public LoginStatusPollBack(LoginManagerBack manager) {
        this.manager = manager;
        succeeded = false;
    }

}
