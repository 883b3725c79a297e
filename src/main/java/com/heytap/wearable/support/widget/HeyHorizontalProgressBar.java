/*
 * Draws a horizontal progress bar in one of two modes: a single rounded track filled in proportion
 * to progress/max, or a row of up to 10 rounded segments of which the first progress ones are
 * filled. The constructor reads colours, max, progress and type from XML attributes, builds the
 * two paints and calls setHeight to pick the bar height for the type. onMeasure stores the
 * measured size in measuredWidth and measuredHeight, and onDraw lays the bars out from those
 * fields and the padding. The setters clamp or reject values, and setMax and setProgress redraw.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.wearable.R;

public class HeyHorizontalProgressBar extends View {
    public Context context;

    /**
     * 进度条分格数，分格进度条时最大为10
     */
    public int max;
    /**
     * 最小
     */
    public int min;
    /**
     * 进度条在哪一格
     */
    public int progress;
    /**
     * Written by onMeasure and read by onDraw, so drawing depends on a measure pass having run
     * first.
     */
    public int measuredWidth;
    public int measuredHeight;
    /**
     * 进度条高度
     */
    public int barHeight;
    /**
     * 进度条颜色
     */
    public int progressColor;
    /**
     * 进度条背景颜色
     */
    public int backgroundColor;
    /**
     * 进度条区域
     */
    public RectF barRect;
    /**
     * 背景画笔
     */
    public Paint backgroundPaint;
    /**
     * 进度画笔
     */
    public Paint progressPaint;
    /**
     * 0:正常进度条，1：分格进度条
     */
    public int barType;

    public HeyHorizontalProgressBar(Context context) {
        this(context, null, 0);
    }

    public HeyHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs, colours, max, progress and barType keep Java's default of 0. A colour of 0 is
     * fully transparent, and type 0 is the continuous mode.
     */
    public HeyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.HeyHorizontalProgressBar, defStyleAttr, 0);
            backgroundColor = a.getColor(R.styleable.HeyHorizontalProgressBar_backgroundBarColor,
                    Color.parseColor("#FFFFFFFF"));
            progressColor = a.getColor(R.styleable.HeyHorizontalProgressBar_progressBarColor,
                    Color.parseColor("#FF00EAAB"));
            max = a.getInt(R.styleable.HeyHorizontalProgressBar_maxProgress, 10);
            progress = a.getInt(R.styleable.HeyHorizontalProgressBar_curProgress, 0);
            barType = a.getInt(R.styleable.HeyHorizontalProgressBar_progressBarType, 0);
            // The TypedArray must be recycled after reading, because it is a shared, pooled
            // object.
            a.recycle();
        }
        this.context = context;
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(barHeight);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(barHeight);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        barRect = new RectF();
        // Runs after barType, max and progress are read, so segment mode clamps the XML values and
        // barHeight matches the type.
        setHeight(context);
    }

    /**
     * 获取当前模式下进度条的最大宽度
     */
    private int getWidthByType() {
        // Both modes use the same dimension resource. Any other barType falls back to 168 pixels,
        // and onMeasure uses the result as the width cap for AT_MOST.
        if (barType == 0 || barType == 1) {
            return (int) (context.getResources().getDimension(R.dimen.hey_horizontal_segment_progress_bar_width_def));
        }
        return 168;
    }

    /**
     * 设置默认高度
     */
    private void setHeight(Context context) {
        // In segment mode, max is capped at 10 and progress at the new max. Both modes take the
        // same height resource, and any other type leaves barHeight as it was.
        switch (barType) {
            case 1:
                if (max > 10) {
                    max = 10;
                }
                if (progress > max) {
                    progress = max;
                }
                barHeight = (int) (context.getResources().getDimension(R.dimen.hey_horizontal_normal_progress_bar_height_def));
                break;
            case 0:
                barHeight = (int) (context.getResources().getDimension(R.dimen.hey_horizontal_normal_progress_bar_height_def));
                break;
        }
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right;
        switch (barType) {
            case 0:
                //1 计算进度的宽度
                float ratio = (float) progress / (float) max;
                right = getPaddingStart() + ratio * (float) (measuredWidth - getPaddingStart() - getPaddingEnd());
                //2 绘制背景及当前进度
                //2.1 绘制背景
                barRect.left = getPaddingStart();
                // Centres the bar vertically in the measured height, then shifts it down by the
                // top padding.
                barRect.top = (float) (measuredHeight - barHeight) / 2 + getPaddingTop();
                barRect.right = measuredWidth - getPaddingEnd();
                barRect.bottom = barRect.top + barHeight;
                // The full-width track is drawn first, and the progress bar is then drawn over it
                // with the same rect. Only the right edge is moved, so both bars share their left
                // edge, top and bottom.
                canvas.drawRoundRect(barRect, 10.0F, 10.0F, backgroundPaint);
                //2.2 绘制当前进度
                barRect.right = right;
                canvas.drawRoundRect(barRect, 10.0F, 10.0F, progressPaint);
                break;
            case 1:
                //1 计算每个模块的宽度
                float width = measuredWidth - getPaddingStart() - getPaddingEnd() - (max - 1) * 10;
                float wPer = width / max;
                //2 计算第一个进度范围及画笔
                barRect.left = getPaddingStart();
                barRect.top = (float) (measuredHeight - barHeight) / 2 + getPaddingTop();
                // A placeholder only; the first iteration overwrites right before anything is
                // drawn.
                barRect.right = 0;
                barRect.bottom = barRect.top + barHeight;
                for (int i = 0; i < max; i++) {
                    if (i > 0) {
                        /**
                         * 设置每段间从上一段的末尾+分隔空间
                         */
                        barRect.left = barRect.right + 10.0F;
                    }
                    /**
                     * 设置下段的位置
                     */
                    barRect.right = barRect.left + wPer;
                    // Segments with index below progress use the progress colour. Example:
                    // progress 2 fills segments 0 and 1.
                    canvas.drawRoundRect(barRect, 10.0F, 10.0F, (i < progress) ? progressPaint : backgroundPaint);

                }
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a default size, and the call at the end of this method overrides it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY and UNSPECIFIED keep the spec's width. AT_MOST caps it at the mode's default
        // width, e.g. min(168, 300) = 168.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(getWidthByType(), widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                widthSize = 168;
                break;
        }
        measuredWidth = widthSize;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under AT_MOST the height shrinks to barHeight when the parent allows more. EXACTLY and
        // UNSPECIFIED keep the spec's height.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(barHeight, heightSize);
                break;
            default:
                heightSize = barHeight;
                break;
        }
        measuredHeight = heightSize;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 设置进度条类型
     *
     * @param type 0:正常进度条，1：分格进度条
     */
    public void setBarType(int type) {
        // Only 0 and 1 are accepted; any other type is ignored.
        if (type != 0 && type != 1) {
            return;
        }
        // Setting the same type again skips setHeight, so clamping and the height lookup happen
        // only on a change.
        if (barType != type) {
            barType = type;
            setHeight(context);
        }
    }

    /**
     * 设置总共条数
     *
     * @param max
     */
    public void setMax(int max) {
        // Negative values are ignored. Zero is accepted.
        if (max < 0) {
            return;
        }
        // Segment mode stores any value above 10 as 10. Progress above the new max comes down to
        // it.
        if (barType == 1 && max > 10) {
            this.max = 10;
        } else {
            this.max = max;
        }
        if (progress > this.max) {
            progress = this.max;
        }
        // Redraws so the new segment count or fill ratio shows at once.
        invalidate();
    }

    /**
     * 设置最小条数
     *
     * @param min
     */
    public void setMin(int min) {
        // Negative values are ignored. min only takes effect as a lower bound in setProgress, and
        // the current progress is not adjusted.
        if (min < 0) {
            return;
        }
        if (barType == 1 && min < 0) {
            this.min = 0;    //设置最小时，不能小于0
        } else {
            this.min = min;
        }
    }

    /**
     * 设置当前progress
     *
     * @param progress
     */
    public void setProgress(int progress) {
        /**
         * 判断progress及max、min
         */
        if (progress < 0 || progress > max || progress == this.progress || progress < min) {
            // Out-of-range values are rejected rather than clamped. For example, with max 10,
            // setProgress(12) leaves progress unchanged. An unchanged value returns early and
            // skips the redraw.
            return;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置进度颜色
     *
     * @param color
     */
    public void setProgressColor(int color) {
        // Updates the paint as well as the field, because onDraw reads only the paint.
        progressColor = color;
        progressPaint.setColor(color);
    }

    /**
     * 设置进度背景颜色
     *
     * @param color
     */
    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(color);
    }
}
