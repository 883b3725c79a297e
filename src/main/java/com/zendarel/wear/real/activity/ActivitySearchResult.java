/*
 * Shows a keyword's search results as a paged song list that is filled in two network steps. load
 * asks for a page of 10 songs. searchCallback turns the returned songs into ids and passes them to
 * fetchMusicInfo, and batchCallback then appends the songs it looks up to musicList and advances
 * page. The loading flag covers both steps: load sets it, and searchCallback.onFinish clears it
 * when no lookup was started, otherwise batchCallback.onFinish does. startSearch trims and checks
 * the keyword before it opens this screen with the keyword under "key".
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.heytap.wearable.support.widget.HeyToast;
import com.zendarel.wear.R;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.SearchMusicCallback;
import com.zendarel.wear.real.util.ToastUtils;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.SearchRangeNewReq;
import com.rich.czlylibary.bean.SearchSongsForVoiceBox;
import com.rich.czlylibary.bean.SingerForVoiceBox;
import com.rich.czlylibary.bean.SongNewVoiceBox;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class ActivitySearchResult extends MusicListActivity {

    /**
     * Replaced in initParams by the "key" extra, which startSearch has already trimmed and
     * checked.
     */
    public String keyword = "";
    /**
     * Page number sent with each request, starting at 1. A refresh resets it to 1, and only a
     * successful batch lookup advances it.
     */
    public int page = 1;
    /**
     * Song count reported with the last non-empty page, less one for each song that could not be
     * converted. It is 0 until the first result, and an empty page leaves it unchanged.
     */
    public int total = 0;

    /**
     * Cleared when batchCallback sees the list reach total, when load passes the page bound, or
     * when a load ends with nothing listed.
     */
    public boolean hasMore = true;
    /**
     * Stops load from starting a request while one is still in flight.
     */
    public boolean loading;

    @Override
    public void initParams() {
        keyword = getIntent().getStringExtra("key");
    }

    public ResultCallback<SearchSongsForVoiceBox> searchCallback = new ResultCallback<SearchSongsForVoiceBox>() {

        // Set once a page has gone on to the batch lookup, so onFinish leaves loading for
        // batchCallback to release; cleared as each request starts.
        public boolean hasResult = false;

        @Override
        public void onStart() {
            hasResult = false;
            // A refresh clears the old rows before results arrive, and shows the full loading view
            // only if nothing was listed. A later page shows only the footer loading state, and
            // only while more is expected.
            if (isRefresh) {
                if (ObjectUtils.isEmpty(musicList)) {
                    showLoading();
                }
                musicList.clear();
            } else {
                if (hasMore) {
                    showLoadState(false);
                }
            }
        }

        @Override
        public void onSuccess(SearchSongsForVoiceBox response) {
            try {
                // A null anywhere in this chain throws into the outer catch. That shows no-data
                // and stops paging when nothing is listed, or keeps the current rows otherwise.
                List<SongNewVoiceBox> songs = response.getSearchVoiceBox().getData().getResult();
                if (songs != null && songs.size() > 0) {
                    total = response.getSearchVoiceBox().getData().getFullSongTotal();
                    ArrayList<MusicInfo> musics = new ArrayList<>();
                    for (int i = 0; i < songs.size(); i++) {
                        try {
                            SongNewVoiceBox voice = songs.get(i);
                            MusicInfo music = new MusicInfo();
                            music.setMusicId(voice.getFullSongs()[0].getCopyrightId());
                            music.setMusicName(voice.getName() + "");
                            music.setIsCollection("0");
                            music.setLocal(false);
                            music.setLocalPath("");
                            music.setLength("--:--");
                            String[] albumNames = new String[voice.getAlbums().length];
                            for (int j = 0; j < albumNames.length; j++) {
                                albumNames[j] = voice.getAlbums()[j].getName();
                            }
                            // A list whose first album name is empty counts as having no albums: a
                            // single album named "" gives an empty array.
                            if (albumNames.length > 0 &&
                                    TextUtils.isEmpty(albumNames[0])) {
                                albumNames = new String[0];
                            }
                            music.setAlbumNames(albumNames);
                            SingerForVoiceBox[] singers = voice.getSingers();
                            String singerName = "";
                            // Each pass overwrites singerName, so the last singer's name is kept,
                            // or "" when there are no singers.
                            for (SingerForVoiceBox singer : singers) {
                                singerName = singer.getName();
                            }
                            music.setSingerName(singerName);
                            musics.add(music);
                        } catch (Exception ignored) {
                            // A song that cannot be converted is dropped, and the total shrinks by
                            // one so load compares it against what can actually be listed.
                            total -= 1;
                        }
                    }
                    // Only these ids go on. musicList later receives the objects returned by the
                    // batch lookup, not the ones built above.
                    ArrayList<String> ids = new ArrayList<>();
                    for (int i = 0; i < musics.size(); i++) {
                        ids.add(musics.get(i).getMusicId());
                    }
                    hasResult = true;
                    fetchMusicInfo(ids);
                } else {
                    // An empty page shows no-data only on a refresh. On a later page the rows stay
                    // as they are, and onFinish clears loading.
                    if (isRefresh) {
                        showNoData();
                    }
                }
            } catch (Exception ignored) {
                if (ObjectUtils.isEmpty(musicList)) {
                    showNoData();
                    hasMore = false;
                } else {
                    showSuccess();
                }
            }

        }

        @Override
        public void onFailed(String code, String msg) {
            // The error view appears only when nothing is listed; otherwise the rows already
            // loaded stay on screen.
            if (ObjectUtils.isEmpty(musicList)) {
                showLoadFailed();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFinish() {
            if (!hasResult) {
                loading = false;
            }
        }
    };

    @Override
    public CharSequence getSheetTitle() {
        return "搜索：" + keyword;
    }

    @Override
    public void load(boolean isRefresh) {
        if (loading) return;

        // A refresh always loads. Otherwise loads only while fewer songs are held than the total,
        // or the list is empty, and while the page stays within total / 10 + 1. For example, a
        // total of 25 allows pages 1 to 3.
        if (isRefresh || (total > musicList.size() || ObjectUtils.isEmpty(musicList)) && page <= (total / 10 + 1)) {
            // Within those bounds, a load that is not a refresh also needs an empty list or
            // hasMore to be set.
            if (musicList.size() == 0 || hasMore || isRefresh) {

                if (isRefresh) {
                    page = 1;
                }

                loading = true;
                // This is the same check as in startSearch: a path character, a tab or a Unicode
                // symbol (category So) shows a toast instead of searching.
                if (keyword.matches(".*[/\\\\:*?\"<>|\t].*") || keyword.matches(".*\\p{So}.*")) {
                    ToastUtils.show(Utils.getApp().getResources().getString(R.string.wrongful_value));
                } else if (page >= 0) {
                    SearchRangeNewReq req = new SearchRangeNewReq();
                    ArrayList<String> songName = new ArrayList<>();
                    ArrayList<String> singerName = new ArrayList<>();
                    ArrayList<String> albumName = new ArrayList<>();
                    req.setSongName(songName);
                    req.setSingerName(singerName);
                    req.setAlbumName(albumName);
                    // Asks for the current page with 10 songs per page, which matches the total /
                    // 10 + 1 page bound above. The result reaches searchCallback through
                    // SearchMusicCallback.
                    HttpClientManager.searchSongsForVoiceBox(keyword, page, 10, 2, 1,
                            0, 1, 1, "000000", 1, "00", 0, req, new SearchMusicCallback(searchCallback));
                }
            }
        } else {
            // Once the page bound or the total is reached, paging stops and the end-of-list state
            // is shown.
            hasMore = false;
            showLoadState(true);
        }
    }

    public final void fetchMusicInfo(ArrayList<String> ids) {

        HttpProxy.batchFindMusicInfo(ids, batchCallback);
    }

    public ResultCallback<BatchMusicinfoResult> batchCallback = new ResultCallback<BatchMusicinfoResult>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(BatchMusicinfoResult response) {
            // Null entries are skipped, so only songs that were found are counted and added.
            List<MusicInfo> musicInfos = response.getMusicInfos();

            List<MusicInfo> result = new ArrayList<>();
            for (MusicInfo music : musicInfos) {
                if (music == null) {
                    continue;
                }
                result.add(music);
            }

            // Computed before the append. For example, with 10 held, 10 new and a total of 25, 20
            // < 25 keeps hasMore set; a last page of 5 gives 25 < 25, so the end state is shown.
            hasMore = musicList.size() + result.size() < total;

            musicList.addAll(result);

            if (!hasMore) {
                showLoadState(true);
            }

            // The view is refreshed first, then page moves on so that the next load asks for the
            // following page.
            initState();
            page++;
        }

        @Override
        public void onFailed(String code, String error) {

        }

        @Override
        public void onFinish() {
            // Ends the two-step load. An empty list shows the failed view and stops paging;
            // otherwise the content is shown.
            loading = false;
            if (ObjectUtils.isEmpty(musicList)) {
                showLoadFailed();
                hasMore = false;
            } else {
                showSuccess();
            }
        }
    };

    /**
     * Trims the key. An empty key or one with disallowed characters only shows a toast; any other
     * key opens the results screen.
     */
    public static void startSearch(Activity activity, String key) {
        key = key.trim();
        if (TextUtils.isEmpty(key)) {
            HeyToast.showToast(activity, activity.getResources().getString(R.string.empty_value), Toast.LENGTH_SHORT);
        } else if (key.matches(".*[/\\\\:*?\"<>|\t].*") || key.matches(".*\\p{So}.*")) {
            ToastUtils.show(Utils.getApp().getResources().getString(R.string.wrongful_value));
        } else {
            Intent intent = new Intent(activity, ActivitySearchResult.class);
            intent.putExtra("key", key);
            activity.startActivity(intent);
        }
    }
}
