/*
 * Adds a logout address to Result; the value is stored as given and is not validated as a URL.
 */
package com.rich.czlylibary.bean;

/**
 * 通过UI登出时的验证信息
 * 包含logoutUrl：从第三方获取的登出地址
 */
public class CommonUILogoutVerifyInfo extends Result{

    public String logoutUrl;

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }
}
