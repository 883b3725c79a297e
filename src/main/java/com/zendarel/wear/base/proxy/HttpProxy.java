/*
 * Wraps the music SDK's HttpClientManager requests, starts the SDK and works out a device
 * identifier for it. Each request method hands the SDK an anonymous ResultCallback that logs and
 * forwards every event to the caller's callback, mostly inside try blocks that catch and log
 * exceptions from the caller's handlers. Three of the four request methods pass failure codes to
 * checkVipError, which can open ActivityVip on the top activity. initSdkIfMainProcess sets up the
 * SDK only in the process named after the package and registers the id from getDeviceId. The
 * static retryCount is shared state: retryInitSdk resets it and incrementRetryCount advances it.
 */
package com.zendarel.wear.base.proxy;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.callback.StringCallback;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.real.activity.ActivityVip;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.List;

public class HttpProxy {

    /**
     * Shared, unsynchronized counter; this class only ever writes it through incrementRetryCount
     * and retryInitSdk.
     */
    public static int retryCount = 0;

    /**
     * Post-increment returns the value before the increment: the first call returns 0 and leaves
     * retryCount at 1.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    /**
     * Returns true when the message contains either of two result codes, whether or not a page
     * gets opened; null, empty or other codes return false.
     */
    public static boolean checkVipError(String msg) {

        if (TextUtils.isEmpty(msg))
            return false;

        if (!msg.contains("999022") && !msg.contains("999030"))
            return false;

        // With no activity in the stack there is nothing to start the page from, but the code
        // still counts as matched.
        if (ActivityUtils.getActivityList().size() <= 0)
            return true;

        // The top activity is cast to BaseActivity, so this path assumes that the top of the stack
        // is such an activity.
        BaseActivity applicationContext = (BaseActivity) ActivityUtils.getTopActivity();
        // The static flag is set before the start, so later matching failures do not open a second
        // VIP page while it stays true.
        if (!ActivityVip.active) {
            ActivityVip.active = true;
            applicationContext.startActivity(new Intent(applicationContext, ActivityVip.class));
        }
        return true;
    }

    // 重新初始化SDK，resetCount为true时先清零重试计数，随后直接回调成功
    public static void retryInitSdk(boolean resetCount, @NonNull StringCallback callback) {
        // Passing false keeps the current count, so the caller can keep counting attempts across
        // calls.
        if (resetCount) {
            HttpProxy.retryCount = 0;
        }

        // The callback is sent onSuccess(null) whether or not initialization ran, so the callback
        // does not report the result of initSdkIfMainProcess.
        initSdkIfMainProcess(Utils.getApp());
        if (null != callback){
            callback.onSuccess(null);
        }
    }

