/*
 * Reads the whole body into one string on OkHttp's thread; Request closes the response afterwards.
 */
package com.rich.czlylibary.http.callback;

/** The answer's body as text. */
public abstract class StringCallback extends RequestCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
