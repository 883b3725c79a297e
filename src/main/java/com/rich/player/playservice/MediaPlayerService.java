/*
 * Android service that hosts two PlaybackController<MusicInfo> players, both supplied from outside
 * through setPlayer and setBackupPlayer. The service's own public methods forward to the main
 * player, while PlayerBinder, handed out by onBind, forwards the same operations to the backup
 * player; a bound client reaches the main player through getService and the backup player through
 * the binder itself. Each forwarder tolerates an unset player by doing nothing or by returning
 * false, null or -1. On API 26 and later, onCreate puts the service in the foreground; removing
 * the task pauses both players, and destruction releases both players along with the shared media
 * session.
 */
package com.rich.player.playservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.rich.czlylibary.bean.MusicInfo;
import com.rich.player.R;
import com.rich.player.init.PlayMusicModuleInit;
import com.rich.player.playback.PlaybackController;

import java.util.LinkedList;

public class MediaPlayerService extends Service {

    /**
     * Created in the constructor, so the same binder exists before any onBind call and is returned
     * to every client.
     */
    public PlayerBinder binder;
    /**
     * Null until setPlayer runs; the service's forwarders check it on every call.
     */
    public PlaybackController<MusicInfo> player;
    public PlaybackController<MusicInfo> backupPlayer;
    public MediaPlayerService() {
        binder=new PlayerBinder(this);
    }

