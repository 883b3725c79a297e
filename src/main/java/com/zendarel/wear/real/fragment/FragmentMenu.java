/*
 * Builds the main menu page from a set of row layouts, most of which open one activity each when
 * tapped. initViews finds the rows, and loadData registers this fragment as the click handler on
 * every row. initAdapter passes three rows to BaseApplication.markInterClick, and initParams hides
 * the local and collect rows. The later steps use the fields set by initViews, so it has to run
 * first. onViewClick maps a row id to the static start helper of its activity and passes it the
 * host activity.
 */
package com.zendarel.wear.real.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.base.CommonFragment;
import com.zendarel.wear.real.activity.ActivityCustomAlbum;
import com.zendarel.wear.real.activity.ActivityHistory;
import com.zendarel.wear.real.activity.ActivityMyLike;
import com.zendarel.wear.real.activity.ActivityRadio;
import com.zendarel.wear.real.activity.ActivitySearch;
import com.zendarel.wear.real.activity.ActivitySetting;
import com.zendarel.wear.real.activity.ActivityTuijianAlbum;

public class FragmentMenu extends CommonFragment {
    public LinearLayout searchMenu;
    public LinearLayout localMenu;
    public LinearLayout recentMenu;
    public LinearLayout radioMenu;
    public LinearLayout recommendMenu;
    public LinearLayout myPlaylistsMenu;
    public LinearLayout likeMenu;
    public LinearLayout collectMenu;
    public LinearLayout settingMenu;

    @Override
    public void initViews() {
        searchMenu = findView(R.id.ll_menu_search);
        localMenu = findView(R.id.ll_menu_local);
        recentMenu = findView(R.id.ll_menu_recent);
        radioMenu = findView(R.id.ll_menu_radio);
        recommendMenu = findView(R.id.ll_menu_recommend);
        myPlaylistsMenu = findView(R.id.ll_menu_custom_recommend);
        likeMenu = findView(R.id.ll_menu_like);
        collectMenu = findView(R.id.ll_menu_collect);
        // The settings row is found by an ic_ id rather than an ll_ one, and onViewClick matches
        // on that same id.
        settingMenu = findView(R.id.ic_menu_setting);
    }

    @Override
    public void loadData() {
        searchMenu.setOnClickListener(this);
        localMenu.setOnClickListener(this);
        recentMenu.setOnClickListener(this);
        radioMenu.setOnClickListener(this);
        recommendMenu.setOnClickListener(this);
        myPlaylistsMenu.setOnClickListener(this);
        likeMenu.setOnClickListener(this);
        collectMenu.setOnClickListener(this);
        settingMenu.setOnClickListener(this);
    }

    @Override
    public void initAdapter() {
        // Only the settings, search and recent rows are marked here.
        BaseApplication.markInterClick(settingMenu);
        BaseApplication.markInterClick(searchMenu);
        BaseApplication.markInterClick(recentMenu);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initParams() {
        // These two rows still get the listener in loadData, but onViewClick has no case for their
        // ids, so a tap would reach default and do nothing.
        localMenu.setVisibility(View.GONE);
        collectMenu.setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        // Ids are matched against the layout ids found in initViews, and each match starts one
        // activity. For example, ll_menu_custom_recommend opens ActivityCustomAlbum and
        // ll_menu_recommend opens ActivityTuijianAlbum.
        switch (v.getId()) {
            case R.id.ll_menu_search:
                ActivitySearch.start(getActivity());
                break;
            case R.id.ll_menu_radio:
                ActivityRadio.start(getActivity());
                break;
            case R.id.ll_menu_recommend:
                ActivityTuijianAlbum.start(getActivity());
                break;
            case R.id.ll_menu_custom_recommend:
                ActivityCustomAlbum.start(getActivity());
                break;
            case R.id.ll_menu_recent:
                ActivityHistory.start(getActivity());
                break;
            case R.id.ll_menu_like:
                ActivityMyLike.start(getActivity());
                break;
            case R.id.ic_menu_setting:
                ActivitySetting.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }
}
