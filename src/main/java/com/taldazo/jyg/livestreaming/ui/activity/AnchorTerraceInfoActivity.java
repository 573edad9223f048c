/*
 * Pull-to-refresh drives the data flow. initView registers with EventBus and starts autoRefresh,
 * whose listener asks UserInfo to reload; the getInfo subscriber then copies fields from the
 * UserInfo singleton into the views and ends the refresh animation. Taps on the two cards and
 * three text rows open other screens through BasicActivity helpers, and onDestroy unregisters from
 * the bus. AnchorShopInfoActivity reuses all of this by extending the class.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bus.InfoRefreshBus;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主播首页（usertype "2"）：头像、昵称、等级，货款与直播间收益，进入我的直播、关于和设置。
 * 下拉刷新让 UserInfo 重新加载，收到 InfoRefreshBus 后填充。
 */
public class AnchorTerraceInfoActivity extends BasicActivity {

    /**
     * ButterKnife fills these fields by id from activity_anchor_info; they must stay non-private
     * for the generated binding to assign them.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.headerView)
    ClassicsHeader headerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.conMsg)
    ConstraintLayout conMsg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.con1)
    ConstraintLayout con1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.con2)
    ConstraintLayout con2;
    @BindView(R.id.layoutTop)
    ConstraintLayout layoutTop;
    @BindView(R.id.tvStreaming)
    TextView tvStreaming;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.conTop)
    ConstraintLayout conTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvLevel)
    TextView tvLevel;

    @Override
    protected int getLayout() {
        return R.layout.activity_anchor_info;
    }

    @Override
    protected void initView() {
        // getInfo runs on whichever thread posts InfoRefreshBus, since its @Subscribe sets no
        // threadMode.
        EventBus.getDefault().register(this);
        // Pull-down refresh only; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        // The lambda ignores its argument and only triggers a reload; the views change later, when
        // the bus event arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> UserInfo.getInstance().refreshInfo());
        // Starts a refresh at once, so the data loads on opening without a manual pull.
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void getInfo(InfoRefreshBus bus) {
        UserInfo info = UserInfo.getInstance();
        // Falls back to the default avatar resource when the avatar URL is null or empty.
        GlideUtils.setBackgroudCircle(ivAvatar, !TextUtils.isEmpty(info.getAvatar()) ? info.getAvatar() : R.mipmap.icon_default_avatar);
        tvNick.setText(info.getNickName());
        // Example: a level of 3 shows LV3, and a null level shows LVnull.
        tvLevel.setText(String.format("LV%s", info.getVipLevel()));
        tv2.setText(info.getPayment());
        tv4.setText(info.getIncome());
        // Ends the spinner even when the event was not caused by this page's own pull.
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.con1, R.id.con2, R.id.tvStreaming, R.id.tvAbout, R.id.tvSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.con1:
                startActivity(PaymentGoodsActivity.class, false);
                break;
            case R.id.con2:
                // 主播收益：直播间收益（type 1）
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(EarningsActivity.class, bundle, false);
                break;
            case R.id.tvStreaming:
                // Opened through a static helper on MyStreamActivity rather than through
                // startActivity.
                MyStreamActivity.newIntent(mContext);
                break;
            case R.id.tvAbout:
                startActivity(AboutActivity.class, false);
                break;
            case R.id.tvSetting:
                startActivity(SettingActivity.class, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
