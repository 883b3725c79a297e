package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeyBaseSingleItem extends LinearLayout {

  public TextView getContentTextView() {
    return contentView;
  }

  public void setContentText(String s) {
    // With no contentView the text is dropped.
    if (contentView != null) {
      contentView.setText(s);
    }
  }

  public void setEnabled(boolean enabledFlag_) {
    super.setEnabled(enabledFlag_);
    // super is always called first; enabledFlag only records the last value passed.
    if (enabledFlag != enabledFlag_) {
      enabledFlag = enabledFlag_;
    } else {
      return;
    }
  }

  protected HeyBaseSingleItem() {
    super(null);
  }

  public boolean enabledFlag;
  public TextView contentView;
}
