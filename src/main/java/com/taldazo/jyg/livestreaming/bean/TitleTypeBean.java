/*
 * Plain data holder for a list of title entries, each with a string id, a title and a subtitle,
 * reached through getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class TitleTypeBean {

    /**
     * Null until setData is called; the setter stores the caller's list itself, so later changes
     * the caller makes to that list show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry keeps its id as a String rather than a number.
     */
    public static class DataBean {
        private String titleid;
        private String title;
        private String subtitle;

        public String getTitleid() {
            return titleid;
        }

        public void setTitleid(String titleid) {
            this.titleid = titleid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
