/*
 * Extends the playback callbacks with notice of a custom play mode.
 */
package com.rich.player.sdk;

/**
 * 播放回调信息接收接口
 */
public interface IPlayEventListener2 extends IPlayEventListener {

    void onPlayModeCustom(int mode);

}
