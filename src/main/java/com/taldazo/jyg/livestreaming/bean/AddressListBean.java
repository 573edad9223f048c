/*
 * Holds a parsed address list. data holds one DataBean per saved address, with the receiver,
 * mobile, sex, provinceid, areaname, roomaddress and default flag.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    /**
     * Stays null until setData is called, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Passed between screens in a Bundle, so it stays Serializable. isdefault 1 marks the default
     * address.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field except isdefault is a String, so any number sent for them is kept as text.
         */
        private String id;
        private String receiver;
        private String mobile;
        private String sex;
        private String provinceid;
        private String areaname;
        private String roomaddress;
        /**
         * Held as an int, so a value that is never set reads 0, which is not the default mark.
         */
        private int isdefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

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

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
