/*
 * Sets up logging, toasts, crash capture, the media session service, the player client, the
 * database and network monitoring, then reacts to player and network events. MyIPlayEventListener
 * receives player callbacks and routes errors to restricted or VIP handling, to an authorisation
 * check, or to handlePlayError, which can skip the failing track. checkAuthDownload asks the
 * server for download authorisation and sets the VIP flag from the reply. NetworkStatusListener
 * keeps networkType current and shows status toasts while any activity is open. The static
 * instance and currentMusic are shared app-wide, and instance is only set in onCreate.
 */
package com.zendarel.wear.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.HttpProxy$28;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.base.proxy.SqlProxy;
import com.zendarel.wear.base.util.MediaSessionUtil;
import com.zendarel.wear.real.activity.ActivityMobileDataNotice;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DealVipMusic;
import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.player.sdk.IPlayEventListener2;
import com.rich.player.sdk.InitPlayerServiceCallback;
import com.rich.player.sdk.PlayMusicClient;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate. isInterClick dereferences it, so it must not be called before then.
     */
    public static BaseApplication instance;
    /**
     * Refreshed from PlayerProxy in onCreate, refreshCurrentMusic, onPlayChange and onPlaying.
     */
    public static MusicInfo currentMusic;
    public MyIPlayEventListener playEventListener;
    public AudioManager audioManager;
    public boolean audioFocusChanged;
    /**
     * Loaded in onCreate from the preference isFirstPlayMobileData, which defaults to true. While
     * it is true, onPlayChange shows the mobile-data notice.
     */
    public boolean firstPlayMobileData = true;
    /**
     * Set by isInterClick and setRetryPending, and cleared at the start of onPlayError.
     */
    public boolean retryPending = false;
    /**
     * Last known network type. showNetworkStatus takes its label from this field rather than from
     * its argument, so the order in which the listener updates it decides the label.
     */
    public NetworkUtils.NetworkType networkType = null;

    public BaseApplication() {
        new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                audioFocusChanged = true;
                Log.e("onAudioFocusChange", "onAudioFocusChange: " + focusChange);
            }
        };
        // Starting at true lets handlePlayError record the first failing track in netLastMusic.
        netLastMusicUpdatable = true;
    }

    /**
     * Also sets retryPending before reading the tag. The result is true only when the tag is an
     * ArrayMap whose isInterClick entry is "1", compared with ==, which matches the literal that
     * markInterClick stores. Any other tag type throws on the cast and returns false.
     */
    public static boolean isInterClick(View view) {
        try {

            instance.setRetryPending(true);
            ArrayMap<String, String> tag = (ArrayMap<String, String>) view.getTag();
            return tag != null && tag.get("isInterClick") != null && tag.get("isInterClick") == "1";
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates an ArrayMap tag when the view has none. A tag of another type is left unchanged,
     * because the failed cast is swallowed.
     */
    public static void markInterClick(View view) {
        if (view.getTag() == null) {
            ArrayMap<String, String> tag = new ArrayMap<>();
            tag.put("isInterClick", "1");
            view.setTag(tag);
        } else {
            try {
                ArrayMap<String, String> tag = (ArrayMap<String, String>) view.getTag();
                tag.put("isInterClick", "1");
            } catch (Exception ignored) {
            }
        }
    }

    public static void refreshCurrentMusic() {
        currentMusic = PlayerProxy.getCurrentMusicInfo();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Console and file output are both switched off, and the global tag is the package name.
        LogUtils.getConfig().setLog2FileSwitch(false).setConsoleSwitch(false).setGlobalTag(getApplicationInfo().packageName);
        LogUtils.e("包名：" + getApplicationInfo().packageName);
        firstPlayMobileData = SPUtils.getInstance().getBoolean("isFirstPlayMobileData", true);
        ToastUtils.getDefaultMaker().setNotUseSystemToast().setTextSize(14);
        startService(new Intent(this, MediaSessionUtil.class));
        Utils.init(this);
        CrashUtils.init();
        // Assigned after Utils and CrashUtils are initialised and before the player client,
        // listener and database are set up.
        instance = this;
        PlayMusicClient.getInstance().init(this, true).setInitCallback(new PlayerInitCallback(this));
        currentMusic = PlayerProxy.getCurrentMusicInfo();
        // The listener's constructor calls getSystemService, so it is built here in onCreate, once
        // the base context is attached.
        playEventListener = new MyIPlayEventListener();
        PlayerProxy.registerPlayListener(playEventListener);
        SqlProxy.initDatabase(this);

        // Seeds networkType before the listener is registered, so showNetworkStatus has a stored
        // type to take the label from.
        networkType = NetworkUtils.getNetworkType();
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkStatusListener(this));
    }

    @Override
    public void onTerminate() {
        PlayerProxy.unregisterPlayListener(playEventListener);
        // daoSession is null if the database was never initialised.
        if (SqlProxy.daoSession != null) SqlProxy.daoSession.clearIdentityScope();
        stopService(new Intent(this, MediaSessionUtil.class));
        super.onTerminate();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Must follow super.attachBaseContext so that the base context exists when MultiDex
        // installs.
        MultiDex.install(this);
    }

    public final void updateUi() {
    }

    /**
     * A null type returns "" with no toast. NETWORK_NO and NETWORK_UNKNOWN count as disconnected
     * and every other type counts as connected. On disconnect the message is shown and returned,
     * with a retry hint when retryHint is true. On connect the message is shown but "" is
     * returned. Types without a case get an empty label, so the text starts at "网络已".
     */
    public String showNetworkStatus(NetworkUtils.NetworkType type, boolean retryHint) {
        String typeLabel = "";
        if (type == null) {
            return typeLabel;
        }
        String connectionState;
        if (type == NetworkUtils.NetworkType.NETWORK_NO || type == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
            connectionState = "断开";
        } else {
            connectionState = "连接";
        }
        // the label comes from the stored network type, not from the passed one
        switch (networkType) {
            case NETWORK_WIFI:
                typeLabel = "NETWORK_WIFI";
                break;
            case NETWORK_2G:
                typeLabel = "2G";
                break;
            case NETWORK_3G:
                typeLabel = "3G";
                break;
            case NETWORK_4G:
                typeLabel = "4G";
                break;
            case NETWORK_5G:
                typeLabel = "5G";
                break;
        }
        if ("断开".equals(connectionState)) {
            // Example: stored type NETWORK_4G, passed type NETWORK_NO and retryHint true give
            // "4G网络已断开，请联网后重试".
            String retryMsg = typeLabel + "网络已" + connectionState + (retryHint ? "，请联网后重试" : "");
            com.zendarel.wear.real.util.ToastUtils.show(retryMsg);
            return retryMsg;
        } else if ("连接".equals(connectionState)) {
            com.zendarel.wear.real.util.ToastUtils.show(typeLabel + "网络已" + connectionState);
            return "";
        } else {
            return "";
        }
    }

    /**
     * Holds the track recorded by handlePlayError while netLastMusicUpdatable was true.
     */
    public MusicInfo netLastMusic;
    /**
     * When false, netLastMusic keeps its track until an error on that same track resets both
     * fields.
     */
    public boolean netLastMusicUpdatable;

    /**
     * Shows a network hint for "no network connected" in every case. If the current track already
     * failed before, it is not skipped again. Otherwise three recognised failure messages with a
     * non-empty errorCode cause a skip: to the previous track when errorMsg mentions "preSong", to
     * the next one when it does not.
     */
    public final void handlePlayError(String errorCode, String errorMsg) {
        if ("no network connected".equals(errorMsg)) {
            com.zendarel.wear.real.util.ToastUtils.show("请检查网络是否正常");
        }
        MusicInfo currentMusicInfo = PlayerProxy.getCurrentMusicInfo();
        // Trace for track A: the first error records A and may skip. A second error while A is
        // still current clears both fields without skipping. A third error records A again and may
        // skip.
        if (currentMusicInfo.equals(netLastMusic)) {
            netLastMusicUpdatable = true;
            netLastMusic = null;
        } else {
            if (netLastMusicUpdatable) {
                netLastMusic = currentMusicInfo;
                netLastMusicUpdatable = false;
            }
            // Each branch returns early after skipping back when errorMsg contains "preSong".
            // Otherwise control falls through to the forward skip at the end. An empty errorCode
            // falls past the first two branches into the third, which returns.
            if (!TextUtils.isEmpty(errorCode) && errorMsg.contains("get play url failed,missing permissions")) {
                if (errorMsg.contains("preSong")) {
                    com.zendarel.wear.real.util.ToastUtils.show("该歌曲暂不支持试听，将为您切换到上一首");
                    PlayerProxy.playPrevious(true);
                    return;
                }
            } else if (!TextUtils.isEmpty(errorCode) && errorMsg.contains("get play url failed") && errorMsg.contains("999002")) {
                if (errorMsg.contains("preSong")) {
                    com.zendarel.wear.real.util.ToastUtils.show("该歌曲暂不支持试听，将为您切换到上一首");
                    PlayerProxy.playPrevious(true);
                    return;
                }
            } else {
                // A message matching none of the three patterns, or an empty errorCode, leaves
                // playback unchanged, though the track has already been recorded above.
                if (TextUtils.isEmpty(errorCode) || !errorMsg.contains("设备需要升级为高清")) return;
                if (errorMsg.contains("preSong")) {
                    com.zendarel.wear.real.util.ToastUtils.show("该歌曲暂不支持试听，将为您切换到上一首");
                    PlayerProxy.playPrevious(true);
                    return;
                }
            }
            PlayerProxy.playNext(true);
            com.zendarel.wear.real.util.ToastUtils.show("该歌曲暂不支持试听，将为您切换到下一首");
        }
    }

    public void setRetryPending(boolean retryPending) {
        this.retryPending = retryPending;
    }

    public static void refreshPlayback(BaseApplication ctx, boolean hasMusic, boolean paused) {
        ctx.updateUi();
    }
    /**
     * An inner class, so it can write the application's audioManager, retryPending and
     * currentMusic directly. Its callbacks post TAG_CHANGE_MUSIC through BusUtils for subscribers
     * to refresh.
     */
    public class MyIPlayEventListener implements IPlayEventListener2 {


        public MyIPlayEventListener() {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }

        @Override
        public void onPlayError(String s, String s1) {
            LogUtils.e("onPlayError", "s=" + s + ";s1=" + s1);
            if (retryPending) {
                retryPending = false;
            }

            // When HttpProxy.checkVipError accepts the message, nothing else runs.
            if (HttpProxy.checkVipError(s1)) return;

            // Restricted tracks pause first. Only non-VIP users get the VIP check and a fresh
            // authorisation query. VIP users go to handlePlayError with the code and message.
            if (DealVipMusic.handleRestrictedMusic(true, PlayerProxy.getCurrentMusicInfo())) {
                PlayerProxy.pause2();
            } else if (!LoginManager.instance.isVip()) {
                if (DealVipMusic.handleVipMusic(true, PlayerProxy.getCurrentMusicInfo())) {
                    PlayerProxy.pause2();
                }
                // Runs whether or not the track was paused, so the VIP flag is refreshed from the
                // server reply either way.
                checkAuthDownload();
            } else {
                handlePlayError(s, s1);
            }
        }

        @Override
        public void onPlayChange() {
            try {
                // The notice is shown only while firstPlayMobileData holds, on mobile data, and
                // when the top activity is not already that notice. The cast assumes the top
                // activity is a BaseActivity, and a failed cast is caught below.
                if (instance.firstPlayMobileData && NetworkUtils.isMobileData() && ActivityUtils.getTopActivity() != null && !(ActivityUtils.getTopActivity() instanceof ActivityMobileDataNotice)) {
                    ActivityMobileDataNotice.show((BaseActivity) ActivityUtils.getTopActivity());
                }
                currentMusic = PlayerProxy.getCurrentMusicInfo();
                LogUtils.e("onPlayChange");
                SqlProxy.insertHistory();

                BusUtils.post("TAG_CHANGE_MUSIC");

                updateUi();

                // The two checks run independently, so pause2 can be called twice.
                // checkAuthDownload runs on every track change, VIP or not.
                if (DealVipMusic.handleRestrictedMusic(true, currentMusic))
                    PlayerProxy.pause2();
                if (!LoginManager.instance.isVip() && DealVipMusic.handleVipMusic(true, currentMusic))
                    PlayerProxy.pause2();
                checkAuthDownload();
            } catch (Exception e) {
                LogUtils.e("onPlayChange", e.getMessage());
            }

        }

        @Override
        public void onPlayPause() {
            LogUtils.e("onPlayPause");

            BusUtils.post("TAG_CHANGE_MUSIC");

            refreshPlayback(BaseApplication.this, false, true);
        }

        @Override
        public void onResumePlay() {

        }

        @Override
        public void onStopPlay() {
            LogUtils.e("onStopPlay");

        }

        @Override
        public void onPlayListEnd() {
        }

        @Override
        public void onPlaying() {

            LogUtils.e("onPlaying");

            // Does the same refresh as onPlayChange, without the history write, the notice or the
            // VIP checks.
            currentMusic = PlayerProxy.getCurrentMusicInfo();

            BusUtils.post("TAG_CHANGE_MUSIC");

            updateUi();

        }

        @Override
        public void onBufferChange(String bufferPercent) {
            Log.e("缓冲", bufferPercent);

        }

        @Override
        public void onOtherMessage(String code, String message) {

            LogUtils.e("onOtherMessage", "s=" + code + ";s1=" + message);
        }

        @Override
        public void onPlayModeCustom(int i) {
        }


    }

    /**
     * 是否有下载权限
     */
    public final void checkAuthDownload() {
        // Follows the same flow as BaseApplication$4, with two differences: a reply other than
        // "000000" also clears the VIP flag, and a successful recharge report only logs instead of
        // replaying the current track.
        ResultCallback<DownloadAuthInfo> callback = new ResultCallback<DownloadAuthInfo>() {
            @Override
            public void onFailed(String s, String s1) {
                LogUtils.eTag("checkAndNotifyNoShow", "AuthDownload-Failed" + s1);
                if (!TextUtils.isEmpty(s) && s.equals("300002"))
                    return;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {
                LogUtils.eTag("checkAndNotifyNoShow", "getAuthDownload-start:");
            }

            @Override
            public void onSuccess(DownloadAuthInfo downloadAuthInfo) {
                LogUtils.eTag("checkAndNotifyNoShow", "getAuthDownload-success");
                // As in BaseApplication$4, a null or empty result code counts as not authorised.
                if (!(!TextUtils.isEmpty(downloadAuthInfo.getResCode()) && downloadAuthInfo.getResCode().equals("000000"))) {
                    LoginManager.instance.setVip(false);
                    DealVipMusic.handleVipMusic(false, PlayerProxy.getCurrentMusicInfo());
                } else {
                    LoginManager.instance.setVip(true);
                    // 非首页开通回调接口调用接口
                    HttpProxy.notifyNonHomeRecharge(new ResultCallback<Result>() {
                        @Override
                        public void onFailed(String s, String s1) {
                            LogUtils.eTag("checkAndNotifyNoShow", "nonHomeRechargeNotify-onFailed");
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onStart() {
                            LogUtils.eTag("checkAndNotifyNoShow", "nonHomeRechargeNotify-success");
                        }

                        @Override
                        public void onSuccess(Result result) {
                            LogUtils.eTag("checkAndNotifyNoShow", "nonHomeRechargeNotify-onSuccess");
                        }
                    });
                }
            }
        };
        // The request goes through HttpClientManager, and its reply arrives on the wrapped
        // callback.
        HttpClientManager.getAuthDownload(new HttpProxy$28(callback));
    }

    public static class PlayerInitCallback implements InitPlayerServiceCallback {
        public PlayerInitCallback(BaseApplication baseApplication) {
        }

        @Override
        public void callback(String code, String msg) {

        }
    }

    public static class NetworkStatusListener implements NetworkUtils.OnNetworkStatusChangedListener {

        /**
         * Held so the listener can write networkType and show toasts through the application.
         */
        public final BaseApplication application;

        public NetworkStatusListener(BaseApplication application) {
            this.application = application;
        }

        @Override
        public void onDisconnected() {
            // Playback pauses on every disconnect, while the toast only appears when the activity
            // list is non-empty.
            PlayerProxy.pause2();
            if (!ObjectUtils.isEmpty(ActivityUtils.getActivityList())) {
                application.showNetworkStatus(NetworkUtils.getNetworkType(), false);
            }
            // Updated after the toast, so the label comes from the type stored before the
            // disconnect. For example, losing a 4G link shows "4G网络已断开".
            application.networkType = NetworkUtils.getNetworkType();
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Stored before the toast so the label matches the new type. For example, joining wifi
            // shows "NETWORK_WIFI网络已连接".
            application.networkType = networkType;
            if (!ObjectUtils.isEmpty(ActivityUtils.getActivityList())) {
                application.showNetworkStatus(networkType, false);
            }
        }
    }
}
