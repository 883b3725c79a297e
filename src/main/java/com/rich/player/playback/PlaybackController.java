package com.rich.player.playback;

import java.util.LinkedList;

/**
 * Playback operations over a song type T. MediaPlayerService holds two of these, a main and a
 * backup player, and passes each call on to one of them unchanged.
 */
public interface PlaybackController<T>  {

    void pause3();
    void play();
    void setSpeed(float v);
    void setVolume(int v);
    void setEqualizerBand(int mMayBandFreqCount, int mMayBandLevel);
    void seekTo(long position);
    void playSong(T song, boolean needPlay);
    void setPlaylist(LinkedList<T> songs, T currentSong, int startPosition);
    void setMuted(boolean mute);
    boolean isInPlaylist(T song);
    void setPlayMode(int playMode);
    void setShuffle(boolean shuffle);
    void stop();
    void next();
    void previous();
    LinkedList<T> getPlaylist();
    long getDuration();
    int getCurrentIndex();
    boolean isPrepared();
    boolean isPlaying3();
    int getPlayMode();
    int getBufferPercent();
    boolean isLooping();
    long getPosition();
    void reset2();
    void release2();

}
