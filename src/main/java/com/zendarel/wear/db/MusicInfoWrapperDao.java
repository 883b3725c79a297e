/*
 * Maps MusicInfoWrapper objects to and from rows of the musicHistory table for greenDAO, which
 * calls these methods during inserts, updates and queries. Properties fixes each field's ordinal,
 * type and column name. The ordinal is the cursor column relative to offset in both readEntity
 * methods, and the ordinal plus one is the statement parameter in both bindValues methods. The two
 * bindValues overloads and the two readEntity methods repeat the same mapping, so a new column
 * must be added to all four, to Properties and to the CREATE TABLE in DaoMaster, in the same
 * position.
 */
package com.zendarel.wear.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendarel.wear.bean.MusicInfoWrapper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, which readKey, getKey and updateKeyAfterInsert return.
 */
public class MusicInfoWrapperDao extends AbstractDao<MusicInfoWrapper, Long> {

    /** 数据库表名*/
    public static final String TABLENAME = "musicHistory";

    /**
     * Properties of entity MusicInfoWrapper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; its Long type allows null before the first
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");//主键
        public final static Property Lastplaytime = new Property(1, Long.class, "lastplaytime", false, "LASTPLAYTIME");//播放的时间戳
        /**
         * Declared with the primitive boolean class, so this value is never null and is stored as
         * an INTEGER 0 or 1.
         */
        public final static Property IsLocal = new Property(2, boolean.class, "isLocal", false, "IS_LOCAL");//是否是本地音乐
        public final static Property LocalPath = new Property(3, String.class, "localPath", false, "LOCAL_PATH");//音乐本地文件路径
        public final static Property SingerId = new Property(4, String.class, "singerId", false, "SINGER_ID");//歌手id
        /**
         * Backed by a UNIQUE column, so two stored rows cannot share the same non-null value.
         */
        public final static Property MusicId = new Property(5, String.class, "musicId", false, "MUSIC_ID");//歌曲id
        public final static Property MusicName = new Property(6, String.class, "musicName", false, "MUSIC_NAME");//歌曲名称
        public final static Property SingerName = new Property(7, String.class, "singerName", false, "SINGER_NAME");//歌手名称
        public final static Property PicUrl = new Property(8, String.class, "picUrl", false, "PIC_URL");//图片
        public final static Property LrcUrl = new Property(9, String.class, "lrcUrl", false, "LRC_URL");//歌词
        public final static Property Bmp = new Property(10, String.class, "bmp", false, "BMP");
        public final static Property ListenUrl = new Property(11, String.class, "listenUrl", false, "LISTEN_URL");//音频
        public final static Property HqListenUrl = new Property(12, String.class, "hqListenUrl", false, "HQ_LISTEN_URL");//HQ音质音频
        public final static Property SqListenUrl = new Property(13, String.class, "sqListenUrl", false, "SQ_LISTEN_URL");//SQ音质音频
        public final static Property IsCollection = new Property(14, String.class, "isCollection", false, "IS_COLLECTION");//是否已经收藏
        public final static Property IsCpAuth = new Property(15, String.class, "isCpAuth", false, "IS_CP_AUTH");//CP授权状态
        public final static Property SongAuthorName = new Property(16, String.class, "songAuthorName", false, "SONG_AUTHOR_NAME");//歌曲作者姓名
        public final static Property LyricAuthorName = new Property(17, String.class, "lyricAuthorName", false, "LYRIC_AUTHOR_NAME");//歌词作者名字
        public final static Property AlbumNames = new Property(18, String.class, "albumNames", false, "ALBUM_NAMES");//专辑名称列表
        public final static Property Length = new Property(19, String.class, "length", false, "LENGTH");//歌曲长度
        public final static Property Language = new Property(20, String.class, "language", false, "LANGUAGE");//歌曲语种
        public final static Property AlbumsId = new Property(21, String.class, "albumsId", false, "ALBUMS_ID");//专辑id
        public final static Property MusicSource = new Property(22, String.class, "musicSource", false, "MUSIC_SOURCE");//音乐来源
        /**
         * The last of the 24 properties; its ordinal 23 must stay the highest, because readEntity
         * reads offset + 23 and bindValues binds parameter 24.
         */
        public final static Property VIP = new Property(23, String.class, "VIP", false, "VIP"); //VIP标识
    }


    public MusicInfoWrapperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the entity's fields into a prepared insert or update statement at 1-based parameter
     * positions.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MusicInfoWrapper entity) {
        // Statements are reused across entities, so clearing first makes every skipped null field
        // go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long Id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next rowid on insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long Lastplaytime = entity.getLastplaytime();
        if (Lastplaytime != null) {
            stmt.bindLong(2, Lastplaytime);
        }
        // Always bound, because the column is NOT NULL: true becomes 1 and false becomes 0.
        stmt.bindLong(3, (entity.getIsLocal() ? 1l: 0l));

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4 , localPath);
        }

        String singerId = entity.getSingerId();
        if(singerId != null){
            stmt.bindString(5 , singerId);
        }

        // Two entities with the same musicId cannot both be inserted, because the column is
        // UNIQUE.
        String musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindString(6 , musicId);
        }

        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(7 , musicName);
        }

        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(8 , singerName);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(9 , picUrl);
        }

        String lrcUrl = entity.getLrcUrl();
        if (lrcUrl != null) {
            stmt.bindString(10 , lrcUrl);
        }

        String bmp = entity.getBmp();
        if (bmp != null) {
            stmt.bindString(11 , bmp);
        }

        String listenUrl = entity.getListenUrl();
        if (listenUrl != null) {
            stmt.bindString(12 , listenUrl);
        }

        String hqListenUrl = entity.getHqListenUrl();
        if (hqListenUrl != null) {
            stmt.bindString(13 , hqListenUrl);
        }

        String sqListenUrl = entity.getSqListenUrl();
        if (sqListenUrl != null) {
            stmt.bindString(14 , sqListenUrl);
        }

        String isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindString(15 , isCollection);
        }

        String isCpAuth = entity.getIsCpAuth();
        if (isCpAuth != null) {
            stmt.bindString(16 , isCpAuth);
        }

        String songAuthorName = entity.getSongAuthorName();
        if (songAuthorName != null) {
            stmt.bindString(17 , songAuthorName);
        }

        String lyricAuthorName = entity.getLyricAuthorName();
        if (lyricAuthorName != null) {
            stmt.bindString(18 , lyricAuthorName);
        }

        String albumNames = entity.getAlbumNames();
        if (albumNames != null) {
            stmt.bindString(19 , albumNames);
        }

        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(20 , length);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(21 , language);
        }

        String albumsId = entity.getAlbumsId();
        if (albumsId != null) {
            stmt.bindString(22 , albumsId);
        }

        String musicSource = entity.getMusicSource();
        if (musicSource != null) {
            stmt.bindString(23, musicSource);
        }

        // Parameter 24 is the last column; if the number of bound positions differs from the 24
        // columns, values land in the wrong columns.
        String vip = entity.getVIP();
        if(vip != null){
            stmt.bindString(24 , vip);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for a raw SQLiteStatement; any change to
     * one must be copied to the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MusicInfoWrapper entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long Lastplaytime = entity.getLastplaytime();
        if (Lastplaytime != null) {
            stmt.bindLong(2, Lastplaytime);
        }
        // Written with the same 1/0 encoding as the other overload, so either path stores
        // identical rows.
        stmt.bindLong(3, (entity.getIsLocal()?1L:0L));

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4 , localPath);
        }

        String singerId = entity.getSingerId();
        if(singerId != null){
            stmt.bindString(5 , singerId);
        }

        String musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindString(6 , musicId);
        }

        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(7 , musicName);
        }

        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(8 , singerName);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(9 , picUrl);
        }

        String lrcUrl = entity.getLrcUrl();
        if (lrcUrl != null) {
            stmt.bindString(10 , lrcUrl);
        }

        String bmp = entity.getBmp();
        if (bmp != null) {
            stmt.bindString(11 , bmp);
        }

        String listenUrl = entity.getListenUrl();
        if (listenUrl != null) {
            stmt.bindString(12 , listenUrl);
        }

        String hqListenUrl = entity.getHqListenUrl();
        if (hqListenUrl != null) {
            stmt.bindString(13 , hqListenUrl);
        }

        String sqListenUrl = entity.getSqListenUrl();
        if (sqListenUrl != null) {
            stmt.bindString(14 , sqListenUrl);
        }

        String isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindString(15 , isCollection);
        }

        String isCpAuth = entity.getIsCpAuth();
        if (isCpAuth != null) {
            stmt.bindString(16 , isCpAuth);
        }

        String songAuthorName = entity.getSongAuthorName();
        if (songAuthorName != null) {
            stmt.bindString(17 , songAuthorName);
        }

        String lyricAuthorName = entity.getLyricAuthorName();
        if (lyricAuthorName != null) {
            stmt.bindString(18 , lyricAuthorName);
        }

        String albumNames = entity.getAlbumNames();
        if (albumNames != null) {
            stmt.bindString(19 , albumNames);
        }

        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(20 , length);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(21 , language);
        }

        String albumsId = entity.getAlbumsId();
        if (albumsId != null) {
            stmt.bindString(22 , albumsId);
        }

        String musicSource = entity.getMusicSource();
        if (musicSource != null) {
            stmt.bindString(23, musicSource);
        }

        String vip = entity.getVIP();
        if(vip != null){
            stmt.bindString(24 , vip);
        }
    }

    /**
     * The offset is where this entity's columns begin in the cursor, which is not column 0 when
     * other columns come before them; the key sits at offset + 0, and a NULL gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0);
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(MusicInfoWrapper entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity; a null id means the entity has no row key
     * yet.
     */
    @Override
    public boolean hasKey(MusicInfoWrapper entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from 24 consecutive columns starting at offset, in Properties order.
     * Each nullable column is checked with isNull first so that NULL stays null rather than
     * becoming 0: for example, a row with NULL LASTPLAYTIME gives a null lastplaytime.
     */
    @Override
    public MusicInfoWrapper readEntity(Cursor cursor, int offset) {
        MusicInfoWrapper entity = new MusicInfoWrapper( //
                cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null: cursor.getLong(offset + 1), // Lastplaytime
                cursor.getShort(offset + 2) != 0, // isLocal
                cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // localPath
                cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4), // SingerId
                cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5), // musicId
                cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // musicName
                cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // singerName
                cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // picUrl
                cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9), // lrcUrl
                cursor.isNull(offset + 10) ? null: cursor.getString(offset + 10), // bmp
                cursor.isNull(offset + 11) ? null: cursor.getString(offset + 11), // listenUrl
                cursor.isNull(offset + 12) ? null: cursor.getString(offset + 12), // hqListenUrl
                cursor.isNull(offset + 13) ? null: cursor.getString(offset + 13), // sqListenUrl
                cursor.isNull(offset + 14) ? null: cursor.getString(offset + 14), // isCollection
                cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15), // isCpAuth
                cursor.isNull(offset + 16) ? null: cursor.getString(offset + 16), // songAuthorName
                cursor.isNull(offset + 17) ? null: cursor.getString(offset + 17), // lyricAuthorName
                cursor.isNull(offset + 18) ? null: cursor.getString(offset + 18), // albumNames
                cursor.isNull(offset + 19) ? null: cursor.getString(offset + 19), // length
                cursor.isNull(offset + 20) ? null: cursor.getString(offset + 20), // language
                cursor.isNull(offset + 21) ? null: cursor.getString(offset + 21), // albumsId
                cursor.isNull(offset + 22) ? null: cursor.getString(offset + 22), // musicSource
                cursor.isNull(offset + 23) ? null: cursor.getString(offset + 23) // VIP
        );
        // The constructor arguments follow the column order, so reordering the constructor's
        // parameters would silently swap fields.
        return entity;
    }

    /**
     * Refills an existing entity in place from the row at offset. Every setter runs, so a field
     * that is NULL in the row is reset to null even if the object held a value before.
     */
    @Override
    public void readEntity(Cursor cursor, MusicInfoWrapper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setLastplaytime(cursor.isNull(offset + 1) ? null: cursor.getLong(offset + 1));
        entity.setIsLocal(cursor.getShort(offset + 2) != 0);
        entity.setLocalPath(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setSingerId(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
        entity.setMusicId(cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5));
        entity.setMusicName(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
        entity.setSingerName(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
        entity.setPicUrl(cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8));
        entity.setLrcUrl(cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9));
        entity.setBmp(cursor.isNull(offset + 10) ? null: cursor.getString(offset + 10));
        entity.setListenUrl(cursor.isNull(offset + 11) ? null: cursor.getString(offset + 11));
        entity.setHqListenUrl(cursor.isNull(offset + 12) ? null: cursor.getString(offset + 12));
        entity.setSqListenUrl(cursor.isNull(offset + 13) ? null: cursor.getString(offset + 13));
        entity.setIsCollection(cursor.isNull(offset + 14) ? null: cursor.getString(offset + 14));
        entity.setIsCpAuth(cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15));
        entity.setSongAuthorName(cursor.isNull(offset + 16) ? null: cursor.getString(offset + 16));
        entity.setLyricAuthorName(cursor.isNull(offset + 17) ? null: cursor.getString(offset + 17));
        entity.setAlbumNames(cursor.isNull(offset + 18) ? null: cursor.getString(offset + 18));
        entity.setLength(cursor.isNull(offset + 19) ? null: cursor.getString(offset + 19));
        entity.setLanguage(cursor.isNull(offset + 20) ? null: cursor.getString(offset + 20));
        entity.setAlbumsId(cursor.isNull(offset + 21) ? null: cursor.getString(offset + 21));
        entity.setMusicSource(cursor.isNull(offset + 22) ? null: cursor.getString(offset + 22));
        // Must stay in step with offset + 23 in the other readEntity method and with parameter 24
        // in both bindValues methods.
        entity.setVIP(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23)); //vip
    }

    /**
     * Because _id is INTEGER PRIMARY KEY, the rowid returned by the insert is the id. For example,
     * a row inserted with a null id into a table whose largest rowid is 41 normally gets 42, which
     * is stored on the entity and returned as its key.
     */
    @Override
    public final Long updateKeyAfterInsert(MusicInfoWrapper entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
}
