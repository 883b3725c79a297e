/*
 * Carries a sheet listing as a Result subtype: an int count and a list of SheetInfo entries, and
 * is Serializable.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

//查询歌单列表，歌单数据封装类
public class SheetList extends Result implements Serializable {
    /**
     * Set independently of sheetInfos, so it need not equal sheetInfos.size().
     */
    public int count; // 系统内所有歌单数量

    public ArrayList<SheetInfo> sheetInfos;// 系统内所有歌单信息

    public SheetList() { }

    /**
     * Count comes first here, the reverse of the field order.
     */
    public SheetList(int count, ArrayList<SheetInfo> sheetInfos) {
        this.sheetInfos = sheetInfos;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<SheetInfo> getSheetInfos() {
        return sheetInfos;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSheetInfos(ArrayList<SheetInfo> sheetInfos) {
        this.sheetInfos = sheetInfos;
    }

    @Override
    public String toString() {
        return "SheetList{" +
                "count='" + count + '\'' +
                "sheetInfos='" + sheetInfos + '\'' +
                '}';
    }
}
