/*
 * Searches live streams by the entered text and shows the results in a two-column grid with
 * pull-to-refresh and paging. Refreshing, whether from the initial autoRefresh, a pull or the
 * keyboard search action, asks for page 1 and replaces the list. Loading more asks for the page
 * after the last one that loaded and appends to the list. Tapping a result requests camera,
 * storage and audio permissions and then opens the player with the stream's room id and play URL.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.StreamListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MainThreeItemAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.KeybordUtils;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Function  搜索直播
 */
public class StreamSearchActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last page loaded successfully; set to 1 by each refresh and advanced in the search callback.
     */
    private int page;

    private MainThreeItemAdapter adapter;

    @Override protected void initView() {
        initClickListener();
        initAdapter();

        // Load-more then runs only on the user's explicit pull-up, not automatically at the end of
        // the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, so the first search runs with whatever text the field holds,
        // normally empty.
        refreshLayout.autoRefresh();
    }

    private void initClickListener() {
        ivReturn.setOnClickListener(view -> finish());

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed; other editor actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeybordUtils.hideSoftKeyboard(v);
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
    }

    private void initAdapter() {
        adapter = new MainThreeItemAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);

        // Spacing for two columns: positions 0 and 1 (the first row) get 8dp on top, even
        // positions sit in the left column (12dp left, 4dp right), odd positions in the right (4dp
        // left, 12dp right), and every item gets 8dp below. For example, position 3 gets top 0,
        // left 4dp, right 12dp.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override  public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                if (position == 0 || position == 1)
                    decoration.top = DensityUtil.dp2px(mContext, 8);
                else
                    decoration.top = 0;
                if (position % 2 == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 12);
                    decoration.right = DensityUtil.dp2px(mContext, 4);
                }
                else {
                    decoration.right = DensityUtil.dp2px(mContext, 12);
                    decoration.left = DensityUtil.dp2px(mContext, 4);
                }
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });
        // The lambda parameter named adapter shadows the field, so the item is read through
        // this.adapter by its clicked position.
        adapter.setOnItemClickListener((adapter, view, position) -> PerMissionsUtil.applyPerMissions(this, getSupportFragmentManager(), granted -> {
            StreamListBean.DataBean bean = (StreamListBean.DataBean) this.adapter.getData().get(position);
            PLVideoViewActivity.newIntent(mContext , bean.getRoomid() , bean.getPlayurl());
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO));
    }


    @Override  public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced only once the next page has loaded.
        searchStream(page + 1);
    }

    @Override  public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page; searchStream stores the page again on success.
        page = 1;
        searchStream(page);
    }


    /**
     * 搜索
     */
    private void searchStream(int page) {
        // Sends the current search text and the requested page; on success the page is recorded
        // and page 1 replaces the list while later pages are appended.
        ApiUtils.streamSearch(editSearch.getText().toString(), page, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String result, String msg) {
                StreamListBean bean = new Gson().fromJson(result, StreamListBean.class);
                StreamSearchActivity.this.page = page;
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                    // The empty view is set only when a first-page search returns no items.
                    if (adapter.getData().size() == 0)
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                } else {
                    adapter.addData(bean.getData());
                }
            }

            // Both refresh and load-more indicators are ended here, whether the request succeeded
            // or failed.
            @Override public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override  protected int getLayout() {
        return R.layout.activity_strem_search;
    }
}
