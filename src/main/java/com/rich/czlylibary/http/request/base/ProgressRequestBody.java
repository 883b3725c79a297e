/*
 * Wraps another OkHttp RequestBody so upload progress can be watched while it is written. Length
 * and media type come straight from the wrapped body. writeTo sends the body's bytes through a
 * ProgressSink, which passes each written chunk's size to Progress.changeProgress. Each update
 * goes to the ProgressListener when one is set; otherwise it is posted through TaskRunner to the
 * RequestCallback's uploadProgress.
 */
package com.rich.czlylibary.http.request.base;

import com.rich.czlylibary.http.callback.RequestCallback;
import com.rich.czlylibary.http.model.Progress;
import com.rich.czlylibary.http.utils.TaskRunner;
import com.rich.czlylibary.utils.ExceptionLogger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T> extends RequestBody {

    /**
     * When non-null, this listener receives every progress update and the callback gets none.
     */
    public ProgressListener listener;
    public RequestCallback<T> callback;
    public RequestBody body;

    public ProgressRequestBody(RequestBody requestBody, RequestCallback<T> callback) {
        body = requestBody;
        this.callback = callback;
    }

    public interface ProgressListener {
        void onProgress(Progress progress);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // An IOException from the wrapped body is logged and reported as -1, which OkHttp treats
        // as an unknown length.
        try {
            return body.contentLength();
        } catch (IOException e) {
            ExceptionLogger.log(e);
        }
        return -1;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
        body.writeTo(bufferedSink);
        // The flush is needed because the Okio buffer may still hold the tail of the body; without
        // it those bytes would not reach the real sink.
        bufferedSink.flush();
    }

    private void postProgress(final Progress progress) {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                if (ProgressRequestBody.this.callback != null) {
                    ProgressRequestBody.this.callback.uploadProgress(progress);
                }
            }
        });
    }

    public final class ProgressSink extends ForwardingSink {

        public ProgressSink(Sink delegate) {
            super(delegate);
            // The progress field initializer has already run here, because Java runs instance
            // initializers before the rest of the constructor body, so progress is not null.
            progress.totalSize = contentLength();
        }

        public Progress progress = new Progress();

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            Progress.changeProgress(progress, byteCount, new Progress.UpdateListener() {
                @Override
                public void onUpdate(Progress progress) {
                    // 有监听时直接回调，否则交给请求回调
                    if (listener != null) {
                        listener.onProgress(progress);
                    } else {
                        postProgress(progress);
                    }
                }
            });
        }
    }
}
