/*
 * Builds a watch-style dialog from HeyBuilder settings that are collected in HeyDialogParams.
 * create first constructs the HeyDialog, whose constructor inflates the base layout and stores its
 * container and content stub in static fields. It then inflates the chosen content layout into
 * that stub and fills in the message, title and summary. Next it asks HeyDialogLayoutBuilder for a
 * one- or two-button row, wires the click handlers and inserts the row at a place chosen by
 * contentPosition. Because those views live in static fields, create must use them right after
 * constructing its own dialog.
 */
package com.heytap.wearable.support.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

public class HeyDialog extends Dialog {

    /**
     * Sets up the window before any builder code runs: the base layout, the two static views, the
     * dialog animation style and a touch listener on the window's content view.
     */
    public HeyDialog(Context context) {
        super(context);
        setContentView(R.layout.hey_dialog_layout);
        contentContainer = findViewById(R.id.container);
        contentViewStub = findViewById(R.id.content_viewstub);
        getWindow().setWindowAnimations(R.style.DialogAnimations);
        getWindow().getDecorView().findViewById(android.R.id.content)
                .setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Returning true marks every touch on the view it is attached to as consumed.
     */
    public static class ConsumeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }


    /**
     * Assigned by each HeyDialog constructor, so these point at the views of the most recently
     * constructed dialog.
     */
    public static LinearLayout contentContainer;
    public static ViewStub contentViewStub;

    /**
     * Fluent builder: each setter stores a value in params and returns this, and create reads all
     * of them at once.
     */
    public static class HeyBuilder {
        public HeyDialogParams params;

        public HeyBuilder(Context context) {
            params = new HeyDialogParams(context);
            HeyWidgetUtils.isDarkTheme(context);
        }

        public HeyBuilder setButtonStyle(int buttonStyle) {
            params.buttonStyle = buttonStyle;
            return this;
        }

        public HeyBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        public HeyBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public HeyBuilder setSummary(String summary) {
            params.summary = summary;
            return this;
        }

        // Content types: 0 title with content, 1 content only, 2 protocol; other values are ignored.
        public HeyBuilder setContentType(int contentType) {
            int contentPosition = -1;
            switch (contentType) {
                case 0:
                    params.contentLayoutRes = R.layout.hey_title_content_layout;
                    contentPosition = 0;
                    break;
                case 1:
                    params.contentLayoutRes = R.layout.hey_content_layout;
                    contentPosition = 1;
                    break;
                case 2:
                    params.contentLayoutRes = R.layout.hey_protocol_layout;
                    contentPosition = 2;
                    break;
                // An unknown type returns before touching params, so an earlier layout and
                // position stay in effect. For example, setContentType(1) followed by
                // setContentType(5) still yields the content-only layout.
                default:
                    return this;
            }
            params.contentPosition = contentPosition;
            return this;
        }


        public HeyBuilder setPositiveButton(String text,
                                            View.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveClickListener = listener;
            return this;
        }

        public HeyBuilder setNegativeButton(String text,
                                            View.OnClickListener listener) {
            params.negativeButtonText = text;
            params.negativeClickListener = listener;
            return this;
        }


