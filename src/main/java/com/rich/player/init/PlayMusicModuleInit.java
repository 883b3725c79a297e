/*
 * Keeps one process-wide configuration object for the player module and builds the media session
 * that turns headset and system media controls into playback commands. Callers set the context and
 * display settings on the instance, and MediaPlayerService and NotificationHelper read them back
 * through the getters. setContext must be called before initMediaSession, which throws otherwise.
 * Inside the session callback, each command goes to the registered MediaButtonEventListener as an
 * integer code when a listener is set, and otherwise goes straight to PlayMusicClient.
 */
package com.rich.player.init;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.rich.player.core.ClickThrottle;
import com.rich.player.receiver.MediaButtonReceiver;
import com.rich.player.sdk.MediaButtonEventListener;
import com.rich.player.sdk.PlayMusicClient;

public class PlayMusicModuleInit {

    /**
     * The JVM builds INSTANCE once, on first use of the enum, so the single PlayMusicModuleInit is
     * created lazily and class initialization makes that creation thread-safe.
     */
    public enum Instance{
        INSTANCE;

        public PlayMusicModuleInit playMusicModuleInit;
        Instance(){
            playMusicModuleInit = new PlayMusicModuleInit();
        }

        public PlayMusicModuleInit getPlayMusicModuleInit() {
            return playMusicModuleInit;
        }
    }

    public Context context;
    public String title;
    public String content;
    public MediaButtonEventListener mediaButtonListener;
    /**
     * These defaults apply until a setter runs; fallbackToneQuality stays null unless it is set.
     */
    public PlayMusicClient.ToneQuality toneQuality = PlayMusicClient.ToneQuality.NORMAL;
    public PlayMusicClient.ToneQuality fallbackToneQuality = null;
    public PlayMusicClient.PicSize picSize = PlayMusicClient.PicSize.M;
    /**
     * -1 means no icon is configured; MediaPlayerService checks for exactly -1 to choose its plain
     * notification over NotificationHelper.
     */
    public int iconRes = -1;
    public int smallIconRes = -1;
    public MediaSessionCompat mediaSession;

    /**
     * The constructor is private, so the enum holder is the only place an instance is made.
     */
    private PlayMusicModuleInit(){}

    public static PlayMusicModuleInit getInstance(){
        return Instance.INSTANCE.getPlayMusicModuleInit();
    }

    /**
     * Only the three setters that return this can be chained; the other setters return void.
     */
    public PlayMusicModuleInit setContext(Context context){
        this.context=context;
        return this;
    }

    public PlayMusicModuleInit setMediaButtonListener(MediaButtonEventListener mediaButtonListener){
        this.mediaButtonListener=mediaButtonListener;
        return this;
    }

    public PlayMusicModuleInit setToneQuality(PlayMusicClient.ToneQuality toneQuality) {
        this.toneQuality = toneQuality;
        return this;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setPicSize(PlayMusicClient.PicSize picSize) {
        this.picSize = picSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSmallIconRes(int smallIconRes) {
        this.smallIconRes = smallIconRes;
    }

    public void setFallbackToneQuality(PlayMusicClient.ToneQuality fallbackToneQuality) {
        this.fallbackToneQuality = fallbackToneQuality;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getSmallIconRes() {
        return smallIconRes;
    }

    public PlayMusicClient.PicSize getPicSize() {
        return picSize;
    }

    public PlayMusicClient.ToneQuality getToneQuality(){
        return toneQuality;
    }

    public PlayMusicClient.ToneQuality getFallbackToneQuality(){
        return fallbackToneQuality;
    }

    public void initMediaSession() {
        // Without a context there is no package name to build the session from, so this check runs
        // before anything is created.
        if (context==null) {
            throw new IllegalArgumentException("Please invoke the PlayMusicModuleInit.init() Method first!");
        }
        // The session's media-button component is MediaButtonReceiver in the caller's own package,
        // so button broadcasts for this app are routed to that receiver.
        ComponentName componentName=new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
        mediaSession=new MediaSessionCompat(context,"MediaButtonListener",componentName,null);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS|MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS|MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);

        // Only these actions are advertised to controllers, and seek and stop are not among them;
        // no playback state is set, so the state stays at the builder default.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(
                PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                PlaybackStateCompat.ACTION_SET_RATING);
        mediaSession.setPlaybackState(stateBuilder.build());

        mediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onCommand(String command, Bundle extras, ResultReceiver cb) {
                super.onCommand(command, extras, cb);
            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Only key-down events are handled, so one press acts once rather than on both
                // down and up; any other event returns false and is not consumed.
                KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event!=null && event.getAction()==KeyEvent.ACTION_DOWN) {
                    // A pause key is handled here: with a listener it sends code 1, the same code
                    // onPlay sends, and without one it pauses only if something is playing. A
                    // pause key while nothing plays, and every other key, goes to the superclass,
                    // which maps it to onPlay, onPause, onSkipToNext and the other callbacks.
                    if (event.getKeyCode()==KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        if (mediaButtonListener!=null) {
                            mediaButtonListener.onEvent(1);
                            return true;
                        }else if (PlayMusicClient.getInstance().isPlaying()) {
                            PlayMusicClient.getInstance().pause();
                            return true;
                        }
                    }
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }
                return false;
            }

            @Override
            public void onPause() {
                Log.e("MelodyMediaButton","onPause");
                // Pauses only when playing, so repeated pause commands do nothing; the listener is
                // not told.
                if (PlayMusicClient.getInstance().isPlaying()) {
                    PlayMusicClient.getInstance().pause();
                }
            }

            @Override
            public void onPlay() {
                // The listener receives code 1 both here and for the pause key, so it has to treat
                // 1 as a toggle.
                if (mediaButtonListener!=null) {
                    mediaButtonListener.onEvent(1);

                }else {
                    Log.e("MelodyMediaButton", "onPlay");
                    // When ClickThrottle reports a rapid click, the press is dropped, so a quick
                    // second press doesn't undo the first toggle.
                    if (ClickThrottle.isRapidClick()) {
                        //双击
                        Log.e("MelodyMediaButton", "fastClick");
                        return;
                    }

                    // Without a listener, play works as a toggle on the current state: pause if
                    // playing, otherwise play.
                    if (PlayMusicClient.getInstance().isPlaying()) {
                        PlayMusicClient.getInstance().pause();
                    }else {
                        PlayMusicClient.getInstance().play();
                    }
                }
            }

            @Override
            public void onSeekTo(long pos) {
                super.onSeekTo(pos);
            }

            @Override
            public void onSetRating(RatingCompat rating, Bundle extras) {
                super.onSetRating(rating, extras);
            }

            @Override
            public void onSkipToNext() {
                // The listener codes are 3 for next and 2 for previous; without a listener,
                // PlayMusicClient is called with true for both.
                if (mediaButtonListener!=null) {
                    mediaButtonListener.onEvent(3);
                }else {
                    PlayMusicClient.getInstance().next(true);
                }
            }

            @Override
            public void onSkipToPrevious() {
                if (mediaButtonListener!=null) {
                    mediaButtonListener.onEvent(2);
                }else {
                    PlayMusicClient.getInstance().preSong(true);
                }
            }


            @Override
            public void onStop() {
                super.onStop();
            }
        });
        // The session receives buttons and transport commands only once it is active.
        mediaSession.setActive(true);
    }

    public void releaseMediaSession(){
        // Does nothing if initMediaSession never ran; afterwards the field still refers to the
        // released session.
        if (mediaSession!=null) {
            mediaSession.release();
        }
    }
}
