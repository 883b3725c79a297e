/*
 * totalSize stays -1 until set; changeProgress adds each write and then notifies, so writes of
 * 1024 and 512 bring currentSize to 1536.
 */
package com.rich.czlylibary.http.model;

/** Upload progress of one request body. */
public class Progress {
    public long totalSize = -1;
    public long currentSize;

    public interface UpdateListener {
        void onUpdate(Progress progress);
    }

    public static void changeProgress(Progress progress, long writeSize, UpdateListener listener) {
        progress.currentSize += writeSize;
        listener.onUpdate(progress);
    }
}
