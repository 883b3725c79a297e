/*
 * Base row that holds a content TextView. setContentText ignores the call while contentView is
 * null, and setEnabled mirrors each new enabled state into enabledFlag.
 */
package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeyBaseSingleItem extends LinearLayout {

  public TextView getContentTextView() {
    return contentView;
  }

  public void setContentText(String s) {
    if (contentView != null) {
      contentView.setText(s);
    }
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (enabledFlag != enabled) {
      enabledFlag = enabled;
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
