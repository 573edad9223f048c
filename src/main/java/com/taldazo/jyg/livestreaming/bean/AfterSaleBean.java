/*
 * Holds (id, name) entries for a picker wheel; each DataBean implements IPickerViewData so the
 * wheel can show it directly.
 */
package com.taldazo.jyg.livestreaming.bean;

import com.taldazo.jyg.livestreaming.widget.wheelview.IPickerViewData;

import java.util.List;

public class AfterSaleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Dictionary entry (id, name); the wheel shows name.
     */
    public static class DataBean implements IPickerViewData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
