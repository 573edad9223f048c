/*
 * Shows a flash-sale screen with a banner carousel, a horizontal row of time-slot tabs and a paged
 * goods list for the selected slot. A pull to refresh calls onRefresh, which starts the banner
 * request and the slot-tab request together. Once the tabs arrive, timeTag picks a slot and loads
 * page 1 of its goods through timePList. The fields tag and page are shared state: tag holds the
 * selected slot id and page the last goods page that loaded, and tab clicks, refreshes and
 * load-more all read or reset them. The refresh indicator is closed by timePList's callbacks, or
 * by timeTag when its tab request does not reach its success path.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.BannerBean;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.bean.MaintwoEventListBean;
import com.taldazo.jyg.livestreaming.bean.SeckillBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.EventSeckillAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsListAdapter;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.GlideImageLoader;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EventSeckillActivity extends BasicActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerViewTimer)
    RecyclerView recyclerViewTimer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Goods list for the selected slot; its adapter type is switched from the slot's isStart value
     * whenever a tab is clicked.
     */
    private GoodsListAdapter adapter;
    /**
     * Slot tabs, together with the position that is drawn as checked.
     */
    private EventSeckillAdapter adapterTag;
    /**
     * Id (bactiveid) of the selected time slot; null or empty makes timePList empty the goods list
     * instead of requesting it. It is kept across refreshes, so timeTag selects the same slot
     * again while it is still listed.
     */
    private String tag;
    /**
     * Number of the last goods page shown; it is reset to 1 whenever the slot changes or the tabs
     * reload.
     */
    private int page;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Starts the screen with no extras; everything it shows is fetched from the server after
     * launch.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, EventSeckillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_seckill;
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "秒杀");
        initAdapter();
        // Load-more runs only on an explicit pull-up, not when the list is scrolled to its end.
        // autoRefresh then fires onRefresh, so the first load takes the same path as a manual
        // pull.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new GoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Every goods card gets 12dp of the F5F5F5 colour on its left, right and top, so each gap
        // sits above a card and none is added below the last one.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF5F5F5);
                decoration.left = DensityUtil.dp2px(mContext, 12);
                decoration.right = DensityUtil.dp2px(mContext, 12);
                decoration.top = DensityUtil.dp2px(mContext, 12);
                return decoration;
            }
        });
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter and its goodsid opens the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.newIntent(mContext, ((GoodsListDataBean) this.adapter.getData().get(position)).getGoodsid(), null);
        });
        adapterTag = new EventSeckillAdapter();
        recyclerViewTimer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerViewTimer.setAdapter(adapterTag);
        recyclerViewTimer.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorWhite);
                // The first tab also gets 7dp on its left and every tab 7dp on its right. This
                // gives 7dp at both ends and between tabs.
                if (position == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 7);
                    decoration.right = DensityUtil.dp2px(mContext, 7);
                } else {
                    decoration.left = DensityUtil.dp2px(mContext, 0);
                    decoration.right = DensityUtil.dp2px(mContext, 7);
                }
                return decoration;
            }
        });
        // Selecting a tab moves the highlight and switches the goods list to the slot's state
        // (isStart 0 for a running slot, 1 for an upcoming one, as timeTag sets them). It then
        // reloads that slot from page 1 without showing the refresh indicator.
        adapterTag.setOnItemClickListener((adapter, view, position) -> {
            adapterTag.setCheckPosition(position);
            adapterTag.notifyDataSetChanged();
            tag = adapterTag.getData().get(position).getBactiveid();
            this.adapter.setAdapterType(adapterTag.getData().get(position).getIsStart());
            page = 1;
            timePList(page);
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both requests start together; only the tab and goods requests close the refresh
        // indicator.
        getBanner();
        timeTag();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter advances only once the next page has loaded.
        timePList(page + 1);
    }

    private void getBanner() {
        // Requests banner ads with the type value 3 and hands the parsed list to initBanner; if
        // the request fails, the current banner stays as it is.
        ApiUtils.banner(String.valueOf(3), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String show) {
                BannerBean entity = new Gson().fromJson(result, BannerBean.class);
                initBanner(entity.getData());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void timeTag() {
        ApiUtils.timeTag(new AbsPostJsonStringCb() {
            // Belongs to this callback instance, so it starts false on every refresh; it records
            // whether onSuccess got as far as starting the goods request.
            private boolean loaded;

            @Override
            public void onSuccess(String result, String show) {
                SeckillBean entity = new Gson().fromJson(result, SeckillBean.class);
                // Slot times carry only a time of day, so each one is combined with today's date
                // from the device clock before it is compared with the current time.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                long currTime = System.currentTimeMillis();
                for (int i = 0; i < entity.getData().size(); i++) {
                    // Only the text up to the last colon is parsed, with minute precision; for
                    // example a slot time of 10:00:00 becomes today's date at 10:00.
                    long oneTime = DateTimeUtil.parseLong(String.format("%s-%s-%s %s", year, month, day, entity.getData().get(i).getSeckilltime().substring(0, entity.getData().get(i).getSeckilltime().lastIndexOf(":"))), "yyyy-MM-dd HH:mm");
                    long twoTime;
                    // A slot ends where the next one begins. The last slot has no end (twoTime 0),
                    // so once it has started it stays running for the rest of the day.
                    if (i + 1 < entity.getData().size()) {
                        twoTime = DateTimeUtil.parseLong(String.format("%s-%s-%s %s", year, month, day, entity.getData().get(i + 1).getSeckilltime().substring(0, entity.getData().get(i + 1).getSeckilltime().lastIndexOf(":"))), "yyyy-MM-dd HH:mm");
                    } else {
                        twoTime = 0;
                    }
                    // Example with slots 10:00, 12:00 and 14:00 at 13:00: the 10:00 slot falls to
                    // the last branch and is removed, the 12:00 slot matches here and is checked,
                    // and the 14:00 slot is marked upcoming.
                    if (currTime > oneTime && (twoTime == 0 || currTime < twoTime)) {//正在秒杀
                        entity.getData().get(i).setIsStart(0);
                        adapterTag.setCheckPosition(i);
                        // The running slot becomes the selection only when none is selected yet,
                        // so a slot chosen earlier is kept.
                        if (tag == null || TextUtils.isEmpty(tag)) {
                            tag = entity.getData().get(i).getBactiveid();
                        }
                    } else if (currTime < oneTime) {
                        entity.getData().get(i).setIsStart(1);
                    } else {//现在时间比当前的开始时间、结束时间都大，则这个点的秒杀已经结束，不用显示了
                        entity.getData().get(i).setIsStart(-1);
                        // Removing the slot shifts the next one into index i, so i is stepped back
                        // and that slot is examined next.
                        entity.getData().remove(i);
                        i--;
                    }
                }
                // A slot selected earlier that is still listed takes the highlight from the
                // running slot; if several match, the last one wins.
                for (int i = 0; i < entity.getData().size(); i++) {
                    if (TextUtils.equals(tag, entity.getData().get(i).getBactiveid())) {
                        adapterTag.setCheckPosition(i);
                    }
                }
                adapterTag.setNewData(entity.getData());
                // After the tabs reload, the goods list always restarts at page 1.
                page = 1;
                loaded = true;
                timePList(page);
            }

            @Override
            public void onFinish() {
                // Without a tab load no list request runs, so the refresh is stopped here.
                if (!loaded) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void timePList(int page) {
        // With no slot selected, the list is emptied and both refresh and load-more are ended
        // here, because no request will run to end them.
        if (tag == null || TextUtils.isEmpty(tag)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        ApiUtils.timePList(page, tag, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String show) {
                MaintwoEventListBean entity = new Gson().fromJson(result, MaintwoEventListBean.class);
                // The parameter shadows the field, and the field changes only once a page has
                // arrived; for example, after page 2 loads, the next pull-up asks for page 3,
                // while a failed pull-up asks for the same page again.
                EventSeckillActivity.this.page = page;
                // Page 1 replaces the list and shows the empty view when it comes back empty;
                // later pages are appended.
                if (page == 1) {
                    adapter.setNewData(entity.getData());
                    if (adapter.getData().size() == 0)
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                } else {
                    adapter.addData(entity.getData());
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are ended, because this request serves refreshes, tab clicks and
                // load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initBanner(List<BannerBean.DataBean> adsBean) {
        // The URLs keep the order of adsBean, so a click position from the banner indexes straight
        // into adsBean.
        List<String> images = new ArrayList<>();
        for (BannerBean.DataBean banner : adsBean) {
            String srcBanner = banner.getTitleimgurl();
            images.add(srcBanner);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.isAutoPlay(true);
        // 5000 ms between slides.
        banner.setDelayTime(2 * 1000 + 3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // If the shop data has not been requested yet, it is fetched first and the click
                // is handled only when that succeeds. Flag 0 opens the goods detail, flag 1 opens
                // the ad's URL in a web view, and any other flag does nothing.
                if (!UserInfo.getInstance().isRequestShop()) {
                    UserInfo.getInstance().requestShop(success -> {
                        if (success) {
                            BannerBean.DataBean bean = adsBean.get(position);
                            if (bean.getFlag().equals("0")) {
                                GoodsDetailActivity.newIntent(mContext, bean.getGoodsid(), null);
                            } else if (bean.getFlag().equals("1")) {
                                WebViewActivity.newIntent(bean.getUrl());
                            }
                        }
                    });
                } else {
                    BannerBean.DataBean bean = adsBean.get(position);
                    if (bean.getFlag().equals("0")) {
                        GoodsDetailActivity.newIntent(mContext, bean.getGoodsid(), null);
                    } else if (bean.getFlag().equals("1")) {
                        WebViewActivity.newIntent(bean.getUrl());
                    }
                }
            }
        });
        //start banner
        banner.start();
    }
}
