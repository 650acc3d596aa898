/*
 * Serializable holder of purchase or group-buy parameters with getters only. atime is a string
 * while btime is a long, and member is an int that reads 0 when unset.
 */
package com.example.danger.xbx.bean;

import java.io.Serializable;

/**
 * H5购买/拼团参数
 */
public class PurchaseBean implements Serializable {
    private String datatype;
    private String atime;
    private long btime;
    private String pid;
    private String attr_name;
    private int member;
    private String order_muns;
    private String user_id;

    public String getDatatype() {
        return datatype;
    }

    public String getAtime() {
        return atime;
    }

    public long getBtime() {
        return btime;
    }

    public String getPid() {
        return pid;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public int getMember() {
        return member;
    }

    public String getOrder_muns() {
        return order_muns;
    }

    public String getUser_id() {
        return user_id;
    }
}
