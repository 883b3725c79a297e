/*
 * Button whose background is one GradientDrawable per instance, rounded and filled in the
 * constructor and recoloured later in place.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.heytap.wearable.R;

/**
 * Button drawn on a rounded shape whose colour setHeytapBg changes.
 */
public class HeyShapeButton extends Button {
    public final GradientDrawable shape = new GradientDrawable();

    public HeyShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is half the height dimension, so both ends are full semicircles when the
        // button is that tall; a 40dp height gives a 20dp radius.
        shape.setCornerRadius(getResources().getDimension(R.dimen.hey_shape_button_height) / 2);
        shape.setColor(0xFF3A3A3C);
        setBackground(shape);
    }

    /**
     * The drawable is the background itself, so the new colour shows without setting the
     * background again.
     */
    public void setHeytapBg(int color) {
        shape.setColor(color);
    }
}
