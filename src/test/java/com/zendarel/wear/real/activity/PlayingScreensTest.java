package com.zendarel.wear.real.activity;

import static com.zendarel.wear.base.PlaySteps.click;
import static com.zendarel.wear.base.PlaySteps.open;
import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zendarel.wear.R;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.PlayerProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 7, 8 and 19: the volume slider and the crown, and the play queue, opened from the now-playing buttons; the mobile-data notice. */
@RunWith(RobolectricTestRunner.class)
public class PlayingScreensTest {
    private ActivityPlaying nowPlaying;

    @Before
    public void setUp() {
        PlaySteps.freshStart();
        nowPlaying = Robolectric.buildActivity(ActivityPlaying.class).setup().get();
    }

    @Test
    public void theSliderSetsTheMusicVolume() {
        click(nowPlaying.findViewById(R.id.iv_play_voice));
        ActivityVoice voice = open(ActivityVoice.class);
        AudioManager audio = (AudioManager) voice.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), voice.volumeSeekBar.getMax());
        voice.volumeSeekBar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theCrownStepsTheMusicVolumeWhileASongPlays() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        nowPlaying.dispatchGenericMotionEvent(crown(-1f));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        PlaySteps.play("1001");
        playing("1001");
        nowPlaying.dispatchGenericMotionEvent(crown(-1f));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        nowPlaying.dispatchGenericMotionEvent(crown(1f));
        nowPlaying.dispatchGenericMotionEvent(crown(1f));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** One step of the crown as the system sends it: a scroll from the rotary encoder. */
    private static MotionEvent crown(float scroll) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_SCROLL, scroll);
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, new MotionEvent.PointerProperties[]{pointer},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
    }

    @Test
    public void theQueueListsItsSongsAndPlaysTheTappedOne() {
        PlaySteps.play("1001", "1005", "1008");
        playing("1001");
        click(nowPlaying.findViewById(R.id.iv_play_mode));
        ActivityPlayingList queue = open(ActivityPlayingList.class);
        TestSupport.waitFor("the third row", () -> queue.contentRecycler.findViewHolderForAdapterPosition(2) != null);
        TextView third = queue.contentRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_music_name);
        assertEquals("Blue Harbor", third.getText().toString());
        queue.contentRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        playing("1008");
    }

    @Test
    public void theMobileDataNoticeHoldsTheFirstSongOnlyOnce() {
        // A new install (the application read the flag before the preferences were cleared).
        BaseApplication.instance.firstPlayMobileData = true;
        PlaySteps.play("1001", "1005");
        ActivityMobileDataNotice notice = open(ActivityMobileDataNotice.class);
        TestSupport.waitFor("the pause", () -> !PlayerProxy.isPlaying());
        click(notice.confirmText);
        playing("1001");
        PlayerProxy.playNext(true);
        playing("1005");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
