/*
 * Adds a seek-finished callback on top of the earlier listener interfaces.
 */
package com.rich.player.sdk;

public interface IPlayEventListener4 extends IPlayEventListener3{
    /**
     * 播放中跳转完毕通知
     */
    void onSeekComplete(String msg);
}
