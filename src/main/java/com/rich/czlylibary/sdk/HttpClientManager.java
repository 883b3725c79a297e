/*
 * Static catalogue API: each method builds its url from CzlyInit's base url and a fixed path,
 * packs its arguments into a name-to-text map with params, and hands both to RequestHelper with
 * the answer class the callback receives. No method checks its arguments. Numbers are sent as
 * decimal text, lists of ids are joined with commas, and the search range is sent as Gson JSON.
 * The QR login calls go in order: get a code, poll its status until it yields a uid, then fetch
 * that user's info.
 */
package com.rich.czlylibary.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.bean.QnxCheckQrCodeLoginStatus;
import com.rich.czlylibary.bean.QnxCustomSheetMusicResult;
import com.rich.czlylibary.bean.QnxCutstomSheetResult;
import com.rich.czlylibary.bean.QnxLoginQrCode;
import com.rich.czlylibary.bean.QnxQrCodeUserInfo;
import com.rich.czlylibary.bean.QueryMusicSheetInfo;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.bean.SDMGatewayRspInfo;
import com.rich.czlylibary.bean.SearchRangeNewReq;
import com.rich.czlylibary.bean.SearchSongsForVoiceBox;
import com.rich.czlylibary.manager.CzlyInit;
import com.rich.czlylibary.manager.RequestHelper;

import java.util.HashMap;
import java.util.List;

/**
 * The catalogue calls. Each posts its arguments, encrypted, to baseUrl + "/" + its path and hands
 * the parsed answer to the callback: onStart, then onSuccess (resCode "000000") or onFailed, then
 * onFinish. Lists of ids travel as one comma-separated value.
 */
public class HttpClientManager {

    private static String url(String path) {
        return CzlyInit.getInstance().getBaseUrl() + "/" + path;
    }

    /** Pairs of name, value. */
    private static HashMap<String, String> params(Object... pairs) {
        // Values go through String.valueOf, so 3 becomes "3" and a null value the text "null".
        // Names must be Strings and come in pairs, or the cast or pairs[i + 1] throws. A repeated
        // name keeps its last value, and HashMap keeps no order.
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return params;
    }

    /** One song with its play address; an empty listenUrl means no right to play it. */
    public static void findMusicInfoByid(String musicId, String picSize, ResultCallback<MusicinfoResult> callback) {
        RequestHelper.postForResult(url("song/info"), MusicinfoResult.class, params("musicId", musicId, "picSize", picSize), callback);
    }

    public static void batchFindMusicInfoByid(List<String> musicIds, String picSize, ResultCallback<BatchMusicinfoResult> callback) {
        // Ids are joined in list order, so ["a", "b"] becomes "a,b" and an empty list sends an
        // empty string.
        RequestHelper.postForResult(url("song/batch"), BatchMusicinfoResult.class, params("musicIds", TextUtils.join(",", musicIds), "picSize", picSize), callback);
    }

    /** Songs start..end of a recommended playlist, 0-based, both ends included. */
    public static void findSongByMusicSheetId(String musicSheetId, String start, String end, String picSize, ResultCallback<QuerySheetMusicInfo> callback) {
        // start and end are text here; start "0" and end "9" ask for the first ten songs.
        RequestHelper.postForResult(url("sheet/songs"), QuerySheetMusicInfo.class, params("musicSheetId", musicSheetId, "start", start, "end", end, "picSize", picSize), callback);
    }

    /** The user's liked songs start..end, 1-based (0 counts as 1), both ends included. */
    public static void findMusicCollectionPage(int start, int end, String musicSheetId, String picSize, ResultCallback<QuerySheetMusicInfo> callback) {
        // Unlike findSongByMusicSheetId, these bounds are ints sent as text; 1 and 10 ask for the
        // first ten liked songs, and so do 0 and 10.
        RequestHelper.postForResult(url("collection/songs"), QuerySheetMusicInfo.class, params("start", start, "end", end, "musicSheetId", musicSheetId, "picSize", picSize), callback);
    }

    public static void addMusicCollection(List<String> musicIds, String musicSheetId, ResultCallback<Result> callback) {
        // Same parameters and encoding as cancelMusicCollection; only the path differs.
        RequestHelper.postForResult(url("collection/add"), Result.class, params("musicIds", TextUtils.join(",", musicIds), "musicSheetId", musicSheetId), callback);
    }

    public static void cancelMusicCollection(List<String> musicIds, String musicSheetId, ResultCallback<Result> callback) {
        RequestHelper.postForResult(url("collection/cancel"), Result.class, params("musicIds", TextUtils.join(",", musicIds), "musicSheetId", musicSheetId), callback);
    }

    /** Recommended playlists, page pageNo (from 1). */
    public static void findMusicSheet(int pageNo, ResultCallback<QueryMusicSheetInfo> callback) {
        // Only the page number is sent, as text.
        RequestHelper.postForResult(url("sheet/list"), QueryMusicSheetInfo.class, params("pageNo", pageNo), callback);
    }

