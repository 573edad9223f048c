/*
 * Collects a new withdrawal account, either type 1 or a bank card (type 2), checks the entered
 * fields and sends them to the server. Tapping tvZFB or tvYHK switches numtype and relabels the
 * shared inputs, so edit1 and edit3 mean different things for each type, while edit2 (the branch)
 * is shown only for bank cards. btnCommit runs accNumbAdd, which reads numtype to pick its prompts
 * and the request type. On success the screen returns RESULT_OK to the caller and closes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;

public class WithdrawDepositDataActivity extends BasicActivity {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvZFB)
    TextView tvZFB;
    @BindView(R.id.tvYHK)
    TextView tvYHK;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.viewLines3)
    View viewLines3;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Starts at 2, so the bank-card form is the initial state. Each selector handler relabels the
     * form only when this value actually changes, so tapping the type that is already selected
     * does nothing.
     */
    private int numtype = 2; //账户类型   1 支付宝   2 银行卡

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_deposit_data_new;
    }

    @Override
    protected void initView() {
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        initTitle(toolBar, tvTitle, "添加账户");

        // Posted so it runs after the toolbar is attached and laid out. The cast requires the
        // toolbar's parent to be a ConstraintLayout, and the top margin pushes the toolbar below
        // the status bar.
        toolBar.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
            toolBar.setLayoutParams(layoutParams);
        });
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @OnClick({R.id.tvZFB, R.id.tvYHK, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvZFB:
                if (numtype != 1) {
                    numtype = 1;
                    tv1.setText("账户");
                    edit1.setHint("请输入账户");
                    tv3.setText("姓名");
                    edit3.setHint("请输入姓名");
                    // Hiding layout2 removes the branch field, and accNumbAdd stops requiring it
                    // for this type.
                    layout2.setVisibility(View.GONE);
                    viewLines3.setVisibility(View.GONE);
                    //设置图标
                    tvZFB.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_checked, 0, 0,
                            0);
                    tvYHK.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_stroke_cccccc, 0,
                            0, 0);
                }
                break;
            case R.id.tvYHK:
                if (numtype != 2) {
                    numtype = 2;
                    tv1.setText("银行卡");
                    edit1.setHint("请输入银行卡号");
                    tv3.setText("开户行");
                    edit3.setHint("请输入开户行");
                    layout2.setVisibility(View.VISIBLE);
                    viewLines3.setVisibility(View.VISIBLE);
                    //设置图标
                    tvYHK.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_checked, 0, 0,
                            0);
                    tvZFB.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_stroke_cccccc, 0,
                            0, 0);
                }
                break;
            case R.id.btnCommit:
                accNumbAdd();
                break;
        }
    }

    private void accNumbAdd() {
        // Fields are checked in screen order, and the first empty one stops the submit with a
        // prompt for the current type; for example, numtype 2 with edit1 empty shows the bank-card
        // prompt and sends nothing.
        String cardNo = edit1.getText().toString();
        String name = edit3.getText().toString();
        String branch = edit2.getText().toString();

        if (TextUtils.isEmpty(cardNo)) {
            toastShort(numtype == 1 ? "请输入账户" : "请输入银行卡号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            toastShort(numtype == 1 ? "请输入姓名" : "请输入开户行");
            return;
        }

        // The branch check applies only to type 2; for type 1, whatever text is left in the hidden
        // edit2 is still passed as branch.
        if (TextUtils.isEmpty(branch) && numtype == 2) {
            toastShort("请输入开户行支行");
            return;
        }

        // The loading indicator is shown in onStart and hidden in onFinish, so it clears whether
        // or not the request succeeds.
        ApiUtils.accNumbAdd(numtype, UserInfo.getInstance().getUid(), cardNo, name, branch, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String data, String msg) {
                toastShort("添加成功!!");
                // Returning RESULT_OK is what lets the list screen reload in its onActivityResult.
                setResult(RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
