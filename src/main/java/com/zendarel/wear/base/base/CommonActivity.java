/*
 * Activity template with a fixed startup order. attachBaseContext wraps the context with
 * LanguageUtil.setLanguage. onCreate then runs the subclass hooks in a set sequence around
 * setContentView. onStart puts a rotary-input listener on the content view that steps the music
 * volume while the player is playing. The loading-state helpers forward to whatever
 * getLoadingLayout returns.
 */
package com.zendarel.wear.base.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.wearable.input.RotaryEncoder;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.LanguageUtil;
import com.zendarel.wear.base.view.LoaddingLayout;
import com.rich.player.sdk.PlayMusicClient;

public abstract class CommonActivity extends BaseActivity {


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.setLanguage(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initParams runs before setContentView, so it cannot look up views. initViews and every
        // later hook run after the layout exists.
        initParams();
        setContentView(getLayoutId());

        initViews();
        initToolbar();

        initPresenter();
        initAdapter();
        initListeners();
        initState();
        // The back title bar is wired after initState, so a subclass that swaps the layout earlier
        // still gets its back listener set.
        initBackTitleBar();
        loadData();
        initData();
        bindEvents();
        initObservers();
    }

    /**
     * Defaults to null, which makes showNoData, showLoading and showSuccess do nothing until a
     * subclass overrides this.
     */
    public LoaddingLayout getLoadingLayout() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rotary input adjusts the music volume while something is playing
        findViewById(android.R.id.content).setOnGenericMotionListener(new View.OnGenericMotionListener() {

            // Field initializers run once per listener, and each onStart builds a new listener
            // that replaces the previous one.
            private final AudioManager audioManager = (AudioManager) BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE);

            private final int mAudioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                LogUtils.eTag("", "收到");
                if (event.getAction() == MotionEvent.ACTION_SCROLL &&
                        RotaryEncoder.isFromRotaryEncoder(event) && PlayMusicClient.getInstance().isPlaying()) {
                    // The axis value is negated, so a negative rotary value lowers the volume.
                    // With the current level at 5 and a maximum of 15, an axis value of -0.3 gives
                    // direction 0.3 and volume 4. A value of 0.3 gives 6. At 15 the level stays at
                    // 15, and at 0 it stays at 0.
                    final float direction = -RotaryEncoder.getRotaryAxisValue(event);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int newVolume = direction > 0 ? Math.max(currentVolume - 1, 0) : Math.min(currentVolume + 1, mAudioMaxVolume);
                    // Flags of 0 change the volume without showing the system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                    onVolumeChanged();

                    // Subscribers on the "changeVolume" tag receive the new level, after
                    // onVolumeChanged has already run.
                    BusUtils.post("changeVolume", newVolume);
                    // Returning true consumes the rotary event. Any other motion event returns
                    // false and is handled as usual.
                    return true;
                }
                return false;
            }
        });
    }

    public void onVolumeChanged() {

    }


    public void initParams() {

    }

    public abstract int getLayoutId();

    public abstract void initToolbar();


    public void initPresenter() {
    }


    public abstract void initAdapter();


    public void initListeners() {
    }


    public abstract void initState();


    public void initBackTitleBar() {
        try {
            // Any exception here is swallowed so onCreate continues, for example a
            // ClassCastException when R.id.tv_back is some other view type.
            HeyBackTitleBar backTitleBar = findViewById(R.id.tv_back);
            if (backTitleBar != null) {
                backTitleBar.setBackListener(null, this);
            }
        } catch (Exception e) {

        }
    }


    public abstract void loadData();

    public void initViews() {

    }

    public void initData() {
    }


    public abstract void bindEvents();


    public void initObservers() {

    }

    /**
     * getLoadingLayout is called twice, so an override should return the same instance on each
     * call.
     */
    public void showNoData() {
        if (getLoadingLayout() != null) {
            getLoadingLayout().showNoData();
        }
    }

    public void showLoading() {
        if (getLoadingLayout() != null) {
            getLoadingLayout().showLoading();
        }
    }

    public void showSuccess() {
        if (getLoadingLayout() != null) {
            getLoadingLayout().showSuccess();
        }
    }

}
