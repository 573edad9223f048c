/*
 * Lists followed live rooms in the item_keep layout, with room image, room name and online state.
 * A tap on the unfollow button passes the room owner's uid to the registered listener.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.StreamKeepBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class KeepStreamAdapter extends BaseQuickAdapter<StreamKeepBean.DataBean, BaseViewHolder> {
    public KeepStreamAdapter() {
        super(R.layout.item_keep);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StreamKeepBean.DataBean item) {
        GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivAvatar),item.getRoomimg() , R.drawable.oval_black_50);
        helper.setText(R.id.tvName,item.getRoomname());
        // An isonline of "0" shows tvOnline and hides layoutOnline, and any other value does the
        // reverse. A null isonline throws here.
        if (item.getIsonline().equals("0")){
            helper.getView(R.id.layoutOnline).setVisibility(View.GONE);
            helper.getView(R.id.tvOnline).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.layoutOnline).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvOnline).setVisibility(View.GONE);
        }

        helper.getView(R.id.tvKeep).setOnClickListener(view -> {
            if (unKeepListener != null){
                // Passes the room's roomuid as the liveuid argument.
                unKeepListener.unKeep(item.getRoomuid());
            }
        });
    }

    private UnKeepListener unKeepListener ;

    public void setUnKeepListener(UnKeepListener unKeepListener) {
        this.unKeepListener = unKeepListener;
    }

    public interface UnKeepListener{
        public void unKeep(String liveuid) ;
    }
}
