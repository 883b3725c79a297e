/*
 * Singleton Handler that turns static send calls into Messages and, when its looper processes
 * them, fans each event out to every registered IPlayEventListener. Its codes are plain numbers,
 * 100 to 109 and then 1010 to 1012, distinct from PlayEventHandler's 0 to 12, and the error and
 * other-message codes also reach listeners as decimal text. Play-mode, list-reset and
 * seek-complete events go only to listeners implementing the matching extension interface. The
 * handler binds to the looper of the thread that first calls getInstance, and every callback runs
 * on that thread.
 */
package com.rich.player.event;

import android.os.Handler;
import android.os.Message;

import com.rich.player.sdk.IPlayEventListener;
import com.rich.player.sdk.IPlayEventListener2;
import com.rich.player.sdk.IPlayEventListener3;
import com.rich.player.sdk.IPlayEventListener4;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExtendedPlayEventHandler extends Handler {

    /**
     * Set by the first getInstance call; the outer null check lets later calls skip the lock, and
     * the inner one stops two racing first calls from creating two handlers.
     */
    public static ExtendedPlayEventHandler instance;

    public static ExtendedPlayEventHandler getInstance() {
        if (instance == null) {
            synchronized (ExtendedPlayEventHandler.class) {
                if (instance == null) {
                    // No looper is passed, so the handler uses the calling thread's looper; a
                    // thread without one makes this constructor throw.
                    instance = new ExtendedPlayEventHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Copy-on-write: each dispatch loop walks a snapshot, so a listener may add or remove
     * listeners inside its callback without disturbing the loop in progress.
     */
    public CopyOnWriteArrayList<IPlayEventListener> listeners =
            new CopyOnWriteArrayList<IPlayEventListener>();

    /**
     * 添加监听器
     *
     * @param listener 监听器
     */
    public void addListener(IPlayEventListener listener) {
        // Duplicates are not filtered, so a listener added twice receives each event twice.
        listeners.add(listener);
    }

    /**
     * 清理掉所有监听器
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * 移除指定监听器
     *
     * @param listener 监听器
     */
    public void removeListener(IPlayEventListener listener) {
        // Removes only the first equal entry; a listener added twice stays registered once.
        listeners.remove(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100://WHAT_PLAY_LIST_EMPTY
                for (IPlayEventListener listener : listeners) {
                    // The code goes out as text, so listeners get "100" plus a fixed message
                    // saying the playlist is empty, through onOtherMessage rather than a dedicated
                    // callback.
                    listener.onOtherMessage(100 + "", "播放列表为空！");
                }
                break;
            case 101://WHAT_PLAYING
                for (IPlayEventListener listener : listeners) {
                    listener.onPlaying();
                }
                break;
            case 102://WHAT_PLAY_PAUSE
                for (IPlayEventListener listener : listeners) {
                    listener.onPlayPause();
                }
                break;
            case 103://WHAT_PLAY_CHANGE
                for (IPlayEventListener listener : listeners) {
                    listener.onPlayChange();
                }
                break;
            case 104://WHAT_PLAY_ERROR
                for (IPlayEventListener listener : listeners) {
                    // String.valueOf turns a null obj into the text "null", so sendPlayError(null)
                    // still delivers a string instead of failing.
                    listener.onPlayError(104 + "", String.valueOf(msg.obj));
                }
                break;
            case 105://WHAT_OTHER_MESSAGE
                for (IPlayEventListener listener : listeners) {
                    listener.onOtherMessage(105 + "", String.valueOf(msg.obj));
                }
                break;
            case 106://WHAT_BUFFER_CHANGE
                for (IPlayEventListener listener : listeners) {
                    listener.onBufferChange(String.valueOf(msg.obj));
                }
                break;
            case 107://WHAT_STOP_PLAY
                for (IPlayEventListener listener : listeners) {
                    listener.onStopPlay();
                }
                break;
            case 108://WHAT_RESUME_PLAY
                for (IPlayEventListener listener : listeners) {
                    listener.onResumePlay();
                }
                break;
            case 109://WHAT_PLAY_MODE_CHANGE
                for (IPlayEventListener listener : listeners) {
                    // Listeners implementing only the base interface skip this event without any
                    // error.
                    if (listener instanceof IPlayEventListener2)
                        ((IPlayEventListener2) listener).onPlayModeCustom(msg.arg1);
                }
                break;
            // After 109 the codes continue at 1010, 1011 and 1012, so 110 to 112 match no case.
            case 1010://WHAT_PLAY_LIST_END
                for (IPlayEventListener listener : listeners) {
                    listener.onPlayListEnd();
                }
                break;
            case 1011://WHAT_PLAY_LIST_RESET
                for (IPlayEventListener listener : listeners) {
                    if (listener instanceof IPlayEventListener3)
                        ((IPlayEventListener3) listener).onPlayListReSet(String.valueOf(msg.obj));
                }
                break;
            case 1012://WHAT_SEEK_COMPLETE
                for (IPlayEventListener listener : listeners) {
                    if (listener instanceof IPlayEventListener4)
                        ((IPlayEventListener4) listener).onSeekComplete(String.valueOf(msg.obj));
                }
                break;
            // Any other what value is dropped without notifying anyone.
            default:
                break;
        }
    }

    /**
     * Send helpers may run on any thread: obtainMessage takes a pooled Message aimed at this
     * handler and sendToTarget queues it, so listeners run later on the handler's thread, not
     * inside the caller.
     */
    public static void sendEmptyPlaylist() {
        ExtendedPlayEventHandler.getInstance()
                .obtainMessage(100)
                .sendToTarget();
    }

    public static void sendPlaying() {
        ExtendedPlayEventHandler.getInstance().obtainMessage(101).sendToTarget();
    }

    public static void sendPlayPause() {
        ExtendedPlayEventHandler.getInstance().obtainMessage(102).sendToTarget();
    }

    public static void sendPlayChange() {
        ExtendedPlayEventHandler.getInstance().obtainMessage(103).sendToTarget();
    }

    public static void sendPlayError(String message) {
        ExtendedPlayEventHandler.getInstance().obtainMessage(104, message).sendToTarget();
    }

    public static void sendOtherMessage(String message) {
        ExtendedPlayEventHandler.getInstance().obtainMessage(105, message).sendToTarget();
    }

    public static void sendBufferChange(String message) {
        ExtendedPlayEventHandler.getInstance().obtainMessage(106, message).sendToTarget();
    }

    public static void sendStopPlay() {
        ExtendedPlayEventHandler.getInstance().obtainMessage(107).sendToTarget();
    }

    public static void sendResumePlay() {
        ExtendedPlayEventHandler.getInstance().obtainMessage(108).sendToTarget();
    }

    public static void sendPlayMode(int mode) {
        Message message = ExtendedPlayEventHandler.getInstance().obtainMessage(109);
        // The mode travels in arg1, not obj, and handleMessage reads it back from msg.arg1 for
        // onPlayModeCustom.
        message.arg1 = mode;
        message.sendToTarget();
    }

    public static void sendPlayListEnd() {
        ExtendedPlayEventHandler.getInstance().obtainMessage(1010).sendToTarget();
    }

    public static void sendPlayListReset(String message) {
        ExtendedPlayEventHandler.getInstance().obtainMessage(1011, message).sendToTarget();
    }

    public static void sendSeekComplete(String message) {
        ExtendedPlayEventHandler.getInstance().obtainMessage(1012, message).sendToTarget();
    }
}