    /**
     * Below API 26 nothing is posted and the service is not made foreground. While iconRes is
     * still -1, it posts a minimal notification on its own minimum-importance channel under id
     * 1000; otherwise NotificationHelper builds the custom notification and goes foreground under
     * id 100.
     */
    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT>=26) {
            if(PlayMusicModuleInit.getInstance().getIconRes() == -1) {
                Notification.Builder mBuilder = new Notification.Builder(getApplicationContext())
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher))
                        .setContentText("旋律播放器")
                        .setAutoCancel(true);
                String CHANNEL_ONE_ID = "com.rich.czly";
                String CHANNEL_ONE_NAME = "czly";
                NotificationChannel notificationChannel = null;
                int Importance = NotificationManager.IMPORTANCE_MIN;
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, Importance);
                notificationChannel.enableLights(false);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // On API 26+ a notification must name a channel that already exists, or
                // startForeground rejects it, so the channel is created first.
                manager.createNotificationChannel(notificationChannel);
                mBuilder.setChannelId(CHANNEL_ONE_ID);
                startForeground(1000, mBuilder.build());
                Log.e("MediaPlayerService", "启动service");
            }else {
                final NotificationHelper helper=new NotificationHelper(this);
                // new Handler() binds to the calling thread's looper, which is the main thread
                // here because this runs from onCreate; in this branch the service only becomes
                // foreground when refreshViews runs 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        helper.refreshViews();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored, so a null intent on restart changes nothing.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        Log.e("MediaPlayerService","onCreate");
    }

    /**
     * Releases both players and the shared media session. The player fields themselves keep
     * their references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player!=null) {
            player.release();
        }
        if (backupPlayer!=null) {
            backupPlayer.release();
        }
        // The session was created in PlayMusicModuleInit.initMediaSession; after this, media
        // buttons stop reaching the app until that method runs again.
        PlayMusicModuleInit.getInstance().releaseMediaSession();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the task away only pauses playback; the service keeps running and both players
        // stay set.
        if (player!=null) {
            player.pause();
        }
        if (backupPlayer!=null) {
            backupPlayer.pause();
        }
    }

    /**
     * Like every forwarding method of the service below, this passes the call to the main player
     * and does nothing when setPlayer has not supplied one.
     */
    public void stopAndClear() {
        if (player!=null) {
            player.stopAndClear();
        }
    }

    public void setVolume(float volume) {
        if (player!=null) {
            player.setVolume(volume);
        }
    }

    public void setPlayMode(int playMode) {
        if (player!=null) {
            player.setPlayMode(playMode);
        }
    }

    public void moveSong(int from, int to) {
        if (player!=null) {
            player.moveSong(from, to);
        }
    }

    public void seekTo(long position) {
        if (player!=null) {
            player.seekTo(position);
        }
    }

    public void playSong(MusicInfo song, boolean keepList) {
        if (player!=null) {
            player.playSong(song, keepList);
        }
    }

    /**
     * Replacing the main player does not stop or release the previous one.
     */
    public void setPlayer(PlaybackController<MusicInfo> player) {
        this.player = player;
    }

    public void setPlaylist(LinkedList<MusicInfo> songs, MusicInfo currentSong, int startPosition) {
        if (player!=null) {
            player.setPlaylist(songs, currentSong, startPosition);
        }
    }

    public void previous(boolean fromUser) {
        if (player!=null) {
            player.previous(fromUser);
        }
    }

    public boolean removeSong(MusicInfo song) {
        // When no main player is set, queries fall back to false for booleans, null for the
        // playlist, and -1 for duration, play mode, playlist size, index and position.
        return (player==null) ? false:player.removeSong(song);
    }

    public void pause() {
        if (player!=null) {
            player.pause();
        }
    }

    public void setStreamType(int streamType) {
        if (player!=null) {
            player.setStreamType(streamType);
        }
    }

    /**
     * Static and raw-typed, so callers get an unchecked PlaybackController; PlayerBinder uses it
     * to read the backup player again on each call.
     */
    public static PlaybackController getBackupPlayer(MediaPlayerService service) {
        return service.backupPlayer;
    }

    /**
     * The player stored here is the one every PlayerBinder method drives.
     */
    public void setBackupPlayer(PlaybackController<MusicInfo> localPlayer) {
        this.backupPlayer = localPlayer;
    }

    public void next(boolean fromUser) {
        if (player!=null) {
            player.next(fromUser);
        }
    }

    public void play() {
        if (player!=null) {
            player.play();
        }
    }

    public LinkedList<MusicInfo> getPlaylist() {
        return (player==null) ? null:player.getPlaylist();
    }

    public long getDuration() {
        return (player==null) ? -1:player.getDuration();
    }

    public int getPlayMode() {
        return (player==null) ? -1:player.getPlayMode();
    }

    public boolean isPlaying() {
        return (player==null) ? false:player.isPlaying();
    }

    public boolean isPrepared() {
        return (player==null) ? false:player.isPrepared();
    }

    public int getPlaylistSize() {
        return (player==null) ? -1:player.getPlaylistSize();
    }

    public int getCurrentIndex() {
        return (player==null) ? -1:player.getCurrentIndex();
    }

    public boolean isMusicLocal() {
        return (player==null) ? false:player.isMusicLocal();
    }

    public long getPosition() {
        return (player==null) ? -1:player.getPosition();
    }

    /**
     * Only the service offers restorePlaylist, so this reaches the main player but never the
     * backup player.
     */
    public void restorePlaylist() {
        if (player!=null) {
            player.restorePlaylist();
        }
    }

    public void stop() {
        if (player!=null) {
            player.stop();
        }
    }

    public void resume() {
        if (player!=null) {
            player.resume();
        }
    }

    /**
     * Mirrors the service's forwarders one for one but targets the backup player, reading it
     * through getBackupPlayer on every call, so a later setBackupPlayer takes effect without
     * rebinding. It offers no release or restorePlaylist.
     */
    public class PlayerBinder extends Binder {

        /**
         * The service passed in by MediaPlayerService's constructor, which is the service that
         * created this binder.
         */
        public MediaPlayerService service;

        public PlayerBinder(MediaPlayerService service) {
            this.service = service;
        }

        public MediaPlayerService getService() {
            return service;
        }

        public void setVolume(float volume) {
            // Each void method first checks for a backup player and otherwise does nothing.
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).setVolume(volume);
            }
        }

        public void setPlayMode(int playMode) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).setPlayMode(playMode);
            }
        }

        public void moveSong(int from, int to) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).moveSong(from, to);
            }
        }

        public void seekTo(long position) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).seekTo(position);
            }
        }

        public void playSong(MusicInfo song, boolean keepList) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).playSong(song, keepList);
            }
        }

        public void setPlaylist(LinkedList<MusicInfo> songs, MusicInfo currentSong, int startPosition) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).setPlaylist(songs, currentSong, startPosition);
            }
        }

        public void previous(boolean fromUser) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).previous(fromUser);
            }
        }

        public boolean removeSong(MusicInfo song) {
            // Queries return the same fallbacks as the service's forwarders: false, null, or -1.
            return (getBackupPlayer(service)==null) ? false:getBackupPlayer(service).removeSong(song);
        }

        public void stopAndClear() {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).stopAndClear();
            }
        }

        public void pause() {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).pause();
            }
        }

        public void setStreamType(int streamType) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).setStreamType(streamType);
            }
        }

        public void next(boolean fromUser) {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).next(fromUser);
            }
        }

        public void play() {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).play();
            }
        }

        public LinkedList<MusicInfo> getPlaylist() {
            return (getBackupPlayer(service)==null) ? null:getBackupPlayer(service).getPlaylist();
        }

        public long getDuration() {
            return (getBackupPlayer(service)==null) ? -1:getBackupPlayer(service).getDuration();
        }

        public int getPlayMode() {
            return (getBackupPlayer(service)==null) ? -1:getBackupPlayer(service).getPlayMode();
        }

        public boolean isPlaying() {
            return (getBackupPlayer(service)==null) ? false:getBackupPlayer(service).isPlaying();
        }

        public boolean isPrepared() {
            return (getBackupPlayer(service)==null) ? false:getBackupPlayer(service).isPrepared();
        }

        public int getPlaylistSize() {
            return (getBackupPlayer(service)==null) ? -1:getBackupPlayer(service).getPlaylistSize();
        }

        public int getCurrentIndex() {
            return (getBackupPlayer(service)==null) ? -1:getBackupPlayer(service).getCurrentIndex();
        }

        public boolean isMusicLocal() {
            return (getBackupPlayer(service)==null) ? false:getBackupPlayer(service).isMusicLocal();
        }

        public long getPosition() {
            return (getBackupPlayer(service)==null) ? -1:getBackupPlayer(service).getPosition();
        }

        public void stop() {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).stop();
            }
        }

        public void resume() {
            if (getBackupPlayer(service)!=null) {
                getBackupPlayer(service).resume();
            }
        }

    }

}
