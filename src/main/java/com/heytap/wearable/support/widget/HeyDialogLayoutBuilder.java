/*
 * Builds the button row of a HeyDialog as a RelativeLayout of HeyShapeButton views with the ids
 * positive_id and negative_id. HeyDialog.create looks these ids up to restyle the buttons and
 * replace their click listeners. Three shapes are offered: two fixed-width buttons side by side,
 * two full-width buttons stacked, or one full-width button. Every row gets the id
 * hey_button_layout and top and bottom padding equal to the button margin dimension. All sizes
 * come from dimension resources of the given context.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.heytap.wearable.R;

public class HeyDialogLayoutBuilder {
    public HeyDialogLayoutBuilder() {
    }

    /**
     * Side-by-side row: negative on the left and positive on the right. Both use the small button
     * style with the same padding and a fixed width and height from dimension resources.
     */
    public RelativeLayout createHorizontalButtonLayout(Context context, String positiveText,
                            View.OnClickListener positiveClickListener, String negativeText,
                            View.OnClickListener negativeClickListener, int contentPosition, boolean addToContainer) {
        // getDimensionPixelOffset truncates to whole pixels. The button sizes below use
        // getDimensionPixelSize, which rounds and keeps any non-zero size at least one pixel.
        int paddingVerButton = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_wearos_dialog_padding_ver);
        int paddingHorizontalButton = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
        int margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_dialog_button_margin_bottom);

        RelativeLayout rootView = new RelativeLayout(context);
        // Full width, with height taken from the buttons.
        RelativeLayout.LayoutParams rootViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The same margin goes above and below the buttons as padding, not as a layout margin.
        rootView.setPadding(0, margin, 0, margin);
        rootView.setId(R.id.hey_button_layout);
        // Created with a null attribute set and a default style of 0, so its look comes from the
        // text appearance and padding set next.
        Button negativeBtn = new HeyShapeButton(context, null, 0);
        negativeBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        negativeBtn.setText(negativeText);
        negativeBtn.setId(R.id.negative_id);
        negativeBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        negativeBtn.setOnClickListener(negativeClickListener);
        RelativeLayout.LayoutParams negativeParams = new RelativeLayout.LayoutParams(context
                .getResources().getDimensionPixelSize(R.dimen.hey_small_button_width),
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        // The negative button sits at the left edge.
        negativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rootView.addView(negativeBtn, negativeParams);

        Button positiveBtn = new HeyShapeButton(context, null, 0);
        positiveBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        positiveBtn.setText(positiveText);
        positiveBtn.setId(R.id.positive_id);
        positiveBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        positiveBtn.setOnClickListener(positiveClickListener);
        RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(context.getResources()
                .getDimensionPixelSize(R.dimen.hey_small_button_width),
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        // The positive button sits at the right edge. Both buttons share the fixed small width, so long labels
        // do not widen them.
        positiveParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Only the horizontal row sets its own layout params. The other two rows get default
        // params from whichever parent adds them.
        rootView.setLayoutParams(rootViewParams);
        rootView.addView(positiveBtn, positiveParams);

        return rootView;
    }

    /**
     * Stacked row: negative button on top and positive button below it, both matching the row's
     * width at the shared shape button height.
     */
    public RelativeLayout createVerticalButtonLayout(Context context, String positiveText,
                            View.OnClickListener positiveClickListener, String negativeText,
                            View.OnClickListener negativeClickListener, boolean addToContainer) {
        int paddingVerButton = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_wearos_dialog_padding_ver);
        int paddingHorizontalButton = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
        int margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_dialog_button_margin_bottom);
        // Vertical gap between the two stacked buttons, applied as the positive button's top
        // margin.
        int distance = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_vertical_button_distance);

        RelativeLayout rootView = new RelativeLayout(context);

        rootView.setPadding(0, margin, 0, margin);
        rootView.setId(R.id.hey_button_layout);

        // The negative button is added first with no position rule, so it takes the top of the
        // row.
        Button negativeBtn = new HeyShapeButton(context, null, 0);
        negativeBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        negativeBtn.setId(R.id.negative_id);
        negativeBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        negativeBtn.setText(negativeText);
        negativeBtn.setOnClickListener(negativeClickListener);
        // The height is the shared shape button height.
        rootView.addView(negativeBtn, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height)));

        Button positiveBtn = new HeyShapeButton(context, null, 0);
        positiveBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        positiveBtn.setText(positiveText);
        positiveBtn.setId(R.id.positive_id);
        positiveBtn.setOnClickListener(positiveClickListener);
        positiveBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        positiveParams.setMargins(0, distance, 0, 0);
        // Anchored on negative_id: the positive button sits distance pixels under
        // the negative one, so that id must stay as set above.
        positiveParams.addRule(RelativeLayout.BELOW, R.id.negative_id);
        rootView.addView(positiveBtn, positiveParams);

        return rootView;
    }

    /**
     * Single-button row in the big button style, full width at the shared shape height. Unlike the
     * two-button rows, it sets no explicit padding on the button.
     */
    public RelativeLayout createSingleButtonLayout(Context context, String positiveText,
                            View.OnClickListener positiveClickListener, boolean addToContainer) {
        RelativeLayout rootView = new RelativeLayout(context);
        int margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_dialog_button_margin_bottom);
        rootView.setId(R.id.hey_button_layout);
        Button positiveBtn = new HeyShapeButton(context, null, 0);
        positiveBtn.setTextAppearance(context, R.style.HeyBigShapeButtonStyle);
        positiveBtn.setId(R.id.positive_id);
        positiveBtn.setText(positiveText);
        positiveBtn.setOnClickListener(positiveClickListener);
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        rootView.setPadding(0, margin, 0, margin);
        rootView.addView(positiveBtn, btParams);

        return rootView;
    }
}
