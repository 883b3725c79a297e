/*
 * Handles the result of an uncollect request for one row of an AdapterMusic. On success it sets
 * that row's collection flag to "0" and redraws outerAdapter when one is set, otherwise the owner.
 * owner and position must be assigned before the result arrives.
 */
package com.zendarel.wear.real.adapter;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

public class AdapterMusicUncollectCallback implements ResultCallback<Result> {
    public AdapterMusic owner;
    public int position;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Result result) {
        // position is not checked, so a list that has shrunk since the request was sent makes get
        // throw.
        owner.getDatas().get(position).setIsCollection("0");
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
