package com.rich.player.playback;

import java.util.LinkedList;

/**
 * Playback operations over a song type T. MediaPlayerService holds two of these, a main and a
 * backup player, and passes each call on to one of them unchanged.
 */
public interface PlaybackController<T>  {

    void pause();
    void stopAndClear();
    void setSpeed(float v);
    void setVolume(int v);
    void setEqualizerBand(int mMayBandFreqCount, int mMayBandLevel);
    void seekTo(long position);
    void playSong(T song, boolean needPlay);
    void setPlaylist(LinkedList<T> songs, T currentSong, int startPosition);
    void previous(boolean fromUser);
    boolean isInPlaylist(T song);
    void setPlayMode(int playMode);
    void next(boolean fromUser);
    void play();
    void restorePlaylist();
    void stop();
    LinkedList<T> getPlaylist();
    long getDuration();
    int getPlayMode();
    boolean isPlaying();
    boolean isPrepared();
    int getPlaylistSize();
    int getCurrentIndex();
    boolean isMusicLocal();
    long getPosition();
    void release();
    void resume();

}
