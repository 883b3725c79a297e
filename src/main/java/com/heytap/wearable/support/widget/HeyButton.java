/*
 * Button that animates its own touch feedback while clickable. On press it shrinks to 0.9 scale
 * and 0.7 alpha over 66 ms. On release or cancel it returns to full size and opacity over 333 ms.
 * Click handling is left to Button.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.heytap.wearable.R;

public class HeyButton extends Button {

    public HeyButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HeyButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // HeyButtonStyle is the default style resource, used when defStyleAttr gives no style.
        super(context, attributeSet, defStyleAttr, R.style.HeyButtonStyle);
        setClickable(true);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        AnimatorSet animatorSet;
        ObjectAnimator scaleXAnimator;
        ObjectAnimator scaleYAnimator;
        ObjectAnimator alphaAnimator;
        if (isClickable()) {
            // Each qualifying event builds a fresh AnimatorSet, and the set's duration applies to
            // all three animators.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                animatorSet = new AnimatorSet();
                animatorSet.setDuration(66);
                scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", new float[] {1.0f, 0.9f});
                scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0f, 0.9f});
                alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.7f});
                // with() starts the X scale, the Y scale and the alpha animators together.
                animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                animatorSet.start();
            } else if (MotionEvent.ACTION_CANCEL == motionEvent.getAction() || MotionEvent.ACTION_UP == motionEvent.getAction()) {
                animatorSet = new AnimatorSet();
                animatorSet.setDuration(333);
                // The release starts from the fixed values 0.9 and 0.7. A release that arrives
                // during the 66 ms press therefore jumps to those values before easing back to
                // 1.0.
                scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", new float[] {0.9f, 1.0f});
                scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.9f, 1.0f});
                alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.7f, 1.0f});
                animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                animatorSet.start();
            }
        }
        // The result of super is returned so that Button still performs clicks and pressed-state
        // handling.
        return super.onTouchEvent(motionEvent);
    }
}
