/*
 * Lists the values of one spec as selectable text rows. It marks the clicked row and greys out
 * values that have no SKU combined with the other chosen value. A click stores the row position,
 * rebinds every row and passes the row text to the listener. setSize and setSku also rebind, so
 * availability follows the other spec's choice.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.SkuBean;

import java.util.Map;

/**
 * 商品规格选择
 *
 */
public class GoodsSizeAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since it matches no adapter position.
     */
    private int checkPosition = -1;
    /**
     * Looked up with keys of the form "item,size". It must be set before a non-empty size is, or
     * convert throws NullPointerException.
     */
    private Map<String, SkuBean.ValueBean> sku;
    private OnItemCheckListener onItemCheckListener;
    private String size;

    public GoodsSizeAdapter1() {
        super(R.layout.item_goods_size1);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Replaces the lookup map and rebinds all rows; the size field keeps its current value.
     */
    public void setSku(Map<String, SkuBean.ValueBean> sku) {
        this.sku = sku;
        this.size = size;
        notifyDataSetChanged();
    }

    public void setSize(String size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvItem = helper.getView(R.id.tvItem);
        tvItem.setText(item);
        // Selection is tracked by position, not by text, so the mark stays on that position if the
        // list data changes.
        if (checkPosition == helper.getAdapterPosition()) {
            tvItem.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_lines_val, 0, 0, 0);
            tvItem.setBackgroundResource(R.color.colorWhite);
        } else {
            tvItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvItem.setBackgroundResource(R.color.colorLucency);
        }
        tvItem.setOnClickListener(view -> {
            checkPosition = helper.getAdapterPosition();
            // The full rebind is what clears the mark from the previously selected row.
            notifyDataSetChanged();
            if (onItemCheckListener != null) {
                onItemCheckListener.checked(item);
            }
        });

        // With item "红" and size "XL" the key is "红,XL"; no entry greys the row and disables
        // clicks. This runs after setOnClickListener, which makes the view clickable, so
        // setClickable(false) here takes effect. An empty size leaves the colour and clickable
        // state untouched.
        if (size != null && !TextUtils.isEmpty(size)) {
            String key = String.format("%s,%s", item, size);
            SkuBean.ValueBean valueBean = sku.get(key);
            if (valueBean == null) {
                tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                tvItem.setClickable(false);
            } else {
                tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                tvItem.setClickable(true);
            }
        }

    }

    /**
     * Receives the text of the row that was clicked.
     */
    public interface OnItemCheckListener {
        void checked(String item);
    }
}
