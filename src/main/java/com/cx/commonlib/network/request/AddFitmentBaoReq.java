/*
 * Request holding user id, name, phone, province, city, county and one image string. The fields
 * have only setters, so nothing in this class reads them back, and any field never set stays null.
 */
package com.cx.commonlib.network.request;

public class AddFitmentBaoReq extends BaseRequest {
    private String user_id;
    private String user_name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String img1;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }
}
