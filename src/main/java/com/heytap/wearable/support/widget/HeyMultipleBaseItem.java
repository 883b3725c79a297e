package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @Description 通用的作为多选列表基本项目
 */
public abstract class HeyMultipleBaseItem extends LinearLayout{
    public TextView contentTextView;
    public TextView summaryTextView;
    /**
     * 用于控制enable/disable时修改后已经设置的状态
     */
    public boolean enabledState = true;

    /**
     * 获取标题的TextView
     */
    public TextView getContentTextView(){
        return contentTextView;
    }

    /**
     * 获取summary的TextView
     */
    public TextView getSummaryTextView(){
        return summaryTextView;
    }

    /**
     * Text alpha is 1 when enabled and 0.4 when disabled. enabledState starts true, as a new view
     * is enabled, and repeating a value skips the update.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabledState == enabled){
            return;
        }
        enabledState = enabled;
        if (contentTextView != null){
            contentTextView.setAlpha(enabled? 1f:0.4f);
        }
        if (summaryTextView != null){
            summaryTextView.setAlpha(enabled? 1f:0.4f);
        }
    }

    /**
     * 设置Summary
     * @param summary
     */
    public void setSummary(String summary) {
        // Ignored when the layout has no summary view.
        if (summaryTextView != null) {
            summaryTextView.setText(summary);
        }
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        if (contentTextView != null) {
            contentTextView.setText(title);
        }
    }

    protected HeyMultipleBaseItem() {
        super(null);
    }
}
