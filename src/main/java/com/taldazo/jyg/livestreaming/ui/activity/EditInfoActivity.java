/*
 * Lets the user change their avatar and nickname. A tap on the avatar picks a photo through
 * ImageUtil and uploads it with QiniuUtils; the returned URL is shown as a round preview and kept
 * in avatarImg. The done menu item then sends editAvatar, editNick or editInfo depending on which
 * values are present. Each success refreshes the shared UserInfo, shows a toast and closes the
 * screen.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.TextUtils;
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
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.io.File;

/**
 * 修改资料
 */

public class EditInfoActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.editNick)
    EditText editNick;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    /**
     * URL returned by the upload; null until an upload in this screen reports back, and whether it
     * is set decides which request the done button sends.
     */
    private String avatarImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initView() {
        initTitle(toolBar,tvTitle,"修改资料");
        tvMenu.setText("完成");
        // Falls back to a bundled default image when the cached avatar is null or empty.
        GlideUtils.setBackgroudCircle(ivAvatar,UserInfo.getInstance().getAvatar()==null||TextUtils.isEmpty(UserInfo.getInstance().getAvatar())?R.mipmap.icon_default_avatar:UserInfo.getInstance().getAvatar());
        // Prefilled with the current nickname, so an untouched name still counts as non-empty when
        // the done button is pressed.
        editNick.setText(UserInfo.getInstance().getNickName());
    }

    @OnClick({R.id.tvMenu,R.id.ivAvatar})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ivAvatar:
                // Picking a photo only uploads it and updates the preview; nothing is saved to the
                // profile until the done button is pressed.
                ImageUtil.getPhoto(this,file -> {
                    sendToQiniu(file);
                });
                break;
            case R.id.tvMenu:
                // Chooses one of three requests from whether an avatar was uploaded and whether
                // the nickname is empty; with no upload and an empty nickname no branch matches
                // and the click does nothing.
                String nick = editNick.getText().toString();
                if(null!=avatarImg&&TextUtils.isEmpty(nick))//传头像
                    editAvatar(avatarImg);
                else if(null==avatarImg&&!TextUtils.isEmpty(nick))//只传昵称
                    editNick(nick);
                else if(null!=avatarImg&&!TextUtils.isEmpty(nick))//两个都传
                editInfo(avatarImg,nick);
                break;
            default:
                break;
        }
    }

    private void sendToQiniu(File file) {
        // The callback's parameter shadows the field; the preview and the stored URL change only
        // when the upload reports back, so pressing done before that sends no new avatar.
        QiniuUtils.newIntence().upDate(file, avatarImg -> {
            GlideUtils.setBackgroudCircle(ivAvatar, avatarImg);
            this.avatarImg=avatarImg;
        });
    }

    /**
     * Each of the three save methods shows loading from onStart; on success it refreshes the
     * cached user info, shows a toast and closes the screen, and onFinish hides the loading
     * indicator.
     */
    private void editAvatar(String avatarImg){
        ApiUtils.editAvatar(UserInfo.getInstance().getUid(), avatarImg, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                EditInfoActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String success, String message) {
                UserInfo.getInstance().refreshInfo();
                EditInfoActivity.this.toastShort("修改成功！！");
                EditInfoActivity.this.finish();
            }

            @Override
            public void onFinish() {
                EditInfoActivity.this.hideLoading();
            }
        });
    }

    private void editNick(String nick){
        ApiUtils.editNick(UserInfo.getInstance().getUid(), nick, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                EditInfoActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String success, String message) {
                UserInfo.getInstance().refreshInfo();
                EditInfoActivity.this.toastShort("修改成功！！");
                EditInfoActivity.this.finish();
            }

            @Override
            public void onFinish() {
                EditInfoActivity.this.hideLoading();
            }
        });
    }

    private void editInfo(String avatarImg,String nick){
        ApiUtils.editInfo(UserInfo.getInstance().getUid(), avatarImg,nick, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                EditInfoActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String success, String message) {
                UserInfo.getInstance().refreshInfo();
                EditInfoActivity.this.toastShort("修改成功！！");
                EditInfoActivity.this.finish();
            }

            @Override
            public void onFinish() {
                EditInfoActivity.this.hideLoading();
            }
        });
    }
}
