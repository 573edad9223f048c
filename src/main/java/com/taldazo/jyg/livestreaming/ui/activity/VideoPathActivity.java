/*
 * Lets the user pick a local video from a four-column grid and hands it back to the launching
 * screen. initView sets the title and then builds the adapter, which queries the local videos
 * once. Each cell shows a thumbnail from getLogo and text from getTime. Tapping a cell stores that
 * item as the "video" extra on the launching intent, sets RESULT_OK and finishes, so the caller
 * reads the choice in its result handler.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.VideoPathUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class VideoPathActivity extends BasicActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Held in a field so the click listener can read the tapped item back by position.
     */
    private BaseQuickAdapter<VideoPathUtil.Material, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "视频");
        initAdapter();
    }

    private void initAdapter() {
        // The list is fetched once, when the adapter is built, so videos added later appear only
        // after the screen is reopened.
        adapter = new BaseQuickAdapter<VideoPathUtil.Material, BaseViewHolder>(R.layout.item_videopath, VideoPathUtil.getAllLocalVideos(mContext, 0)) {

            @Override
            protected void convert(BaseViewHolder helper, VideoPathUtil.Material item) {
                GlideUtils.setBackgroudPath((ImageView) helper.getView(R.id.ivPic), item.getLogo());
                helper.setText(R.id.tvText, item.getTime());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        // Each cell gets 4dp on the left and right and 8dp on top, with no bottom offset. Two
        // neighbouring cells are therefore 4 + 4 = 8dp apart horizontally, and rows are separated
        // by the 8dp top offset.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorWhite);
                decoration.left = DensityUtil.dp2px(mContext, 4);
                decoration.right = DensityUtil.dp2px(mContext, 4);
                decoration.top = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The intent that launched this screen is reused, so the result carries its original
            // extras plus "video".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            // this.adapter is needed because the lambda parameter named adapter shadows the field.
            // The cast throws ClassCastException unless Material implements Parcelable.
            bundle.putParcelable("video", (Parcelable) this.adapter.getData().get(position));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            // setResult is called before finish so the result is delivered when the activity
            // closes.
            VideoPathActivity.this.finish();

        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_path;
    }
}
