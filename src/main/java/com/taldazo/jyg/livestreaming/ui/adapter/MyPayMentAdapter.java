/*
 * Shows recharge amount choices and highlights the one at the checked position, which starts at 0.
 * An empty or null entry is shown as a custom amount label.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;

public class MyPayMentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private int checked;

    public MyPayMentAdapter() {
        super(R.layout.item_mypayment);

    }

    public void setChecked(int checked) {
        this.checked = checked;
        // Rebinds every row so the previously highlighted row loses its checked frame and marker.
        notifyDataSetChanged();
    }

    public String getChecked() {
        // Returns the raw string, which is empty for the custom entry. An index outside the data
        // throws.
        return getData().get(checked);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // TextUtils.isEmpty treats both null and "" as the custom entry.
        if (TextUtils.isEmpty(item))
            helper.setText(R.id.tvMoney,"自定义充值金额");
        else
            helper.setText(R.id.tvMoney,item);

        if (checked==helper.getAdapterPosition()){
            helper.getView(R.id.itemLayout).setBackgroundResource(R.drawable.stroke_mypaymentgoods_checked);
            helper.getView(R.id.ivJiao).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.itemLayout).setBackgroundResource(R.drawable.stroke_mypaymentgoods);
            helper.getView(R.id.ivJiao).setVisibility(View.GONE);
        }
    }
}
