/*
 * Message layout holding a content, a left and a right TextView. Content text passes through
 * toHalfWidth before display, while the left and right texts are set as given.
 */
package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public class HeyMessageView extends LinearLayout{
    public TextView contentView;
    public TextView leftView;
    public TextView rightView;


    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public String toHalfWidth(String input) {
        // input must be non-null, since toCharArray is called on it directly.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Characters strictly between U+FF00 and U+FF5F are shifted down by 65248 (0xFEE0)
                // into the ASCII range. For example, fullwidth A (U+FF21, 65313) becomes 65, which
                // is 'A'.
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);
        return returnString;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setContentText(CharSequence text) {
        // Converts the text to a String and then to half-width before display, so any styling
        // spans on the CharSequence are not kept.
        contentView.setText(toHalfWidth(text.toString()));
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    protected HeyMessageView() {
        super(null);
    }
}
