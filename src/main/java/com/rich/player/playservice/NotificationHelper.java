/*
 * Builds the custom foreground notification for MediaPlayerService from the migu_player_noti
 * layout, filled with the title, content and icons held by PlayMusicModuleInit. refreshViews makes
 * fresh views on every call and hands them to buildNotification. buildNotification creates the
 * Notification only once and afterwards swaps its views, then reposts it through startForeground
 * under id 100.
 */
package com.rich.player.playservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import com.rich.player.R;
import com.rich.player.init.PlayMusicModuleInit;

public class NotificationHelper {

    public NotificationManager notificationManager;
    public Notification notification=null;
    public MediaPlayerService service;

    public NotificationHelper(MediaPlayerService service) {
        if (notificationManager==null) {
            this.service=service;
            notificationManager=(NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public void refreshViews() {
            // Two separate RemoteViews, with the same layout and the same values, serve as the
            // collapsed and expanded views.
            RemoteViews remoteViews = new RemoteViews(service.getPackageName(), R.layout.migu_player_noti);
            RemoteViews bigRemoteViews = new RemoteViews(service.getPackageName(), R.layout.migu_player_noti);

            remoteViews.setTextViewText(R.id.migu_player_title, PlayMusicModuleInit.getInstance().getTitle());
            remoteViews.setTextViewText(R.id.migu_player_content, PlayMusicModuleInit.getInstance().getContent());
            remoteViews.setImageViewResource(R.id.migu_player_icon, PlayMusicModuleInit.getInstance().getIconRes());

            bigRemoteViews.setTextViewText(R.id.migu_player_title, PlayMusicModuleInit.getInstance().getTitle());
            bigRemoteViews.setTextViewText(R.id.migu_player_content, PlayMusicModuleInit.getInstance().getContent());
            bigRemoteViews.setImageViewResource(R.id.migu_player_icon, PlayMusicModuleInit.getInstance().getIconRes());
            buildNotification(remoteViews,bigRemoteViews);
    }

    public void buildNotification(RemoteViews view, RemoteViews bigView) {
        // The first call builds the whole notification; later calls keep its channel, icons and
        // timestamp and replace only the two views.
        if (notification==null) {
            Notification.Builder builder = new Notification.Builder(service);
            // Before API 24 the expanded view isn't set on the first build; it only arrives
            // through the bigContentView field on a later refresh.
            if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                builder.setCustomBigContentView(bigView);
            }
            builder.setContent(view).setWhen(System.currentTimeMillis()+200);
            // On API 26+ this notification uses its own high-importance channel, which is separate
            // from the minimum-importance channel MediaPlayerService creates for its plain
            // notification.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                //请注意每一个NotificationChannel的id和name必须与包中的其他NotificationChannel的id和name不同。
                NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ONE_ID", "CHANNEL_ONE_ID",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId("CHANNEL_ONE_ID");
            }
            if(android.os.Build.VERSION.SDK_INT >= 21){
                builder.setCategory(Notification.CATEGORY_MESSAGE);
            }
            // Both icons come from the resources configured in PlayMusicModuleInit; the large icon
            // is decoded into a bitmap once, at the first build.
            builder.setSmallIcon(PlayMusicModuleInit.getInstance().getSmallIconRes());
            builder.setLargeIcon(BitmapFactory.decodeResource(service.getResources(), PlayMusicModuleInit.getInstance().getIconRes()));
            builder.setShowWhen(true);

            notification=builder.build();
        }else {
            notification.contentView = view;
            notification.bigContentView = bigView;
        }
        showForeground();
    }

    public void showForeground(){
        if (notificationManager!=null && notification!=null) {
            // Calling startForeground again with the same id 100 replaces the notification being
            // shown, which is how refreshed views become visible.
            service.startForeground(100, notification);
        }
    }

}
