/*
 * Address record that extends BaseRequest, so the same object can be passed wherever a request
 * type is expected, and is Serializable. The contact and region fields and state can be both read
 * and written.
 */
package com.cx.commonlib.network.bean;

import com.cx.commonlib.network.request.BaseRequest;

import java.io.Serializable;

public class ReceivingAddressBean extends BaseRequest implements Serializable {
    /**
     * No setter, so an address built in code keeps id null.
     */
    private String id;
    private String aname;
    private String aphone;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Only a setter exists; nothing in this class reads the value back.
     */
    private String userid;
    /**
     * An int, so it reads 0 until setState is called.
     */
    private int state;

    public String getId() {
        return id;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getAphone() {
        return aphone;
    }

    public void setAphone(String aphone) {
        this.aphone = aphone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
