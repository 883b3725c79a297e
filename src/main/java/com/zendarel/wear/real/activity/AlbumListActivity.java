/*
 * Abstract base for screens that list music sheets in a wearable recycler with a load-more footer;
 * subclasses supply the title and load(reload). initAdapter builds an AdapterAlbum over albumList,
 * wraps it in a LoadMoreWrapper and inflates the footer. loadData attaches the reload and
 * load-more listeners to the wrapper, so it needs initAdapter to have run first. bindEvents starts
 * the first load(true), and initState attaches the adapter once and then redraws after albumList
 * changes.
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
import com.zendarel.wear.real.adapter.AdapterAlbum;
import com.rich.czlylibary.bean.MusicSheetInfo;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class AlbumListActivity extends CommonActivity {

    public HeyBackTitleBar titleBar;
    public LoaddingLayout loadingLayout;
    public WearableRecyclerView contentRecycler;
    public LoadMoreWrapper loadMoreWrapper;
    public AdapterAlbum adapter;
    public List<MusicSheetInfo> albumList = new ArrayList<>();
    public TextView loadMoreText;


    /**
     * An empty title hides the title bar in initState.
     */
    public abstract CharSequence getSheetTitle();

    /**
     * true asks for a fresh first load; false asks for the next page when the footer comes into
     * view.
     */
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
                // Retrying from the error view goes back through bindEvents, so it is a full
                // reload.
                bindEvents();
            }
        });
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(false);
            }
        });


    }

    @Override
    public void initAdapter() {

        // The layout manager is set only while no adapter is attached, so later calls keep the
        // existing one.
        if (contentRecycler.getAdapter() == null) {
            contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        }

        // The adapter, wrapper and footer are built once; the adapter is handed the wrapper it
        // sits in.
        if (adapter == null) {
            adapter = new AdapterAlbum(this, albumList);
            loadMoreWrapper = new LoadMoreWrapper(adapter);
            View view = LayoutInflater.from(this).inflate(R.layout.item_loading_footer, contentRecycler, false);
            loadMoreText = view.findViewById(R.id.tv_load_more);
            loadMoreWrapper.setLoadMoreView(view);
            adapter.setOuterAdapter(loadMoreWrapper);
        }
    }

    @Override
    public void bindEvents() {
        load(true);
    }

    @Override
    public void initState() {
        // The first call attaches the wrapper and sets the title; later calls only refresh.
        if (contentRecycler.getAdapter() == null) {
            contentRecycler.setAdapter(loadMoreWrapper);
            titleBar.setVisibility(TextUtils.isEmpty(getSheetTitle()) ? View.GONE : View.VISIBLE);
            titleBar.setTitle("" + getSheetTitle());
        }

        // The wrapper is notified rather than the inner adapter, so the footer row is counted too.
        loadMoreWrapper.notifyDataSetChanged();

    }

    public void showLoadState(boolean isFinish) {
        if (loadMoreText != null) {
            // The footer shows the end text when loading is finished and the loading text
            // otherwise. The null check covers calls made before initAdapter has inflated the
            // footer.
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
