/*
 * Maps a play record between this bean and an Android database row. buildContentValues turns a
 * bean into ContentValues keyed by the static column names, and parseCursorToBean reads the
 * cursor's current row back into a new bean. Both use the same constants, so keys and columns
 * match. All fields but id are Strings and are copied without conversion.
 */
package com.rich.czlylibary.bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

public class CzlyUpload implements Serializable {
    /**
     * The column-name constants are static but not final, so reassigning one changes the key used
     * by both mapping methods at once.
     */
    public static String CONTENTID = "contentId";
    public static String COPYRIGHTID = "copyrightId";
    public static String FORMAT = "format";
    public static String ID = "id";
    public static String ISONLINE = "isOnline";
    public static String ITEMID = "itemId";
    public static String LISTENSTARTTIME = "listenStartTime";
    public static String MUSICLISTID = "musicListId";
    public static String NEXTCONTENTID = "nextContentid";
    public static String OFFSET = "offset";
    public static String PAGESIZE = "pageSize";
    public static String PERIOD = "period";
    public static String PLAYTYPE = "playType";
    public static String RESOURCETYPE = "resourceType";
    public static String SONGID = "songId";
    public static String SONGNAME = "songName";
    public String contentId;
    public String copyrightId;
    public String format;
    public int id;
    public String isOnline;
    public String itemId;
    public String listenStartTime;
    public String musicListId;
    public String nextContentid;
    public String offset;
    public String pageSize;
    public String period;
    public String playType;
    /**
     * The field is spelled resourcetype while its column key is resourceType; only the
     * RESOURCETYPE constant ties them together.
     */
    public String resourcetype;
    public String songId;
    public String songName;

    /**
     * Puts fifteen columns but not ID, so the bean's id is never written, and null fields are put
     * as null values. A null czlyUpload throws NullPointerException at the first put.
     */
    public static ContentValues buildContentValues(CzlyUpload czlyUpload) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(RESOURCETYPE, czlyUpload.resourcetype);
        contentValues.put(ITEMID, czlyUpload.itemId);
        contentValues.put(MUSICLISTID, czlyUpload.musicListId);
        contentValues.put(COPYRIGHTID, czlyUpload.copyrightId);
        contentValues.put(CONTENTID, czlyUpload.contentId);
        contentValues.put(SONGID, czlyUpload.songId);
        contentValues.put(FORMAT, czlyUpload.format);
        contentValues.put(SONGNAME, czlyUpload.songName);

        contentValues.put(LISTENSTARTTIME, czlyUpload.listenStartTime);
        contentValues.put(PERIOD, czlyUpload.period);
        contentValues.put(PLAYTYPE, czlyUpload.playType);
        contentValues.put(NEXTCONTENTID, czlyUpload.nextContentid);
        contentValues.put(OFFSET, czlyUpload.offset);
        contentValues.put(PAGESIZE, czlyUpload.pageSize);
        contentValues.put(ISONLINE, czlyUpload.isOnline);
        return contentValues;
    }

    /**
     * Reads the row the cursor already points at and does not move it, so the caller must position
     * it first. All sixteen columns, ID included, are looked up by name; getColumnIndex returns -1
     * for a missing one, and that -1 is passed straight to the read.
     */
    public static CzlyUpload parseCursorToBean(Cursor cursor) {
        CzlyUpload czlyUpload = new CzlyUpload();
        czlyUpload.id = cursor.getInt(cursor.getColumnIndex(ID));
        czlyUpload.resourcetype = cursor.getString(cursor.getColumnIndex(RESOURCETYPE));
        czlyUpload.itemId = cursor.getString(cursor.getColumnIndex(ITEMID));
        czlyUpload.musicListId = cursor.getString(cursor.getColumnIndex(MUSICLISTID));
        czlyUpload.copyrightId = cursor.getString(cursor.getColumnIndex(COPYRIGHTID));
        czlyUpload.contentId = cursor.getString(cursor.getColumnIndex(CONTENTID));
        czlyUpload.songId = cursor.getString(cursor.getColumnIndex(SONGID));
        czlyUpload.format = cursor.getString(cursor.getColumnIndex(FORMAT));
        czlyUpload.songName = cursor.getString(cursor.getColumnIndex(SONGNAME));

        czlyUpload.listenStartTime = cursor.getString(cursor.getColumnIndex(LISTENSTARTTIME));
        czlyUpload.period = cursor.getString(cursor.getColumnIndex(PERIOD));
        czlyUpload.playType = cursor.getString(cursor.getColumnIndex(PLAYTYPE));
        czlyUpload.nextContentid = cursor.getString(cursor.getColumnIndex(NEXTCONTENTID));
        czlyUpload.offset = cursor.getString(cursor.getColumnIndex(OFFSET));
        czlyUpload.pageSize = cursor.getString(cursor.getColumnIndex(PAGESIZE));
        czlyUpload.isOnline = cursor.getString(cursor.getColumnIndex(ISONLINE));

        return czlyUpload;
    }

    @Override
    public String toString() {
        // Prints id first and then every String field in single quotes, in the same order in which
        // buildContentValues writes them.
        return "CzlyUpload{id=" + this.id + ", resourcetype='" + this.resourcetype + '\'' + ", itemId='" + this.itemId + '\'' + ", musicListId='" + this.musicListId + '\'' + ", copyrightId='" + this.copyrightId + '\'' + ", contentId='" + this.contentId + '\'' + ", songId='" + this.songId + '\'' + ", format='" + this.format + '\'' + ", songName='" + this.songName + '\'' + ", listenStartTime='" + this.listenStartTime + '\'' + ", period='" + this.period + '\'' + ", playType='" + this.playType + '\'' + ", nextContentid='" + this.nextContentid + '\'' + ", offset='" + this.offset + '\'' + ", pageSize='" + this.pageSize + '\'' + ", isOnline='" + this.isOnline + '\'' + '}';
    }
}
