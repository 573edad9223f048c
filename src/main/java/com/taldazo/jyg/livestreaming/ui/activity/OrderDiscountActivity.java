/*
 * Shows the coupons that can apply to one order, fetched from the server by order id, and hands
 * the one the user picks back to the calling screen. A caller starts it through newIntent with a
 * request code, and the order id travels in the extras for init to read. initView builds the list
 * and triggers a refresh, whose handler makes the request and fills the adapter. When the adapter
 * reports a chosen coupon, its id and amount go into the result with RESULT_OK and the activity
 * finishes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.OrderDiscountBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.OrderDiscountAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderDiscountActivity extends BasicActivity implements OnRefreshListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderDiscountAdapter adapter;
    private String orderId;

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives the chosen coupon
     * under this requestCode. The order id is stored under the key orderId, which init reads.
     */
    public static void newIntent(AppCompatActivity context, int requestCode,String orderId){
        Intent intent = new Intent(context,OrderDiscountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        intent.putExtras(bundle);
        context.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void init() {
        // With no extras or no orderId key, the id falls back to an empty string rather than null,
        // and that empty id is still sent in the request.
        if (getIntent().getExtras()!=null){
            orderId = getIntent().getExtras().getString("orderId","");
        }else {
            orderId = "";
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_discount;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "订单可用优惠券");
        initAdapter();
        // Only pull-to-refresh is used. autoRefresh fires onRefresh once at start, which makes the
        // first request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }
    private void initAdapter() {
        adapter = new OrderDiscountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = DensityUtil.dp2px(MyApplication.getApplication(), 10);
                // The last item gets 60dp instead of 10dp. With three coupons, positions 0 and 1
                // get 10dp and position 2 gets 60dp; with an empty list size()-1 is -1, so no
                // position matches.
                if (position == adapter.getData().size()-1){
                    decoration.bottom = DensityUtil.dp2px(MyApplication.getApplication(), 60);
                }
                return decoration;
            }
        });
        adapter.setDiscountGetListener(bean -> {
            //确认选中的优惠券
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("discountId",bean.getCouponsid());
            bundle.putDouble("discountMonty",bean.getMoney());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        orderDiscount();
    }
    //数据
    private void orderDiscount(){
        ApiUtils.orderDiscount(orderId, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String data, String msg) {
                OrderDiscountBean bean = new Gson().fromJson(data,OrderDiscountBean.class);
                adapter.setNewData(bean.getData());
                // The placeholder is set only when the parsed list has no entries.
                if (adapter.getData().size()==0){
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                }
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator started by autoRefresh or by a pull.
                refreshLayout.finishRefresh();
            }
        });
    }
}
