/*
 * Bridges the transport callback to the app's MiguResultCallback: start, finish and errors pass
 * through with logging, and a successful body is decrypted before onSuccess. Everything Request
 * routes to onError, including 404, 5xx and convertResponse failures, reaches the app as code
 * 70000.
 */
package com.rich.czlylibary.manager;

import android.text.TextUtils;

import com.rich.czlylibary.http.callback.StringCallback;
import com.rich.czlylibary.http.model.HttpResponse;
import com.rich.czlylibary.http.request.base.Request;
import com.rich.czlylibary.sdk.MiguResultCallback;
import com.rich.czlylibary.utils.LogUtils;
import com.rich.czlylibary.utils.TextCipher;

/**
 * Decrypts the body with a cipher keyed by chCode and hands the text on unparsed, whatever its
 * resCode. Error codes: 70000 for transport errors, 90000 when the body can't be decrypted.
 */
public class StringResultCallback extends StringCallback {

    public MiguResultCallback<String> callback;

    public StringResultCallback(MiguResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtils.log("onFinish");
        callback.onFinish();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        callback.onStart();
        LogUtils.log("onStart");
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
        LogUtils.log("onFailed");
        // The message is the exception's toString, so a 503 answer gives "java.io.IOException:
        // HTTP 503".
        callback.onFailed("70000", response.getException().toString());
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        LogUtils.log("onSuccess");
        String text = "";
        try {
            // The cipher is built per answer from the chCode current at that moment, so a setKey
            // between request and answer changes the key used.
            text = new TextCipher(CzlyInit.getInstance().getChCode()).decrypt(response.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(text)) {
            callback.onFailed("90000", "decrypt failed!");
            return;
        }
        callback.onSuccess(text);
    }
}
