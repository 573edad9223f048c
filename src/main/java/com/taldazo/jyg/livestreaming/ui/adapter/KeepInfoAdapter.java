/*
 * Lists followed users, each row with a circular avatar, a nickname and an unfollow button. A tap
 * on the button passes the user's uid to the registered listener.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.KeepVideoInfoBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class KeepInfoAdapter extends BaseQuickAdapter<KeepVideoInfoBean.DataBean, BaseViewHolder> {
    public KeepInfoAdapter() {
        super(R.layout.item_keep);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KeepVideoInfoBean.DataBean item) {
        GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivAvatar),item.getHeadimg() , R.drawable.oval_black_50);
        helper.setText(R.id.tvName,item.getNickname());

        // Both online views are hidden for every row, although the shared item_keep layout is also
        // used to show room status elsewhere.
        helper.getView(R.id.layoutOnline).setVisibility(View.GONE);
        helper.getView(R.id.tvOnline).setVisibility(View.GONE);

        // The listener is read at click time, so it may be registered after rows bind. A null
        // listener makes the tap do nothing.
        helper.getView(R.id.tvKeep).setOnClickListener(view -> {
            if (unKeepListener != null){
                unKeepListener.unKeep(item.getUid());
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
