/*
 * Adds validTime to Result; the date is kept as text and is never parsed or compared here.
 */
package com.rich.czlylibary.bean;

/**
 * 包月歌曲下载鉴权信息
 */
public class DownloadAuthInfo extends Result{

    /**鉴权凭证有效截至日期
     * 长度:19
     * 格式： yyyy-mm-dd hh24:mi:ss
     */
    public String validTime;

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
