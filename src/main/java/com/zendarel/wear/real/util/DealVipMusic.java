/*
 * Decides from a song's VIP code whether playback must wait for login or for membership, and can
 * open the matching screen over the top activity. For each song, handleRestrictedMusic must run
 * before handleVipMusic: the first overwrites vipBlocked and the second only ORs into it, so the
 * other order would lose a membership block.
 */
package com.zendarel.wear.real.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.rich.czlylibary.bean.MusicInfo;
import com.zendarel.wear.real.activity.ActivityLogin;
import com.zendarel.wear.real.activity.ActivityVipNotice;
import com.zendarel.wear.real.manager.LoginManager;

/**
 * The login-only and members-only gates for a song, read from its VIP code (the badges of
 * AdapterMusic): "0" or none plays for everyone, any other code needs a logged-in user, and the
 * badged codes "2" to "5" need membership. With show set, a held-back song opens the login screen
 * or the membership notice.
 */
public class DealVipMusic {
    /** True while the current song is held back by a gate; now-playing then shows no spinner. */
    public static boolean vipBlocked;

    public static boolean checkNeedLogin(boolean show, MusicInfo music) {
        // A null song, an empty code or "0" needs no login. For example, "1" needs login only,
        // while "3" also fails checkVip for a user without membership.
        boolean need = music != null && !TextUtils.isEmpty(music.getVIP()) && !"0".equals(music.getVIP());
        Activity top = ActivityUtils.getTopActivity();
        // Skipped when the login screen is already on top, so repeated checks don't stack login
        // screens.
        if (need && show && top != null && !(top instanceof ActivityLogin)) {
            ActivityLogin.start(top);
        }
        return need;
    }

    public static boolean checkVip(boolean show, MusicInfo music) {
        // matches needs the whole code to be one digit from 2 to 5, so "6" or "25" never block
        // here. A member is never blocked.
        boolean blocked = music != null && music.getVIP() != null && music.getVIP().matches("[2-5]")
                && !LoginManager.instance.isVip();
        Activity top = ActivityUtils.getTopActivity();
        // visible is set before the notice starts, so another check made before the notice appears
        // opens no second one.
        if (blocked && show && top != null && !ActivityVipNotice.visible) {
            ActivityVipNotice.visible = true;
            top.startActivity(new Intent(top, ActivityVipNotice.class));
        }
        return blocked;
    }

    /** The login gate for the current song; it also resets vipBlocked for that song. */
    public static boolean handleRestrictedMusic(boolean show, MusicInfo music) {
        // For a logged-in user the && stops before checkNeedLogin, so no login screen opens and
        // vipBlocked becomes false.
        vipBlocked = !LoginManager.instance.isLoggedIn() && checkNeedLogin(show, music);
        return vipBlocked;
    }

    /** The membership gate for the current song, for users without membership. */
    public static boolean handleVipMusic(boolean show, MusicInfo music) {
        boolean blocked = checkVip(show, music);
        vipBlocked |= blocked;
        return blocked;
    }
}
