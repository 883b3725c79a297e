package com.heytap.wearable.support.widget;

import android.app.Dialog;
import android.widget.TextView;

public class HeyAcceptDenyDialog extends Dialog {

  @Override
  public void setTitle(CharSequence context_) {
    mTitleView.setText(context_);
  }

  protected HeyAcceptDenyDialog() {
    super(null);
  }

  public TextView mTitleView;
}
