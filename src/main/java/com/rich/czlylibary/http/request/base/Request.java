/*
 * Base of GetRequest and PostRequest: it collects headers, params and a tag. execute hops to the
 * main thread, calls onStart, builds the OkHttp request through the subclass and enqueues it on
 * HttpManager's client. OkHttp answers on its own thread, where convertResponse runs; deliver then
 * hops back to the main thread for onSuccess or onError, followed by onFinish. A timeout resends
 * the same built request with one retry fewer.
 */
package com.rich.czlylibary.http.request.base;

import com.rich.czlylibary.http.HttpManager;
import com.rich.czlylibary.http.callback.RequestCallback;
import com.rich.czlylibary.http.model.HttpHeaders;
import com.rich.czlylibary.http.model.HttpResponse;
import com.rich.czlylibary.http.utils.TaskRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One request on HttpManager's OkHttp client. R is the concrete request type, so the setters chain.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    /**
     * Insertion-ordered, and a repeated key keeps its last value; each subclass decides where the
     * params go.
     */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    /**
     * Null unless tag() is called; it is set on the built OkHttp request and so on every retry of
     * it.
     */
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** HttpManager.cancelTag cancels the requests carrying this tag. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The url (with params where the method puts them there) and the body. */
    protected abstract okhttp3.Request.Builder generateRequest(RequestCallback<T> callback);

    /**
     * Sends the request. On the main thread: onStart, then onSuccess or onError, then onFinish. A
     * timeout is sent again, up to HttpManager's retry count; a cancelled request gets no more calls.
     */
    public void execute(RequestCallback<?> requestCallback) {
        final RequestCallback<T> callback = (RequestCallback<T>) requestCallback;
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                // Runs inside the posted task, after execute has returned and before
                // generateRequest builds the OkHttp request.
                callback.onStart(Request.this);
                okhttp3.Request.Builder builder = generateRequest(callback).tag(tag);
                for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
                // The retry budget is read once here, so a later setRetryCount does not change a
                // request already sent.
                enqueue(builder.build(), callback, HttpManager.getInstance().getRetryCount());
            }
        });
    }

    private void enqueue(final okhttp3.Request request, final RequestCallback<T> callback, final int retries) {
        HttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts are retried. With a retry count of 2 the request is sent at most
                // three times, and the third timeout goes to onError.
                if (e instanceof SocketTimeoutException && retries > 0) {
                    enqueue(request, callback, retries - 1);
                } else if (!call.isCanceled()) {
                    deliver(callback, new HttpResponse<T>(null, e));
                }
            }

            @Override
            public void onResponse(Call call, Response raw) {
                HttpResponse<T> response;
                try {
                    // Only 404 and 5xx count as errors, and other codes such as 400 reach
                    // convertResponse as 200 does; a 503 ends as an IOException "HTTP 503".
                    if (raw.code() == 404 || raw.code() >= 500) {
                        throw new IOException("HTTP " + raw.code());
                    }
                    response = new HttpResponse<>(callback.convertResponse(raw), null);
                } catch (Throwable t) {
                    response = new HttpResponse<>(null, t);
                } finally {
                    // Closed in every case, after convertResponse has read the body, so the
                    // connection is released.
                    raw.close();
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final RequestCallback<T> callback, final HttpResponse<T> response) {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
