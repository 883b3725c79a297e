/*
 * Builds and sends POST requests, most of them encrypted with a TextCipher keyed by the CzlyInit
 * chCode. buildAuthHeaders assembles the Authorization, Sign and Version headers from the
 * singleton's fields. buildEncryptedPost and buildUploadPost encrypt the JSON body and attach
 * those headers, while buildPlainPost sends unencrypted JSON without them. Each post method tags
 * its request with the URL so cancelTag can cancel it, and picks the result callback that matches
 * how the response is encoded.
 */
package com.rich.czlylibary.manager;

import android.text.TextUtils;
import android.util.Log;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.http.HttpManager;
import com.rich.czlylibary.http.model.HttpHeaders;
import com.rich.czlylibary.http.request.PostRequest;
import com.rich.czlylibary.sdk.MiguResultCallback;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.czlylibary.utils.AppContext;
import com.rich.czlylibary.utils.JsonUtils;
import com.rich.czlylibary.utils.LogUtils;
import com.rich.czlylibary.utils.TextCipher;
import com.rich.czlylibary.utils.VersionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    /**
     * Example: with only chCode c1 and appId a set, package p, version 1.0 and OS 13, the text
     * before encryption is OEPAUTH
     * chCode="c1",appID="a",netMode="WIFI",packageName="p",version="1.0",os="13".
     */
    public static HttpHeaders buildAuthHeaders(String serviceKey) {
        HttpHeaders headers = new HttpHeaders();

        final String HTTP_AUTHORIZATION = "OEPAUTH ";

        StringBuilder sb = new StringBuilder(HTTP_AUTHORIZATION);
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getChCode())) {
            sb.append(formatKeyValue("chCode=", CzlyInit.getInstance().getChCode()));
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getSmartDeviceId())) {
            sb.append(formatKeyValue("smartDeviceId=", CzlyInit.getInstance().getSmartDeviceId()));
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getUserId())) {
            sb.append(formatKeyValue("uid=", CzlyInit.getInstance().getUserId()));
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getAppId())) {
            sb.append(formatKeyValue("appID=", CzlyInit.getInstance().getAppId()));
        }
        // msisdn is added only when serviceKey is non-empty; callers pass the request URL, so in
        // practice it is added for any non-empty URL.
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getMsisdn()) && !TextUtils.isEmpty(serviceKey)) {
            sb.append(formatKeyValue("msisdn=", CzlyInit.getInstance().getMsisdn()));
        }

        if (!TextUtils.isEmpty(CzlyInit.getInstance().getPubKey())) {
            sb.append(formatKeyValue("pubKey=", CzlyInit.getInstance().getPubKey()));
        }
        // netMode and version are always appended, so the string always ends with a comma for the
        // following substring to strip.
        sb.append("netMode=\"").append("WIFI").append("\",");
        if (!TextUtils.isEmpty(AppContext.get().getPackageName())) {
            sb.append(formatKeyValue("packageName=", AppContext.get().getPackageName()));
        }
        sb.append(formatKeyValue("version=", VersionUtils.getVersionName()));
        if (!TextUtils.isEmpty(android.os.Build.VERSION.RELEASE)) {
            sb.append(formatKeyValue("os=", android.os.Build.VERSION.RELEASE));
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getSecretToken())) {
            sb.append(formatKeyValue("secretToken=", CzlyInit.getInstance().getSecretToken()));
        }

        // 去掉末尾的逗号
        String auth = sb.substring(0, sb.length() - 1);

        try {
            TextCipher cipher = new TextCipher("YOUR_SIGN_KEY");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = dateFormat.format(new Date());
            // If any step here throws, the Sign header is simply left out; the time uses the
            // device's default time zone.
            headers.put("Sign", cipher.encrypt(CzlyInit.getInstance().getChCode() + "|" + "android_v1.0" + "|" + time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        headers.put("Version", "android_v1.0");
        try {
            TextCipher cipher = new TextCipher(CzlyInit.getInstance().getChCode());
            // auth is replaced only if encryption succeeds, so a failure sends the header as
            // plaintext.
            auth = cipher.encrypt(auth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        headers.put("Authorization", auth);
        return headers;
    }

    public static <T> PostRequest<T> buildEncryptedPost(String url, HashMap<String, String> params) {
        HttpHeaders headers = buildAuthHeaders(url);

        JSONObject jsonObject = JsonUtils.toJson(params);
        String data = "";
        try {
            TextCipher cipher = new TextCipher(CzlyInit.getInstance().getChCode());
            // A failed encryption leaves data empty, so an empty body is sent instead of the
            // plaintext JSON.
            data = cipher.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return HttpManager.<T>post(url)
                .headers(headers)
                .upJson(data);
    }

    public static <T extends Result> void postForResult(String url, Class tClass, HashMap<String, String> params, ResultCallback<T> callback) {
        LogUtils.log("url=" + url + "--- params=" + params.toString());
        // Tagging with the URL lets cancelTag(url) abort the request later.
        buildEncryptedPost(url, params)
                .tag(url)
                .execute(new DecryptResultCallback(callback, tClass));
    }

    public static void upload(String url, HashMap<String, String> params) {
        // Results are only logged, and only while logMode is "2", so callers get no outcome.
        buildUploadPost(url, params)
                .tag(url)
                .execute(new CzlyUploadCallback(new MiguResultCallback<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        logResult(result);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailed(String errcode, String reason) {
                        if ("2".equals(CzlyInit.getInstance().getLogMode())) {
                            Log.e("czlyuplod", errcode + reason);
                        }
                    }

                    public void logResult(String result){
                        if ("2".equals(CzlyInit.getInstance().getLogMode())) {
                            Log.e("czlyuplod", result);
                        }
                    }
                }));
    }

    /**
     * Encrypted like postForResult, but the raw string response goes to StringResultCallback.
     */
    public static void postForCallback(String url, HashMap<String, String> params, MiguResultCallback<String> callback) {
        buildEncryptedPost(url, params)
                .tag(url)
                .execute(new StringResultCallback(callback));
    }

    /**
     * Adds no auth headers and no encryption; postPlainForResult pairs this with
     * ParsedResultCallback, which expects a plain JSON response.
     */
    public static <T> PostRequest<T> buildPlainPost(String url, HashMap<String, String> params) {

        JSONObject jsonObject = JsonUtils.toJson(params);

        return HttpManager.<T>post(url)
                .upJson(jsonObject.toString());
    }

    public static <T extends Result> void postPlainForResult(String url, Class tClass, HashMap<String, String> params, ResultCallback<T> callback) {
        LogUtils.log("url=" + url + "--- params=" + params.toString());
        buildPlainPost(url, params).tag(url)
                .execute(new ParsedResultCallback(callback, tClass));
    }

    public static <T> PostRequest<T> buildUploadPost(String url, HashMap<String, String> params) {
        HttpHeaders headers = buildAuthHeaders(url);

        // Differs from buildEncryptedPost only in building the body with buildParams, which adds
        // userId.
        JSONObject jsonObject = buildParams(params);
        String data = "";
        try {
            TextCipher cipher = new TextCipher(CzlyInit.getInstance().getChCode());
            data = cipher.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return HttpManager.<T>post(url)
                .headers(headers)
                .upJson(data);
    }

    /**
     * Example: ("appID=", "a") gives appID="a", with the trailing comma every entry carries.
     */
    private static StringBuilder formatKeyValue(String key, String value) {

        StringBuilder sb = new StringBuilder();
        sb.append(key)
                .append("\"")
                .append(value)
                .append("\",");
        return sb;
    }

    public static JSONObject buildParams(HashMap<String, String> params) {
        JSONObject json = new JSONObject();
        try {
            Set<Map.Entry<String, String>> paramEntries = params.entrySet();
            for (Map.Entry<String, String> entry : paramEntries) {
                json.put(entry.getKey(), entry.getValue());
            }
            // userId is put last, so it overrides any userId already in params; with org.json, a
            // null userId removes the key instead.
            json.put("userId", CzlyInit.getInstance().getUserId());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On JSONException the partly filled object is returned.
        return json;
    }

    public static void cancelTag(String tag) {
        // Tags are the request URLs set by the post and get helpers.
        HttpManager.getInstance().cancelTag(tag);
    }
}
