/*
 * Drives SDK initialization retries around one HTTP init request, and keeps the attempt count in
 * the static HttpProxy.retryCount that all instances share. A network error, a resCode other than
 * 000000 or SDM000010, an unparsable body or a failed local init each raise the count. Below 3,
 * HttpProxy.retryInitSdk is called again with the same delegate. At 3 the delegate receives
 * onError and the count is reset to 0. A successful local init resets the count and, after 1.5
 * seconds, passes the original response to the delegate. Because the count is static, overlapping
 * init rounds advance the same counter.
 */
package com.zendarel.wear.base.proxy;

import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

// 初始化SDK的回调，失败时最多重试3次
public final class SdkInitRetryCallback extends StringCallback {
    /**
     * May be null. Errors and successes reach it only through the retry rules below.
     */
    public StringCallback delegate;

    public SdkInitRetryCallback() {
    }

    @Override // com.lzy.okgo.callback.AbsCallback
    public void onError(Response<String> response) {
        super.onError(response);
        // Each error bumps the shared count. On the third one the delegate gets onError and the
        // count returns to 0.
        HttpProxy.incrementRetryCount();
        // While the count stays below 3, init is retried without resetting it.
        if (HttpProxy.retryCount < 3) {
            // The retry gets the delegate, not this instance, so the final outcome still reaches
            // the original caller.
            HttpProxy.retryInitSdk(false, this.delegate);
        }
        // For example, starting from 0 with one added per failure: the first two errors make the
        // count 1 and 2 and start retries, and the third makes it 3, so no retry starts and the
        // delegate gets onError.
        if (this.delegate != null && HttpProxy.retryCount >= 3) {
            // With a null delegate this block is skipped, so the count is not reset here and stays
            // at 3 or more.
            this.delegate.onError(response);
            HttpProxy.retryCount = 0;
        }
    }

    @Override // com.lzy.okgo.callback.Callback
    public void onSuccess(final Response<String> response) {
        try {
            String resCode = new JSONObject(response.body()).getString("resCode");
            // Both 000000 and SDM000010 count as a successful response.
            if (resCode.equals("000000") || resCode.equals("SDM000010")) {
                // A failed local init counts toward the same limit of 3 as a failed response.
                if (!HttpProxy.initSdkIfMainProcess(Utils.getApp())) {
                    HttpProxy.incrementRetryCount();
                    if (HttpProxy.retryCount < 3) {
                        HttpProxy.retryInitSdk(false, this.delegate);
                    }
                    // Below 3 a retry has just been started. With no delegate nobody is told.
                    // Either way the method returns without resetting the count.
                    if (this.delegate == null || HttpProxy.retryCount < 3) {
                        return;
                    }
                    // After the third failed local init, the delegate gets an error response with
                    // a fixed body.
                    Response initErrorResponse = new Response();
                    initErrorResponse.setBody("initMiguCzlySDK err");
                    this.delegate.onError(initErrorResponse);
                } else if (this.delegate != null) {
                    // Delivered 1.5 seconds later through a Handler, which needs a Looper on the
                    // calling thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            // The delegate field is read again when the Runnable runs, 1500 ms
                            // after posting.
                            SdkInitRetryCallback.this.delegate.onSuccess(response);
                        }
                    }, 1500L);
                }
                // A successful init, or a success reported to the delegate, resets the count for
                // the next round.
                HttpProxy.retryCount = 0;
                // Returning here keeps the failure handling below from also counting this success.
                return;
            }
            // A resCode outside the two accepted values is handled the same way as a network error
            // in onError.
            HttpProxy.incrementRetryCount();
            if (HttpProxy.retryCount < 3) {
                HttpProxy.retryInitSdk(false, this.delegate);
            }
            if (this.delegate != null && HttpProxy.retryCount >= 3) {
                this.delegate.onError(response);
                HttpProxy.retryCount = 0;
            }
        } catch (Exception e) {
            // A parse failure or missing resCode counts as one more failed attempt.
            HttpProxy.incrementRetryCount();
            Response exceptionResponse = new Response();
            // The exception message becomes the body, so at the third failure the delegate sees
            // why parsing failed.
            exceptionResponse.setBody(e.getMessage().toString());
            if (HttpProxy.retryCount < 3) {
                HttpProxy.retryInitSdk(false, this.delegate);
            }
            if (this.delegate != null && HttpProxy.retryCount >= 3) {
                this.delegate.onError(exceptionResponse);
                HttpProxy.retryCount = 0;
            }
        }
    }
}