    /** The user's own playlists, page pageNo (from 1). */
    public static void getQnxCustomSheet(String pageNo, String pageSize, ResultCallback<QnxCutstomSheetResult> callback) {
        // Paging values pass through as text unchanged, so "1" and "20" ask for the first twenty
        // playlists.
        RequestHelper.postForResult(url("user/sheets"), QnxCutstomSheetResult.class, params("pageNo", pageNo, "pageSize", pageSize), callback);
    }

    public static void getQnxCustomSheetMusic(String musicListId, String pageNo, String pageSize, ResultCallback<QnxCustomSheetMusicResult> callback) {
        // Paging works as in getQnxCustomSheet, within the playlist that musicListId names.
        RequestHelper.postForResult(url("user/sheet/songs"), QnxCustomSheetMusicResult.class, params("musicListId", musicListId, "pageNo", pageNo, "pageSize", pageSize), callback);
    }

    /** The song ids recommended for a scene (the radio). */
    public static void getSDMgatewayRecommend(String sceneId, ResultCallback<SDMGatewayRspInfo> callback) {
        RequestHelper.postForResult(url("recommend"), SDMGatewayRspInfo.class, params("sceneId", sceneId), callback);
    }

    /** Songs whose title, singer or album holds text, page pageNo (from 1) of pageSize. */
    public static void searchSongsForVoiceBox(String text, int pageNo, int pageSize, int searchType, int sort, int isCorrect,
                                              int isSemantic, int isCopy, String contentFilter, int isHighlight, String sourceType,
                                              int isFromCache, SearchRangeNewReq searchRange, ResultCallback<SearchSongsForVoiceBox> callback) {
        // The int arguments are sent as decimal text, so isCorrect 1 becomes "1". searchRange
        // becomes one JSON string through a new Gson, and a null range becomes the text "null".
        RequestHelper.postForResult(url("search"), SearchSongsForVoiceBox.class, params("text", text, "pageNo", pageNo, "pageSize", pageSize,
                "searchType", searchType, "sort", sort, "isCorrect", isCorrect, "isSemantic", isSemantic, "isCopy", isCopy,
                "contentFilter", contentFilter, "isHighlight", isHighlight, "sourceType", sourceType, "isFromCache", isFromCache,
                "searchRange", new Gson().toJson(searchRange)), callback);
    }

    public static void getQnxLoginQrCode(ResultCallback<QnxLoginQrCode> callback) {
        // Sends an empty parameter map; this is the first step of the QR login.
        RequestHelper.postForResult(url("login/qrcode"), QnxLoginQrCode.class, params(), callback);
    }

    /** Succeeds with the user's id once the code was confirmed; fails while it waits. */
    public static void doQnxCheckQrCodeLoginStatus(String sessionKey, ResultCallback<QnxCheckQrCodeLoginStatus> callback) {
        // sessionKey names the code being polled; call again until a success yields a uid.
        RequestHelper.postForResult(url("login/status"), QnxCheckQrCodeLoginStatus.class, params("sessionKey", sessionKey), callback);
    }

    public static void getQnxLoginQrCodeUserinfo(String uid, ResultCallback<QnxQrCodeUserInfo> callback) {
        // Takes the uid that doQnxCheckQrCodeLoginStatus delivered through
        // QnxCheckQrCodeLoginStatus.getUid.
        RequestHelper.postForResult(url("login/userinfo"), QnxQrCodeUserInfo.class, params("uid", uid), callback);
    }

    /** Membership of the signed-in user: "000000" a member, "300002" no membership. */
    public static void getAuthDownload(ResultCallback<DownloadAuthInfo> callback) {
        // Takes no arguments: the user is whatever identity CzlyInit holds when the request is
        // built.
        RequestHelper.postForResult(url("member/auth"), DownloadAuthInfo.class, params(), callback);
    }

    public static void nonHomeBindMsisdn(ResultCallback<Result> callback) {
        // Sends an empty parameter map, as the unbind and notify calls below do; any user identity
        // comes from CzlyInit.
        RequestHelper.postForResult(url("device/bind"), Result.class, params(), callback);
    }

    public static void nonHomeUnbindMsisdn(ResultCallback<Result> callback) {
        RequestHelper.postForResult(url("device/unbind"), Result.class, params(), callback);
    }

    public static void nonHomeRechargeNotify(ResultCallback<Result> callback) {
        RequestHelper.postForResult(url("member/notify"), Result.class, params(), callback);
    }

    /** Reports a play; the answer is only logged. */
    public static void uploadMusicPlayInfo(String musicId, String action, String pageUrl, long pageViewTime, long timeStamp) {
        // No callback is taken, so callers learn nothing of failure; the longs are sent as decimal
        // text, so a pageViewTime of 1500 becomes "1500".
        RequestHelper.upload(url("report/play"), params("musicId", musicId, "action", action, "pageUrl", pageUrl,
                "pageViewTime", pageViewTime, "timeStamp", timeStamp));
    }
}
