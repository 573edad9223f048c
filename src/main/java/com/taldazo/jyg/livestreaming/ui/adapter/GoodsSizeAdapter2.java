/*
 * Binds each size string to a row showing its stock, unit price and an AddView quantity stepper,
 * and collects the chosen quantities for one product. The constructor reads the promotion and step
 * flags and, in step mode, loads three quantity tiers. Rows look up a SKU by combining the
 * selected color with the size, and stepper callbacks write per-key quantities into goodsNumb.
 * getGoodsNumb and getSizeJson read that map for totals and the order payload. The price field is
 * shared by all rows: binding and stepper callbacks both rewrite it, and a price change posts a
 * message that redraws every row.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.GoodsDetailBean;
import com.taldazo.jyg.livestreaming.bean.SkuBean;
import com.taldazo.jyg.livestreaming.bean.SkustockdataBean;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.widget.AddView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSizeAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Maps skuid to its stock record. It is built by setSkuStockBeanMap and read without a null
     * check whenever a bound row has a SKU, so it must be set before such rows bind.
     */
    private Map<String, SkustockdataBean> skuStockBeanMap ;
    /**
     * Holds one unit price for the whole list. In step mode it starts at s1Price. Outside step
     * mode, each row that is bound with a SKU overwrites it, so it ends up holding the last bound
     * row's price.
     */
    private double price ;

    /**
     * Message 101 triggers a full redraw. Stepper callbacks post it instead of calling
     * notifyDataSetChanged directly, so the redraw runs after the current callback returns. The
     * handler uses the looper of the thread that creates the adapter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101){
                notifyDataSetChanged();
            }
        }
    };

    private int checkPosition = -1 ;

    //key : color , key : goodsSize
    private Map<String, SkuBean.ValueBean> sku = new HashMap<>() ;

    //numb
    private Map<String, GoodsBean> goodsNumb = new HashMap<>() ;
    /**
     * Both flags are compared only against "0". Tier pricing applies when bispromote is "0" and
     * isstep is anything else.
     */
    private String bispromote , isstep ;
    /**
     * Tier thresholds and prices stay 0 unless the constructor loads them.
     */
    private int s1Numb ;
    private int s2Numb ;
    private int s3Numb ;
    private double s1Price ;
    private double s2Price ;
    private double s3Price ;

    /**
     * An empty color makes lookup keys the bare size string.
     */
    private String color = "" ;


    public GoodsSizeAdapter2(GoodsDetailBean goodsDetailBean){
        super(R.layout.item_goods_size2);
        bispromote = goodsDetailBean.getData().getBispromote() ;
        isstep = goodsDetailBean.getData().getIsstep() ;
        // Without a promotion, tiers are loaded only in step mode. Otherwise price stays 0 until a
        // bound row supplies a SKU price.
        if (bispromote.equals("0")){
            if (!isstep.equals("0")){
                s1Numb = goodsDetailBean.getData().getS1num() ;
                s2Numb = goodsDetailBean.getData().getS2num() ;
                s3Numb = goodsDetailBean.getData().getS3num() ;
                s1Price = goodsDetailBean.getData().getS1price() ;
                s2Price = goodsDetailBean.getData().getS2price() ;
                s3Price = goodsDetailBean.getData().getS3price() ;
                //default s1 boarding
                price = s1Price ;
            }
        }else {
            // With a promotion, the start moment is today's date joined with seckilltime, so
            // seckilltime must be an HH:mm:ss time to match the parse pattern.
            Calendar calendar = Calendar.getInstance() ;
            int year = calendar.get(Calendar.YEAR) ;
            int mouth = calendar.get(Calendar.MONTH) + 1 ;
            int day = calendar.get(Calendar.DAY_OF_MONTH) ;
            String start = String.format("%s-%s-%s %s",year , mouth , day,goodsDetailBean.getData().getSeckilltime()) ;
            long time = DateTimeUtil.parseLong(start,"yyyy-MM-dd HH:mm:ss") ;
            //not start
            if (System.currentTimeMillis() < time){
                if (!isstep.equals("0")){
                    s1Numb = goodsDetailBean.getData().getS1num() ;
                    s2Numb = goodsDetailBean.getData().getS2num() ;
                    s3Numb = goodsDetailBean.getData().getS3num() ;
                    s1Price = goodsDetailBean.getData().getS1price() ;
                    s2Price = goodsDetailBean.getData().getS2price() ;
                    s3Price = goodsDetailBean.getData().getS3price() ;
                    //default s1 boarding
                    price = s1Price ;
                }
            }
        }
    }

    /**
     * Rebuilds the map from scratch. A repeated skuid keeps the later record. It does not redraw
     * the rows.
     */
    public void setSkuStockBeanMap(List<SkustockdataBean> list){
        skuStockBeanMap = new HashMap<>() ;
        for ( int i = 0 ; i < list.size() ; i++){
            skuStockBeanMap.put(list.get(i).getSkuid() , list.get(i)) ;
        }
    }

    /**
     * Keys are "color,size", "size,color" or a bare size, matching the lookup in convert.
     */
    public void setSku(Map<String, SkuBean.ValueBean> sku){
        this.sku = sku ;
        notifyDataSetChanged();
    }

    public void setColor(String color){
        this.color = color ;
        notifyDataSetChanged();
    }

    /**
     * Sums quantities across all sizes. With step pricing they are priced at the current shared
     * price, otherwise each entry's stored amount is summed. For example, 2 and 3 at 5.0 give
     * numb 5 and monty 25.0.
     */
    public GoodsBean getGoodsNumb() {
        GoodsBean gb = new GoodsBean() ;
        int numb = 0 ;
        double monty = 0 ;
        for(Map.Entry<String , GoodsBean> entry : goodsNumb.entrySet()){
            numb += entry.getValue().getNumb() ;
            monty = MyMath.add(monty , (bispromote.equals("0") && !isstep.equals("0"))
                    ? MyMath.mul(price , entry.getValue().getNumb()) : entry.getValue().getMonty()) ;
        }
        gb.setNumb(numb);
        gb.setMonty(monty);
        return gb;
    }

    /**
     * Holds one key's quantity, amount and skuid. getGoodsNumb also uses it as a totals holder,
     * leaving skuId unset.
     */
    public static final class GoodsBean{
        private int numb ;
        private double monty ;
        private String skuId ;

        public GoodsBean() {

        }

        public GoodsBean(int numb, double monty, String skuId) {
            this.numb = numb;
            this.monty = monty;
            this.skuId = skuId;
        }

        public int getNumb() {
            return numb;
        }

        public void setNumb(int numb) {
            this.numb = numb;
        }

        public double getMonty() {
            return monty;
        }

        public void setMonty(double monty) {
            this.monty = monty;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }

    /**
     * Only entries with a positive quantity are written, as objects with skuid and num. Their
     * order follows the HashMap, not the list. If a JSONException occurs, the array built so far
     * is returned.
     */
    public String getSizeJson(){
        JSONArray jsonArray = new JSONArray() ;
        try {
            for (Map.Entry<String , GoodsBean> entry : goodsNumb.entrySet()){
                if (entry.getValue().getNumb() > 0){
                    JSONObject jsonObject = new JSONObject() ;
                    jsonObject.putOpt("skuid" , entry.getValue().getSkuId()) ;
                    jsonObject.putOpt("num" , entry.getValue().getNumb()) ;
                    jsonArray.put(jsonObject);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    private NumbChangeListener numbChangeListener ;

    public void setNumbChangeListener(NumbChangeListener numbChangeListener) {
        this.numbChangeListener = numbChangeListener;
    }

    /**
     * numbChange fires after every stepper change. sizeChange fires on a size tap and may pass
     * null when the size has no SKU.
     */
    public interface NumbChangeListener{
        public void numbChange() ;
        public void sizeChange(SkuBean.ValueBean valueBean) ;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final TextView tvSize = helper.getView(R.id.tvSize) ;
        TextView tvKc = helper.getView(R.id.tvKc) ;
        final TextView tvPrice = helper.getView(R.id.tvPrice) ;
        AddView addView = helper.getView(R.id.addView) ;

        tvSize.setText(item);

        tvSize.setOnClickListener(view -> {
            checkPosition = helper.getAdapterPosition() ;
            notifyDataSetChanged();
        });

        // Key example: with color "Red" and item "M", item becomes "Red,M" and key becomes
        // "M,Red". If sku holds "Red,M" that key is used, otherwise "M,Red". With no color, the
        // key is "M".
        String key = item;
        if (color != null && !TextUtils.isEmpty(color)){
            item = String.format("%s,%s",color,item) ;
            key = String.format("%s,%s",key,color) ;
        }
        if (sku.get(item) != null){
            key = item ;
        }
        final SkuBean.ValueBean valueBean = sku.get(key) ;
        final GoodsBean goodsBean = goodsNumb.get(key) ;
        // Restores the stepper from goodsNumb, so recycled rows show the saved count for their
        // key.
        if (goodsBean != null){
            addView.setNumb(goodsBean.getNumb());
            tvPrice.setText(String.format("￥%s",price));
        }else {
            addView.setNumb(0);
            tvPrice.setText(String.format("￥%s",price));
        }
        final String _key = key ;
        // A one-element array lets the listener read skuid while the variable stays effectively
        // final.
        final String[] skuId = {""};
        if (valueBean != null){
            // Rows overwrite the shared price with their SKU price unless the product is
            // non-promoted with step pricing, where the tier price is kept.
            if (!bispromote.equals("0")){
                price = valueBean.getPrice() ;
            }else {
                if (isstep.equals("0")){
                    price = valueBean.getPrice() ;
                }
            }
            skuId[0] = valueBean.getSkuid();
            SkustockdataBean skustockdataBean = skuStockBeanMap.get(valueBean.getSkuid()) ;
            if (skustockdataBean != null){
                // Promoted products show bactivestock and others show stock. Without a stock
                // record, the SKU's own stock is shown.
                tvKc.setText(String.format("库存%s",bispromote.equals("0") ? skustockdataBean.getStock() : skustockdataBean.getBactivestock()));
            }else {
                tvKc.setText(String.format("库存%s",valueBean.getStock()));
            }
            tvKc.setTextColor(ContextCompat.getColor(mContext,R.color.color212121));
            tvSize.setTextColor(ContextCompat.getColor(mContext,R.color.color212121));
            tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.color212121));

            addView.setClickAble(true);
        }else {
            // A size with no SKU for the current color is greyed out and its stepper is disabled.
            tvKc.setText("库存");
            tvKc.setTextColor(ContextCompat.getColor(mContext,R.color.color999999));
            tvSize.setTextColor(ContextCompat.getColor(mContext,R.color.color999999));
            tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.color999999));

            addView.setClickAble(false);
        }
        // Replaces the earlier click listener on tvSize, so taps report this row's SKU.
        tvSize.setOnClickListener(view -> {
            if (numbChangeListener != null){
                numbChangeListener.sizeChange(valueBean);
            }
        });
        addView.setListener(new AddView.AddViewListener() {
            @Override
            public void add(int numb) {
                double _price = 0 ;
                if (!bispromote.equals("0")){
                    _price = valueBean != null ? valueBean.getPrice() : price ;
                }else {
                    if (isstep.equals("0")){
                        _price = valueBean != null ? valueBean.getPrice() : price ;
                    }else {
                        // Prices the new total as the current total plus one. That total still
                        // includes this row's previous count, because the map is not yet updated.
                        _price = getPrice(getGoodsNumb().getNumb() + 1);
                    }
                }
                // Replaces this key's entry, storing the amount as _price times the new count.
                goodsNumb.put(_key , new GoodsBean(numb , MyMath.mul(_price , numb) , skuId[0])) ;

                // A tier change reprices every row, so all rows are redrawn through the handler.
                if (price != _price){
                    price = _price ;
                    handler.sendEmptyMessage(101) ;
                }

                if (numbChangeListener != null){
                    numbChangeListener.numbChange();
                }
            }

            @Override
            public void sub(int numb) {
                double _price = 0 ;
                if (!bispromote.equals("0")){
                    _price = valueBean != null ? valueBean.getPrice() : price ;
                }else {
                    if (isstep.equals("0")){
                        _price = valueBean != null ? valueBean.getPrice() : price ;
                    }else {
                        // Uses the current total minus one, mirroring add.
                        _price = getPrice(getGoodsNumb().getNumb() - 1);
                    }
                }
                goodsNumb.put(_key , new GoodsBean(numb , MyMath.mul(_price , numb) , skuId[0])) ;

                if (price != _price){
                    price = _price ;
                    handler.sendEmptyMessage(101) ;
                }

                if (numbChangeListener != null){
                    numbChangeListener.numbChange();
                }
            }

            @Override
            public void remove() {
                double _price = 0 ;
                if (!bispromote.equals("0")){
                    _price = valueBean != null ? valueBean.getPrice() : price ;
                }else {
                    if (isstep.equals("0")){
                        _price = valueBean != null ? valueBean.getPrice() : price ;
                    }else {
                        // Prices the total minus one unit, although the whole entry for this key
                        // is then removed.
                        _price = getPrice(getGoodsNumb().getNumb() - 1);
                    }
                }

                goodsNumb.remove(_key) ;
                if (price != _price){
                    price = _price ;
                    handler.sendEmptyMessage(101) ;
                }

                if (numbChangeListener != null){
                    numbChangeListener.numbChange();
                }
            }
        });

        // Written last, so the text reflects any SKU price assigned above.
        tvPrice.setText(String.format("￥%s",price));
    }

    // tiered price by total quantity
    private double getPrice(int numb) {
        // With a promotion the tiers are not used, and the shared price is returned unchanged.
        if (!bispromote.equals("0")){
            return price ;
        }
        // Example with thresholds 1, 10 and 50 and prices 5.0, 4.5 and 4.0: quantity 0 gives 5.0
        // (below s1Numb), 5 gives 5.0 (below s2Numb), 20 gives 4.5 and 60 gives 4.0.
        return numb < s1Numb ? s1Price : (numb >= s2Numb ? (numb < s3Numb ? s2Price : s3Price) : s1Price) ;
    }
}
