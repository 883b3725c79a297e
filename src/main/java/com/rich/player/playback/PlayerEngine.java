/*
 * Plays a playlist through one Android MediaPlayer and implements the shared playback controller
 * interface. playSong hands a song to resolveAndPlay. A local song is posted straight to
 * startPlaying; a remote song first has its stream URLs fetched by id and copied in. startPlaying
 * picks a source by tone quality, requests audio focus and calls setDataSourceAndPrepare, and
 * onPrepared starts playback unless firstPlay, stopped or paused is set. Completion, and some
 * errors, advance through next(false), which chooses the index by playMode. The flags prepared,
 * hasSource, stopped and paused are shared by the listener callbacks and the public controls, and
 * the list and index are saved in SharedPreferences.
 */
package com.rich.player.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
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
import com.rich.player.event.PlayEventHandler;
import com.rich.player.init.PlayMusicModuleInit;
import com.rich.player.report.PlayInfoUploader;
import com.rich.player.sdk.PlayMusicClient;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Stack;

public class PlayerEngine implements PlaybackController<MusicInfo> {

  /****************************************常量**********************************************/

  private final int
      reportIntervalMs = 5000,/*上报的最小间隔(毫秒)*/
      oneDayMs=24*60*60*1000//一天的时间(毫秒)
      ;
  /****************************************字段**********************************************/
  private Context context;
  /**
   * Applied in setDataSourceAndPrepare on each new source, so setStreamType takes effect only from
   * the next song that is set.
   */
  private int streamType = AudioManager.STREAM_MUSIC;
  private MusicInfo currentMusic;//当前音乐
  /**
   * Replaced by a new instance after server-died errors, unknown errors, some default errors and
   * IllegalStateException retries. Listeners are attached only in setDataSourceAndPrepare, so a
   * new instance has none until the next source is set.
   */
  private volatile MediaPlayer mediaPlayer = new MediaPlayer();
  /**
   * Only 0 to 4 are branched on in next and previous. 1 keeps the index on automatic advance, 2 is
   * random with history, 0 wraps, 3 wraps only for user calls, and 4 only sends a mode event. Any
   * other value replays currentIndex.
   */
  private volatile int playMode = 0,
      currentIndex = 0;//如果播放列表不为空，则表示当前播放的音频在列表中的位置
  /**
   * An index is pushed each time a source is set, and entries are popped only by previous in mode
   * 2. removeSong drops the first entry equal to the removed index.
   */
  private volatile Stack<Integer> playHistory = new Stack<>();//播放历史
  /**
   * Becomes true only in onPrepared, right before start(). While it is false, seek, position,
   * duration, volume and isPlaying fall back to defaults.
   */
  private volatile boolean prepared = false;//是否准备好了可以播放
  /**
   * True once setDataSource has succeeded. Together with prepared == false it means a prepare is
   * pending or a stopped source is still loaded, which pause resets and resume prepares again.
   */
  private volatile boolean hasSource = false;
  /**
   * True from construction, so a prepare that completes before any playSong or play call does not
   * start audio, and an idle phone state does not resume.
   */
  private volatile boolean firstPlay = true;//是否是第一次播放

  private AudioManager audioManager;
  private AudioManager.OnAudioFocusChangeListener focusListener;
  private volatile boolean focusManaged ;//是否管理音频焦点

  private LinkedList<MusicInfo> playlist = new LinkedList<>();

  /**
   * Set when a focus request is not granted, which makes that start return. While it stays true,
   * the next start skips the request and goes on; abandonFocus clears it.
   */
  private boolean focusRefused = false;

  /**
   * Set by stop and stopAndClear. Cleared by playSong, play and resume, and by the -38 error
   * branch.
   */
  private volatile boolean stopped = false;//强制停止时，不能进行播放,player被销毁时也如此

  /**
   * Set by pause and by a permanent focus loss. Cleared only by playSong and play, so resume
   * leaves it as it is.
   */
  private volatile boolean paused = false;//是否主动暂停了，一旦暂停了，就不准切换数据源,player被销毁时也如此

  /**
   * Set when a transient focus change paused or reset the player. It is consumed by the next
   * AUDIOFOCUS_GAIN.
   */
  private boolean pendingResume = false;

  /**
   * Shared by the unknown-error replay in errorListener, which allows 5, and the
   * IllegalStateException retry in setDataSourceAndPrepare, which allows 2. A finished prepare
   * resets it.
   */
  private int retryCount;

