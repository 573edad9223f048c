/*
 * Shows a ledger of orders for the current user's shop within a time range passed in by the
 * caller, as a paged list with pull-to-refresh and load-more. newIntent packs the range and its
 * display text into extras, init reads them back, and initView sets up the list and triggers a
 * refresh that requests page 1. Each successful response arrives as flat order and goods lists.
 * orderList groups the goods per order and per goods id, totals the quantity and amount for each
 * order, and then either replaces the list (page 1) or appends to it.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.AllOrderBean;
import com.taldazo.jyg.livestreaming.bean.OrderListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.MyOrderAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 台账
 */
public class MyTaiZhangActivity extends BasicActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private MyOrderAdapter adapter;

    /**
     * Page number for the order list, starting at 1. Refresh resets it to 1 and load-more
     * requests the next page, which becomes current only once it loads successfully.
     */
    private int orderPage;

    /**
     * Start and end of the queried range, copied from the extras in init and sent unchanged with
     * every page request; both stay 0 when the activity is started without extras.
     */
    private long stime;
    private long etime;

    /**
     * stringTime is only shown in tvTime; the range itself travels as stime and etime.
     */
    public static void newIntent(Context context,long stime,long etime,String stringTime) {
        Intent intent = new Intent(context, MyTaiZhangActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("stime", stime);
        bundle.putLong("etime",etime);
        bundle.putString("stringTime",stringTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_my_tai_zhang;
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stime = bundle.getLong("stime");
            etime = bundle.getLong("etime");
            tvTime.setText(bundle.getString("stringTime"));
        }
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "台账");
        initAdapter();
        // Load-more fires only on an explicit user action, and autoRefresh runs onRefresh, so the
        // first page loads as soon as the screen opens.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MyOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Each card gets a 10dp margin on top, left and right in colorF2F2F2. Only the last item
        // also gets a 10dp bottom margin, so the gap between cards is never doubled.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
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

        //点击订单后查看订单详情
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Opens the detail screen for the tapped row's order id, which is read from the
            // original order entry that each AllOrderBean wraps.
            OrderDetailActivity.newIntent(mContext, adapter.getData().get(position).getOrderlistBean().getOrderid(), "0");
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        orderPage = 1;
        orderList(orderPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page without advancing orderPage, since onSuccess does that. A failed
        // request therefore leaves the counter unchanged, and the next load-more retries the same
        // page.
        orderList(orderPage + 1);
    }


    /**
     * 请求台账订单列表
     *
     * @param page 页码
     */
    private void orderList(int page) {
        // The request carries the current user id, shop id, the time range and the page, and the
        // response reaches onSuccess as a JSON string.
        ApiUtils.myTaiZhang(UserInfo.getInstance().getUid(), UserInfo.getInstance().getShopId(), stime, etime, page, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                // Both finish calls run whichever gesture started the request, so the refresh
                // header or load-more footer stops on success and failure alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String s, String msg) {
                // page is captured by this callback, so orderPage is set to the page that actually
                // arrived.
                orderPage = page;
                OrderListBean orderListBean = new Gson().fromJson(s, OrderListBean.class);
                if (orderListBean != null && orderListBean.getOrderlist() != null && orderListBean.getOrderlist().size() != 0) {


                    //把所有的商品的skulist装包成一个新的集合
                    Map<String, List<OrderListBean.GoodslistBean>> goodslistMap = new HashMap<>();

                    //遍历商品list  把每个单独订单下面的商品都装包成一个集合
                    for (int i = 0; i < orderListBean.getGoodslist().size(); i++) {

                        //取出该订单id对应的skulist集合
                        List<OrderListBean.GoodslistBean> goodslistBeanList = goodslistMap.get(orderListBean.getGoodslist().get(i).getOrderid());

                        // A missing or empty entry starts a new list for that order id, so each
                        // goods line ends up in exactly one per-order list.
                        if (goodslistBeanList == null || goodslistBeanList.size() == 0) {
                            goodslistBeanList = new ArrayList<>();
                            goodslistMap.put(orderListBean.getGoodslist().get(i).getOrderid(), goodslistBeanList);
                        }
                        goodslistBeanList.add(orderListBean.getGoodslist().get(i));
                    }


                    List<AllOrderBean.GoodsBean> goodsBeanAllList = new ArrayList<>();
                    //把每个skulist用goodsId来包裹起来
                    for (Map.Entry<String, List<OrderListBean.GoodslistBean>> entry : goodslistMap.entrySet()) {
                        // Within one order, lines with the same goods id merge into a single
                        // GoodsBean whose sku list holds every such line. For example, two lines
                        // of goods g1 and one of g2 give two GoodsBeans, with g1 holding two skus.
                        // Because of HashMap iteration, the order of goods in the result is not
                        // fixed.
                        List<OrderListBean.GoodslistBean> goodslist = entry.getValue();

                        //按商品id归集同一商品的不同规格
                        Map<String, AllOrderBean.GoodsBean> goodslistMap_son = new HashMap<>();
                        for (int i = 0; i < goodslist.size(); i++) {
                            AllOrderBean.GoodsBean goodsBean = goodslistMap_son.get(goodslist.get(i).getGoodsid());
                            if (goodsBean == null) {
                                goodsBean = new AllOrderBean.GoodsBean();
                                goodsBean.setGoods_img(goodslist.get(i).getGoods_img());
                                goodsBean.setGoods_name(goodslist.get(i).getGoods_name());
                                goodsBean.setGoodsid(goodslist.get(i).getGoodsid());
                                goodsBean.setOrderid(goodslist.get(i).getOrderid());
                                goodsBean.setIscomment(goodslist.get(i).getIscomment());
                                List<OrderListBean.GoodslistBean> beanList = new ArrayList<>();
                                beanList.add(goodslist.get(i));
                                goodsBean.setSkulistBeans(beanList);

                                goodslistMap_son.put(goodslist.get(i).getGoodsid(), goodsBean);
                            } else {
                                goodsBean.getSkulistBeans().add(goodslist.get(i));
                            }

                        }

                        for (Map.Entry<String, AllOrderBean.GoodsBean> entry_son : goodslistMap_son.entrySet()) {
                            goodsBeanAllList.add(entry_son.getValue());
                        }


                    }

                    //实体类最后集合
                    List<AllOrderBean> orderBeanList = new ArrayList<>();


                    //按订单组装商品
                    for (int i = 0; i < orderListBean.getOrderlist().size(); i++) {
                        AllOrderBean allOrderBean = new AllOrderBean();
                        allOrderBean.setOrderlistBean(orderListBean.getOrderlist().get(i));


                        //订单下面的同一订单不同商品集合
                        List<AllOrderBean.GoodsBean> goodsBeanList = new ArrayList<>();

                        //统计每个订单的总金额
                        double goodsMoney = 0;

                        //统计每个订单的商品总数
                        int goodsNumb = 0;
                        // Scans the goods of all orders for those whose order id matches this
                        // order, and sums every sku line: quantity adds skunum, and amount adds
                        // price × skunum through MyMath. Example: g1 at 2.5 × 2 and 3 × 1, plus g2
                        // at 10 × 1, gives goodsNumb 4 and goodsMoney 18.
                        for (int j = 0; j < goodsBeanAllList.size(); j++) {
                            if (goodsBeanAllList.get(j).getOrderid().equals(orderListBean.getOrderlist().get(i).getOrderid())) {

                                for (int k = 0; k < goodsBeanAllList.get(j).getSkulistBeans().size(); k++) {
                                    goodsNumb = goodsNumb + goodsBeanAllList.get(j).getSkulistBeans().get(k).getSkunum();
                                    goodsMoney = MyMath.add(goodsMoney, MyMath.mul(goodsBeanAllList.get(j).getSkulistBeans().get(k).getPrice(), goodsBeanAllList.get(j).getSkulistBeans().get(k).getSkunum()));
                                }

                                goodsBeanList.add(goodsBeanAllList.get(j));
                            }
                        }


                        allOrderBean.setGoodsNumb(goodsNumb);
                        allOrderBean.setGoodsMoney(goodsMoney);
                        allOrderBean.setGoodsBeans(goodsBeanList);
                        orderBeanList.add(allOrderBean);

                    }

                    // Page 1 replaces the whole list, and later pages are appended to it.
                    if (page == 1) {
                        adapter.setNewData(orderBeanList);
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                        }
                    } else {
                        adapter.addData(orderBeanList);
                    }
                } else if (page == 1) {
                    // An empty or missing orderlist on page 1 clears the list and shows the empty
                    // view; an empty load-more page keeps the rows already shown.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                }


            }

        });
    }
}
