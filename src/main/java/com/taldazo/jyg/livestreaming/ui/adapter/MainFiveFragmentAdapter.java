/*
 * Shows a fixed menu of twelve entries, each a label and an icon. The constructor fills the
 * adapter's own data list from two parallel arrays, storing each index in ItemBean.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;

public class MainFiveFragmentAdapter extends BaseQuickAdapter<MainFiveFragmentAdapter.ItemBean , BaseViewHolder> {

    public MainFiveFragmentAdapter() {
        super(R.layout.item_mainfive);

        // Field initializers run after super() and before this loop, so both arrays are already
        // filled. The loop is bounded by names, so pics needs at least as many entries, and both
        // hold twelve.
        for ( int i = 0 ; i < names.length ; i++){
            getData().add(new ItemBean(names[i] , pics[i] , i)) ;
        }
        notifyDataSetChanged();
    }

    private int[] pics = new int[]{
            R.mipmap.icon_mystream,R.mipmap.icon_mydiscount,R.mipmap.icon_mycart
            ,R.mipmap.icon_myvideo,R.mipmap.icon_mytaizhang,R.mipmap.icon_mykeep
            ,R.mipmap.icon_myqrcode,R.mipmap.icon_collect,R.mipmap.icon_address
            ,R.mipmap.icon_setting,R.mipmap.icon_feedback,R.mipmap.icon_aboutme
    } ;

    private String[] names = new String[]{
            "我的直播","我的优惠券","我的进货单","我的作品","台账","我的关注","店铺二维码","我的收藏","地址管理","设置","建议反馈","关于我们"
    } ;

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        helper.setText(R.id.tvItem,item.getName()) ;
        ImageView ivItem = helper.getView(R.id.ivItem) ;
        // The icon is resolved as a drawable resource through mContext.
        ivItem.setImageDrawable(ContextCompat.getDrawable(mContext , item.getDrawable()));
    }

    public static class ItemBean {
        private String name ;
        private int drawable ;
        private int position ;

        public ItemBean(String name, int drawable ,int position) {
            this.name = name;
            this.drawable = drawable;
            this.position = position;
        }

        public String getName() {
            // A null name is shown as an empty label.
            return name == null ? "" : name ;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
