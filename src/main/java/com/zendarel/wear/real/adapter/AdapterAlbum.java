/*
 * Binds a list of MusicSheetInfo entries to item_album rows, each showing the entry's title.
 * Tapping a row opens ActivityTuijianAlbumDetails with that entry. The list is untyped, so every
 * element is cast to MusicSheetInfo both when a row is bound and when it is tapped, and a
 * different element type throws ClassCastException there.
 */
package com.zendarel.wear.real.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.real.activity.ActivityTuijianAlbumDetails;
import com.rich.czlylibary.bean.MusicSheetInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterAlbum extends CommonAdapter {
    public AdapterAlbum(Context context, List albums) {
        super(context, R.layout.item_album, albums);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.sp_round_gray_6)
                .error(R.drawable.sp_round_gray_6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mRequestOptions.transform(new RoundedCornersTransformation(SizeUtils.dp2px(6), 0));
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mDatas directly, and mContext must be a BaseActivity or the
                // cast throws.
                ActivityTuijianAlbumDetails.launch((BaseActivity) mContext, (MusicSheetInfo) mDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed, so it gets no special handling
                // here.
                return false;
            }
        });
    }

    public void setOuterAdapter(RecyclerView.Adapter mAdapter) {
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // This cast sits outside bindAlbum's try block, so a wrong element type is not caught.
        MusicSheetInfo album = (MusicSheetInfo) o;
        bindAlbum(holder, album);
    }


    public void bindAlbum(final ViewHolder holder, MusicSheetInfo albumItem) {
        // Any exception from the view lookup or the resource lookup is caught and ignored, so a
        // recycled row keeps the text it showed before.
        try {
            TextView mTvAlbumName = holder.getView(R.id.tv_album_name);
            // TextUtils.isEmpty treats null and "" alike, so a missing title shows the get_failed
            // string instead.
            mTvAlbumName.setText(TextUtils.isEmpty(albumItem.getTitle()) ? Utils.getApp().getResources().getString(R.string.get_failed) : albumItem.getTitle());
        } catch (Exception e) {
        }
    }
}
