/*
 * Wraps one Android MediaPlayer with a song list, five play modes, audio-focus and phone-call
 * handling, and upload of online play durations. A start runs playSong → resolveAndPlay. For
 * online songs resolveAndPlay first fetches the URLs through HttpClientManager, then posts
 * playInternal to PlayMsgCenter. playInternal updates the list and index, picks a source by tone
 * quality, requests focus and calls setDataSourceImpl; when preparation ends, onPrepared starts
 * the player. Completion and several error paths advance through next(false), and next and
 * previous choose the index by playMode. The flags prepared, dataSourceSet, stopped, paused and
 * firstPlay are shared by the listeners and the public methods, and the list and current index are
 * persisted under SharedPreferences keys list2 and pos2.
 */
package com.rich.player.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
import com.google.gson.reflect.TypeToken;
import com.rich.player.core.ClickThrottle;
import com.rich.player.core.JsonUtils;
import com.rich.player.core.PlayMsgCenter;
import com.rich.player.report.PlayInfoUploader;
import com.rich.player.event.ExtendedPlayEventHandler;
import com.rich.player.init.PlayMusicModuleInit;
import com.rich.player.sdk.PlayMusicClient;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Stack;

/**
 * MusicPlayer
 * 封装音乐播放的具体操作
 */
public class MusicPlayer implements PlaybackController<MusicInfo>{
    /**
     * Created only by initAudioFocus when the constructor gets useAudioFocus true, and set back to
     * null by release; the focus helpers skip the system call while either is null.
     */
    private AudioManager audioManager;//音频管理
    private AudioManager.OnAudioFocusChangeListener focusListener;//音频焦点
    private Context context;
    /**
     * Registered with TelephonyManager for call-state changes in the constructor and unregistered
     * in release; it stays null when no TelephonyManager is available.
     */
    private PhoneCallListener phoneCallListener;
    /**
     * 音频播放器
     */
    private volatile MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     *  播放次序： 0  :  列表播放，到达列表末尾后，从头开始 <br>
     *
     *          1:单曲播放  <br>
     *
     *         2 : 随机播放  <br>
     *
     *          3:列表播放，到达列表末尾后，不从头开始  <br>
     *
     *          4:单曲循环
     */
    private volatile int playMode = 0;

    /**
     * 音乐播放列表
     */
    private LinkedList<MusicInfo> playlist = new LinkedList<MusicInfo>();
    /**
     * 当前正在播放的音乐
     */
    private MusicInfo currentMusic;
    /**
     * 当前播放的歌曲在播放列表中的位置
     */
    private int currentIndex = 0;
    /**
     * Each successful setDataSourceImpl pushes the currentIndex it started, so the top is the song
     * now playing. Random-mode previous pops twice to reach the one before. The stored indices are
     * not shifted when songs are moved or removed, so previous checks them against the list size.
     */
    private Stack<Integer> playHistory = new Stack<Integer>();
    /**
     * 缓存播放列表  SharedPreferences
     */
    private SharedPreferences prefs;
    /**
     * mediaplayer 是否prepare--加载完成
     */
    private volatile boolean prepared = false;
    /**
     * 是否设置了数据的来源 路径 URL 等
     */
    private volatile boolean dataSourceSet = false;
    /**
     * 保存当前播放的流类型
     */
    private int streamType = AudioManager.STREAM_MUSIC;
    /**
     * 是否使用音频焦点
     */
    private volatile boolean useAudioFocus;
    /**
     * 上次申请音频焦点未成功
     */
    private boolean audioFocusRefused = false;
    /**
     * 首次播放
     */
    private volatile boolean firstPlay = true;
    /**
     * 重试次数
     */
    private int retryCount;
    /**
     *已切换失败的次数
     */
    private int failoverCount; // 已切换失败的次数
    /**
     *停止
     */
    private volatile boolean stopped = false;
    /**
     *暂停
     */
    private volatile boolean paused = false;

    /**
     * Set only by the transient-loss branch of the focus listener, and cleared on the next
     * AUDIOFOCUS_GAIN whether or not play() was called there.
     */
    private boolean resumeOnFocus = false; // true if we should resume when we get audio focus

