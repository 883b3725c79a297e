/*
 * Draws a drawable scaled, rotated and faded around the centre of outerCircleRectF, using the
 * animated fields loadingScale, loadingRotation and loadingAlpha. init builds one AnimatorSet that
 * drives these fields by property name through the setters, and each setter invalidates so every
 * frame redraws. Every constructor calls init, which also attaches a press-state animator and
 * sizes the draw rect from a dimension resource. Scale and alpha start at 0, so the drawable stays
 * invisible until animated values are set.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.heytap.wearable.R;

public class HeyLoaddingView extends View{

    public Drawable drawable;
    public AnimatorSet animatorSet;
    public float loadingScale;
    public float loadingAlpha;
    public float loadingRotation;
    public RectF outerCircleRectF;

    public HeyLoaddingView(Context context) {
        super(context);
        init(context);
    }

    public HeyLoaddingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeyLoaddingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HeyLoaddingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(Context context) {
        // A cubic Bezier ease curve shared by the circle-scale, scale and alpha animators.
        PathInterpolator pathInterpolator = new PathInterpolator(0.300f, 0.000f, 0.100f, 1.000f);

        animatorSet = new AnimatorSet();

        // Animates a property named circleScale from 1 to 0 over 433 ms. ObjectAnimator finds its
        // setter by reflection on this view.
        ObjectAnimator circleScaleOA = ObjectAnimator.ofFloat(HeyLoaddingView.this,"circleScale",new float[]{1.0f,0.0f});
        circleScaleOA.setInterpolator(pathInterpolator);
        circleScaleOA.setDuration(433);

        ObjectAnimator scaleOA = ObjectAnimator.ofFloat(this, "loadingScale", new float[]{0.5f, 1.0f});
        scaleOA.setInterpolator(pathInterpolator);
        scaleOA.setDuration(550);

        ObjectAnimator alphaOA = ObjectAnimator.ofFloat(this, "loadingAlpha", new float[]{0.0f, 1.0f});
        alphaOA.setInterpolator(pathInterpolator);
        alphaOA.setDuration(550);

        // Repeats forever with a linear interpolator, so the rotation runs at a steady one full
        // turn per 800 ms.
        ObjectAnimator rotationOA = ObjectAnimator.ofFloat(this, "loadingRotation", new float[]{0f, 360.0f});
        rotationOA.setRepeatCount(ValueAnimator.INFINITE);
        rotationOA.setDuration(800);
        rotationOA.setInterpolator(new LinearInterpolator());

        // All four animators start together. The one-shot ones finish after 433 or 550 ms, while
        // the rotation keeps running.
        animatorSet.play(circleScaleOA).with(alphaOA).with(scaleOA).with(rotationOA);

        // Loads the press-state animator from resources and applies it when the view's pressed
        // state changes.
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context,R.animator.hey_press_state_list));

        // A square at the view's origin with a side taken from a dimension resource. Scale,
        // rotation and drawable bounds are all computed from this rect.
        outerCircleRectF = new RectF(0f,0f,
                context.getResources().getDimension(R.dimen.hey_title_loadding_view_size),
                context.getResources().getDimension(R.dimen.hey_title_loadding_view_size));

    }

    @Keep
    @SuppressWarnings("unused")
    public float getLoadingAlpha() {
        return this.loadingAlpha;
    }

    @Keep
    @SuppressWarnings("unused")
    public float getLoadingRotation() {
        return this.loadingRotation;
    }

    @Keep
    @SuppressWarnings("unused")
    public float getLoadingScale() {
        return this.loadingScale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore keep the scale and rotation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        // Scales first and then rotates, both about the rect's centre, so the drawable spins and
        // grows in place.
        canvas.scale(this.loadingScale, this.loadingScale, this.outerCircleRectF.centerX(), this.outerCircleRectF.centerY());
        canvas.rotate(this.loadingRotation, this.outerCircleRectF.centerX(), this.outerCircleRectF.centerY());
        if (drawable != null) {
            // Bounds are set again on every draw, so a rect swapped in through setOuterCircleRectF
            // takes effect on the next frame.
            drawable.setBounds((int) outerCircleRectF.left, (int) outerCircleRectF.top, (int) outerCircleRectF.right, (int) outerCircleRectF.bottom);
            // Maps alpha from 0..1 to 0..255, e.g. 0.5 becomes 127 after truncation.
            drawable.setAlpha((int) (this.loadingAlpha * 255));
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setLoadingAlpha(float f) {
        // The invalidate calls in these setters make each animation tick redraw the view.
        this.loadingAlpha = f;
        invalidate();
    }

    @Keep
    @SuppressWarnings("unused")
    public void setLoadingRotation(float f) {
        this.loadingRotation = f;
        invalidate();
    }

    @Keep
    @SuppressWarnings("unused")
    public void setLoadingScale(float f) {
        this.loadingScale = f;
        invalidate();
    }

    /**
     * Stores the caller's RectF by reference, so later changes the caller makes to it change where
     * the drawable is drawn.
     */
    public void setOuterCircleRectF(RectF rectF) {
        outerCircleRectF = rectF;
    }
}
