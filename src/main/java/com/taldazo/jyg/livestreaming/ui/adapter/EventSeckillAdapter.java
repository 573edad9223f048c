/*
 * Binds flash-sale time slots to a selector where one checked slot is drawn with a red time, a
 * gradient badge and white text. All other slots are drawn in grey on white. Each slot shows its
 * time and a status text chosen from an integer flag.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.SeckillBean;

public class EventSeckillAdapter extends BaseQuickAdapter<SeckillBean.DataBean, BaseViewHolder> {

    /**
     * -1 means no slot is checked.
     */
    private int checkPosition=-1;

    public EventSeckillAdapter() {
        super(R.layout.item_seckill);
    }

    public void setCheckPosition(int checkPosition) {
        // This setter does not refresh the list, so the caller must notify the adapter before the
        // new highlight shows.
        this.checkPosition = checkPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillBean.DataBean item) {
        TextView tvTop=holder.getView(R.id.tvTop);
        TextView tvBottom=holder.getView(R.id.tvBottom);
        // Cuts the time at its last colon, so "10:00:00" shows as "10:00". The value must contain
        // at least one colon.
        tvTop.setText(item.getSeckilltime().substring(0,item.getSeckilltime().lastIndexOf(":")));
        tvTop.setTextColor(ContextCompat.getColor(mContext,checkPosition== holder.getAdapterPosition()?R.color.colorF74A4B:R.color.color333333));
        // A flag of 0 shows as running, -1 as ended, and any other value as upcoming.
        tvBottom.setText(item.getIsStart()==0?"正在进行":(item.getIsStart()==-1?"已经结束":"即将开始"));
        tvBottom.setBackgroundResource(checkPosition==holder.getAdapterPosition()?R.drawable.gradient_ff7861_f84a4b_oval:R.color.colorWhite);
        tvBottom.setTextColor(ContextCompat.getColor(mContext,checkPosition==holder.getAdapterPosition()?R.color.colorWhite:R.color.color999999));
    }
}
