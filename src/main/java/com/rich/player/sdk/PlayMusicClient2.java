/*
 * A process-wide facade for a bound media player service. Playback, playlist and query calls go to
 * a PlayerBinder once setBinder has supplied one; before that they return early with -1, false or
 * null. Tone quality, picture size and media session calls go to the PlayMusicModuleInit
 * singleton, and listener registration goes to ExtendedPlayEventHandler, so these work whether or
 * not a binder is set. The binder field is the only state kept here, so setBinder must come first
 * for any binder-backed call to have effect.
 */
package com.rich.player.sdk;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.player.event.ExtendedPlayEventHandler;
import com.rich.player.init.PlayMusicModuleInit;
import com.rich.player.playservice.MediaPlayerService;

import java.util.LinkedList;

public class PlayMusicClient2 {
    /**
     * Stays null until setBinder is called. Every binder-backed method below checks it first
     * and then does nothing or returns a sentinel, so calls made before the service is bound are
     * dropped, not queued.
     */
    public MediaPlayerService.PlayerBinder binder;

    /**
     * Enum-based singleton: the JVM builds INSTANCE once, on first use of the enum, and its
     * constructor creates the single client, so every getInstance call returns that same object.
     */
    public enum Instance {
        INSTANCE;
        public PlayMusicClient2 playMusicManager;

        Instance() {
            playMusicManager = new PlayMusicClient2();
        }

        public PlayMusicClient2 getInstance() {
            return playMusicManager;
        }
    }



    public static PlayMusicClient2 getInstance() {
        return PlayMusicClient2.Instance.INSTANCE.getInstance();
    }

    public void setBinder(MediaPlayerService.PlayerBinder binder) {
        this.binder = binder;
    }

    public void play() {
        if (binder == null) {
            return;
        }
        binder.play();
    }

    /**
     * Despite the name, this calls the binder's setPlaylist, not play. The list, song and position
     * are passed as given, without copying or checking that playPosition lies inside cacheList.
     */
    public void play(LinkedList<MusicInfo> cacheList, MusicInfo playSong, int playPosition) {
        if (binder == null) {
            return;
        }
        binder.setPlaylist(cacheList, playSong, playPosition);
    }

    public void play(MusicInfo playSong, boolean keepList) {
        if (binder == null) {
            return;
        }
        binder.playSong(playSong, keepList);
    }

    public void pause() {
        if (binder == null) {
            return;
        }
        binder.pause();
    }

    public void stop() {
        if (binder == null) {
            return;
        }
        // Calls stopAndClear, whereas stopPlayMusic below calls the binder's plain stop, so choose
        // the method that matches whether the playlist should be cleared.
        binder.stopAndClear();
    }

    public void next(boolean fromUser) {
        if (binder == null) {
            return;
        }
        binder.next(fromUser);
    }

    public void preSong(boolean fromUser) {
        if (binder == null) {
            return;
        }
        binder.previous(fromUser);
    }

    /**
     * Returns -1 when no binder is set. getDuration, getPlaySize, getPlayPos and getCurPlayingTime
     * use the same -1 sentinel.
     */
    public int getRepeatMode() {
        if (binder == null) {
            return -1;
        }
       return binder.getPlayMode();
    }

    public void setRepeatMode(int repeatMode) {
        if (binder == null) {
            return;
        }
        binder.setPlayMode(repeatMode);
    }

    public long getDuration() {
        if (binder == null) {
            return -1;
        }
       return binder.getDuration();
    }

    public boolean isPlaying() {
        if (binder == null) {
            return false;
        }
        return binder.isPlaying();
    }

    /**
     * Returns null when unbound, so callers must check for null before iterating. When bound, it
     * returns whatever list getPlaylist gives, with no copy made here.
     */
    public LinkedList<MusicInfo> getPlayingMusic() {
        if (binder == null) {
            return null;
        }
        return binder.getPlaylist();
    }

