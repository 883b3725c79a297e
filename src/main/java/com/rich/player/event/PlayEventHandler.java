/*
 * Singleton Handler that queues play events as Messages through static send helpers and, on its
 * looper's thread, hands each one to every registered listener. The WHAT_* constants 0 to 12 are
 * the message codes that handleMessage switches on; payload strings travel in obj and the play
 * mode in arg1. Play-mode, list-reset and seek-complete events reach only listeners implementing
 * the matching extension interface. Listeners live in a copy-on-write list, so changes made during
 * a dispatch take effect from the next event.
 */
package com.rich.player.event;

import android.os.Handler;
import android.os.Message;

import com.rich.player.sdk.IPlayEventListener;
import com.rich.player.sdk.IPlayEventListener2;
import com.rich.player.sdk.IPlayEventListener3;
import com.rich.player.sdk.IPlayEventListener4;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayEventHandler extends Handler {
	/**
	 * Values must stay distinct, since duplicate case labels in handleMessage would not compile;
	 * WHAT_PLAY_ERROR reaches listeners as the code "4" and WHAT_OTHER_MESSAGE as "5".
	 */
	public static final int WHAT_PLAY_LIST_EMPTY = 0,//播放列表空
			WHAT_PLAYING = 1,//正在播放
			WHAT_PLAY_PAUSE = 2,//播放暂停
			WHAT_PLAY_CHANGE = 3,//播放切换
			WHAT_PLAY_ERROR = 4,//播放错误
			WHAT_OTHER_MESSAGE = 5,//其他消息
			WHAT_BUFFER_CHANGE = 6,//缓冲区
			WHAT_STOP_PLAY = 7,//播放停止
			WHAT_RESUME_PLAY = 8,//恢复播放
			WHAT_PLAY_MODE_CHANGE = 9,//播放顺序
			WHAT_PLAY_LIST_END = 10,//播放列表结束
			WHAT_PLAY_LIST_RESET = 11,//播放列表重置
			WHAT_SEEK_COMPLETE = 12;//拖动完成

	public static PlayEventHandler instance;

	public static PlayEventHandler getInstance() {
		if (instance == null) {
			synchronized (PlayEventHandler.class) {
				if (instance == null) {
					// Created without a looper argument, so it binds to the looper of the first
					// thread calling getInstance, and all callbacks run on that thread.
					instance = new PlayEventHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * Iteration in handleMessage walks a snapshot, so a listener can unregister itself inside its
	 * callback and the remaining listeners are still called for that event.
	 */
	public CopyOnWriteArrayList<IPlayEventListener> listeners = new CopyOnWriteArrayList<IPlayEventListener>();

	/**
	 * 添加监听器
	 * 
	 * @param listener 监听器
	 */
	public void addListener(IPlayEventListener listener) {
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
		listeners.remove(listener);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case WHAT_PLAY_LIST_EMPTY:
			for (IPlayEventListener listener : listeners) {
				// Empty playlist is reported through onOtherMessage with code "0" and a fixed text
				// saying the list is empty, not through a dedicated callback.
				listener.onOtherMessage(WHAT_PLAY_LIST_EMPTY + "", "播放列表为空！");
			}
			break;
		case WHAT_PLAYING:
			for (IPlayEventListener listener : listeners) {
				listener.onPlaying();
			}
			break;
		case WHAT_PLAY_PAUSE:
			for (IPlayEventListener listener : listeners) {
				listener.onPlayPause();
			}
			break;
		case WHAT_PLAY_CHANGE:
			for (IPlayEventListener listener : listeners) {
				listener.onPlayChange();
			}
			break;
		case WHAT_PLAY_ERROR:
			for (IPlayEventListener listener : listeners) {
				// A null obj becomes the text "null" through String.valueOf, so listeners never
				// get a null message here.
				listener.onPlayError(WHAT_PLAY_ERROR + "", String.valueOf(msg.obj));
			}
			break;
		case WHAT_OTHER_MESSAGE:
			for (IPlayEventListener listener : listeners) {
				listener.onOtherMessage(WHAT_OTHER_MESSAGE + "", String.valueOf(msg.obj));
			}
			break;
		case WHAT_BUFFER_CHANGE:
			for (IPlayEventListener listener : listeners) {
				listener.onBufferChange(String.valueOf(msg.obj));
			}
			break;
		case WHAT_STOP_PLAY:
			for (IPlayEventListener listener : listeners) {
				listener.onStopPlay();
			}
			break;
		case WHAT_RESUME_PLAY:
			for (IPlayEventListener listener : listeners) {
				listener.onResumePlay();
			}
			break;
		case WHAT_PLAY_MODE_CHANGE:
			for (IPlayEventListener listener : listeners) {
				// Listeners without IPlayEventListener2 silently miss mode changes.
				if (listener instanceof IPlayEventListener2)
					((IPlayEventListener2) listener).onPlayModeCustom(msg.arg1);
			}
			break;
		case WHAT_PLAY_LIST_END:
			for (IPlayEventListener listener : listeners) {
				listener.onPlayListEnd();
			}
			break;
		case WHAT_PLAY_LIST_RESET:
			for (IPlayEventListener listener : listeners) {
				if (listener instanceof IPlayEventListener3)
					((IPlayEventListener3) listener)
							.onPlayListReSet(String.valueOf(msg.obj));
			}
			break;
		case WHAT_SEEK_COMPLETE:
			for (IPlayEventListener listener : listeners) {
				if (listener instanceof IPlayEventListener4)
					((IPlayEventListener4) listener)
							.onSeekComplete(String.valueOf(msg.obj));
			}
			break;
		// Unknown codes, such as the 100-series numbers used by ExtendedPlayEventHandler, are
		// ignored.
		default:
			break;
		}
	}

	/**
	 * Each helper can be called from any thread: it only enqueues a pooled Message, and the
	 * listeners run later on the handler's thread.
	 */
	public static void sendEmptyPlaylist() {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_PLAY_LIST_EMPTY)
		.sendToTarget();
	}

	public static void sendPlaying() {
		PlayEventHandler.getInstance().obtainMessage(PlayEventHandler.WHAT_PLAYING)
		.sendToTarget();
	}

	public static void sendPlayPause() {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_PLAY_PAUSE).sendToTarget();
	}

	public static void sendPlayChange() {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_PLAY_CHANGE).sendToTarget();
	}

	public static void sendPlayError(String message) {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_PLAY_ERROR, message)
		.sendToTarget();
	}

	public static void sendOtherMessage(String message) {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_OTHER_MESSAGE, message)
		.sendToTarget();
	}

	public static void sendBufferChange(String message) {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_BUFFER_CHANGE, message)
		.sendToTarget();
	}

	public static void sendStopPlay() {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_STOP_PLAY).sendToTarget();
	}

	public static void sendResumePlay() {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_RESUME_PLAY).sendToTarget();
	}

	public static void sendPlayMode(int mode) {
		Message message = PlayEventHandler.getInstance().obtainMessage(
				PlayEventHandler.WHAT_PLAY_MODE_CHANGE);
		// arg1 carries the mode as a plain int, so no boxing is needed; handleMessage passes it to
		// onPlayModeCustom.
		message.arg1 = mode;
		message.sendToTarget();
	}

	public static void sendPlayListEnd() {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_PLAY_LIST_END)
		.sendToTarget();
	}

	public static void sendPlayListReset(String message) {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_PLAY_LIST_RESET, message)
		.sendToTarget();
	}

	public static void sendSeekComplete(String message) {
		PlayEventHandler.getInstance()
		.obtainMessage(PlayEventHandler.WHAT_SEEK_COMPLETE, message)
		.sendToTarget();
	}

}