        public HeyDialog create() {
            // The dialog must be constructed first, because its constructor refreshes
            // contentContainer and contentViewStub, which everything below uses.
            final HeyDialog dialog = new HeyDialog(params.context);
            HeyDialogLayoutBuilder builder = new HeyDialogLayoutBuilder();
            // A contentLayoutRes of 0 means no content type was chosen, so no content is inflated
            // and only the button row is added.
            if (params.contentLayoutRes > 0) {
                contentViewStub.setLayoutResource(params.contentLayoutRes);
                contentViewStub.inflate();
                // Each lookup below may return null when the inflated layout has no such view, so
                // each result is checked before use.
                TextView messageView = (TextView) contentContainer.findViewById(R.id.hey_message);
                if (messageView != null) {
                    // Style 0 is Typeface.NORMAL; the title below uses 1, which is Typeface.BOLD.
                    messageView.setTypeface(Typeface.create("sans-serif", 0));
                    if (params.messageTextColor != 0) {
                        messageView.setTextColor(params.messageTextColor);
                    }
                    messageView.setText(params.message);
                    // Runs after the custom message color, so in a dark theme white replaces any
                    // messageTextColor.
                    if (HeyWidgetUtils.isDarkTheme(params.context)) {
                        messageView.setTextColor(params.context.getResources().getColor(R.color.white));
                    }
                    // Posted so it runs after layout, when getLineCount reflects the measured text
                    // instead of 0.
                    messageView.post(new CenterSingleLineMessage(messageView));
                }
                if (!TextUtils.isEmpty(params.title)) {
                    TextView title = (TextView) contentContainer.findViewById(R.id.hey_title);
                    if (title != null) {
                        title.setText(params.title);
                        title.setTypeface(Typeface.create("sans-serif", 1));
                        if (params.titleTextColor != 0) {
                            title.setTextColor(params.titleTextColor);
                        }
                    }
                }
                if (!TextUtils.isEmpty(params.summary)) {
                    TextView summaryView = (TextView) contentContainer.findViewById(R.id.hey_summary);
                    if (summaryView != null) {
                        summaryView.setText(params.summary);
                    }
                }
                if (params.contentPosition >= 0) {
                    ScrollView scrollView = (ScrollView) contentContainer.findViewById(R.id.scroll_view);
                    if (scrollView != null) {
                        // setEnableOverScroll(true) and setScrollbarPaddingTop exist only in the
                        // watch's own system ScrollView, not in android.widget.ScrollView.
                    }
                }
            }


            // There are two buttons only when both texts are non-empty. A buttonStyle of 1 stacks
            // them, and any other value places them side by side.
            if (HeyDialogParams.hasTwoButtons(params)) {
                if (params.buttonStyle == 1) {
                    params.buttonLayout = builder.createVerticalButtonLayout(params.context, params.positiveButtonText,
                            params.positiveClickListener, params.negativeButtonText,
                            params.negativeClickListener, params.addToContainer);
                } else {
                    params.buttonLayout = builder.createHorizontalButtonLayout(params.context, params.positiveButtonText,
                            params.positiveClickListener, params.negativeButtonText,
                            params.negativeClickListener, params.contentPosition, params.addToContainer);
                }
            } else {
                // Otherwise one button shows the positive text and listener, even when only the
                // negative text was given. For example, an empty positive text with the negative
                // text "Cancel" still gives a single positive button and no Cancel.
                params.buttonLayout = builder.createSingleButtonLayout(params.context, params.positiveButtonText,
                        params.positiveClickListener, params.addToContainer);
            }

            // A zero background or text color leaves the button's style as built.
            if (!HeyDialogParams.hasTwoButtons(params)) {
                if (params.positiveButtonBackground != 0) {
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setHeytapBg(params
                            .positiveButtonBackground);
                }

                if (params.positiveButtonTextColor != 0) {
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setTextColor(params
                            .positiveButtonTextColor);
                }
                // Replaces the listener set by the layout builder. A click runs the caller's
                // listener, if there is one, and then dismisses the dialog unless dismissOnClick
                // is false.
                params.buttonLayout.findViewById(R.id.positive_id)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (params.positiveClickListener != null) {
                                    params.positiveClickListener.onClick(v);
                                }
                                if (params.dismissOnClick) {
                                    dialog.dismiss();
                                }
                            }
                        });
            } else {
                params.buttonLayout.findViewById(R.id.positive_id)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (params.positiveClickListener != null) {
                                    params.positiveClickListener.onClick(v);
                                }
                                if (params.dismissOnClick) {
                                    dialog.dismiss();
                                }
                            }
                        });
                if (params.positiveButtonBackground != 0) {
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setHeytapBg(params
                            .positiveButtonBackground);
                }

                if (params.positiveButtonTextColor != 0) {
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setTextColor(params
                            .positiveButtonTextColor);
                }
                // The negative button follows the same click rule as the positive one.
                params.buttonLayout.findViewById(R.id.negative_id)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (params.negativeClickListener != null) {
                                    params.negativeClickListener.onClick(v);
                                }
                                if (params.dismissOnClick) {
                                    dialog.dismiss();
                                }
                            }
                        });
                if (params.negativeButtonBackground != 0) {
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.negative_id)).setHeytapBg(params
                            .negativeButtonBackground);
                }
                if (params.negativeButtonTextColor != 0) {
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.negative_id)).setTextColor(params
                            .negativeButtonTextColor);
                }
            }


            // Protocol content (position 2) puts the row at child index 3 of R.id.content. Title
            // or content-only types with addToContainer put it at index 1. Anything else,
            // including no content type, appends it to the container. R.id.content must already
            // hold at least that many children for the index to be valid.
            if (params.contentPosition == 2) {
                LinearLayout content = (LinearLayout) contentContainer.findViewById(R.id.content);
                content.addView(params.buttonLayout, 3);
            } else if (params.addToContainer
                    && (params.contentPosition == 0
                    || params.contentPosition == 1)) {
                LinearLayout content = (LinearLayout) contentContainer.findViewById(R.id.content);
                content.addView(params.buttonLayout, 1);
            } else {
                contentContainer.addView(params.buttonLayout);
            }

            return dialog;
        }

        /**
         * Runnable posted from create that centers a message laid out on a single line and makes
         * links in its text clickable through LinkMovementMethod.
         */
        public static class CenterSingleLineMessage implements Runnable
        {
            public final TextView textView;

            public CenterSingleLineMessage(TextView textView)
            {
                this.textView = textView;
            }

            @Override
            public void run()
            {
                // A single-line message is centered.
                if (textView.getLineCount() == 1) {
                    textView.setGravity(Gravity.CENTER);
                }
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Plain holder of builder values. create reads it and stores the built button row back into
     * buttonLayout.
     */
    public static class HeyDialogParams {
        public Context context;
        public String title;
        public String summary;
        public CharSequence message;
        public String positiveButtonText;
        public String negativeButtonText;
        public int contentLayoutRes;
        public RelativeLayout buttonLayout;
        /**
         * -1 means no content type; 0, 1 and 2 match the values of setContentType.
         */
        public int contentPosition = -1;
        public View.OnClickListener positiveClickListener;
        public View.OnClickListener negativeClickListener;
        /**
         * Both flags default to true, so buttons dismiss the dialog and title or content-only
         * layouts place the button row inside R.id.content.
         */
        public boolean dismissOnClick = true;
        public boolean addToContainer=true;
        public int buttonStyle;
        /**
         * For these colors and backgrounds, 0 means unset, and the built style is kept.
         */
        public int positiveButtonBackground;
        public int negativeButtonBackground;
        public int positiveButtonTextColor;
        public int negativeButtonTextColor;
        public int titleTextColor;
        public int messageTextColor;

        public HeyDialogParams(Context context) {
            this.context = context;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so a null text counts as missing.
         */
        public static boolean hasTwoButtons(HeyDialogParams params) {
            return !TextUtils.isEmpty(params.positiveButtonText) &&
                    !TextUtils.isEmpty(params.negativeButtonText);
        }
    }
}
