/*
 * Sets up a greenDAO database that holds a single table of MusicInfoWrapper rows, and hands out
 * sessions that wrap its DAO. The constructor wraps a raw SQLiteDatabase and registers the one DAO
 * class, which puts its config into daoConfigMap. Each newSession call then passes that map on to
 * DaoSession. OpenHelper creates the table at SCHEMA_VERSION. DevOpenHelper handles an upgrade by
 * dropping that table and calling onCreate again, so any rows stored under an older version are
 * lost.
 */
package com.zendarel.wear.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /** 数据库版本号*/
    public static final int SCHEMA_VERSION = 10;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registration must happen here, before any session is built, because DaoSession looks up
        // MusicInfoWrapperDao.class in daoConfigMap; without it that lookup yields null and the
        // clone call fails.
        registerDaoClass(MusicInfoWrapperDao.class);
    }

    /**
     * 创建新的会话
     */
    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities per session, so loading the same key twice in
        // one session returns the same object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the caching behaviour, for example IdentityScopeType.None to get
        // a fresh object on every load.
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * 升级数据库时删除所有表后重建
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {

            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Only this one table is dropped; IF EXISTS keeps the statement from failing when the
            // table was never created, and onCreate then rebuilds it empty at the new version.
            db.execSQL("DROP TABLE " + "IF EXISTS " + "\"" + MusicInfoWrapperDao.TABLENAME + "\"");
            onCreate(db);
        }
    }
    /**
     * 创建数据库表
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform helper compares SCHEMA_VERSION with the version stored in the file and
            // calls onCreate for a new file or onUpgrade when the stored version is lower.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Column order must match the Properties ordinals in MusicInfoWrapperDao: for example
            // MUSIC_ID is ordinal 5, bound as parameter 6 and read at offset + 5. _id as INTEGER
            // PRIMARY KEY takes the SQLite rowid when no id is bound. UNIQUE on MUSIC_ID rejects a
            // second row with the same non-null id.
            db.execSQL("CREATE TABLE " + "\"" + MusicInfoWrapperDao.TABLENAME + "\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                    "\"LASTPLAYTIME\" INTEGER," + // 1: Lastplaytime
                    "\"IS_LOCAL\" INTEGER NOT NULL ," + // 2: isLocal
                    "\"LOCAL_PATH\" TEXT," + // 3: localPath
                    "\"SINGER_ID\" TEXT," + // 4: singerId
                    "\"MUSIC_ID\" TEXT UNIQUE ," + // 5: musicId
                    "\"MUSIC_NAME\" TEXT," + // 6: musicName
                    "\"SINGER_NAME\" TEXT," + // 7: singerName
                    "\"PIC_URL\" TEXT," + // 8: picUrl
                    "\"LRC_URL\" TEXT," + // 9: lrcUrl
                    "\"BMP\" TEXT," + // 10: bmp
                    "\"LISTEN_URL\" TEXT," + // 11: listenUrl
                    "\"HQ_LISTEN_URL\" TEXT," + // 12: hqListenUrl
                    "\"SQ_LISTEN_URL\" TEXT," + // 13: sqListenUrl
                    "\"IS_COLLECTION\" TEXT," + // 14: isCollection
                    "\"IS_CP_AUTH\" TEXT," + // 15: isCpAuth
                    "\"SONG_AUTHOR_NAME\" TEXT," + // 16: songAuthorName
                    "\"LYRIC_AUTHOR_NAME\" TEXT," + // 17: lyricAuthorName
                    "\"ALBUM_NAMES\" TEXT," + // 18: albumNames
                    "\"LENGTH\" TEXT," + // 19: length
                    "\"LANGUAGE\" TEXT," + // 20: language
                    "\"ALBUMS_ID\" TEXT," + // 21: albumsId
                    "\"MUSIC_SOURCE\" TEXT," + // 22: musicSource
                    "\"VIP\" TEXT);"); // 23: VIP
        }
    }

}
