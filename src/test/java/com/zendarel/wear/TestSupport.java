/*
 * Gives the tests their host side: one CatalogueServer for the whole JVM, started lazily on the
 * port in the czly.baseUrl property; a polling helper that advances Robolectric's main looper
 * until a condition holds; and a MediaPlayerService binder registered so the app's bind finds a
 * service. Call server() before any request reaches the catalogue. Call hostPlayer() before the
 * main looper has run far enough for the application to bind.
 */
package com.zendarel.wear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.rich.player.playservice.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/** The host's part for the tests: the catalogue stand-in on this machine, the main looper, playback. */
public final class TestSupport {
    /**
     * Shared by every test in the JVM. It is set once under the class lock in server() and never
     * stopped or replaced.
     */
    private static CatalogueServer server;

    private TestSupport() {
    }

    /** The catalogue stand-in, started once on the port that czly.baseUrl (set by the build) names. */
    public static synchronized CatalogueServer server() {
        if (server == null) {
            String url = System.getProperty("czly.baseUrl", "http://127.0.0.1:8079");
            server = CatalogueServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        }
        return server;
    }

    /** Runs the main looper, 50 ms of its clock at a time, until cond holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        // The deadline is on the wall clock, not the looper's clock, so a condition that waits on
        // another thread, such as an HTTP answer, gets ten real seconds. Each pass moves the
        // looper 50 ms but sleeps only 5 ms, so the looper's clock runs far ahead of real time.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any looper work, so one that already holds returns at
        // once without advancing anything.
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Does what the system does for playback: binds MediaPlayerService, gives MediaPlayer its media. */
    public static void hostPlayer() {
        // Call before the main looper runs 200 ms: PlayMusicClient.init (BaseApplication.onCreate) binds then.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly rather than started. Its onBind binder is registered for
        // the component, so a later bindService for MediaPlayerService receives it.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
    }
}
