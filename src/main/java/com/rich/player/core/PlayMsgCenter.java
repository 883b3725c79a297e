package com.rich.player.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息分发中心
 */
public class PlayMsgCenter {
    public static PlayMsgCenter instance;
    private HandlerThread thread;
    private Handler handler;
    public AtomicInteger threadIndex = new AtomicInteger(0);

    public PlayMsgCenter() {
        startThread();
    }

    /**
     * Created on first use; construction starts the worker thread.
     */
    public static PlayMsgCenter getInstance() {
        if (instance == null) {
            synchronized (PlayMsgCenter.class){
                if (instance == null)
                    instance = new PlayMsgCenter();
            }
        }
        return instance;
    }


    /**
     * handler is set before this returns: getLooper waits until the worker's looper is prepared, so
     * the first posted task is not lost.
     */
    private void startThread() {
        thread = new HandlerThread("PlayMsgCenter" + threadIndex.getAndAdd(1)) {
            @Override
            public void run() {
                // super.run() returns only after the looper quits, so onThreadEnd runs as the
                // thread ends.
                super.run();
                onThreadEnd();
            }
        };
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void onThreadEnd() {
    }

    public void removeTask(Runnable task) {
        handler.removeCallbacks(task);
    }

    public void postTask(Runnable task) {
        handler.post(task);
    }

    public void postDelayedTask(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }

}
