/*
 * Row with an oval-clipped left image, the content text and a right image. setEnabled dims each of
 * these views to 0.4 or restores 1.0, skipping any that are null.
 */
package com.heytap.wearable.support.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public class HeySingleItemLeftImage extends HeySingleBaseItem {
    public HeyRoundImageAntiAlias leftImageView;
    public ImageView rightImageView;

    public ImageView getLeftImageView() {
        return this.leftImageView;
    }

    public ImageView getRightImageView() {
        return this.rightImageView;
    }

    @Override
    public void setEnabled( boolean enabled ) {
        float rightAlpha = 1.0f;
        super.setEnabled(enabled);
        HeyRoundImageAntiAlias heyRoundImageView = this.leftImageView;
        float leftAlpha = 0.4f;
        if (heyRoundImageView != null) {
            if (enabled) {
                leftAlpha = 1.0f;
            }
            heyRoundImageView.setAlpha(leftAlpha);
        }
        TextView contentTextView = getContentTextView();
        if (contentTextView != null) {
            contentTextView.setAlpha(enabled ? 1.0f : 0.4f);
        }
        ImageView imageView = this.rightImageView;
        if (imageView != null) {
            if (!enabled) {
                rightAlpha = 0.4f;
            }
            imageView.setAlpha(rightAlpha);
        }
    }

    /**
     * Goes through HeyRoundImageAntiAlias.setImageDrawable, so the new image is also clipped to an
     * oval.
     */
    public void setLeftImageView(Drawable drawable) {
        this.leftImageView.setImageDrawable(drawable);
    }
}
