/*
 * Dialog whose setTitle puts the text into the public mTitleView instead of passing it to Dialog's
 * own title handling.
 */
package com.heytap.wearable.support.widget;

import android.app.Dialog;
import android.widget.TextView;

public class HeyAcceptDenyDialog extends Dialog {

  @Override
  public void setTitle(CharSequence title) {
    mTitleView.setText(title);
  }

  protected HeyAcceptDenyDialog() {
    super(null);
  }

  public TextView mTitleView;
}
