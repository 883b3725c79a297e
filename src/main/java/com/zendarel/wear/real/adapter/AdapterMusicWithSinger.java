/*
 * Extends AdapterMusic with a fixed item_music_singer layout and a row binding that also fills in
 * the singer name. It inherits the tap-to-play behaviour, the player listener registered in the
 * parent constructor and the need to call unregisterPlayListener.
 */
package com.zendarel.wear.real.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.R;
import com.rich.czlylibary.bean.MusicInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 这是一个带歌手名的音乐单元适配器
 */
public class AdapterMusicWithSinger extends AdapterMusic {

    public AdapterMusicWithSinger(Context context, List<MusicInfo> musicList) {
        // Passing the layout here means callers cannot choose one. The parent constructor still
        // registers the play listener.
        super(context, R.layout.item_music_singer, musicList);
    }

    @Override
    public void convert(ViewHolder holder, MusicInfo musicInfo, int index) {
        TextView mTvTitle = holder.getView(R.id.tv_music_name);
        TextView mSinger = holder.getView(R.id.tv_music_singer);
        ImageView mVip = holder.getView(R.id.iv_vip);
        mTvTitle.setText("" + musicInfo.getMusicName());
        // A null or empty singer name shows the fixed fallback text "未知歌手" instead.
        mSinger.setText(TextUtils.isEmpty(musicInfo.getSingerName()) ? "未知歌手" : "" + musicInfo.getSingerName());
        // The VIP codes map to badges exactly as in AdapterMusic.convert. An unlisted code leaves
        // the recycled badge unchanged.
        if (!ObjectUtils.isEmpty(musicInfo.getVIP())) {
            switch (musicInfo.getVIP()) {
                case "0":
                    mVip.setVisibility(View.GONE);
                    break;
                case "1":
                    mVip.setVisibility(View.GONE);
                    break;
                case "2":
                    mVip.setVisibility(View.VISIBLE);
                    mVip.setImageResource(R.mipmap.ic_vip);
                    break;
                case "3":
                    mVip.setVisibility(View.VISIBLE);
                    mVip.setImageResource(R.mipmap.ic_vip);
                    break;
                case "4":
                    mVip.setVisibility(View.VISIBLE);
                    mVip.setImageResource(R.mipmap.ic_vip_sz);
                    break;
                case "5":
                    mVip.setVisibility(View.VISIBLE);
                    mVip.setImageResource(R.mipmap.ic_vip_ff);
                    break;
            }
        } else {
            mVip.setVisibility(View.GONE);
        }
    }


}
