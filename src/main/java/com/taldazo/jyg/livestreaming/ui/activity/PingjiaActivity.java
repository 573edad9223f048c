/*
 * Lets the user write a review for each item of an order passed in through newIntent and submit
 * them all at once. init reads the order from the intent extras, and initView stops early if it is
 * absent, leaving the list empty and the commit button without a handler. Otherwise each goods
 * becomes a review row with type "0" and empty content and images. Commit sends one request per
 * row and counts outstanding and successful requests in two shared fields, and the callback that
 * brings the outstanding count to zero decides whether to close.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.AllOrderBean;
import com.taldazo.jyg.livestreaming.bean.OrderPIngjiaBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.PingjiaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 写评价
 */
public class PingjiaActivity extends BasicActivity {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * The order travels as a Serializable under "goods", the same key init reads back.
     */
    public static void newIntent(Context context, AllOrderBean goodsBean) {
        Intent intent = new Intent(context, PingjiaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", goodsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pingjia;
    }

    private AllOrderBean bean;
    private PingjiaAdapter adapter;
    /**
     * Requests still awaiting onFinish; while this is above zero, further commit taps are ignored.
     */
    private int pendingCount;
    /**
     * Requests in the current round whose onSuccess ran; reset to 0 at each commit.
     */
    private int successCount;

    @Override
    protected void init() {
        // Missing extras and a missing "goods" entry both leave bean null.
        bean = getIntent().getExtras() != null ? (AllOrderBean) getIntent().getExtras().getSerializable("goods") : null;

    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "写评论");
        if (bean == null) {
            return;
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter = new PingjiaAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        List<OrderPIngjiaBean> list = new ArrayList<>();
        // Each row starts from its goods' id, image and name.
        for (int i = 0; i < bean.getGoodsBeans().size(); i++) {
            final AllOrderBean.GoodsBean goodsBean = bean.getGoodsBeans().get(i);
            list.add(new OrderPIngjiaBean(goodsBean.getGoodsid(), goodsBean.getGoods_img(), goodsBean.getGoods_name(), "0", "", ""));
        }
        adapter.setNewData(list);
        // Commit sends one request per goods. Once every request has succeeded, it toasts and finishes the activity.
        // An empty list sends nothing.
        btnCommit.setOnClickListener(v -> {
            // Stops a second round from starting while one is running, which would double both the
            // requests and the counters.
            if (pendingCount > 0) {
                return;
            }
            pendingCount = adapter.getData().size();
            successCount = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                final OrderPIngjiaBean data = adapter.getData().get(i);
                goodsPingjia(data.getGoodsId(), data.getType(), data.getContent(), data.getImgs());
            }
        });
    }

    private void goodsPingjia(String goodsId, String type, String content, String imgs) {
        ApiUtils.orderPingjia(goodsId, type, content, imgs, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                successCount++;
            }

            @Override
            public void onFinish() {
                // Each onFinish lowers pendingCount, and only the one that brings it to zero
                // compares successes with the row count. If onFinish has run for three rows but
                // onSuccess for only two, the screen stays open with pendingCount back at 0, and a
                // new tap resends every row.
                if (--pendingCount == 0 && successCount == adapter.getData().size()) {
                    toastShort("评价成功！！");
                    finish();
                }
            }
        });
    }
}
