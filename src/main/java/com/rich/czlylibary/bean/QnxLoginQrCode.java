/*
 * Result for a login QR code: qrCodeUrl gives the code's address and sessionKey names the session
 * tied to it, both plain strings with getters and setters.
 */
package com.rich.czlylibary.bean;

/**
 * 登录二维码
 */
public class QnxLoginQrCode extends Result{
    /**
     * 二维码地址
     */
    public String qrCodeUrl;
    /**
     * 会话标识
     */
    public String sessionKey;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
