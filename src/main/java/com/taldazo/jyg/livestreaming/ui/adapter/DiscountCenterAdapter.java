/*
 * Lists the coupons offered in the coupon centre and lets the user claim each one. A claim flag on
 * each item drives its row: "0" shows an active claim button, and any other value shows a greyed
 * claimed label with a badge. Tapping an unclaimed row sends a claim request. Only the success
 * callback of that request changes the flag to "1" and redraws the row, and nothing else in this
 * class changes the flag.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.DiscountCenterListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;

public class DiscountCenterAdapter extends BaseQuickAdapter<DiscountCenterListBean.DataBean, BaseViewHolder> {
    public DiscountCenterAdapter() {
        super(R.layout.item_discount_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountCenterListBean.DataBean item) {
        holder.setText(R.id.tvTitle, item.getTypename());
        holder.setText(R.id.tvTime, String.format("使用时间%s-%s", item.getStarttime(), item.getEndtime()));
        holder.setText(R.id.tvPrice, String.valueOf(item.getMoney()));
        holder.setText(R.id.tvCondition, String.format("满%s可用", (int) item.getOvertop()));
        TextView tvUse = holder.getView(R.id.tvUse);
        ImageView ivUse = holder.getView(R.id.ivUse);
        // The flag is checked at click time, so a tap on an already claimed row sends no request.
        tvUse.setOnClickListener(v -> {
            if (item.getRecflag().equals("0"))
                discountCenterGet(item.getTypeid(), () -> {
                    item.setRecflag("1");
                    // The position is read when the response arrives, so it follows the row even
                    // if the list shifted while the request was running.
                    notifyItemChanged(holder.getAdapterPosition());
                });
        });
        // Both branches set the text, the background and the badge visibility, so a recycled row
        // is fully reset.
        if (item.getRecflag().equals("0")) {
            tvUse.setText("领取");
            tvUse.setBackgroundResource(R.drawable.btn_ff9975_ff6433_oval);
            ivUse.setVisibility(View.GONE);
        } else {
            tvUse.setText("已领取");
            ivUse.setVisibility(View.VISIBLE);
            tvUse.setBackgroundResource(R.drawable.solid_cccccc_oval);
        }
    }

    /**
     * 优惠券中心领取
     */
    private void discountCenterGet(String typeId, DiscountGetListener listener) {
        // Only onSuccess informs the caller. The start hook just calls the base class, and the
        // finish hook does nothing.
        ApiUtils.discountCenterGet(typeId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s, String msg) {
                ToastUtils.show("领取成功！！");
                listener.onSuccess();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public interface DiscountGetListener {
        void onSuccess();
    }
}
