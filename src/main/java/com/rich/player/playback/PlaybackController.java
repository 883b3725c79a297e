/*
 * Generic playback contract over a song type T, which MediaPlayerService calls for both its main
 * and backup players. It covers transport control, playlist editing and ordering, and state
 * queries such as position, duration, play mode and current index.
 */
package com.rich.player.playback;

import java.util.LinkedList;

public interface PlaybackController<T>  {

    void pause();
    void stopAndClear();
    void setVolume(float volume);
    void setPlayMode(int playMode);
    void moveSong(int from, int to);
    void seekTo(long position);
    void playSong(T song, boolean keepList);
    void setPlaylist(LinkedList<T> songs, T currentSong, int startPosition);
    void previous(boolean fromUser);
    boolean removeSong(T song);
    void setStreamType(int streamType);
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
