/*
 * Shows a retail screen for one goods id. The id arrives as the "goodsId" intent extra, and a
 * profit request for the current user and that id fills a size list adapter and a payment label.
 * The first SKU string of the reply is split into two header labels. goodsId must be set by init
 * before initView sends the request. The loading indicator is shown when the request starts and
 * hidden when it finishes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.RetailBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsSizeAdapter;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

public class RetailActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvDaikuan)
    TextView tvDaikuan;
    @BindView(R.id.tvChongzhi)
    TextView tvChongzhi;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    private GoodsSizeAdapter adapter;
    private String goodsId;

    /**
     * Stores goodsId in the extras under "goodsId", the same key init reads back, then starts the
     * activity from the given context.
     */
    public static void newIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, RetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_retail;
    }


    @Override
    protected void init() {
        // Falls back to an empty string both when the intent has no extras and when the key is
        // absent, so goodsId is never null after this.
        goodsId = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsId", "") : "";
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "零售");
        tvChongzhi.setOnClickListener(v -> startActivity(EarningsActivity.class, false));
        // The adapter has to exist before goodsProfit runs, because onSuccess writes its list
        // straight into it.
        initAdapter();
        goodsProfit();
    }

    private void initAdapter() {
        adapter = new GoodsSizeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void goodsProfit() {
        ApiUtils.goodsProfit(UserInfo.getInstance().getUid(),goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String response, String msg) {
                RetailBean retailBean = new Gson().fromJson(response, RetailBean.class);
                // The whole SKU list goes to the adapter, while only its first entry feeds the two
                // header labels below.
                adapter.setNewData(retailBean.getSkudata());
                // The payment value is inserted as text into the label format, with no number
                // formatting.
                tvDaikuan.setText(String.format("我的货款：%s", retailBean.getPayment()));
                // An empty list skips this block, so tv1 and tv2 keep whatever text they had.
                if (retailBean.getSkudata().size() > 0) {
                    // The first sku string is split on commas: "red,XL" gives tv1 "red" and tv2
                    // "XL". With one part tv2 is set to empty, and any parts past the second are
                    // ignored.
                    String[] skuArray = retailBean.getSkudata().get(0).getSku().split(",");
                    tv1.setText(skuArray.length>0?skuArray[0]:"");
                    tv2.setText(skuArray.length>1?skuArray[1]:"");
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
