/*
 * Multi-select item with a left image and a primary image. setEnabled dims both images along with
 * the base class's text, except that the primary image is left alone in system widget style.
 * setLeftImageView sets the drawable of the left image.
 */
package com.heytap.wearable.support.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * 图片分段项
 */
public class HeyMultipleItemWithLeftImage extends HeyMultipleBaseItem {
    /**
     * 左边图片
     */
    public HeyRoundImageAntiAlias leftImageView;
    /**
     * 右边图片
     */
    public ImageView primaryImageView;

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getPrimaryImageView() {
        return primaryImageView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Image alpha is set on every call, even when the value is unchanged, unlike the base text
        // update. It is 1 when enabled and 0.4 when disabled.
        leftImageView.setAlpha(enabled? 1f:0.4f);
        // In system widget style the primary image keeps its alpha.
        if (!HeyWidgetUtils.isSystemWidgetStyle(getContext())){
            primaryImageView.setAlpha(enabled? 1f:0.4f);
        }
    }

    public void setLeftImageView(Drawable drawable) {
        leftImageView.setImageDrawable(drawable);
    }
}
