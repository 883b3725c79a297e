/*
 * Wraps a playback controller so that playlist and transport commands run as tasks posted to the
 * PlayMsgCenter worker thread, while volume, seek, pause, removal, release and every getter call
 * the wrapped player directly on the caller's thread. Posted tasks run one at a time, in posting
 * order, on that single thread. Each posting method stores its runnable in pendingTask, and
 * playSong, setPlaylist and play first remove whatever that field holds, so they can cancel any
 * still-queued command, not only their own kind.
 */
package com.rich.player.core;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.player.playback.PlaybackController;

import java.util.LinkedList;

/**
 * 播放器代理：部分控制命令投递到 PlayMsgCenter 线程执行，其余直接转发
 */
public class PostingPlayerProxy implements PlaybackController<MusicInfo> {
    private PlaybackController<MusicInfo> player;
    /**
     * Holds only the most recently posted runnable; older ones can no longer be cancelled, and
     * removing one that has already run does nothing.
     */
    public Runnable pendingTask;

    public PostingPlayerProxy(PlaybackController<MusicInfo> player) {
        this.player = player;
    }

    @Override
    public void stopAndClear() {
        // Direct calls run at once on the caller's thread, so they can overtake queued commands:
        // stopAndClear right after playSong may reach the player before that playSong does.
        player.stopAndClear();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void setPlayMode(int playMode) {
        player.setPlayMode(playMode);
    }

    @Override
    public void moveSong(final int from, final int to) {
        // from and to are captured at call time, so the task moves those indices even if the
        // playlist changed before it runs.
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.moveSong(from, to);
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    /**
     * Removing the earlier queued task first collapses rapid calls, so only the latest pending
     * command runs.
     */
    @Override
    public void playSong( final MusicInfo info, final boolean keepList) {
        if (pendingTask != null)
            PlayMsgCenter.getInstance().removeTask(pendingTask);
        pendingTask = new Runnable() {

            @Override
            public void run() {
                player.playSong(info, keepList);
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public void setPlaylist( final LinkedList<MusicInfo> playlist, final MusicInfo song, final int index) {
        // Example: setPlaylist(A) then setPlaylist(B) before the worker gets to the first: A's
        // task is removed and only B reaches the player.
        if (pendingTask != null)
            PlayMsgCenter.getInstance().removeTask(pendingTask);
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.setPlaylist(playlist, song, index);
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    /**
     * Like next, removes no earlier task, so a just-queued playSong or setPlaylist still runs first.
     */
    @Override
    public void previous(boolean fromUser) {
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.previous(fromUser);
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public boolean removeSong(MusicInfo info) {
        // Runs synchronously and returns the player's answer, so it sees the playlist as it is
        // before any still-queued setPlaylist.
        return player.removeSong(info);
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void setStreamType(int streamType) {
        player.setStreamType(streamType);
    }

    /**
     * Like previous, removes no earlier task.
     */
    @Override
    public void next(boolean fromUser) {
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.next(fromUser);
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public void play() {
        // This removal also cancels a queued playSong or setPlaylist, so play called right after
        // playSong can drop that song change if the worker has not run it yet.
        if (pendingTask != null)
            PlayMsgCenter.getInstance().removeTask(pendingTask);
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.play();
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public LinkedList<MusicInfo> getPlaylist() {
        // Getters read the wrapped player directly, so a value read right after a posted command
        // may still show the state from before it runs.
        return player.getPlaylist();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getPlayMode() {
        return player.getPlayMode();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public int getPlaylistSize() {
        return player.getPlaylistSize();
    }

    @Override
    public int getCurrentIndex() {
        return player.getCurrentIndex();
    }

    @Override
    public boolean isMusicLocal() {
        return player.isMusicLocal();
    }

    @Override
    public long getPosition() {
        return player.getPosition();
    }

    /**
     * Does not remove the earlier task, so every rapid restorePlaylist call runs in turn.
     */
    @Override
    public void restorePlaylist() {
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.restorePlaylist();
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public void stop() {
        // Queued without removing the earlier task, so stop after playSong lets the song start and
        // then stops it, in posting order.
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.stop();
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    /**
     * Queued like next, so pass-through calls made afterwards may still reach the player before
     * resume runs.
     */
    @Override
    public void resume() {
        pendingTask = new Runnable() {
            @Override
            public void run() {
                player.resume();
            }
        };
        PlayMsgCenter.getInstance().postTask(pendingTask);
    }

    @Override
    public void release() {
        // Not queued, so tasks still waiting on the worker thread may call into the player after
        // release returns.
        player.release();
    }
}
