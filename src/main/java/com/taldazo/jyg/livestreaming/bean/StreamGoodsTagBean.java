/*
 * Holds a list of DataBean tags, each with a typename and a goodstype. DataBean implements
 * IPickerViewData, so a list of them can be handed straight to the wheel picker, which shows
 * typename.
 */
package com.taldazo.jyg.livestreaming.bean;

import com.taldazo.jyg.livestreaming.widget.wheelview.IPickerViewData;

import java.util.List;

public class StreamGoodsTagBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        private String typename;
        private String goodstype;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        @Override
        public String getPickerViewText() {
            // Returns typename as it is, so a null typename gives a null picker label.
            return typename;
        }
    }
}
