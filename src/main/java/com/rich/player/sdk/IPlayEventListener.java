/*
 * Callbacks for playback state, errors, buffering and list end, added and removed through
 * PlayMusicClient's register methods.
 */
package com.rich.player.sdk;

/**
 * 播放回调信息接收接口
 */
public interface IPlayEventListener {
    void onPlaying();

    void onPlayPause();

    void onStopPlay();

    void onPlayError(String errorCode, String errorMsg);

    void onPlayChange();

    void onBufferChange(String bufferPercent);

    void onOtherMessage(String code, String message);


    void onPlayListEnd();

    void onResumePlay();

}
