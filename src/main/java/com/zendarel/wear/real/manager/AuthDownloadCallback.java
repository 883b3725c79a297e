/*
 * Applies the result of a download-authorization check to a LoginManagerBack. On success it sets
 * isVip, records a vipTime and notifies with success. On failure it records a vipTime and notifies
 * with success only for code "300002". The manager field must be set before any callback runs,
 * because every method uses it.
 */
package com.zendarel.wear.real.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.sdk.ResultCallback;

public class AuthDownloadCallback implements ResultCallback<DownloadAuthInfo> {

    public LoginManagerBack manager;

    @Override
    public void onStart() {

        LogUtils.e(manager.TAG, "checkVip-start:");
    }

    @Override
    public void onSuccess(DownloadAuthInfo result) {

        LogUtils.e(manager.TAG, "checkVip-success");
        result.getValidTime();
        // isVip becomes true only when resCode is exactly "000000"; a null or empty code gives
        // false. The non-empty vipTime then lets notifyStateChanged reach onVipChecked.
        manager.setVip(!TextUtils.isEmpty(result.getResCode()) && result.getResCode().equals("000000"));
        manager.setVipTime("000000");
        manager.notifyStateChanged(true);
    }

    @Override
    public void onFailed(String code, String msg) {
        LogUtils.e(manager.TAG, "AuthDownload-Failed" + msg);
        boolean isNonVipErr = !TextUtils.isEmpty(code) && code.equals("300002");
        manager.setVipTime("300002");
        manager.notifyStateChanged(isNonVipErr);
    }

    @Override
    public void onFinish() {

    }
}
