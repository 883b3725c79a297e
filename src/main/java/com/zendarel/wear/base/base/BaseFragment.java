/*
 * Base fragment that inflates its layout once and keeps it in rootView, so every later
 * onCreateView hands back the same view. Clicks pass the same gate as BaseActivity: fast repeats
 * are dropped and the retry-pending flag is set. With no network and no isInterClick exemption,
 * the network status is shown instead of calling onViewClick.
 */
package com.zendarel.wear.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.ClickUtil;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the view from the first inflation and is never cleared here, so widget state survives
     * a recreated view.
     */
    public View rootView;

    public BaseFragment() {
        getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        BaseApplication.instance.setRetryPending(true);
        if (!BaseApplication.isInterClick(v) && NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            BaseApplication.instance.showNetworkStatus(BaseApplication.instance.networkType, true);
            return;
        }

        onViewClick(v);
    }

    public abstract void onViewClick(View v);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getContext();
        View view = null;
        // Reuse the cached root view, detaching it from its previous parent first
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (null != viewGroup) {
                // A view can have only one parent, so adding it to the new container would throw
                // IllegalStateException while it is still attached to the old one.
                viewGroup.removeView(rootView);
            }
            view = rootView;
        } else {
            // With a null parent, the root element's layout_ attributes in the XML are ignored.
            view = View.inflate(getContext(), getLayoutId(), null);
            rootView = view;
        }
        return view;
    }

    public abstract int getLayoutId();

    /**
     * Searches only the cached rootView, so calling it before the first onCreateView throws
     * NullPointerException. T is inferred from the assignment, and a mismatched type fails with
     * ClassCastException at the caller.
     */
    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }
}
