/*
 * Shows a full-screen permission prompt with confirm and cancel image buttons, which the back key
 * and outside touches cannot close. Each button dismisses the dialog first and then reports to
 * listener, a field the caller sets. Confirm calls onConfirm with an empty string. Cancel calls
 * onCancel only when a listener is set. initListener attaches this dialog to both buttons, so
 * initView must run before it.
 */
package com.zendarel.wear.real.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonDialog;
import com.zendarel.wear.base.callback.OnComfirmListener;

public class DialogPermission extends CommonDialog {
    public ImageButton confirmButton;
    public ImageButton cancelButton;
    public OnComfirmListener listener;

    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Dismissing first means the listener always runs after the dialog has closed.
                dismiss();
                listener.onConfirm("");
                break;
            case R.id.tv_cancel:
                dismiss();
                if (listener != null ) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setDialogAttributes() {
        // With both off, the two buttons are the only way the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        // Both ids carry a tv_ prefix but are cast to ImageButton, so the layout has to declare
        // them as ImageButton or these assignments throw.
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {

    }
}
