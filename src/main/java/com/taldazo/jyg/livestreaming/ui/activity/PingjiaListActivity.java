/*
 * Shows the reviews of one goods item as a row of rating filter chips above a paged review list. A
 * pull-to-refresh first fetches the per-rating counts and puts them into the six chips. It then
 * loads page 1 of the list for the selected chip. Tapping a chip also restarts at page 1, and
 * load-more asks for the page after the last one shown. The fields selected and page are shared by
 * the chip adapter, the click handler and the list callbacks, and a list response is dropped if
 * the chip changed while it was in flight.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.PingjiaListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.PingjiaListAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PingjiaListActivity extends BasicActivity implements OnRefreshLoadMoreListener{

    /**
     * Starts this screen for the given goods id, which init reads back from the extras under the
     * same "goodsId" key.
     */
    public static void newIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, PingjiaListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerViewTitle)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String goodsId;
    private PingjiaListAdapter adapter;
    private BaseQuickAdapter<String, BaseViewHolder> adapterTitle;
    /**
     * Adapter position of the highlighted chip, which is also sent as the filter argument of the
     * list request; it starts at 0, the first chip.
     */
    private int selected;
    /**
     * 1-based page number. It is reset to 1 on refresh or chip change and advanced when a
     * load-more page arrives.
     */
    private int page;

    @Override
    protected int getLayout() {
        return R.layout.activity_pingjialist;
    }

    @Override
    protected void init() {
        // Falls back to an empty id when the activity was started without extras, so later
        // requests still get a non-null string.
        goodsId = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsId", "") : "";
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "商品评价");
        initAdapter();
        // Load-more waits for the user's pull instead of firing when the end of the list is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the first refresh at once, which runs onRefresh and so fetches the chip counts
        // and then page 1.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapterTitle = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_pj_list) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView tvItem = holder.getView(R.id.tvItem);
                RelativeLayout relItem = holder.getView(R.id.relItem);
                // Highlights the chip whose position matches selected; the click handler redraws
                // every chip, so the old chip loses the red outline when another is picked.
                if (selected == holder.getAdapterPosition()) {
                    relItem.setBackgroundResource(R.drawable.stroke_colorf74a4b_oval);
                    tvItem.setTextColor(0xFFF74A4B);
                } else {
                    relItem.setBackgroundResource(R.drawable.solid_f5f5f5_oval);
                    tvItem.setTextColor(0xFF666666);
                }
                // The position picks the rating label and the item string is the count appended
                // after it. Positions 0 to 5 match the six counts added in goodsPingjiaListTitle,
                // and any other position gets a blank label.
                switch (holder.getAdapterPosition()){
                    case 0:
                        tvItem.setText(String.format("全部 %s", item));
                        break;
                    case 1:
                        tvItem.setText(String.format("非常好 %s", item));
                        break;
                    case 2:
                        tvItem.setText(String.format("好 %s", item));
                        break;
                    case 3:
                        tvItem.setText(String.format("一般 %s", item));
                        break;
                    case 4:
                        tvItem.setText(String.format("差 %s", item));
                        break;
                    case 5:
                        tvItem.setText(String.format("极差 %s", item));
                        break;
                    default:
                        tvItem.setText("");
                        break;
                }
            }
        };
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        recyclerViewTitle.setLayoutManager(layoutManager);
        recyclerViewTitle.setAdapter(adapterTitle);
        // Gives every chip an 8 dp bottom gap so wrapped rows of the flow layout do not touch.
        recyclerViewTitle.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorWhite);
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });
        // Switching chips redraws all chips so the highlight moves, then reloads from page 1 with
        // the new filter.
        adapterTitle.setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            adapterTitle.notifyDataSetChanged();
            page = 1;
            goodsPingjiaList(page);
        });

        adapter = new PingjiaListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the one stored in page, e.g. page 3 shown gives a request for 4;
        // page only advances when that response succeeds, so a failed load-more retries the same
        // number.
        goodsPingjiaList(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always reloads the chip counts first, and the list reload is chained from
        // their success.
        goodsPingjiaListTitle();
    }

    private void goodsPingjiaListTitle(){
        ApiUtils.goodsPingjiaListTitle(goodsId, new AbsPostJsonStringCb() {
            // Records whether the counts arrived; if they did, the list request started from
            // onSuccess stops the refresh spinner in its own onFinish.
            private boolean loaded;

            @Override
            public void onSuccess(String s, String msg) {
                loaded = true;
                PjTitleBean bean = new Gson().fromJson(s, PjTitleBean.class);
                // Order matters: index 0 is the total and indexes 1 to 5 are num0 to num4,
                // matching the chip labels by position.
                List<String> temp = new ArrayList<>();
                temp.add(bean.getAllnum());
                temp.add(bean.getNum0());
                temp.add(bean.getNum1());
                temp.add(bean.getNum2());
                temp.add(bean.getNum3());
                temp.add(bean.getNum4());
                adapterTitle.setNewData(temp);
                page = 1;
                goodsPingjiaList(page);
            }

            @Override
            public void onFinish() {
                // Only a counts request that did not succeed ends the refresh here, since no list
                // request was started to end it.
                if (!loaded) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Loads one page of reviews for the goods and the current chip; page 1 replaces the list and
     * any higher page appends to it.
     */
    private void goodsPingjiaList(int page){
        // Captures the chip at request time, so the response can be checked against the chip
        // selected when it returns.
        final int filter = selected;
        ApiUtils.goodsPingjiaList(goodsId, page, filter, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                // Drops a response for a chip the user has left, e.g. a request sent with filter 2
                // that returns after chip 4 was tapped; its data is neither shown nor allowed to
                // move page.
                if (filter != selected) {
                    return;
                }
                // The shared page is updated only here, so it names the last page actually shown
                // for the current chip.
                PingjiaListActivity.this.page = page;
                PingjiaListBean bean = new Gson().fromJson(s, PingjiaListBean.class);
                if (page == 1){
                    adapter.setNewData(bean.getData());
                    // The empty view is set only for the first page; an empty later page just
                    // appends nothing.
                    if (adapter.getData().size() == 0){
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Ends both indicators, since this request can come from a refresh, a chip tap or
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Gson target for the counts response; each count stays a string and is shown unchanged in a
     * chip, and only allnum and num0 to num4 are read here.
     */
    class PjTitleBean{

        private String num1;
        private String num0;
        private String num4;
        private String num3;
        private String allnum;
        private String num2;
        private String status;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getNum0() {
            return num0;
        }

        public void setNum0(String num0) {
            this.num0 = num0;
        }

        public String getNum4() {
            return num4;
        }

        public void setNum4(String num4) {
            this.num4 = num4;
        }

        public String getNum3() {
            return num3;
        }

        public void setNum3(String num3) {
            this.num3 = num3;
        }

        public String getAllnum() {
            return allnum;
        }

        public void setAllnum(String allnum) {
            this.allnum = allnum;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
