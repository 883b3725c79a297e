/*
 * Describes one sheet in a sheet listing by id, name, creation time and item count, all kept as
 * strings, and is Serializable.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;

//查询歌单列表，歌单列表对象
public class SheetInfo implements Serializable {
    public String sheetId;
    public String sheetName;
    /**
     * Stored as text; no date parsing or format check happens here.
     */
    public String createTime;
    /**
     * A string, unlike SheetList.count, which is an int.
     */
    public String count;

    public SheetInfo() { }

    /**
     * Arguments run id, name, time, count; swapping the last two compiles silently since all four
     * are strings.
     */
    public SheetInfo(String sheetId, String sheetName, String createTime, String count) {
        this.sheetId = sheetId;
        this.sheetName = sheetName;
        this.createTime = createTime;
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    /**
     * Lists fields in the order id, create time, name, count.
     */
    @Override
    public String toString() {
        return "SheetInfo{" +
                "sheetId='" + sheetId + '\'' +
                "createTime='" + createTime + '\'' +
                "sheetName='" + sheetName + '\'' +
                "count='" + count + '\'' +
                '}';
    }
}
