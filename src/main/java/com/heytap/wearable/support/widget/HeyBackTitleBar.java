/*
 * Title bar with a back icon, a title text and an optional clock, whose back area reacts only to
 * touches that start inside a left hotspot. The constructor reads the title text and the clock
 * flag, then initView inflates the layout and its stubs. The touching flag is shared by the touch
 * methods. A down event inside the hotspot sets it, and until then dispatchTouchEvent swallows
 * every event. onInterceptTouchEvent then keeps the gesture away from child views. onTouchEvent
 * plays the press animation on down, and plays the release animation on move-out, up or cancel. An
 * up inside the hotspot triggers leftArea's click listener, set through setBackListener.
 */
package com.heytap.wearable.support.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

public class HeyBackTitleBar extends LinearLayout {

    public HeyBackTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyBackTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads from the HeyMainTitleBar styleable. text stays null when heyText is absent, and
        // both values must be read before initView uses them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeyMainTitleBar, 0, 0);
        text = typedArray.getString(R.styleable.HeyMainTitleBar_heyText);
        showClock = typedArray.getBoolean(R.styleable.HeyMainTitleBar_heyShowClock, false);
        typedArray.recycle();
        initView(context);
    }

    /**
     * isPress true is the press: it shrinks to 0.8 and fades to 0.5 in 66 ms. False is the
     * release: it returns to 1.0 over 267 ms.
     */
    public final AnimationSet createAnimation(boolean isPress, boolean isText) {
        float fromScale;
        float toScale;
        float fromAlpha;
        float toAlpha;
        float pivotX;
        if (isPress) {
            fromScale = 1.0f;
        } else {
            fromScale = 0.8f;
        }
        if (isPress) {
            toScale = 0.8f;
        } else {
            toScale = 1.0f;
        }
        if (isPress) {
            fromAlpha = 1.0f;
        } else {
            fromAlpha = 0.5f;
        }
        if (isPress) {
            toAlpha = 0.5f;
        } else {
            toAlpha = 1.0f;
        }
        // true makes the scale and alpha children share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        // the text scales from its left edge, the icon from its center
        if (isText) {
            pivotX = 0.0f;
        } else {
            pivotX = 0.5f;
        }
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivots are fractions of the view's size,
        // with Y fixed at half its height.
        Animation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, pivotX, 1, 0.5f);
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        // The duration set on the AnimationSet applies to both children.
        animationSet.setDuration(isPress ? 66 : 267);
        return animationSet;
    }

    /**
     * Plays the release animation on the icon and the text. It does nothing while the bar is not
     * clickable.
     */
    public void animateOut() {
        if (isClickable()) {
            AnimationSet textAnimatin = createAnimation(false, true);
            AnimationSet backIconAnimatin = createAnimation(false, false);
            backIcon.startAnimation(backIconAnimatin);
            titleText.startAnimation(textAnimatin);
            backIcon.startAnimation(backIconAnimatin);
            titleText.startAnimation(textAnimatin);
        }
    }

    public void initView(Context context) {
        inflate(context, R.layout.hey_back_title_bar, this);
        setClickable(true);
        Resources resources = context.getResources();
        int paddingH = resources.getDimensionPixelSize(R.dimen.hey_content_horizontal_distance);
        setPadding(paddingH, 0, paddingH, 0);
        // The stub returns the inflated LinearLayout. Both the text and the icon are looked up
        // inside it, and it becomes leftArea, the view whose click listener acts as the back
        // action.
        LinearLayout layoutView = (LinearLayout)((ViewStub) findViewById(R.id.leftarea_viewstub)).inflate();
        leftArea = layoutView;
        titleText = (TextView) layoutView.findViewById(R.id.back_text);
        backIcon = (ImageView) leftArea.findViewById(R.id.back_icon);
        titleText.setText(text);
        if (showClock) {
            // The clock is inflated only when showClock is set; otherwise clockView stays null
            // until setTextClockVisible(true). Style 1 is Typeface.BOLD.
            TextClock clock = (TextClock)((ViewStub) findViewById(R.id.right_clock_viewstub)).inflate();
            clockView = (TextClock) findViewById(R.id.clock_stub);
            clock.setTypeface(Typeface.create("sys-sans-en", 1));
        }
    }

    /**
     * If HeyWidgetUtils reports the activity invalid, no listener is installed at all. A null
     * listener is replaced by one that finishes the activity.
     */
    public void setBackListener(final OnClickListener listener, final Activity activity) {
        if (!HeyWidgetUtils.isActivityInvalid(activity)) {
            if (listener == null) {
                leftArea.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
            } else {
                leftArea.setOnClickListener(listener);
            }
        }
    }

    /**
     * Only the raw screen X is checked, and the Y position is ignored. With a 120 px dimen, rawX
     * 100 or 120 is inside and 130 is outside.
     */
    public final boolean isWithinHotspot(MotionEvent motionEvent) {
        if (motionEvent.getRawX() > ((float) getContext().getResources().getDimensionPixelSize(R.dimen.hey_titlebar_right_hotspot))) {
            return false;
        }
        return true;
    }

    public void animateIn() {
        if (isClickable()) {
            AnimationSet textAnimation = createAnimation(true, true);
            AnimationSet backIconAnimation = createAnimation(true, false);
            backIcon.startAnimation(backIconAnimation);
            titleText.startAnimation(textAnimation);
        }
    }

    /**
     * Action 0 is ACTION_DOWN. While touching is false, every event is consumed here and reaches
     * neither the children nor onTouchEvent. This includes the rest of a gesture after a move left
     * the hotspot.
     */
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0 && isWithinHotspot(motionEvent)) {
            touching = true;
        }
        if (!touching) {
            return true;
        }
        if (touching && isWithinHotspot(motionEvent)) {
            return super.dispatchTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public TextClock getTextClock() {
        return clockView;
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * Intercepts once a hotspot down has set touching, so the gesture goes to this bar's
     * onTouchEvent and not to the icon or text.
     */
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0 && isWithinHotspot(motionEvent)) {
            touching = true;
        }
        if (isWithinHotspot(motionEvent) && touching) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Actions 2, 1 and 3 are MOVE, UP and CANCEL. A move out of the hotspot clears touching, plays
     * the release animation and returns true early. An up inside the hotspot fires leftArea's
     * click, while a cancel never does. The release animation still plays for both.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isEnabled()) {
            return false;
        }
        if (motionEvent.getAction() == 0) {
            if (touching) {
                animateIn();
            }
        } else if (2 == motionEvent.getAction()) {
            if (!isWithinHotspot(motionEvent)) {
                touching = false;
                animateOut();
                return true;
            }
        } else if (1 == motionEvent.getAction() || 3 == motionEvent.getAction()) {
            touching = false;
            if (isWithinHotspot(motionEvent) && 3 != motionEvent.getAction()) {
                leftArea.callOnClick();
            }
            animateOut();
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Calling this with false before any clock exists does nothing. The first call with true
     * inflates the stub, and later calls only toggle between VISIBLE and GONE.
     */
    public void setTextClockVisible(boolean isVisible) {
      if (clockView == null) {
        if (!isVisible) {
          return;
        }
        TextClock clock = (TextClock) ((ViewStub) findViewById(R.id.right_clock_viewstub)).inflate();
        clockView = (TextClock) findViewById(R.id.clock_stub);
        clock.setTypeface(Typeface.create("sys-sans-en", 1));
      } else {
        clockView.setVisibility(isVisible ? VISIBLE : GONE);
      }
    }

    public void setTitle(String str) {
        titleText.setText(str);
    }

    public ImageView backIcon;
    public LinearLayout leftArea;
    public TextClock clockView;
    public boolean showClock;
    public String text;
    public TextView titleText;
    /**
     * Set by a down inside the hotspot. It is cleared by a move out of the hotspot, by up and by
     * cancel.
     */
    public boolean touching = false;
}
