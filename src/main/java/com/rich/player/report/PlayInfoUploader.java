/*
 * Static pass-through that hands a song's play event, with action, page, view time and timestamp,
 * unchanged to HttpClientManager.uploadMusicPlayInfo.
 */
package com.rich.player.report;

import com.rich.czlylibary.sdk.HttpClientManager;

public class PlayInfoUploader {


    public static void uploadPlayInfo(String songId, String action, String pageUrl,long pageViewTime, long timeStamp) {
        HttpClientManager.uploadMusicPlayInfo( songId, action, pageUrl, pageViewTime,timeStamp);
    }
}
