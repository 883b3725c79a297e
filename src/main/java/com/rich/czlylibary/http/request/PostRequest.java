/*
 * POST request builder: upJson stores a JSON body, and generateRequest wraps that body together
 * with the callback in a ProgressRequestBody before attaching it.
 */
package com.rich.czlylibary.http.request;

import com.rich.czlylibary.http.callback.RequestCallback;
import com.rich.czlylibary.http.request.base.ProgressRequestBody;
import com.rich.czlylibary.http.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A POST of the text given to upJson; its upload progress goes to the callback. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        // The text is encoded as UTF-8, per the charset in the media type; calling upJson again
        // replaces the earlier body.
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(RequestCallback<T> callback) {
        return new okhttp3.Request.Builder().url(url).post(new ProgressRequestBody<>(body, callback));
    }
}
