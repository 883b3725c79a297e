/*
 * Login-status answer: Result's status fields plus uid, which getQnxLoginQrCodeUserinfo takes.
 */
package com.rich.czlylibary.bean;

/**
 * 扫码登录状态：确认后给出用户id
 */
public class QnxCheckQrCodeLoginStatus extends Result {
    public String uid;

    public String getUid() {
        return uid;
    }
}