    public void setVolume(float volume) {
        if (binder == null) {
            return;
        }
        binder.setVolume(volume);
    }

    /**
     * from and to go to moveSong unchecked, so any range rule is the binder's.
     */
    public void reSetPlayList(int from, int to) {
        if (binder == null) {
            return;
        }
        binder.moveSong(from, to);
    }

    public int getPlaySize() {
        if (binder == null) {
            return -1;
        }
        return binder.getPlaylistSize();
    }

    public int getPlayPos() {
        if (binder == null) {
            return -1;
        }
        return  binder.getCurrentIndex();
    }

    public boolean isMusicLocal() {
        if (binder == null) {
            return false;
        }
        return  binder.isMusicLocal();
    }

    public void seek(long position) {
        if (binder == null) {
            return;
        }
        binder.seekTo(position);
    }

    public boolean removeMusic(MusicInfo musicInfo) {
        if (binder == null) {
            return false;
        }
        return binder.removeSong(musicInfo);
    }

    public void setAudioStreamTypeByUser(int userSetType) {
        if (binder == null) {
            return;
        }
        binder.setStreamType(userSetType);
    }

    public boolean isPrepared() {
        if (binder == null) {
            return false;
        }
        return binder.isPrepared();
    }

    public long getCurPlayingTime() {
        if (binder == null) {
            return -1;
        }
        return binder.getPosition();
    }

    public void releasePlayListener() {
        PlayMusicModuleInit.getInstance().releaseMediaSession();
    }

    /**
     * Takes no listener. It only initialises the media session and returns this for chaining, e.g.
     * setMediaButtonListener().setMediaButtonEventListener(listener).
     */
    public PlayMusicClient2 setMediaButtonListener() {
        PlayMusicModuleInit.getInstance().initMediaSession();
        return this;
    }

    public PlayMusicClient2 setMediaButtonEventListener( MediaButtonEventListener mediaButtonEventListener) {
        PlayMusicModuleInit.getInstance().setMediaButtonListener(mediaButtonEventListener);
        return this;
    }

    /**
     * Acts on the shared ExtendedPlayEventHandler singleton rather than on state held by this
     * client.
     */
    public void clearAllRegisterPlayEventListener() {
        ExtendedPlayEventHandler.getInstance().clearListeners();
    }

    /**
     * Uses the binder's stop, unlike stop() above, which calls stopAndClear.
     */
    public void stopPlayMusic() {
        if (binder == null) {
            return ;
        }
        binder.stop();
    }

    public void resumePlayMusic() {
        if (binder == null) {
            return ;
        }
        binder.resume();
    }

    /**
     * Reads the module's fallback tone quality, which is a different getter from the one
     * getToneQuality uses.
     */
    public PlayMusicClient.ToneQuality getCurPlayMusicQuality() {
        return PlayMusicModuleInit.getInstance().getFallbackToneQuality();
    }

    public PlayMusicClient2 setToneQuality(PlayMusicClient.ToneQuality toneQuality) {
        PlayMusicModuleInit.getInstance().setToneQuality(toneQuality);
        return this;
    }

    public PlayMusicClient.ToneQuality getToneQuality() {
        return PlayMusicModuleInit.getInstance().getToneQuality();
    }

    public void unRegisterPlayEventListener(IPlayEventListener playEventListener) {
        ExtendedPlayEventHandler.getInstance().removeListener(playEventListener);
    }

    /**
     * Not guarded by the binder check, so listeners can be registered before the service is bound.
     */
    public void registerPlayEventListener(IPlayEventListener playEventListener) {
        ExtendedPlayEventHandler.getInstance().addListener(playEventListener);
    }

    public PlayMusicClient2 setPicSize(PlayMusicClient.PicSize picSize) {
       PlayMusicModuleInit.getInstance().setPicSize(picSize);
       return this;
    }

    public PlayMusicClient.PicSize getCurPicSize() {
        return  PlayMusicModuleInit.getInstance().getPicSize();
    }
}
