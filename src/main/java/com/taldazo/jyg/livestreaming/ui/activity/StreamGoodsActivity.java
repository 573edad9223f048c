/*
 * Shows the goods of one live-stream room, lets the user check rows and delete them, and opens a
 * manager screen to change the list. newIntent passes the room id in the extras, init reads it,
 * and initView sets up the list and calls autoRefresh, which reaches onRefresh and loads the
 * room's goods from the server into the adapter. Check state lives in the adapter and in the
 * checkAll flag, and the tvCheckAll icon is redrawn after each change. A successful delete, or an
 * OK result from the manager screen, triggers another refresh.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.StreamSettingDetailBean;
import com.taldazo.jyg.livestreaming.bus.RefreshStreamRoomBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamGoodsManagerAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class StreamGoodsActivity extends BasicActivity implements OnRefreshListener {
    private StreamGoodsManagerAdapter adapter;
    /**
     * Toggled only by taps on tvCheckAll and reset to false after a successful delete; it is
     * pushed to the adapter as the all-checked state.
     */
    private boolean checkAll;
    private String roomId;

    /**
     * Extras key shared by newIntent, which writes the room id, and init, which reads it.
     */
    private static final String INTETN_ROOMID = "roomid";
    public static void newIntent(Context mContext, String roomId) {
        Intent intent = new Intent(mContext, StreamGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTETN_ROOMID, roomId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    @Override
    protected void init() {
        // Bundle.getString with a default returns "" both when the key is missing and when it maps
        // to null, and no extras also gives "", so roomId is never null after this.
        roomId = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTETN_ROOMID, "") : "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stream_goods;
    }

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll;
    @BindView(R.id.tvGoodsNumb)
    TextView tvGoodsNumb;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @Override
    protected void initView() {
        initTitle(toolBar,tvTitle, "直播商品");
        initAdapter();
        // Only pull-to-refresh is kept; autoRefresh shows the indicator and invokes onRefresh,
        // which performs the first load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.btnConfirm, R.id.tvCheckAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // Started for a result with RESULT_MANAGER so onActivityResult can recognise this
                // screen's return.
                StreamGoodsManagerActivity.newIntentResult(StreamGoodsActivity.this,RESULT_MANAGER,roomId);
                break;
            case R.id.tvCheckAll:
                // Flips the flag, applies it to every row, then shows the checked icon or the
                // unchecked circle to match.
                checkAll = !checkAll;
                adapter.setAllChecked(checkAll);
                tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(checkAll?R.mipmap.icon_checked:R.drawable.oval_stroke_cccccc,0,0,0);
                break;
            case R.id.tvDelete:
                // TextUtils.isEmpty treats null and "" alike, so with no row checked only a toast
                // appears and no request is sent.
                if (TextUtils.isEmpty(adapter.getCheckedId())) {
                    toastShort("请选择要删除的商品！！");
                } else {
                    streamGoodsDel(adapter.getCheckedId());
                }
                break;
        }
    }

    private void initAdapter() {
        adapter = new StreamGoodsManagerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Offsets are computed per position each time the list is laid out: every row gets 8dp on
        // top and 12dp on both sides, and only the last row gets a 60dp bottom; with 3 items,
        // position 2 is that row.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(mContext, 8);
                decoration.left = DensityUtil.dp2px(mContext, 12);
                decoration.right = DensityUtil.dp2px(mContext, 12);
                decoration.bottom = 0;
                // The size is read at call time, so after new data arrives the extra bottom space
                // moves to the new last row.
                if (position == adapter.getData().size() - 1) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 60);
                }
                return decoration;
            }
        });
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // Inverts the tapped row's checked state, then derives the tvCheckAll icon from
            // whether the adapter now has every row checked.
            adapter.setItemChecked(position, !adapter.getData().get(position).isChecked());
            tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(adapter.allChecked()?R.mipmap.icon_checked:R.drawable.oval_stroke_cccccc,0,0,0);

        }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh reloads the whole list for roomId, replacing what was shown.
        getStreamSetting();
    }

    private void getStreamSetting() {
        ApiUtils.getStreamSetting(roomId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String info) {
                StreamSettingDetailBean streamSettingDetailBean = new Gson().fromJson(json, StreamSettingDetailBean.class);
                // setNewData replaces the adapter's rows with the room's goods list from the
                // parsed response.
                adapter.setNewData(streamSettingDetailBean.getGoodsdata());
                // The empty placeholder is set only when the returned list has no rows.
                if (adapter.getData().isEmpty()) {
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                }
            }

            @Override
            public void onFinish() {
                // Stops the indicator started by autoRefresh or by a pull.
                refreshLayout.finishRefresh();
            }
        });
    }



    /**
     * Request code shared by the btnConfirm launch and the check in onActivityResult.
     */
    private final int RESULT_MANAGER = 101;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: an OK from this request reloads the list, while any other result
        // leaves it as it is.
        if (Activity.RESULT_OK == resultCode && RESULT_MANAGER == requestCode) {
            refreshLayout.autoRefresh();
        }
    }

    private void streamGoodsDel(String checkedId) {
        ApiUtils.streamGoodsDel(roomId,checkedId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String info) {
                // After deletion the flag and the icon return to the unchecked state, the list
                // reloads, and a RefreshStreamRoomBus event is posted so EventBus subscribers
                // elsewhere can update.
                toastShort("删除成功");
                checkAll = false;
                refreshLayout.autoRefresh();
                EventBus.getDefault().post(new RefreshStreamRoomBus());
                tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_stroke_cccccc,0,0,0);
            }

            // The delete call starts no refresh indicator, so nothing needs stopping here.
            @Override
            public void onFinish() {

            }
        });
    }
}
