/*
 * Runs a now-playing page that mirrors the player's current track (name, singer, cover, play and
 * like icons) along with a progress ring, and turns taps into player, favourite and navigation
 * actions. Player events reach playEventListener, which loadData registers and onDestroyView
 * removes; most events call initParams, which redraws from PlayerProxy's current track. While the
 * page is resumed, a Handler ticks each second to refresh the ring, and onPause stops it. Like
 * taps go to HttpClientManager and redraw on success, and a TAG_COLLECT_CHANGE bus post also
 * redraws. If GlobalControl.autoPlay is set, initState clears it and plays a fixed sheet.
 */
package com.zendarel.wear.real.fragment;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.heytap.wearable.support.widget.HeyToast;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.base.base.CommonFragment;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.AddCollectionCallback;
import com.zendarel.wear.base.proxy.CancelCollectionCallback;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.activity.ActivityPlayingList;
import com.zendarel.wear.real.activity.ActivityVoice;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DealVipMusic;
import com.zendarel.wear.real.util.GlobalControl;
import com.zendarel.wear.real.view.CirclePgBar;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.player.sdk.IPlayEventListener2;
import com.rich.player.sdk.PlayMusicClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FragmentPlaying extends CommonFragment {
    public TextView musicNameView;
    public ImageView coverImage;
    public ProgressBar loadingBar;
    public CirclePgBar progressRing;
    public TextView singerView;
    public ImageView lastButton;
    public ImageView pauseButton;
    public ImageView nextButton;
    public ImageView voiceButton;
    public ImageView likeButton;
    public ImageView playingListButton;
    /**
     * Last track seen by onBufferChange, so the indicators are reset once per track change instead
     * of on every buffer update.
     */
    public MusicInfo currentMusic = null;
    /**
     * Created in loadData and used by onResume and onPause, so loadData has to run before the page
     * is first resumed.
     */
    public Handler handler;

    // 播放器事件回调
    public IPlayEventListener2 playEventListener = new IPlayEventListener2() {
        @Override
        public void onPlaying() {
            // Redraws first, then swaps the spinner for the ring; the progressRing check skips the
            // swap while initViews has not yet found the views.
            FragmentPlaying.this.initParams();
            if (progressRing != null) {
                loadingBar.setVisibility(View.GONE);
                progressRing.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResumePlay() {

        }

        @Override
        public void onStopPlay() {
            FragmentPlaying.this.initParams();
        }

        @Override
        public void onPlayError(String errorCode, String errorMsg) {
            // On an error the spinner is hidden but the ring is left as it was.
            FragmentPlaying.this.initParams();
            if (progressRing != null) {
                loadingBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBufferChange(String bufferPercent) {
            if (progressRing != null) {
                // Runs only when the track differs from the one last recorded, or when none is
                // recorded. For example, the first buffer event of a new track while nothing plays
                // shows the spinner and hides the ring. Later events for that track skip this
                // block because currentMusic now matches. With the VIP block on, both indicators
                // are hidden instead.
                if (currentMusic == null || !currentMusic.equals(PlayerProxy.getCurrentMusicInfo())){
                    if (PlayerProxy.isPlaying() || DealVipMusic.vipBlocked) {
                    } else {
                        loadingBar.setVisibility(View.VISIBLE);
                        progressRing.setVisibility(View.GONE);
                    }
                    if (DealVipMusic.vipBlocked) {
                        loadingBar.setVisibility(View.GONE);
                        progressRing.setVisibility(View.GONE);
                    }
                    currentMusic = PlayerProxy.getCurrentMusicInfo();
                }
            }
        }

        @Override
        public void onPlayListEnd() {

        }

        @Override
        public void onPlayPause() {
            if (progressRing != null) {
                loadingBar.setVisibility(View.GONE);
            }
            // On a VIP-blocked track the ring is hidden as well, so neither indicator shows while
            // paused.
            if (DealVipMusic.vipBlocked) {
                loadingBar.setVisibility(View.GONE);
                progressRing.setVisibility(View.GONE);
            }
            FragmentPlaying.this.initParams();
        }

        @Override
        public void onPlayChange() {
            // A track change shows the spinner in place of the ring until onPlaying swaps them
            // back.
            FragmentPlaying.this.initParams();
            if (loadingBar != null) {
                loadingBar.setVisibility(View.VISIBLE);
                progressRing.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPlayModeCustom(int mode) {

        }

        @Override
        public void onOtherMessage(String code, String message) {
            // Any other player message only hides the spinner.
            if (progressRing != null) {
                loadingBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * addToFavorites passes this through AddCollectionCallback. Success only calls initParams, so
     * the like icon follows whatever getIsCollection now returns; failures leave the page
     * unchanged.
     */
    public ResultCallback<Result> collectCallback = new ResultCallback<Result>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(Result result) {
            initParams();
        }

        @Override
        public void onFailed(String code, String msg) {

        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Same as collectCallback, for the removals that removeFromFavorites makes.
     */
    public ResultCallback<Result> cancelCollectCallback = new ResultCallback<Result>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(Result result) {
            initParams();
        }

        @Override
        public void onFailed(String code, String msg) {

        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public void initViews() {
        musicNameView = findView(R.id.tv_music_name);
        singerView = findView(R.id.tv_music_singer);
        coverImage = findView(R.id.iv_img);
        loadingBar = findView(R.id.iv_process);
        progressRing = findView(R.id.iv_process1);
        lastButton = findView(R.id.iv_play_last);
        pauseButton = findView(R.id.iv_play_pause);
        nextButton = findView(R.id.iv_play_next);
        voiceButton = findView(R.id.iv_play_voice);
        likeButton = findView(R.id.iv_play_like);
        playingListButton = findView(R.id.iv_play_mode);
    }

    @Override
    public void loadData() {
        lastButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        playingListButton.setOnClickListener(this);

        // Message 1 is the progress tick. Each tick refreshes the ring, clears anything queued so
        // that at most one tick is pending, and reposts itself 1000 ms later. The handler uses the
        // looper of the thread that runs loadData.
        handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    refreshProgress(FragmentPlaying.this);
                    FragmentPlaying.this.handler.removeCallbacksAndMessages(null);
                    FragmentPlaying.this.handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        };

        // This must be balanced by the unregister call in onDestroyView(), or the player keeps
        // calling into this page.
        PlayerProxy.registerPlayListener(playEventListener);
    }

    @Override
    public void initAdapter() {
        // Clips the cover view to a rounded rectangle over its full size with a 6 dp radius, the
        // same radius the Glide transform gives loaded covers.
        coverImage.setOutlineProvider(
                new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(
                                new Rect(0, 0, view.getWidth(), view.getHeight()),
                                SizeUtils.dp2px(6f)
                        );
                    }
                }
        );
        coverImage.setClipToOutline(true);
        // The spinner starts hidden; onPlayChange and onBufferChange show it.
        loadingBar.setVisibility(View.GONE);
        BaseApplication.markInterClick(playingListButton);
        BaseApplication.markInterClick(voiceButton);
    }


    @Override
    public void initState() {
        // autoPlay is cleared before the request, so only one sheet request is made even if
        // initState runs again. The sheet id and page 1 are passed as they are to HttpProxy.
        if (GlobalControl.autoPlay) {
            GlobalControl.setAutoPlay(false);
            HttpProxy.findSongsByMusicSheetPage("1781", 1, new AutoPlaySheetCallback(this));
        }
    }

    @Override
    public void initParams() {
        // A null track, or one with an empty name, counts as nothing playing. In that case the
        // page shows the no_play text, an empty singer, the play and unliked icons and the default
        // cover, and updateProgress settles the indicators.
        MusicInfo playingMusic = PlayerProxy.getCurrentMusicInfo();
        if (playingMusic == null || TextUtils.isEmpty(playingMusic.getMusicName())) {
            String noPlay = Utils.getApp().getResources().getString(R.string.no_play);
            musicNameView.setText(noPlay);
            singerView.setText("");
            updateProgress();
            pauseButton.setImageResource(R.mipmap.ic_playing_play);
            likeButton.setImageResource(R.mipmap.ic_playing_like);
            coverImage.setImageResource(R.drawable.mg_playing_default);
        } else {
            if (PlayerProxy.isPlaying()) {
                pauseButton.setImageResource(R.mipmap.ic_playing_pause);
            } else {
                pauseButton.setImageResource(R.mipmap.ic_playing_play);
            }
            musicNameView.setText(playingMusic.getMusicName() + "");
            singerView.setText(playingMusic.getSingerName());
            // The track shows as liked only when the collection flag is exactly "1"; null, empty
            // or any other value shows the unliked icon. onViewClick uses the same rule to choose
            // between add and remove.
            likeButton.setImageResource(!TextUtils.isEmpty(playingMusic.getIsCollection()) && playingMusic.getIsCollection().equals("1") ? R.mipmap.ic_playing_liked : R.mipmap.ic_playing_like);

            // The cover load is skipped when getActivity() is null, finishing or destroyed.
            if (getActivity() != null) {
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    // Prefixing "" turns a null picture URL into the text "null" instead of
                    // passing null. Both the pending load and a failed load show the same
                    // placeholder drawable, and every cache form is kept on disk.
                    Glide.with(getActivity())
                            .load("" + playingMusic.getPicUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.sp_round_gray_6)
                                    .error(R.drawable.sp_round_gray_6)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new RoundedCornersTransformation(SizeUtils.dp2px(6), 0))
                            ).into(coverImage);
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Every control except voice and play list needs a current track. Without one, it shows the
        // no_play toast and does nothing else.
        MusicInfo playingMusic = PlayerProxy.getCurrentMusicInfo();
        switch (v.getId()) {
            case R.id.iv_play_last:
                if (playingMusic == null) {
                    String noPlay = Utils.getApp().getResources().getString(R.string.no_play);
                    HeyToast.showToast(getActivity(), noPlay, Toast.LENGTH_SHORT);
                    break;
                }
                PlayerProxy.playPrevious(true);
                break;
            case R.id.iv_play_pause:
                if (playingMusic == null) {
                    String noPlay = Utils.getApp().getResources().getString(R.string.no_play);
                    HeyToast.showToast(getActivity(), noPlay, Toast.LENGTH_SHORT);
                    break;
                }
                // A VIP-blocked track, or a track that needs login while no one is logged in, goes
                // to pause2 instead of toggling. Otherwise the player is paused or played
                // according to its current state, and the page redraws at once rather than waiting
                // for a player event.
                if (DealVipMusic.checkVip(true, playingMusic) ||
                        (!LoginManager.instance.isLoggedIn() && DealVipMusic.checkNeedLogin(true, playingMusic))) {
                    PlayerProxy.pause2();
                } else {
                    LogUtils.e("playOrPause()");
                    if (PlayerProxy.isPlaying()) {
                        PlayMusicClient.getInstance().pause();
                    } else {
                        PlayMusicClient.getInstance().play();
                    }
                    initParams();
                }
                break;
            case R.id.iv_play_next:
                if (playingMusic == null) {
                    String noPlay = Utils.getApp().getResources().getString(R.string.no_play);
                    HeyToast.showToast(getActivity(), noPlay, Toast.LENGTH_SHORT);
                    break;
                }
                PlayerProxy.playNext(true);
                break;
            case R.id.iv_play_voice:
                ActivityVoice.start(getActivity());
                break;
            case R.id.iv_play_like:
                if (playingMusic == null) {
                    String noPlay = Utils.getApp().getResources().getString(R.string.no_play);
                    HeyToast.showToast(getActivity(), noPlay, Toast.LENGTH_SHORT);
                    break;
                }
                // A collection flag of exactly "1" means the track is liked, so the tap removes
                // it; any other value adds it.
                if (!TextUtils.isEmpty(playingMusic.getIsCollection()) && playingMusic.getIsCollection().equals("1")) {
                    removeFromFavorites(playingMusic);
                } else {
                    addToFavorites(playingMusic);
                }
                break;
            case  R.id.iv_play_mode:
                // The cast fails unless getActivity() returns a BaseActivity.
                ActivityPlayingList.start((BaseActivity)getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Any post on TAG_COLLECT_CHANGE redraws the page from the current track.
     */
    @BusUtils.Bus(tag = "TAG_COLLECT_CHANGE")
    public void onCollectChanged() {
        initParams();
    }

    // BusUtils finds @Bus methods only through its build plugin; this is the entry the plugin
    // would add for the one above.
    static {
        try {
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            registerBus.invoke(null, "TAG_COLLECT_CHANGE", FragmentPlaying.class.getName(), "onCollectChanged", "", "", false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            // If registerBus4Test cannot be found or called, class initialisation fails with this
            // exception instead of leaving the tag unregistered.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the registration in loadData, so player events after this
        // point no longer reach initParams.
        PlayerProxy.unregisterPlayListener(playEventListener);

    }

    /**
     * Sends the track's id in a one-item list to addMusicCollection with an empty second argument,
     * and passes the same list to AddCollectionCallback. An empty info or an empty music id
     * instead reports onFailed("err", "err empty") to collectCallback, which does nothing, and no
     * request is sent.
     */
    public void addToFavorites(MusicInfo info) {
        ResultCallback<Result> callback = collectCallback;
        if (ObjectUtils.isEmpty(info) || TextUtils.isEmpty(info.getMusicId())) {
            callback.onFailed("err", "err empty");
            return;
        }
        List<MusicInfo>list = new ArrayList<>() ;
        list.add(info);
        if (ObjectUtils.isEmpty(list)){
            return;
        }
        List<String> songList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            songList.add(list.get(i).getMusicId());
        }
        HttpClientManager.addMusicCollection(songList, "", new AddCollectionCallback(callback, list));
    }

    /**
     * Mirrors addToFavorites, using cancelMusicCollection and cancelCollectCallback. An empty info
     * returns without touching the callback, and only the info itself is tested for emptiness.
     */
    public void removeFromFavorites(MusicInfo info) {
        ResultCallback callback = cancelCollectCallback;
        if (ObjectUtils.isEmpty(info)){
            return;
        }
        List<MusicInfo> list = new ArrayList<>() ;
        list.add(info);
        if (ObjectUtils.isEmpty(list)) {
            return;
        }
        List<String> songList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            songList.add( list.get(i).getMusicId());
        }
        HttpClientManager.cancelMusicCollection(songList, "", new CancelCollectionCallback(callback, list));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before posting keeps a single pending tick, so resuming twice never doubles the
        // tick rate.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 1000);
        // Selecting both text views lets them scroll when their layout uses marquee ellipsizing.
        musicNameView.setSelected(true);
        singerView.setSelected(true);
    }

    public final void updateProgress() {
        // Uses BaseApplication.currentMusic, not PlayerProxy's track, to decide whether anything
        // is loaded; with nothing loaded, both indicators are hidden. A negative playing time
        // counts as 0.
        if (BaseApplication.currentMusic == null
                || TextUtils.isEmpty(BaseApplication.currentMusic.getMusicName())) {
            progressRing.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            return;
        }
        long position = PlayMusicClient.getInstance().getCurPlayingTime() >= 0
                ? PlayMusicClient.getInstance().getCurPlayingTime() : 0;
        long duration = PlayMusicClient.getInstance().getDuration();
        // The ring takes a fraction, for example position 30000 with duration 120000 gives 0.25;
        // before the duration is known it shows 0.
        progressRing.setProgress(duration > 0 ? (position / (duration * 1.0f)) : 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tick, so updateProgress stays idle until onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playing;
    }

    /**
     * Static entry used by the handler tick; it only forwards to updateProgress.
     */
    public static void refreshProgress(FragmentPlaying fragment) {
        fragment.updateProgress();
    }

    /**
     * Handles the autoplay sheet request. It keeps the returned tracks that are non-null and have
     * a non-empty id, then starts playback from the first one kept. The constructor ignores its
     * fragment, and a failed request or an empty result plays nothing.
     */
    public static class AutoPlaySheetCallback implements ResultCallback<QuerySheetMusicInfo> {

        /**
         * Filled by onSuccess; initState makes a new callback for each request, so the list starts
         * empty each time.
         */
        public LinkedList<MusicInfo> musicList = new LinkedList<MusicInfo>();

        public AutoPlaySheetCallback(FragmentPlaying fragment) {
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(QuerySheetMusicInfo result) {
            List<MusicInfo> songs = result.getMusicInfos();
            for (MusicInfo item : songs) {
                if (item != null && !ObjectUtils.isEmpty(item.getMusicId())) {
                    musicList.add(item);
                }
            }
            if (!ObjectUtils.isEmpty(musicList)) {
                // Skipped when no track passed the filter; for example, a sheet of three tracks
                // that all lack ids plays nothing.
                PlayerProxy.play(musicList, musicList.get(0), 0);
            }
        }

        @Override
        public void onFailed(String code, String msg) {

        }

        @Override
        public void onFinish() {

        }

    }
}
