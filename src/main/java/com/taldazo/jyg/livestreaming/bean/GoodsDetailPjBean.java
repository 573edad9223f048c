/*
 * Holds one comment: the writer's headimg and commentname, ctime and the content text.
 */
package com.taldazo.jyg.livestreaming.bean;

/**
 * First comment ("commentdata") of a goods detail; ctime in ms.
 */
public class GoodsDetailPjBean {

    private String headimg;
    private String commentname;
    /**
     * Milliseconds, so new Date(ctime) reads it directly; a value that is never set is 0, the
     * epoch start.
     */
    private long ctime;
    private String content;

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

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
