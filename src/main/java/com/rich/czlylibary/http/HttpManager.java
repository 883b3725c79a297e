/*
 * Process-wide holder of the OkHttp client and retry count that Request reads when it sends; the
 * static get and post start a request builder for a url. setOkHttpClient must run before the first
 * request or cancelTag, since both use the client with no null check. Cancelling walks the
 * client's dispatcher, which keeps queued and running calls apart.
 */
package com.rich.czlylibary.http;

import android.app.Application;

import com.rich.czlylibary.http.cache.CacheMode;
import com.rich.czlylibary.http.request.GetRequest;
import com.rich.czlylibary.http.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP entry: the OkHttp client and the retry count that every request uses.
 */
public class HttpManager {
    /**
     * Created eagerly at class load; every caller shares this one instance and its settings.
     */
    private static final HttpManager INSTANCE = new HttpManager();

    private OkHttpClient okHttpClient;
    /**
     * Defaults to 0, so a timeout ends a request at once until setRetryCount is called.
     */
    private int retryCount;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public HttpManager init(Application application) {
        return this;
    }

    public HttpManager setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Nothing is cached (CacheMode has only NO_CACHE), so every request asks the network. */
    public HttpManager setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public HttpManager setCacheTime(long cacheTime) {
        return this;
    }

    /** How many times a request that timed out is sent again. */
    public HttpManager setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Cancels the waiting and running requests with this tag; their callbacks get no more calls. */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            // Compares with equals on the given tag, so tag must not be null. Retries resend the
            // same request, so they carry the same tag and are caught too.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
