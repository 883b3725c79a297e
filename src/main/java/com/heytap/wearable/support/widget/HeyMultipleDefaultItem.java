/*
 * Multi-select item with a primary and an optional minor image. setEnabled extends the base
 * class's text dimming to the minor image when hasMinorImage is set. setPaddingRight sets the
 * right padding to a given value and the other sides from dimension resources.
 */
package com.heytap.wearable.support.widget;

import android.widget.ImageView;

import com.heytap.wearable.R;

/**
 * @Description 多选item，默认状态不带summary
 */
public class HeyMultipleDefaultItem extends HeyMultipleBaseItem {
    public ImageView primaryImageView;
    public ImageView minorImageView;
    public boolean hasMinorImage;

    public ImageView getMinorImageView() {
        return minorImageView;
    }

    public ImageView getPrimaryImageView() {
        return primaryImageView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The base call dims or restores the text, and it skips a repeated value.
        super.setEnabled(enabled);
        // Unlike the base text handling, the minor image alpha is set on every call, to 1 when
        // enabled and 0.4 when disabled.
        if (hasMinorImage){
            minorImageView.setAlpha(enabled? 1f:0.4f);
        }
    }

    public void setPaddingRight(int v) {
        /**
         * 设置当前padding
         */
        setPadding(getResources().getDimensionPixelSize(R.dimen.hey_content_horizontal_distance),
                getResources().getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical),
                v,
                getResources().getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical));
    }
}
