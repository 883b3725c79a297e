/*
 * Callback for a dialog-style choice: confirm, carrying a content string, or cancel.
 */
package com.zendarel.wear.base.callback;

public interface OnComfirmListener {

    void onConfirm(String content);
    void onCancel();

}
