package com.zendarel.wear.base.util;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;

import android.media.session.MediaSessionManager;
import android.os.Process;

import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.PlayerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Job 20: the media session's transport controls drive the player. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionUtilTest {
    @Test
    public void aSessionPausePausesThePlayer() {
        PlaySteps.freshStart();
        MediaSessionUtil service = Robolectric.buildService(MediaSessionUtil.class).create().get();
        PlaySteps.play("1005");
        playing("1005");
        // What the system does when a controller (a headset, the watch's media panel) sends pause.
        ReflectionHelpers.callInstanceMethod(service.mediaSession.getMediaSession(), "dispatchPause",
                ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                        new MediaSessionManager.RemoteUserInfo("com.android.systemui", Process.myPid(), Process.myUid())));
        TestSupport.waitFor("the pause", () -> !PlayerProxy.isPlaying2());
        assertEquals("1005", PlayerProxy.getCurrentMusicInfo().getMusicId());
    }
}
