/*
 * A media browser service that owns a MediaSessionCompat so system and headset controls can drive
 * the player behind PlayerProxy. onCreate builds the session, wires MediaCallBack to forward play,
 * pause, skip and stop, and registers MyIPlayEventListener on the player. Play-change, playing and
 * pause events call updateMetadata, which publishes track text, duration and cover art and then
 * refreshes the playback state; onDestroy reverses the setup.
 */
package com.zendarel.wear.base.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.rich.player.sdk.IPlayEventListener2;
import com.rich.player.sdk.PlayMusicClient;

import java.util.List;

public class MediaSessionUtil extends MediaBrowserServiceCompat {
    public class MediaCallBack extends MediaSessionCompat.Callback {
        @Override
        public void onPause() {
            PlayerProxy.pause2();
        }

        @Override
        public void onPlay() {
            PlayerProxy.resume();
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {//当点击 外设 播放或暂停按钮的时候调用这个方法
            // The default Callback turns media-button key events into onPlay, onPause,
            // onSkipToNext and the like, so a headset button ends up in the methods of this class.
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onSkipToNext() {
            PlayerProxy.playNext(false);
        }

        @Override
        public void onSkipToPrevious() {
            PlayerProxy.playPrevious(false);
        }

        @Override
        public void onStop() {
            LogUtils.e("stop()");
            PlayMusicClient.getInstance().stopPlayMusic();
        }
    }

    /**
     * Null until initMediaSession gets past the constructor; every user of it either null-checks
     * it or catches the exception.
     */
    public MediaSessionCompat mediaSession;
    public MyIPlayEventListener playEventListener;

    /**
     * Must run once and after super.onCreate, because setSessionToken needs the state set up there
     * and refuses a second token. Any failure is only logged, which can leave the listener
     * registered while mediaSession stays null.
     */
    public void initMediaSession() {
        try {
            playEventListener = new MyIPlayEventListener();
            PlayerProxy.registerPlayListener(playEventListener);
            mediaSession = new MediaSessionCompat(this, getClass().getSimpleName(), null, null);
            setSessionToken(mediaSession.getSessionToken());
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            // The action mask 564L is repeated in updatePlaybackState; the two must stay equal or
            // controllers would see the allowed actions change between updates.
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setActions(564L)
                    .build());
            mediaSession.setCallback(new MediaCallBack());
            // An inactive session does not receive media button or transport commands, so
            // activation comes last, once the callback is in place.
            mediaSession.setActive(true);
            LogUtils.e("init:");
        } catch (Exception e) {
            LogUtils.e("init:" + e.getMessage());

        }

    }

    public void updatePlaybackState() {
        try {

            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
            int state = PlaybackStateCompat.STATE_PAUSED;
            if (PlayerProxy.isPlaying()) {//判断播放状态
                state = PlaybackStateCompat.STATE_PLAYING;
            }
            long currentTime = PlayMusicClient.getInstance().getCurPlayingTime();

            LogUtils.e("getCurPlayingTime", currentTime);

            // A speed of 1 lets controllers advance the shown position from currentTime on their
            // own until the next update.
            stateBuilder.setActions(564L).setState(state, currentTime, 1);
            mediaSession.setPlaybackState(stateBuilder.build());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());

        }
        try {
            long duration = PlayerProxy.getDuration();

            // Starts from the metadata already on the session and replaces only the duration,
            // keeping title, artist and cover; if no metadata was set yet, the exception is logged
            // and skipped.
            mediaSession.setMetadata(new MediaMetadataCompat.Builder(mediaSession.getController().getMetadata())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .build());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());

        }
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // A null root refuses every MediaBrowserCompat connection to this service.
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {

    }

    @Override
    public void onCreate() {
        // super.onCreate must come first because it prepares the state that setSessionToken in
        // initMediaSession writes to.
        super.onCreate();
        initMediaSession();
    }

    /**
     * Undoes initMediaSession: the player listener goes and the session is released.
     */
    @Override
    public void onDestroy() {
        PlayerProxy.unregisterPlayListener(playEventListener);
        if (mediaSession != null) {
            mediaSession.release();
        }
        super.onDestroy();
    }

    /**
     * Only play-change, playing and pause events refresh the session, each by rebuilding metadata
     * without a cover so the cover is fetched again; exceptions there are dropped without logging.
     */
    public class MyIPlayEventListener implements IPlayEventListener2 {

        @Override
        public void onPlayChange() {
            try {
                updateMetadata(null);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPlaying() {
            try {
                updateMetadata(null);

            } catch (Exception e) {
            }
        }

        @Override
        public void onPlayModeCustom(int mode) {

        }

        @Override
        public void onPlayError(String playError, String description) {

        }

        @Override
        public void onBufferChange(String buffer) {

        }

        @Override
        public void onPlayListEnd() {

        }

        @Override
        public void onStopPlay() {

        }

        @Override
        public void onResumePlay() {

        }

        @Override
        public void onPlayPause() {
            try {
                updateMetadata(null);

            } catch (Exception e) {
            }
        }

        @Override
        public void onOtherMessage(String message, String description) {

        }
    }

    /**
     * With a null bitmap it publishes text and duration at once and starts a cover load whose
     * result calls this method again with the bitmap, which then skips the load. So one player
     * event gives two metadata and two playback-state updates once the cover arrives.
     */
    public void updateMetadata(Bitmap album_art) {
        try {
            MediaMetadataCompat.Builder mMediaMetadataBuilder = new MediaMetadataCompat.Builder();

            mMediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, PlayerProxy.getCurrentMusicInfo().getSingerName() + "");
            mMediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, PlayerProxy.getCurrentMusicInfo().getMusicName() + "");
            // Album is the first entry of getAlbumNames, or empty when that array is null or has
            // no entries.
            mMediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, ObjectUtils.isEmpty(PlayerProxy.getCurrentMusicInfo().getAlbumNames()) ? "" : PlayerProxy.getCurrentMusicInfo().getAlbumNames()[0]);
            mMediaMetadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, PlayerProxy.getDuration());
            mMediaMetadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, album_art);
            if (album_art == null) { //专辑封面为空时加载图片
                // If the load fails nothing else runs, and the session keeps the metadata without
                // a cover.
                Glide.with(this).asBitmap()
                        .load(PlayerProxy.getCurrentMusicInfo().getPicUrl() + "")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                updateMetadata(resource);

                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }
            mediaSession.setMetadata(mMediaMetadataBuilder.build());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());

        }
        // Runs even when building the metadata failed, so the playback state still updates after
        // every call.
        updatePlaybackState();


    }
}
