/*
 * Adds one token string to Result, set and read through plain accessors without checks.
 */
package com.rich.czlylibary.bean;

/**
 * 通过通用三方UI登录时，从第三方获得的token
 */
public class CommonGetToken extends Result{

    public String miguToken;
    public String getMiguToken() {
        return miguToken;
    }
    public void setMiguToken(String miguToken) {
        this.miguToken = miguToken;
    }

}
