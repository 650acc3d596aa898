/*
 * Profile-edit request with nineteen String fields and setters only. Because every field is a
 * String, any field never set stays null and is left out of the JSON from toString, so that text
 * shows just the fields a caller filled. The region names and their codes are separate fields, set
 * independently.
 */
package com.cx.commonlib.network.request;

import com.google.gson.Gson;

public class EditUserInfoReq extends BaseRequest {
    private String img1;
    private String img2;
    private String nickname;
    private String headimgurl;
    private String userid;
    private String user_type;
    private String province;
    private String city;
    private String county;
    /**
     * These codes are stored apart from the province, city and county names above; nothing here
     * checks that a code matches its name, so a caller changing a region should set both.
     */
    private String province_code;
    private String city_code;
    private String county_code;
    private String sex;
    private String birthday;
    private String gongzhong;
    private String service;
    private String brand;
    /**
     * Held as a String like every other field here, so nothing checks its format or range.
     */
    private String ementyear;
    private String remark;

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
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

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGongzhong(String gongzhong) {
        this.gongzhong = gongzhong;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEmentyear(String ementyear) {
        this.ementyear = ementyear;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Serializes through a new Gson each call. Gson takes field names as keys and drops nulls by
     * default: setting only userid to "7" and sex to "1" gives JSON with just those two keys.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
