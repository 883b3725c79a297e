/*
 * Adds a playlist-reset callback with a status string to the chain.
 */
package com.rich.player.sdk;

public interface IPlayEventListener3 extends IPlayEventListener2 {
    void onPlayListReSet(String status);
}
