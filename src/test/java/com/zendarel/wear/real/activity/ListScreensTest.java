/*
 * Opens each list screen from the now-playing menu and checks what it loads from the catalogue
 * server: search with paging, recommended and user playlists, radio, recently played and liked
 * songs. setUp starts fresh and builds one now-playing screen whose menu every test taps. Later
 * screens are built from their start intents through PlaySteps.open. answer() wraps the SDK's
 * OkHttpClient with an interceptor that replaces chosen responses with scripted ones and counts
 * the calls it sees.
 */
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.http.HttpManager;
import com.rich.czlylibary.manager.CzlyInit;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.czlylibary.utils.TextCipher;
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

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Jobs 9-14: each list opened as the menu opens it, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /** Now playing, whose second page is the menu. */
    private ActivityController<ActivityPlaying> nowPlaying;
    /**
     * The same activity as nowPlaying.get(); the menu entries live on its pager's pages.
     */
    private ActivityPlaying menu;

    @Before
    public void setUp() {
        PlaySteps.freshStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The controller is kept so a new intent can be delivered to this same screen later.
        nowPlaying = Robolectric.buildActivity(ActivityPlaying.class).setup();
        menu = nowPlaying.get();
    }

    @Test
    public void searchListsTheSongsOfAKeywordAndRefusesAnEmptyOne() {
        click(menu.findViewById(R.id.ll_menu_search));
        ActivitySearch search = open(ActivitySearch.class);
        // Input of spaces only is refused with the empty-value toast, and no screen is started.
        search.searchInput.setText("  ");
        click(search.searchButton);
        assertEquals(search.getString(R.string.empty_value), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.heytap.wearable.R.id.hey_tv_toast)).getText().toString());
        // peek leaves the start queue intact for the open() below.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        search.searchInput.setText("林夏");
        click(search.searchButton);
        ActivitySearchResult result = open(ActivitySearchResult.class);
        // The first page holds ten songs.
        TestSupport.waitFor("the first page", () -> result.musicList.size() == 10);
        TestSupport.waitFor("the second page", () -> {
            // Scrolling to the last adapter item, the load-more footer, asks for the next page.
            // This repeats on each poll until all eleven songs are in and loading is over.
            result.contentRecycler.scrollToPosition(result.loadMoreWrapper.getItemCount() - 1);
            return result.musicList.size() == 11 && !result.loading;
        });
        // total equals the list size only if every page has loaded.
        assertEquals(result.total, result.musicList.size());
        assertEquals(Arrays.asList("清晨的风", "夏夜", "秋叶", "冬雪", "花园", "春雨", "晚霞", "白鸽", "小巷", "纸飞机", "初雪"),
                names(result.musicList));
        assertEquals("搜索：林夏", result.titleBar.getTitleTextView().getText().toString());
    }

    @Test
    public void aSearchThatFailedRunsAgainWhenTheEmptyViewIsTapped() {
        // The songs of the first search can't be fetched, and the search asked again fails.
        AtomicInteger searches = answer("search", STAND_IN, null);
        // One null: the first song batch fails with a 500, so the first search ends on the empty
        // view.
        answer("song/batch", (String) null);
        click(menu.findViewById(R.id.ll_menu_search));
        ActivitySearch search = open(ActivitySearch.class);
        search.searchInput.setText("林夏");
        click(search.searchButton);
        ActivitySearchResult result = open(ActivitySearchResult.class);
        View empty = result.loadingLayout.noDataView;
        // A count of one shows the empty view came from the failed batch, not from a second
        // search.
        TestSupport.waitFor("nothing found", () -> searches.get() == 1 && empty.getVisibility() == View.VISIBLE);
        // The tap reruns the search, which gets the scripted 500.
        click(empty);
        TestSupport.waitFor("the failed search", () -> searches.get() == 2 && empty.getVisibility() == View.VISIBLE);
        // The third search and its batch are both past their scripted answers, so the songs load.
        click(empty);
        TestSupport.waitFor("the songs", () -> result.musicList.size() == 10);
    }

    @Test
    public void aRecommendedPlaylistOpensAndATappedSongPlaysOnTheOneNowPlayingScreen() throws PackageManager.NameNotFoundException {
        // The recommended-playlist entry is on the menu's second page.
        menu.viewPager.setCurrentItem(1);
        click(menu.findViewById(R.id.ll_menu_recommend));
        ActivityTuijianAlbum albums = open(ActivityTuijianAlbum.class);
        TestSupport.waitFor("the playlists", () -> albums.albumList.size() == 3);
        // row() waits until the holder is laid out; row 1 is the second playlist.
        row(albums.contentRecycler, 1).performClick();
        ActivityTuijianAlbumDetails details = open(ActivityTuijianAlbumDetails.class);
        TestSupport.waitFor("the songs", () -> details.musicList.size() == 6);
        // Row 2 is the third song, whose id, 1026, is checked below.
        row(details.contentRecycler, 2).performClick();
        Intent start = started(ActivityPlaying.class);
        // The host's part for the launch mode that the manifest declares: the running now-playing
        // screen takes the start, and the screens above it close.
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest declares singleTask, then does by hand what the system would:
        // it closes the screens above and delivers the intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(
                new ComponentName(app, ActivityPlaying.class), 0).launchMode);
        details.finish();
        albums.finish();
        nowPlaying.newIntent(start);
        // The new intent brings the pager back to its first page.
        assertEquals(0, menu.viewPager.getCurrentItem());
        PlaySteps.playing("1026");
    }

    @Test
    public void myPlaylistsLeaveOutTheHiddenOneAndOneOpens() {
        login();
        click(menu.findViewById(R.id.ll_menu_custom_recommend));
        ActivityCustomAlbum albums = open(ActivityCustomAlbum.class);
        // The hidden playlist is left out, leaving two.
        TestSupport.waitFor("my playlists", () -> albums.albumItems.size() == 2);
        assertEquals("晨跑", albums.albumItems.get(0).getTitle());
        assertEquals("睡前", albums.albumItems.get(1).getTitle());
        row(albums.recyclerView, 1).performClick();
        ActivityCustomAlbumDetails details = open(ActivityCustomAlbumDetails.class);
        TestSupport.waitFor("its songs", () -> details.musicList.size() == 4);
        assertEquals(Arrays.asList("晚安", "月光小夜曲", "Quiet Room", "Slow River"), names(details.musicList));
    }

    @Test
    public void myPlaylistsAndTheirSongsLoadWhenTheEmptyViewIsTappedAfterAnEmptyAnswer() {
        login();
        // At first the user has no playlists, and the one then made has no songs yet.
        String none = "{\"resCode\":\"000000\",\"resMsg\":\"success\",\"list\":[]}";
        answer("user/sheets", none);
        answer("user/sheet/songs", none);
        click(menu.findViewById(R.id.ll_menu_custom_recommend));
        ActivityCustomAlbum albums = open(ActivityCustomAlbum.class);
        // The empty view shows because the list is empty, not because a request failed.
        TestSupport.waitFor("no playlists", () -> albums.loadingLayout.noDataView.getVisibility() == View.VISIBLE);
        click(albums.loadingLayout.noDataView);
        TestSupport.waitFor("my playlists", () -> albums.albumItems.size() == 2);
        row(albums.recyclerView, 1).performClick();
        ActivityCustomAlbumDetails details = open(ActivityCustomAlbumDetails.class);
        // The songs call got the same empty answer, so this screen also starts on its empty view.
        TestSupport.waitFor("no songs", () -> details.loadingLayout.noDataView.getVisibility() == View.VISIBLE);
        click(details.loadingLayout.noDataView);
        TestSupport.waitFor("its songs", () -> details.musicList.size() == 4);
    }

    @Test
    public void radioPlaysItsListAndOpensNowPlaying() {
        click(menu.findViewById(R.id.ll_menu_radio));
        ActivityRadio radio = open(ActivityRadio.class);
        // The radio starts now playing with its queue and then finishes itself.
        started(ActivityPlaying.class);
        assertTrue(radio.isFinishing());
        List<String> ids = new ArrayList<>();
        for (MusicInfo music : PlayerProxy.getPlayingMusics()) {
            ids.add(music.getMusicId());
        }
        // The queue order the server gives for the radio.
        assertEquals(Arrays.asList("1004", "1007", "1011", "1016", "1020", "1024", "1026", "1028", "1029", "1030", "1009", "1012"), ids);
        TestSupport.waitFor("the first song playing", () -> PlayerProxy.isPlaying());
    }

    @Test
    public void aRadioWhoseSongsCannotBeFetchedClosesWithoutAskingAgain() {
        // The server fails every request for the radio's songs.
        AtomicInteger batches = answer("song/batch", new String[20]);
        click(menu.findViewById(R.id.ll_menu_radio));
        ActivityRadio radio = open(ActivityRadio.class);
        TestSupport.waitFor("the radio closing", () -> batches.get() > 0 && radio.isFinishing());
        // A real second of waiting, during which waitFor keeps advancing the looper, so any retry
        // timer would fire.
        long second = System.currentTimeMillis() + 1000;
        TestSupport.waitFor("a second", () -> System.currentTimeMillis() > second);
        // Exactly one batch call means the radio gave up without asking again.
        assertEquals(1, batches.get());
    }

    @Test
    public void recentlyPlayedListsEachSongOnceNewestFirst() {
        PlaySteps.play("1001", "1005");
        // The local playing() reads BaseApplication.currentMusic, which the app updates on a song
        // change.
        TestSupport.waitFor("the first song", () -> playing("1001"));
        // Lets main-thread work queued by the change run before the next skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PlayerProxy.playNext(true);
        TestSupport.waitFor("the second song", () -> playing("1005"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PlayerProxy.playPrevious(true);
        TestSupport.waitFor("the first song again", () -> playing("1001"));
        click(menu.findViewById(R.id.ll_menu_recent));
        ActivityHistory history = open(ActivityHistory.class);
        // 1001, 1005, 1001 were played: each appears once, newest first.
        assertEquals(Arrays.asList("清晨的风", "城市灯火"), names(history.musicList));
        // The stored entry for 1001 has VIP "0".
        assertEquals("0", history.musicList.get(0).getVIP());
    }

    @Test
    public void likedSongsPageToTheEnd() {
        login();
        List<String> liked = new ArrayList<>();
        // Twenty-five ids, 1001 to 1025.
        for (int id = 1001; id <= 1025; id++) {
            liked.add(String.valueOf(id));
        }
        boolean[] done = new boolean[1];
        // Likes are added through the SDK before the screen opens. The wait ends on onFinish,
        // after success or failure alike.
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
            // Scrolls to the footer on each poll until all 25 songs are in and no page is loading.
            like.contentRecycler.scrollToPosition(like.loadMoreWrapper.getItemCount() - 1);
            return like.musicList.size() == 25 && !like.loading;
        });
        // The 25th song is 1025, so the order of liking is kept across pages.
        assertEquals(liked.get(24), like.musicList.get(24).getMusicId());
        // After the last page, the footer shows the arrive_end text.
        assertEquals(like.getString(R.string.arrive_end), like.loadMoreText.getText().toString());
    }

    /** In answer's list: the stand-in's own answer. */
    private static final String STAND_IN = "stand-in";

    /**
     * The catalogue's answers to the next calls of call, in turn: a JSON answer, null for a server
     * error, or STAND_IN; after them the stand-in answers. Gives the count of those calls.
     */
    private static AtomicInteger answer(String call, String... answers) {
        // Counts only requests whose path matches call.
        AtomicInteger calls = new AtomicInteger();
        OkHttpClient client = HttpManager.getInstance().getOkHttpClient();
        // Replaces the SDK's client, so only requests made after this call pass through the
        // interceptor; other paths go on unchanged.
        HttpManager.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            // The path must match exactly: "search" matches "/search" and nothing below it.
            if (!request.url().encodedPath().equals("/" + call)) {
                return chain.proceed(request);
            }
            // Calls count from 0. Once past the array, the server answers.
            int n = calls.getAndIncrement();
            String json = n < answers.length ? answers[n] : STAND_IN;
            if (STAND_IN.equals(json)) {
                return chain.proceed(request);
            }
            Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("");
            if (json == null) {
                // A 500 with an empty body, which the SDK treats as a failed request.
                return response.code(500).body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
            }
            try {
                // Encrypted with a TextCipher keyed by the SDK's ch code, so the SDK decrypts it
                // like a server answer. An encryption error becomes an IOException, which the SDK
                // sees as a failed call.
                return response.code(200).body(ResponseBody.create(MediaType.get("text/plain"),
                        new TextCipher(CzlyInit.getInstance().getChCode()).encrypt(json))).build();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }).build());
        return calls;
    }

    private static android.view.View row(RecyclerView list, int position) {
        // Waits until the row at this adapter position is laid out.
        TestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean playing(String id) {
        // Reads BaseApplication.currentMusic rather than the player, so it holds as soon as the
        // app records the change.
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
