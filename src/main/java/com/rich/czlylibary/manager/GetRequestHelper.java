/*
 * Builds unencrypted GET requests that carry a shared header set taken from the CzlyInit
 * singleton. buildCommonHeaders adds each identity header only when its value is non-empty, then
 * adds fixed network, version, OS and timestamp headers. buildGetRequest puts those headers on a
 * GET and sends the parameter map, turned into JSON, as a single data parameter. The two get
 * methods tag the request with its URL so RequestHelper.cancelTag(url) can cancel it, and differ
 * only in the result callback class they use.
 */
package com.rich.czlylibary.manager;

import android.os.Build;
import android.text.TextUtils;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.http.HttpManager;
import com.rich.czlylibary.http.model.HttpHeaders;
import com.rich.czlylibary.http.request.GetRequest;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.czlylibary.utils.JsonUtils;
import com.rich.czlylibary.utils.LogUtils;
import com.rich.czlylibary.utils.VersionUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class GetRequestHelper {
    public static HttpHeaders buildCommonHeaders() {
        HttpHeaders headers = new HttpHeaders();
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getChannel())) {
            headers.put("channel", CzlyInit.getInstance().getChannel());
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getSubchannel())) {
            headers.put("subchannel", CzlyInit.getInstance().getSubchannel());
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getSmartDeviceId())) {
            headers.put("smartDeviceId", CzlyInit.getInstance().getSmartDeviceId());
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getMemberId())) {
            // The uid header here comes from memberId, whereas the auth header in RequestHelper
            // takes uid from userId.
            headers.put("uid", CzlyInit.getInstance().getMemberId());
        }
        if (!TextUtils.isEmpty(CzlyInit.getInstance().getMsisdn())) {
            headers.put("msisdn", CzlyInit.getInstance().getMsisdn());
        }
        headers.put("mgm_Network_type", "04");
        headers.put("mgm_Network_standard", "04");
        headers.put("version", VersionUtils.getVersionName());
        if (!TextUtils.isEmpty(Build.VERSION.RELEASE)) {
            headers.put("os", Build.VERSION.RELEASE);
        }
        // The timestamp is taken when the headers are built, so headers must be built per request
        // rather than reused.
        headers.put("timeStamp", System.currentTimeMillis() + "");
        headers.put("verify", "111111");
        headers.put("ua", "Cz_migu");
        headers.put("version=\"", "5.0.0\",");
        return headers;
    }

    public static <T> GetRequest<T> buildGetRequest(String url, HashMap<String, String> params) {
        HttpHeaders headers = buildCommonHeaders();
        // Unlike RequestHelper's encrypted posts, the JSON goes out without encryption.
        JSONObject jsonObject = JsonUtils.toJson(params);
        return HttpManager
                .<T>get(url)
                .headers(headers)
                .params("data", jsonObject.toString());
    }

    public static <T extends Result> void getForResult(String url, Class tClass, HashMap<String, String> params, ResultCallback<T> callback) {
        // params must be non-null, since toString is called on it before the request is built.
        LogUtils.log("url=" + url + "--- params=" + params.toString());
        buildGetRequest(url, params)
                .tag(url)
                .execute(new GetResultCallback(callback, tClass));
    }

    public static <T extends Result> void getForAltResult(String url, Class tClass, HashMap<String, String> params, ResultCallback<T> callback) {
        LogUtils.log("url=" + url + "--- params=" + params.toString());
        buildGetRequest(url, params)
                .tag(url)
                .execute(new AltGetResultCallback(callback, tClass));
    }
}
