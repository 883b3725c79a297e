/*
 * Fronts a bound MediaPlayerService as a process-wide singleton: init starts and binds the
 * service, and the ServiceConnection installs a PostingPlayerProxy-wrapped PlayerEngine, plus a
 * MusicPlayer backup in multi-player mode, before reporting success. Each playback or query call
 * that needs the service forwards to the field set on connect. Until then, or after a disconnect
 * or stopService, it reports INIT_SERVICE_HAS_NOT_INIT to the init callback and returns null,
 * false or -1 where a value is due. Quality, picture size and notification settings go straight to
 * PlayMusicModuleInit, so they work before binding; listeners are held by PlayEventHandler.
 */
package com.rich.player.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.player.core.PlayMsgCenter;
import com.rich.player.core.PostingPlayerProxy;
import com.rich.player.event.PlayEventHandler;
import com.rich.player.init.PlayMusicModuleInit;
import com.rich.player.playback.MusicPlayer;
import com.rich.player.playback.PlayerEngine;
import com.rich.player.playservice.MediaPlayerService;

import java.util.LinkedList;

/**
 * Usage: play music management
 */

@SuppressWarnings("unused")
public class PlayMusicClient {

    /**
     * Status codes passed as the first argument to InitPlayerServiceCallback.callback.
     */
    public final static String INIT_SERVICE_SUCCESS = "init_service_success";
    public final static String INIT_SERVICE_HAS_NOT_INIT = "init_service_has_not_init";
    public final static String INIT_SERVICE_DISCONNECTED = "init_service_disconnected";
    public Context context;
    /**
     * Null until onServiceConnected, and again after a disconnect or stopService; every forwarding
     * method checks it first.
     */
    public MediaPlayerService mediaPlayerService;
    /**
     * Optional: when it is null, calls made without a bound service return quietly with no report.
     */
    public InitPlayerServiceCallback callback;
    /**
     * Read in onServiceConnected and passed to the PlayerEngine and MusicPlayer constructors, so
     * it must be set before binding completes.
     */
    public boolean isListening = false;
    /**
     * When true, onServiceConnected also creates a backup player and hands the binder to
     * PlayMusicClient2.
     */
    public boolean isMultiPlayer = false;//是否多播放器

    @SuppressWarnings("unused")
    public enum ToneQuality {

        NORMAL(0),

        HQ(1),

        SQ(2);

        /**
         * Numeric code for the level (0, 1 or 2); the initializer is always replaced by the
         * constructor's argument.
         */
        public int quality = 0;

        ToneQuality(int quality) {
            this.quality = quality;
        }

        @Override
        public String toString() {
            return "ToneQuality{" +
                    "quality=" + quality +
                    '}';
        }
    }

    public enum PicSize {

        S("S"),
        M("M"),
        L("L");
        public String size;

        PicSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        @Override
        public String toString() {
            return "PicSize{" +
                    "size='" + size + '\'' +
                    '}';
        }
    }

    /**
     * Enum-based holder: the JVM creates INSTANCE, and with it the single PlayMusicClient, once,
     * on first use of the enum.
     */
    public enum Instance {
        INSTANCE();
        public PlayMusicClient playMusicManager = new PlayMusicClient();

        public PlayMusicClient getInstance() {
            return playMusicManager;
        }
    }

    public static PlayMusicClient getInstance() {
        return Instance.INSTANCE.getInstance();
    }

