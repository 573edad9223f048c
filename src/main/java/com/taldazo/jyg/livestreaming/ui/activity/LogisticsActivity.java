/*
 * Shows the shipment tracking for one order. newIntent starts the screen with an order id and a
 * goods image URL. init reads both back from the extras, and initView builds the list and sends
 * the tracking request. The response fills the carrier, tracking number and delivery state and
 * replaces the list's data. The first list row is drawn as the latest step and all other rows as
 * earlier ones.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.LogisticsBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class LogisticsActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvOrderNumb)
    TextView tvOrderNumb;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String orderId;
    private String goodsImg;
    private BaseQuickAdapter<LogisticsBean.DataBean, BaseViewHolder> adapter;

    /**
     * Both values travel as extras under the keys "orderId" and "goodsImg", and init reads those
     * same keys.
     */
    public static void newIntent(Context content, String orderId, String goodsImg) {
        Intent intent = new Intent(content, LogisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("goodsImg", goodsImg);
        intent.putExtras(bundle);
        content.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init() {
        // Missing extras fall back to "", so the request still runs with an empty order id.
        orderId = getIntent().getExtras() != null ? getIntent().getExtras().getString("orderId", "") : "";
        goodsImg = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsImg", "") : "";
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "物流信息");
        // Loads the goods image read in init into the avatar view with rounded corners.
        GlideUtils.setBackgroudCircular(ivAvatar, goodsImg, 10);
        initAdapter();
        logisticsInformation();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<LogisticsBean.DataBean, BaseViewHolder>(R.layout.item_logistics) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsBean.DataBean item) {
                View viewDian = helper.getView(R.id.viewDian);
                View viewTop = helper.getView(R.id.viewLinesTop);
                TextView tvName = helper.getView(R.id.tvName);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewDian.getLayoutParams();
                int px = DensityUtil.dp2px(mContext, 5);
                // Row 0 gets an 8 dp red dot, no line above it and dark text. Every other row gets
                // a 5 dp grey dot, a visible top line and grey text. Both branches set all three
                // properties, so a recycled row never keeps the first row's styling.
                if (helper.getAdapterPosition() == 0) {
                    px = DensityUtil.dp2px(mContext, 8);
                    viewDian.setBackgroundResource(R.drawable.oval_red);
                    viewTop.setVisibility(View.INVISIBLE);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                } else {
                    viewDian.setBackgroundResource(R.drawable.oval_color999999);
                    viewTop.setVisibility(View.VISIBLE);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                }
                // The dot's width and height are set to the same dp-to-pixel size so it stays
                // circular. For example, 5 dp at a density of 3 gives 15 px.
                layoutParams.height = px;
                layoutParams.width = px;
                viewDian.setLayoutParams(layoutParams);
                tvName.setText(item.getContext());
                helper.setText(R.id.tvTime, item.getFtime());
            }
        };
        // Lays the rows out as one vertical list, in the order the server returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取物流信息
     */
    private void logisticsInformation() {
        // Sends the tracking request for the order id read in init.
        ApiUtils.logisticsInformation(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String msg) {
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                tvCompanyName.setText(bean.getCom());
                tvOrderNumb.setText(bean.getNu());
                // A state of "3" is shown as "signed for", and every other value as "in transit".
                tvState.setText(bean.getState().equals("3") ? "已签收" : "运送中");
                // setNewData replaces any earlier rows with the response's list.
                adapter.setNewData(bean.getData());
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator once the request ends, whether it succeeded or not.
                hideLoading();
            }
        });
    }
}
