/*
 * Calls HttpClientManager's catalogue requests against the test server that TestSupport starts,
 * and waits for each answer. Reply collects the outcome: on success the result and its resCode, on
 * failure only the code, and finished once onFinish runs. call waits on that flag. signIn walks
 * the QR login: it fetches a session key, has the server confirm it, reads back the uid and gives
 * it to the SDK so later calls act for that user.
 */
package com.rich.czlylibary.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.bean.QnxCheckQrCodeLoginStatus;
import com.rich.czlylibary.bean.QnxLoginQrCode;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.bean.SearchSongsForVoiceBox;
import com.rich.czlylibary.bean.SearchRangeNewReq;
import com.zendarel.wear.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/** The catalogue calls as the app makes them, answered by the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientManagerTest {

    static class Reply<T extends Result> implements ResultCallback<T> {
        T result;
        String code;
        boolean finished;

        public void onStart() {
        }

        public void onSuccess(T result) {
            this.result = result;
            code = result.getResCode();
        }

        public void onFailed(String code, String msg) {
            this.code = code;
        }

        public void onFinish() {
            finished = true;
        }
    }

    private static <T extends Result> Reply<T> call(Consumer<Reply<T>> request) {
        Reply<T> reply = new Reply<>();
        request.accept(reply);
        // Waits on finished rather than on the result, so a failure also ends the wait. After a
        // failure, result stays null.
        TestSupport.waitFor("the catalogue's answer", () -> reply.finished);
        return reply;
    }

    @Before
    public void setUp() {
        TestSupport.server();
        MiguCzlySDK.getInstance().init(RuntimeEnvironment.getApplication());
        MiguCzlySDK.getInstance().setSmartDeviceId("watch-1").setUid("").setKey("YOUR_SDK_KEY");
    }

    private static String signIn() {
        QnxLoginQrCode qr = HttpClientManagerTest.<QnxLoginQrCode>call(HttpClientManager::getQnxLoginQrCode).result;
        TestSupport.server().confirmLogin(qr.getSessionKey());
        String uid = HttpClientManagerTest.<QnxCheckQrCodeLoginStatus>call(cb ->
                HttpClientManager.doQnxCheckQrCodeLoginStatus(qr.getSessionKey(), cb)).result.getUid();
        MiguCzlySDK.getInstance().setUid(uid);
        return uid;
    }

    @Test
    public void searchForAnUnknownWordFindsNothing() {
        Reply<SearchSongsForVoiceBox> r = call(cb -> HttpClientManager.searchSongsForVoiceBox("没有这首歌", 1, 10, 2, 1,
                0, 1, 1, "000000", 1, "00", 0, new SearchRangeNewReq(), cb));
        assertEquals(0, r.result.getSearchVoiceBox().getData().getFullSongTotal());
        assertTrue(r.result.getSearchVoiceBox().getData().getResult().isEmpty());
    }

    @Test
    public void sheetPagesRunToItsEnd() {
        Set<String> ids = new HashSet<>();
        List<Integer> sizes = new ArrayList<>();
        // Four pages of ten, by inclusive index: 0-9, 10-19, 20-29 and 30-39.
        for (int start = 0; start <= 30; start += 10) {
            // from and to are new locals on each pass so the lambda can capture them, since start
            // itself changes.
            String from = String.valueOf(start);
            String to = String.valueOf(start + 9);
            Reply<QuerySheetMusicInfo> r = call(cb -> HttpClientManager.findSongByMusicSheetId("1781", from, to, "M", cb));
            sizes.add(r.result.getMusicInfos().size());
            for (MusicInfo info : r.result.getMusicInfos()) {
                ids.add(info.getMusicId());
            }
        }
        // Sizes of 10, 10, 5 and 0 with 25 distinct ids mean sheet 1781 holds 25 songs. The pages
        // don't overlap, and a page past the end comes back empty rather than failing.
        assertEquals(List.of(10, 10, 5, 0), sizes);
        assertEquals(25, ids.size());
    }

    @Test
    public void membershipIsUnpaidAndMembersOnlySongsHaveNoPlayAddress() {
        String uid = signIn();
        // Signed in without membership: download auth answers 300002, and song 1003 comes with an
        // empty listen URL.
        assertEquals("300002", HttpClientManagerTest.<DownloadAuthInfo>call(HttpClientManager::getAuthDownload).code);
        assertEquals("", HttpClientManagerTest.<MusicinfoResult>call(cb ->
                HttpClientManager.findMusicInfoByid("1003", "M", cb)).result.getMusicInfo().getListenUrl());

        // Once the server marks the uid as a member, the same calls give 000000 and an address
        // ending in .wav.
        TestSupport.server().setMember(uid, true);
        assertEquals("000000", HttpClientManagerTest.<DownloadAuthInfo>call(HttpClientManager::getAuthDownload).code);
        assertTrue(HttpClientManagerTest.<MusicinfoResult>call(cb ->
                HttpClientManager.findMusicInfoByid("1003", "M", cb)).result.getMusicInfo().getListenUrl().endsWith(".wav"));
    }
}
