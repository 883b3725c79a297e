/*
 * Runs the application's player and network listeners through real playback against the catalogue
 * server. Songs with no address, or ones the player keeps refusing, are skipped. A members-only or
 * sign-in-only song halts the queue and starts the notice or login screen. Losing and regaining
 * the network pauses playback and shows a toast. Each test starts from PlaySteps.freshStart and
 * relies on what the server returns for the song ids it uses.
 */
package com.zendarel.wear.base;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.activity.ActivityLogin;
import com.zendarel.wear.real.activity.ActivityPlaying;
import com.zendarel.wear.real.activity.ActivityVipNotice;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DealVipMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

/** Jobs 18 and 21: what the application's player listener does on a song change and a play error; its network listener. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListenersTest {
    @Before
    public void setUp() {
        // Without this reset, a login or membership left by an earlier test would change which
        // songs are held.
        PlaySteps.freshStart();
    }

    /** The app still counts the user as a member; the catalogue no longer gives the song an address. */
    @Test
    public void aSongWithNoPlayAddressIsSkipped() {
        PlaySteps.login();
        // Membership is set on the app side only, so the membership check does not hold 1003. Its
        // missing address is then the only reason to leave it.
        LoginManager.instance.setVip(true);
        PlaySteps.play("1003", "1004");
        // Passing means the player moved on to the second song by itself.
        playing("1004");
    }

    /** The player can't take the song's address, on each of its tries. */
    @Test
    public void aSongThePlayerKeepsRefusingIsSkipped() {
        // The data source must equal the exact URL the player is given. ShadowMediaPlayer then
        // throws on every setDataSource for it, so every retry fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(TestSupport.server().baseUrl() + "/audio/1001.wav"),
                new IllegalStateException("refused"));
        PlaySteps.play("1001", "1005");
        playing("1005");
    }

    @Test
    public void aMembersOnlySongIsHeldForAUserWithoutMembership() {
        // Now playing is built and resumed before playback, so the block happens while that screen
        // is running.
        Robolectric.buildActivity(ActivityPlaying.class).setup();
        PlaySteps.login();
        PlaySteps.play("1003", "1004");
        // Unlike the skipping tests, the queue must stay on 1003 while the notice screen is asked
        // for.
        PlaySteps.started(ActivityVipNotice.class);
        assertTrue(DealVipMusic.vipBlocked);
        assertFalse(PlayerProxy.isPlaying());
        // The held song stays current instead of advancing to 1004.
        assertEquals("1003", PlayerProxy.getCurrentMusicInfo().getMusicId());
    }

    @Test
    public void aSongForSignedInUsersWaitsForTheLogin() {
        Robolectric.buildActivity(ActivityPlaying.class).setup();
        // No login here, so 1019 leads to the login screen rather than the membership notice.
        PlaySteps.play("1019", "1001");
        PlaySteps.started(ActivityLogin.class);
        assertTrue(DealVipMusic.vipBlocked);
        assertFalse(PlayerProxy.isPlaying());
    }

    /** The app started on mobile data (2G, the host's default); the network goes away, then Wi-Fi comes. */
    @Test
    public void aLostNetworkPausesThePlayerAndEachChangeIsShown() {
        // As in a new process, only this application's network listener, its receiver registered with it.
        Object receiver = ReflectionHelpers.callStaticMethod(NetworkUtils.class.getClassLoader(),
                "com.blankj.utilcode.util.NetworkUtils$NetworkChangedReceiver", "getInstance");
        ((Set<?>) ReflectionHelpers.getField(receiver, "mListeners")).clear();
        // Added to an emptied set, this is the only listener. Listeners left by earlier tests'
        // applications would otherwise also toast or pause.
        NetworkUtils.registerNetworkStatusChangedListener(new BaseApplication.NetworkStatusListener(BaseApplication.instance));
        Robolectric.buildActivity(ActivityPlaying.class).setup();
        PlaySteps.play("1001");
        playing("1001");
        // A null active network means no connection.
        network(null);
        // The whole toast text is compared. It names the type the app held before the loss, 2G,
        // which was the host's default when the app started.
        TestSupport.waitFor("the lost-network message", () -> "2G网络已断开".equals(toast()) && !PlayerProxy.isPlaying());
        // Built as a connected Wi-Fi network, so the listener reports Wi-Fi coming back.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        TestSupport.waitFor("the back-online message", () -> "NETWORK_WIFI网络已连接".equals(toast()));
    }

    /** What the system does when the network changes: a new active network, then the broadcast. */
    private static void network(NetworkInfo active) {
        Application app = RuntimeEnvironment.getApplication();
        // Replacing the active network alone changes nothing until the broadcast below reaches the
        // receiver.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static String toast() {
        // This is the newest toast shown, or null. Its text is read from the layout's text view by
        // id, so a toast with another layout would fail here.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.heytap.wearable.R.id.hey_tv_toast)).getText().toString();
    }
}
