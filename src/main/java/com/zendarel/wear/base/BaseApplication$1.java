package com.zendarel.wear.base;

import com.rich.player.sdk.InitPlayerServiceCallback;

/**
 * Player-init callback. The result strings are ignored and the application argument is not kept.
 */
public class BaseApplication$1 implements InitPlayerServiceCallback {
    public BaseApplication$1(BaseApplication baseApplication) {
    }

    @Override
    public void callback(String s, String s1) {

    }
}
