/*
 * Static facade over the PlayMusicClient singleton: each call forwards to getInstance(), and most
 * also log through LogUtils.e. getCurrentMusicInfo picks the current track from the playing list
 * and play position. getCurrentMusicInfoWrapper copies that track into a MusicInfoWrapper stamped
 * with the current time, which SqlProxy.insertHistory stores. The file also holds a Gson type
 * token for a LinkedList of MusicInfo and a player-init callback that only logs.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.zendarel.wear.bean.MusicInfoWrapper;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.player.sdk.IPlayEventListener2;
import com.rich.player.sdk.InitPlayerServiceCallback;
import com.rich.player.sdk.PlayMusicClient;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

public class PlayerProxy {

    public static void registerPlayListener(IPlayEventListener2 listener) {
        PlayMusicClient.getInstance().registerPlayEventListener(listener);
    }

    public static void unregisterPlayListener(IPlayEventListener2 listener) {
        PlayMusicClient.getInstance().unRegisterPlayEventListener(listener);
    }


    public static void play(LinkedList<MusicInfo> musics, MusicInfo currentMusic, int playPos) {
        PlayMusicClient.getInstance().play(musics, currentMusic, playPos);
        LogUtils.e("play", musics, currentMusic, playPos);
    }

    public static void playPrevious(boolean autoPlay) {
        LogUtils.e("preSong", autoPlay);
        PlayMusicClient.getInstance().preSong(autoPlay);
    }

    public static void playNext(boolean autoPlay) {
        LogUtils.e("nextSong", autoPlay);
        PlayMusicClient.getInstance().next(autoPlay);
    }

    public static void pause2() {
        LogUtils.e("pause()");
        PlayMusicClient.getInstance().pause();
    }

    public static void resume() {
        LogUtils.e("play()");
        // The no-argument play() continues playback instead of loading a new list.
        PlayMusicClient.getInstance().play();
    }

    public static boolean isPlaying() {
        LogUtils.e("isPlaying");
        return PlayMusicClient.getInstance().isPlaying();
    }

    public static LinkedList<MusicInfo> getPlayingMusics() {
        LogUtils.e("getPlayingMusics");
        return PlayMusicClient.getInstance().getPlayingMusic();
    }

    public static long getDuration() {
        long duration = PlayMusicClient.getInstance().getDuration();
        LogUtils.e("getDuration", duration);
        return duration;
    }

    public static MusicInfo getCurrentMusicInfo() {
        // Stays null when the list is empty, the position is -1, or any exception occurs, such as
        // a position past the end of the list.
        MusicInfo currentMusicInfo = null;
        try {
            LinkedList<MusicInfo> playingMusics = null;
            playingMusics = PlayMusicClient.getInstance().getPlayingMusic();
            if (!ObjectUtils.isEmpty(playingMusics) && PlayMusicClient.getInstance().getPlayPos() != -1) {
                // getPlayPos is read again here, so a position that changes between the two reads
                // is covered only by the catch.
                currentMusicInfo = playingMusics.get(PlayMusicClient.getInstance().getPlayPos());
            }
        } catch (Exception e) {

        }
        return currentMusicInfo;
    }

    public static MusicInfoWrapper getCurrentMusicInfoWrapper() {
        // Requires a current track: when getCurrentMusicInfo returns null, the first getter below
        // throws NullPointerException.
        MusicInfo currentMusicInfo = PlayerProxy.getCurrentMusicInfo();

        MusicInfoWrapper wrapper = new MusicInfoWrapper();
        wrapper.isLocal = currentMusicInfo.isLocal();
        wrapper.localPath = currentMusicInfo.getLocalPath();
        wrapper.singerId = currentMusicInfo.getSingerId();
        wrapper.musicId = currentMusicInfo.getMusicId();
        wrapper.musicName = currentMusicInfo.getMusicName();
        wrapper.singerName = currentMusicInfo.getSingerName();
        wrapper.picUrl = currentMusicInfo.getPicUrl();
        wrapper.lrcUrl = currentMusicInfo.getLrcUrl();
        wrapper.bmp = currentMusicInfo.getBmp();
        wrapper.listenUrl = currentMusicInfo.getListenUrl();
        wrapper.hqListenUrl = currentMusicInfo.getHqListenUrl();
        wrapper.sqListenUrl = currentMusicInfo.getSqListenUrl();
        wrapper.isCollection = currentMusicInfo.getIsCollection();
        wrapper.isCpAuth = currentMusicInfo.getIsCpAuth();
        wrapper.songAuthorName = currentMusicInfo.getSongAuthorName();
        wrapper.lyricAuthorName = currentMusicInfo.getLyricAuthorName();
        // The array is flattened to text, so {"A","B"} becomes "[A, B]". A null or empty array
        // stores null.
        wrapper.albumNames = ObjectUtils.isEmpty(currentMusicInfo.getAlbumNames()) ? null : Arrays.deepToString(currentMusicInfo.getAlbumNames());
        wrapper.length = currentMusicInfo.getLength();
        wrapper.language = currentMusicInfo.getLanguage();
        wrapper.albumsId = currentMusicInfo.getAlbumsId();
        wrapper.musicSource = currentMusicInfo.getMusicSource();
        wrapper.VIP = currentMusicInfo.getVIP();
        // Milliseconds since the epoch at the time of this call, not at the time playback started.
        wrapper.lastplaytime = new Date().getTime();

        return wrapper;
    }

    /**
     * The subclass captures the generic type for Gson, so new MusicListType().getType() can
     * deserialize a LinkedList of MusicInfo.
     */
    public static final class MusicListType extends TypeToken<LinkedList<MusicInfo>> {
    }

    public static final class InitLogCallback implements InitPlayerServiceCallback {
        @Override
        public void callback(String code, String msg) {
            LogUtils.e("setInitCallback", "Code=" + code + ";Msg=" + msg);
            // Each listed code only breaks, and unlisted codes fall through silently. A null code
            // throws NullPointerException, because a switch on a null String does.
            switch (code) {

                case "init_service_success":

                    break;

                case "init_service_has_not_init":


                    break;

                case "init_service_disconnected":
                    break;
            }
        }
    }
}
