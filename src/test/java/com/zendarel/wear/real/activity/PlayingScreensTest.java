package com.zendarel.wear.real.activity;

import static com.zendarel.wear.base.PlaySteps.click;
import static com.zendarel.wear.base.PlaySteps.open;
import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.widget.TextView;

import com.zendarel.wear.R;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 and 8: the volume slider and the play queue, opened from the now-playing buttons. */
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
}
