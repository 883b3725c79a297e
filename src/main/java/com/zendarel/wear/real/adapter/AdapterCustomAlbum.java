/*
 * Binds a list of MusicListItem entries to the same item_album rows as the album adapter, each
 * showing the entry's title. Tapping a row opens ActivityCustomAlbumDetails, passing that item's
 * title and music list id rather than the item itself. The list is untyped and each element is
 * cast to MusicListItem, so any other element type throws ClassCastException on binding or on a
 * tap.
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
import com.zendarel.wear.real.activity.ActivityCustomAlbumDetails;
import com.rich.czlylibary.bean.MusicListItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterCustomAlbum extends CommonAdapter {
    public AdapterCustomAlbum(Context context, List mCustomAlbumList) {
        super(context, R.layout.item_album, mCustomAlbumList);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.sp_round_gray_6)
                .error(R.drawable.sp_round_gray_6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mRequestOptions.transform(new RoundedCornersTransformation(SizeUtils.dp2px(6), 0));
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped item is read from mDatas twice by position. The raw title is passed
                // on, even when the row itself shows the get_failed fallback for an empty title.
                ActivityCustomAlbumDetails.start((BaseActivity) mContext, ((MusicListItem) mDatas.get(position)).getTitle(), ((MusicListItem) mDatas.get(position)).getMusicListId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A long press is not consumed.
                return false;
            }
        });
    }

    public void setOuterAdapter(RecyclerView.Adapter mAdapter) {
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // This cast is not inside the try block below, so a wrong element type propagates to the
        // caller.
        MusicListItem album = (MusicListItem) o;
        bindAlbum(holder, album);
    }

    public void bindAlbum(final ViewHolder holder, MusicListItem albumItem) {
        // Exceptions while binding are swallowed, leaving the recycled row's previous text in
        // place.
        try {
            TextView mTvAlbumName = holder.getView(R.id.tv_album_name);
            // A null or empty title is replaced with the get_failed string resource.
            mTvAlbumName.setText(TextUtils.isEmpty(albumItem.getTitle()) ? Utils.getApp().getResources().getString(R.string.get_failed) : albumItem.getTitle());
        } catch (Exception e) {
        }
    }
}
