/*
 * Shared steps for the playing tests, all built on TestSupport.waitFor. freshStart clears the
 * static state earlier tests left and waits until the player client holds a service of the current
 * application. login drives the QR flow against the catalogue server, and play fetches songs by id
 * and hands them to PlayerProxy. open and started turn the app's own activity starts into built
 * screens. Call freshStart first, since the other steps rely on the bound player and the SDK setup
 * it does.
 */
package com.zendarel.wear.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.player.sdk.PlayMusicClient;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.GlobalControl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;

/** The steps the playing tests share: a fresh start against the stand-in, login, taps, screens. */
public final class PlaySteps {
    private PlaySteps() {
    }

    /** A started app: no user, no autoplay, the SDK set up as the splash does it, the player bound. */
    public static void freshStart() {
        TestSupport.server();
        TestSupport.hostPlayer();
        // Passing true clears the preferences synchronously, so the reads that follow see no
        // stored user or settings.
        SPUtils.getInstance().clear(true);
        // LoginManager is static: drop the login steps of screens from earlier tests.
        LoginManager.instance.callbacks.clear();
        LoginManager.instance.logout();
        // The SDK is configured here, before any HttpClientManager call; play and login both
        // depend on it.
        MiguCzlySDK.getInstance().init(RuntimeEnvironment.getApplication());
        MiguCzlySDK.getInstance().setSmartDeviceId("watch-1").setUid("").setKey("YOUR_SDK_KEY");
        GlobalControl.setAutoPlay(false);
        // Static too: the application read it from the player of the test before.
        BaseApplication.currentMusic = null;
        // The application is compared because PlayMusicClient is a singleton. A service bound
        // under an earlier test's application can still be held there until this test's bind
        // lands.
        TestSupport.waitFor("the player service", () -> PlayMusicClient.getInstance().mediaPlayerService != null
                && PlayMusicClient.getInstance().mediaPlayerService.getApplication() == RuntimeEnvironment.getApplication());
    }

    /** The QR login as the user does it: the code is shown, the phone confirms. */
    public static void login() {
        LoginManager.instance.requestLoginQrCode();
        // The session key stays empty until the QR code request has answered.
        TestSupport.waitFor("the QR code", () -> !LoginManager.instance.sessionKey.isEmpty());
        // The server is told to confirm this key, as a phone scan would.
        TestSupport.server().confirmLogin(LoginManager.instance.sessionKey);
        TestSupport.waitFor("the login", () -> LoginManager.instance.isLoggedIn());
    }

    /** The catalogue's songs of these ids, handed to the player as a list screen does it. */
    public static void play(String... ids) {
        // Filled from the SDK's callback while waitFor below polls its size.
        LinkedList<MusicInfo> queue = new LinkedList<>();
        HttpClientManager.batchFindMusicInfoByid(Arrays.asList(ids), "M", new ResultCallback<BatchMusicinfoResult>() {
            public void onStart() {
            }

            public void onSuccess(BatchMusicinfoResult result) {
                queue.addAll(result.getMusicInfos());
            }

            // A failure leaves the queue short, so the wait below times out naming "the songs"
            // rather than playing a partial list.
            public void onFailed(String code, String msg) {
            }

            public void onFinish() {
            }
        });
        // The count must equal ids.length, so a duplicate id, or an id the catalogue does not
        // return, makes this wait time out.
        TestSupport.waitFor("the songs", () -> queue.size() == ids.length);
        // Playback starts at the first song, position 0, in the order the ids were given.
        PlayerProxy.play(queue, queue.get(0), 0);
    }

    /**
     * Waits for both conditions at once: a paused player on the right song, or a playing one on
     * another song, keeps waiting.
     */
    public static void playing(String id) {
        TestSupport.waitFor("song " + id + " playing", () -> PlayerProxy.isPlaying()
                && id.equals(PlayerProxy.getCurrentMusicInfo().getMusicId()));
    }

    /** A tap, after the 500 ms (wall clock, as ClickUtil counts them) in which a second tap is dropped. */
    public static void click(View view) {
        // The looper runs a second first so work queued by the previous step finishes. The real
        // sleep follows because ClickUtil compares wall-clock times, which idleFor does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The screen the last start asked for, built from that intent. */
    public static <T extends Activity> T open(Class<T> screen) {
        // The intent is waited for first, so the screen is created with its extras; setup() then
        // takes it to resumed.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /**
     * Takes started activities off the queue one at a time until one for this class appears.
     * Intents for other screens taken on the way are dropped, so a later started() for them would
     * not see them.
     */
    public static Intent started(Class<?> screen) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] found = new Intent[1];
        TestSupport.waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
