/*
 * Binds posted review rows: the avatar, with a default image when none is given, plus nickname,
 * time and text, and a nested grid of pictures split from a comma-separated string. The grid's
 * column count depends on how many pictures there are, through getItemSize.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.PingjiaListBean;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PingjiaListAdapter extends BaseQuickAdapter<PingjiaListBean.DataBean, BaseViewHolder> {

    public PingjiaListAdapter() {
        super(R.layout.item_pinglun);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingjiaListBean.DataBean item) {
        // A null or empty URL falls back to the default avatar drawable.
        if (null != item.getHeadimg()&&!TextUtils.isEmpty(item.getHeadimg())){
            GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivPlAvatar),item.getHeadimg());
        }else {
            GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivPlAvatar), R.mipmap.icon_default_avatar);
        }
        helper.setText(R.id.tvPlNick, item.getCommentname());
        helper.setText(R.id.tvPlTime, item.getCtime());
        helper.setText(R.id.tvPlContent, item.getContent());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<String> imgList;
        // "a,b,c" gives three URLs; null or empty gives an empty list, which also yields 3 columns
        // from getItemSize.
        if (null != item.getContentimg()&&!TextUtils.isEmpty(item.getContentimg())){
            imgList = Arrays.asList(item.getContentimg().split(","));
        }else {
            imgList= new ArrayList<>();
        }
        // A new image adapter is built on every bind, so a recycled row never shows the previous
        // review's pictures.
        BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img, imgList) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPic), s);
            }
        };

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, getItemSize(imgList.size())));
        recyclerView.setAdapter(imgAdapter);
        // The nested RecyclerView is reused with the row, so the 4dp side spacing is added only
        // the first time.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration(R.color.colorWhite);
                    decoration.left = DensityUtil.dp2px(mContext, 4);
                    decoration.right = DensityUtil.dp2px(mContext, 4);
                    return decoration;
                }
            });

    }

    /**
     * Picks the column count: 1 picture gives 1 column, 2 or 4 give 2 (so 4 make a 2x2 block), and
     * 0, 3 or 5 and more give 3.
     */
    private int getItemSize(int size) {
        if (size == 1)
            return 1;
        else if (size == 2 || size == 4)
            return 2;
        else
            return 3;
    }
}
