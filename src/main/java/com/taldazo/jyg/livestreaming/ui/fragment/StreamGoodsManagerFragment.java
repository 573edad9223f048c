/*
 * Shows a live room's goods for one tag and lets the user tick items, reporting every change back
 * to the host through FragmentListener.checkAll. The flow runs from newInstance, which stores the
 * arguments, to onAttach, which reads them and requires the host to be a listener. Then initView
 * builds the adapter and starts an automatic refresh, whose onRefresh calls streamGoods. That call
 * fetches the goods, keeps only items whose isselect is "0" and resets the adapter. The host also
 * drives the list through doSomething commands. Each report carries this page's position, the
 * all-checked flag, the empty flag and the checked ids.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.bean.MyStreamGoodsBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamGoodsManagerAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StreamGoodsManagerFragment extends BasicFragment implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StreamGoodsManagerAdapter adapter;
    private List<GoodsListDataBean> dataList;
    private List<GoodsListDataBean> delList;
    private FragmentListener listener;
    private String tagsId;
    private String roomid;
    private int fgPosition;

    public StreamGoodsManagerFragment() {
    }

    /**
     * Values go into the arguments bundle, which Android keeps across fragment recreation, and are
     * read back in onAttach.
     */
    public static StreamGoodsManagerFragment newInstance(String tagId, String roomid,int position) {
        StreamGoodsManagerFragment fragment = new StreamGoodsManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", tagId);
        bundle.putString("roomid", roomid);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 处理activity事件的时候用
     */
    @Override
    public void doSomething(String... data) {
        // data[0] names the command, so data must hold at least one element, and two for
        // "checkAll". Any other command is ignored.
        switch (data[0]) {
            case "checkAll":
                // Only the exact string "true" checks everything; any other value unchecks
                // everything.
                adapter.setAllChecked(data[1].equals("true"));
                listener.checkAll(fgPosition, adapter.allChecked(), adapter.getData().size() == 0, adapter.getCheckedId());
                break;
            case "add":
                // Re-shows the list kept from the last fetch, then reports the resulting selection
                // state.
                adapter.setNewData(dataList);
                listener.checkAll(fgPosition, adapter.allChecked(), adapter.getData().size() == 0,adapter.getCheckedId());
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_three_pager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentListener, because every selection change is
        // reported through it; otherwise attaching fails at once.
        if (!(context instanceof FragmentListener)) {
            throw new RuntimeException("this is no FragmentListener");
        }
        listener = (FragmentListener) context;

        // Missing arguments give empty strings for the ids, and fgPosition keeps its current value
        // (0 on a fresh instance).
        tagsId = getArguments() != null ? getArguments().getString("tagId", "") : "";
        roomid = getArguments() != null ? getArguments().getString("roomid", "") : "";
        fgPosition = getArguments() != null ? getArguments().getInt("position") : fgPosition;

    }

    @Override
    public void initView() {
        initAdapter();
        // Only pull-to-refresh is used; loading more on scroll is switched off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh for the first load, so initAdapter must already have run, since the
        // success callback writes to adapter.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        dataList = new ArrayList<>();
        delList = new ArrayList<>();
        adapter = new StreamGoodsManagerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Each item gets an 8dp top gap painted in colorF2F2F2, which separates the cards.
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(mContext, 8.0F);
                return decoration;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the tapped item. Empty is reported as false because a tapped item exists.
            this.adapter.setItemChecked(position, !this.adapter.getData().get(position).isChecked());
            listener.checkAll(fgPosition, this.adapter.allChecked(), false,this.adapter.getCheckedId());
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        streamGoods();
    }

    /**
     * 获取商品列表
     */
    private void streamGoods() {
        ApiUtils.streamGoods(tagsId, roomid, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String jsonString, String msg) {
                MyStreamGoodsBean bean = new Gson().fromJson(jsonString, MyStreamGoodsBean.class);

                // 只保留未选中的商品
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (!bean.getData().get(i).getIsselect().equals("0")) {
                        bean.getData().remove(i);
                        i--;
                    }
                }

                dataList = bean.getData();
                adapter.setNewData(dataList);
                // An empty result shows the empty view and is reported as all checked, empty, with
                // no ids.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    listener.checkAll(fgPosition, true, true,"");
                } else{
                    listener.checkAll(fgPosition, false, false,adapter.getCheckedId());
                }
            }

            @Override
            public void onFinish() {
                // Ends the refresh indicator started by autoRefresh or by a pull.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 和宿主activity交互
     */
    public interface FragmentListener {
        /**
         * @param position   页面位置
         * @param check      是否全选
         * @param isEmpty    列表是否为空
         * @param checkedIds 选中的id
         */
        void checkAll(int position, boolean check, boolean isEmpty,String checkedIds);
    }
}
