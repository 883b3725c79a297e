package com.zendarel.wear.real.activity;

import static com.zendarel.wear.base.PlaySteps.click;
import static com.zendarel.wear.base.PlaySteps.login;
import static com.zendarel.wear.base.PlaySteps.open;
import static com.zendarel.wear.base.PlaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 9-14: each list opened as the menu opens it, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /** Now playing, whose second page is the menu. */
    private ActivityController<ActivityPlaying> nowPlaying;
    private ActivityPlaying menu;

    @Before
    public void setUp() {
        PlaySteps.freshStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        nowPlaying = Robolectric.buildActivity(ActivityPlaying.class).setup();
        menu = nowPlaying.get();
    }

    @Test
    public void searchListsTheSongsOfAKeywordAndRefusesAnEmptyOne() {
        click(menu.findViewById(R.id.ll_menu_search));
        ActivitySearch search = open(ActivitySearch.class);
        search.searchInput.setText("  ");
        click(search.searchButton);
        assertEquals(search.getString(R.string.empty_value), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.heytap.wearable.R.id.hey_tv_toast)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        search.searchInput.setText("林夏");
        click(search.searchButton);
        ActivitySearchResult result = open(ActivitySearchResult.class);
        TestSupport.waitFor("the first page", () -> result.musicList.size() == 10);
        TestSupport.waitFor("the second page", () -> {
            result.contentRecycler.scrollToPosition(result.loadMoreWrapper.getItemCount() - 1);
            return result.musicList.size() == 11 && !result.loading;
        });
        assertEquals(result.total, result.musicList.size());
        assertEquals(Arrays.asList("清晨的风", "夏夜", "秋叶", "冬雪", "花园", "春雨", "晚霞", "白鸽", "小巷", "纸飞机", "初雪"),
                names(result.musicList));
        assertEquals("搜索：林夏", result.titleBar.getTitleTextView().getText().toString());
    }

    @Test
    public void aRecommendedPlaylistOpensAndATappedSongPlaysOnTheOneNowPlayingScreen() throws PackageManager.NameNotFoundException {
        menu.viewPager.setCurrentItem(1);
        click(menu.findViewById(R.id.ll_menu_recommend));
        ActivityTuijianAlbum albums = open(ActivityTuijianAlbum.class);
        TestSupport.waitFor("the playlists", () -> albums.albumList.size() == 3);
        row(albums.contentRecycler, 1).performClick();
        ActivityTuijianAlbumDetails details = open(ActivityTuijianAlbumDetails.class);
        TestSupport.waitFor("the songs", () -> details.musicList.size() == 6);
        row(details.contentRecycler, 2).performClick();
        Intent start = started(ActivityPlaying.class);
        // The host's part for the launch mode that the manifest declares: the running now-playing
        // screen takes the start, and the screens above it close.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(
                new ComponentName(app, ActivityPlaying.class), 0).launchMode);
        details.finish();
        albums.finish();
        nowPlaying.newIntent(start);
        assertEquals(0, menu.viewPager.getCurrentItem());
        PlaySteps.playing("1026");
    }

    @Test
    public void myPlaylistsLeaveOutTheHiddenOneAndOneOpens() {
        login();
        click(menu.findViewById(R.id.ll_menu_custom_recommend));
        ActivityCustomAlbum albums = open(ActivityCustomAlbum.class);
        TestSupport.waitFor("my playlists", () -> albums.albumItems.size() == 2);
        assertEquals("晨跑", albums.albumItems.get(0).getTitle());
        assertEquals("睡前", albums.albumItems.get(1).getTitle());
        row(albums.recyclerView, 1).performClick();
        ActivityCustomAlbumDetails details = open(ActivityCustomAlbumDetails.class);
        TestSupport.waitFor("its songs", () -> details.musicList.size() == 4);
        assertEquals(Arrays.asList("晚安", "月光小夜曲", "Quiet Room", "Slow River"), names(details.musicList));
    }

    @Test
    public void radioPlaysItsListAndOpensNowPlaying() {
        click(menu.findViewById(R.id.ll_menu_radio));
        ActivityRadio radio = open(ActivityRadio.class);
        started(ActivityPlaying.class);
        assertTrue(radio.isFinishing());
        List<String> ids = new ArrayList<>();
        for (MusicInfo music : PlayerProxy.getPlayingMusics()) {
            ids.add(music.getMusicId());
        }
        assertEquals(Arrays.asList("1004", "1007", "1011", "1016", "1020", "1024", "1026", "1028", "1029", "1030", "1009", "1012"), ids);
        TestSupport.waitFor("the first song playing", () -> PlayerProxy.isPlaying2());
    }

    @Test
    public void recentlyPlayedListsEachSongOnceNewestFirst() {
        PlaySteps.play("1001", "1005");
        TestSupport.waitFor("the first song", () -> playing("1001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PlayerProxy.playNext(true);
        TestSupport.waitFor("the second song", () -> playing("1005"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PlayerProxy.playPrevious(true);
        TestSupport.waitFor("the first song again", () -> playing("1001"));
        click(menu.findViewById(R.id.ll_menu_recent));
        ActivityHistory history = open(ActivityHistory.class);
        assertEquals(Arrays.asList("清晨的风", "城市灯火"), names(history.musicList));
        assertEquals("0", history.musicList.get(0).getVIP());
    }

    @Test
    public void likedSongsPageToTheEnd() {
        login();
        List<String> liked = new ArrayList<>();
        for (int id = 1001; id <= 1025; id++) {
            liked.add(String.valueOf(id));
        }
        boolean[] done = new boolean[1];
        HttpClientManager.addMusicCollection(liked, "", new ResultCallback<Result>() {
            public void onStart() {
            }

            public void onSuccess(Result result) {
            }

            public void onFailed(String code, String msg) {
            }

            public void onFinish() {
                done[0] = true;
            }
        });
        TestSupport.waitFor("the likes", () -> done[0]);
        click(menu.findViewById(R.id.ll_menu_like));
        ActivityMyLike like = open(ActivityMyLike.class);
        TestSupport.waitFor("all liked songs", () -> {
            like.contentRecycler.scrollToPosition(like.loadMoreWrapper.getItemCount() - 1);
            return like.musicList.size() == 25 && !like.loading;
        });
        assertEquals(liked.get(24), like.musicList.get(24).getMusicId());
        assertEquals(like.getString(R.string.arrive_end), like.loadMoreText.getText().toString());
    }

    private static android.view.View row(RecyclerView list, int position) {
        TestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean playing(String id) {
        return BaseApplication.currentMusic != null && id.equals(BaseApplication.currentMusic.getMusicId());
    }

    private static List<String> names(List<MusicInfo> list) {
        List<String> names = new ArrayList<>();
        for (MusicInfo music : list) {
            names.add(music.getMusicName());
        }
        return names;
    }
}
