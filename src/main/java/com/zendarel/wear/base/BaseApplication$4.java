/*
 * Handles the reply to a download-authorisation check. A result code of "000000" marks the user as
 * VIP and reports the recharge to the server. Once that report succeeds, the current track is put
 * at the head of the playing list if it is missing and then played. Any other code, including an
 * empty or null one, hands the current track to DealVipMusic.handleVipMusic with false. Start and
 * failure only log, and finish does nothing.
 */
package com.zendarel.wear.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DealVipMusic;
import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.player.sdk.PlayMusicClient;

public class BaseApplication$4 implements ResultCallback<DownloadAuthInfo> {
    @Override
    public void onStart() {
        LogUtils.eTag("checkAndNotify", "getAuthDownload-start:");
    }

    @Override
    public void onSuccess(DownloadAuthInfo downloadAuthInfo) {
        LogUtils.eTag("checkAndNotify", "getAuthDownload-success");
        // The double negation means that only a non-empty code equal to "000000" takes the else
        // branch. A null or empty code counts as not authorised.
        if (!(!TextUtils.isEmpty(downloadAuthInfo.getResCode()) && downloadAuthInfo.getResCode().equals("000000"))) {
            DealVipMusic.handleVipMusic(false, PlayerProxy.getCurrentMusicInfo());
        } else {
            LoginManager.instance.setVip(true);
            // 非首页开通回调接口调用接口
            HttpProxy
                    .notifyNonHomeRecharge(new ResultCallback<Result>() {
                        @Override
                        public void onFailed(String s, String s1) {
                            LogUtils.eTag("checkAndNotify", "nonHomeRechargeNotify-onFailed");
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onStart() {
                            LogUtils.eTag("checkAndNotify", "nonHomeRechargeNotify-success");
                        }

                        @Override
                        public void onSuccess(Result result) {
                            LogUtils.eTag("checkAndNotify", "nonHomeRechargeNotify-onSuccess");
                            MusicInfo infoMusicInfo = PlayerProxy.getCurrentMusicInfo();
                            Boolean paused = false;
                            LogUtils.e("play", infoMusicInfo, paused);
                            // indexOf relies on MusicInfo equality. Adding only when the track is
                            // absent keeps a second copy of it out of the playing list.
                            if (PlayerProxy.getPlayingMusics().indexOf(infoMusicInfo) == -1) {
                                PlayerProxy.getPlayingMusics().addFirst(infoMusicInfo);
                            }
                            // paused is always false, so the second argument to play is always
                            // true.
                            PlayMusicClient.getInstance().play(infoMusicInfo, !paused);
                        }
                    });
        }
    }

    @Override
    public void onFailed(String s, String s1) {
        LogUtils.eTag("checkAndNotify", "AuthDownload-Failed" + s1);
        if (!TextUtils.isEmpty(s) && s.equals("300002"))
            return;
    }

    @Override
    public void onFinish() {

    }
}
