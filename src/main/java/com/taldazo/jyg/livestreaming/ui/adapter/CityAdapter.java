/*
 * Lists cities by name and highlights at most one of them, the row at the stored selected
 * position, in a darker text colour. Every other row uses a grey colour.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.CityBean;

public class CityAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {

    public CityAdapter() {
        super(R.layout.item_city);
    }

    /**
     * -1 means nothing is selected. The value is an adapter position, not an id, so it points at a
     * different city once the data changes.
     */
    private int changePosition=-1;

    /**
     * Returns null when nothing is selected or when the stored position lies outside the current
     * list.
     */
    public CityBean.DataBean getChangeData(){
        if (changePosition >=0 && changePosition<getData().size()){
            return getData().get(changePosition);
        }
       return null;
    }

    public void setChanged(int changePosition) {
        this.changePosition = changePosition;
        // A full refresh also redraws the previously highlighted row in grey.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean.DataBean item) {
        TextView tv=holder.getView(R.id.tvItem);
        tv.setText(item.getName());
        if (changePosition==holder.getAdapterPosition()){
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color212121));
        }else {
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color989898));
        }
    }
}
