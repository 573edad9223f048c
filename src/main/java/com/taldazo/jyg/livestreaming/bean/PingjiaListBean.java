/*
 * Holds a list of DataBean review records, each with a head image, a name, a time, text and image
 * urls, all as strings behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class PingjiaListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * contentimg is the comma-joined image urls.
     */
    public static class DataBean {
        private String headimg;
        private String commentname;
        /**
         * ctime here is a String, unlike the long ctime in RoomincomeListBean.DataBean, so the two
         * cannot share the same formatting code unchanged.
         */
        private String ctime;
        private String content;
        /**
         * Splitting on a comma yields the urls, but calling split on a null field throws
         * NullPointerException, so check for null before building an image list.
         */
        private String contentimg;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getCommentname() {
            return commentname;
        }

        public void setCommentname(String commentname) {
            this.commentname = commentname;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentimg() {
            return contentimg;
        }

        public void setContentimg(String contentimg) {
            this.contentimg = contentimg;
        }
    }
}
