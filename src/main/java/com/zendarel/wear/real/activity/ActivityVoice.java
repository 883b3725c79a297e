/*
 * A volume panel whose seek bar sets the music stream volume directly. initAdapter reads
 * AudioManager with the stream's maximum and current volume. initState sizes the bar to that
 * maximum, sets it to the current level and makes the window background transparent. The listener
 * added in loadData writes every progress change back to the stream. Both the listener and
 * initState rely on initAdapter having set audioManager and the volume fields.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.heytap.wearable.support.widget.HeyCancelTitleBar;
import com.heytap.wearable.support.widget.HeySeekBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;

public class ActivityVoice extends CommonActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityVoice.class);
        activity.startActivity(intent);
    }

    public HeyCancelTitleBar titleBar;
    public HeySeekBar volumeSeekBar;


    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        volumeSeekBar = findViewById(R.id.seek_bar_voice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice2;
    }

    @Override
    public void loadData() {
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change is applied at once, whether or not the user made it. Flags 0 means
                // no system volume UI appears alongside the bar.
                int currentVolume = seekBar.getProgress();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        titleBar.setClickAction(null, this);
    }

    /**
     * Filled in initAdapter; the listener reads audioManager when the bar moves.
     */
    public AudioManager audioManager;
    public int maxVolume;
    public int currentVolume;

    @Override
    public void initAdapter() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initState() {
        titleBar.setTitle("完成");
        titleBar.setTitle("收起");
        // The bar's range equals the stream's volume steps, so progress maps one to one. For
        // example, with a maximum of 15, progress 7 sets step 7.
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        Window window = getWindow();
        // A transparent window background lets whatever lies behind show around the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewClick(View view) {

    }
}