    /**
     *
     *mediaplay报错回调监听
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        // Returning true marks the error handled; returning false makes MediaPlayer call the
        // OnCompletionListener next, which moves on through next(false). Each branch picks
        // between staying put and advancing this way.
        @Override
        public boolean onError(final MediaPlayer mp, final int what, int extra) {
            // Any error invalidates both flags first, so isPlaying, seekTo, getDuration and
            // getPosition treat the player as not ready until a new source is prepared.
            prepared = false;
            dataSourceSet = false;
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    // The replacement player has no listeners yet; they are attached by the next
                    // setDataSourceImpl. With prepared now false, a later play() goes through
                    // playSong and rebuilds the source.
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","MEDIA_ERROR_SERVER_DIED:service 异常退出",""));
                    return true;
                case -38:          //播放异常，直接进入下一首。
                    // After a stop, this error is only absorbed and the player reset. Returning
                    // true keeps completion from starting the next song. Otherwise the player is
                    // reset too, and the false return lets completion advance.
                    if (stopped) {

                        mediaPlayer.reset();
                        stopped = false;
                        paused = false;
                        prepared = false;
                        return true;

                    } else {
                        mediaPlayer.reset();
                    }
                    // Only the path that was not stopped reaches this report.
                    ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","当前歌曲播放异常:" + what + "," + extra + "，自动进入下一首",""));
                    Log.e("IPlayImpl", "Music Server Error what: " + what + " extra: " + extra);
                    return false;
                // Replays the current song after an unknown error. With retryCount 0..4 that is
                // five retries. On the sixth error the counter resets and false hands over to
                // completion, which advances; the player is not released first, since release
                // drops its completion listener.
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    Log.e("IPlayImpl", "当前尝试次数：" + retryCount);
                    if (retryCount >= 5) {
                        retryCount = 0;
                        return false;
                    }
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    if (null != currentMusic) {
                        playSong(currentMusic, true);
                    }
                    retryCount++;
                    return true;
                // Handled exactly like MEDIA_ERROR_UNKNOWN and sharing the same retryCount. That
                // counter is also raised by the IllegalStateException retry in setDataSourceImpl
                // and set back to 0 by every onPrepared.
                case Integer.MIN_VALUE:
                    Log.e("IPlayImpl", "当前尝试次数：" + retryCount);
                    if (retryCount >= 5) {
                        retryCount = 0;
                        return false;
                    }
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    if (null != currentMusic) {
                        playSong(currentMusic, true);
                    }
                    retryCount++;
                    return true;


                // Example: with three songs in mode 0 the break leads to the report below and
                // false, so completion moves to the next song. In mode 4 that completion only
                // sends sendPlayMode(0). With one song, or in mode 1, the player is replaced and
                // playback stays stopped on the failing song.
                default:
                    if (playlist.size() > 1 && playMode != 1) {//列表播放并且当前不是单曲播放
                         break;

                    } else {
                        ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","当前歌曲播放异常：" + what + "," + extra + ",停止播放",""));
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        return true;
                    }

            }
            // Reached only through the break in the default branch.
            ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","当前歌曲播放异常:" + what + "," + extra + "，自动进入下一首",""));
            Log.e("IPlayImpl", "Music Server Error what: " + what + " extra: " + extra);


            return false;
        }
    };

    /**
     * mediaPlayer播放完成后回调
     *
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // When currentIndex is -1 (after stopAndClear()) or beyond the list, get throws; the catch
            // keeps completion from aborting before the advance.
            prepared = false;
            dataSourceSet = false;
            try{
                reportPlayDuration(playlist.get(currentIndex));
            }catch (Exception e){
                Log.e("reportInfo-line-833","exception:"+e.getMessage());
            }

            //当播放列表不为空时，播放下一首
            if (playlist!=null&& playlist.size()>0){
                // The false argument marks the advance as automatic. Mode 3 on the last song sends
                // sendPlayListEnd instead of playing, mode 1 replays the song at currentIndex, and
                // mode 4 returns after sendPlayMode(0) without starting anything.
                next(false);
            }

        }

    };

    /**
     * Only the non-content branch of setDataSourceImpl attaches this listener itself.
     */
    private MediaPlayer.OnSeekCompleteListener seekListener = new MediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            ExtendedPlayEventHandler.sendSeekComplete("complete");
        }
    };

    /**
     * Reached after every preparation started by setDataSourceImpl or resume, and decides whether
     * that preparation actually begins playback.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Reset on each completed preparation, even one whose start is skipped below, so the
            // error-listener retries count per failed song.
            retryCount = 0;
            // Before the first playSong or play call, a finished prepare does not start playback.
            if(firstPlay){
                return;
            }
            Log.e("stopPlay","OnPreparedListener="+stopped);
            // A stop or pause that arrived while the source was loading suppresses the start and
            // leaves prepared false, so seekTo and isPlaying treat the player as not ready.
            if(stopped){
                return;
            }
            if(paused){
                return;
            }
            prepared = true;
            try{
                // Runs before playStartTime and playStartMusic are reset below, because the report
                // is of the song of the previous start, measured from its start time.
                reportPlayDuration(playStartMusic != null ? playStartMusic : playlist.get(currentIndex));
            }catch (IndexOutOfBoundsException e){

                Log.e("reportInfo-line-856","exception:"+e.getMessage());
            }
            // playStartTime is what reportPlayDuration measures from, and playStartMusic records
            // which song that start belongs to.
            playStartTime = System.currentTimeMillis();
            playStartMusic = currentMusic;
            mp.start();
            ExtendedPlayEventHandler.sendPlaying();


            // Persists the index of the song that just started as pos2, which restorePlaylist
            // reads back.
            savePosition();
        }
    };

    /**
     * Attached only for http and https sources; the percent is forwarded as a string.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener =
            new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    ExtendedPlayEventHandler.sendBufferChange(String.valueOf(percent));
                }
            };


    /**
     *
     * @param context
     * @param useAudioFocus 是否使用音频焦点
     */
    public MusicPlayer(Context context, boolean useAudioFocus) {
        this.context = context;
        this.useAudioFocus = useAudioFocus;
        // Without audio focus the focus objects are never built, so playInternal, play and resume
        // skip their focus requests.
        if (useAudioFocus) {
            initAudioFocus();
        }
        // Call-state changes pause and resume playback through PhoneCallListener; no listener is
        // created if the telephony service is unavailable, and release then has nothing to
        // unregister.
        TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tmgr) {
            phoneCallListener = new PhoneCallListener(context);
            tmgr.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // One private preferences file holds the serialized list (list2) and the last started
        // index (pos2).
        prefs = context.getSharedPreferences("PLAYLIST", Context.MODE_PRIVATE);
    }

    /**
     * 5000 ms is both the least play duration worth uploading and the least gap between two report
     * attempts. MAX_REPORT_AGE_MS is 24 × 3600 × 1000 = 86,400,000 ms.
     */
    private final int REPORT_INTERVAL_MS = 5000;
    private final int MAX_REPORT_AGE_MS = 24 * 3600 * 1000;
    /**
     * Starts at 0, so a report made before any song has started computes a duration of the whole
     * clock value, far above MAX_REPORT_AGE_MS, and uploads nothing.
     */
    private long playStartTime = 0;
    private MusicInfo playStartMusic;
    /**
     * Updated on every call for an online song, even when nothing is uploaded, so of two calls
     * less than 5 s apart only the first can upload.
     */
    private long lastReportTime = 0;

    /**
     * 上报在线歌曲的播放时长
     *
     * @param song
     */
    private void reportPlayDuration(final MusicInfo song) {
        // Local songs neither upload nor touch lastReportTime.
        if (song.isLocal()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long playDurationMs = currentTime - playStartTime;
        // Example: playStartTime 100000, now 160000, lastReportTime 90000 gives a 60000 ms
        // duration and a 70000 ms gap, so 100000..160000 is uploaded. onCompletion reports the
        // finished song and the next song's onPrepared reports playStartMusic again; when that
        // second call comes within 5 s it is dropped by the gap test.
        if (currentTime - lastReportTime > REPORT_INTERVAL_MS
                && playDurationMs > REPORT_INTERVAL_MS
                && playDurationMs < MAX_REPORT_AGE_MS) {

            //单次播放间隔播放时间幅度超过REPORT_INTERVAL_MS的上报
            PlayInfoUploader.uploadPlayInfo(song.getMusicId(),"", "", playStartTime, currentTime);

        }
        lastReportTime = currentTime;
    }

    /**
     * 在线歌曲先获取播放地址，再投递到播放线程中播放
     *
     * @param song
     * @param keepList
     */
    private void resolveAndPlay(final MusicInfo song, final boolean keepList) {
        // Online songs need a fresh URL lookup before playback; local songs are queued for
        // playInternal right away.
        if (!song.isLocal()) {
            HttpClientManager.findMusicInfoByid(song.getMusicId(), PlayMusicModuleInit.getInstance().getPicSize().getSize(), new ResultCallback() {
                @Override
                public void onSuccess(Result response) {
                    MusicinfoResult result = (MusicinfoResult) response;
                     try{
                        Log.e("stopPlay","onSuccess="+stopped);
                        Log.e("stopPlay","picsize="+PlayMusicModuleInit.getInstance().getPicSize().getSize());

                        // A stop or pause that happened while the lookup was in flight drops the
                        // response, so the song is not started.
                        if(stopped){
                            return;
                        }
                        if(paused){
                            return;
                        }

                        // Error codes in the extra field: "1" for an empty listen URL, "2" for a
                        // null anywhere in the response chain (caught below), "3" for a failed
                        // request. The fields are copied into the song object itself, so a list
                        // entry that is this same object gains the URLs too.
                        if(TextUtils.isEmpty(result.getMusicInfo().getListenUrl())){
                            ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","get play url failed,missing permissions;","1"));
                            return;
                        }

                        MusicInfo tMusicInfo = result.getMusicInfo();
                        song.setListenUrl(tMusicInfo.getListenUrl());
                        song.setIsCollection(tMusicInfo.getIsCollection());
                        song.setBmp(tMusicInfo.getBmp());
                        song.setHqListenUrl(tMusicInfo.getHqListenUrl());
                        song.setIsCpAuth(tMusicInfo.getIsCpAuth());
                        song.setLanguage(tMusicInfo.getLanguage());
                        song.setLength(tMusicInfo.getLength());
                        song.setLrcUrl(tMusicInfo.getLrcUrl());
                        song.setLyricAuthorName(tMusicInfo.getLyricAuthorName());
                        song.setPicUrl(tMusicInfo.getPicUrl());
                        song.setSongAuthorName(tMusicInfo.getSongAuthorName());
                        song.setSqListenUrl(tMusicInfo.getSqListenUrl());
                        song.setMusicName(tMusicInfo.getMusicName());
                     }catch (NullPointerException e){
                         ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","get play url failed,use copyrightid get the play url;","2"));
                         return;
                     }
                    // Only the latest queued start survives: a start not yet run is removed before
                    // the new one is posted, so quick switching plays only the last song.
                    if (pendingRunnable != null) {
                        PlayMsgCenter.getInstance().removeTask(pendingRunnable);
                    }
                    pendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            playInternal(song, keepList);

                        }
                    };
                    // During rapid clicks the start waits 800 ms, which gives a following click
                    // the chance to replace it through the removal above.
                    if (ClickThrottle.isRapidClick()) {
                        PlayMsgCenter.getInstance().postDelayedTask(pendingRunnable, 800);
                    } else {
                        PlayMsgCenter.getInstance().postTask(pendingRunnable);
                    }
                    Log.e("IPlayImpl", "checkMusicListenUrl" + Thread.currentThread().getName() + "--" + Thread.currentThread().getId());





                }

                @Override
                public void onFailed(String code, String failedInfo) {
                    ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","get play url failed! code:"+code+";failedInfo:"+failedInfo,"3"));
                }

                @Override
                public void onStart() {
                    Log.e("stopPlay", "onStart=" + stopped);
                }

                @Override
                public void onFinish() {

                }
            });

        } else {
            if (pendingRunnable != null) {
                PlayMsgCenter.getInstance().removeTask(pendingRunnable);
            }
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    playInternal(song, keepList);

                }
            };
            PlayMsgCenter.getInstance().postTask(pendingRunnable);
        }
    }

    /**
     * Shared by the online and local branches of resolveAndPlay, so either kind of start cancels a
     * pending one of the other kind.
     */
    private Runnable pendingRunnable;

    /**
     * 设置数据源并开始准备播放
     *
     * @param mp
     * @param path
     * @return
     */
    private boolean setDataSourceImpl(MediaPlayer mp, String path) {
        // Returns false when the source could not be set or preparation could not begin;
        // playInternal then fails over to another song.
        Log.e("IPlayImpl", "setDataSourceImpl:" + Thread.currentThread().getName() + "--" + Thread.currentThread().getId());
        try {
            // 设置播放状态false
            prepared = false;
            // Both flags are cleared before reset so that focus and pause handling see an
            // unprepared player for the whole setup.
            dataSourceSet = false;
            // 初始化media player
            mp.reset();
            Log.e("IPlayImpl", "player.reset():" + Thread.currentThread().getName() + "--" + Thread.currentThread().getId());
            // 设置播放流媒体的类型
            mp.setAudioStreamType(streamType);
            // 设置播放数据路径
            if (path.startsWith("content://")) {
                // content URIs are prepared synchronously with prepare(), and the completion
                // listener is attached only once it returns. Other paths use prepareAsync and
                // finish in onPrepared.
                mp.setDataSource(this.context, Uri.parse(path));
                dataSourceSet = true;
                // 设置监听器
                mp.setOnPreparedListener(preparedListener);
                // 缓存设置
                mp.prepare();
                mp.setOnCompletionListener(completionListener);
            } else {
                mp.setDataSource(path);
                dataSourceSet = true;
                // 设置监听器
                mp.setOnPreparedListener(preparedListener);
                mp.setOnCompletionListener(completionListener);
                mp.setOnSeekCompleteListener(seekListener);
                // 缓存设置
                mp.prepareAsync();
            }
            // Only a start that got this far is recorded in playHistory and announced as a play
            // change; each failure branch returns before it.
            playHistory.add(currentIndex);
            ExtendedPlayEventHandler.sendPlayChange();
        } catch (IOException e) {
            ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","the file path is not exists",""));
            return false;
        } catch (IllegalArgumentException e) {
            ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","cookies are provided and the installed handler is not a CookieManager",""));
            return false;
        } catch (IllegalStateException e) {
            // Example: retryCount 0 → replace the player, count 1, recurse; fail again → count 2,
            // recurse; a third failure reports, resets the count and returns false. That is two
            // retries after the first attempt. The recursion passes the field, so mediaPlayer ends
            // up holding the player last tried.
            e.printStackTrace();
            if(retryCount>=2){
                ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","IllegalStateException:"+e.getMessage(),""));
                retryCount = 0;
                return false;
            }
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            retryCount++;
            return setDataSourceImpl(mediaPlayer, path);
        }

        // 监听器
        mp.setOnErrorListener(errorListener);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            mp.setOnBufferingUpdateListener(bufferingListener);
        }

        return true;
    }



    /**
     * One ReportPayload instance is created lazily and overwritten on every call; the JSON string
     * returned is the message sent with the error and other events.
     */
    public String buildReportMessage(String musicId, String message, Object obj){
        if(reportPayload==null){
            reportPayload = new ReportPayload();
        }
        reportPayload.setMessage(message);
        reportPayload.setMusicId(musicId);
        reportPayload.setExtra(obj);
        return JsonUtils.toJson(reportPayload,ReportPayload.class);
    }
    private ReportPayload reportPayload;
    /**
     * Carries musicId, message and extra, which are only written through the setters and turned
     * into JSON by JsonUtils.toJson in buildReportMessage.
     */
    public class ReportPayload{
        private String musicId;
        private String  message;
        private Object extra;

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
    /**
     * 初始化音频焦点监听
     *
     */
    private void initAudioFocus() {
        // Only builds the manager and the listener; focus is requested later by playInternal, play
        // and resume.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.e("AudioFocus",focusChange+"");
                Log.e("AudioFocus",resumeOnFocus+"");

                try {
                    switch (focusChange) {

                        // play() is what restarts playback in this class. The restart happens only
                        // if the transient loss paused a prepared, playing song and nothing
                        // stopped or paused it since.
                        case AudioManager.AUDIOFOCUS_GAIN:
                            if (resumeOnFocus) {
                                if(!stopped){
                                    if(prepared){
                                        if(!paused){
                                            //正常状态下的重新获取后的reusme
                                            play();
                                        }
                                    }
                                }
                                resumeOnFocus = false;
                            }
                            break;

                        // Permanent loss goes through pause(), which sets paused, and
                        // resumeOnFocus is not set, so a later gain does not restart playback.
                        // Abandoning also clears audioFocusRefused so the next start asks again.
                        case AudioManager.AUDIOFOCUS_LOSS:
                            pause();

                            abandonAudioFocus();
                            break;

                        // Two gain codes are handled like transient losses here. The player is
                        // paused directly rather than through pause(), so paused stays false and
                        // AUDIOFOCUS_GAIN can resume it. A preparation in progress is reset
                        // instead; since prepared is then false, the gain branch skips play() and
                        // only clears resumeOnFocus.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:

                            if (null != mediaPlayer && prepared && mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                ExtendedPlayEventHandler.sendPlayPause();
                                resumeOnFocus = true;
                            } else if (null != mediaPlayer && !prepared && dataSourceSet) {
                                mediaPlayer.reset();
                                prepared = false;
                                dataSourceSet = false;
                                ExtendedPlayEventHandler.sendPlayPause();
                                resumeOnFocus = true;
                            }
                            break;

                        default:
                            break;

                    }
                } catch (Exception e) {
                    // Any exception from the player calls in these branches ends up as this
                    // message, and the focus change is otherwise ignored.
                    ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
                }

            }
        };
    }

    /**
     * 释放音频所占有的资源
     */
    private void abandonAudioFocus() {
        // Clearing the refusal flag here is what lets a later start request focus again after an
        // earlier refusal.
        audioFocusRefused = false;
        if (null != audioManager && null != focusListener) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * 获取音频焦点
     *
     * @return
     */
    private int requestAudioFocus() {
        // Returns AUDIOFOCUS_REQUEST_FAILED when focus was never set up or has been released,
        // which the callers treat as a refusal.
        if (null != audioManager && null != focusListener) {
            return audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    }

    // 当列表发生变动的时候，保存至SharedPreferences
    public void savePlaylist() {
        // Writes the whole list as JSON under list2. Within this class it is called only from
        // setPlaylist and stopAndClear. If serialization throws, the stored value is replaced with
        // an empty string only when the list is empty; otherwise the old value is kept.
        try {

            prefs.edit().putString("list2", JsonUtils.toJson(playlist, null)).apply();
        } catch (Exception e) {

            if (playlist == null || playlist.size() == 0) {
                prefs.edit().putString("list2", "").apply();
            }

        }

    }

    // 保存播放当前位置.
    private void savePosition() {
        // Called from onPrepared, so pos2 always names the last song that actually started.
        prefs.edit().putInt("pos2", currentIndex).apply();
    }

    /**
     * Runs as a PlayMsgCenter task. With append true the song is looked up with indexOf and added
     * at the end if missing; for example playing C on [A, B] gives [A, B, C] and currentIndex 2.
     * With false the list is replaced by the single song.
     */
    private void playInternal(MusicInfo music, boolean append) {
        if (append) {
            int viewPosition = playlist.indexOf(music);
            if (viewPosition == -1) {
                playlist.add(music);
                viewPosition = playlist.size() - 1;
            }
            currentIndex = viewPosition;
        } else {
            playlist.clear();
            playlist.add(music);
            currentIndex = 0;
        }
        currentMusic = music;

        String source;
        // A local path wins over any URL and skips both the tone-quality choice and the
        // empty-source check.
        if (!TextUtils.isEmpty(currentMusic.getLocalPath())) {
            source = currentMusic.getLocalPath();
        } else {
            // Quality falls back SQ → HQ → normal, and setFallbackToneQuality records the quality
            // actually used. Example: SQ requested, empty SQ URL, non-empty HQ URL → the HQ URL
            // plays and HQ is recorded.
            PlayMusicClient.ToneQuality tq = PlayMusicModuleInit.getInstance().getToneQuality();
            switch (tq) {
                case NORMAL:
                    source = currentMusic.getListenUrl();
                    PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.NORMAL);
                    break;
                case HQ:
                    if (TextUtils.isEmpty(currentMusic.getHqListenUrl())) {
                        //当没有HQ的时候使用普通音质
                        source = currentMusic.getListenUrl();
                        PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.NORMAL);
                    } else {
                        source = currentMusic.getHqListenUrl();
                        PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.HQ);
                    }
                    break;
                case SQ:
                    if (TextUtils.isEmpty(currentMusic.getSqListenUrl())) {
                        if (TextUtils.isEmpty(currentMusic.getHqListenUrl())) {
                            //当没有HQ的时候使用普通音质
                            source = currentMusic.getListenUrl();
                            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.NORMAL);
                        } else {
                            source = currentMusic.getHqListenUrl();
                            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.HQ);
                        }
                    }else {
                        source = currentMusic.getSqListenUrl();
                        PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.SQ);
                    }
                    break;
                default:
                    // An unknown quality leaves the source empty, which the check below reports as
                    // urlEmpty.
                    source = "";
            }


            if (TextUtils.isEmpty(source)) {
                ExtendedPlayEventHandler.sendPlayError(buildReportMessage
                        (currentMusic.getMusicId(),tq.toString(), "urlEmpty"));
                return;
            }
        }

        if (useAudioFocus) {//使用音频焦标识
            if (!audioFocusRefused) {
                // Same rule as in play(): only the first refused request blocks playback. Later
                // attempts proceed without asking again until abandonAudioFocus resets the flag.
                audioFocusRefused = requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                if (audioFocusRefused) {//如果内置音频焦点处于占用时无法申请音频焦点，
                    return;
                }
            }

        }
        // These checks come after the focus request, so focus may already have been requested when
        // a stop or pause cancels the start.
        if(stopped){
            return;
        }
        if(paused){
            return;
        }
        // A failed start moves on through next(false), at most playlist.size() times in a row;
        // after that the counter is reset and a single error is reported. Example: with three
        // failing songs the fourth failure reports.
        if (!setDataSourceImpl(mediaPlayer, source)) {
            //启播失败
            if (failoverCount < playlist.size()) {
                failoverCount++;
                this.next(false);
            } else {
                failoverCount = 0;
                ExtendedPlayEventHandler.sendPlayError(buildReportMessage(currentMusic!=null?currentMusic.getMusicId():"","play err , please check media source",""));
            }
        }
    }

    /**
     * pausedByCall records that this listener, not the user, paused playback, so only such a pause
     * is undone when the call ends.
     */
    public class PhoneCallListener extends PhoneStateListener {
        private boolean pausedByCall = false;
        private Context context;
        public PhoneCallListener(Context context) {
            this.context = context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            super.onCallStateChanged(state, incomingNumber);
            try {
                Log.e("onPhoneCall",state+"---"+incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE://电话空闲
                        // Before the first playSong or play call there is nothing to resume, so
                        // the idle state is ignored.
                        if (firstPlay) {
                            return;
                        }

                        // Playback is resumed through play() only if this listener paused it.
                        if (pausedByCall) {
                            pausedByCall = false;

                            play();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK://接听电话后
                    case TelephonyManager.CALL_STATE_RINGING:
                        // isPlaying is true only while actually playing, so a paused song stays
                        // paused after the call.
                        if (isPlaying()) {
                            pausedByCall = true;
                            // pause() sets paused, and the play() on idle clears it again.
                            pause();
                        }
                        break;
                    default:
                        break;
                }
            } catch (IllegalStateException e) {
                ExtendedPlayEventHandler.sendOtherMessage("PhoneListener IllegalStateException:" + e.getMessage());

            }
        }

    }

    /**
     * Setting stopped first makes every pending start give up: onPrepared, the URL callback and
     * playInternal all check it. The player is stopped and reset only when prepared; a preparation
     * still running is left to onPrepared, which then returns early. currentIndex -1 marks that no
     * song is selected, and the emptied list is persisted.
     */
    @Override
    public void stopAndClear() {
        try {
            stopped = true;
            if (null != mediaPlayer && prepared) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                prepared = false;
                dataSourceSet = false;
            }
            playlist.clear();
            currentMusic = null;
            currentIndex = -1;
            savePlaylist();
        } catch (IllegalStateException e) {
            ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized");
        }
    }

    /**
     * The volume is applied only while a song is playing; otherwise the call does nothing and the
     * value is not kept.
     */
    @Override
    public void setVolume(float volume) {
        if (isPlaying()) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * No range check is made. In next and previous a value outside 0..4 matches no case, so the
     * song at currentIndex is replayed.
     */
    @Override
    public void setPlayMode(int mode) {
        playMode = mode;
    }

    /**
     * toPosition is read as an index in the list before the removal. Example: [A, B, C, D] moving
     * 0→2 removes A, then inserts it at 1 → [B, A, C, D]. Moving 0→4 (size or more) appends → [B,
     * C, D, A]. A fromPosition equal to size passes the bounds check, and remove's exception is
     * reported by the catch as err. currentIndex is recomputed with indexOf so it follows the
     * current song.
     */
    @Override
    public synchronized void moveSong(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition == toPosition) {
            ExtendedPlayEventHandler.sendPlayListReset("error,oldPos < 0 || newPos < 0 || oldPos == newPos");
            return;
        }
        int size = playlist.size();
        if (fromPosition > size) {
            ExtendedPlayEventHandler.sendPlayListReset("error,oldPos越界");
            return;
        }
        try {
            if (toPosition == 0) {

                MusicInfo musicInfo = playlist.remove(fromPosition);
                playlist.addFirst(musicInfo);
                if (currentMusic != null) {
                    currentIndex = playlist.indexOf(currentMusic);
                }
                ExtendedPlayEventHandler.sendPlayListReset("suc");
                return;
            }
            if (toPosition >= size) {

                MusicInfo musicInfo = playlist.remove(fromPosition);
                playlist.addLast(musicInfo);
                if (currentMusic != null) {
                    currentIndex = playlist.indexOf(currentMusic);
                }
                ExtendedPlayEventHandler.sendPlayListReset("suc");
                return;
            }
            MusicInfo musicInfo = playlist.remove(fromPosition);
            if (fromPosition < toPosition) {
                playlist.add(toPosition - 1, musicInfo);
            } else if (fromPosition > toPosition) {
                playlist.add(toPosition, musicInfo);
            }
            if (currentMusic != null) {
                currentIndex = playlist.indexOf(currentMusic);
            }
            ExtendedPlayEventHandler.sendPlayListReset("suc");
        } catch (Exception e) {
            ExtendedPlayEventHandler.sendPlayListReset("err," + e.getMessage());
        }
    }

    /**
     * Seeks only a prepared player. From Android 8.0 the SEEK_PREVIOUS_SYNC mode lands on a sync
     * frame at or before time; older versions take the position as int milliseconds.
     */
    @Override
    public void seekTo(long time) {
        if (null != mediaPlayer) {
            if (prepared) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(time, MediaPlayer.SEEK_PREVIOUS_SYNC); // 加入参数，可以增加支持一下Android 8.0以上的设备拖动进度条快进
                } else {
                    mediaPlayer.seekTo((int) time);
                }
            }
        }
    }

    /**
     * Clears stopped and paused and ends the firstPlay phase so that onPrepared may start the
     * song. currentMusic is set at once, while the list and index are updated later in
     * playInternal. A null song only sends the empty-playlist event.
     */
    @Override
    public void playSong(MusicInfo song, boolean keepList) {
        stopped =  false;
        paused = false;
        if (firstPlay) {
            firstPlay = false;
        }
        if (null == song) {
            ExtendedPlayEventHandler.sendEmptyPlaylist();
            return;
        }
        currentMusic = song;
        resolveAndPlay(song, keepList);

    }

    /**
     * Requires position to be inside the list and first to equal the element there. The caller's
     * list object itself becomes the playlist. playInternal then finds first with indexOf, so in
     * [A, B, A] with position 2 the current index ends up 0.
     */
    @Override
    public void setPlaylist(LinkedList<MusicInfo> playlist, MusicInfo first, int position) {
        if (null == playlist || playlist.size() == 0 || playlist.size() <= position || position<0 || null == first) {
            ExtendedPlayEventHandler.sendEmptyPlaylist();
            return;
        }
         if(!first.equals(playlist.get(position))){
            ExtendedPlayEventHandler.sendOtherMessage("music和pos对应位置的music不一致");
            return;
        }
        playHistory.clear();
        this.playlist = playlist;
        this.currentMusic = first;
        this.currentIndex = position;
        // 播放
        playSong(first, true);
        // 保存新建的播放列表及当前播放位置
        savePlaylist();
    }

    /**
     * -1 only when the playlist reference is null; an empty list gives 0.
     */
    @Override
    public int getPlaylistSize() {
        return playlist != null ? playlist.size() : -1;
    }

    @Override
    public int getPlayMode() {
        return playMode;
    }

    /**
     * A player that is not prepared reports false without being asked, and an exception from the
     * player also results in false.
     */
    @Override
    public boolean isPlaying() {
        if (null != mediaPlayer && prepared) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
            }
        }
        return false;
    }

    /**
     * In mode 4 this sends sendPlayMode(1) instead of changing song, and with one song it replays
     * index 0.
     */
    @Override
    public synchronized void previous(boolean fromUser) {

        if (playlist.size() == 0) {
            //播放列表为空
            return;
        }
        // In mode 3 a step back from the first song that the user did not ask for does nothing.
        if (!fromUser && playMode == 3 && currentIndex == 0) {
            return;
        }
        if (playMode == 4) {
//            单曲循环
            ExtendedPlayEventHandler.sendPlayMode(1);
            return;
        }

        if (playlist.size() == 1) {
            //整个播放列表只有一首，直接播放之
            currentIndex = 0;
            playSong(playlist.get(0), true);
            return;
        }
        int songPos;
        switch (playMode) {

            // The first pop discards the entry of the song now playing and the second yields the
            // one before. Example: history [2, 5, 1] plays 5, and its start pushes 5 again → [2,
            // 5]. With fewer than two entries the pop throws and a random index is used.
            case 2://随机
                try {
                    playHistory.pop();
                    songPos = playHistory.pop().intValue();
                    if (songPos >= playlist.size()) {
                        // Math.round(Math.random() * (n − 1)) makes the two end indices half as
                        // likely. For n = 4: 0 for values below 0.5 and 3 for values from 2.5,
                        // each 1/6, and 1 and 2 each 1/3.
                        songPos = (int) Math.round(Math.random() * (playlist.size() - 1));
                    }
                } catch (Exception events) {
                    songPos = (int) Math.round(Math.random() * (playlist.size() - 1));
                }
                currentIndex = songPos;
                break;

            // When the user did not ask, currentIndex stays unchanged and the same song is
            // replayed. A user step back from index 0 wraps: songPos becomes size, so index size −
            // 1.
            case 1:
                //单曲播放，只有用户主动切换时才切到上一首
                if (fromUser) {
                    if (currentMusic == null) {
                        currentIndex = 0;
                    } else {
                        songPos = playlist.indexOf(currentMusic);
                        if (songPos == -1) {
                            currentIndex = 0;
                        } else {
                            if (songPos == 0) {
                                songPos = playlist.size();
                            }
                            currentIndex = songPos - 1;
                        }
                    }
                }
                break;

            case 0:
                //列表播放，到头后，自动回到列表的开始播放。
                if (currentMusic != null && (songPos = playlist.indexOf(currentMusic)) != -1) {
                    if (songPos == 0) {
                        songPos = playlist.size();
                    }
                    currentIndex = songPos - 1;
                } else {
                    currentIndex = 0;
                }
                break;
            // Identical to mode 0 here, wrapping from the first song to the last; mode 3 differs
            // only by the early return above for automatic steps at index 0.
            case 3://列表播放，如果到头后，就不会回到开始去播。
                //列表播放，需要处理好歌曲切换的边界问题
                if (currentMusic != null && (songPos = playlist.indexOf(currentMusic)) != -1) {
                    if (songPos == 0) {
                        songPos = playlist.size();
                    }
                    currentIndex = songPos - 1;
                } else {
                    currentIndex = 0;
                }
                break;

        }
        // An out-of-range currentIndex, as can stay from mode 1 or an unknown mode, falls back to
        // the first song.
        MusicInfo song = null;
        try {
            song = playlist.get(currentIndex);
            playSong(song, true);

        } catch (IndexOutOfBoundsException e) {
            song = playlist.get(0);
            playSong(song, true);
        }
    }

    /**
     * With one matching song everything is stopped and cleared through stopAndClear, which also
     * persists the empty list. Otherwise the song's index value is dropped from playHistory once,
     * and later stored indices are not shifted.
     */
    @Override
    public synchronized boolean removeSong(MusicInfo song) {
        if (song == null) {
            return false;
        }
        if (playlist.size() == 0) {
            return false;
        }
        if (playlist.size() == 1) {
            if (playlist.contains(song)) {
                // 先停止歌曲播放然后除了playlist.
                stopAndClear();
                ExtendedPlayEventHandler.sendOtherMessage("stopMediaPlayer");
                return true;
            } else {
                return false;
            }
        }

        int pos = playlist.indexOf(song);
        if (pos >= 0) {
            playHistory.removeElement(pos);
        }

        // Removing the current song stops a prepared player, sends the empty-playlist event and
        // leaves currentIndex 0 without starting another song.
        if (song.equals(currentMusic)) {
            if (prepared) {
                mediaPlayer.stop();
                ExtendedPlayEventHandler.sendOtherMessage("stopMediaPlayer");
            }
            currentMusic = null;
            currentIndex = 0;
            prepared = false;
            dataSourceSet = false;
            ExtendedPlayEventHandler.sendEmptyPlaylist();
            return playlist.remove(song);
        }

        return playlist.remove(song);
    }

    /**
     * paused is set first, so a start still pending in onPrepared, the URL callback or
     * playInternal is suppressed even when the player has nothing to pause; in that case no pause
     * event is sent. Resetting a preparation in progress leaves prepared false, so a later play()
     * rebuilds the source through playSong.
     */
    @Override
    public void pause() {
        paused = true;
        try{
            if (null != mediaPlayer && prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

            } else if (null != mediaPlayer && !prepared && dataSourceSet) {
                mediaPlayer.reset();
                prepared = false;
                dataSourceSet = false;
            } else {
                return;
            }
            ExtendedPlayEventHandler.sendPlayPause();
        }catch (Exception e){
            ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
        }

    }

    /**
     * Takes effect at the next setDataSourceImpl, which applies it after reset.
     */
    @Override
    public void setStreamType(int mode) {
        streamType = mode;
    }

    /**
     * forceSkip true marks a user request. The mode-3 end check runs before the mode-4 check and
     * the one-song case.
     */
    @Override
    public synchronized void next(boolean forceSkip) {

        if (playlist.size() == 0) {
            return;
        }
        if (!forceSkip && playMode == 3 && currentIndex == playlist.size() - 1) {
            ExtendedPlayEventHandler.sendPlayListEnd();
            return;
        }
        if (playMode == 4) {
            ExtendedPlayEventHandler.sendPlayMode(0);
            return;
        }
        if (playlist.size() == 1) {
            //整个播放列表只有一首，直接播放之
            currentIndex = 0;
            playSong(playlist.get(0), true);
            return;
        }
        int nextSong;
        MusicInfo song;
        switch (playMode) {

            case 2://随机
                // The random pick may be the song already playing, since the current index is not
                // excluded.
                nextSong = (int) Math.round(Math.random() * (playlist.size() - 1));
                currentIndex = nextSong;
                song = playlist.get(currentIndex);
                playSong(song, true);
                return;
            case 1:
                //单曲播放，只有用户主动切换时才切到下一首
                if (forceSkip) {
                    if (currentMusic == null) {
                        currentIndex = 0;
                    } else {
                        nextSong = playlist.indexOf(currentMusic);
                        if (nextSong == -1) {
                            currentIndex = 0;
                        } else {
                            currentIndex = (nextSong + 1) % playlist.size();
                        }
                    }
                }
                break;
            case 0:
                //列表播放，到头后，自动回到列表的开始播放。
                if (currentMusic != null && (nextSong = playlist.indexOf(currentMusic)) != -1) {
                    // Example: four songs with the current at index 3 gives (3 + 1) % 4 = 0, back
                    // to the start.
                    currentIndex = (nextSong + 1) % playlist.size();
                } else {
                    currentIndex = 0;
                }
                song = playlist.get(currentIndex);
                playSong(song, true);
                return;
            case 3:
                //列表播放，需要处理好歌曲切换的边界问题
                if (currentMusic != null && (nextSong = playlist.indexOf(currentMusic)) != -1) {
                    nextSong = ((nextSong + 1) % playlist.size());
                } else {
                    nextSong = 0;
                }
                currentIndex = nextSong;
                song = playlist.get(currentIndex);
                playSong(song, true);
                return;
        }
        // Reached only from mode 1 and from unknown modes, replaying whatever currentIndex holds.
        song = playlist.get(currentIndex);
        playSong(song, true);

    }

    /**
     * Three cases: a song that is not prepared is rebuilt through playSong, which fetches online
     * URLs again; a prepared player that is not playing is started after the focus check; a player
     * already playing is left alone. With no currentMusic and no prepared player nothing happens.
     */
    @Override
    public void play() {
        stopped = false;
        paused = false;
        if (firstPlay) {
            firstPlay = false;
        }
        try {
            if (null != mediaPlayer && null != currentMusic && !prepared) {

                playSong(currentMusic, true);
            } else if (null != mediaPlayer && prepared && !mediaPlayer.isPlaying()) {
                if (useAudioFocus) {
                    if (!audioFocusRefused) {
                        audioFocusRefused = requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                        if (audioFocusRefused) {
                            return;
                        }
                    }
                }

                mediaPlayer.start();
                ExtendedPlayEventHandler.sendPlaying();
            }
        } catch (Exception e) {
            ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
        }
    }

    /**
     * The live list is returned, so changes made through it are not persisted and do not update
     * currentIndex.
     */
    @Override
    public LinkedList<MusicInfo> getPlaylist() {
        return this.playlist;
    }

    /**
     * 0 while no song is prepared; getPosition uses -1 instead.
     */
    @Override
    public long getDuration() {
        if (null != mediaPlayer && prepared) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Derived from currentMusic with indexOf rather than from the currentIndex field; -1 when
     * nothing is current or the song is not in the list.
     */
    @Override
    public int getCurrentIndex() {

        return currentMusic == null || null == playlist ? -1 : playlist.indexOf(currentMusic);
    }

    @Override
    public boolean isMusicLocal() {
        if (currentMusic != null) {
            return currentMusic.isLocal();
        }
        return false;
    }

    @Override
    public long getPosition() {
        if (null != mediaPlayer && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return -1;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Only reloads the list and the current song without starting them; a later play() finds
     * prepared false and starts currentMusic through playSong. A stored index outside the list
     * selects the first song, and a null or empty parsed list leaves the current state unchanged.
     */
    @Override
    public void restorePlaylist() {
        int idx;
        String json = prefs.getString("list2", "");
        idx = prefs.getInt("pos2", -1);
        LinkedList<MusicInfo> playlist = JsonUtils.fromJson(json,
                new TypeToken<LinkedList<MusicInfo>>() {
                }.getType());

        if (playlist != null && playlist.size() > 0)

        {
            // 找到上一次播放的歌曲在播放列表中的位置.

            if (idx >= 0 && idx < playlist.size()) {
                this.currentMusic = playlist.get(idx);
                currentIndex = idx;
            } else {
                currentIndex = 0;
                this.currentMusic = playlist.get(0);
            }
            this.playlist = playlist;
        }


    }

    /**
     * sendStopPlay is sent only on the prepared path. Both paths set stopped, which blocks pending
     * starts, and give up audio focus.
     */
    @Override
    public void stop() {
        try {
            stopped = true;
            if(null != mediaPlayer && dataSourceSet && prepared){
                // After stop the source stays set, so resume can call prepareAsync again.
                mediaPlayer.stop();
                prepared = false;
                ExtendedPlayEventHandler.sendStopPlay();
            }else if(null != mediaPlayer){
                dataSourceSet = false;
                prepared = false;
                mediaPlayer.reset();
            }
            abandonAudioFocus();

        } catch (IllegalStateException e) {
            ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized");
        }
    }

    /**
     * Continues after stop(). After a pause the player stays prepared, so this method does nothing
     * and play() is what resumes it. paused is not cleared here, so a preparation started after a
     * pause ends in onPrepared without starting.
     */
    @Override
    public void resume() {


        try {
            // Resumes after stop(): a source that is still set is prepared again, and
            // onPrepared starts it.
            stopped = false;
            if (null != mediaPlayer && !prepared && null != currentMusic && (
                    !TextUtils.isEmpty(currentMusic.getListenUrl()) || !TextUtils.isEmpty(currentMusic.getLocalPath()))) {

                if(dataSourceSet) {
                    if (useAudioFocus) {
                        if (!audioFocusRefused) {
                            audioFocusRefused = requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                            if (audioFocusRefused) {
                                return;
                            }
                        }
                    }
                    //这里我们继续了上次的播放状态。

                    mediaPlayer.prepareAsync();
                    ExtendedPlayEventHandler.sendResumePlay();

                }else{
                    // Passing true replays the song in the current playlist.
                    playSong(currentMusic,true);

                }
            }
        }  catch (IllegalStateException e) {
            ExtendedPlayEventHandler.sendOtherMessage("internal player engine has not been initialized");
        }

    }

    /**
     * 彻底停掉要执行的关闭操作
     */
    @Override
    public void release() {
        // stopAndClear() clears and persists an empty playlist. The released player is not replaced, so
        // this is the last call on the instance.
        abandonAudioFocus();
        // Focus is abandoned before the player is stopped and cleared, and the released player is
        // not replaced.
        if (null != mediaPlayer) {
            stopAndClear();
            mediaPlayer.release();
        }
        // With these cleared, any later focus request returns AUDIOFOCUS_REQUEST_FAILED.
        audioManager = null;
        focusListener = null;
        if (null != phoneCallListener) {
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
        }
    }

}
