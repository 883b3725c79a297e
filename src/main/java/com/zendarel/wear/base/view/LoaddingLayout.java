/*
 * A FrameLayout that keeps one content child from XML and lays a state view from
 * R.layout.load_view over it, with loading, error, network-error and no-data panels. loadState
 * decides what shows: in success only the content is visible, otherwise the content is hidden and
 * exactly one panel shows. Taps on the error, network-error and no-data panels report the state to
 * an OnReloadListener. The panels are created in onFinishInflate, so the view must come from XML
 * before any show method runs.
 */
package com.zendarel.wear.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.BaseListener;

import org.xmlpull.v1.XmlPullParserException;

public class LoaddingLayout extends FrameLayout {
    public enum LoadState {
        Load_loadding,
        Load_success,
        Load_no_data,
        Load_err,
        Load_err_net

    }

    /**
     * Starts at success, so the content child is visible until a show method changes it.
     */
    public LoadState loadState = LoadState.Load_success;
    public RelativeLayout loadingView;
    public RelativeLayout errorView;
    public RelativeLayout errorNetworkView;
    public RelativeLayout noDataView;
    public OnReloadListener onReloadListener;

    public LoaddingLayout(Context context) {
        super(context);
    }

    public LoaddingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaddingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A second child is only logged and inflation carries on; only child 0 is ever shown or
        // hidden.
        if (getChildCount() > 1) {
            XmlPullParserException xmlPullParserException = null;
            try {
                xmlPullParserException = new XmlPullParserException("only allow 1 child ");
                throw xmlPullParserException;
            } catch (XmlPullParserException e) {
                LogUtils.eTag("updateHistoryCollect", e.getMessage());
            }
        }
        // Inflated without attaching and added after the XML child, so it draws above the content
        // and child 0 stays the content view; with no XML child, child 0 would be this state view
        // and hideContent would hide the panels too.
        View stateView = LayoutInflater.from(getContext()).inflate(R.layout.load_view, this, false);
        loadingView = stateView.findViewById(R.id.rl_loadding);
        errorView = stateView.findViewById(R.id.rl_err);
        errorNetworkView = stateView.findViewById(R.id.rl_err_network);
        noDataView = stateView.findViewById(R.id.rl_no_data);
        // The three tappable panels all pass loadState, so one listener can tell which screen was
        // tapped; the loading panel has no click handler.
        errorView.setOnClickListener(new BaseListener() {
            @Override
            public void onViewClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(loadState);
                }
            }
        });
        errorNetworkView.setOnClickListener(new BaseListener() {
            @Override
            public void onViewClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(loadState);
                }
            }
        });
        noDataView.setOnClickListener(new BaseListener() {
            @Override
            public void onViewClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(loadState);
                }
            }
        });
        addView(stateView);
        // Applies the initial state now that the panels exist.
        updateViewVisibility();
    }

    /**
     * The show methods all go through here so the state and the visible panel always change
     * together.
     */
    private void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        updateViewVisibility();

    }

    /**
     * 更改视图的显示状态
     */
    public final void updateViewVisibility() {
        // For example showLoading sets Load_loadding: child 0 goes GONE, rl_loadding becomes
        // VISIBLE and the other three panels GONE.
        switch (loadState) {
            case Load_loadding:
                hideContent();
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                noDataView.setVisibility(GONE);
                errorNetworkView.setVisibility(GONE);
                break;
            case Load_err:
                hideContent();
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noDataView.setVisibility(GONE);
                errorNetworkView.setVisibility(GONE);
                break;
            case Load_err_net:
                hideContent();
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noDataView.setVisibility(GONE);
                errorNetworkView.setVisibility(VISIBLE);
                break;
            case Load_no_data:
                hideContent();
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noDataView.setVisibility(VISIBLE);
                errorNetworkView.setVisibility(GONE);
                break;
            case Load_success:

                View child = getChildAt(0);
                if (child != null) {
                    child.setVisibility(VISIBLE);
                }
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noDataView.setVisibility(GONE);
                errorNetworkView.setVisibility(GONE);
                break;

        }

    }

    /**
     * 隐藏内容视图
     */
    public final void hideContent() {
        // Index 0 is null only before anything was added; after onFinishInflate it is the XML
        // content, or the state view when there was none.
        View childAt = getChildAt(0);
        if (childAt != null) {
            childAt.setVisibility(GONE);
        }

    }


    /**
     * 设置无数据状态
     */
    public void showNoData() {
        setLoadState(LoadState.Load_no_data);
    }

    /**
     * 设置加载中状态
     */
    public void showLoading() {
        setLoadState(LoadState.Load_loadding);
    }

    /**
     * 设置加载成功状态
     */
    public void showSuccess() {
        setLoadState(LoadState.Load_success);
    }

    /**
     * 为存在的子View设置重新加载/重试数据的click事件
     *
     * @param onReloadListener 监听器
     */
    public void setOnReloadListener(OnReloadListener onReloadListener) {
        // Passing null detaches the listener, after which taps on the panels do nothing.
        this.onReloadListener = onReloadListener;
    }

    /**
     * 重新加载view的点击事件监听类
     */
    public interface OnReloadListener {
        /**
         * Receives the state at tap time, which is Load_err, Load_err_net or Load_no_data, since
         * each tappable panel is visible only in its own state.
         */
        void onReload(LoadState loadState);
    }

}
