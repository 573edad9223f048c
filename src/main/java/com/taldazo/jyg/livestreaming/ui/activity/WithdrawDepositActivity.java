/*
 * Withdrawal form. init reads the available amount ("payment") and a receiving type ("type") from
 * the intent. initView styles the title and pushes the toolbar below the status bar. Tapping
 * tvAllMoney copies the full amount into the input. Tapping tvZFB opens
 * WithdrawDepositListActivity for an account, and the chosen cardId and cardNumb come back through
 * onActivityResult. btnTx calls accNumbAdd, which checks that an amount and an account are
 * present, sends ApiUtils.accAdd with the uid, the amount text, the account id and the type, shows
 * a loading state during the request and closes the screen on success.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 提现
 */
public class WithdrawDepositActivity extends BasicActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvZFB)
    TextView tvZFB;
    @BindView(R.id.btnTx)
    Button btnTx;

    /**
     * Stays null until an account is chosen, and accNumbAdd refuses to submit while it is null or
     * empty.
     */
    private String numid;//账号id
    /**
     * Kept as the raw string received, because it is copied straight into the amount field.
     */
    private String payment;//可提现金额
    /**
     * Stays 0 when the intent does not supply "type", because the current value is the fallback.
     */
    private int type;//收款类型


    @Override
    protected void init() {
        payment = getIntent().getExtras() != null ? getIntent().getExtras().getString("payment", "") : "";
        type = getIntent().getExtras() != null ? getIntent().getExtras().getInt("type", type) : type;
    }

    @Override
    protected void initView() {
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        initTitle(toolBar, tvTitle, "提现");
        // Posted so the change runs after the toolbar is attached and has layout params. The cast
        // assumes the parent is a ConstraintLayout. The status-bar height becomes the top margin,
        // so the toolbar starts below the status bar.
        toolBar.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
            toolBar.setLayoutParams(layoutParams);
        });
    }

    @OnClick({R.id.tvAllMoney, R.id.tvZFB, R.id.btnTx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAllMoney:
                // Copies the amount verbatim: if "payment" is "120.00", the field shows "120.00".
                editMoney.setText(payment);
                break;
            case R.id.tvZFB:
                Intent intent = new Intent(mContext, WithdrawDepositListActivity.class);
                Bundle bundle = new Bundle();
                // The list screen receives type 1 here, independent of this screen's own type
                // field.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                // Request code 101 is matched in onActivityResult to read the chosen account.
                startActivityForResult(intent, 101);
                break;
            case R.id.btnTx:
                accNumbAdd();
                break;
        }
    }

    private void accNumbAdd() {
        // Only emptiness is checked here, and the text is sent exactly as typed.
        String money = editMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            toastShort("请输入提现金额!!");
            return;
        }
        if (numid == null || TextUtils.isEmpty(numid)) {
            toastShort("请选择提现账户!!");
            return;
        }
        // onStart shows the loading state and onFinish hides it, so the two stay paired around the
        // request.
        ApiUtils.accAdd(UserInfo.getInstance().getUid(), money, numid, type, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                toastShort("已提交提现申请!!");
                // Closes without setting a result once the server accepts the request.
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous account and label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://选择收款账号
                    if (data != null && data.getExtras() != null) {
                        // If the result lacks "cardId", numid becomes "" and accNumbAdd keeps
                        // blocking submission, although the label may still be updated.
                        numid = data.getExtras().getString("cardId", "");
                        String name = data.getExtras().getString("cardNumb", "");
                        tvZFB.setText(name);
                    }
                    break;
            }
        }
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_deposit_data;
    }
}
