/*
 * First step of phone registration. The user types a mobile number, which is checked locally and
 * then sent to request a verification code; on success the password screen opens with that number.
 * A declaration dialog is shown on entry and closes the screen if it is refused, and a clear icon
 * appears beside the field whenever it holds text.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.DeclarationDialog;
import com.taldazo.jyg.livestreaming.utils.TelUtils;
import com.taldazo.jyg.livestreaming.widget.DoubleTouchButton;

public class RegisterActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.ivUserClose)
    ImageView ivUserClose;
    @BindView(R.id.btnNext)
    DoubleTouchButton btnNext;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "手机快速注册");
        // The dialog cannot be dismissed by touching outside, so the user must answer; a false
        // answer finishes this activity and a true one leaves it open.
        DeclarationDialog.newInstance()
                .setGreeDialogListener(state -> {
                    if (!state) finish();
                })
                .setShowBottom(false)
                .setDimAmout(0.5f)
                .setOutCancel(false)
                .setSize(310, 0)
                .show(getSupportFragmentManager());
        setClickListener();
    }

    private void setClickListener() {
        editUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout while it is
                // hidden.
                ivUserClose.setVisibility(s.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btnNext, R.id.ivUserClose})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivUserClose:
                // Clearing the text also fires onTextChanged, which hides the clear icon again.
                editUser.setText("");
                break;
            case R.id.btnNext:
                getCode();
                break;
        }
    }

    private void getCode() {
        String mobile = editUser.getText().toString();
        // The number is read at click time; an invalid one only shows a toast and sends no
        // request.
        if (!TelUtils.isPhoneNumb(mobile)) {
            toastShort("请输入正确的手机号！！");
            return;
        }
        ApiUtils.getCode(mobile, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading indicator shown here is hidden again in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                // Passes the validated number on, because the next screen registers with it.
                RegisterPwdActivity.newIntent(mContext, mobile);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

}
