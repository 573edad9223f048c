/*
 * Shows one tab of the user's orders as a paged list and, on every tab except position 0, a
 * two-column grid of hot goods under it. initView registers with EventBus, builds both adapters
 * and starts an auto refresh, whose onRefresh loads page 1 of orders and, off tab 0, page 1 of hot
 * goods. Each order response is regrouped: goods lines are bucketed by order id, then merged by
 * goods id within each order, then attached to their order rows with summed quantities and
 * amounts. Adapter actions either open another screen or call an order API and then refresh, and
 * an OrderRefreshBus event reloads page 1 of orders.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.taldazo.jyg.livestreaming.bean.AllOrderBean;
import com.taldazo.jyg.livestreaming.bean.OrderListBean;
import com.taldazo.jyg.livestreaming.bean.ShoppingHotBean;
import com.taldazo.jyg.livestreaming.bus.GetGoodsTrueBus;
import com.taldazo.jyg.livestreaming.bus.OrderRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.AfterSaleActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.LogisticsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.OrderPayActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PingjiaActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MyOrderAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BasicFragment implements OnRefreshLoadMoreListener, MyOrderAdapter.OrderClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.recyclerViewHot)
    MyRecyclerView recyclerViewHot;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    private MyOrderAdapter adapter;
    private ShoppinghotAdapter adapterHot;

    private static final String INTENT_TYPE_POSITION = "position";

    /**
     * Last hot-goods page that loaded successfully; only hotGoodsList's onSuccess sets it, so a
     * failed load-more leaves it unchanged and the next pull-up asks for the same page again.
     */
    private int page;
    /**
     * Last order page that loaded successfully; it is committed in orderList's onSuccess rather
     * than when the request is sent.
     */
    private int orderPage;
    /**
     * Tab index from the arguments: it is sent to the order API, 0 hides the bottom layout and
     * stops hot goods loading, and 2 forces each order's saleflag to "02".
     */
    private int tabPosition;


    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_TYPE_POSITION, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments the current value is kept, which for a new instance is the int default
        // 0.
        tabPosition = getArguments() != null ? getArguments().getInt(INTENT_TYPE_POSITION) : tabPosition;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        initAdapter();
        // Tab 0 hides the bottom layout; every other tab shows it, and only those tabs load hot
        // goods in onRefresh and onLoadMore.
        if (tabPosition == 0) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
        // Load-more runs only on an explicit pull-up, never automatically when the list reaches
        // its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which makes the first requests.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MyOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Each order card gets a 10dp gap on top, left and right, and only the last card gets a
        // 10dp bottom gap; with 3 orders, only position 2 gets the bottom gap, so the list ends
        // with the same spacing it starts with.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(mContext, 10f);
                decoration.right = DensityUtil.dp2px(mContext, 10f);
                decoration.left = DensityUtil.dp2px(mContext, 10f);
                decoration.bottom = 0;
                if (adapter.getData().size() - 1 == position) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 10f);
                }
                return decoration;
            }
        });
        adapter.setOrderClickListener(this);
        // Opens order detail with a mode string chosen from the order's saleflag: "10" passes "1",
        // "11" passes "2", and any other value, including the "02" forced on tab 2, passes "0".
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            switch (adapter.getData().get(i).getOrderlistBean().getSaleflag()) {
                case "10":
                    OrderDetailActivity.newIntent(mContext, adapter.getData().get(i).getOrderlistBean().getOrderid(), "1");
                    break;
                case "11":
                    OrderDetailActivity.newIntent(mContext, adapter.getData().get(i).getOrderlistBean().getOrderid(), "2");
                    break;
                default:
                    OrderDetailActivity.newIntent(mContext, adapter.getData().get(i).getOrderlistBean().getOrderid(), "0");
                    break;
            }
        });


        adapterHot = new ShoppinghotAdapter();
        // Two-column grid in which each cell gets 10dp on its left, right and bottom.
        recyclerViewHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewHot.setAdapter(adapterHot);
        recyclerViewHot.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.bottom = DensityUtil.dp2px(mContext, 10f);
                decoration.right = DensityUtil.dp2px(mContext, 10f);
                decoration.left = DensityUtil.dp2px(mContext, 10f);
                return decoration;
            }
        });
        adapterHot.setOnItemClickListener((baseQuickAdapter, view, i) -> GoodsDetailActivity.newIntent(mContext, adapterHot.getData().get(i).getGoodsid(), null));
    }

    @Subscribe
    public void OrderRefresh(OrderRefreshBus bus) {
        orderPage = 1;
        orderList(orderPage);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both branches reset orders to page 1, and tabs other than 0 also reset hot goods to page
        // 1, so two requests run and each calls finishRefresh in its own onFinish.
        if (tabPosition == 0) {
            orderPage = 1;
            orderList(orderPage);
        } else {
            orderPage = 1;
            orderList(orderPage);
            page = 1;
            hotGoodsList(page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Off tab 0, pull-up pages through hot goods only, so orders on those tabs stay at the
        // first page unless a refresh reloads them.
        if (tabPosition == 0) {
            orderList(orderPage + 1);
        } else {
            hotGoodsList(page + 1);
        }
    }


    /**
     * The parameter page is the requested order page and hides the hot-goods field of the same
     * name inside this method and its callback.
     */
    private void orderList(int page) {
        ApiUtils.orderList(page, UserInfo.getInstance().getUid(), UserInfo.getInstance().getShopId(), tabPosition, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s, String netTime) {
                MyOrderFragment.this.orderPage = page;
                OrderListBean bean = new Gson().fromJson(s, OrderListBean.class);
                // A missing or empty order list clears the adapter and shows the empty view when
                // page is 1; on later pages the loaded rows are kept and nothing is added.
                if (bean == null || bean.getOrderlist() == null || bean.getOrderlist().size() == 0) {
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                    return;
                }
                //根据 orderid分组
                Map<String, List<OrderListBean.GoodslistBean>> ordrListBeanMap = new HashMap<>();
                // Walks every goods line of the response; for example lines A and B of order 1 and
                // C of order 2 give {1:[A,B], 2:[C]}.
                for (int i = 0; i < bean.getGoodslist().size(); i++) {
                    List<OrderListBean.GoodslistBean> goodslistBeanList = ordrListBeanMap.get(bean.getGoodslist().get(i).getOrderid());
                    if (goodslistBeanList == null || goodslistBeanList.size() == 0) {
                        goodslistBeanList = new ArrayList<>();
                        ordrListBeanMap.put(bean.getGoodslist().get(i).getOrderid(), goodslistBeanList);
                    }
                    goodslistBeanList.add(bean.getGoodslist().get(i));
                }

                //按照商品id分组
                List<AllOrderBean.GoodsBean> shopListBean = new ArrayList<>();
                // Inside each order, lines with the same goodsid merge into one GoodsBean whose
                // SKU list holds each line, and the image, name and comment flag come from the
                // first line seen; for example (g1 red), (g1 blue), (g2) become g1 with 2 SKUs and
                // g2 with 1. Because the groups come from HashMaps, goods within an order do not
                // keep the server's order.
                for (Map.Entry<String, List<OrderListBean.GoodslistBean>> entry : ordrListBeanMap.entrySet()) {
                    List<OrderListBean.GoodslistBean> goodslistBeanList = entry.getValue();
                    Map<String, AllOrderBean.GoodsBean> shopListBeanMap = new HashMap<>();
                    for (int i = 0; i < goodslistBeanList.size(); i++) {
                        AllOrderBean.GoodsBean goodsBean = shopListBeanMap.get(goodslistBeanList.get(i).getGoodsid());
                        if (goodsBean == null) {
                            goodsBean = new AllOrderBean.GoodsBean();
                            goodsBean.setGoods_img(goodslistBeanList.get(i).getGoods_img());
                            goodsBean.setGoods_name(goodslistBeanList.get(i).getGoods_name());
                            goodsBean.setGoodsid(goodslistBeanList.get(i).getGoodsid());
                            goodsBean.setOrderid(goodslistBeanList.get(i).getOrderid());
                            goodsBean.setIscomment(goodslistBeanList.get(i).getIscomment());
                            List<OrderListBean.GoodslistBean> goodslistBeanSkuList = new ArrayList<>();
                            goodslistBeanSkuList.add(goodslistBeanList.get(i));
                            goodsBean.setSkulistBeans(goodslistBeanSkuList);
                            shopListBeanMap.put(goodslistBeanList.get(i).getGoodsid(), goodsBean);
                        } else {
                            goodsBean.getSkulistBeans().add(goodslistBeanList.get(i));
                        }
                    }
                    for (Map.Entry<String, AllOrderBean.GoodsBean> entry1 : shopListBeanMap.entrySet()) {
                        shopListBean.add(entry1.getValue());
                    }
                }


                List<AllOrderBean> allOrderBeanList = new ArrayList<>();
                // Builds one AllOrderBean per order in the server's order and finds its goods by
                // scanning the flat shopListBean for a matching orderid.
                for (int i = 0; i < bean.getOrderlist().size(); i++) {
                    AllOrderBean allOrderBean = new AllOrderBean();
                    OrderListBean.OrderlistBean orderlistBean = bean.getOrderlist().get(i);
                    // On tab 2 every order's saleflag is overwritten with "02" before it reaches
                    // the adapter.
                    if (tabPosition == 2)
                        orderlistBean.setSaleflag("02");
                    allOrderBean.setOrderlistBean(orderlistBean);
                    int goodsNumb = 0;
                    double goodsMoney = 0;
                    List<AllOrderBean.GoodsBean> goodsBeanList = new ArrayList<>();
                    for (int j = 0; j < shopListBean.size(); j++) {
                        AllOrderBean.GoodsBean goodsBean = shopListBean.get(j);
                        if (goodsBean.getOrderid().equals(bean.getOrderlist().get(i).getOrderid())) {
                            for (int k = 0; k < goodsBean.getSkulistBeans().size(); k++) {
                                // goodsNumb adds up skunum over every SKU of every goods item in
                                // the order, so SKUs with quantities 2 and 1 give 3; goodsMoney
                                // accumulates price times skunum through MyMath.mul and
                                // MyMath.add.
                                goodsNumb += goodsBean.getSkulistBeans().get(k).getSkunum();
                                goodsMoney = MyMath.add(goodsMoney, MyMath.mul(goodsBean.getSkulistBeans().get(k).getPrice(), goodsBean.getSkulistBeans().get(k).getSkunum()));
                            }
                            goodsBeanList.add(goodsBean);
                        }
                    }
                    allOrderBean.setGoodsNumb(goodsNumb);
                    allOrderBean.setGoodsMoney(goodsMoney);
                    allOrderBean.setGoodsBeans(goodsBeanList);
                    allOrderBeanList.add(allOrderBean);
                }

                // Page 1 replaces the adapter data and later pages are appended.
                if (page == 1) {
                    adapter.setNewData(allOrderBeanList);
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));

                    }
                } else {
                    adapter.addData(allOrderBeanList);
                }
            }

            @Override
            public void onFinish() {
                // Ends whichever state started this request, a refresh or a load-more, by
                // finishing both.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * As in orderList, the parameter page hides the field and is copied into it only on success.
     */
    private void hotGoodsList(int page) {
        ApiUtils.hotGoodsList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String netTime) {
                MyOrderFragment.this.page = page;
                ShoppingHotBean bean = new Gson().fromJson(s, ShoppingHotBean.class);
                if (page == 1) {
                    // Page 1 replaces the grid, showing the empty view if nothing came back, and
                    // later pages are appended.
                    adapterHot.setNewData(bean.getData());
                    if (adapterHot.getData().size() == 0) {
                        adapterHot.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapterHot.addData(bean.getData());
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
        // The amount is turned into text with String.valueOf(double), so 28 is sent as "28.0".
        OrderPayActivity.newIntent(mContext, String.valueOf(0), orderId, String.valueOf(money), 2);
    }

    @Override
    public void logisticsInfo(String no, String orderId) {
        LogisticsActivity.newIntent(mContext, no, orderId);
    }

    @Override
    public void orderConfirmGoods(String orderId, int i) {
        // The int argument from the adapter is not used.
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

    @Override
    public void orderPingjia(AllOrderBean bean) {
        PingjiaActivity.newIntent(mContext, bean);
    }

    /**
     * On success this triggers a full auto refresh through onRefresh; onFinish is empty because
     * this request never starts a refresh or load-more state.
     */
    private void thisOrderConfirm(String orderId) {
        ApiUtils.orderConfirm(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String s, String netTime) {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Same pattern as thisOrderConfirm: a successful cancel triggers an auto refresh.
     */
    private void orderCancelHttp(String orderId) {
        ApiUtils.orderCancel(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String s, String netTime) {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * After a successful call it triggers an auto refresh and posts GetGoodsTrueBus so that other
     * EventBus subscribers can react.
     */
    private void orderGoodsSure(String orderId) {
        ApiUtils.orderGoodsSure(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String s, String netTime) {
                refreshLayout.autoRefresh();
                EventBus.getDefault().post(new GetGoodsTrueBus());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips unregister when initView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
