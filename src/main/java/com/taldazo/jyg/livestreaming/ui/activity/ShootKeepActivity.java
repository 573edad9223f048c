/*
 * Shows one user's profile header above a two-column grid of that user's videos, and hands the
 * final follow state back to the screen that opened it. The header holds an avatar, a nickname, a
 * counts line and a follow toggle. newIntentResult packs the user id, avatar, nickname, follow
 * flag and list position into extras, and init reads them back. initView then lays out the header,
 * wires the buttons and starts an automatic refresh, which fetches the video list and the counts.
 * Follow and unfollow requests flip isKeep and restyle tvKeep; closing or pressing back returns
 * isKeep and position as the result.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.ShootInfoBean;
import com.taldazo.jyg.livestreaming.bean.ShootListBean;
import com.taldazo.jyg.livestreaming.bus.KeepRereshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.MyshootAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;

public class ShootKeepActivity extends BasicActivity implements OnMultiPurposeListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.relTitle)
    RelativeLayout relTitle;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvKeep)
    TextView tvKeep;
    @BindView(R.id.conTop)
    ConstraintLayout conTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relContent)
    RelativeLayout relContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String nick;
    private String avatar;
    /**
     * Follow flag: 0 means not followed and any other value means followed. Every check compares
     * against 0, and the requests set it to 1 or 0.
     */
    private long isKeep;
    private MyshootAdapter adapter;
    private int ivBackHeight;//Back高度
    private int conHeight;//content的高度
    /**
     * keepId identifies the shown user in all four requests; position is not used here except to
     * be returned in the result.
     */
    private String keepId;
    private int position;


    @Override
    protected int getLayout() {
        return R.layout.activity_keep_shoot;

    }

    /**
     * Starts this screen from a fragment for a result. code is the request code the caller
     * receives back, and the returned intent carries isKeep and position.
     */
    public static void newIntentResult(BasicFragment activity, int code,
                                       String keepId, String avatar,
                                       String nick, long isKeep, int position) {

        Intent intent = new Intent(activity.getContext(),
                ShootKeepActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keepId", keepId);
        bundle.putString("avatar", avatar);
        bundle.putString("nick", nick);
        bundle.putLong("isKeep", isKeep);
        bundle.putInt("position", position);


        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }


    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default: keepId, nick and avatar stay null and
        // isKeep is 0, so the button shows the not-followed state. Missing string keys fall back
        // to empty strings.
        if (bundle != null) {
            keepId = bundle.getString("keepId", "");
            nick = bundle.getString("nick", "");
            avatar = bundle.getString("avatar", "");
            isKeep = bundle.getLong("isKeep");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("作品列表");
        tvNick.setText(nick);
        GlideUtils.setBackgroudCircle(ivAvatar, avatar);
        tvKeep.setBackgroundResource(isKeep == 0 ? R.drawable.btn_solid_colorwhite : R.drawable.btn_stroke_colordd);
        tvKeep.setTextColor(ContextCompat.getColor(mContext, isKeep == 0 ? R.color.colorAppMain : R.color.colorWhite));
        tvKeep.setText(isKeep == 0 ? "关注" : "取消关注");
        // The result reuses the launching intent, so all original extras go back too, with isKeep
        // and position overwritten by their current values.
        ivClose.setOnClickListener(view -> {
            Intent intent = getIntent();
            intent.putExtra("isKeep", isKeep);
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        tvKeep.setOnClickListener(view -> {
            if (isKeep == 0) {
                videoKeep();
            } else {
                videoUnKeep();
            }
        });
        RelativeLayout.LayoutParams relativeparams1 = (RelativeLayout.LayoutParams) relTitle
                .getLayoutParams();
        relativeparams1.topMargin = StatusUtils.getStatusBarHeight(mContext);
        relTitle.setLayoutParams(relativeparams1);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBack
                .getLayoutParams();
        // Header heights come from the status bar height. With a 24px status bar at density 3,
        // ivBack is 24 + 435 = 459px and conTop is 459 - 24 - 168 = 267px, which is 89dp whatever
        // the status bar. relContent starts 267 - 30 = 237px down, overlapping conTop by 10dp.
        ivBackHeight = StatusUtils.getStatusBarHeight(mContext) + DensityUtil.dp2px(mContext, 145);
        layoutParams.height = ivBackHeight;
        ivBack.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) conTop
                .getLayoutParams();
        conHeight = ivBackHeight - StatusUtils.getStatusBarHeight(mContext) - DensityUtil.dp2px(mContext, 56);
        layoutparams.height = conHeight;
        conTop.setLayoutParams(layoutparams);

        SmartRefreshLayout.LayoutParams layoutParams1 = (SmartRefreshLayout.LayoutParams) relContent.getLayoutParams();
        layoutParams1.topMargin = conHeight - DensityUtil.dp2px(mContext, 10);
        relContent.setLayoutParams(layoutParams1);

        // The adapter must exist before autoRefresh, because the refresh callback fills it.
        // Load-more is turned off, so the refresh listener is driven only by pull-to-refresh and
        // this automatic start.
        initAdapter();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MyshootAdapter();
        // Items at even positions sit in the left column and get 12dp outside and 4dp inside, odd
        // ones the mirror, giving 12dp edges and an 8dp gap between the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = DensityUtil.dp2px(mContext, 10);
                if (position % 2 == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 12);
                    decoration.right = DensityUtil.dp2px(mContext, 4);
                } else {
                    decoration.left = DensityUtil.dp2px(mContext, 4);
                    decoration.right = DensityUtil.dp2px(mContext, 12);
                }
                // Only the last row gets a taller bottom offset: conHeight minus 10dp, the same
                // amount relContent is pushed down, plus 50dp. With an even count such as 4,
                // positions 2 and 3 both form that row; with an odd count such as 5, only position
                // 4 does.
                if (adapter.getData().size() % 2 == 0) {
                    if (position == adapter.getData().size() - 1 || position == adapter.getData().size() - 2) {
                        decoration.bottom = DensityUtil.dp2px(mContext, 50) + conHeight - DensityUtil.dp2px(mContext, 10);

                    }

                } else if (adapter.getData().size() % 2 == 1) {
                    if (position == adapter.getData().size() - 1) {
                        decoration.bottom = DensityUtil.dp2px(mContext, 50) + conHeight - DensityUtil.dp2px(mContext, 10);
                    }
                }

                return decoration;
            }
        });
        // The lambda's first parameter shadows the adapter field, so this.adapter is used to look
        // up the clicked item before its fields are passed to ShootManagerActivity.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            ShootListBean.DataBean dataBean = this.adapter.getData().get(i);
            ShootManagerActivity.newIntent(mContext, dataBean.getVideourl(), dataBean.getId(), dataBean.getHeadimg(), dataBean.getNickname(), dataBean.getVideoname(), dataBean
                    .getCtime(), dataBean.getPlaynum(), true, dataBean.getIsvideo());

        });


    }

    private void videoKeep() {
        // On success the flag becomes 1 and tvKeep switches to the outlined, white-text style that
        // initView uses for a non-zero flag.
        ApiUtils.videoKeep(UserInfo.getInstance().getUid(), keepId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ShootKeepActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String s, String s1) {
                isKeep = 1;
                tvKeep.setText("取消关注");
                tvKeep.setBackgroundResource(R.drawable.btn_stroke_colordd);
                tvKeep.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));

            }

            @Override
            public void onFinish() {
                ShootKeepActivity.this.hideLoading();
            }
        });
    }

    private void videoUnKeep() {
        // Mirrors videoKeep back to the unfollowed style, and also posts a KeepRereshBus event on
        // the default EventBus; following posts no such event.
        ApiUtils.videoUnKeep(UserInfo.getInstance().getUid(), keepId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ShootKeepActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String s, String s1) {
                isKeep = 0;
                tvKeep.setText("关注");
                tvKeep.setBackgroundResource(R.drawable.btn_solid_colorwhite);
                tvKeep.setTextColor(ContextCompat.getColor(mContext, R.color.colorAppMain));
                EventBus.getDefault().post(new KeepRereshBus());

            }

            @Override
            public void onFinish() {
                ShootKeepActivity.this.hideLoading();
            }
        });
    }

    private void myVideoList() {
        ApiUtils.myVideoList(keepId, new AbsPostJsonStringCb() {


            @Override
            public void onSuccess(String s, String s1) {
                // The whole response string is parsed by Gson and replaces the adapter's data; the
                // empty view is set only when the new list has no items.
                ShootListBean listBean = new Gson().fromJson(s, ShootListBean.class);
                adapter.setNewData(listBean.getData());
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onFinish() {
                // Ending the refresh depends on the list request alone; myVideoInfo does nothing
                // when it finishes.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void myVideoInfo() {
        ApiUtils.myVideoInfo(keepId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String s1) {
                ShootInfoBean bean = new Gson().fromJson(s, ShootInfoBean.class);
                // Fills the two %s slots in order with the video count and the follower count from
                // the response.
                tvDesc.setText(String.format("%s创作·%s粉丝", bean.getVnum(), bean.getFollownum()));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    /**
     * offset is the current pull distance of the header. Adding it to the base heights stretches
     * ivBack and conTop with the pull, for example 459 + 120 = 579px at a 120px pull, and they
     * return to their base heights as offset goes back to 0.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                               int headerHeight, int maxDragHeight) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBack
                .getLayoutParams();
        layoutParams.height = ivBackHeight + offset;
        ivBack.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) conTop
                .getLayoutParams();
        layoutparams.height = conHeight + offset;
        conTop.setLayoutParams(layoutparams);
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                               int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        myVideoList();
        myVideoInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onBackPressed() {
        // Same result as the close button. setResult is called before super.onBackPressed finishes
        // the activity, because a result set after finishing would not reach the caller.
        Intent intent = getIntent();
        intent.putExtra("isKeep", isKeep);
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
