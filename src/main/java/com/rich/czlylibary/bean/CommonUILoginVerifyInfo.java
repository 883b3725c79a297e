/*
 * Adds a login address string to Result, with plain accessors and no checks.
 */
package com.rich.czlylibary.bean;

/**
 *通过UI登录时的验证信息
 */
public class CommonUILoginVerifyInfo extends Result{

    public String loginUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }
}