  /**
   * A true return marks the error as handled. With false, MediaPlayer goes on to call the
   * completion listener, which reports and advances through next(false).
   */
  private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
    @Override public boolean onError(MediaPlayer mp, int what, int extra) {
      prepared=false;
      hasSource=false;
      switch (what) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
          // The new instance has no listeners and no source, so nothing plays again until another
          // playSong.
          mediaPlayer.release();
          mediaPlayer = new MediaPlayer();
          PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
              "MEDIA_ERROR_SERVER_DIED:service 异常退出",""));
          return true;
        case -38://无效操作
          // While stopped, only the player state is reset. Otherwise the player is reset too, the
          // error is reported below, and the false return lets completion advance.
          if (stopped) {
            mediaPlayer.reset();
            stopped = false;
            paused = false;
            prepared = false;
            return true;
          } else {
            mediaPlayer.reset();
          }
          break;
        case Integer.MIN_VALUE://系统错误
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
          Log.e("IPlayImpl","当前尝试次数："+retryCount);
          // Replays the current song up to 5 times. The next failure resets the counter and
          // returns false instead of retrying, before a release would drop the completion
          // listener that advances.
          if(retryCount>=5){
            retryCount=0;
            return false;
          }
          mediaPlayer.release();
          mediaPlayer = new MediaPlayer();
          if (currentMusic != null) {
            // playSong goes back through resolveAndPlay, so a remote song has its URL fetched
            // again before the replay.
            playSong(currentMusic,true);
          }
          retryCount++;
          return true;
        default:
          // With one entry, or in mode 1 where automatic advance would pick the same index, the
          // player is dropped and playback stops instead of looping on the failing song. Otherwise
          // the code falls through to the report and the false return.
          if (playlist.size() <= 1 || playMode == 1) {
            PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
                "当前歌曲播放异常："+what+","+extra+",停止播放",""));
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            return true;
          }
          break;
      }
      PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
          "当前歌曲播放异常:"+what+","+extra+"，自动进入下一首",""));
      Log.e("IPlayImpl", "Music Server Error what: " + what + " extra: " + extra);
      return false;
    }
  };

  /**
   * After stopAndClear, currentIndex is -1, so playlist.get throws here; the catch keeps that from
   * blocking the advance.
   */
  private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
    @Override public void onCompletion(MediaPlayer mp) {
      prepared = false;
      hasSource=false;
      try{
        reportPlayDuration(playlist.get(currentIndex));
      }catch(Exception e){
        Log.e("reportInfo-line-833","exception:"+e.getMessage());
      }
      // next(false) keeps the index in mode 1, wraps in mode 0, and in mode 3 at the last entry
      // sends the list-end event instead.
      if (playlist != null&&playlist.size()>0) {
        next(false);
      }
    }
  };

  private MediaPlayer.OnSeekCompleteListener seekCompleteListener=new MediaPlayer.OnSeekCompleteListener() {
    @Override
    public void onSeekComplete(MediaPlayer mp){
      PlayEventHandler.sendSeekComplete("complete");
    }
  };

  private MediaPlayer.OnPreparedListener preparedListener=new MediaPlayer.OnPreparedListener() {
    @Override public void onPrepared(final MediaPlayer mp) {
      //重连的时候，需要清除状态
      retryCount = 0;
      // Until playSong or play clears firstPlay, a finished prepare never starts playback and
      // prepared stays false.
      if (firstPlay) {
        return;
      }
      Log.e("stopPlay","OnPreparedListener="+stopped);
      if (stopped) {//强制停止
        return;
      }
      // Both early returns leave prepared false, so a later play() goes back through playSong and
      // fetches the song again.
      if (paused) {//该if块必须在stopped判断之后
        return;
      }
      // prepared becomes true only here, so a true value means start() was reached for the current
      // source.
      prepared=true;

      try{
        // This must run before lastPlayTime and lastPlayMusic are overwritten below: it reports
        // the song of the previous start and the span since then.
        reportPlayDuration(lastPlayMusic != null ? lastPlayMusic : playlist.get(currentIndex));
      }catch (IndexOutOfBoundsException e){
        Log.e("reportInfo-line-856","exception:"+e.getMessage());
      }
      // Marks the start that the next reportPlayDuration measures from, whether on completion or
      // on the next prepare.
      lastPlayTime = System.currentTimeMillis();
      lastPlayMusic = currentMusic;
      mp.start();
      PlayEventHandler.sendPlaying();
      // Only the index is written here; the list itself is persisted by saveState.
      savePosition();
    }
  };

  /**
   * Attached only to http and https sources. The percent is forwarded as a string.
   */
  private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
    @Override public void onBufferingUpdate(MediaPlayer mp, int percent) {
        PlayEventHandler.sendBufferChange(String.valueOf(percent));
    }
  };

  private boolean setDataSourceAndPrepare(MediaPlayer player, String source){
    try{
      Log.e("IPlayImpl","setDataSourceImpl:"+Thread.currentThread().getName()+"--"+Thread.currentThread().getId());
      prepared = false;
      hasSource=false;
      // reset() returns the player to the idle state, where setDataSource is allowed whatever
      // state the previous song left it in.
      player.reset();
      Log.e("IPlayImpl","player.reset():"+Thread.currentThread().getName()+"--"+Thread.currentThread().getId());

      player.setAudioStreamType(streamType);

      if (source.startsWith("content://")) {
        Uri uri = Uri.parse(source);
        player.setDataSource(context, uri);
        hasSource=true;
        player.setOnPreparedListener(preparedListener);
        player.prepare();
        player.setOnCompletionListener(completionListener);
      } else {
        player.setDataSource(source); // 设置流媒体、
        hasSource=true;
        player.setOnPreparedListener(preparedListener);//prepareAsync时用到
        player.setOnCompletionListener(completionListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        player.prepareAsync(); // 准备开始播放
      }
      // Every source set pushes its index. Mode 2 in previous pops twice, first the current entry
      // and then the one before it.
      playHistory.add(currentIndex);
      // Sent once preparation has been started, before playback actually begins.
      PlayEventHandler.sendPlayChange();
    }catch(IOException e){
      PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
          "the file path is not exists",""));
      return false;
    }catch(IllegalArgumentException e){
      PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
          "cookies are provided and the installed handler is not a CookieManager",""));
      return false;
    }catch(IllegalStateException e){
      e.printStackTrace();
      if(retryCount>=2){
        PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
            "IllegalStateException:" + e.getMessage(),""));
        retryCount=0;
        return false;
      }
      mediaPlayer.release();
      mediaPlayer = null;
      mediaPlayer = new MediaPlayer();
      retryCount++;
      return setDataSourceAndPrepare(mediaPlayer,source);
    }
    // Reached only on success. The early false returns leave the error listener unset.
    player.setOnErrorListener(errorListener);
    if (source.startsWith("http://") || source.startsWith("https://")) {
      player.setOnBufferingUpdateListener(bufferingListener);
    }

    return true;
  }

  /**
   * Holds the one pending start task. Each new resolve removes the previous task before posting,
   * so after rapid song changes only the latest one starts.
   */
  private Runnable pendingRunnable;
  /**
   * lastReportTime is updated on each reportPlayDuration call for a non-local song, even when
   * nothing is uploaded.
   */
  private long lastPlayTime,lastReportTime;//记录最后一次播放时间和上报时间
  /**
   * Lets onPrepared report the song that was actually playing, even after currentIndex has moved
   * to the new one.
   */
  private MusicInfo lastPlayMusic;//the song started at lastPlayTime
  private PhoneCallListener phoneListener;

  /****************************************构造器**********************************************/

  public PlayerEngine(Context context, boolean useFocus) {
    this.context = context;
    focusManaged = useFocus;

    if (useFocus) {
      initAudioFocus();
    }

    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (tm != null) {
      phoneListener = new PhoneCallListener(context);
      tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    prefs = context.getSharedPreferences("PLAYLIST", Context.MODE_PRIVATE);
  }

  /****************************************内部类****************************************************/

  /**
   * 电话监听
   */
  private class PhoneCallListener extends PhoneStateListener {

    private Context context;
    private boolean pausedByCall = false;

    PhoneCallListener(Context context) {
      this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      super.onCallStateChanged(state, incomingNumber);

      try {
        Log.e("onPhoneCall",""+state);
        switch (state) {
          case TelephonyManager.CALL_STATE_IDLE:
            if (firstPlay) {
              break;
            }
            // phone idle.  start playing.
            if (pausedByCall) {
              pausedByCall = false;
              // play() clears paused and either restarts the prepared player or goes through
              // playSong again.
              play();
            }
            break;

          case TelephonyManager.CALL_STATE_OFFHOOK:
          case TelephonyManager.CALL_STATE_RINGING:
            // phone busy
            if (isPlaying()) {
              pausedByCall = true;
              // pause() also sets paused, so a URL fetch or prepare still in flight does not start
              // audio during the call.
              pause();
            }
            break;
        }
      } catch (IllegalStateException e) {
        PlayEventHandler.sendOtherMessage("PhoneListener IllegalStateException:"+e.getMessage());
      }
    }
  }

  /**
   * Uploads the span from lastPlayTime to now for non-local songs. Example: lastPlayTime=1000,
   * lastReportTime=2000, now=9000 gives a span of 8000 > 5000 and a gap of 7000 > 5000, so it
   * uploads. On the first call lastPlayTime is 0, so the span exceeds a day and is skipped. Local
   * songs return before lastReportTime is touched.
   */
  private void reportPlayDuration(MusicInfo playMusic){
    if(playMusic.isLocal()){
      return;
    }
    long now = System.currentTimeMillis();
    long playDuration=now-lastPlayTime;
    if(now-lastReportTime>reportIntervalMs && playDuration>reportIntervalMs && playDuration<oneDayMs){
        PlayInfoUploader.uploadPlayInfo(playMusic.getMusicId(),"","",lastPlayTime,now);
    }
    lastReportTime = now;
  }

  /**
   * useExist is passed through to startPlaying, and the picture size from the module settings is
   * sent with the lookup.
   */
  private void resolveAndPlay(final MusicInfo info, final boolean useExist) {
    //如果是本地歌曲，不用去获取listenURL了
    if (info.isLocal()) {
      if (pendingRunnable != null) {
        PlayMsgCenter.getInstance().removeTask(pendingRunnable);
      }
      pendingRunnable = new Runnable() {
        @Override public void run() {

          startPlaying(info,useExist);
        }
      };

      PlayMsgCenter.getInstance().postTask(pendingRunnable);
    } else {
      HttpClientManager.findMusicInfoByid(info.getMusicId(), PlayMusicModuleInit.getInstance().getPicSize().getSize(), new ResultCallback() {
        @Override public void onStart() {
          Log.e("stopPlay","onStart="+stopped);
        }

        @Override public void onSuccess(Result result) {
          applyPlayUrl((MusicinfoResult)result);
        }

        @Override public void onFailed(String errorCode, String reMsg){
          PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
              "get play url failed! code:"+errorCode+";failedInfo:"+reMsg,"3"));
        }

        @Override public void onFinish() {

        }

        private void applyPlayUrl(MusicinfoResult wrapper){
          try {
            Log.e("stopPlay","onSuccess="+stopped);
            Log.e("stopPlay","picsize="+PlayMusicModuleInit.getInstance().getPicSize().getSize());
            // Checked again because the lookup is asynchronous, and the user may have stopped or
            // paused while it ran.
            if (stopped) {//强制停止
              return;
            }
            if (paused) {//该if块必须在stopped判断之后
              return;
            }
            //将播放url设置到info的listenUrl字段
            if (TextUtils.isEmpty(wrapper.getMusicInfo().getListenUrl())) {
              PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
                  "get play url failed,missing permissions;","1"));
              return;
            }

            // The fetched fields are copied into the caller's object. Any playlist entry that is
            // that same object then carries the URLs for later replays.
            info.setListenUrl(wrapper.getMusicInfo().getListenUrl());
            info.setIsCollection(wrapper.getMusicInfo().getIsCollection());
            info.setBmp(wrapper.getMusicInfo().getBmp());
            info.setHqListenUrl(wrapper.getMusicInfo().getHqListenUrl());
            info.setIsCpAuth(wrapper.getMusicInfo().getIsCpAuth());
            info.setLanguage(wrapper.getMusicInfo().getLanguage());
            info.setLength(wrapper.getMusicInfo().getLength());
            info.setLrcUrl(wrapper.getMusicInfo().getLrcUrl());
            info.setLyricAuthorName(wrapper.getMusicInfo().getLyricAuthorName());
            info.setPicUrl(wrapper.getMusicInfo().getPicUrl());
            info.setSongAuthorName(wrapper.getMusicInfo().getSongAuthorName());
            info.setSqListenUrl(wrapper.getMusicInfo().getSqListenUrl());
            info.setMusicName(wrapper.getMusicInfo().getMusicName());
            if (pendingRunnable != null) {
              PlayMsgCenter.getInstance().removeTask(pendingRunnable);
            }
            pendingRunnable = new Runnable() {
              @Override public void run() {

                startPlaying(info,useExist);
              }
            };
            // After a rapid click the start is delayed 800 ms. Because the previous task is
            // removed first, only the last of a burst of selections plays.
            if(ClickThrottle.isRapidClick())
              PlayMsgCenter.getInstance().postDelayedTask(pendingRunnable,800L);
            else PlayMsgCenter.getInstance().postTask(pendingRunnable);
            Log.e("IPlayImpl","checkMusicListenUrl"+Thread.currentThread().getName()+"--"+Thread.currentThread().getId());
          }catch (NullPointerException e){
            PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
                "get play url failed,use copyrightid get the play url;","2"));
          }
        }

      });
    }
  }

  /**
   * With useExist the song is located by equals or appended, and the rest of the list is kept;
   * otherwise the list is replaced by this one song. A local path wins over any URL.
   */
  private void startPlaying(final MusicInfo info,boolean useExist){
    if(useExist){//在原来的列表上，不影响原来的列表
      int pos=playlist.indexOf(info);
      if(pos==-1){//当前歌曲不在播放列表
        playlist.add(info);
        pos=playlist.size()-1;
      }
      currentIndex = pos;
    }else{
      playlist.clear();
      playlist.add(info);
      currentIndex = 0;
    }

    currentMusic=info;
    String source ="";
    if(!TextUtils.isEmpty(currentMusic.getLocalPath())){
      source=currentMusic.getLocalPath();
    } else {//在线歌曲
      // Falls back from SQ to HQ to normal and records the quality actually used. Example: quality
      // HQ with an empty HQ URL uses getListenUrl and records NORMAL.
      PlayMusicClient.ToneQuality quality=PlayMusicModuleInit.getInstance().getToneQuality();
      switch(quality){
        case SQ:
          if(!TextUtils.isEmpty(currentMusic.getSqListenUrl())){
            source=currentMusic.getSqListenUrl();
            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.SQ);
          }else if(!TextUtils.isEmpty(currentMusic.getHqListenUrl())){
            source=currentMusic.getHqListenUrl();
            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.HQ);
          }else{
            source=currentMusic.getListenUrl();
            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.NORMAL);
          }
          break;
        case HQ:
          if(!TextUtils.isEmpty(currentMusic.getHqListenUrl())){
            source=currentMusic.getHqListenUrl();
            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.HQ);
          }else{
            source=currentMusic.getListenUrl();
            PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.NORMAL);
          }
          break;
        case NORMAL:
          source=currentMusic.getListenUrl();
          PlayMusicModuleInit.getInstance().setFallbackToneQuality(PlayMusicClient.ToneQuality.NORMAL);
          break;
      }
      // The requested quality name is sent as the message, with extra "urlEmpty".
      if(TextUtils.isEmpty(source)){
        PlayEventHandler.sendPlayError(buildReport(currentMusic.getMusicId(),quality.toString(),"urlEmpty"));
        return;
      }
    }

    if (focusManaged && !focusRefused) {
      focusRefused = requestFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
      if (focusRefused) {
        return;
      }
    }

    // Checked after the focus request, right before the player is touched.
    if (stopped) {//强制停止
        return;
    }
    if (paused) {//该if块必须在stopped判断之后
      return;
    }
    // A failure moves on with next(false). sourceTryCount counts failures, and once it reaches the
    // list size it reports and resets instead. Example: with 3 songs, the fourth failure reports.
    // For remote songs each step goes through an asynchronous fetch, not deeper recursion.
    if(!setDataSourceAndPrepare(mediaPlayer,source)){
      if(sourceTryCount<playlist.size()) {
        sourceTryCount++;
        next(false);
      }else{
        sourceTryCount=0;
        PlayEventHandler.sendPlayError(buildReport(currentMusic!=null?currentMusic.getMusicId():"",
            "play err , please check media source",""));
      }
    }
  }

