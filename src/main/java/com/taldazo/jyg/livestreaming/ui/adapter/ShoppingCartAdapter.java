/*
 * Drives a shopping cart list in which each product row nests its own list of SKU rows, with
 * selection either for checkout or for deletion and with quantity changes that go through the
 * server. Selection lives in checked and delChecked flags on the beans. del picks which flag set
 * is read and written, and allChecked carries a pending select-all or select-none that each bind
 * copies onto the flags until a click resets it. Quantity buttons call the cart API first and
 * change the local count only on success. After a selection or quantity change the
 * GoodsCheckedListener fires, so the host can re-read getGoodsMoney, getGoodsId or getDelGoodsId.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.bean.ShoppingCartBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.ShoppingCartActivity;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.widget.AddView;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * When true, selection is read from and written to delChecked instead of checked, so the
     * checkout and deletion selections are kept apart and switching modes keeps both.
     */
    private boolean del;
    /**
     * Binds that apply this value do not clear it, so it keeps forcing the flags on every rebind;
     * only a click in onItemClick or in the nested SKU list sets it back to 0.
     */
    private int allChecked; // 0:无操作；1:全选；2:全不选
    private GoodsCheckedListener goodsCheckedListener;

    public ShoppingCartAdapter() {
        super(R.layout.item_cart);
        // The adapter handles product-row clicks itself in onItemClick.
        setOnItemClickListener(this);
    }

    public void setGoodsCheckedListener(GoodsCheckedListener goodsCheckedListener) {
        this.goodsCheckedListener = goodsCheckedListener;
    }

    public void setDel(boolean del) {
        this.del = del;
        // A full refresh is needed because the product and SKU check icons switch to the other
        // flag set.
        notifyDataSetChanged();
    }

    public void setAllChecked(int allChecked) {
        this.allChecked = allChecked;
        notifyDataSetChanged();
        // The listener is told at once, before any rebind has copied the pending value onto the
        // flags; getGoodsMoney reads allChecked directly for that reason, while getGoodsId and
        // getDelGoodsId read only the flags.
        if (goodsCheckedListener != null) {
            goodsCheckedListener.goodsChecked();
        }
    }

    /**
     * Joins with commas the ids of SKUs marked for deletion across all products, e.g. ids 5 and 9
     * give "5,9"; with none marked it returns an empty string.
     */
    public String getDelGoodsId() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).getSkudata().size(); j++) {
                if (getData().get(i).getSkudata().get(j).isDelChecked()) {
                    stringBuilder.append(getData().get(i).getSkudata().get(j).getId()).append(",");
                }
            }
        }
        // Drops the trailing comma left by the loop; the guard skips the delete when the builder
        // is empty.
        if (stringBuilder.length() > 0)
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        return stringBuilder.toString();
    }

    /**
     * Collects comma-joined ids of checked SKUs for checkout, but first checks every product in
     * the cart, selected or not, against its start quantity.
     */
    public String getGoodsId() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean b = false;
        for (int i = 0; i < getData().size(); i++) {
            // Compares the product's summed SKU quantity with startnum; e.g. 3 + 4 = 7 against a
            // start quantity of 10 stops the loop at once.
            if (getGoodsNumb(getData().get(i)) < getData().get(i).getStartnum()) {
                b = true;
                break;
            }
            for (int j = 0; j < getData().get(i).getSkudata().size(); j++) {
                if (getData().get(i).getSkudata().get(j).isChecked()) {
                    stringBuilder.append(getData().get(i).getSkudata().get(j).getId()).append(",");
                }
            }
        }
        // A shortfall shows a toast and returns an empty string, discarding ids already gathered,
        // so an empty result can mean refusal as well as no selection.
        if (b) {
            ToastUtils.show("有商品不足起订数量，请修改后重新提交订单！！");
            return "";
        }
        if (stringBuilder.length() > 0)
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        return stringBuilder.toString();
    }

    /**
     * Sums price × goodsnum over checked SKUs using each SKU's own price, e.g. 12.5×3 + 8×2 =
     * 53.5. A pending select-all/none counts before convert has applied it to the flags.
     */
    public double getGoodsMoney() {
        double money = 0;
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).getSkudata().size(); j++) {
                if (!del && allChecked != 0 ? allChecked == 1 : getData().get(i).getSkudata().get(j).isChecked()) {
                    money += MyMath.mul(getData().get(i).getSkudata().get(j).getPrice(), getData().get(i).getSkudata().get(j).getGoodsnum());
                }
            }
        }
        return money;
    }

    /**
     * Rebinds one product row: applies any pending allChecked to the product flag, draws its check
     * icon, image, name, pricing-type label and start-quantity hint, and builds a new nested
     * adapter for its SKUs on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.DataBean item) {
        // 商品复选框
        ImageView ivChecked = helper.getView(R.id.ivChecked);
        // Only the flag set of the current mode is forced; the other set keeps its values.
        if (del) {
            if (allChecked == 1) {
                item.setDelChecked(true);
            } else if (allChecked == 2){
                item.setDelChecked(false);
            }
            ivChecked.setImageDrawable(ContextCompat.getDrawable(mContext,
                    item.isDelChecked() ? R.mipmap.icon_checked_stroke : R.drawable.oval_stroke_cccccc));
        } else {
            if (allChecked == 1) {
                item.setChecked(true);
            } else if (allChecked == 2){
                item.setChecked(false);
            }
            ivChecked.setImageDrawable(ContextCompat.getDrawable(mContext,
                    item.isChecked() ? R.mipmap.icon_checked_stroke : R.drawable.oval_stroke_cccccc));
        }

        // 商品图片
        GlideUtils.setBackgroudCircular(helper.getView(R.id.ivPic), item.getGoods_img(), 10);
        // 商品名称
        helper.setText(R.id.tvName, item.getGoods_name());
        // 类型
        helper.setText(R.id.tvPrice, item.getIsstep().equals("0") ? "区间价" : "多阶梯");

        // 起订量
        TextView tvStartNumb = helper.getView(R.id.tvStartNumb);
        // The hint shows only while the summed quantity is below startnum, e.g. 7 against 10 shows
        // it and 10 hides it.
        tvStartNumb.setVisibility(getGoodsNumb(item) >= item.getStartnum() ? View.GONE : View.VISIBLE);

        // 商品规格列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The nested adapter is given the bean's own SKU list, so flag and quantity changes made
        // through it land on the same objects that the outer methods sum and scan.
        BaseQuickAdapter<ShoppingCartBean.DataBean.SkudataBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShoppingCartBean.DataBean.SkudataBean, BaseViewHolder>(R.layout.item_shoppingcart_adapter, item.getSkudata()) {
            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartBean.DataBean.SkudataBean itemDate) {
                // 单价
                double itemSkuPrice = getSkuPrice(item, item.getOrderNumb());
                TextView tvSize = helper.getView(R.id.tvSize);
                tvSize.setText(itemDate.getSku());
                if (del) {
                    if (allChecked == 1) {
                        itemDate.setDelChecked(true);
                    } else if (allChecked == 2){
                        itemDate.setDelChecked(false);
                    }
                    tvSize.setCompoundDrawablesRelativeWithIntrinsicBounds(itemDate.isDelChecked() ? R.mipmap.icon_checked_stroke : R.drawable.oval_stroke_cccccc, 0, 0, 0);
                } else {
                    if (allChecked == 1) {
                        itemDate.setChecked(true);
                    } else if (allChecked == 2){
                        itemDate.setChecked(false);
                    }
                    tvSize.setCompoundDrawablesRelativeWithIntrinsicBounds(itemDate.isChecked() ? R.mipmap.icon_checked_stroke : R.drawable.oval_stroke_cccccc, 0, 0, 0);
                }
                AddView addView = helper.getView(R.id.addView);
                TextView tvSkuPrice = helper.getView(R.id.tvPrice);
                // isstep "0" shows the SKU's own price; any other value shows the tier price
                // shared by every SKU of the product.
                if (item.getIsstep().equals("0")) {
                    tvSkuPrice.setText(String.format("￥%s", String.valueOf(itemDate.getPrice())));
                } else {
                    tvSkuPrice.setText(String.format("￥%s", itemSkuPrice));
                }
                addView.setNumb(itemDate.getGoodsnum());
                addView.setMin(1);
                addView.setListener(new AddView.AddViewListener() {
                    @Override
                    public void add(int numb) {
                        // The server call comes first; the count, hint and totals change only when
                        // the callback reports success, so a failed request leaves the bean
                        // unchanged.
                        cartSkuAdd(itemDate.getSkuid(), b -> {
                            if (b) {
                                itemDate.setGoodsnum(numb);

                                int goodsNum = getGoodsNumb(item);
                                // Storing the new total here lets the next bind pick the tier that
                                // matches it.
                                item.setOrderNumb(goodsNum);
                                tvStartNumb.setVisibility(goodsNum >= item.getStartnum() ? View.GONE : View.VISIBLE);

                                // With tiered pricing a new total can move every SKU into another
                                // tier, so this product's whole SKU list is rebound; otherwise
                                // only this row's price text is rewritten.
                                if (!item.getIsstep().equals("0")) {
                                    notifyDataSetChanged();
                                } else {
                                    tvSkuPrice.setText(String.format("￥%s", String.valueOf(itemDate.getPrice())));
                                }

                                // Lets the host recompute the money total after the quantity
                                // change.
                                if (goodsCheckedListener != null) {
                                    goodsCheckedListener.goodsChecked();
                                }
                            }
                        });
                    }

                    @Override
                    public void sub(int numb) {
                        // Mirrors add through cartSkuDel; the hint is updated after the price
                        // refresh here, which gives the same result.
                        cartSkuDel(itemDate.getSkuid(), b -> {
                            if (b) {
                                itemDate.setGoodsnum(numb);

                                int goodsNum = getGoodsNumb(item);
                                item.setOrderNumb(goodsNum);

                                if (!item.getIsstep().equals("0")) {
                                    notifyDataSetChanged();
                                } else {
                                    tvSkuPrice.setText(String.format("￥%s", String.valueOf(itemDate.getPrice())));
                                }
                                tvStartNumb.setVisibility(goodsNum >= item.getStartnum() ? View.GONE : View.VISIBLE);

                                if (goodsCheckedListener != null) {
                                    goodsCheckedListener.goodsChecked();
                                }
                            }
                        });
                    }

                    @Override
                    public void remove() {
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // A SKU click drops any pending select-all/none so the manual choice survives the rebind,
        // toggles that SKU, then marks the product selected only when every SKU in the current
        // mode is selected.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            allChecked = 0;
            if (del) {
                boolean delChecked = adapter.getData().get(position).isDelChecked();
                adapter.getData().get(position).setDelChecked(!delChecked);

                item.setDelChecked(isItemAllChecked(item));
            } else {
                boolean checked = adapter.getData().get(position).isChecked();
                adapter.getData().get(position).setChecked(!checked);

                item.setChecked(isItemAllChecked(item));
            }
            // Rebinds the parent product row, which redraws its icon and builds a new nested
            // adapter from the updated beans.
            notifyItemChanged(helper.getAdapterPosition());
            if (goodsCheckedListener != null) {
                goodsCheckedListener.goodsChecked();
            }
        });
    }

    // 判断商品是否全选
    private boolean isItemAllChecked(ShoppingCartBean.DataBean item) {
        // Starts true, so a product with no SKUs counts as fully selected; the first unselected
        // SKU in the current mode ends the scan.
        boolean result = true;
        for (int i = 0; i < item.getSkudata().size(); i++) {
            boolean checked = del ? item.getSkudata().get(i).isDelChecked() : item.getSkudata().get(i).isChecked();
            if (!checked) {
                result = false;
                break;
            }
        }
        return result;
    }

    // 获取规格商品单价
    private double getSkuPrice(ShoppingCartBean.DataBean item, int numb) {
        double price;
        // Tiers are half-open: with s2num 10 and s3num 50, a count of 5 gives s1price, 10 or 49
        // gives s2price, and 50 or more gives s3price.
        if (numb < item.getS2num()) {
            price = item.getS1price();
        } else if (numb >= item.getS2num() && numb < item.getS3num()) {
            price = item.getS2price();
        } else {
            price = item.getS3price();
        }
        return price;
    }

    // 获取商品总数量
    private int getGoodsNumb(ShoppingCartBean.DataBean item) {
        // Sums goodsnum over all SKUs whatever their selection; a product with no SKUs gives 0.
        int goodsNum = 0;
        for (int j = 0; j < item.getSkudata().size(); j++) {
            goodsNum += item.getSkudata().get(j).getGoodsnum();
        }
        return goodsNum;
    }

    /**
     * A product-row click resets allChecked, flips the product flag in the current mode and copies
     * the new value to every SKU, e.g. an unchecked product with 2 of 3 SKUs checked becomes
     * checked with all 3 checked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        allChecked = 0;
        if (del) {
            boolean delChecked = getData().get(position).isDelChecked();
            getData().get(position).setDelChecked(!delChecked);
            for (int i = 0; i < getData().get(position).getSkudata().size(); i++) {
                getData().get(position).getSkudata().get(i).setDelChecked(!delChecked);
            }
        } else {
            boolean checked = getData().get(position).isChecked();
            getData().get(position).setChecked(!checked);
            for (int i = 0; i < getData().get(position).getSkudata().size(); i++) {
                getData().get(position).getSkudata().get(i).setChecked(!checked);
            }
        }
        // A full refresh redraws the product icon together with all of its SKU icons.
        notifyDataSetChanged();
        if (goodsCheckedListener != null) {
            goodsCheckedListener.goodsChecked();
        }
    }

    /**
     * Fired after a selection change, a select-all/none, or a successful quantity change.
     */
    public interface GoodsCheckedListener {
        void goodsChecked();
    }

    // 商品规格数量加减
    private void cartSkuAdd(String skuId, SkuListener skuListener) {
        // Sends the SKU id with the shop id from UserInfo; the callback gets true from onSuccess
        // and false from onError.
        ApiUtils.cartSkuAdd(UserInfo.getInstance().getShopId(), skuId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((ShoppingCartActivity) mContext).showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                skuListener.skuCallback(true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                skuListener.skuCallback(false);
            }

            @Override
            public void onFinish() {
                ((ShoppingCartActivity) mContext).hideLoading();
            }
        });
    }

    /**
     * Same flow as cartSkuAdd but through cartSkuDel, used by the minus button.
     */
    private void cartSkuDel(String skuId, SkuListener skuListener) {
        ApiUtils.cartSkuDel(UserInfo.getInstance().getShopId(), skuId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((ShoppingCartActivity) mContext).showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                skuListener.skuCallback(true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                skuListener.skuCallback(false);
            }

            @Override
            public void onFinish() {
                ((ShoppingCartActivity) mContext).hideLoading();
            }
        });
    }

    /**
     * true means the server accepted the change and the local quantity may be updated.
     */
    public interface SkuListener {
        void skuCallback(boolean aBoolean);
    }
}
