/*
 * Single-SKU quantity picker. It shows the goods image, name, the price the order will take and
 * the start quantity, then lets the user set a count. The goods bean travels in the fragment
 * arguments and is read back when the view is built. Confirm closes the dialog and hands the
 * chosen count to the listener.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.GoodsDetailBean;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.widget.AddView;

import java.util.Calendar;

/**
 * Quantity picker for goods with a single SKU. The count starts at the minimum order quantity;
 * confirming closes the dialog and hands the count to the listener, which checks it.
 */
public class GoodsSingleSizeDialog extends BaseDialog {
    private GoodsNumbListener listener;

    public static GoodsSingleSizeDialog newInstance(GoodsDetailBean bean) {
        GoodsSingleSizeDialog dialog = new GoodsSingleSizeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        // Kept in the arguments, so the bean must be Serializable and comes back if the fragment
        // is recreated.
        bundle.putSerializable("goodsDetailBean", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    public GoodsSingleSizeDialog setListener(GoodsNumbListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        GoodsDetailBean.DataBean data = ((GoodsDetailBean) getArguments().getSerializable("goodsDetailBean")).getData();
        // Loads the goods image with corner radius 10.
        GlideUtils.setBackgroudCircular((ImageView) holder.getView(R.id.ivPic), data.getGoods_img(), 10);
        holder.setText(R.id.tvName, data.getGoods_name());
        // The price the order takes, by GoodsDetailActivity's rule: normal goods, and seckill goods
        // before today's seckill time, take the normal price; other promoted goods their activity price.
        boolean normal = "0".equals(data.getBispromote());
        // Example: seckilltime "20:00:00" builds today's date followed by 20:00:00. At 19:00 the
        // current time is earlier, so normal becomes true. At 21:00 it stays false. The month gets
        // +1 because Calendar months count from 0.
        if ("3".equals(data.getBispromote())) {
            Calendar c = Calendar.getInstance();
            normal = System.currentTimeMillis() < DateTimeUtil.parseLong(String.format("%s-%s-%s %s", c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), data.getSeckilltime()), "yyyy-MM-dd HH:mm:ss");
        }
        // Any bispromote other than "0", or "3" before the seckill time, takes the activity price,
        // but an empty activity price still falls back to skuwholeprice.
        String price = !normal && !TextUtils.isEmpty(data.getBactiveprice()) ? data.getBactiveprice() : data.getSkuwholeprice();
        holder.setText(R.id.tvPrice, String.format("￥%s", price));
        holder.setText(R.id.tvStartNumb, String.format("%s件起拍", data.getStartnum()));

        AddView addView = holder.getView(R.id.addView);
        // The lower bound is 1, not the start quantity, so the user may go below startnum.
        addView.setMin(1);
        // Starts at the start quantity but never below 1; startnum 5 starts at 5, and startnum 0
        // starts at 1.
        addView.setNumb(Math.max(1, data.getStartnum()));

        holder.getView(R.id.ivClose).setOnClickListener(v -> dismiss());
        holder.getView(R.id.btnConfirm).setOnClickListener(v -> {
            dismiss();
            // The count is read after dismiss from the same AddView instance the lambda captured.
            if (listener != null) listener.getNumb(addView.getNumb());
        });
    }

    public interface GoodsNumbListener {
        void getNumb(int num);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_goods_single_size;
    }
}
