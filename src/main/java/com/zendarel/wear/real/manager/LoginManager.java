/*
 * Runs the device login flow through one shared instance: device report, QR-code request, polling
 * for the scan, loading user info, binding the device and checking VIP status. Each network step
 * ends in dispatchState, which reads the stored uid, cached user info, vipTime, qrCodeUrl and the
 * bound and reported flags. From these it tells the first registered callback which step the state
 * has reached. Login state is split between SharedPreferences (uid under "u-t-p", encrypted user
 * info under "u-i-f") and fields, so clearLogin resets both. Polling runs on the main-looper
 * handler and is stopped only through stopPolling or a successful poll.
 */
package com.zendarel.wear.real.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.BindMsisdnCallback;
import com.zendarel.wear.base.proxy.DeviceReportCallback;
import com.zendarel.wear.base.proxy.HttpProxy$28;
import com.zendarel.wear.real.util.DeviceBindFileUtil;
import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.bean.QnxLoginQrCode;
import com.rich.czlylibary.bean.QnxQrCodeUserInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;
import com.rich.czlylibary.sdk.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class LoginManager {
    public final String TAG = LoginManager.class.getSimpleName();

    /**
     * Created once by the static block when the class loads.
     */
    public static LoginManager instance;

    static {
        instance = new LoginManager();
    }

    // The second set of names is the splash's for the same steps; by default each step reaches it.
    public interface UserInfoCallback {
        /**
         * By default the isVip value is ignored and the flow is reported finished with needLogin
         * false.
         */
        default void onVipChecked(boolean isVip) { onLoginFinished(false); }

        default void onLogin() {}

        default void onLogout() { onLoginRequired(); }

        default void onLoginInfo() { onBindDevice(); }

        default void onReport() { onRequestQrCode(); }

        default void onBindSuccess() { onCheckVip(); }

        default void onQrCodeLoad() { onQrCodeShown(); }

        /**
         * The only method without a default, so every implementer must handle it; dispatchState
         * calls it while the device is not yet reported.
         */
        void onStart();

        default void onRequestQrCode() {}

        default void onLoginFinished(boolean needLogin) {}

        default void onQrCodeShown() {}

        default void onLoginRequired() {}

        default void onBindDevice() {}

        default void onRefreshQrCode() {}

        default void onCheckVip() {}
    }

    /**
     * Copy-on-write lets a callback add or remove callbacks during a dispatch without a
     * ConcurrentModificationException; the running loop keeps the list as it was when iteration
     * began.
     */
    public List<UserInfoCallback> callbacks = new CopyOnWriteArrayList<>();

    public QnxQrCodeUserInfo userInfo;
    /**
     * Persisted together with userInfo by saveUserInfo and restored by loadLoginInfo.
     */
    public boolean isVip;
    /**
     * Null or empty means no VIP check has finished since the last clear; dispatchState treats a
     * non-empty value as "VIP checked".
     */
    public String vipTime;

    public void addCallback(UserInfoCallback callback) {
        // Registration goes by equals, so adding the same callback twice still gives it a single
        // entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(UserInfoCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Both branches dispatch success. The not-logged-in branch first clears all login state, so
     * the dispatch sees no uid, user info, vipTime or QR code.
     */
    public void checkLoginState() {

        if (!isLoggedIn()) {
            LogUtils.eTag(TAG, "checkVip - getLoginQrCode");
            logout();
            dispatchState(true);
        } else if (isLoggedIn()) {
            dispatchState(true);
        }
    }

    /**
     * A false result clears the login and sends onLogout to every callback. With true, the
     * branches are tested in order and the loop breaks after the first callback. An unreported
     * device matches the first branch and any reported device matches the last, so exactly one
     * callback, the first registered, hears of the step. Example: a stored uid, loaded userInfo,
     * empty vipTime and a bound device give onBindSuccess.
     */
    public final void dispatchState(boolean success) {
        if (!success) {
            logout();
        }
        for (UserInfoCallback cb : callbacks) {
            if (!success) {
                cb.onLogout();
            } else if (!DeviceBindFileUtil.isReported()) {
                cb.onStart();
                LogUtils.eTag(TAG, "onStart");
                break;
            } else if (isLoggedIn() && getUserInfo() != null && !isEmpty(vipTime)) {
                cb.onVipChecked(isVip);
                HttpProxy.notifyNonHomeRecharge(new ResultCallback<Result>() {
                    @Override
                    public void onStart() {
                        LogUtils.eTag(TAG, "nonHomeRechargeNotify-success");
                    }

                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.eTag(TAG, "nonHomeRechargeNotify-onSuccess");
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        LogUtils.eTag(TAG, "nonHomeRechargeNotify-onFailed");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            } else if (isLoggedIn() && getUserInfo() != null && DeviceBindFileUtil.isBound()) {
                LogUtils.eTag(TAG, "onBindSu");
                cb.onBindSuccess();
                break;
            } else if (isLoggedIn() && getUserInfo() != null) {
                cb.onLoginInfo();
                LogUtils.eTag(TAG, "onLoginInfo");
                break;
            } else if (isLoggedIn() && getUserInfo() == null) {
                cb.onLogin();
                LogUtils.eTag(TAG, "onLogin");
                break;
            } else if (!isLoggedIn() && !isEmpty(qrCodeUrl)) {
                cb.onQrCodeLoad();
                LogUtils.eTag(TAG, cb.toString() + "onLoadQrcode");
                break;
            } else if (DeviceBindFileUtil.isReported()) {
                cb.onReport();
                LogUtils.eTag(TAG, "onReport");
                break;
            }
        }
    }

    /**
     * Set by requestLoginQrCode and emptied by clearLogin; pollRunnable sends sessionKey and does
     * nothing while it is empty.
     */
    public String qrCodeUrl = "";
    public String sessionKey = "";

    /**
     * On success it stores the URL and session key, then dispatches so the code can be shown, then
     * schedules the first poll after 1000 ms. On failure it dispatches false, which clears the
     * login. Use refreshLoginQrCode when a poll may already be pending.
     */
    public void requestLoginQrCode() {
        HttpClientManager.getQnxLoginQrCode(new ResultCallback<QnxLoginQrCode>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QnxLoginQrCode result) {
                LogUtils.eTag(TAG, "getLoginQrCode");
                setQrCodeUrl(result.getQrCodeUrl());
                setSessionKey(result.getSessionKey());
                dispatchState(true);
                handler.postDelayed(pollRunnable, 1000L);
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.eTag(TAG, "getLoginQrCode-Failed" + msg);
                dispatchState(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each run sends one status query with a fresh LoginStatusPoll, whose onFinish reposts this
     * runnable after 1000 ms until a query succeeds. If sessionKey is empty, nothing is sent and
     * the chain ends.
     */
    public Runnable pollRunnable = () -> {
        if (!isEmpty(sessionKey)) {
            HttpClientManager.doQnxCheckQrCodeLoginStatus(sessionKey, new LoginStatusPoll(this));
        }
    };

    /**
     * Runs pollRunnable on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public final boolean isEmpty(String string) {
        // Both null and "" count as empty.
        return null == string || 0 == string.length();
    }


    /**
     * The uid is written with a synchronous commit. With setToSDK true it is also given to the SDK
     * as uid and app uid; an empty uid clears these.
     */
    public final void saveLoginUid(boolean setToSDK, String uid) {
        if (setToSDK){
            MiguCzlySDK.getInstance()
                    .setUid(uid)
                    .setAppUid(uid);
        }

        SPUtils.getInstance().put("u-t-p", uid, true);
    }

    public String getStoredUid() {
        // Returns "" when no uid is stored, which isLoggedIn reads as logged out.
        return SPUtils.getInstance().getString("u-t-p", "");
    }



    /**
     * Only the stored uid decides this; userInfo may still be null.
     */
    public boolean isLoggedIn() {
        return !isEmpty(getStoredUid());
    }


    /**
     * Without a stored uid it returns with no dispatch at all. On success it caches and persists
     * the info, gives the msisdn to the SDK and dispatches true. On failure the login is cleared.
     */
    public void loadLoginUserInfo() {

        if (isEmpty(getStoredUid())) {
            return;
        }
        HttpClientManager.getQnxLoginQrCodeUserinfo(getStoredUid(), new ResultCallback<QnxQrCodeUserInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QnxQrCodeUserInfo result) {

                LogUtils.eTag(TAG, "checkLoginStatus-onSuccess:");
                saveUserInfo(result);
                MiguCzlySDK.getInstance().setPhoneNum(result.getUserInfoItem().getMsisdn());
                dispatchState(true);
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.eTag(TAG, "getLoginUserInfo-Failed" + code + "-" + msg);
                dispatchState(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * The info is serialized with Gson, the current vipTime (null becomes "") and isVip are added,
     * and the result is AES/ECB encrypted to hex under "u-i-f"; null stores "". Any exception is
     * swallowed, so a failed write leaves the previous stored value. A vipTime change is persisted
     * only by the next call.
     */
    public final void saveUserInfo(QnxQrCodeUserInfo info) {
        userInfo = info;
        try {
            if (userInfo != null) {
                Gson gson = new Gson();
                JSONObject result = new JSONObject(gson.toJson(userInfo));
                result.put("mVipTime", vipTime == null ? "" : vipTime);
                result.put("isVip", isVip);

                SPUtils.getInstance().put("u-i-f", EncryptUtils.encryptAES2HexString(result.toString().getBytes(), "YOUR_AES_KEY_16B".getBytes(), "AES/ECB/PKCS5Padding", null));
                LogUtils.eTag("setQnxQrCodeUserInfo", result);
            }else {
                SPUtils.getInstance().put("u-i-f","");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * In-memory userInfo wins and returns true at once. Otherwise vipTime, isVip and userInfo are
     * restored from the same decrypted JSON. An empty decrypted string, a missing key or any
     * decrypt or parse error gives false.
     */
    public boolean loadLoginInfo() {
        String loginInfo;
        try {
            if (userInfo != null) {
                return true;
            }
            byte[] decryptHexStringAES = EncryptUtils.decryptHexStringAES(SPUtils.getInstance().getString("u-i-f", ""), "YOUR_AES_KEY_16B".getBytes(), "AES/ECB/PKCS5Padding", null);
            loginInfo = new String(decryptHexStringAES);
            if (!TextUtils.isEmpty(loginInfo)) {
                LogUtils.eTag("isLoginInfo", loginInfo);
                JSONObject result = new JSONObject(loginInfo);
                this.vipTime = result.getString("mVipTime");
                this.isVip = result.getBoolean("isVip");
                userInfo = new Gson().fromJson(loginInfo, QnxQrCodeUserInfo.class);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * On success vipTime is set before setVip, so the save inside setVip persists both. isVip is
     * true only for resCode "000000", and the dispatch reaches onVipChecked once user info is
     * present. On failure vipTime becomes "300002", and the dispatch succeeds only for code
     * "300002"; any other code clears the login.
     */
    public void checkVipStatus() {
        HttpClientManager.getAuthDownload(new HttpProxy$28(new ResultCallback<DownloadAuthInfo>() {
            @Override
            public void onStart() {
                LogUtils.eTag(TAG, "checkVip-start:");
            }

            @Override
            public void onSuccess(DownloadAuthInfo result) {
                LogUtils.eTag(TAG, "checkVip-success");
                result.getValidTime();
                vipTime = "000000";
                setVip(!TextUtils.isEmpty(result.getResCode()) && result.getResCode().equals("000000"));
                dispatchState(true);
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.eTag(TAG, "AuthDownload-Failed" + msg);
                boolean isNonVipErr = !TextUtils.isEmpty(code) && code.equals("300002");
                vipTime = "300002";
                dispatchState(isNonVipErr);
            }

            @Override
            public void onFinish() {

            }
        }));
    }

    public void logout() {
        // Unlike setLoggedIn(false), this also clears the SDK uid, the user info, the VIP state
        // and the QR session.
        clearLogin(true);
    }

    /** A new code replaces the shown one; polling of the old one stops. */
    public void refreshLoginQrCode() {
        stopPolling();
        requestLoginQrCode();
    }

    /** Only logging out is asked for: the stored uid goes, the rest waits for logout(). */
    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            saveLoginUid(false, "");
        }
    }

    public void stopPolling() {
        // Removes only posts still pending; a query already sent still finishes, and its
        // LoginStatusPoll reposts the runnable unless that query succeeded.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * If the device is already reported, success is synthesized with resCode "0" and dispatched
     * without a request. Otherwise chCode and the device id are posted as JSON. A resCode of "0"
     * dispatches true; any other code, a null code (its exception is caught) or a failed request
     * dispatches false and clears the login.
     */
    public void reportDevice() {

        ResultCallback<Result> reportCallback = new ResultCallback<Result>() {
            @Override
            public void onStart() {
                LogUtils.eTag(TAG, "leadDeviceId-report:");
            }

            @Override
            public void onSuccess(Result result) {
                LogUtils.eTag(TAG, "leadDeviceId-onSuccess:");
                try {
                    if (result.getResCode().equals("0")) {
                        dispatchState(true);
                    } else {
                        dispatchState(false);
                    }
                } catch (Exception e) {
                    dispatchState(false);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.eTag(TAG, "leadDeviceId-onFailed:");
                dispatchState(false);
            }

            @Override
            public void onFinish() {

            }
        };
        try {
            // If the flag check throws, the code goes on and sends the report.
            if (DeviceBindFileUtil.isReported()) {
                Result result = new Result();
                result.setResCode("0");
                reportCallback.onSuccess(result);
                return;
            }
        } catch (Exception ignored) {
        }

        String agentId = HttpProxy.getDeviceId();
        Map<String, String> map = new HashMap<>();
        map.put("chCode", "YOUR_CH_CODE");
        map.put("smartDeviceId", agentId);

        LogUtils.eTag("HttpProxy", "leadDeviceId", agentId + "");

        JSONObject jsonObject = new JSONObject();
        try {
            // Values shaped like a JSON array or object are parsed so they nest instead of being
            // sent as strings. Any exception ends the loop, and the request is still posted with
            // the keys added so far.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue().startsWith("[") && entry.getValue().endsWith("]")) {
                    JsonElement jsonArray = new JsonParser().parse(entry.getValue()).getAsJsonArray();
                    jsonObject.put(entry.getKey(), jsonArray);
                } else if (entry.getValue().startsWith("{") && entry.getValue().endsWith("}")) {
                    JsonElement jsonObjectValue = new JsonParser().parse(entry.getValue()).getAsJsonObject();
                    jsonObject.put(entry.getKey(), jsonObjectValue);
                } else {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }


        ((PostRequest) ((PostRequest) new PostRequest(System.getProperty("device.reportUrl", "http://203.0.113.10:8079/ca/api/migumusic/common/import"))
                .cacheMode(CacheMode.NO_CACHE)).upJson(jsonObject)).execute(new DeviceReportCallback(reportCallback));
    }

    /**
     * Without login info, in memory or stored, it returns with no dispatch. An already bound
     * device dispatches true without a request. Otherwise the dispatch happens in onFinish and
     * reads the bound flag that onSuccess sets, so a failed bind dispatches false.
     */
    public void bindNonHomeDevice() {
        if (!loadLoginInfo()) {
            return;
        }
        if (DeviceBindFileUtil.isBound()) {
            dispatchState(true);
            return;
        }
        ResultCallback<Result> bindCallback = new ResultCallback<Result>() {
            @Override
            public void onStart() {
                LogUtils.eTag(TAG, "nonHomeBindMsisdn-onStart:");
            }

            @Override
            public void onSuccess(Result result) {
                LogUtils.eTag(TAG, "nonHomeBindMsisdn-onSuccess:");
                DeviceBindFileUtil.setBound(true);
            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.eTag(TAG, "nonHomeBindMsisdn-onFailed:");
            }

            @Override
            public void onFinish() {
                dispatchState(DeviceBindFileUtil.isBound());
            }
        };
        HttpClientManager.nonHomeBindMsisdn(new BindMsisdnCallback(bindCallback));
    }

    /**
     * setVip(false) still sees the old userInfo and re-saves it with isVip false.
     * saveUserInfo(null) then nulls the field and stores "". Polling stops last.
     */
    public void clearLogin(boolean setToSDK) {

        saveLoginUid(setToSDK, "");
        setVip(false);
        vipTime = "";
        sessionKey = "";
        qrCodeUrl = "";
        saveUserInfo(null);

        stopPolling();
    }


    public final void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public QnxQrCodeUserInfo getUserInfo() {
        return userInfo;
    }


    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public final void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        // Every change re-persists the user info, so isVip survives a restart through
        // loadLoginInfo; with userInfo null, "" is stored instead.
        this.isVip = vip;
        saveUserInfo(this.userInfo);
    }
}
