/*
 * Abstract base for screens that list songs, built like the album list: initAdapter wraps an
 * AdapterMusicWithSinger over musicList in a LoadMoreWrapper with a footer, loadData attaches the
 * reload and load-more listeners, and initState attaches the adapter once and then redraws. It
 * adds isRefresh, which is set before each load so that subclass callbacks know whether to clear
 * the list or append to it. On destroy the adapter's play listener is unregistered.
 */
package com.zendarel.wear.real.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.blankj.utilcode.util.Utils;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.view.LoaddingLayout;
import com.zendarel.wear.real.adapter.AdapterMusic;
import com.zendarel.wear.real.adapter.AdapterMusicWithSinger;
import com.rich.czlylibary.bean.MusicInfo;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class MusicListActivity extends CommonActivity {

    public HeyBackTitleBar titleBar;
    public LoaddingLayout loadingLayout;
    public WearableRecyclerView contentRecycler;
    public LoadMoreWrapper loadMoreWrapper;
    public AdapterMusic adapter;
    public List<MusicInfo> musicList = new ArrayList<>();
    public TextView loadMoreText;
    /**
     * true for loads started by bindEvents (first load and retry), false for footer loads;
     * subclasses read it in their callbacks.
     */
    public boolean isRefresh;

    public abstract CharSequence getSheetTitle();

    public abstract void load(boolean reload);

    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        loadingLayout = findViewById(R.id.load_layout);
        contentRecycler = findViewById(R.id.rcv_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    public LoaddingLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public void loadData() {
        loadingLayout.setOnReloadListener(new LoaddingLayout.OnReloadListener() {
            @Override
            public void onReload(LoaddingLayout.LoadState state) {
                // A retry sets isRefresh again through bindEvents, so the list is cleared and
                // reloaded from page one.
                bindEvents();
            }
        });
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before load so the request's callbacks see that this is an append.
                isRefresh = false;
                load(false);
            }
        });


    }

    @Override
    public void initAdapter() {

        // The layout manager is set only while no adapter is attached.
        if (contentRecycler.getAdapter() == null) {
            contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        }

        if (adapter == null) {
            // The concrete adapter shows the singer too; it is held through its AdapterMusic type.
            adapter = new AdapterMusicWithSinger(this, musicList);
            loadMoreWrapper = new LoadMoreWrapper(adapter);
            View view = LayoutInflater.from(this).inflate(R.layout.item_loading_footer, contentRecycler, false);
            loadMoreText = view.findViewById(R.id.tv_load_more);
            loadMoreWrapper.setLoadMoreView(view);
            adapter.setOuterAdapter(loadMoreWrapper);
        }
    }

    @Override
    public void bindEvents() {
        // Must be set before load(true) so that onStart clears the old songs.
        isRefresh = true;
        load(true);
    }

    @Override
    public void initState() {
        // The first call attaches the wrapper and sets the title; later calls only notify.
        if (contentRecycler.getAdapter() == null) {
            contentRecycler.setAdapter(loadMoreWrapper);
            titleBar.setVisibility(TextUtils.isEmpty(getSheetTitle()) ? View.GONE : View.VISIBLE);
            titleBar.setTitle("" + getSheetTitle());
        }

        // Notifying the wrapper keeps the footer row in step with musicList.
        loadMoreWrapper.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the adapter's play listener after the base teardown.
        adapter.unregisterPlayListener();
    }

    public void showLoadState(boolean isFinish) {
        if (loadMoreText != null) {
            // The footer shows the end text when loading is finished and the loading text
            // otherwise; the null check covers calls made before the footer exists.
            loadMoreText.setText(isFinish ? Utils.getApp().getResources().getString(R.string.arrive_end) : Utils.getApp().getResources().getString(R.string.loadding));
        }
    }

    public void showLoadFailed() {
        showNoData();
    }

    @Override
    public void onViewClick(View view) {

    }
}
