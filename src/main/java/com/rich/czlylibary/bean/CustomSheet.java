/*
 * Adds a sheetId string to Result with plain accessors.
 */
package com.rich.czlylibary.bean;

/**
 * 创建单品
 */
public class CustomSheet extends Result {

    public String sheetId;
    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

}
