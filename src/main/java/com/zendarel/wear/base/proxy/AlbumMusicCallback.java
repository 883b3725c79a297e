/*
 * Relays the album-songs request's callbacks to a ResultCallback set by the caller. It logs the
 * AlbumMusicResult on success and the code plus message on failure. Each stage catches its own
 * exceptions, so nothing reaches the SDK, and nothing is forwarded while the callback is unset.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.AlbumMusicResult;
import com.rich.czlylibary.sdk.ResultCallback;

// 根据专辑id 获取专辑下的歌曲信息
public final class AlbumMusicCallback implements ResultCallback<AlbumMusicResult> {
    /**
     * Set after construction. Forwards album song results and logs each stage.
     */
    public ResultCallback callback;

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onStart() {
        try {
            // No null check: a missing callback throws, and the empty catch swallows it, so
            // onStart is simply skipped.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onSuccess(AlbumMusicResult albumMusicResult) {
        try {
            // The result object itself goes to the log, before it is forwarded.
            LogUtils.eTag("getAlbumMusicByAlbumId:onSuccess", albumMusicResult);
            if (callback != null) {
                // A throw from the caller's handler is logged under the same onSuccess tag.
                callback.onSuccess(albumMusicResult);
            }
        } catch (Exception e) {
            LogUtils.eTag("getAlbumMusicByAlbumId:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check runs before logging and forwarding. Any throw is caught and logged.
            HttpProxy.checkVipError(str);
            // Code and message are concatenated without a separator.
            LogUtils.eTag("getAlbumMusicByAlbumId:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getAlbumMusicByAlbumId:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                // Checked for null, so an unset callback is skipped quietly here.
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getAlbumMusicByAlbumId:onFinish", e.getMessage());
        }
    }
}
