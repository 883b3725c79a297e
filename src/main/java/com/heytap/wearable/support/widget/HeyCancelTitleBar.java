/*
 * Title bar whose whole surface is clickable. A press starting in a left hotspot shrinks and fades
 * the title text. The released flag makes the matching release animation run at most once per
 * press, whether the gesture ends with up or cancel or moves out of the hotspot. setClickAction
 * installs the caller's listener, or a default one that finishes the activity. super.onTouchEvent
 * turns the gesture into that click.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.wearable.R;

public class HeyCancelTitleBar extends LinearLayout {

    public HeyCancelTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyCancelTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the back bar, this reads its own styleable and passes defStyleAttr through.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeyCancelTitleBar, defStyleAttr, 0);
        text = typedArray.getString(R.styleable.HeyCancelTitleBar_heyText);
        typedArray.recycle();
        setClickable(true);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hey_cancel_title_bar, this, true);
        Resources resources = context.getResources();
        int paddingH = resources.getDimensionPixelSize(R.dimen.hey_content_horizontal_distance);
        setPadding(paddingH, 0, paddingH, 0);
        titleView = (TextView) findViewById(R.id.back_text);
        titleView.setText(text);
        // This runs before layout, when getLeft() and getHeight() are still 0, so the pivot is set
        // to the bar's top-left corner.
        setPivotX((float) getLeft());
        setPivotY((float) (getHeight() / 2));
    }

    /**
     * Runs only after a press has cleared released. For example, a down in the hotspot followed by
     * a move out plays the animation and sets released, so the later up plays nothing.
     */
    public void animateRelease() {
        if (!released) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(333);
            ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(titleView, "scaleX", new float[]{0.8f, 1.0f});
            ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(titleView, "scaleY", new float[]{0.8f, 1.0f});
            ObjectAnimator alphaFloatAnimator = ObjectAnimator.ofFloat(titleView, "alpha", new float[]{0.5f, 1.0f});
            animatorSet.play(scaleXObjectAnimator).with(scaleYObjectAnimator).with(alphaFloatAnimator);
            animatorSet.start();
        }
    }

    /**
     * With a null listener and a null activity, the click does nothing.
     */
    public void setClickAction(OnClickListener listener, final Activity activity) {
        OnClickListener local = listener;
        if (local == null) {
            local = new OnClickListener() {
                public void onClick(View view) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            };
        }
        setOnClickListener(local);
    }

    /**
     * Same rule as the back bar: only raw X is compared with the hotspot dimen, and a value equal
     * to it counts as inside.
     */
    public final boolean isWithinHotspot(MotionEvent motionEvent) {
        if (motionEvent.getRawX() > ((float) getContext().getResources().getDimensionPixelSize(R.dimen.hey_titlebar_right_hotspot))) {
            return false;
        }
        return true;
    }

    /**
     * Has no guard of its own; onTouchEvent calls it only for a down inside the hotspot.
     */
    public void animatePress() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(66);
        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(titleView, "scaleX", new float[]{1.0f, 0.8f});
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(titleView, "scaleY", new float[]{1.0f, 0.8f});
        ObjectAnimator alphaFloatAnimator = ObjectAnimator.ofFloat(titleView, "alpha", new float[]{1.0f, 0.5f});
        animatorSet.play(scaleXObjectAnimator).with(scaleYObjectAnimator).with(alphaFloatAnimator);
        animatorSet.start();
    }

    public TextView getTitle() {
        return titleView;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // A down outside the hotspot leaves released true, so no release animation follows for
            // that gesture.
            case 0:
                if (isWithinHotspot(motionEvent)) {
                    released = false;
                    animatePress();
                    break;
                }
                break;
            case 1:
            case 3:
                animateRelease();
                released = true;
                break;
            case 2:
                if (!isWithinHotspot(motionEvent)) {
                    animateRelease();
                    released = true;
                    break;
                }
                break;
        }
        // Every action still reaches super, which handles the click.
        return super.onTouchEvent(motionEvent);
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }

    public boolean released = true;
    public String text;
    public TextView titleView;
}
