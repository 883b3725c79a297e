/*
 * Shows MusicInfo rows and turns a tap into playback through PlayerProxy. Tapping the song that
 * BaseApplication.currentMusic already holds toggles pause and resume. Tapping any other song
 * queues the whole list from that position. The constructor registers playListener with
 * PlayerProxy, and play or pause events then redraw the rows; unregisterPlayListener must be
 * called to end this. When outerAdapter is set, those redraws and the collect callbacks refresh it
 * instead of this adapter.
 */
package com.zendarel.wear.real.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.real.activity.ActivityPlaying;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.player.sdk.IPlayEventListener2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class AdapterMusic extends CommonAdapter<MusicInfo> {
    /**
     * When non-null, it receives every notifyDataSetChanged call from playback events and from the
     * collect and uncollect callbacks, in place of this adapter.
     */
    public RecyclerView.Adapter outerAdapter;
    /**
     * When true, a long press is consumed and nothing else happens. When false, the long press is
     * passed on.
     */
    public boolean longClickEnabled;
    public AdapterMusic(Context context, int layoutId, List<MusicInfo> musicList) {
        super(context, layoutId, musicList);
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.skin_txt_item_color, typedValue, true);
        int itemTextColor = typedValue.data;
        TypedValue selectedColorValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.skin_selected_color, selectedColorValue, true);
        int selectTextColor = selectedColorValue.data;
        // playListener is initialised before this constructor body runs, so a non-null listener is
        // registered. It stays registered until unregisterPlayListener is called.
        PlayerProxy.registerPlayListener(playListener);
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // The retry flag is set before the network check, so it is set even when the
                    // tap then returns because there is no network.
                    BaseApplication.instance.setRetryPending(true);
                    // With no network, only the network status is shown and the player is left
                    // untouched.
                    if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
                        BaseApplication.instance.showNetworkStatus(BaseApplication.instance.networkType, true);
                        return;
                    }
                    // The same song is matched by music id; a null id matches only another null.
                    if (BaseApplication.currentMusic != null &&
                            TextUtils.equals(BaseApplication.currentMusic.getMusicId(), mDatas.get(position).getMusicId())) {
                        // A tap on the current song pauses it if it is playing. Otherwise it
                        // resumes playback and opens the playing screen.
                        if (PlayerProxy.isPlaying()) {
                            PlayerProxy.pause2();
                        } else {
                            PlayerProxy.resume();
                            ActivityPlaying.start((CommonActivity) mContext, true);
                        }
                        return;
                    }
                    // A different song replaces the queue with this list starting at the tapped
                    // row. Any exception in this handler is caught, so the tap simply has no
                    // further effect.
                    playFromPosition(position);
                    ActivityPlaying.start((CommonActivity) mContext, true);
                } catch (Exception e) {
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (longClickEnabled) {
                    return true;
                }
                return false;
            }
        });
    }


    public void setOuterAdapter(RecyclerView.Adapter mAdapter) {
        this.outerAdapter = mAdapter;
    }


    @Override
    public void convert(ViewHolder holder, MusicInfo musicInfo, int index) {
        TextView mTvTitle = holder.getView(R.id.tv_music_name);
        TextView mSinger = holder.getView(R.id.tv_music_singer);
        ImageView mVip = holder.getView(R.id.iv_vip);

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        mTvTitle.setText("" + musicInfo.getMusicName());
        mSinger.setVisibility(View.GONE);
        // VIP codes "0" and "1" hide the badge, "2" and "3" show ic_vip, "4" shows ic_vip_sz and
        // "5" shows ic_vip_ff. Any other non-empty code matches no case, so the recycled badge
        // keeps its earlier visibility and image.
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

    public void playFromPosition(int index) {
        // A null or empty list returns without playing. The index itself is not range-checked, so
        // an out-of-range index throws from musicList.get.
        if (ObjectUtils.isEmpty(mDatas)) {
            return;
        }
        // The player gets a new LinkedList holding the same MusicInfo objects. For example, index
        // 2 in a five-item list queues all five items and starts at the third.
        LinkedList<MusicInfo> musicList = new LinkedList<>();
        musicList.addAll(mDatas);
        PlayerProxy.play(musicList, musicList.get(index), index);
    }


    /**
     * Only onPlayPause and onPlaying act, redrawing the rows so they can reflect the new state.
     * Every other event is ignored.
     */
    public IPlayEventListener2 playListener = new IPlayEventListener2() {
        @Override
        public void onBufferChange(String bufferPercent) {
        }

        @Override
        public void onPlayPause() {
            if (outerAdapter != null) {
                outerAdapter.notifyDataSetChanged();
            } else {
                AdapterMusic.this.notifyDataSetChanged();
            }
        }

        @Override
        public void onStopPlay() {
        }

        @Override
        public void onResumePlay() {
        }

        @Override
        public void onPlayModeCustom(int playMode) {
        }

        @Override
        public void onPlaying() {
            if (outerAdapter != null) {
                outerAdapter.notifyDataSetChanged();
            } else {
                AdapterMusic.this.notifyDataSetChanged();
            }
        }

        @Override
        public void onPlayChange() {
        }

        @Override
        public void onPlayListEnd() {
        }

        @Override
        public void onOtherMessage(String msgType, String value) {
        }

        @Override
        public void onPlayError(String code, String msg) {
        }
    };

    /**
     * Removes the listener added in the constructor. Until this is called, PlayerProxy keeps a
     * reference to this adapter and keeps calling into it.
     */
    public void unregisterPlayListener() {
        PlayerProxy.unregisterPlayListener(playListener);
    }
}
