/*
 * Binds withdrawal accounts to rows and picks one of two presentations from the account's type
 * field. Type "1" gets the icon_zfb image and account labels, and any other value gets the
 * icon_yhk image and bank-card labels. Both branches set the same views, so a recycled row never
 * keeps text or visibility from the other kind.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.BankListBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

/**
 * 提现银行卡
 */
public class BankListAdapter extends BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> {
    public BankListAdapter() {
        super(R.layout.item_banklist);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankListBean.DataBean item) {
        // This title is set again inside each branch below.
        holder.setText(R.id.tvTitle, item.getNumtype().equals("1") ? "支付宝" : "银行卡");
        // This branch hides the second label and the holder-name view. The account name then goes
        // into the view that the other branch uses for the bank name.
        if (item.getNumtype().equals("1")) {//支付宝
            GlideUtils.setBackgroud((ImageView) holder.getView(R.id.ivAvatar), R.mipmap.icon_zfb);
            holder.setText(R.id.tvTitle, "支付宝");
            holder.setText(R.id.tv1, "账户");
            holder.setText(R.id.tv3, "姓名");
            holder.getView(R.id.tv2).setVisibility(View.GONE);
            holder.getView(R.id.tvName).setVisibility(View.GONE);
            holder.setText(R.id.tvUser, item.getNumno());
            holder.setText(R.id.tvKHH, item.getNumname());
        } else {//银行卡
            GlideUtils.setBackgroud((ImageView) holder.getView(R.id.ivAvatar), R.mipmap.icon_yhk);
            holder.setText(R.id.tvTitle, "银行卡");
            holder.setText(R.id.tv1, "银行卡");
            holder.setText(R.id.tv3, "开户行");
            holder.getView(R.id.tv2).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvName).setVisibility(View.VISIBLE);
            // Bank-card rows show the card number, the holder name and the bank name in three
            // separate views.
            holder.setText(R.id.tvUser, item.getNumno());
            holder.setText(R.id.tvName, item.getNumname());
            holder.setText(R.id.tvKHH, item.getBankname());
        }
    }
}