    /**
     * 初始化播放服务
     */
    public PlayMusicClient init(Context context, boolean isListening) {
        // Flags and context are stored before any bind starts, because the connection callbacks
        // read isListening, isMultiPlayer and context later.
        this.isListening = isListening;
        this.context = context;
        PlayMusicModuleInit.getInstance().setContext(context);
        // The returned message center is not kept; the call only obtains the singleton before the
        // service connects.
        PlayMsgCenter.getInstance();
        // On Android 8.0 and later the service is first started as a foreground service, then
        // bound 200 ms later on the main looper; older versions bind directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, MediaPlayerService.class));
            context.startForegroundService(intent);
            // Binding completes after init returns, so callers should wait for
            // INIT_SERVICE_SUCCESS before using the playback methods.
            new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("PlayMusicClient", "开始bindService");
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(context, MediaPlayerService.class));
                    intent.setPackage(context.getPackageName());
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

                }
            }, 200);

        } else {
            // This path binds with BIND_AUTO_CREATE only and never starts the service, so the
            // service lives only while it is bound.
            Intent intent = new Intent(context.getApplicationContext(), MediaPlayerService.class);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        return this;
    }

    /**
     * 初始化播放服务
     * 多播放器初始化
     */
    public PlayMusicClient init(Context context, boolean isListening, boolean isMultiPlayer) {
        // Set before delegating, because the connection reads it once binding completes.
        this.isMultiPlayer = isMultiPlayer;
        return init(context, isListening);
    }

    /**
     * Both bind paths and stopService's unbindService use this same object, so it must not be
     * replaced while bound.
     */
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.e("PlayMusicClient", "onServiceConnected");
            // Casting to PlayerBinder gives direct access to the service object, so later calls on
            // mediaPlayerService are plain method calls.
            MediaPlayerService.PlayerBinder playerBinder = (MediaPlayerService.PlayerBinder) binder;
            mediaPlayerService = playerBinder.getService();
            PostingPlayerProxy postingPlayerProxy = new PostingPlayerProxy(
                    new PlayerEngine(mediaPlayerService.getApplicationContext(), isListening));
            // setPlayer runs before restorePlaylist, so the main player is in place when the saved
            // list is restored.
            mediaPlayerService.setPlayer(postingPlayerProxy);
            mediaPlayerService.restorePlaylist();
            if (isMultiPlayer) {
                // The backup uses MusicPlayer rather than PlayerEngine, and PlayMusicClient2 gets
                // the same binder to reach the service.
                PostingPlayerProxy backupPlayerProxy = new PostingPlayerProxy(
                        new MusicPlayer(mediaPlayerService.getApplicationContext(), isListening));
                mediaPlayerService.setBackupPlayer(backupPlayerProxy);
                PlayMusicClient2.getInstance().setBinder(playerBinder);
                Log.e("PlayMusicClient", "PlayMusicClient2");
            }
            // Success is reported only after the players are installed, so the callback can begin
            // playback at once.
            if (callback != null)
                callback.callback(INIT_SERVICE_SUCCESS, "success");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("PlayMusicClient", "onServiceDisconnected");
            // With the field cleared, every forwarding method falls back to reporting
            // INIT_SERVICE_HAS_NOT_INIT until the next connect.
            mediaPlayerService = null;
            if (isMultiPlayer) {
                PlayMusicClient2.getInstance().setBinder(null);
            }
            if (callback != null)
                callback.callback(INIT_SERVICE_DISCONNECTED, "disconnected");
            PlayMusicModuleInit.getInstance().releaseMediaSession();
        }
    };

    /**
     * 注册初始化回调监听接口
     */
    public PlayMusicClient setInitCallback(InitPlayerServiceCallback callback) {
        // The callback is only stored here; it should be set before binding completes or
        // INIT_SERVICE_SUCCESS is missed.
        this.callback = callback;
        return this;
    }

    /**
     * 注册播放消息回调监听接口
     */
    public void registerPlayEventListener(IPlayEventListener playEventListener) {
        // Listeners live in PlayEventHandler, so they can be registered before init and are not
        // cleared when the service disconnects.
        PlayEventHandler.getInstance().addListener(playEventListener);
    }

    /**
     * 解除绑定播放回调监听接口
     */
    public void unRegisterPlayEventListener(IPlayEventListener playEventListener) {
        PlayEventHandler.getInstance().removeListener(playEventListener);
    }

    /**
     * 解除绑定的所有播放回调监听接口
     */
    public void clearAllRegisterPlayEventListener() {
        PlayEventHandler.getInstance().clearListeners();
    }

    public void releasePlayListener() {
        // The same media-session release that onServiceDisconnected performs.
        PlayMusicModuleInit.getInstance().releaseMediaSession();
    }

    /**
     * 完全释放服务
     */
    public void stopService() {
        // A second call lands here and only reports not-initialised, so the connection is never
        // unbound twice.
        if (mediaPlayerService == null) {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
            return;
        }
        // A client's own unbind does not trigger onServiceDisconnected, so the init callback gets
        // no disconnect notice from this method.
        context.unbindService(connection);
        mediaPlayerService.stopForeground(true);
        mediaPlayerService.stopSelf();
        mediaPlayerService = null;
    }

    /**
     * 设置通知栏播放控制封面图片
     * args：默认小图标，默认封皮
     */
    public void setNotiIcon(int smallIconRes, int iconRes) {
        PlayMusicModuleInit.getInstance().setSmallIconRes(smallIconRes);
        PlayMusicModuleInit.getInstance().setIconRes(iconRes);
    }

    /**
     * 设置通知栏播放控制文字信息
     * args：默认标题，默认副标题
     */
    public void setNotiText(String title, String desc) {
        PlayMusicModuleInit.getInstance().setTitle(title);
        PlayMusicModuleInit.getInstance().setContent(desc);
    }

    /**
     * 设置封面图片尺寸
     */
    public PlayMusicClient setPicSize(PicSize size) {
        // Kept in module settings rather than the service, so it can be set before init.
        PlayMusicModuleInit.getInstance().setPicSize(size);
        return this;
    }

    /**
     * 获取当前播放的音乐信息LinkedList<MusicInfo>对象
     */
    public LinkedList<MusicInfo> getPlayingMusic() {
        // Returns the service's whole playlist; null means no service is bound.
        if (mediaPlayerService != null)
            return mediaPlayerService.getPlaylist();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return null;
    }

    /**
     * 获取设置的音乐品质
     */
    public ToneQuality getToneQuality() {
        return PlayMusicModuleInit.getInstance().getToneQuality();
    }

    /**
     * 获取当前播放的音乐品质
     */
    public ToneQuality getCurPlayMusicQuality() {
        // Reads getFallbackToneQuality, a separate value from the requested setting that
        // getToneQuality returns.
        return PlayMusicModuleInit.getInstance().getFallbackToneQuality();
    }

    public PicSize getCurPicSize() {
        return PlayMusicModuleInit.getInstance().getPicSize();
    }

    /**
     * 设置当前音乐品质
     */
    public PlayMusicClient setToneQuality(ToneQuality toneQuality) {
        PlayMusicModuleInit.getInstance().setToneQuality(toneQuality);
        return this;
    }

    /**
     * 设置输出流类型
     */
    public void setAudioStreamTypeByUser(int audioStreamTypeNew) {
        if (mediaPlayerService == null) {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
            return;
        }
        // The stream type value is passed through unchanged; nothing here checks it.
        mediaPlayerService.setStreamType(audioStreamTypeNew);
    }

    public PlayMusicClient setMediaButtonListener() {
        // Only initialises the media session; the key listener itself is set by
        // setMediaButtonEventListener.
        PlayMusicModuleInit.getInstance().initMediaSession();
        return this;
    }

    /**
     * 设置媒体按键事件监听
     */
    public PlayMusicClient setMediaButtonEventListener(MediaButtonEventListener mediaButtonEventListener) {
        PlayMusicModuleInit.getInstance().setMediaButtonListener(mediaButtonEventListener);
        return this;
    }


    /**
     * 播放音乐
     * args:要播放的音乐对象，是否保留当前播放列表（否则列表只剩这首）
     */
    public void play(MusicInfo musicInfo, boolean keepList) {
        // With no service the song is not queued; the call only reports INIT_SERVICE_HAS_NOT_INIT.
        if (mediaPlayerService != null)
            mediaPlayerService.playSong(musicInfo, keepList);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 播放音乐列表
     * args：用来播放的音乐列表，当前播放的音乐，当前歌曲在列表中的位置
     */
    public void play(LinkedList<MusicInfo> list, MusicInfo playingMusicInfo, int position) {
        // The list, the current item and its position are handed to the service together in one
        // call.
        if (mediaPlayerService != null)
            mediaPlayerService.setPlaylist(list, playingMusicInfo, position);
        else {
            // The list, item and position are dropped in this case, not kept for a later connect.
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 播放当前音乐
     */
    public void play() {
        // Plays the service's current item; MediaButtonReceiver calls this for the play key and
        // for a toggle while paused.
        if (mediaPlayerService != null)
            mediaPlayerService.play();
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }


    /**
     * 停止播放
     */
    public void stop() {
        // Goes to stopAndClear, whereas stopPlayMusic calls the service's plain stop().
        if (mediaPlayerService != null)
            mediaPlayerService.stopAndClear();
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayerService != null)
            mediaPlayerService.pause();
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    public void resumePlayMusic() {
        // Forwards to the service's resume(), a separate entry point from play().
        if (mediaPlayerService != null)
            mediaPlayerService.resume();
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 播放下一首音乐
     */
    public void next(boolean fromUser) {
        // fromUser is passed through unchanged; MediaButtonReceiver always sends true.
        if (mediaPlayerService != null)
            mediaPlayerService.next(fromUser);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 播放上一首音乐
     */
    public void preSong(boolean fromUser) {
        if (mediaPlayerService != null)
            mediaPlayerService.previous(fromUser);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 停止/结束音乐，结束本次音乐播放
     */
    public void stopPlayMusic() {
        if (mediaPlayerService != null)
            mediaPlayerService.stop();
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 跳转到某个播放进度
     */
    public void seek(long progress) {
        // progress goes to seekTo unchanged; its unit and range are set by the service.
        if (mediaPlayerService != null)
            mediaPlayerService.seekTo(progress);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 删除音乐
     */
    public boolean removeMusic(MusicInfo musicInfo) {
        // false means either that the service declined the removal or that no service is bound.
        if (mediaPlayerService != null)
            return mediaPlayerService.removeSong(musicInfo);
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return false;
    }

    /**
     * 更改当前的播放列表
     */
    public void reSetPlayList(int from, int to) {
        // Moves the entry at index from to index to through moveSong; the indexes are not checked
        // at this layer.
        if (mediaPlayerService != null)
            mediaPlayerService.moveSong(from, to);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 获取当前播放位置
     */
    public int getPlayPos() {
        // -1 is returned when no service is bound.
        if (mediaPlayerService != null)
            return mediaPlayerService.getCurrentIndex();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return -1;
    }

    /**
     * 获取播放列表大小
     */
    public int getPlaySize() {
        // -1 means unbound, unlike 0, which the service would report for an empty list.
        if (mediaPlayerService != null)
            return mediaPlayerService.getPlaylistSize();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return -1;
    }

    /**
     * 设置播放音量
     */
    public void setVolume(float volume) {
        if (mediaPlayerService != null)
            mediaPlayerService.setVolume(volume);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 获取循环方式
     */
    public int getRepeatMode() {
        // -1 means unbound; valid mode values come from the service's getPlayMode.
        if (mediaPlayerService != null)
            return mediaPlayerService.getPlayMode();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return -1;
    }

    /**
     * 设置当前播放列表的随机/单曲循环/顺序播放
     */
    public void setRepeatMode(int status) {
        // status is passed unchanged to setPlayMode, which defines the random, single-repeat and
        // sequential codes.
        if (mediaPlayerService != null)
            mediaPlayerService.setPlayMode(status);
        else {
            if (callback != null)
                callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        }
    }

    /**
     * 是否已准备好资源
     */
    public boolean isPrepared() {
        if (mediaPlayerService != null)
            return mediaPlayerService.isPrepared();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return false;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // Unbound reads as not playing, so a toggle press in MediaButtonReceiver falls through to
        // play(), which also just reports not-initialised.
        if (mediaPlayerService != null)
            return mediaPlayerService.isPlaying();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return false;
    }


    /**
     * 获取当前播放的时长
     */
    public long getCurPlayingTime() {
        // -1 means unbound; otherwise this is the service's current position.
        if (mediaPlayerService != null)
            return mediaPlayerService.getPosition();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return -1;
    }

    /**
     * 获取总播放时长
     */
    public long getDuration() {
        // -1 means unbound; otherwise the service's duration for the current item.
        if (mediaPlayerService != null)
            return mediaPlayerService.getDuration();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return -1;
    }

    /**
     * 是否本地
     */
    public boolean isMusicLocal() {
        // false here cannot be told apart from a bound service reporting a non-local track.
        if (mediaPlayerService != null)
            return mediaPlayerService.isMusicLocal();
        if (callback != null)
            callback.callback(INIT_SERVICE_HAS_NOT_INIT, "请先初始化SDK");
        return false;
    }
}
