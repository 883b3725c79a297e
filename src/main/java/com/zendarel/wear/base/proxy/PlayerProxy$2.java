package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.player.sdk.InitPlayerServiceCallback;

/**
 * Player service init callback; it logs code and message, and none of the matched codes trigger
 * further action.
 */
public final class PlayerProxy$2 implements InitPlayerServiceCallback {
    @Override
    public void callback(String s, String s1) {
        LogUtils.e("setInitCallback", "Code=" + s + ";Msg=" + s1);
        // Unknown codes fall through silently; a null code throws NullPointerException at the
        // switch.
        switch (s) {

            case "init_service_success":

                break;

            case "init_service_has_not_init":


                break;

            case "init_service_disconnected":
                break;
        }
    }
}
