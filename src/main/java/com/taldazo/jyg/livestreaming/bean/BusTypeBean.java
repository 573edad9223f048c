/*
 * Holds names for a picker wheel; each DataBean carries only name and returns it from
 * getPickerViewText.
 */
package com.taldazo.jyg.livestreaming.bean;

import com.taldazo.jyg.livestreaming.widget.wheelview.IPickerViewData;

import java.util.List;

public class BusTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
