/*
 * Holds a shopping cart response as plain data: a message, count and status at the top, a list of
 * goods entries, and a list of SKU entries under each goods entry. Every member is a bare getter
 * or setter with no validation or derived value, so the code that fills the object and the code
 * that reads it must agree on what each field means. Goods entries and SKU entries each carry
 * their own checked and delChecked flags. The code never links these flags, so any select-all or
 * cascading behavior has to be written by the caller.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class ShoppingCartBean {

    /**
     * msg :
     * datacount : 2
     * status : y
     */

    private String msg;
    /**
     * Set on its own, apart from data, so nothing keeps it equal to data.size(). If it is never
     * set it reads as 0.
     */
    private int datacount;
    /**
     * Held as text, and the sample above shows a one-letter value, so callers compare strings
     * rather than booleans.
     */
    private String status;
    //列表
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getDatacount() {
        return datacount;
    }

    public void setDatacount(int datacount) {
        this.datacount = datacount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change the bean.
     * Returns null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the reference exactly as passed, including null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry in the cart. Its price and quantity fields are primitives, so an unset field
     * reads 0.0 or 0 and cannot be told apart from a real zero.
     */
    public static class DataBean{
        private String goods_name;
        /**
         * Prices in this class are doubles, so sums of them carry binary floating-point rounding;
         * for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double s1price;
        private int s1num;
        private double s3price;
        private int s2num;
        private double s2price;
        private int s3num;
        private String goodsid;
        private String goods_img;
        /**
         * Held as a String, not a boolean, so the meaning of its values is left to the caller.
         */
        private String isstep;
        private int startnum;
        /**
         * Stored apart from skudata, so nothing here keeps it equal to the list's size.
         */
        private int skudatacount;
        private double skutopwholeprice;
        /**
         * A long, so an id above the int limit of 2147483647 still fits. It is separate from the
         * String goodsid.
         */
        private long skuwholeid;
        private double skuwholeprice;//商品单价
        /**
         * Defaults to false. It is not tied to the checked flags of the entries in skudata, so
         * setting one leaves the others unchanged.
         */
        private boolean checked;
        /**
         * A boolean separate from checked. Both can be true at once, since no code here makes them
         * exclusive.
         */
        private boolean delChecked;
        /**
         * Defaults to 0 when never set, and nothing here relates it to s1num, s2num or s3num.
         */
        private int orderNumb;

        public double getSkuwholeprice() {
            return skuwholeprice;
        }

        public void setSkuwholeprice(double skuwholeprice) {
            this.skuwholeprice = skuwholeprice;
        }

        /**
         * Null until setSkudata is called. After that, getSkudata hands out this same list.
         */
        private List<ShoppingCartBean.DataBean.SkudataBean> skudata;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getIsstep() {
            return isstep;
        }

        public void setIsstep(String isstep) {
            this.isstep = isstep;
        }

        public double getS1price() {
            return s1price;
        }

        public void setS1price(double s1price) {
            this.s1price = s1price;
        }

        public int getS1num() {
            return s1num;
        }

        public void setS1num(int s1num) {
            this.s1num = s1num;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public int getSkudatacount() {
            return skudatacount;
        }

        public void setSkudatacount(int skudatacount) {
            this.skudatacount = skudatacount;
        }

        public int getS2num() {
            return s2num;
        }

        public void setS2num(int s2num) {
            this.s2num = s2num;
        }

        public int getS3num() {
            return s3num;
        }

        public void setS3num(int s3num) {
            this.s3num = s3num;
        }

        public double getSkutopwholeprice() {
            return skutopwholeprice;
        }

        public void setSkutopwholeprice(double skutopwholeprice) {
            this.skutopwholeprice = skutopwholeprice;
        }

        public double getS2price() {
            return s2price;
        }

        public void setS2price(double s2price) {
            this.s2price = s2price;
        }

        public int getStartnum() {
            return startnum;
        }

        public void setStartnum(int startnum) {
            this.startnum = startnum;
        }

        public double getS3price() {
            return s3price;
        }

        public void setS3price(double s3price) {
            this.s3price = s3price;
        }

        public long getSkuwholeid() {
            return skuwholeid;
        }

        public void setSkuwholeid(long skuwholeid) {
            this.skuwholeid = skuwholeid;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isDelChecked() {
            return delChecked;
        }

        public void setDelChecked(boolean delChecked) {
            this.delChecked = delChecked;
        }

        public int getOrderNumb() {
            return orderNumb;
        }

        public void setOrderNumb(int orderNumb) {
            this.orderNumb = orderNumb;
        }
        public List<ShoppingCartBean.DataBean.SkudataBean> getSkudata() {
            return skudata;
        }

        public void setSkudata(List<ShoppingCartBean.DataBean.SkudataBean> skudata) {
            this.skudata = skudata;
        }

        /**
         * One SKU line under a goods entry. It repeats goodsid, and nothing checks that this
         * matches the parent DataBean's goodsid.
         */
        public static class SkudataBean {
            private String id;
            private String sku;
            /**
             * A plain int with no lower bound, so a zero or negative quantity is stored as given.
             */
            private int goodsnum;
            private String skuid;
            private String goodsid;
            private boolean checked;
            private boolean delChecked;
            /**
             * A per-entry double kept separately from the parent's price fields; no code here
             * derives either one from the other.
             */
            private double price;

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isDelChecked() {
                return delChecked;
            }

            public void setDelChecked(boolean delChecked) {
                this.delChecked = delChecked;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
