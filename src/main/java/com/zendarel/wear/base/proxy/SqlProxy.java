/*
 * Stores play history with greenDAO through one static daoSession, opened on demand on
 * "migu_music.db". insertHistory saves the current track's wrapper, caps the table, clears
 * greenDAO's caches and trims Constants.Cache to match the row count. updateCollect rewrites the
 * collection flag on rows whose music id matches.
 */
package com.zendarel.wear.base.proxy;

import android.app.Application;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.zendarel.wear.base.Constants;
import com.zendarel.wear.bean.MusicInfoWrapper;
import com.zendarel.wear.db.DaoMaster;
import com.zendarel.wear.db.DaoSession;
import com.zendarel.wear.db.MusicInfoWrapperDao;
import com.rich.czlylibary.bean.MusicInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SqlProxy {

    /**
     * Null until initDatabase succeeds. It stays null if opening the database throws.
     */
    public static DaoSession daoSession;


    public static void initDatabase(Application application) {
        try {
            // greenDAO's DevOpenHelper drops and recreates all tables on a schema upgrade, so
            // stored history is lost when the version changes.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "migu_music.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
            LogUtils.eTag("SqlProxy:path", db.getPath());
        } catch (Exception error) {
            LogUtils.eTag("SqlProxy:init", error.getMessage());
        }
    }

    public static void insertHistory() {
        try {
            if (daoSession == null) {
                initDatabase(Utils.getApp());
            }
            AbstractDao historyDao = daoSession.getMusicInfoWrapperDao();
            MusicInfoWrapper musicInfoWrapper = PlayerProxy.getCurrentMusicInfoWrapper();
            historyDao.insertOrReplace(musicInfoWrapper);

            // The count is taken after the insert, so it includes the new row.
            long longCount = historyDao.count();
            // Keep the history at 200 entries by removing the oldest row
            if (longCount > 200) {
                // Removes only the row with the smallest _id, and only while the table holds more
                // than 200 rows. A count of 201 leaves 200, while a count of 205 leaves 204.
                String sql = "DELETE FROM " + historyDao.getTablename() + " WHERE  ( SELECT count( _id ) FROM " + historyDao.getTablename() + " ) > 200 AND _id IN ( SELECT _id  FROM " + historyDao.getTablename() + " ORDER BY _id ASC  LIMIT 1  )";
                historyDao.getDatabase().execSQL(sql);
            }

            // Raw SQL bypasses greenDAO's cache, so cached entities are dropped to make later
            // loads read the real table.
            historyDao.detachAll();
            daoSession.clearIdentityScope();

            // Uses the count after the single delete: 201 becomes 200, and 150 stays 150.
            Constants.Cache.getInstance().trimTo((int) (longCount > 200 ? longCount - 1 : longCount));
        } catch (SQLException error) {
            LogUtils.eTag("insertHistory", error.getMessage());
        }
    }

    public static void updateCollect(List<MusicInfo> updatedList) {
        try {
            if (daoSession == null) {
                initDatabase(Utils.getApp());
            }

            // The database is opened before this check, so an empty or null list still initializes
            // it.
            if (ObjectUtils.isEmpty(updatedList)) {
                return;
            }

            AbstractDao historyDao = daoSession.getMusicInfoWrapperDao();
            for (MusicInfo musicInfo : updatedList) {
                // Null entries and entries with an empty music id are skipped.
                if (ObjectUtils.isEmpty(musicInfo) || TextUtils.isEmpty(musicInfo.getMusicId())) {
                    continue;
                }
                // Single quotes in the id are doubled, so O'Neil becomes 'O''Neil'. The collection
                // value is concatenated as its string form.
                String sql = "UPDATE " + historyDao.getTablename() + " SET " + MusicInfoWrapperDao.Properties.IsCollection.columnName + " = " + musicInfo.getIsCollection() + " WHERE " + MusicInfoWrapperDao.Properties.MusicId.columnName + " = " + "'" + musicInfo.getMusicId().replace("'", "''") + "'";
                historyDao.getDatabase().execSQL(sql);
            }

            // Clears the cache for the same reason as in insertHistory, because rows were changed
            // with raw SQL.
            historyDao.detachAll();
            daoSession.clearIdentityScope();
        } catch (SQLException error) {
            LogUtils.eTag("updateHistoryCollect", error.getMessage());
        }
    }
}
