/*
 * Lists stream rooms by name using the item_stream_1 layout.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.StreamDetailBean;

public class Stream1Adapter extends BaseQuickAdapter<StreamDetailBean.DataBean, BaseViewHolder> {

    public Stream1Adapter() {
        super(R.layout.item_stream_1);
    }

    // 清空数据
    public void clearData() {
        // Empties the backing list in place and refreshes, so the list shows no rows until new
        // data is set.
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StreamDetailBean.DataBean item) {
        // 名称
        helper.setText(R.id.tvItem, item.getRoomname());
    }
}
