/*
 * Main-thread hop used by Request; posting queues the task even when the caller is already on the
 * main thread.
 */
package com.rich.czlylibary.http.utils;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    /** Runs the task on the main thread, later. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
