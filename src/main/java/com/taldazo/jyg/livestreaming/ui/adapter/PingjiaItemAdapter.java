/*
 * Shows a horizontal row of text options and highlights the one whose adapter position equals the
 * checked index, drawing the rest in grey.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;

import java.util.List;

public class PingjiaItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first option is highlighted until setChecked is called.
     */
    private int checked;

    public PingjiaItemAdapter(List<String> data) {
        super(R.layout.item_text_pj);
        getData().addAll(data);
    }

    public void setChecked(int checked) {
        this.checked = checked;
        // A full refresh is needed because both the old and the new option change their look.
        notifyDataSetChanged();
    }

    public int getChecked() {
        return checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvItem = helper.getView(R.id.tvItem);
        tvItem.setText(item);
        if (checked == helper.getAdapterPosition()) {
            tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            tvItem.setBackgroundResource(R.drawable.gradient_ff9975_ff6433_oval);
        } else {
            tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            tvItem.setBackgroundResource(R.drawable.solid_f5f5f5_oval);
        }
    }
}
