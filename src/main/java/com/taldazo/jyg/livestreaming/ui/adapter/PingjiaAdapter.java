/*
 * Binds one editable review row per order item, with a goods avatar and title, a text box, a
 * picture grid with upload, and a five-choice rating row. Typed text reaches the bean through one
 * shared watcher, which is attached only while a row's EditText has focus and writes into the row
 * stored in focusPosition. The add tile opens ImageUtil.getPhoto, uploads each picked file with
 * QiniuUtils, appends the returned URL to the grid and saves the comma-joined list back with
 * setImgs. A rating click stores its index as a string in setType, and the next bind parses it
 * back.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.OrderPIngjiaBean;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PingjiaAdapter extends BaseQuickAdapter<OrderPIngjiaBean, BaseViewHolder> {

    /**
     * Adapter position of the row whose EditText most recently gained focus; the shared watcher
     * writes typed text into the bean at this index.
     */
    private int focusPosition;

    /**
     * A single instance serves every row, so it must be attached to only one EditText at a time,
     * which the focus listener in convert ensures.
     */
    private MyTextWatcher myTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getData().get(focusPosition).setContent(s.toString());
        }
    };

    public PingjiaAdapter() {
        super(R.layout.item_order_pj);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPIngjiaBean item) {
        EditText editContent = helper.getView(R.id.editContent);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        RecyclerView recyclerViewPic = helper.getView(R.id.recyclerViewPic);

        GlideUtils.setBackgroudCircle(ivAvatar, item.getGoodsAvatar());
        tvTitle.setText(item.getGoodsTitle());
        // Runs before this bind's focus listener is set, so filling an unfocused box from the bean
        // does not feed the watcher.
        editContent.setText(item.getContent());

        // The position is read when focus arrives, not at bind time, so it follows the row even if
        // it has moved since convert ran.
        editContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusPosition = helper.getAdapterPosition();
                editContent.addTextChangedListener(myTextWatcher);
            } else {
                editContent.removeTextChangedListener(myTextWatcher);
            }
        });

        // Picture grid capped at 9 entries, starting from the pictures this row already uploaded. A
        // null entry is drawn as the add-picture icon instead of a loaded image.
        PicAddAdapter picAddAdapter = new PicAddAdapter<String>(mContext, R.layout.item_img,
                TextUtils.isEmpty(item.getImgs()) ? new ArrayList<>() : Arrays.asList(item.getImgs().split(",")), 9) {
            @Override
            public void convert(PicAddAdapter.MyHolder holder, int position, int viewtype, String s) {
                ((ImageView) holder.getView(R.id.ivPic)).setTag(null);
                if (s == null) {
                    GlideUtils.setBackgroud((ImageView) holder.getView(R.id.ivPic), R.mipmap.icon_addpic);
                } else {
                    GlideUtils.setBackgroud((ImageView) holder.getView(R.id.ivPic), s);
                }
            }
        };
        // Three columns, matching the position % 3 check in the decoration below.
        recyclerViewPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerViewPic.setAdapter(picAddAdapter);
        // Recycled views run convert again, so the decoration is added only once; adding it on
        // each bind would stack the offsets.
        if (recyclerViewPic.getItemDecorationCount() <= 0)
            recyclerViewPic.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    ColorDecoration decoration = new ColorDecoration(R.color.colorWhite);
                    decoration.bottom = DensityUtil.dp2px(mContext, 10);
                    decoration.right = DensityUtil.dp2px(mContext, 5);
                    decoration.left = DensityUtil.dp2px(mContext, 5);
                    // Outer columns get a 12dp edge: position 3 gives p=0 (left 12dp, right 5dp),
                    // 4 gives 5dp on both sides, 5 gives p=2 (left 5dp, right 12dp); every cell
                    // has 10dp below.
                    int p = position % 3;
                    if (p == 0)
                        decoration.left = DensityUtil.dp2px(mContext, 12);
                    else if (p == 2)
                        decoration.right = DensityUtil.dp2px(mContext, 12);
                    return decoration;
                }
            });
        picAddAdapter.setAddClickListener(new PicAddAdapter.AddClickListener() {
            @Override
            public void onAddClick(View v) {
                // One grid item is counted out as the add tile, so with 5 items 9-(5-1)=5 more
                // pictures may be picked.
                ImageUtil.getPhoto((Activity) mContext, 1, 9 - (picAddAdapter.getItemCount() - 1), (result, isSelect) -> {
                    for (int i = 0; i < result.size(); i++) {
                        // Each file is uploaded on its own, and each callback appends one URL and
                        // then re-saves the whole list from the grid, so the bean holds whatever
                        // has finished so far.
                        QiniuUtils.newIntence().upDate(result.get(i), imgUrl -> {
                            picAddAdapter.addItem(imgUrl);
                            item.setImgs(picAddAdapter.getImgs());
                        });
                    }
                });
            }
        });

        // The five labels map to indexes 0 to 4, which become the stored rating type.
        PingjiaItemAdapter adapter = new PingjiaItemAdapter(Arrays.asList("非常好", "好", "一般", "差", "极差"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // A null type means no rating yet; a non-null type must be a decimal integer string or
        // parseInt throws NumberFormatException.
        if (item.getType() != null)
            adapter.setChecked(Integer.parseInt(item.getType()));

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setChecked(position);
            // Stored as a string so it parses back at the check above on the next bind.
            item.setType(String.valueOf(position));
        });
    }

    /**
     * Empty stubs for the two unused callbacks, so the anonymous watcher overrides only
     * onTextChanged.
     */
    private abstract class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
