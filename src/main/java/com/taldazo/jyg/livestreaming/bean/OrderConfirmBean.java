/*
 * Carries an order-confirmation result: money and count fields at the top level, one AddressBean,
 * and two lists of SkudataBean and GoodsdataBean entries. The outer class and all three nested
 * classes implement Serializable, so the whole object graph can go through Java serialization.
 * That works only if the List objects put into skudata and goodsdata are themselves serializable,
 * which the List field type does not guarantee. Each accessor reads or writes one field with no
 * validation, and counts such as skudatacount and goodsdatacount are stored values, not computed
 * from the lists.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before the change then fail to read back with
 * InvalidClassException.
 */
public class OrderConfirmBean implements Serializable{

    private String msg;
    /**
     * amount, postmoney and discountmoney are doubles while coumoney is an int, so coumoney holds
     * whole numbers only. In mixed arithmetic the int is promoted, so 25.5 minus 10 gives 15.5.
     */
    private double amount;
    private AddressBean address;
    private String orderid;
    private double postmoney;
    private double discountmoney;
    private String discount;
    private String couponsid;
    private int skudatacount;
    /**
     * addressisempty, iscoupons and status are text values. Nothing here ties addressisempty to
     * whether address is null; the two are set separately.
     */
    private String addressisempty;
    private String iscoupons;
    private int coumoney;
    private int totalnum;
    private int goodsdatacount;
    private String status;
    /**
     * skudata and goodsdata are null until set, and their getters return the stored list itself,
     * not a copy.
     */
    private List<SkudataBean> skudata;
    private List<GoodsdataBean> goodsdata;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderid() {
        return orderid;
    }

    public double getPostmoney() {
        return postmoney;
    }

    public void setPostmoney(double postmoney) {
        this.postmoney = postmoney;
    }

    public double getDiscountmoney() {
        return discountmoney;
    }

    public void setDiscountmoney(double discountmoney) {
        this.discountmoney = discountmoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponsid() {
        return couponsid;
    }

    public void setCouponsid(String couponsid) {
        this.couponsid = couponsid;
    }

    public int getSkudatacount() {
        return skudatacount;
    }

    public void setSkudatacount(int skudatacount) {
        this.skudatacount = skudatacount;
    }

    public String getAddressisempty() {
        return addressisempty;
    }

    public void setAddressisempty(String addressisempty) {
        this.addressisempty = addressisempty;
    }

    public String getIscoupons() {
        return iscoupons;
    }

    public void setIscoupons(String iscoupons) {
        this.iscoupons = iscoupons;
    }

    public int getCoumoney() {
        return coumoney;
    }

    public void setCoumoney(int coumoney) {
        this.coumoney = coumoney;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getGoodsdatacount() {
        return goodsdatacount;
    }

    public void setGoodsdatacount(int goodsdatacount) {
        this.goodsdatacount = goodsdatacount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SkudataBean> getSkudata() {
        return skudata;
    }

    public void setSkudata(List<SkudataBean> skudata) {
        this.skudata = skudata;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public void setGoodsdata(List<GoodsdataBean> goodsdata) {
        this.goodsdata = goodsdata;
    }

    /**
     * Static nested and Serializable, which the outer bean needs because address is written with
     * it; a non-serializable type here would make writing the outer object throw
     * NotSerializableException.
     */
    public static class AddressBean implements Serializable{

        private String areaname;
        private String roomaddress;
        private String mobile;
        private String receiver;
        private String sex;
        /**
         * The field is named addressid, but its accessors are getId and setId. Bean-property tools
         * therefore see a property called id, while anything that works from field names sees
         * addressid.
         */
        private String addressid;

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getRoomaddress() {
            return roomaddress;
        }

        public void setRoomaddress(String roomaddress) {
            this.roomaddress = roomaddress;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returns addressid; there is no getAddressid.
         */
        public String getId() {
            return addressid;
        }

        public void setId(String id) {
            this.addressid = id;
        }
    }

    /**
     * One SKU entry with price and bactiveprice as separate doubles; no method here picks between
     * them.
     */
    public static class SkudataBean implements Serializable{

        private String bispromote;
        private double bactiveprice;
        private String goodsid;
        private String unitname;
        private double price;
        private String sku;
        /**
         * goodsnum is an int. OrderDownDataBean shares most of these fields but types goodsid as
         * long and has skunum instead of goodsnum, so copying between the two needs explicit
         * mapping. That mapping includes Long.parseLong on this String goodsid, which throws
         * NumberFormatException on empty or non-numeric text.
         */
        private int goodsnum;
        private String bactiveid;
        private String skuid;

        public String getBispromote() {
            return bispromote;
        }

        public void setBispromote(String bispromote) {
            this.bispromote = bispromote;
        }

        public double getBactiveprice() {
            return bactiveprice;
        }

        public void setBactiveprice(double bactiveprice) {
            this.bactiveprice = bactiveprice;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getBactiveid() {
            return bactiveid;
        }

        public void setBactiveid(String bactiveid) {
            this.bactiveid = bactiveid;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }
    }

    /**
     * Per-goods entry with three tiers of price and count (s1, s2 and s3 price and num) plus
     * starttime, endtime and nowtime; no method here chooses a tier or compares the times.
     */
    public static class GoodsdataBean implements Serializable{

        /**
         * Times are ints with a maximum of 2147483647, and an epoch count in milliseconds already
         * exceeds that, so these fields can only hold second-based or smaller values.
         */
        private int endtime;
        private String bispromote;
        private String flag;
        private double s2price;
        private double s1price;
        private String goods_img;
        private double s3price;
        private int starttime;
        private int totalnum;
        private int startnum;
        private int nowtime;
        private String goods_name;
        /**
         * isstep and flag are Strings; no accessor converts them.
         */
        private String isstep;
        private String goodsid;
        private int s1num;
        private int s2num;
        private int s3num;

        /**
         * Accessors come in a different order from the field list, but each one reads or writes
         * only its same-named field.
         */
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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public int getEndtime() {
            return endtime;
        }

        public void setEndtime(int endtime) {
            this.endtime = endtime;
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

        public int getStarttime() {
            return starttime;
        }

        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }

        public String getBispromote() {
            return bispromote;
        }

        public void setBispromote(String bispromote) {
            this.bispromote = bispromote;
        }

        public double getS2price() {
            return s2price;
        }

        public void setS2price(double s2price) {
            this.s2price = s2price;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public int getStartnum() {
            return startnum;
        }

        public void setStartnum(int startnum) {
            this.startnum = startnum;
        }

        public int getNowtime() {
            return nowtime;
        }

        public void setNowtime(int nowtime) {
            this.nowtime = nowtime;
        }

        public double getS3price() {
            return s3price;
        }

        public void setS3price(double s3price) {
            this.s3price = s3price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
