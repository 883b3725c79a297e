package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.CustomSheetMusicCallback;
import com.zendarel.wear.base.view.LoaddingLayout;
import com.zendarel.wear.real.adapter.AdapterMusic;
import com.zendarel.wear.real.adapter.AdapterMusicWithSinger;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.QnxCustomSheetMusicResult;
import com.rich.czlylibary.bean.SongItem;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActivityCustomAlbumDetails extends CommonActivity {

    public HeyBackTitleBar titleBar;
    public LoaddingLayout loadingLayout;
    public WearableRecyclerView recyclerView;
    public TextView loadMoreText;
    public AdapterMusic adapter;
    public LoadMoreWrapper loadMoreWrapper;
    public String id, title;
    public boolean isRefreshing, isLoading, hasMore = true;

    public List<MusicInfo> musicList = new ArrayList<>();

    /**
     * The page opens only when both title and id are non-empty; otherwise this call does nothing.
     */
    public static void start(Activity context, String title, String id) {
        Intent intent = new Intent(context, ActivityCustomAlbumDetails.class);
        if (!ObjectUtils.isEmpty(title) && !ObjectUtils.isEmpty(id)) {
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        loadingLayout = findViewById(R.id.load_layout);
        recyclerView = findViewById(R.id.rcv_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    public LoaddingLayout getLoadingLayout() {
        return loadingLayout;
    }

    /**
     * Next page to request, counted from 1; reset on refresh and advanced after each details
     * response or empty page.
     */
    public int page = 1;

    @Override
    public void loadData() {
        loadingLayout.setOnReloadListener(new LoaddingLayout.OnReloadListener() {
            @Override
            public void onReload(LoaddingLayout.LoadState state) {
                bindEvents();
            }
        });

        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefreshing = false;
                loadPage(false);
            }
        });
    }

    @Override
    public void initAdapter() {
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        if (adapter == null) {
            adapter = new AdapterMusicWithSinger(this, musicList);
            loadMoreWrapper = new LoadMoreWrapper<MusicInfo>(adapter);
            View view = LayoutInflater.from(this).inflate(R.layout.item_loading_footer, recyclerView, false);
            loadMoreText = view.findViewById(R.id.tv_load_more);
            loadMoreWrapper.setLoadMoreView(view);
            adapter.setOuterAdapter(loadMoreWrapper);
        }
        // title and id are read here, so initAdapter must run before bindEvents sends the first
        // request and before initState shows the title.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
    }

    @Override
    public void bindEvents() {
        isRefreshing = true;
        loadPage(true);
    }

    @Override
    public void initState() {
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(loadMoreWrapper);
            titleBar.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleBar.setTitle(title + "");
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.unregisterPlayListener();
    }

    public void loadPage(boolean refreshing) {
        if (isLoading) {
            return;
        }
        // Unlike the sheet list, the empty-list check comes before the hasMore check, so a
        // load-more with nothing loaded shows no-data even after paging ended.
        if (musicList.size() == 0 && !refreshing) {
            showNoData();
            return;
        }
        if (!hasMore && !refreshing) {
            showFooterText(true);
            return;
        }
        if (refreshing) {
            page = 1;
        }
        isRefreshing = refreshing;
        isLoading = true;

        // Without an id only a log line is written and no callback runs, so isLoading stays set
        // and later loadPage calls return at the first check.
        if (songCallback != null && !ObjectUtils.isEmpty(id)) {
            HttpClientManager.getQnxCustomSheetMusic(id, page + "", "10", new CustomSheetMusicCallback(songCallback));
        } else {
            LogUtils.eTag("getQnxCustomSheetMusic", "param is null");
        }

    }

    public void showFailure() {
        showNoData();
    }

    public ResultCallback<QnxCustomSheetMusicResult> songCallback = new ResultCallback<QnxCustomSheetMusicResult>() {
        @Override
        public void onStart() {
            // On a refresh the loading view appears only when the list is empty, then old songs
            // are dropped before new ones arrive.
            if (isRefreshing) {
                if (ObjectUtils.isEmpty(musicList)) {
                    showLoading();
                }
                musicList.clear();
            } else {
                if (hasMore) {
                    showFooterText(false);
                }
            }
        }

        @Override
        public void onSuccess(QnxCustomSheetMusicResult result) {
            try {
                List<SongItem> list = result.getList();
                // A null list becomes empty, so the loop and the empty-page branch below run
                // without throwing.
                if (ObjectUtils.isEmpty(list)) {
                    list = new ArrayList<>();
                }
                ArrayList<String> copyrightIds = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    try {
                        // Each item is guarded on its own, so one entry that throws does not drop
                        // the ids of the others.
                        copyrightIds.add(list.get(i).getCopyrightId());
                    } catch (Exception e) {
                    }
                }
                // Any non-empty page keeps paging on, and an empty page stops it.
                hasMore = !ObjectUtils.isEmpty(list) && list.size() != 0;
                if (!ObjectUtils.isEmpty(list)) {
                    // the loading flag is cleared once the song details arrive
                    loadMusicInfo(copyrightIds);
                } else {
                    // An empty page finishes here without a details request. page still advances,
                    // and no-data shows only when nothing was loaded before.
                    isLoading = false;
                    initState();
                    page++;
                    if (ObjectUtils.isEmpty(musicList)) {
                        showNoData();
                    } else {
                        showSuccess();
                    }
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onFailed(String errorCode, String errorInfo) {
            // Cleared here because onFinish of this callback leaves the flag alone.
            isLoading = false;
            if (ObjectUtils.isEmpty(musicList)) {
                showFailure();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFinish() {

        }
    };

    public final void loadMusicInfo(ArrayList<String> list) {
        HttpProxy.batchFindMusicInfo(list, musicInfoCallback);
    }

    public ResultCallback<BatchMusicinfoResult> musicInfoCallback = new ResultCallback<BatchMusicinfoResult>() {
        @Override
        public void onStart() {
            // On a refresh songCallback's onStart has already cleared the list, so this second
            // clear finds it empty.
            if (isRefreshing) {
                if (ObjectUtils.isEmpty(musicList)) {
                    showLoading();
                }
                musicList.clear();
            } else {
                if (hasMore) {
                    showFooterText(false);
                }
            }
        }

        @Override
        public void onSuccess(BatchMusicinfoResult result) {
            List<MusicInfo> list = result.getMusicInfos();
            MusicInfo musicInfo = null;
            // Only entries with both a name and an id are kept; for example, 10 ids returning 8
            // complete entries add 8 rows.
            for (int i = 0; i < list.size(); i++) {
                musicInfo = list.get(i);
                if (musicInfo != null && !ObjectUtils.isEmpty(musicInfo.getMusicName()) && !ObjectUtils.isEmpty(musicInfo.getMusicId())) {
                    musicList.add(musicInfo);
                }
            }
            initState();
            if (ObjectUtils.isEmpty(musicList)) {
                showNoData();
            } else {
                showSuccess();
            }
            // page advances after every details response, even one that adds no rows.
            page++;
        }

        @Override
        public void onFailed(String errorCode, String errorInfo) {
            // A details failure leaves page unchanged, so the next load-more asks for the same
            // page again.
            if (ObjectUtils.isEmpty(musicList)) {
                showFailure();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFinish() {
            isLoading = false;
        }
    };

    /**
     * Sets the footer to the end-of-list text when last is true, and to the loading text
     * otherwise.
     */
    public void showFooterText(boolean last) {
        if (loadMoreText != null) {
            loadMoreText.setText(last ? Utils.getApp().getResources().getString(R.string.arrive_end) : Utils.getApp().getResources().getString(R.string.loadding));
        }
    }
}
