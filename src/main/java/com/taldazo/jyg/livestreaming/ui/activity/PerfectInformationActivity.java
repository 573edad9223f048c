/*
 * Collects shop registration details and submits them, either as a first submission or as a
 * resubmission after the shop's earlier data has been fetched and filled in. Typed fields feed the
 * content strings through MyTextWatcher, while the business-type dialog, the area dialog and the
 * photo upload set the rest directly; every change calls allReady, which enables or greys the
 * commit button. The mode comes from the launch intent built by newIntent and decides which
 * request btnCommit sends. Both submit paths use the same argument order and close the screen on
 * success.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.ShopInfoBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.BusTypeDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.CityDialog;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

//完善信息
public class PerfectInformationActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.edit7)
    EditText edit7;
    @BindView(R.id.edit8)
    EditText edit8;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.tvShenhe)
    TextView tvShenhe;
    @BindView(R.id.ivAddPic)
    ImageView ivAddPic;//营业执照

    /**
     * These strings are what gets submitted; the views are read only through the watchers and
     * dialog callbacks that fill them.
     */
    private String content1;//商铺名称
    private String content2;//收货人
    private String content3;
    private String content4;//联系电话
    private String content5;//经营范围
    private String content6;//所在省份(id)
    private String content7;//所在地区（例如：广东广州白云）
    private String content8;//商铺地址
    private String content9;//推荐人手机号
    private String pic;//营业执照

    /**
     * Any value other than 0 or 3 leaves the commit button with no action, and a missing extras
     * bundle leaves it at 0.
     */
    private int type;//0新增补充，3重新提交
    private static final String INTENT_TYPE = "type";

    /**
     * The activity is started from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
     */
    public static void newIntent(int type) {
        Intent intent = new Intent(MyApplication.getApplication(), PerfectInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_TYPE, type);
        intent.putExtras(bundle);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void init() {
        // With no extras, type keeps its default of 0 and the screen behaves as a first
        // submission.
        Bundle bundle = getIntent().getExtras();
        if (bundle==null)
            return;
        type=bundle.getInt(INTENT_TYPE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "完善信息");
        initListener();
        // Resubmission mode shows tvShenhe, relabels the button and loads the stored shop info to
        // prefill the form.
        if (type==3){
            tvShenhe.setVisibility(View.VISIBLE);
            btnCommit.setText("重新提交");
            getCompleteInfo();
        }
    }

    private void initListener() {
        // Indices match the edit ids, not the content fields: 7 writes content8 and 8 writes
        // content9, because content5 to content7 come from the dialogs.
        edit1.addTextChangedListener(new MyTextWatcher(1));
        edit2.addTextChangedListener(new MyTextWatcher(2));
        edit3.addTextChangedListener(new MyTextWatcher(3));
        edit4.addTextChangedListener(new MyTextWatcher(4));
        edit7.addTextChangedListener(new MyTextWatcher(7));
        edit8.addTextChangedListener(new MyTextWatcher(8));
    }

    @OnClick({R.id.tv5, R.id.tv6, R.id.ivAddPic, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv5://经营范围
                // The selected type's name goes into content5 and the label, then the button state
                // is checked again.
                BusTypeDialog.newInstance().setListener(busType -> {
                    content5 = busType.getName();
                    tv5.setText(content5);
                    allReady();
                }).setShowBottom(true)
                        .setDimAmout(0.5f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv6://所在地区
                // content6 keeps only the province id, while content7 joins the three names with
                // no separator, so province "A", city "B" and area "C" give "ABC".
                CityDialog.newInstance().setListener((province, city, area) -> {
                    content6 = province.getId();
                    content7 = String.format("%s%s%s", province.getName(), city.getName(), area.getName());
                    tv6.setText(content7);
                    allReady();
                }).setShowBottom(true)
                        .setDimAmout(0.5f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
            case R.id.ivAddPic:
                // Picks a photo and uploads it through QiniuUtils; pic is set and previewed only
                // once the upload returns a URL, so until then the form counts as incomplete.
                ImageUtil.getPhoto(this, file -> QiniuUtils.newIntence().upDate(file, url -> {
                    pic = url;
                    GlideUtils.setBackgroud(ivAddPic,pic);
                    allReady();
                }));
                break;
            case R.id.btnCommit:
                // The mode picks the endpoint, and both paths validate through allReady first.
                if (type==0)
                    completeInfo();
                else if (type==3)
                    reCompleteInfo();
                break;
        }
    }

    /**
     * Returns true only when content1 through content8 and pic are all non-empty, and sets the
     * button's clickability and background to match; content9 is not checked, so it may stay
     * empty.
     */
    private boolean allReady() {
        if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(content2) && !TextUtils.isEmpty(content3)
                && !TextUtils.isEmpty(content4) && !TextUtils.isEmpty(content5) && !TextUtils.isEmpty(content6)
                && !TextUtils.isEmpty(content7) && !TextUtils.isEmpty(content8) && !TextUtils.isEmpty(content8)
                && !TextUtils.isEmpty(pic)) {
            btnCommit.setClickable(true);
            btnCommit.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
            return true;
        } else {
            btnCommit.setClickable(false);
            btnCommit.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
            return false;
        }
    }

    private void completeInfo() {
        // Validation runs again at submit time and shows a toast if anything is still empty.
        if (!allReady()){
            toastShort("请填写完整信息！！");
            return;
        }
        // The argument order puts pic between content5 and content6; reCompleteInfo uses the same
        // order.
        ApiUtils.completeInfo(UserInfo.getInstance().getUid(),content1,content2,content3,content4,content5,
                pic,content6,content7,content8,content9,
                new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toastShort("提交成功待审核!!");
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void reCompleteInfo() {
        if (!allReady()){
            toastShort("请填写完整信息！！");
            return;
        }
        // Unlike a first submission, this path also shows an error toast on failure, after the
        // base callback's own handling.
        ApiUtils.reCompleteInfo(UserInfo.getInstance().getUid(),content1,content2,content3,content4,content5,
                pic,content6,content7,content8,content9,new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toastShort("提交成功待审核!!");
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toastShort("提交信息失败！！");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void getCompleteInfo(){
        // Fetched by shop id rather than user id, through a different completeInfo overload; the
        // loader shows on start and hides in onFinish, which runs after both success and failure.
        ApiUtils.completeInfo(UserInfo.getInstance().getShopId(),new AbsPostJsonStringCb(){
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String msg) {
                ShopInfoBean shopInfoBean = new Gson().fromJson(result, ShopInfoBean.class);
                // All fields are assigned before any setText call, so when setText fires the
                // watchers, allReady already sees the fetched dialog and photo values. The
                // province id is turned into a string to match the form of the id kept from the
                // area dialog.
                content1 = shopInfoBean.getData().getShopname();
                content2 = shopInfoBean.getData().getReceiver();
                content3 = shopInfoBean.getData().getBh();
                content4 = shopInfoBean.getData().getMobile();
                content5 = shopInfoBean.getData().getBustype();
                content6 = String.valueOf(shopInfoBean.getData().getProvinceid());
                content7 = shopInfoBean.getData().getAreaname();
                content8 = shopInfoBean.getData().getRoomaddress();
                content9 = shopInfoBean.getData().getRecmobile();
                pic=shopInfoBean.getData().getBusimg();
                // Each setText triggers its watcher, which writes the same text back into its
                // content field and checks the button again.
                edit1.setText(content1);
                edit2.setText(content2);
                edit3.setText(content3);
                edit4.setText(content4);
                tv5.setText(content5);
                tv6.setText(content7);
                edit7.setText(content8);
                edit8.setText(content9);
                GlideUtils.setBackgroud(ivAddPic,pic);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * One watcher is attached per edit field, and editIndex tells them apart; only onTextChanged
     * does any work.
     */
    class MyTextWatcher implements TextWatcher {

        private int editIndex;

        MyTextWatcher(int editIndex) {
            this.editIndex = editIndex;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // An index other than the six registered ones stores nothing but still refreshes the
            // button.
            switch (editIndex) {
                case 1:
                    content1 = charSequence.toString();
                    break;
                case 2:
                    content2 = charSequence.toString();
                    break;
                case 3:
                    content3 = charSequence.toString();
                    break;
                case 4:
                    content4 = charSequence.toString();
                    break;
                case 7:
                    content8 = charSequence.toString();
                    break;
                case 8:
                    content9 = charSequence.toString();
                    break;
            }
            allReady();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
