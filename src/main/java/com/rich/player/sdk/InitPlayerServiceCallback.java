/*
 * A single callback method that receives the service binding state as a code and a message.
 */
package com.rich.player.sdk;

/**
 * Told when the player service is bound, is not bound yet, or has disconnected: code is one of
 * PlayMusicClient's INIT_SERVICE_* values, msg a short message.
 */
public interface InitPlayerServiceCallback {
    void callback(String code, String msg);
}
