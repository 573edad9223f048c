/*
 * Shows a static about screen: a toolbar whose navigation button closes the activity, a rounded
 * logo, and two text lines built from the app name and the installed version name.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.utils.SystemUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class AboutActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvLogo)
    TextView tvLogo;
    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        // The toolbar is installed as the action bar before its navigation listener is attached;
        // tapping navigation just finishes the activity.
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        GlideUtils.setBackgroudCircular(ivLogo, R.mipmap.icon_logo, 10);
        // The app name is concatenated into the format string itself. With version name "1.2.0"
        // this label reads the app name, a space, then 1.2.0, and the second line below ends in
        // "v1.2.0".
        tvLogo.setText(String.format(getResources().getString(R.string.app_name) + " %s", SystemUtil.getVerName(mContext)));
        tvText.setText(String.format("示例科技　版权所有\n" + "v%s", SystemUtil.getVerName(mContext)));
    }

}
