/*
 * Single-select chip list of brands, where the selected index -1 means nothing is chosen and
 * tapping a chosen item again clears it.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.BrandListBean;

/**
 * 搜索界面--》筛选品牌
 */
public class SearchFiltratePPAdapter extends BaseQuickAdapter<BrandListBean.DataBean, BaseViewHolder> {

    /**
     * Adapter position of the chosen brand chip, or -1 when none is chosen.
     */
    private int selected = -1;

    public SearchFiltratePPAdapter() {
        super(R.layout.item_searchfiltrate);
    }

    public boolean isSelected() {
        return selected != -1;
    }

    /**
     * Acts as a toggle: with 3 selected, setSelected(3) sets -1 and setSelected(0) sets 0.
     */
    public void setSelected(int selected) {
        if (this.selected == selected)
            this.selected = -1;
        else
            this.selected = selected;
        notifyDataSetChanged();
    }

    public void clearSelected() {
        this.selected = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean.DataBean item) {
        TextView tvItem = helper.getView(R.id.tvItem);
        tvItem.setText(item.getBrandname());
        // The chosen chip gets the outlined red look and every other chip the plain grey one, so a
        // full refresh redraws both the old and the new chip.
        if (selected == helper.getAdapterPosition()) {
            tvItem.setBackgroundResource(R.drawable.stroke_colorf74a4b_oval);
            tvItem.setTextColor(0xfff74a4b);
        } else {
            tvItem.setBackgroundResource(R.drawable.solid_f5f5f5_oval);
            tvItem.setTextColor(0xff666666);
        }
    }
}