private int sourceTryCount=0;
  @Override
  public void playSong(final MusicInfo song,final boolean useExist) {
    stopped = false;
    paused = false;
    if (firstPlay) {
      firstPlay = false;
    }

    if (song == null) {
      PlayEventHandler.sendEmptyPlaylist();
      return;
    }

    currentMusic = song;

    resolveAndPlay(song,useExist);
  }


  @Override
  public boolean isPrepared() {
    return prepared;
  }

  @Override
  public void seekTo(long pos) {
    if (mediaPlayer != null && prepared) {
      if(Build.VERSION.SDK_INT>=26){
        mediaPlayer.seekTo(pos, MediaPlayer.SEEK_PREVIOUS_SYNC);
      }else {
        mediaPlayer.seekTo((int) pos);
      }
    }
  }

  @Override
  public long getPosition() {
    if (mediaPlayer != null && prepared) {
      return mediaPlayer.getCurrentPosition();
    }
    return -1;
  }

  @Override
  public long getDuration() {
    if (mediaPlayer != null && prepared) {
      return mediaPlayer.getDuration();
    }
    return 0;
  }

  @Override
  public boolean isPlaying() {
    if (mediaPlayer != null && prepared) {
      try {
        return mediaPlayer.isPlaying();
      } catch (Exception ex) {
        PlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
      }
    }
    return false;
  }

  @Override
  public void pause() {
    paused = true;
    try {
      if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      }else if(mediaPlayer != null && !prepared && hasSource){
        mediaPlayer.reset();
        prepared = false;
        hasSource=false;
      } else {
        return;
      }
      PlayEventHandler.sendPlayPause();
    } catch (Exception ex) {
      PlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
    }
  }

  @Override
  public void play() {
    stopped = false;
    paused = false;
    if (firstPlay) {
      firstPlay = false;
    }
    try {
      if (mediaPlayer != null && currentMusic != null && !prepared) {
        playSong(currentMusic,true);
      }else if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
        // The media player has been initialized with a data source and is
        // ready to play
        if (focusManaged && !focusRefused) {
          focusRefused = requestFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
          if (focusRefused) {
            return;
          }
        }
        mediaPlayer.start();
        PlayEventHandler.sendPlaying();
      }
    } catch (Exception ex) {
      PlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
    }
  }

  @Override
  public void resume() {
    try {
      stopped = false;

      // If the old source is still loaded it is prepared again. Otherwise the song is replayed
      // in the current playlist.
      if (mediaPlayer != null && !prepared
          && (
          currentMusic!=null && (
          !TextUtils.isEmpty(currentMusic.getListenUrl()) || !TextUtils.isEmpty(currentMusic.getLocalPath())
          )
          )
          ) {
        if(hasSource) {
          if (focusManaged && !focusRefused) {
            focusRefused = requestFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            if (focusRefused) {
              return;
            }
          }
          mediaPlayer.prepareAsync();
          PlayEventHandler.sendResumePlay();
        }else{//重试
          playSong(currentMusic,true);
        }
      }


    } catch (IllegalStateException ex) {
      PlayEventHandler.sendOtherMessage("internal player engine has not been initialized");
    }
  }

  @Override
  public void stop() {
    try {
      stopped = true;
      if (mediaPlayer != null && hasSource && prepared) {
        mediaPlayer.stop();
        prepared = false;
        PlayEventHandler.sendStopPlay();
      }else if(mediaPlayer != null){
        hasSource=false;
        prepared = false;
        mediaPlayer.reset();
      }
      abandonFocus();
    }catch (IllegalStateException ex){
      PlayEventHandler.sendOtherMessage("internal player engine has not been initialized");
    }
  }

  private SharedPreferences prefs;

  @Override
  public void restorePlaylist() {
      String cache = prefs.getString("list", "");
      int position = prefs.getInt("pos", -1);
      LinkedList<MusicInfo> playlist = JsonUtils.fromJson(cache, new TypeToken<LinkedList<MusicInfo>>(){}.getType());
      if (playlist != null && playlist.size() > 0) {
        if (position < 0 || position >= playlist.size()) {
          currentIndex=0;
          currentMusic=playlist.get(0);
        }else{
          currentMusic = playlist.get(position);
          currentIndex = position;
        }
        this.playlist = playlist;
      }
  }
  @Override
  public void setStreamType(int mode) {
    streamType=mode;
  }


  @Override
  public void release() {
    abandonFocus();

    if (mediaPlayer != null) {
      // stopAndClear() clears the list and persists it as empty before the player is released.
      stopAndClear();
      mediaPlayer.release();
    }
    audioManager = null;
    focusListener = null;
    if (phoneListener != null) {
      ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }
  }

  @Override
  public void stopAndClear() {
    try {
      stopped = true;

      if (mediaPlayer != null && prepared) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        prepared = false;
        hasSource=false;
      }

      playlist.clear();
      currentMusic = null;
      currentIndex = -1;
      saveState();
    } catch (IllegalStateException ex) {
      PlayEventHandler.sendOtherMessage("internal player engine has not been initialized");
    }
  }

  /****************************************internal method***********************************************/

  private void savePosition() {
    prefs.edit().putInt("pos", currentIndex).apply();
  }

  /**
   * If serialization throws, an empty list is saved as an empty string. Otherwise the previously
   * saved list stays.
   */
  public void saveState(){
    try {
      prefs.edit().putString("list", JsonUtils.toJson(playlist,null)).apply();
    }catch (Exception e){
      if(playlist==null || playlist.size()==0) {
        prefs.edit().putString("list", "").apply();
      }
    }
  }

  /**
   * Transient losses and the listed transient codes pause or reset without setting paused, so the
   * next GAIN can resume. A permanent loss calls pause(), which sets paused, and then gives up
   * focus. On GAIN, play() runs only if a prepared source is still loaded and playback was not
   * stopped or paused by the user.
   */
  private void initAudioFocus() {
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    focusListener = new AudioManager.OnAudioFocusChangeListener() {
      @Override public void onAudioFocusChange(int focusChange) {
        Log.e("AudioFocus",focusChange+"");
        Log.e("AudioFocus",pendingResume+"");
        try {
          if(focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK||focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
              ||focusChange==AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK||focusChange==AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE){
            if (mediaPlayer != null && prepared  && mediaPlayer.isPlaying()) {
              mediaPlayer.pause();
              PlayEventHandler.sendPlayPause();
            }else if(mediaPlayer != null && !prepared && hasSource){
              mediaPlayer.reset();
              prepared = false;
              hasSource=false;
              PlayEventHandler.sendPlayPause();
            }
            else {
              return;
            }
            pendingResume = true;
          }else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            pause();
            abandonFocus();
          } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (pendingResume) {
                if(!stopped && prepared && !paused){
                  play();
                }
              pendingResume = false;
            }

          }
        } catch (Exception e) {
          PlayEventHandler.sendOtherMessage("internal player engine has not been initialized or has been released");
        }
      }
    };
  }

  /**
   * Clears focusRefused, so the next start requests focus again.
   */
  private void abandonFocus() {
    focusRefused = false;
    if (audioManager != null && focusListener!=null) {
      audioManager.abandonAudioFocus(focusListener);
    }
  }

  /**
   * Always requests focus for STREAM_MUSIC, whatever streamType is set. Returns FAILED when focus
   * is not managed, but callers only ask when focusManaged is true.
   */
  private int requestFocus() {
    return audioManager != null
        && focusListener!=null
        ? audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN)
        : AudioManager.AUDIOFOCUS_REQUEST_FAILED;
  }

  /****************************************设置**********************************************/

  @Override
  public void setVolume(float volume){
    // Applied only while playing; at other times the value is dropped and not remembered for the
    // next song.
    if (isPlaying()) {
      mediaPlayer.setVolume(volume, volume);
    }
  }
  @Override public synchronized void moveSong(int from, int to) {
    // Moves the entry at index from to index to. Example: in [A,B,C,D], from=1 and to=3 gives
    // [A,C,B,D]. A to at or past the end moves the entry last. currentIndex is then recomputed by equals.
    if(from<0 || to<0 || from==to){
      PlayEventHandler.sendPlayListReset("error,oldPos < 0 || newPos < 0 || oldPos == newPos");
      return;
    }
    int playListSize=playlist.size();
    // from equal to the size passes this check. The remove below then throws, which is caught and
    // reported with "err,".
    if(from>playListSize){
      PlayEventHandler.sendPlayListReset("error,oldPos越界");
      return;
    }
    try{
      if(to==0){
        MusicInfo item=playlist.remove(from);
        playlist.addFirst(item);
        if (currentMusic != null) {
          currentIndex = playlist.indexOf(currentMusic);
        }
        PlayEventHandler.sendPlayListReset("suc");
        return;
      }
      if(to>=playListSize){
        MusicInfo item=playlist.remove(from);
        playlist.addLast(item);
        if (currentMusic != null) {
          currentIndex = playlist.indexOf(currentMusic);
        }
        PlayEventHandler.sendPlayListReset("suc");
        return;
      }

      MusicInfo item=playlist.remove(from);

      // Moving forward inserts at to-1 because removing from has already shifted every later entry
      // down by one.
      if(from<to){
        playlist.add(to-1,item);
      }else{
        playlist.add(to,item);
      }
      if (currentMusic != null) {
        currentIndex = playlist.indexOf(currentMusic);
      }
      PlayEventHandler.sendPlayListReset("suc");
    }catch (Exception e){
      PlayEventHandler.sendPlayListReset("err,"+e.getMessage());
    }
  }

  @Override public int getPlayMode() {
    return playMode;
  }

  /**
   * Not validated. The value is read only by next, previous and the error handling.
   */
  @Override public void setPlayMode(int mode) {
    playMode = mode;
  }

  /**
   * data must equal the entry at pos. A mismatch only sends a message and changes nothing. The
   * list is kept by reference, and history is cleared because its indices belong to the old list.
   */
  @Override public void setPlaylist(final LinkedList<MusicInfo> playlist, final MusicInfo data, final int pos) {
    if(playlist==null || playlist.size()==0 || playlist.size()<=pos || pos<0 || data==null){
      PlayEventHandler.sendEmptyPlaylist();
      return;
    }else if(!data.equals(playlist.get(pos))){
      PlayEventHandler.sendOtherMessage("music和pos对应位置的music不一致");
    }else {
      playHistory.clear();
      this.playlist = playlist;
      this.currentMusic = data;
      this.currentIndex = pos;
      playSong(data,true);
      saveState();
    }
  }


  @Override
  public LinkedList<MusicInfo> getPlaylist() {
    return playlist;
  }

  @Override
  public int getPlaylistSize() {
    // Returns -1 only when the list is null.
    return playlist!=null?playlist.size():-1;
  }

  @Override
  public boolean isMusicLocal() {
    return currentMusic!=null?currentMusic.isLocal():false;
  }

  @Override
  public int getCurrentIndex() {
    // Recomputed by equals each time, so it can differ from currentIndex. For example, after the
    // current song is removed, currentMusic is null and this returns -1.
    return playlist!=null && currentMusic!=null?playlist.indexOf(currentMusic):-1;
  }

  @Override
  public void previous(boolean isFromUser) {
    synchronized (this) {

      if (playlist.size() == 0) {
        return;
      }
      if(playMode==3 && currentIndex==0 && !isFromUser){
        return;
      }
      if(playMode==4){
        PlayEventHandler.sendPlayMode(1);
        return;
      }
      if (playlist.size() == 1) {
        currentIndex = 0;
        this.playSong(playlist.get(0),true);
        return;
      }

      switch (playMode) {
        case 2:

          // Pops the current song's entry and then the one before it. An empty stack or an
          // out-of-range index falls back to a random pick.
          try {
            playHistory.pop();
            currentIndex = playHistory.pop();
            if (currentIndex >= playlist.size()) {
              currentIndex = (int) Math.round(Math.random() * (playlist.size() - 1));
            }
          } catch (Exception ex) {
            // Math.round(random*(n-1)) yields 0 to n-1. Example: with n=4, indices 0 and 3 each
            // come up half as often as 1 and 2.
            currentIndex = (int) Math.round(Math.random() * (playlist.size() - 1));
          }

          break;
        case 0:
        case 3:
          if (currentMusic != null) {
            int playPosition = playlist.indexOf(currentMusic);
            if (playPosition == -1) {
              currentIndex = 0;
            } else {
              // Wraps from the first entry to the last. Example: position 0 in 5 songs gives index
              // 4.
              currentIndex = (playPosition == 0) ? playlist.size() - 1 : playPosition - 1;
            }
          } else {
            //reset
            currentIndex = 0;
          }
          break;
        case 1:
          // Automatic calls in mode 1 leave currentIndex as it is, so the same song replays.
          if (isFromUser) {
            if (currentMusic != null) {
              int playPosition = playlist.indexOf(currentMusic);

              if (playPosition == -1) {
                currentIndex = 0;
              } else {
                currentIndex = (playPosition == 0) ? playlist.size() - 1 : playPosition - 1;
              }
            } else {
              //reset
              currentIndex = 0;
            }
          }
          break;
      }

      try {
        // An out-of-range currentIndex falls back to the first entry.
        playSong(playlist.get(currentIndex),true);
      } catch (IndexOutOfBoundsException e) {
        playSong(playlist.get(0),true);
      }
    }
  }

  @Override
  public void next(boolean isFromUser) {
    synchronized (this) {

      if (playlist.size() == 0) {
        return;
      }
      if(playMode==3 && currentIndex==playlist.size()-1 && !isFromUser){
        PlayEventHandler.sendPlayListEnd();
        return;
      }
      if(playMode==4){
        PlayEventHandler.sendPlayMode(0);
        return;
      }
      if (playlist.size() == 1) {
        currentIndex = 0;
        playSong(playlist.get(0),true);
        return;
      }

      switch (playMode) {
        case 1:
          if (isFromUser) {
            if (currentMusic == null) {
              currentIndex = 0;
            } else {
              int playPosition = playlist.indexOf(currentMusic);
              if (playPosition == -1) {
                currentIndex = 0;
              } else {
                currentIndex = (playPosition + 1) % playlist.size();
              }
            }
          }
          playSong(playlist.get(currentIndex),true);
          break;
        case 2:
          // Can choose the song that is already playing. The index is pushed to playHistory again
          // when its source is set.
          currentIndex = (int) Math.round(Math.random() * (playlist.size() - 1));
          playSong(playlist.get(currentIndex),true);
          break;
        case 3:
        case 0:
          if (currentMusic != null) {
            int playPosition = playlist.indexOf(currentMusic);
            if (playPosition == -1) {
              currentIndex = 0;
            } else {
              // Example: position 2 in 3 songs gives (2+1)%3 = 0, back to the start.
              currentIndex = (playPosition + 1) % playlist.size();
            }
          } else {
            //reset
            currentIndex = 0;
          }
          playSong(playlist.get(currentIndex),true);
          break;
        default:
          playSong(playlist.get(currentIndex),true);
          break;
      }
    }
  }

  @Override
  public synchronized boolean removeSong(MusicInfo entity) {
    if (entity == null) {
      return false;
    }
    if (playlist.size() == 0) {
      return false;
    }
    // Removing the only entry stops playback and clears the whole list through stopAndClear().
    if (playlist.size() == 1) {
        if (playlist.contains(entity)) {
          stopAndClear();
          PlayEventHandler.sendOtherMessage("stopMediaPlayer");//停止播放
          return true;
        } else {
          return false;
        }
    }
    int idx = playlist.indexOf(entity);
    if (idx >= 0) {
        // The int is boxed, so removeElement drops the first history entry equal to that index
        // value, not the entry at that position.
        playHistory.removeElement(idx);
    }
    if (entity.equals(currentMusic)) {
      if (prepared) {
        mediaPlayer.stop();
        PlayEventHandler.sendOtherMessage("stopMediaPlayer");//停止播放
      }
      currentMusic = null;
      currentIndex = 0;
      prepared = false;
      hasSource=false;
      PlayEventHandler.sendEmptyPlaylist();
      return playlist.remove(entity);
    } else {
      return playlist.remove(entity);
    }
  }

  /*************************************上报信息*******************************************/

  public String buildReport(String musicId,String msg,Object extra) {
    if(reportInfo==null){
      reportInfo=new ReportInfo();
    }
      reportInfo.setMessage(msg);
      reportInfo.setMusicId(musicId);
      reportInfo.setExtra(extra);
    return JsonUtils.toJson(reportInfo,ReportInfo.class);
  }

  private ReportInfo reportInfo;

  /**
   * Has setters only and is read only through JSON serialization. extra carries codes such as "1",
   * "2", "3", "urlEmpty", a quality name or an empty string.
   */
  private class ReportInfo{
    private Object extra;//扩展

    public void setExtra(Object extra) {
      this.extra = extra;
    }

    private String message;

    private String musicId;

    public void setMusicId(String musicId) {
      this.musicId = musicId;
    }

    public void setMessage(String message) {
      this.message = message;
    }

  }
}
