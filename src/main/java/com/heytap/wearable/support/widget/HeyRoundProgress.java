/*
 * Draws a circular progress indicator. First it draws a full circle in color at ringWidth, then an
 * arc in progressColor with progressStrokeWidth that starts at startAngle and sweeps in proportion
 * to progress over max. paintStyle 0 draws a stroked ring with an open arc. paintStyle 1 fills the
 * circle and draws the arc as a pie slice through the centre. Any other value draws the circle
 * with the paint's current style and no arc. setMax and setProgress validate their input, and
 * setProgress clamps to max and posts a redraw.
 */
package com.heytap.wearable.support.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class HeyRoundProgress extends View {
    public int  paintStyle;
    public int  startAngle;
    public int  color;
    public float progressStrokeWidth;
    public int  progressColor;
    public int  max;
    public int  progress;
    public float ringWidth;
    public Paint paint;

    protected HeyRoundProgress() {
        super(null);
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses width / 2 on both axes. For example, width 100 and ringWidth 10 give
        // centre 50 and radius 45, so the stroke reaches the edge.
        int center = getWidth() / 2;
        int radius = (int) (center - (this.ringWidth / 2.0f));
        this.paint.setStrokeWidth(this.ringWidth);
        this.paint.setColor(this.color);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        if (this.paintStyle != 0) {
            if (this.paintStyle == 1) {
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawCircle(center, center, radius, this.paint);
        this.paint.setStrokeWidth(this.progressStrokeWidth);
        this.paint.setColor(this.progressColor);
        RectF rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
        // Integer arithmetic: progress 1 of max 3 gives 120 degrees, and 1 of 7 gives 51. Max 0
        // draws no arc.
        float sweepAngle = this.max > 0 ? (float) ((this.progress * 360) / this.max) : 0f;
        if (this.paintStyle != 0) {
            if (this.paintStyle == 1) {
                // useCenter true joins the arc ends to the centre, giving a pie wedge.
                canvas.drawArc(rectF, (float) this.startAngle, sweepAngle, true, this.paint);
                return;
            }
            return;
        }
        canvas.drawArc(rectF, (float) this.startAngle, sweepAngle, false, this.paint);
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative values throw, and values above max are stored as max. For example, with max 50,
     * progress 80 stores 50. postInvalidate lets this method be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress >= 0) {
            if (progress > this.max) {
                progress = this.max;
            }
            this.progress = progress;
            postInvalidate();
        } else {
            throw new IllegalArgumentException("progress not less than 0");
        }
    }
}
