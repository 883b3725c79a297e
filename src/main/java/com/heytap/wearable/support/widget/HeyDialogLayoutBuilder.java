package com.heytap.wearable.support.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.heytap.wearable.R;

/**
 * Builds the button rows for HeyDialog. Each row has id hey_button_layout and buttons with
 * positive_id and negative_id, which create() looks up.
 */
public class HeyDialogLayoutBuilder {
    public HeyDialogLayoutBuilder() {
    }

    public RelativeLayout createHorizontalButtonLayout(Context context, String positiveText,
                            View.OnClickListener positiveClickListener, String negativeText,
                            View.OnClickListener negativeClickListener, int contentPosition, boolean addToContainer) {
        int paddingVerButton = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_wearos_dialog_padding_ver);
        int paddingHorizontalButton = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
        int margin = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_dialog_button_margin_bottom);

        RelativeLayout rootView = new RelativeLayout(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with height taken from the
        // buttons.
        RelativeLayout.LayoutParams rootViewParams = new RelativeLayout.LayoutParams(-1, -2);
        // The same margin is used as top and bottom padding around the row.
        rootView.setPadding(0, margin, 0, margin);
        rootView.setId(R.id.hey_button_layout);
        Button negativeBtn = new HeyShapeButton(context, null, 0);
        negativeBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        negativeBtn.setText(negativeText);
        negativeBtn.setId(R.id.negative_id);
        negativeBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        negativeBtn.setOnClickListener(negativeClickListener);
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(context
                .getResources().getDimensionPixelSize(R.dimen.hey_small_button_width),
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        // Rule 9 is ALIGN_PARENT_LEFT, so the negative button sits at the left edge.
        btParams.addRule(9);
        rootView.addView(negativeBtn, btParams);

        Button positiveBtn = new HeyShapeButton(context, null, 0);
        positiveBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        positiveBtn.setText(positiveText);
        positiveBtn.setId(R.id.positive_id);
        positiveBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        positiveBtn.setOnClickListener(positiveClickListener);
        RelativeLayout.LayoutParams btParams2 = new RelativeLayout.LayoutParams(context.getResources()
                .getDimensionPixelSize(R.dimen.hey_small_button_width),
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        // Rule 11 is ALIGN_PARENT_RIGHT. Both buttons share the fixed small width, so long labels
        // do not widen them.
        btParams2.addRule(11);
        rootView.setLayoutParams(rootViewParams);
        rootView.addView(positiveBtn, btParams2);

        return rootView;
    }

    /**
     * Stacks the buttons: negative on top at full width, positive below it. The root gets no
     * layout params of its own here.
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
        int distance = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_vertical_button_distance);

        RelativeLayout rootView = new RelativeLayout(context);

        rootView.setPadding(0, margin, 0, margin);
        rootView.setId(R.id.hey_button_layout);

        Button negativeBtn = new HeyShapeButton(context, null, 0);
        negativeBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        negativeBtn.setId(R.id.negative_id);
        negativeBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        negativeBtn.setText(negativeText);
        negativeBtn.setOnClickListener(negativeClickListener);
        // -1 width is MATCH_PARENT; the height is the shared shape button height.
        rootView.addView(negativeBtn, new RelativeLayout.LayoutParams(-1,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height)));

        Button positiveBtn = new HeyShapeButton(context, null, 0);
        positiveBtn.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        positiveBtn.setText(positiveText);
        positiveBtn.setId(R.id.positive_id);
        positiveBtn.setOnClickListener(positiveClickListener);
        positiveBtn.setPadding(paddingHorizontalButton, paddingVerButton,
                paddingHorizontalButton, paddingVerButton);
        RelativeLayout.LayoutParams btParams2 = new RelativeLayout.LayoutParams(-1,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        btParams2.setMargins(0, distance, 0, 0);
        // Rule 3 is BELOW, anchored on negative_id. The positive button sits distance pixels under
        // the negative one, so that id must stay as set above.
        btParams2.addRule(3, R.id.negative_id);
        rootView.addView(positiveBtn, btParams2);

        return rootView;
    }

    /**
     * One full-width button in the big style. Unlike the two-button rows, no padding is set on the
     * button itself.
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
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(-1,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        rootView.setPadding(0, margin, 0, margin);
        rootView.addView(positiveBtn, btParams);

        return rootView;
    }
}
