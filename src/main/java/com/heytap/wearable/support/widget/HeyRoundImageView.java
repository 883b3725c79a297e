/*
 * Draws an image clipped to a circle, a rounded rectangle or an oval, with an optional border
 * stroke drawn over it. The constructor reads the shape type, border and radii from attributes.
 * onMeasure sets size and circleRadius, but only for the circle type. onSizeChanged builds
 * contentRect, but only for the other two types. onDraw turns the drawable into a bitmap, wraps it
 * in a BitmapShader whose matrix scales and centres it, and then fills the shape with that shader
 * before stroking the border. Because of this split, each type relies on state computed in a
 * different layout callback.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.heytap.wearable.R;

public class HeyRoundImageView extends ImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    public static final int TYPE_RECT = 2;
    /**
     * Read from the type attribute, with TYPE_RECT as the default. onDraw strokes a rounded
     * rectangle for TYPE_ROUND, a circle for TYPE_CIRCLE, and an oval inscribed in contentRect for
     * any other value.
     */
    public int type;
    public float borderWidth;
    public int borderColor;
    /**
     * Uniform radius, 10dp by default. It is used only while all four per-corner radii are 0.
     */
    public float cornerRadius;
    public float rightBottomCornerRadius;
    public float rightTopCornerRadius;
    public float leftBottomCornerRadius;
    public float leftTopCornerRadius;
    public RectF contentRect;
    public Path path;
    public Paint borderPaint;
    public Paint bitmapPaint;
    public Matrix matrix;
    public BitmapShader shader;
    public int size;
    public float circleRadius;

    public HeyRoundImageView(Context context) {
        this(context, null, 0);
    }

    public HeyRoundImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All radii and the border width come back from the attributes in pixels. The corner radius
     * default goes through dpToPx, and the per-corner defaults are 0, which means "use
     * cornerRadius".
     */
    public HeyRoundImageView(Context context, AttributeSet attributeSet , int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.HeyRoundImageView, i, 0);
        this.type = obtainStyledAttributes.getInt(R.styleable.HeyRoundImageView_type, TYPE_RECT);
        this.borderColor = obtainStyledAttributes.getColor(R.styleable.HeyRoundImageView_border_color, 0);
        this.borderWidth = obtainStyledAttributes.getDimension(R.styleable.HeyRoundImageView_border_width, 0.0f);
        this.cornerRadius = obtainStyledAttributes.getDimension(R.styleable.HeyRoundImageView_corner_radius, (float) dpToPx(10));
        this.leftTopCornerRadius = obtainStyledAttributes.getDimension(R.styleable.HeyRoundImageView_leftTop_corner_radius, 0.0f);
        this.leftBottomCornerRadius = obtainStyledAttributes.getDimension(R.styleable.HeyRoundImageView_leftBottom_corner_radius, 0.0f);
        this.rightTopCornerRadius = obtainStyledAttributes.getDimension(R.styleable.HeyRoundImageView_rightTop_corner_radius, 0.0f);
        this.rightBottomCornerRadius = obtainStyledAttributes.getDimension(R.styleable.HeyRoundImageView_rightBottom_corner_radius, 0.0f);
        obtainStyledAttributes.recycle();
        this.path = new Path();
        this.matrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 10dp at density 1.5 gives 15,
     * and at density 1.33 gives 13.
     */
    public final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        float shiftX;
        float shiftY;
        // Flag value 3 is Paint.ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, so every shape and the
        // scaled bitmap on this canvas are drawn smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        // The border paint is refreshed from the fields on each draw, so changes to borderColor or
        // borderWidth show at the next frame.
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);
        // Without a drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Non-bitmap drawables are rasterised at their intrinsic size, or at the view's size
                // when they have none (a colour drawable reports -1).
                int intrinsicWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                drawable.draw(bitmapCanvas);
            }
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // CLAMP extends the edge pixels if the scaled bitmap ever fails to cover the shape.
            this.shader = new BitmapShader(bitmap, tileMode, tileMode);
            // Scale the bitmap so it covers the target area and center it
            float scale = 1.0f;
            if (this.type == 0) {
                // For the circle type, scale so the shorter bitmap side equals size, then shift to
                // centre the overflow. For example, a 200x100 bitmap with size 50 gives scale = 0.5, a
                // 100x50 result, and a shift of -25 on x and 0 on y.
                scale = (((float) this.size) * 1.0f) / ((float) Math.min(bitmap.getWidth(), bitmap.getHeight()));
                shiftX = ((((float) bitmap.getWidth()) * scale) - ((float) this.size)) / 2.0f;
                shiftY = ((((float) bitmap.getHeight()) * scale) - ((float) this.size)) / 2.0f;
                this.matrix.setTranslate(-shiftX, -shiftY);
            } else if ((this.type == 1 || this.type == 2) && (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight())) {
                // Centre-crop: the larger ratio makes the bitmap cover the view. For example, a
                // 100x100 view and a 50x200 bitmap give scale = 2, a 100x400 result, and a shift of
                // -150 on y.
                scale = Math.max((((float) getWidth()) * 1.0f) / ((float) bitmap.getWidth()), (((float) getHeight()) * 1.0f) / ((float) bitmap.getHeight()));
                shiftX = ((((float) bitmap.getWidth()) * scale) - ((float) getWidth())) / 2.0f;
                shiftY = ((((float) bitmap.getHeight()) * scale) - ((float) getHeight())) / 2.0f;
                this.matrix.setTranslate(-shiftX, -shiftY);
            }
            // preScale applies the scale before the translation set above. A bitmap pixel is
            // therefore first scaled and then shifted, which matches the worked examples.
            this.matrix.preScale(scale, scale);
            this.shader.setLocalMatrix(this.matrix);
            this.shader.setLocalMatrix(this.matrix);
            this.bitmapPaint.setShader(this.shader);
        }
        if (this.type == 1) {
            this.path.reset();
            // With all four per-corner radii at 0, every corner uses cornerRadius. Otherwise each
            // corner takes its own value, so any corner left at 0 stays square.
            if (this.leftTopCornerRadius == 0.0f && this.leftBottomCornerRadius == 0.0f && this.rightTopCornerRadius == 0.0f && this.rightBottomCornerRadius == 0.0f) {
                this.path.addRoundRect(this.contentRect, new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius}, Path.Direction.CW);
            } else {
                // The eight values are x and y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left, as Path.addRoundRect expects.
                this.path.addRoundRect(this.contentRect, new float[]{this.leftTopCornerRadius, this.leftTopCornerRadius, this.rightTopCornerRadius, this.rightTopCornerRadius, this.rightBottomCornerRadius, this.rightBottomCornerRadius, this.leftBottomCornerRadius, this.leftBottomCornerRadius}, Path.Direction.CW);
            }
            canvas.drawPath(this.path, this.bitmapPaint);
            canvas.drawPath(this.path, this.borderPaint);
            return;
        }
        if (this.type != 0) {
            canvas.drawOval(this.contentRect, this.bitmapPaint);
            canvas.drawOval(this.contentRect, this.borderPaint);
            return;
        }
        // The centre equals size/2 for even sizes. For example, size 100 with border 4 gives
        // circleRadius 48 and centre 50, so the stroke, which straddles the radius, reaches
        // exactly to the view edge.
        canvas.drawCircle(this.circleRadius + (this.borderWidth / 2.0f), this.circleRadius + (this.borderWidth / 2.0f), this.circleRadius, this.bitmapPaint);
        canvas.drawCircle(this.circleRadius + (this.borderWidth / 2.0f), this.circleRadius + (this.borderWidth / 2.0f), this.circleRadius, this.borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the circle type is forced to a square of the smaller of the two spec sizes. For
        // example, specs of 120 and 90 give a 90x90 view.
        if (this.type == 0) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            this.size = widthSize < heightSize ? widthSize : heightSize;
            // size / 2 uses integer division, so size 101 gives 50. Half the border width is
            // subtracted so the stroke stays inside the view.
            this.circleRadius = (((float) (this.size / 2)) - (this.borderWidth / 2.0f));
            setMeasuredDimension(this.size, this.size);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is inset by half the border width on each side. For example, w 200 and
        // border 4 give a rectangle from 2 to 198.
        if (this.type == 1 || this.type == 2) {
            this.contentRect = new RectF(this.borderWidth / 2.0f, this.borderWidth / 2.0f, ((float) w) - (this.borderWidth / 2.0f), ((float) h) - (this.borderWidth / 2.0f));
        }
    }
}
