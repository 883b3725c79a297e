/*
 * Singleton façade whose chained setters each forward one value to CzlyInit under a different
 * name: uid becomes userId, phoneNum becomes msisdn, key becomes chCode and appUid becomes
 * memberId. Requests read CzlyInit as they are built, so set these before the first call; later
 * changes affect only later requests.
 */
package com.rich.czlylibary.sdk;

import android.app.Application;
import android.provider.Settings;

import com.rich.czlylibary.manager.CzlyInit;
import com.rich.czlylibary.utils.AppContext;

/**
 * The app's entry to the SDK: its setters feed CzlyInit, which each request reads when it is built.
 */
public class MiguCzlySDK {
    private static final MiguCzlySDK INSTANCE = new MiguCzlySDK();

    public static MiguCzlySDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        CzlyInit.getInstance().init(application);
    }

    public MiguCzlySDK setSmartDeviceId(String smartDeviceId) {
        CzlyInit.getInstance().setSmartDeviceId(smartDeviceId);
        return this;
    }

    public MiguCzlySDK setUid(String uid) {
        CzlyInit.getInstance().setUserId(uid);
        return this;
    }

    public MiguCzlySDK setPhoneNum(String phoneNum) {
        CzlyInit.getInstance().setMsisdn(phoneNum);
        return this;
    }

    /** The key also names the channel (chCode) and keys the request and answer cipher. */
    public MiguCzlySDK setKey(String key) {
        CzlyInit.getInstance().setChCode(key);
        return this;
    }

    public MiguCzlySDK setAppUid(String appUid) {
        CzlyInit.getInstance().setMemberId(appUid);
        return this;
    }

    public String getDeviceID() {
        // Reads the platform's ANDROID_ID through the context that AppContext.get returns; the
        // value comes from Settings, not from setSmartDeviceId.
        return Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
