/*
 * Binds the user's own coupons to rows and decides for each one whether it can still be used. Each
 * row shows the title, the validity range, the amount, the spending threshold and a collapsible
 * text saying whether all goods and all shops qualify. A tap on the use button hands the coupon to
 * a listener set from outside. Only rows that have not passed their end day keep that button
 * clickable.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.DiscountMineListBean;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;

public class DiscountAdapter extends BaseQuickAdapter<DiscountMineListBean.DataBean, BaseViewHolder> {
    public DiscountAdapter() {
        super(R.layout.item_discount);
    }

    private DiscountUseListener discountUseListeners;

    public void setDiscountUseListener(DiscountUseListener discountUseListeners) {
        this.discountUseListeners = discountUseListeners;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountMineListBean.DataBean item) {
        TextView tvUse = holder.getView(R.id.tvUse);
        TextView tvContent = holder.getView(R.id.tvContent);
        // For goods and for shops separately, a flag of zero means partial coverage and any other
        // value means full coverage.
        tvContent.setText(String.format("1.%s\n2.%s", item.getIsallgoods() == 0 ? "部分商品能用" : "全部商品可用", item.getIsallshop() == 0 ? "部分店铺能用" : "全部店铺可用"));
        ImageView ivShow = holder.getView(R.id.ivShow);
        // The toggle reads the text's current visibility instead of a stored flag, and swaps the
        // arrow icon to match.
        ivShow.setOnClickListener(v -> {
            if (tvContent.getVisibility() == View.VISIBLE) {
                tvContent.setVisibility(View.GONE);
                ivShow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_end_black));
            } else {
                tvContent.setVisibility(View.VISIBLE);
                ivShow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_down_black));
            }
        });
        holder.setText(R.id.tvTitle, item.getTypename());
        holder.setText(R.id.tvTime, String.format("使用时间%s~%s", item.getStarttime(), item.getEndtime()));
        holder.setText(R.id.tvPrice, String.valueOf(item.getMoney()));
        // The threshold is cut to an int, so 99.9 prints as 99.
        holder.setText(R.id.tvCondition, String.format("满%s可用", (int) item.getOvertop()));
        // Setting a click listener makes a view clickable again. The setClickable calls below
        // therefore have to run after this line to switch expired rows off.
        tvUse.setOnClickListener(v -> {
            if (discountUseListeners != null) {
                discountUseListeners.use(item);
            }
        });
        // The coupon counts as usable until the end of the day given by its end time. The end
        // time is parsed with a date-only pattern.
        if (DateTimeUtil.parseLong(item.getEndtime(), "yyyy-MM-dd") + 24L * 60 * 60 * 1000 > System.currentTimeMillis()) {
            // The added span is 24 × 60 × 60 × 1000 = 86,400,000 ms, exactly one day past the
            // parsed end date.
            holder.getView(R.id.ivEndTime).setVisibility(View.GONE);
            holder.getView(R.id.conBottom).setVisibility(View.VISIBLE);
            tvUse.setText("去使用");
            tvUse.setBackgroundResource(R.drawable.gradient_ff9975_ff6433_oval);
            tvUse.setClickable(true);
        } else {
            // Expired coupons show the ended badge, hide the bottom section and grey out the
            // button so it no longer reacts to taps.
            holder.getView(R.id.ivEndTime).setVisibility(View.VISIBLE);
            holder.getView(R.id.conBottom).setVisibility(View.GONE);
            tvUse.setText("使用");
            tvUse.setBackgroundResource(R.drawable.solid_cccccc_oval);
            tvUse.setClickable(false);
        }
    }


    public interface DiscountUseListener {
        void use(DiscountMineListBean.DataBean discount);
    }
}
