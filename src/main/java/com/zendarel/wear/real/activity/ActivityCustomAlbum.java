/*
 * Lists the user's own song sheets page by page, ten per request, in a recycler view wrapped by a
 * load-more footer. loadPage is the single entry for the first load, a reload and each load-more
 * request. It sets the shared refreshing flag, loading flag and page number that playlistCallback
 * then reads. The callback clears the list on a refresh, appends filtered items, rebinds through
 * initState, and advances the page only when the list holds items. loadData and initState use
 * loadMoreWrapper, which initAdapter creates, so initAdapter must have run before them.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.CustomSheetCallback;
import com.zendarel.wear.base.view.LoaddingLayout;
import com.zendarel.wear.real.adapter.AdapterCustomAlbum;
import com.rich.czlylibary.bean.MusicListItem;
import com.rich.czlylibary.bean.QnxCutstomSheetResult;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActivityCustomAlbum extends CommonActivity {

    public HeyBackTitleBar titleBar;
    public LoaddingLayout loadingLayout;
    public WearableRecyclerView recyclerView;
    public TextView loadMoreText;
    public AdapterCustomAlbum adapter;
    public LoadMoreWrapper loadMoreWrapper;
    public List<MusicListItem> albumItems = new ArrayList<>();
    /**
     * Next page to request, counted from 1; reset to 1 on a refresh and incremented after a
     * response that leaves the list non-empty.
     */
    public int page = 1;
    /**
     * hasMore turns false after an empty page, refreshing tells the callback whether to clear the
     * list, and loading blocks a second request while one is in flight.
     */
    public boolean hasMore = true, refreshing = true, loading;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityCustomAlbum.class);
        context.startActivity(intent);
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
                loadPage(false);
            }
        });
    }

    @Override
    public void initAdapter() {
        // The layout manager is set only while no adapter is attached, and the adapter and footer
        // wrapper are built once and reused on later calls.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        if (adapter == null) {
            adapter = new AdapterCustomAlbum(this, albumItems);
            loadMoreWrapper = new LoadMoreWrapper<MusicListItem>(adapter);
            View view = LayoutInflater.from(this).inflate(R.layout.item_loading_footer, recyclerView, false);
            loadMoreText = view.findViewById(R.id.tv_load_more);
            loadMoreWrapper.setLoadMoreView(view);
            adapter.setOuterAdapter(loadMoreWrapper);
        }
    }

    @Override
    public void bindEvents() {
        loadPage(true);
    }

    @Override
    public void initState() {
        // Adapter and title are bound only the first time; every later call just tells the wrapper
        // that the data changed.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(loadMoreWrapper);
            String titleStr = "我的歌单";
            titleBar.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
            titleBar.setTitle(titleStr);
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(View v) {

    }

    public void showFooterText(boolean last) {
        if (loadMoreText != null) {
            loadMoreText.setText(last ? Utils.getApp().getResources().getString(R.string.arrive_end) : Utils.getApp().getResources().getString(R.string.loadding));
        }
    }

    public ResultCallback<QnxCutstomSheetResult> playlistCallback = new ResultCallback<QnxCutstomSheetResult>() {

        @Override
        public void onStart() {
            // On a refresh the loading view appears only when nothing is shown yet, and old items
            // are dropped so the response replaces them.
            if (refreshing) {
                if (ObjectUtils.isEmpty(albumItems)) {
                    showLoading();
                }
                albumItems.clear();
            } else {
                if (hasMore) {
                    showFooterText(false);
                }
            }
        }

        @Override
        public void onSuccess(QnxCutstomSheetResult result) {
            try {
                List<MusicListItem> list = result.getList();
                // An empty page ends paging. A null list also counts as empty, but then throws in
                // the loop below; the catch swallows it, so initState is skipped.
                hasMore = !ObjectUtils.isEmpty(list);
                MusicListItem musicListItem = null;
                for (int i = 0; i < list.size(); i++) {
                    musicListItem = list.get(i);
                    // Skips null or untitled sheets and the sheet whose trimmed title equals the
                    // fixed string in this condition.
                    if (musicListItem != null && !TextUtils.isEmpty(musicListItem.getTitle())
                            && !musicListItem.getTitle().trim().equals("我喜欢的音乐")) {
                        albumItems.add(musicListItem);
                    }
                }
                initState();
            } catch (Exception e) {
            }
            // Example: page 1 returning 10 kept sheets shows them and sets page to 2. If every
            // sheet was filtered out, no-data shows and page stays put.
            if (ObjectUtils.isEmpty(albumItems)) {
                showNoData();
            } else {
                showSuccess();
                page++;
            }
        }

        @Override
        public void onFailed(String errorCode, String errorInfo) {
            // A failure keeps items already on screen and shows the failure view only when the
            // list is empty.
            if (ObjectUtils.isEmpty(albumItems)) {
                showFailure();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFinish() {
            // Cleared here rather than in onSuccess, so the flag resets after failures too.
            loading = false;
        }
    };

    public void loadPage(boolean refreshing) {
        if (loading) {
            return;
        }
        this.refreshing = refreshing;
        // Once a page comes back empty, further load-more calls only show the end-of-list footer;
        // a refresh still asks for page 1.
        if (!hasMore && !refreshing) {
            showFooterText(true);
            return;
        }
        // A load-more with nothing loaded shows no-data instead of sending a request.
        if (albumItems.size() == 0 && !refreshing) {
            showNoData();
            return;
        }
        if (refreshing) {
            page = 1;
        }
        loading = true;
        // page starts at 1 and in this class is only reset to 1 or incremented, so the zero guard
        // passes it through unchanged; the page size is fixed at "10".
        HttpClientManager.getQnxCustomSheet((page == 0 ? page + 1 : page) + "", "10", new CustomSheetCallback(playlistCallback));
    }

    /**
     * A failure reuses the no-data view.
     */
    public void showFailure() {
        showNoData();
    }
}
