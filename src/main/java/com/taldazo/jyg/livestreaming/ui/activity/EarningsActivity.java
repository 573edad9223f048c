/*
 * Shows the user's earnings in one of two modes, chosen by the 'type' intent extra. With type 0 it
 * shows the income section and loads it with myIncome(); any other value hides that section and
 * loads roomincome(), which fills only the main balance. Both requests compute the balance as
 * money in minus paid out minus pending withdrawals and store it in payment. The withdraw link
 * later passes payment on together with type, and the other links open list screens, passing type
 * where the target takes it.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.MyIncomeBean;
import com.taldazo.jyg.livestreaming.bean.RoomincomeBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;

public class EarningsActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView      tvTitle;
    @BindView(R.id.tvMenu)
    TextView      tvMenu;
    @BindView(R.id.ivMenu)
    ImageView     ivMenu;
    @BindView(R.id.toolBar)
    Toolbar       toolBar;
    @BindView(R.id.tv1)
    TextView      tv1;
    @BindView(R.id.tvMoney)
    TextView      tvMoney;
    @BindView(R.id.tvTx)
    TextView      tvTx;
    @BindView(R.id.ivBag)
    ImageView     ivBag;
    @BindView(R.id.tv2)
    TextView      tv2;
    @BindView(R.id.tvMoney1)
    TextView      tvMoney1;
    @BindView(R.id.ivHistory)
    ImageView     ivHistory;
    @BindView(R.id.tv3)
    TextView      tv3;
    @BindView(R.id.tvMoney2)
    TextView      tvMoney2;
    @BindView(R.id.tvIntent1)
    TextView      tvIntent1;
    @BindView(R.id.tvIntent2)
    TextView      tvIntent2;
    @BindView(R.id.tvIntent3)
    TextView      tvIntent3;
    @BindView(R.id.layoutSY)
    LinearLayout  layoutSY;

    /**
     * Stays 0 when the intent has no extras or no 'type' key, so the default mode is the full
     * income view.
     */
    private int    type;
    /**
     * Balance text from the last successful request; it is null until one returns.
     */
    private String payment;

    @Override
    protected void init() {
        super.init();
        // getInt falls back to the current value, which is 0, when the key is absent.
        type = (getIntent().getExtras() != null) ? getIntent().getExtras().getInt("type", type) : type;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
        initTitle(toolBar, tvTitle, "我的收益");
        toolBar.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
            toolBar.setLayoutParams(layoutParams);
        });

        layoutSY.setVisibility((type == 0) ? View.VISIBLE : View.GONE);


        // The request matches the visibility chosen above: only type 0 fills tvMoney1 and
        // tvMoney2, which sit in the section that is shown only for type 0.
        if (type == 0) {
            myIncome();
        } else {
            roomincome();
        }
    }

    @OnClick({R.id.tvTx, R.id.tvIntent1, R.id.tvIntent2, R.id.tvIntent3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTx:
                Bundle bundle = new Bundle();
                bundle.putString("payment", payment);
                bundle.putInt("type", type);
                // If tapped before a request has returned, payment is still null and the bundle
                // carries null.
                startActivity(WithdrawDepositActivity.class, bundle, false);
                break;
            case R.id.tvIntent1:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", type);
                startActivity(EarningsListActivity.class, bundle1, false);
                break;
            case R.id.tvIntent2:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", type);
                startActivity(ReturnsDetailedActivity.class, bundle2, false);
                break;
            case R.id.tvIntent3:
                // The only link that sends no type.
                startActivity(WithdrawDepositListActivity.class, false);
                break;
        }
    }

    private void myIncome() {
        ApiUtils.myIncome(UserInfo.getInstance().getUid(), new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String data, String msg) {
                MyIncomeBean bean = new Gson().fromJson(data, MyIncomeBean.class);
                // Balance is income − outcome − applyoutcome, computed through MyMath.sub. For
                // example, income 100, outcome 30 and pending 20 give 50.0, which String.valueOf
                // shows as "50.0".
                double i = MyMath.sub(
                        MyMath.sub(bean.getData().getIncome(), bean.getData().getOutcome())
                        , bean.getData().getApplyoutcome()
                );
                // The assignment inside setText keeps payment identical to the text on screen.
                tvMoney.setText(payment = String.valueOf(i));
                tvMoney1.setText(String.valueOf(bean.getData().getIncome()));
                tvMoney2.setText(bean.getData().getWaitincome());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void roomincome() {
        ApiUtils.roomincome(UserInfo.getInstance().getUid(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                RoomincomeBean bean = new Gson().fromJson(data, RoomincomeBean.class);
                // Same formula as in myIncome, but it reads top-level bean fields and shows no
                // loading indicator, since onStart is not overridden here.
                double i = MyMath.sub(MyMath.sub(bean.getAllincome(), bean.getOutcome()), bean.getApplyoutcome());
                payment = String.valueOf(i);
                tvMoney.setText(payment);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_earnings;
    }

}
