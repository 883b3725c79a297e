/*
 * Frame with a horizontal progress bar and two image views. A touch that lifts on the left half of
 * the width clicks leftView, and one on the right half clicks rightView. The nested listeners step
 * the bar by one and then notify btnClickListener. The min, max, progress and bar type setters
 * forward straight to the bar.
 */
package com.heytap.wearable.support.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class HeyControllerView extends FrameLayout {

  public ImageView getLeftImageView() {
    return leftView;
  }

  public int getProgress() {
    return progressBar.getProgress();
  }

  public HeyHorizontalProgressBar getProgressBarView() {
    return progressBar;
  }

  public ImageView getRightImageView() {
    return rightView;
  }

  /**
   * Returns true for every event, so the view keeps the whole gesture. On up, an x equal to half
   * the width picks the left view: with a width of 200, x = 100 goes left and 101 goes right.
   */
  public boolean onTouchEvent(MotionEvent event) {
    boolean handleByParent = true;
    float xpos = event.getX();
    float halfW = getMeasuredWidth() / 2.0f;
    if (MotionEvent.ACTION_UP == event.getAction()) {
      ImageView view = xpos <= halfW ? leftView : rightView;
      view.callOnClick();
    }
    return handleByParent;
  }

  public void setMax(int max) {
    progressBar.setMax(max);
  }

  public void setMin(int min) {
    progressBar.setMin(min);
  }

  public void setOnBtnClickListener(OnBtnClickListener listener) {
    btnClickListener = listener;
  }

  public void setProgress(int progress) {
    progressBar.setProgress(progress);
  }

  public void setProgressBarType(int pbType) {
    progressBar.setBarType(pbType);
  }

  /**
   * Called after the bar's progress has already been stepped by one.
   */
  public interface OnBtnClickListener {
    void onIncrease();

    void onDecrease();
  }

  protected HeyControllerView() {
    super(null);
  }

  public HeyHorizontalProgressBar progressBar;
  public ImageView leftView;
  public OnBtnClickListener btnClickListener;
  public ImageView rightView;

  public static class DecreaseClickListener implements View.OnClickListener {
    /**
     * Must be set before any click, since onClick reads its progress bar and its listener.
     */
    public HeyControllerView owner;

    public void onClick(View view) {
      // The value minus one is handed to the bar as is, and no bound check happens here. The
      // listener is notified even if the bar leaves the progress unchanged.
      owner.progressBar.setProgress(owner.progressBar.getProgress() - 1);
      OnBtnClickListener listener = owner.btnClickListener;
      if (listener != null) {
        listener.onDecrease();
      }
    }
  }

  public static class IncreaseClickListener implements View.OnClickListener {
    public HeyControllerView owner;

    public void onClick(View view) {
      // Mirrors the decrease step with plus one; any upper bound is left to the bar.
      owner.progressBar.setProgress(owner.progressBar.getProgress() + 1);
      OnBtnClickListener listener = owner.btnClickListener;
      if (listener != null) {
        listener.onIncrease();
      }
    }
  }
}
