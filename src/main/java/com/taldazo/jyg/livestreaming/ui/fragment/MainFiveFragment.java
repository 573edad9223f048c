/*
 * Shows the signed-in user's profile screen and routes its taps to other screens. Pull-to-refresh
 * calls UserInfo.refreshInfo(); the refreshed data comes back as an InfoRefreshBus event, and
 * getInfo copies avatar, nickname, payment, income and level into the views and stops the spinner.
 * A three-column grid, the order-status links and the two summary blocks open other activities. A
 * customer-service link loads a phone number from the server and offers to dial it. While the
 * refresh header is dragged, the background image grows and the title fades.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.KefuBean;
import com.taldazo.jyg.livestreaming.bus.InfoRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.AboutActivity;
import com.taldazo.jyg.livestreaming.ui.activity.AddressManagerActivity;
import com.taldazo.jyg.livestreaming.ui.activity.EarningsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.FeedbackActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyCollectActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyDiscountActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyKeepActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyOrderActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MyStreamActivity;
import com.taldazo.jyg.livestreaming.ui.activity.PaymentGoodsActivity;
import com.taldazo.jyg.livestreaming.ui.activity.SettingActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ShoppingCartActivity;
import com.taldazo.jyg.livestreaming.ui.activity.TaiZhangActivity;
import com.taldazo.jyg.livestreaming.ui.activity.video.MyShootActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MainFiveFragmentAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.ShopQrCodeDialog;
import com.taldazo.jyg.livestreaming.utils.TelUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFiveFragment extends BasicFragment implements OnMultiPurposeListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.headerView)
    ClassicsHeader headerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.conTop)
    ConstraintLayout conTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvCarMoreCarOrder)
    TextView tvCarMoreCarOrder;
    @BindView(R.id.tvCarWaitPay)
    TextView tvCarWaitPay;
    @BindView(R.id.tvCarWaitOrder)
    TextView tvCarWaitOrder;
    @BindView(R.id.tvCarReception)
    TextView tvCarReception;
    @BindView(R.id.tvCarWaitPj)
    TextView tvCarWaitPj;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Backs the twelve-entry grid. Its click listener maps each grid position to a destination.
     */
    private MainFiveFragmentAdapter adapter;
    /**
     * Resting height of the background image, set once layout has run. onHeaderMoving adds the
     * drag offset to this value, so it stays 0 until the posted measurement runs.
     */
    private int ivBackHeight;

    public static MainFiveFragment newInstance() {
        return new MainFiveFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_five;
    }

    @Override
    public void initView() {
        // Registers before autoRefresh below, so the InfoRefreshBus event answering the first
        // refresh has a subscriber.
        EventBus.getDefault().register(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        // Pushes the title below the status bar by adding the bar's height as its top margin.
        layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
        tvTitle.setLayoutParams(layoutParams);
        // Posted so it runs after layout, when cardView's position is known. For example, a card
        // with bottom 600 and height 200 gives a height of 600 - 100 = 500, so the image ends at
        // the card's vertical middle in the parent's coordinates.
        ivBack.post(() -> {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            ivBackHeight =  cardView.getBottom() -  cardView.getHeight() / 2;
            layoutParams1.height = ivBackHeight;
            ivBack.setLayoutParams(layoutParams1);
        });
        initAdapter();
        // Load-more stays off, so only the pull-down path is used. The listener must be attached
        // before autoRefresh so that onRefresh fires for the first refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MainFiveFragmentAdapter();
        // Three columns, so positions 0–11 fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions are matched by index, so they must follow the item order in
            // MainFiveFragmentAdapter. Any position outside 0–11 falls through and does nothing.
            switch (position) {
                case 0:
                    MyStreamActivity.newIntent(mContext);
                    break;
                case 1:
                    startActivity(MyDiscountActivity.class);
                    break;
                case 2:
                    ShoppingCartActivity.newIntent(mContext);
                    break;
                case 3:
                    startActivity(MyShootActivity.class);
                    break;
                case 4:
                    startActivity(TaiZhangActivity.class);
                    break;
                case 5:
                    startActivity(MyKeepActivity.class);
                    break;
                case 6:
                    // Opens as a child of this fragment rather than as a new activity.
                    ShopQrCodeDialog.newInstance()
                            .setShowBottom(false)
                            .setDimAmout(0.5F)
                            .setOutCancel(true)
                            .setSize(0, 0)
                            .setMargin(18)
                            .show(getChildFragmentManager());
                    break;
                case 7:
                    startActivity(MyCollectActivity.class);
                    break;
                case 8:
                    startActivity(AddressManagerActivity.class);
                    break;
                case 9:
                    startActivity(SettingActivity.class);
                    break;
                case 10:
                    startActivity(FeedbackActivity.class);
                    break;
                case 11:
                    startActivity(AboutActivity.class);
                    break;
            }
        });
    }

    @OnClick({R.id.tvMsg, R.id.con1, R.id.con2, R.id.tvCarMoreCarOrder,
            R.id.tvCarWaitPay, R.id.tvCarWaitOrder, R.id.tvCarReception, R.id.tvCarWaitPj})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The view binding routes every listed id here.
        switch (view.getId()) {
            case R.id.tvMsg:
                getTel();
                break;
            case R.id.con1:
                startActivity(PaymentGoodsActivity.class);
                break;
            case R.id.con2:
                startActivity(EarningsActivity.class);
                break;
            // Both ids fall through to the same order-list status, 1.
            case R.id.tvCarMoreCarOrder:
            case R.id.tvCarWaitPay:
                MyOrderActivity.newIntent(mContext, 1);
                break;
            case R.id.tvCarWaitOrder:
                MyOrderActivity.newIntent(mContext, 2);
                break;
            case R.id.tvCarReception:
                MyOrderActivity.newIntent(mContext, 3);
                break;
            case R.id.tvCarWaitPj:
                MyOrderActivity.newIntent(mContext, 6);
                break;
        }
    }

    /**
     * Requests the "customer" dictionary entry. On success it asks for confirmation and then dials
     * the number in its dict_value. Nothing happens on failure, and onFinish is empty.
     */
    private void getTel() {
        ApiUtils.getDictOne("customer", new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String object, String msg) {
                // The response body is parsed with Gson into KefuBean, and the dialog reads the
                // number from its data field.
                KefuBean bean = new Gson().fromJson(object, KefuBean.class);
                DialogUtils.showDialog(getChildFragmentManager(), R.layout.dialog_exit, 60, (holder, dialog) -> {
                    holder.setText(R.id.tvContent, "拨打客服电话？");
                    holder.getView(R.id.tvCancel).setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                    holder.getView(R.id.tvConfirm).setOnClickListener(view -> {
                        // Closes the dialog before handing the number to TelUtils, so it is not
                        // left open behind the dialer.
                        dialog.dismiss();
                        TelUtils.callPhone(bean.getData().getDict_value());
                    });
                });


            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        UserInfo.getInstance().refreshInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Subscribe
    public void getInfo(InfoRefreshBus bus) {
        // Uses the default avatar resource when the stored avatar is null or empty. Otherwise it
        // loads the URL string as a circle.
        GlideUtils.setBackgroudCircle(ivAvatar, UserInfo.getInstance().getAvatar() != null && !TextUtils.isEmpty(UserInfo.getInstance().getAvatar()) ? UserInfo.getInstance().getAvatar() : R.mipmap.icon_default_avatar);
        tvNick.setText(UserInfo.getInstance().getNickName());
        tv2.setText(UserInfo.getInstance().getPayment());
        tv4.setText(UserInfo.getInstance().getIncome());
        // Prefixes the level, so a level of "3" shows as "LV3".
        tvDesc.setText(String.format("LV%s", UserInfo.getInstance().getVipLevel()));

        // Ends the pull-to-refresh animation started by autoRefresh or by a manual pull.
        refreshLayout.finishRefresh();
    }


    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // stretch the background with the pulled header and fade the title out
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        // Offset 0 puts the image back at its resting height, so releasing the header shrinks it
        // back.
        layoutParams.height = ivBackHeight + offset;
        ivBack.setLayoutParams(layoutParams);
        // The title is fully transparent once the pull passes a tenth of maxDragHeight. With
        // maxDragHeight 500 the threshold is 50: an offset of 25 gives alpha 1 - 25/50 = 0.5, and
        // an offset of 80 gives -0.6, which is clamped to 0.
        float alpha = (1 - offset / (maxDragHeight / 10F));
        alpha = alpha < 0 ? 0 : alpha;
        tvTitle.setAlpha(alpha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, because registration happens only in initView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }




    /**
     * This and the remaining header, footer and state callbacks are required by
     * OnMultiPurposeListener and stay empty. With load-more disabled, the footer callbacks have no
     * gesture to follow.
     */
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
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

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
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }


}
