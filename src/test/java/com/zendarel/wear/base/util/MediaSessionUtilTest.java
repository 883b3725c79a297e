package com.zendarel.wear.base.util;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.PlayerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the media session shows the song and its transport controls drive the player. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionUtilTest {
    @Test
    public void aSessionPausePausesThePlayer() {
        PlaySteps.freshStart();
        MediaSessionUtil service = Robolectric.buildService(MediaSessionUtil.class).create().get();
        PlaySteps.play("1005");
        playing("1005");
        MediaControllerCompat controller = new MediaControllerCompat(RuntimeEnvironment.getApplication(), service.mediaSession.getSessionToken());
        TestSupport.waitFor("the title", () -> controller.getMetadata() != null
                && "城市灯火".equals(controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        controller.getTransportControls().pause();
        TestSupport.waitFor("the pause", () -> !PlayerProxy.isPlaying2());
        assertEquals("1005", PlayerProxy.getCurrentMusicInfo().getMusicId());
    }
}
