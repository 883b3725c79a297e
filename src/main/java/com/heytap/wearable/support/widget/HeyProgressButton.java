/*
 * Draws a progress bar with a centred label that follows a download state. setState stores one of
 * the STATE_ constants and requests a redraw. onDraw maps that state to a draw state, sending any
 * unknown value to DEFAULT_STATE, and passes it to drawContent. drawContent picks the text colour
 * from the enabled flag, adjusts the bar for the state, chooses the label and centres it. The
 * label falls back to a per-state string only when no custom text is set, and setProgress keeps
 * the progress field that the downloading label reads.
 */
package com.heytap.wearable.support.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.heytap.wearable.R;

public class HeyProgressButton extends ProgressBar {
    public static final int DEFAULT_STATE = 101;
    public static final int STATE_DOWNLOADING = 102;
    public static final int STATE_PAUSE = 103;
    public static final int STATE_INSTALLED = 104;
    public int textColor;
    public int disabledTextColor;
    public int state;
    public Paint textPaint;
    public String text;
    public int progress;

    protected HeyProgressButton() {
        super(null);
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    public synchronized int getProgress() {
        return this.progress;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        this.progress = progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int drawState = DEFAULT_STATE;
        // Any state other than the three listed, including the initial 0, is drawn as
        // DEFAULT_STATE.
        switch (state) {
            case STATE_DOWNLOADING:
                drawState = STATE_DOWNLOADING;
                break;
            case STATE_PAUSE:
                drawState = STATE_PAUSE;
                break;
            case STATE_INSTALLED:
                drawState = STATE_INSTALLED;
                break;
        }
        drawContent(canvas, drawState, true);
    }

    /**
     * Runs on every draw, so the colour and progress chosen here are applied again each frame.
     * DEFAULT_STATE and STATE_INSTALLED both fall into the default branch and fill the bar to 100
     * through setProgress, which also overwrites the progress field.
     */
    public final void drawContent(Canvas canvas, int drawState, boolean firstTime) {
        textPaint.setColor(isEnabled() ? textColor : disabledTextColor);
        switch (drawState) {
            case STATE_DOWNLOADING:
                setProgressDrawable(getResources().getDrawable(R.drawable.hey_download_downloading));
                break;
            case STATE_PAUSE:
                break;
            default:
                setProgress(100);
        }
        String btnText = text;
        // A non-empty custom text always wins over the state labels. The downloading label is a
        // fixed prefix followed by the current progress and a percent sign.
        if (TextUtils.isEmpty(this.text)) {
            switch (drawState) {
                case STATE_DOWNLOADING:
                    btnText = "传输中" + progress + "%";
                    break;
                case STATE_PAUSE:
                    btnText = getResources().getString(R.string.pb_continue);
                    break;
                case STATE_INSTALLED:
                    btnText = getResources().getString(R.string.pb_open);
                    break;
                default:
                    btnText = getResources().getString(R.string.pb_download);
                    break;
            }
        }
        Rect textRect = new Rect();
        textPaint.getTextBounds(btnText, 0, btnText.length(), textRect);
        // The text bounds are relative to the drawing origin, with the baseline at y 0. For
        // example, a 200x60 view and bounds from (0,-20) to (80,0) give centerX 40 and centerY
        // -10, so the text is drawn at x 60 with its baseline at y 40.
        canvas.drawText(btnText, getWidth() / 2 - textRect.centerX(), getHeight() / 2 - textRect.centerY(), textPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Returns early when the value is unchanged, so super.setEnabled runs only on a real
        // change.
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
    }

    /**
     * This method only stores the text, so the new label appears at the next redraw.
     */
    public void setProgressbtnText(String text) {
        this.text = text;
    }

    public void setProgressbtnTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setProgressbtnDownloadTextColor(int downloadingTextColor) {
    }
}