    /**
     * Returns true only after the SDK has been set up in the main process; in any other process
     * the SDK is left alone and false is returned.
     */
    public static boolean initSdkIfMainProcess(Application app) {
        boolean isInit = false;
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

        // The list can be null, and the loop keeps only the first entry whose pid is this process
        // and whose name is not null.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        String mainProcessName = null;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()){
                    if (null != processInfo.processName) {
                        mainProcessName = processInfo.processName;
                        break;
                    }
                }
            }
        }

        // Apps with several processes run this from each one; comparing the name with the package
        // name limits setup to the default process, for example "com.app" but not
        // "com.app:remote".
        if (mainProcessName != null && app.getPackageName().equals(mainProcessName)) {
            MiguCzlySDK.getInstance().init(app);
            String deviceId = HttpProxy.getDeviceId();
            // The same device id is used as both the smart-device id and the uid.
            MiguCzlySDK.getInstance().setSmartDeviceId(deviceId).setUid(deviceId).setKey("YOUR_SDK_KEY");
            LogUtils.eTag("init", "成功：" + deviceId);
            // The third argument makes SPUtils commit the flag synchronously instead of applying
            // it in the background.
            SPUtils.getInstance().put("isReportedSuccess", true, true);
            isInit = true;
        } else {
            LogUtils.eTag("init", "失败");
            isInit = false;
        }
        return isInit;
    }

    // 依次尝试IMEI、PhoneUtils、ANDROID_ID和SDK的设备id
    public static String getDeviceId() {

        String id;
        // IMEI is read only when READ_PHONE_STATE is granted and the API level is at least 26,
        // where getImei exists; otherwise the chain starts from an empty string.
        if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            id = manager.getImei();
        } else {
            id = "";
        }
        // Each flag is true only if every earlier source was empty and this one is not, so at most
        // one flag is true and marks the source that supplied id.
        boolean fromImei = !ObjectUtils.isEmpty(id);
        if (!fromImei) {
            id = PhoneUtils.getDeviceId();
        }
        boolean fromPhoneUtils = !fromImei && !ObjectUtils.isEmpty(id);
        if (!fromImei && !fromPhoneUtils) {
            id = Settings.System.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        boolean fromAndroidId = !fromImei && !fromPhoneUtils && !ObjectUtils.isEmpty(id);
        if (!fromImei && !fromPhoneUtils && !fromAndroidId) {
            // The SDK's id is the last resort; it is returned as is, even if it is empty too.
            id = MiguCzlySDK.getInstance().getDeviceID();
        }
        // The fourth value is true only when the SDK id was used and was not empty; if all four
        // are false, no source gave a usable id.
        LogUtils.e("获取IMEI：" + fromImei + "," + fromPhoneUtils + "," + fromAndroidId + ","
                + (!fromImei && !fromPhoneUtils && !fromAndroidId && !ObjectUtils.isEmpty(id)) + ":" + id);
        return id;
    }

    /**
     * 非归属号码充值通知
     */
    public static void notifyNonHomeRecharge(final ResultCallback<Result> callback) {
        // A null callback ends the call before any request is sent.
        if (null == callback) {
            LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeRechargeNotify", "param is null");
            return;
        }


        // Because callback is final and already checked, the inner null checks never fail; onStart
        // calls it without a check and discards any exception.
        HttpClientManager.nonHomeRechargeNotify(new ResultCallback<Result>() {
            @Override
            public void onSuccess(Result data) {
                try {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeRechargeNotify:onSuccess", data.toString());

                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                } catch (Exception e) {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeRechargeNotify:onSuccess", e.getMessage());
                }
            }

            @Override
            public void onStart() {
                try {
                    callback.onStart();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String resCode, String resMessage) {
                try {
                    // The VIP check runs before the log and before the caller's onFailed, so a
                    // matching code can open the page before the caller reacts.
                    HttpProxy.checkVipError(resCode);
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeRechargeNotify:onFailed", resCode + resMessage);
                    if (null != callback) {
                        callback.onFailed(resCode, resMessage);
                    }
                } catch (Exception e) {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeRechargeNotify:onFailed", e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (null != callback) {
                        callback.onFinish();
                    }
                } catch (Exception e) {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeRechargeNotify:onFinish", e.getMessage());
                }
            }
        });
    }

    /**
     * 解绑定非归属号码
     *
     */
    public static void unbindNonHomeMsisdn(final ResultCallback<Result> callback) {
        // The log tags name the bind call, but the request sent is the unbind one.
        if (null == callback) {
            LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeBindMsisdn", "param is null");
            return;
        }
        // Unlike the other requests, onSuccess here has no try block, so an exception from the
        // caller's handler or from a null data propagates, and onFailed does not run the VIP
        // check.
        HttpClientManager.nonHomeUnbindMsisdn(new ResultCallback<Result>() {
            @Override
            public void onSuccess(Result data) {
                LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeBindMsisdn:onSuccess", data.toString());
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onStart() {
                try {
                    callback.onStart();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String resCode, String resMessage) {
                try {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeBindMsisdn:onFailed", resCode + resMessage);
                    if (null != callback) {
                        callback.onFailed(resCode, resMessage);
                    }
                } catch (Exception e) {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeBindMsisdn:onFailed", e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (null != callback) {
                        callback.onFinish();
                    }
                } catch (Exception e) {
                    LogUtils.eTag(HttpProxy.class.getSimpleName(), "nonHomeBindMsisdn:onFinish", e.getMessage());
                }
            }
        });
    }

    /**
     * 根据音乐歌单id查询音乐列表（分页，每页10首）
     *
     * @param musicSheetId
     * @param sheetPage    从1开始的页码
     * @param callback
     */
    public static void findSongsByMusicSheetPage(String musicSheetId, int sheetPage, final ResultCallback<QuerySheetMusicInfo> callback) {
        // Converts a page number starting at 1 into a start and end index of 10 songs: sheetPage 1
        // gives "0" to "9", and sheetPage 3 gives "20" to "29". Page 0 gives "-10" to "-1", which
        // is sent unchanged.
        HttpClientManager.findSongByMusicSheetId(musicSheetId, String.valueOf((sheetPage - 1) * 10), String.valueOf(sheetPage * 10 - 1), "M", new ResultCallback<QuerySheetMusicInfo>() {
            @Override
            public void onStart() {
                try {
                    if (null != callback) {
                        callback.onStart();
                    }
                } catch (Exception e) {
                    LogUtils.eTag("findSongByMusicSheetId:onStart", e.getMessage());
                }
            }

            @Override
            public void onSuccess(QuerySheetMusicInfo data) {
                try {
                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                    // The log runs after the caller is notified; a null data throws here, is
                    // caught and logged, and the caller has already received it.
                    LogUtils.eTag("findSongByMusicSheetId:onConfirm", data.getMusicInfos());
                } catch (Exception e) {
                    LogUtils.eTag("findSongByMusicSheetId:onConfirm", e.getMessage());
                }
            }

            @Override
            public void onFailed(String resCode, String resMessage) {
                try {
                    HttpProxy.checkVipError(resCode);
                    LogUtils.eTag("findSongByMusicSheetId:onFailed", resCode + resMessage);
                    if (null != callback) {
                        callback.onFailed(resCode, resMessage);
                    }
                } catch (Exception e) {
                    LogUtils.eTag("findSongByMusicSheetId:onFailed", e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (null != callback) {
                        callback.onFinish();
                    }
                } catch (Exception e) {
                    LogUtils.eTag("findSongByMusicSheetId:onFinish", e.getMessage());
                }
            }
        });
    }

    /**
     * 根据歌曲id批量查询音乐信息
     *
     * @param musicIds
     * @param callback
     */
    public static void batchFindMusicInfo(List<String> musicIds, final ResultCallback<BatchMusicinfoResult> callback) {
        // An empty or null id list, or a null callback, sends no request, and the caller gets no
        // callback at all.
        if (null == callback || ObjectUtils.isEmpty(musicIds)) {
            LogUtils.eTag("batchFindMusicInfoByid", "param is null");
            return;
        }

        // The same "M" argument is passed as in the sheet query.
        HttpClientManager.batchFindMusicInfoByid(musicIds, "M", new ResultCallback<BatchMusicinfoResult>() {
            @Override
            public void onStart() {
                try {
                    callback.onStart();
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onSuccess(BatchMusicinfoResult data) {
                try {
                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                    LogUtils.eTag("batchFindMusicInfoByid:onSuccess", data);
                } catch (Exception e) {
                    LogUtils.eTag("batchFindMusicInfoByid:onSuccess", e.getMessage());
                }
            }

            @Override
            public void onFailed(String resCode, String resMessage) {
                try {
                    // A matching code can start ActivityVip before the caller's onFailed runs.
                    HttpProxy.checkVipError(resCode);
                    LogUtils.eTag("batchFindMusicInfoByid:onFailed", resCode + resMessage);
                    if (null != callback) {
                        callback.onFailed(resCode, resMessage);
                    }
                } catch (Exception e) {
                    LogUtils.eTag("batchFindMusicInfoByid:onFailed", e.getMessage());
                }

            }

            @Override
            public void onFinish() {
                try {
                    if (null != callback) {
                        callback.onFinish();
                    }
                } catch (Exception e) {
                    LogUtils.eTag("batchFindMusicInfoByid:onFinish", e.getMessage());
                }
            }
        });
    }

}
