package com.zendarel.wear.real.fragment;

import static com.zendarel.wear.base.PlaySteps.click;
import static com.zendarel.wear.base.PlaySteps.playing;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.zendarel.wear.R;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.CancelCollectionCallback;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.activity.ActivityCustomAlbum;
import com.zendarel.wear.real.activity.ActivityHistory;
import com.zendarel.wear.real.activity.ActivityMyLike;
import com.zendarel.wear.real.activity.ActivityPlaying;
import com.zendarel.wear.real.activity.ActivityRadio;
import com.zendarel.wear.real.activity.ActivitySearch;
import com.zendarel.wear.real.activity.ActivitySetting;
import com.zendarel.wear.real.activity.ActivityTuijianAlbum;
import com.zendarel.wear.real.util.GlobalControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Jobs 5, 6 and 15: the now-playing page and the menu of ActivityPlaying. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    private ActivityPlaying screen;

    @Before
    public void setUp() {
        PlaySteps.freshStart();
    }

    /** Now playing as the app first shows it: the daily playlist starts on its own. */
    private void openNowPlaying() {
        GlobalControl.setAutoPlay(true);
        screen = Robolectric.buildActivity(ActivityPlaying.class).setup().get();
        playing("1001");
    }

    private int image(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theButtonsPlayPauseAndChangeSong() {
        openNowPlaying();
        TestSupport.waitFor("the title", () -> "清晨的风".equals(((TextView) screen.findViewById(R.id.tv_music_name)).getText().toString()));
        click(screen.findViewById(R.id.iv_play_pause));
        TestSupport.waitFor("the pause", () -> !PlayerProxy.isPlaying() && image(R.id.iv_play_pause) == R.mipmap.ic_playing_play);
        click(screen.findViewById(R.id.iv_play_pause));
        playing("1001");
        TestSupport.waitFor("the pause icon", () -> image(R.id.iv_play_pause) == R.mipmap.ic_playing_pause);
        click(screen.findViewById(R.id.iv_play_next));
        playing("1005");
        click(screen.findViewById(R.id.iv_play_last));
        playing("1001");
    }

    @Test
    public void aLikeShowsOnTheIconAndSoDoesAnUnlikeMadeElsewhere() {
        PlaySteps.login();
        openNowPlaying();
        click(screen.findViewById(R.id.iv_play_like));
        TestSupport.waitFor("the liked icon", () -> image(R.id.iv_play_like) == R.mipmap.ic_playing_liked);
        MusicInfo song = PlayerProxy.getCurrentMusicInfo();
        HttpClientManager.cancelMusicCollection(Collections.singletonList("1001"), "",
                new CancelCollectionCallback(null, Collections.singletonList(song)));
        TestSupport.waitFor("the not-liked icon", () -> image(R.id.iv_play_like) == R.mipmap.ic_playing_like);
    }

    @Test
    public void theMenuOpensItsScreens() {
        screen = Robolectric.buildActivity(ActivityPlaying.class).setup().get();
        int[] rows = {R.id.ll_menu_search, R.id.ll_menu_recent, R.id.ll_menu_radio, R.id.ll_menu_recommend,
                R.id.ll_menu_custom_recommend, R.id.ll_menu_like, R.id.ic_menu_setting};
        Class<?>[] screens = {ActivitySearch.class, ActivityHistory.class, ActivityRadio.class, ActivityTuijianAlbum.class,
                ActivityCustomAlbum.class, ActivityMyLike.class, ActivitySetting.class};
        for (int i = 0; i < rows.length; i++) {
            click(screen.findViewById(rows[i]));
            PlaySteps.started(screens[i]);
        }
    }
}
