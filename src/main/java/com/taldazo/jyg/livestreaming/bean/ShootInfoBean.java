/*
 * Holds a message, a status and three counts (follownum, vnum, likenum), all kept as Strings with
 * plain accessors.
 */
package com.taldazo.jyg.livestreaming.bean;

public class ShootInfoBean {

    private String msg;
    /**
     * The counts are Strings, so arithmetic or numeric sorting needs Integer.parseInt first; in
     * plain string order "10" comes before "9".
     */
    private String follownum;
    private String status;
    private String vnum;
    private String likenum;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFollownum() {
        return follownum;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
