/*
 * Handles the result of a collect request for one row of an AdapterMusic. On success it sets that
 * row's collection flag to "1" and redraws either outerAdapter or the owner. owner and position
 * must be set before the result arrives; position indexes the owner's current data list.
 */
package com.zendarel.wear.real.adapter;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

public class AdapterMusicCollectCallback implements ResultCallback<Result> {
    public AdapterMusic owner;
    public int position;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Result result) {
        // Only success changes state; a failed request leaves the flag as it was.
        owner.getDatas().get(position).setIsCollection("1");
        if (owner.outerAdapter != null) {
            owner.outerAdapter.notifyDataSetChanged();
        } else {
            owner.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onFinish() {
    }
}
