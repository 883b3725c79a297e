/*
 * Fragment template whose hooks run from onViewCreated in its own order, not CommonActivity's;
 * here initParams comes after views, listeners, adapter and observers. It registers with BusUtils
 * at the end of onViewCreated and unregisters in onDestroyView, so registration follows the view's
 * lifecycle. onAttach passes a context wrapped by LanguageUtil.setLanguage. onResume sets a rotary
 * volume listener on rootView.
 */
package com.zendarel.wear.base.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.wearable.input.RotaryEncoder;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.LanguageUtil;
import com.rich.player.sdk.PlayMusicClient;

public abstract class CommonFragment extends BaseFragment {


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(LanguageUtil.setLanguage(context));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        initViews();
        initListeners();
        initAdapter();
        initObservers();
        initParams();
        initToolbar();
        loadData();
        bindEvents();
        initState();
        initAnimations();

        // Registration comes after every hook, so bus events cannot arrive before initialization
        // finishes.
        BusUtils.register(this);
    }


    public abstract void initParams();


    public void initAnimations() {
    }


    public void initToolbar() {
    }


    public abstract void initViews();



    public void initListeners() {
    }


    public abstract void initAdapter();


    public abstract void initState();


    public abstract void loadData();


    public void bindEvents() {
    }


    public void initObservers() {
    }


    public final void onVolumeChanged(){

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotary input adjusts the music volume while something is playing
        rootView.setOnGenericMotionListener(new View.OnGenericMotionListener() {

            private final AudioManager audioManager = (AudioManager) BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE);

            {
                int mAudioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }

            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                LogUtils.eTag("", "收到");
                if (event.getAction() == MotionEvent.ACTION_SCROLL &&
                        RotaryEncoder.isFromRotaryEncoder(event) && PlayMusicClient.getInstance().isPlaying()) {
                    // Same sign convention as CommonActivity: a negative rotary value lowers the
                    // volume by one step.
                    final float direction = -RotaryEncoder.getRotaryAxisValue(event);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int newVolume = direction > 0 ? currentVolume - 1 : currentVolume + 1;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);

                    // Calls onVolumeChanged on this fragment and posts no bus event, unlike
                    // CommonActivity.
                    dispatchVolumeChange(CommonFragment.this,newVolume);

                    return true;
                }
                return false;
            }
        });
    }

    public static void dispatchVolumeChange(CommonFragment fragment,int volume) {
        fragment.onVolumeChanged();
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so a fragment whose view is rebuilt
        // registers again.
        BusUtils.unregister(this);
        super.onDestroyView();
    }
}
