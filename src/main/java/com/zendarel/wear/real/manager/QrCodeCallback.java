/*
 * Takes a fetched QR code into LoginManagerBack. It stores the URL and session key, notifies so
 * the code can be shown while no uid is stored, and starts polling after 1000 ms. A failed fetch
 * clears the login. The manager field must be set before any callback runs.
 */
package com.zendarel.wear.real.manager;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QnxLoginQrCode;
import com.rich.czlylibary.sdk.ResultCallback;

public class QrCodeCallback implements ResultCallback<QnxLoginQrCode> {

    public LoginManagerBack manager;

    @Override
    public void onSuccess(QnxLoginQrCode result) {
        LogUtils.e(manager.TAG, "getLoginQrCode");
        manager.setQrCodeUrl(result.getQrCodeUrl());
        manager.setSessionKey(result.getSessionKey());
        manager.notifyStateChanged(true);
        manager.handler.postDelayed(manager.pollRunnable, 1000);
    }

    @Override
    public void onFailed(String code, String msg) {
        LogUtils.e(manager.TAG, "getLoginQrCode-Failed" + msg);
        manager.notifyStateChanged(false);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {

    }

}
