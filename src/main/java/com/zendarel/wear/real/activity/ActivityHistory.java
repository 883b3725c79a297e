/*
 * Fills the recently played list from the local database, newest first, unwrapping each stored row
 * into the list the base class displays. load returns at once when the list already has items, so
 * the query runs only while the list is empty. After reading, it detaches the loaded entities,
 * clears the session's identity scope and passes the row count to a shared cache's trimTo. An
 * empty result, including one left by a failed query, shows the no-data view.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.zendarel.wear.base.Constants;
import com.zendarel.wear.base.proxy.SqlProxy;
import com.zendarel.wear.bean.MusicInfoWrapper;
import com.zendarel.wear.db.MusicInfoWrapperDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ActivityHistory extends MusicListActivity {

    @Override
    public void initListeners() {

    }

    @Override
    public CharSequence getSheetTitle() {
        return "最近在听";
    }

    @Override
    public void load(boolean reload) {
        if (!ObjectUtils.isEmpty(musicList)) {
            return;
        }
        List list = new ArrayList<>();
        try {
            // The database is opened on demand when no session exists yet.
            if (SqlProxy.daoSession == null) {
                SqlProxy.initDatabase(Utils.getApp());
            }
            AbstractDao dao = SqlProxy.daoSession.getMusicInfoWrapperDao();
            // Rows are ordered by last play time, newest first.
            List<MusicInfoWrapper> wrapperList = dao.queryBuilder().distinct().orderDesc(MusicInfoWrapperDao.Properties.Lastplaytime).build().list();
            if (!ObjectUtils.isEmpty(wrapperList)) {
                for (MusicInfoWrapper item : wrapperList) {
                    list.add(MusicInfoWrapper.unwrap(item));
                }
            }
            dao.detachAll();
            SqlProxy.daoSession.clearIdentityScope();
            // Called with the number of rows read, e.g. 12 rows gives trimTo(12); it is skipped
            // when the query throws.
            Constants.Cache.getInstance().trimTo(list.size());
        } catch (Exception e) {
            LogUtils.eTag("queryHistory", e.getMessage());
        }
        // When the query throws, list is still empty here, so the page falls through to the
        // no-data view.
        musicList.clear();
        musicList.addAll(list);
        if (ObjectUtils.isEmpty(musicList)) {
            showNoData();
        } else {
            showLoadState(true);
            showSuccess();
            initState();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityHistory.class);
        activity.startActivity(intent);
    }

}
