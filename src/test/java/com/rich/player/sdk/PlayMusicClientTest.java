package com.rich.player.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rich.czlylibary.bean.MusicInfo;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.proxy.HttpProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Playback through PlayMusicClient, as the app drives it, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicClientTest {
    private final PlayMusicClient client = PlayMusicClient.getInstance();

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.hostPlayer();
        HttpProxy.initSdkIfMainProcess(RuntimeEnvironment.getApplication());
        TestSupport.waitFor("the player service", () -> client.mediaPlayerService != null
                && client.mediaPlayerService.getApplication() == RuntimeEnvironment.getApplication());
    }

    private static LinkedList<MusicInfo> songs(String... ids) {
        LinkedList<MusicInfo> list = new LinkedList<>();
        for (String id : ids) {
            MusicInfo song = new MusicInfo();
            song.setMusicId(id);
            list.add(song);
        }
        return list;
    }

    private void playing(String id) {
        TestSupport.waitFor("song " + id + " playing", () -> client.isPlaying()
                && id.equals(client.getPlayingMusic().get(client.getPlayPos()).getMusicId()));
    }

    @Test
    public void playsTheChosenSongOfAList() {
        LinkedList<MusicInfo> list = songs("1001", "1002", "1004");
        client.play(list, list.get(1), 1);
        playing("1002");
        assertEquals(1, client.getPlayPos());
        assertEquals(3, client.getPlayingMusic().size());
        assertEquals("夏夜", client.getPlayingMusic().get(1).getMusicName());
        assertEquals(180_000, client.getDuration());
    }

    @Test
    public void nextAndPreviousMoveThePosition() {
        LinkedList<MusicInfo> list = songs("1001", "1002", "1004");
        client.play(list, list.get(0), 0);
        playing("1001");
        client.next(true);
        playing("1002");
        client.preSong(true);
        playing("1001");
    }

    @Test
    public void pauseStopsPlayingAndPlayResumes() {
        LinkedList<MusicInfo> list = songs("1005");
        client.play(list, list.get(0), 0);
        playing("1005");
        client.pause();
        assertFalse(client.isPlaying());
        client.play();
        playing("1005");
    }

    @Test
    public void songWithoutPlayUrlReportsThePlayError() {
        List<String> errors = new ArrayList<>();
        IPlayEventListener listener = new IPlayEventListener() {
            public void onPlaying() { }
            public void onPlayPause() { }
            public void onStopPlay() { }
            public void onPlayError(String code, String msg) { errors.add(msg); }
            public void onPlayChange() { }
            public void onBufferChange(String percent) { }
            public void onOtherMessage(String code, String message) { }
            public void onPlayListEnd() { }
            public void onResumePlay() { }
        };
        client.registerPlayEventListener(listener);
        LinkedList<MusicInfo> list = songs("1003");
        client.play(list, list.get(0), 0);
        TestSupport.waitFor("the play error", () -> !errors.isEmpty());
        assertTrue(errors.get(0), errors.get(0).contains("get play url failed,missing permissions"));
        assertFalse(client.isPlaying());
        client.unRegisterPlayEventListener(listener);
    }
}
