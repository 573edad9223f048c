/*
 * Shows one tab of group-buy orders above a grid of best-selling goods, both inside one
 * pull-to-refresh layout. A pull-down, or autoRefresh, reloads the order list and the first page
 * of hot goods at the same time; a pull-up fetches the next hot-goods page, and orders are not
 * paged. The order response comes as two flat lists, orders and their goods rows. onSuccess groups
 * these by order and then by goods id to build adapter rows with per-order quantity and amount
 * totals. Order buttons in the adapter call back into this fragment, which either opens a screen
 * or calls the server and then refreshes on success.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.EventOrderAdapterBean;
import com.taldazo.jyg.livestreaming.bean.EventOrderBean;
import com.taldazo.jyg.livestreaming.bean.ShoppingHotBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.AfterSaleActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderPayActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MyEventOrderAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.ShoppinghotAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEventOrderFragment extends BasicFragment implements OnRefreshLoadMoreListener, MyEventOrderAdapter.OrderClickListener {
    /**
     * Argument key under which newInstance stores the tab position for onAttach to read.
     */
    private static final String INTENT_TYPE_POSITION = "position";
    /**
     * Tab index passed to the adapter and to ApiUtils.orderList, and mapped to the type string
     * used when opening order detail and payment: 4 maps to "1", any other value to "2".
     */
    private int tabPosition;
    private MyEventOrderAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recyclerViewHot)
    MyRecyclerView recyclerViewHot;

    private ShoppinghotAdapter adapterHot;
    /**
     * onRefresh resets it to 1, and only a successful load-more raises it, so a failed pull-up
     * retries the same page.
     */
    private int page;// 页数

    /**
     * The position goes into the fragment arguments rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static MyEventOrderFragment newInstance(int position) {
        MyEventOrderFragment fragment = new MyEventOrderFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_TYPE_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments tabPosition keeps its current value, which is 0 on a fresh instance.
        // onAttach precedes view creation, so the adapter is built with the right tab.
        tabPosition = getArguments() != null ? getArguments().getInt(INTENT_TYPE_POSITION) : tabPosition;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        // The adapters must exist before autoRefresh, because the refresh callbacks write into
        // them.
        initAdapter();
        // Auto load-more is off, so the next hot-goods page is requested only when the user pulls
        // up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the first load through onRefresh rather than calling the requests directly, so
        // the refresh indicator shows.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MyEventOrderAdapter(tabPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Every order card gets 10dp on top, left and right, and only the last card gets a
                // 10dp bottom. For example, with three orders, positions 0 and 1 have bottom 0 and
                // position 2 has 10dp.
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(mContext, 10);
                decoration.right = DensityUtil.dp2px(mContext, 10);
                decoration.left = DensityUtil.dp2px(mContext, 10);
                decoration.bottom = 0;
                if (adapter.getData().size() - 1 == position) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 10);
                }
                return decoration;
            }
        });
        adapter.setOrderClickListener(this);
        // Opens order detail with the clicked row's order id; the lambda's adapter parameter
        // shadows the field, hence this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderDetailActivity.newIntent(mContext, this.adapter.getData().get(position).getOrderlistBean().getOrderid(), String.valueOf(tabPosition == 4 ? 1 : 2));
        });


        adapterHot = new ShoppinghotAdapter();
        // Hot goods are laid out two per row, and each item gets 10dp left, right and bottom.
        recyclerViewHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewHot.setAdapter(adapterHot);
        recyclerViewHot.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.bottom = DensityUtil.dp2px(mContext, 10);
                decoration.right = DensityUtil.dp2px(mContext, 10);
                decoration.left = DensityUtil.dp2px(mContext, 10);
                return decoration;
            }
        });
        adapterHot.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.newIntent(mContext, adapterHot.getData().get(position).getGoodsid(), null);
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both requests run at once: the order list always reloads in full, while hot goods
        // restart from page 1.
        this.pintuanOrderList();
        page = 1;
        this.hotGoodsList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one shown, e.g. page 2 when page is 1; the field moves
        // only when that response succeeds.
        this.hotGoodsList(page + 1);
    }

    private void pintuanOrderList() {
        ApiUtils.orderList(1, UserInfo.getInstance().getUid(), UserInfo.getInstance().getShopId(), tabPosition, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s, String w) {
                // Orders and goods rows arrive as separate flat lists linked by order id. A
                // missing or empty order list goes to the else branch and shows the empty view.
                EventOrderBean orderBean = new Gson().fromJson(s, EventOrderBean.class);
                if (orderBean != null && orderBean.getOrderlist() != null && orderBean.getOrderlist().size() != 0) {
                    //对商品进行分类
                    Map<String, List<EventOrderBean.GoodslistBean>> goodsMap = new HashMap<>();
                    // The first pass groups goods rows by order id; e.g. rows A and B of order 7
                    // and row C of order 8 give {7: [A, B], 8: [C]}.
                    for (int i = 0; i < orderBean.getGoodslist().size(); i++) {
                        List<EventOrderBean.GoodslistBean> goodslistBeans = goodsMap.get(orderBean.getGoodslist().get(i).getOrderid());
                        if (goodslistBeans == null || goodslistBeans.size() == 0) {
                            goodslistBeans = new ArrayList<>();
                            goodsMap.put(orderBean.getGoodslist().get(i).getOrderid(), goodslistBeans);
                        }
                        goodslistBeans.add(orderBean.getGoodslist().get(i));
                    }

                    List<EventOrderAdapterBean.GoodsBean> goodslist = new ArrayList<>();
                    // The second pass, per order, merges rows sharing a goods id into one
                    // GoodsBean whose sku list keeps every row. For example, two rows of goods 3
                    // and one of goods 5 give two GoodsBeans with sku lists of two and one. Goods
                    // come out in HashMap iteration order, not response order.
                    for (Map.Entry<String, List<EventOrderBean.GoodslistBean>> listEntry : goodsMap.entrySet()) {
                        List<EventOrderBean.GoodslistBean> goodslistBeans = listEntry.getValue();
                        Map<String, EventOrderAdapterBean.GoodsBean> goodsBeanMap = new HashMap<>();
                        for (int i = 0; i < goodslistBeans.size(); i++) {
                            EventOrderAdapterBean.GoodsBean adapterBean = goodsBeanMap.get(goodslistBeans.get(i).getGoodsid());
                            if (adapterBean == null) {
                                adapterBean = new EventOrderAdapterBean.GoodsBean();
                                adapterBean.setGoods_img(goodslistBeans.get(i).getGoods_img());
                                adapterBean.setGoods_name(goodslistBeans.get(i).getGoods_name());
                                adapterBean.setGoodsid(goodslistBeans.get(i).getGoodsid());
                                adapterBean.setOrderid(goodslistBeans.get(i).getOrderid());
                                List<EventOrderBean.GoodslistBean> skulistBeans = new ArrayList<>();
                                skulistBeans.add(goodslistBeans.get(i));
                                adapterBean.setSkulistBeans(skulistBeans);
                                goodsBeanMap.put(goodslistBeans.get(i).getGoodsid(), adapterBean);
                            } else {
                                adapterBean.getSkulistBeans().add(goodslistBeans.get(i));
                            }
                        }
                        for (Map.Entry<String, EventOrderAdapterBean.GoodsBean> beanEntry : goodsBeanMap.entrySet()) {
                            goodslist.add(beanEntry.getValue());
                        }
                    }


                    List<EventOrderAdapterBean> adapterBeans = new ArrayList<>();
                    // Each order collects its GoodsBeans by matching order id and sums quantity
                    // and amount over all their sku rows. For example, sku rows of price 2.5 × 2
                    // and 4 × 1 give goodsNumb 3 and goodsMoney 9.0.
                    for (int i = 0; i < orderBean.getOrderlist().size(); i++) {
                        EventOrderAdapterBean adapterBean = new EventOrderAdapterBean();
                        adapterBean.setOrderlistBean(orderBean.getOrderlist().get(i));
                        List<EventOrderAdapterBean.GoodsBean> goodsBeans = new ArrayList<>();
                        int numb = 0;
                        double money = 0;
                        for (int j = 0; j < goodslist.size(); j++) {
                            EventOrderAdapterBean.GoodsBean goodsBean = goodslist.get(j);
                            if (goodsBean.getOrderid().equals(orderBean.getOrderlist().get(i).getOrderid())) {
                                for (int k = 0; k < goodsBean.getSkulistBeans().size(); k++) {
                                    numb += goodsBean.getSkulistBeans().get(k).getSkunum();
                                    money = MyMath.add(money, MyMath.mul(goodsBean.getSkulistBeans().get(k).getPrice(), goodsBean.getSkulistBeans().get(k).getSkunum()));
                                }
                                goodsBeans.add(goodsBean);
                            }
                        }
                        adapterBean.setGoodsNumb(numb);
                        adapterBean.setGoodsMoney(money);
                        adapterBean.setGoodsBeans(goodsBeans);
                        adapterBeans.add(adapterBean);
                    }
                    // Replaces the rows rather than appending, since orders are not paged.
                    adapter.setNewData(adapterBeans);

                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    // Clears rows left from an earlier load before showing the empty view.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                }
            }

            @Override
            public void onFinish() {
                // This callback and the hot-goods callback both stop both indicators, so whichever
                // request finishes first ends the refresh animation.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 热销商品
     */
    private void hotGoodsList(int page) {
        ApiUtils.hotGoodsList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String w) {
                ShoppingHotBean orderBean = new Gson().fromJson(s, ShoppingHotBean.class);
                // Page 1 replaces the grid and shows the empty view if it comes back empty. Later
                // pages append and only then record the page number in the field, which the
                // parameter of the same name hides.
                if (page == 1) {
                    adapterHot.setNewData(orderBean.getData());
                    if (adapterHot.getData().size() == 0) {
                        adapterHot.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    MyEventOrderFragment.this.page = page;
                    adapterHot.addData(orderBean.getData());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void orderBuy(String orderId, double money) {
        // Opens payment for the order with the amount from its card, using the same tab-to-type
        // mapping as the detail screen.
        OrderPayActivity.newIntent(mContext, String.valueOf(tabPosition == 4 ? 1 : 2), orderId, String.valueOf(money), 2);
    }

    @Override
    public void orderConfirmGoods(String orderId, int position) {
        // The position from the adapter is not used; the whole list reloads once the server
        // confirms.
        orderGoodsSure(orderId);
    }

    @Override
    public void orderConfirm(String orderId) {
        thisOrderConfirm(orderId);
    }

    @Override
    public void orderCancel(String orderId) {
        orderCancelHttp(orderId);
    }

    @Override
    public void orderAfterSale(String orderId) {
        AfterSaleActivity.newIntent(mContext, orderId);
    }

    /**
     * 确认拼团订单
     * - 订单Id
     */
    private void thisOrderConfirm(String orderId) {
        // On success, autoRefresh reloads orders and hot goods so the card shows its new state.
        // onFinish is empty because no indicator was started here.
        ApiUtils.orderConfirm(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String w) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 拼团订单取消接口
     * - 订单Id
     */
    private void orderCancelHttp(String orderId) {
        // Same flow as thisOrderConfirm: a successful cancel reloads both lists through
        // autoRefresh.
        ApiUtils.orderCancel(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String w) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 拼团订单确认收货
     * - 订单Id
     */
    private void orderGoodsSure(String orderId) {
        // Same flow as thisOrderConfirm: a successful receipt confirmation reloads both lists
        // through autoRefresh.
        ApiUtils.orderGoodsSure(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String w) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
