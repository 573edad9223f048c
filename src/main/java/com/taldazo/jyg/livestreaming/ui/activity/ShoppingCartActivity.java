/*
 * Shows the user's shopping cart above a paged grid of hot goods, both inside one pull-to-refresh
 * layout. Opening the screen triggers a refresh, which reloads the whole cart and page 1 of hot
 * goods; pulling up appends the next hot page. The toolbar menu switches between buy mode and
 * delete mode, swapping the buy row for btnDelete, and both buttons take the selected ids from
 * ShoppingCartAdapter. Buying posts the ids and opens the order confirmation with a bean type
 * chosen by the shape of the response's address field. Deleting reloads the cart once the server
 * confirms.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmBean;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmNoAddressBean;
import com.taldazo.jyg.livestreaming.bean.ShoppingCartBean;
import com.taldazo.jyg.livestreaming.bean.ShoppingHotBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.ShoppingCartAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.ShoppinghotAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 购物车 - 进货单
 */
public class ShoppingCartActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerViewCart)
    MyRecyclerView recyclerViewCart;
    @BindView(R.id.recyclerViewBottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.layoutBuy)
    LinearLayout layoutBuy;

    private ShoppingCartAdapter adapter;
    private boolean allChecked;
    private ShoppinghotAdapter adapterHot;
    /**
     * Holds the last hot-goods page that loaded successfully. onRefresh resets it to 1, and after
     * that only hotGoodsList's onSuccess moves it, so a failed load more asks for the same page +
     * 1 again.
     */
    private int page;
    private boolean del;//是否可以删除

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {

        initTitle(toolBar,tvTitle,"我的进货单");
        tvMenu.setText("编辑");

        initAdapter();

        // Load more then runs only when the user pulls up, not automatically at the end of the
        // list. autoRefresh below fires the first onRefresh when the screen opens.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();

    }

    private void initAdapter() {

        adapter = new ShoppingCartAdapter();
        recyclerViewCart.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCart.setAdapter(adapter);
        // Whenever the adapter reports a change in checked goods, the total is read again from the
        // adapter and shown with a ￥ prefix.
        adapter.setGoodsCheckedListener(() -> tvMoney.setText(String.format("￥%s", adapter.getGoodsMoney())));

        // Turning off change animations stops the default cross-fade when a cart row is updated in
        // place. The cast assumes the list still uses a DefaultItemAnimator.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerViewCart.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        //下面适配器
        adapterHot = new ShoppinghotAdapter();
        recyclerViewBottom.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewBottom.setAdapter(adapterHot);
        adapterHot.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail page of the tapped hot item by its goods id, with null as the
            // second argument.
            GoodsDetailActivity.newIntent(mContext, adapterHot.getData().get(position).getGoodsid(), null);
        });

        recyclerViewBottom.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.bottom = DensityUtil.dp2px(mContext, 10);
                if (adapterHot.getData().size() % 2 == 0) {
                    if ((adapterHot.getData().size() - 1) == position || (adapterHot.getData().size() - 2) == position) {
                        decoration.bottom = DensityUtil.dp2px(mContext, 60);
                    }
                } else {
                    if ((adapterHot.getData().size() - 1) == position) {
                        decoration.bottom = DensityUtil.dp2px(mContext, 60);
                    }
                }
                decoration.right = DensityUtil.dp2px(mContext, 10);
                decoration.left = DensityUtil.dp2px(mContext, 10);
                return decoration;
            }
        });
    }

    @OnClick({R.id.tvCheckAll, R.id.tvMenu, R.id.btnDelete, R.id.btnBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBuy:
                // Sends the ids the adapter reports as chosen for purchase; orderSure returns
                // early if that string is empty.
                orderSure(adapter.getGoodsId());
                break;
            case R.id.btnDelete:
                // Sends the ids the adapter marks for deletion; the cart reloads only after the
                // server confirms.
                carGoodsDel(adapter.getDelGoodsId());
                break;
            case R.id.tvCheckAll:
                // allChecked flips on each tap and the icon follows it. The adapter gets 1 when
                // everything is now checked and 2 otherwise.
                if (allChecked) {
                    tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_stroke_cccccc, 0, 0, 0);
                    allChecked = false;
                } else {
                    tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_checked_stroke, 0, 0, 0);
                    allChecked = true;
                }
                adapter.setAllChecked(allChecked ? 1 : 2);
                break;
            case R.id.tvMenu:
                // The menu text holds the mode. 编辑 enters delete mode and shows btnDelete; 完成
                // leaves it and restores the buy row.
                if (tvMenu.getText().toString().equals("编辑")) {
                    del = true;
                    tvMenu.setText("完成");
                    adapter.setDel(true);
                    btnDelete.setVisibility(View.VISIBLE);
                    layoutBuy.setVisibility(View.GONE);
                } else {
                    del = false;
                    tvMenu.setText("编辑");
                    adapter.setDel(false);
                    btnDelete.setVisibility(View.GONE);
                    layoutBuy.setVisibility(View.VISIBLE);

                }
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The cart reload and hot page 1 run as separate requests. The hot-goods request's
        // onFinish closes the refresh indicator.
        carGoodsList();

        page = 1;
        hotGoodsList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last one that succeeded; the field moves forward only if
        // this request succeeds.
        hotGoodsList(page + 1);
    }

    private void carGoodsList() {

        ApiUtils.carGoodsList(UserInfo.getInstance().getShopId(), new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String t, String msg) {
                ShoppingCartBean shoppingCartBean = new Gson().fromJson(t, ShoppingCartBean.class);

                // Each cart entry's orderNumb is the sum of goodsnum over its skudata. For
                // example, SKUs with 2 and 3 give 5, and an entry with no SKUs gets 0.
                for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
                    ShoppingCartBean.DataBean dataBean = shoppingCartBean.getData().get(i);
                    int num = 0;
                    for (int j = 0; j < dataBean.getSkudata().size(); j++) {
                        num += dataBean.getSkudata().get(j).getGoodsnum();
                    }
                    dataBean.setOrderNumb(num);
                }
                adapter.setNewData(shoppingCartBean.getData());
                // An empty cart shows the cart empty view, whose button returns to MainActivity.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_cart));
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected View getEmptyView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_emptyview_cart, null);
        view.findViewById(R.id.btnGoShopping).setOnClickListener(view1 -> {

        });
        return view;
    }
    @Override
    protected View getEmptyView(int emptyViewId) {

        View view = LayoutInflater.from(mContext).inflate(emptyViewId, null);
        view.findViewById(R.id.btnGoShopping).setOnClickListener(view1 -> {
            // Finishes every activity ActivityManager tracks except MainActivity, then this one,
            // so the user lands on MainActivity.
            ActivityManager.getAppManager().finishExceptActivity(MainActivity.class);
            finish();
        });
        return view;
    }

    private void hotGoodsList(int page) {
        ApiUtils.hotGoodsList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String t, String msg) {

                ShoppingHotBean hotBean = new Gson().fromJson(t, ShoppingHotBean.class);

                // The page parameter, not the field, picks the branch: page 1 replaces the grid
                // and may show the F2F2F2 empty view, while later pages append.
                if (page == 1) {
                    adapterHot.setNewData(hotBean.getData());
                    if (adapterHot.getData().size() == 0) {
                        adapterHot.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapterHot.addData(hotBean.getData());
                }
                // Only a successful response advances the field, so the next load more builds on
                // the last page actually shown.
                ShoppingCartActivity.this.page = page;


            }

            @Override
            public void onFinish() {
                // This one callback serves both the refresh path and the load-more path, so it
                // closes both indicators.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void carGoodsDel(String idArr) {
        ApiUtils.carGoodsDel(UserInfo.getInstance().getShopId(), idArr, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String t, String msg) {

                // After a successful delete, the whole cart is fetched again instead of rows being
                // removed locally.
                carGoodsList();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    //订单生成
    private void orderSure(String idArr) {

        // If no goods are selected, no request is sent.
        if (TextUtils.isEmpty(idArr)) {
            return;
        }

        ApiUtils.orderSureList(UserInfo.getInstance().getShopId(), UserInfo.getInstance().getUid(), idArr, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String t, String msg) {

                JsonObject o = new Gson().fromJson(t, JsonObject.class);
                // The address field decides which data the confirmation screen gets. A JSON
                // primitive means the user has no address, and the response is parsed as
                // OrderConfirmNoAddressBean. A JSON object is parsed as OrderConfirmBean with
                // addressisempty set to "0". An array or JSON null opens nothing.
                if (o.get("address").isJsonPrimitive()) {
                    //没有地址
                    OrderConfirmNoAddressBean noAddressBean = new Gson().fromJson(t, OrderConfirmNoAddressBean.class);
                    OrderConfirmCartActivity.newIntent(mContext, noAddressBean);
                } else if (o.get("address").isJsonObject()) {
                    //有地址
                    OrderConfirmBean confirmBean = new Gson().fromJson(t, OrderConfirmBean.class);
                    confirmBean.setAddressisempty("0");
                    OrderConfirmCartActivity.newIntent(mContext, confirmBean);
                }

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
