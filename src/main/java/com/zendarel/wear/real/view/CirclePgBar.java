/*
 * Draws a two-layer ring sized from the view itself. setProgress stores the value and invalidates,
 * so each change is redrawn.
 */
package com.zendarel.wear.real.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: a grey track with the played part (0..1) drawn clockwise from the top.
 */
public class CirclePgBar extends View {
    /**
     * Reused across draws, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CirclePgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 300 px square gets a 10 px stroke. The oval is inset by that stroke so
        // the ring stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 30f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x2e, 0xcc, 0x71));
        // An angle of -90 starts at twelve o'clock and the sweep runs clockwise, so progress 0.25
        // draws 90 degrees, ending at three o'clock. Values outside 0..1 are not clamped.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
