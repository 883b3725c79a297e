/*
 * Shows a seek bar with no thumb and no padding. Its progress drawable is a layer drawable, and
 * the icon in its hey_vol layer switches between a mute image and a volume image as progress moves
 * between zero and above zero. All three constructors call initView, which sets the drawable and
 * registers an internal change listener. That listener updates the icon and then forwards each
 * event to the optional HeyOnSeekBarChangeListener, so callers should register through
 * setHeyOnSeekBarChangeListener rather than replacing the internal listener.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.heytap.wearable.R;

public class HeySeekBar extends SeekBar {
    public HeyOnSeekBarChangeListener listener;
    public int currentProgress;
    public LayerDrawable progressLayer;

    public HeySeekBar(Context context) {
        super(context);
        initView();
    }

    public HeySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public HeySeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    public final void initView() {
        setPadding(0, 0, 0, 0);
        setThumbOffset(0);
        setThumb(null);
        setProgressDrawable(getContext().getResources().getDrawable(R.drawable.hey_seekbar_drawable));
        // The cast requires the hey_seekbar_drawable resource to be a LayerDrawable, otherwise
        // this throws ClassCastException.
        this.progressLayer = (LayerDrawable) getProgressDrawable();
        this.currentProgress = getProgress();
        // Sets the starting icon to mute when the seek bar begins at progress 0 or below, matching
        // the rule applied later on change.
        if (getProgress() <= 0) {
            this.progressLayer.setDrawableByLayerId(R.id.hey_vol, getContext().getDrawable(R.drawable.hey_mute));
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The icon is replaced only when progress crosses zero relative to
                // currentProgress, which starts at the progress the seek bar was built with.
                if (progress <= 0 && HeySeekBar.this.currentProgress > 0) {
                    HeySeekBar.this.progressLayer.setDrawableByLayerId(R.id.hey_vol, HeySeekBar.this.getContext().getDrawable(R.drawable.hey_mute));
                } else if (HeySeekBar.this.currentProgress <= 0 && progress > 0) {
                    HeySeekBar.this.progressLayer.setDrawableByLayerId(R.id.hey_vol, HeySeekBar.this.getContext().getDrawable(R.drawable.hey_volume));
                }
                // Stored after the comparison, so the next event is compared with this one. For
                // example, 5 to 0 switches to mute, 0 to 0 changes nothing, and 0 to 3 switches
                // back to volume.
                HeySeekBar.this.currentProgress = progress;
                if (HeySeekBar.this.listener != null) {
                    HeySeekBar.this.listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (HeySeekBar.this.listener != null) {
                    HeySeekBar.this.listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (HeySeekBar.this.listener != null) {
                    HeySeekBar.this.listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * A null listener stops the forwarding, while the icon updates keep running.
     */
    public void setHeyOnSeekBarChangeListener(HeyOnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public interface HeyOnSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
