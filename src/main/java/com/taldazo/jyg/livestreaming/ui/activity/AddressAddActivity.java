/*
 * Creates a shipping address, or edits one when the intent carries a serialized
 * AddressListBean.DataBean under "bean". In edit mode initView pre-fills the form and shows the
 * delete button. Form state (sex, provinceid, areaname, isDefault) lives in members that the radio
 * group, the city dialog and the default toggle update, and addressAdd validates it before
 * posting. A save that newly sets the default chains a second request through addressDefault. Save
 * and delete both end with RESULT_OK so the caller can refresh.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.AddressListBean;
import com.taldazo.jyg.livestreaming.bean.AddressSaveBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.CityDialog;

public class AddressAddActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editNick)
    EditText editNick;
    @BindView(R.id.rGroup)
    RadioGroup rGroup;
    @BindView(R.id.rbtnXx)
    RadioButton rbtnXx;
    @BindView(R.id.rbtnNs)
    RadioButton rbtnNs;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnDelete)
    Button btnDelete;

    /**
     * Null for a new address; non-null switches the screen to edit mode and supplies the id for
     * update and delete.
     */
    private AddressListBean.DataBean dataBean;
    /**
     * sex holds "1" or "2" from the radio buttons. provinceid and areaname come from the city
     * dialog or the edited bean and stay null until one of them sets them.
     */
    private String provinceid, areaname,sex;
    /**
     * The default flag shown by tvDefault's start drawable; it is toggled locally and sent to the
     * server only on save.
     */
    private boolean isDefault;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void init() {
        // Extras are absent when adding; a bundle without "bean" also yields null from
        // getSerializable.
        dataBean = getIntent().getExtras() != null ? (AddressListBean.DataBean) getIntent().getExtras().getSerializable("bean") : null;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, dataBean != null ? "修改地址" : "添加地址");
        btnDelete.setVisibility(dataBean != null ? View.VISIBLE : View.GONE);
        if (dataBean != null) {
            editNick.setText(dataBean.getReceiver());
            editTel.setText(dataBean.getMobile());
            editAddress.setText(dataBean.getRoomaddress());
            // areaname is assigned inline so an edited address passes the area-name check in
            // addressAdd without reopening the dialog.
            tvAddress.setText(areaname = dataBean.getAreaname());
            provinceid = dataBean.getProvinceid();
            sex = dataBean.getSex();
            // Sex "1" checks rbtnXx and "2" checks rbtnNs. The group listener is registered later,
            // so these setChecked calls do not overwrite sex.
            if (dataBean.getSex().equals("1")) {
                rbtnXx.setChecked(true);
            } else if (dataBean.getSex().equals("2")) {
                rbtnNs.setChecked(true);
            }
            isDefault = dataBean.getIsdefault() == 1;
            // Shows the checked icon when the address is default and an outlined oval otherwise;
            // only the start drawable is set.
            tvDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(isDefault ? R.mipmap.icon_checked : R.drawable.oval_stroke_cccccc,0,0,0);
        }
        tvAddress.setOnClickListener(view -> {
            // Only the province is kept as an id. The shown and saved area name joins the
            // province, city and district names with no separator, so names A, B and C give "ABC".
            CityDialog.newInstance().setListener((province, city, district) -> {
                provinceid=province.getId();
                tvAddress.setText(areaname=String.format("%s%s%s",province.getName(),city.getName(),district.getName()));
            }).setShowBottom(true).setDimAmout(0.5f).setOutCancel(true).show(getSupportFragmentManager());
        });
        btnSave.setOnClickListener(view -> addressAdd());
        btnDelete.setOnClickListener(view -> deleteAddress());
        // Maps the checked radio id to the sex code sent to the server; any other id leaves sex
        // unchanged.
        rGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtnXx:
                    sex = "1";
                    break;
                case R.id.rbtnNs:
                    sex = "2";
                    break;
            }
        });
        // Flips isDefault and swaps the drawable to match it.
        tvDefault.setOnClickListener(view -> {
            if (!isDefault) {
                isDefault = true;
                tvDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_checked, 0, 0, 0);
            } else {
                isDefault = false;
                tvDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_stroke_cccccc, 0, 0, 0);
            }
        });
    }

    private void addressAdd() {
        String nick = editNick.getText().toString();
        String tel = editTel.getText().toString();
        String address = editAddress.getText().toString();
        // Checks run in order and stop at the first failure with one toast: name, then phone, then
        // sex. Only when sex is set are house number, province id and area name checked, and a
        // missing sex is reported by the final else.
        if (TextUtils.isEmpty(nick)) {
            toastShort("请输入收货人姓名！！");
        }else if (TextUtils.isEmpty(tel)) {
            toastShort("请输入收货人电话！！");
        }else if (sex != null && !TextUtils.isEmpty(sex)) {
            if (TextUtils.isEmpty(address)) {
                toastShort("请输入收货人门牌号！！");
            }else if (provinceid==null) {
                toastShort("请选择收货人地址！！");
            }
            else if (areaname==null){
                toastShort("请选择收货人地址！！");
            }
            else {
                // A null id asks for a new address; in edit mode the bean's id is passed so the
                // same call updates it.
                ApiUtils.addressAdd(dataBean==null?null:dataBean.getId(),UserInfo.getInstance().getUid(), nick, tel, sex, provinceid,areaname,address, new AbsPostJsonStringCb() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String s, String msg) {
                        AddressSaveBean bean = new Gson().fromJson(s, AddressSaveBean.class);
                        // Only an address newly marked default gets the follow-up request. The
                        // loading view stays up until addressDefault's onFinish hides it.
                        if (isDefault&&(dataBean==null||dataBean.getIsdefault()!=1)) {
                            // A new address takes its id from the save response; an edited one
                            // keeps the bean's id.
                            addressDefault(dataBean==null?bean.getData().getId():dataBean.getId());
                        } else {
                            toastShort("提交成功!!");
                            setResult(RESULT_OK,getIntent());
                            hideLoading();
                            finish();
                        }
                    }

                    // Left empty so the loading view stays up into the chained default request;
                    // the success and error paths hide it themselves.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toastShort("提交地址失败!!");
                        hideLoading();
                    }
                });
            }
        } else {
            toastShort("请输入收货人性别！！");
        }
    }

    /**
     * Second step of a save that newly sets the default. Setting the result and finishing happen
     * only on success, while onFinish hides the loading view from addressAdd in either outcome.
     */
    private void addressDefault(String addressId) {
        ApiUtils.addressDefault(UserInfo.getInstance().getUid(), addressId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                toastShort("提交成功!!");
                setResult(RESULT_OK,getIntent());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toastShort("提交默认地址失败!!");
            }
        });
    }

    private void deleteAddress() {
        // Reachable only in edit mode, because btnDelete is hidden when dataBean is null.
        ApiUtils.addressDelete(dataBean.getId(), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String str, String msg) {
                // Uses the same result as a save, so the caller gets the same result code for a
                // save and a delete.
                setResult(RESULT_OK,getIntent());
                finish();
            }
        });
    }
}
