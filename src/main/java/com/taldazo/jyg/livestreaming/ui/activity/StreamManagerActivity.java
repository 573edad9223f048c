/*
 * Shows a streamer's details from a StreamSettingDetailBean.DataBean passed in the launching
 * intent. newIntent serializes the bean into the extras, init() reads it back, and initView()
 * fills the name, the mobile number and two images. When the extra is missing the views are left
 * as the layout defines them.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.StreamSettingDetailBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

/**
 * @Function 主播信息
 */
public class StreamManagerActivity extends BasicActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.ivCardZm)
    ImageView ivCardZm;
    @BindView(R.id.ivCardFm)
    ImageView ivCardFm;

    private StreamSettingDetailBean.DataBean streamData;

    public static void newIntent(Context context, StreamSettingDetailBean.DataBean streamData) {
        Intent intent = new Intent(context, StreamManagerActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable extra, so the receiving screen gets a deserialized
        // object rather than the caller's instance.
        bundle.putSerializable("streamData", streamData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override protected void init() {
        // Null when there are no extras or no entry under "streamData"; initView checks for it.
        streamData = (StreamSettingDetailBean.DataBean) (getIntent().getExtras() != null ? getIntent().getExtras().getSerializable("streamData") : null);
    }

    @Override protected void initView() {
        initTitle(toolBar, tvTitle , "主播信息");

        if (streamData != null) {
            tvName.setText(streamData.getUsername());
            tvTel.setText(streamData.getMobile());
            // Loads the image URLs from getIdcardimg and getIdcardbackimg into the two image views
            // through GlideUtils.
            GlideUtils.setBackgroud(ivCardZm, streamData.getIdcardimg());
            GlideUtils.setBackgroud(ivCardFm, streamData.getIdcardbackimg());
        }
    }

    @Override protected int getLayout() {
        return R.layout.activity_stream_manager;
    }

}
