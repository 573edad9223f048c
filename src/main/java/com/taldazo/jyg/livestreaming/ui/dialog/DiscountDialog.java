/*
 * Lists the discounts available for one goods item. The goods id comes from the constructor or the
 * "goodsId" argument. convertView sets up the recycler with its adapter and spacing, then calls
 * goodsDiscount. That call queries with the current shop id, fills the adapter, and shows an empty
 * view when no items come back.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.bean.DiscountCenterListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.DiscountCenterAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.widget.MaxHeightRecyclerView;

public class DiscountDialog extends BaseDialog {
    private String goodsId;

    public static DiscountDialog newInstance(String goodsId) {
        DiscountDialog tipDialog = new DiscountDialog(goodsId);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        bundle.putString("goodsId", goodsId);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }


    /**
     * Used when the framework recreates the fragment; goodsId is then restored from arguments in
     * convertView.
     */
    public DiscountDialog() {
    }

    public DiscountDialog(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        holder.getView(R.id.btnClose).setOnClickListener(v -> dismiss());
        MaxHeightRecyclerView maxHeightRecyclerView = holder.getView(R.id.recyclerView);
        adapter = new DiscountCenterAdapter();
        maxHeightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        maxHeightRecyclerView.setAdapter(adapter);
        // Each item gets a 10dp bottom gap and the last one gets 60dp. For four items, positions
        // 0–2 get 10dp and position 3 gets 60dp. The size is read at layout time, so the gaps
        // follow data that arrives later.
        maxHeightRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = DensityUtil.dp2px(MyApplication.getApplication(), 10);

                if (position == adapter.getData().size() - 1)
                    decoration.bottom = DensityUtil.dp2px(MyApplication.getApplication(), 60);
                return decoration;
            }
        });
        if (getArguments() != null) {
            // The constructor value is the default, so the argument wins only when it is present.
            goodsId = getArguments().getString("goodsId", goodsId);
        }
        goodsDiscount();
    }

    /**
     * Created in convertView. The decoration and the request callback both read it, so neither may
     * run before convertView.
     */
    private DiscountCenterAdapter adapter;

    /**
     * 空视图
     */
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_emptyview, null);
        return emptyView;
    }

    /**
     * 获取折扣信息
     */
    private void goodsDiscount() {
        // The literal 1 is passed as given, alongside the shop id from UserInfo and this dialog's
        // goods id.
        ApiUtils.goodsDiscount(UserInfo.getInstance().getShopId(), goodsId, 1, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String desc) {
                DiscountCenterListBean bean = new Gson().fromJson(result, DiscountCenterListBean.class);
                adapter.setNewData(bean.getData());

                // The getContext check skips inflating the empty view when the dialog has detached
                // before the reply arrived.
                if (adapter.getData().size() == 0 && getContext() != null) {
                    adapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_goods_discount;
    }


}
