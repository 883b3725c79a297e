/*
 * Drives MediaSessionUtil and the player's media-button path as the system would. It calls the
 * framework MediaSession's dispatch methods with a remote user, broadcasts key events to
 * MediaButtonReceiver, and destroys the service. Every test starts with PlaySteps.freshStart so
 * songs can be queued. Assertions read the player through PlayerProxy and the session's internals
 * through reflection. The last test checks the foreground notification the player service posts.
 */
package com.zendarel.wear.base.util;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;

import com.rich.player.event.PlayEventHandler;
import com.rich.player.receiver.MediaButtonReceiver;
import com.rich.player.sdk.PlayMusicClient;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.PlayerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** Job 20: the media session's transport controls and the media buttons drive the player; its notification. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionUtilTest {
    @Test
    public void aSessionPausePausesThePlayer() {
        PlaySteps.freshStart();
        // Built without a start intent; create() sets up the session and its listener before any
        // song plays.
        MediaSessionUtil service = Robolectric.buildService(MediaSessionUtil.class).create().get();
        PlaySteps.play("1005");
        playing("1005");
        // What the system does when a controller (a headset, the watch's media panel) sends pause.
        ReflectionHelpers.callInstanceMethod(service.mediaSession.getMediaSession(), "dispatchPause",
                ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                        new MediaSessionManager.RemoteUserInfo("com.android.systemui", Process.myPid(), Process.myUid())));
        // The pause reaches the player asynchronously, so the test waits rather than asserting at
        // once.
        TestSupport.waitFor("the pause", () -> !PlayerProxy.isPlaying());
        // A pause keeps the current song; only the playing state changes.
        assertEquals("1005", PlayerProxy.getCurrentMusicInfo().getMusicId());
    }

    @Test
    public void mediaKeysSentToTheSessionPauseAndSkipAndItsMetadataNamesTheSong() {
        PlaySteps.freshStart();
        // The service that BaseApplication.onCreate asked the system to start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Confirms that onCreate asked for this service, so the service below is built from that
        // very intent.
        assertEquals(MediaSessionUtil.class.getName(), started.getComponent().getClassName());
        MediaSessionUtil service = Robolectric.buildService(MediaSessionUtil.class, started).create().get();
        PlaySteps.play("1001", "1005");
        playing("1001");
        // mImpl is the compat session's implementation, and its mMetadata is what the session last
        // published when 1001 started.
        MediaMetadataCompat metadata = ReflectionHelpers.getField(ReflectionHelpers.getField(service.mediaSession, "mImpl"), "mMetadata");
        // The title the catalogue server gives song 1001.
        assertEquals("清晨的风", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        // PLAY_PAUSE while playing toggles to pause, which the wait below confirms.
        mediaKey(service, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        TestSupport.waitFor("the pause", () -> !PlayerProxy.isPlaying());
        // NEXT works even while paused, and playback resumes on the next song.
        mediaKey(service, KeyEvent.KEYCODE_MEDIA_NEXT);
        playing("1005");
    }

    /** What the system does with a media key while this session is the active one. */
    private static void mediaKey(MediaSessionUtil service, int keyCode) {
        // Only ACTION_DOWN is dispatched here, unlike the broadcast test, which sends both down
        // and up.
        ReflectionHelpers.callInstanceMethod(service.mediaSession.getMediaSession(), "dispatchMediaButton",
                ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                        new MediaSessionManager.RemoteUserInfo("com.android.systemui", Process.myPid(), Process.myUid())),
                ClassParameter.from(Intent.class, new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))));
    }

    @Test
    public void aMediaButtonNextSkipsOneSong() throws InterruptedException {
        PlaySteps.freshStart();
        PlaySteps.play("1001", "1005", "1008");
        playing("1001");
        // The system broadcasts a press to the manifest's media-button receiver as two key events.
        Application app = RuntimeEnvironment.getApplication();
        // One press arrives as a down and an up. The player must skip once for the pair, so 1005
        // plays, not 1008.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(new ComponentName(app, MediaButtonReceiver.class))
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_NEXT)));
        }
        // The looper runs first so both broadcasts are delivered before the real sleep below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500); // the player's own thread takes each skip
        playing("1005");
    }

    /** What the system does when it no longer needs the service. */
    @Test
    public void aDestroyedSessionServiceReleasesItsSessionAndListener() {
        PlaySteps.freshStart();
        // Not started, only created; destroy() below runs onDestroy on this same instance.
        ServiceController<MediaSessionUtil> controller = Robolectric.buildService(MediaSessionUtil.class).create();
        MediaSessionUtil service = controller.get();
        controller.destroy();
        // mDestroyed is the compat implementation's own flag, set once the session is released.
        assertTrue(ReflectionHelpers.getField(ReflectionHelpers.getField(service.mediaSession, "mImpl"), "mDestroyed"));
        // The PlayEventHandler singleton would otherwise keep calling the listener after the
        // service is gone.
        assertFalse(PlayEventHandler.getInstance().listeners.contains(service.playEventListener));
    }

    /** The app sets no notification text or icon of its own, so the player shows its plain notification. */
    @Test
    public void thePlayerServiceShowsItsNotificationInTheForeground() {
        PlaySteps.freshStart();
        // The bind in freshStart brought the service up. This is the notification from its last
        // startForeground.
        Notification shown = shadowOf(PlayMusicClient.getInstance().mediaPlayerService).getLastForegroundNotification();
        assertEquals("旋律播放器", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
