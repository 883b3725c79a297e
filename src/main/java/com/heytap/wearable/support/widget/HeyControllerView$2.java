package com.heytap.wearable.support.widget;

import android.view.View;

public class HeyControllerView$2 implements View.OnClickListener {
public HeyControllerView owner;

    public void onClick(View view) {
        // Progress is raised before onIncrease runs, so the listener sees the new value; with no
        // listener only the callback is skipped.
        owner.progressBar.setProgress(owner.progressBar.getProgress() + 1);
        HeyControllerView.OnBtnClickListener _listener = owner.btnClickListener;
        if (_listener != null) {
            _listener.onIncrease();
        }
    }
}
