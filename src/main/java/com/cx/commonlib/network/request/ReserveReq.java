/*
 * Reservation request with fourteen fields: an int type, ids, contact data, region codes and
 * region names, a xiaoqu_name, size and userid. Only type is a primitive, so it reads 0 when unset
 * while every String stays null. Codes and names are separate fields set independently.
 */
package com.cx.commonlib.network.request;

public class ReserveReq extends BaseRequest {
    /**
     * Kept apart from the String type_id below; setting one does not set the other.
     */
    private int type;
    private String type_id;
    private String group_id;
    private String username;
    private String phone;
    /**
     * These three hold values separate from the province_name, city_name and county_name fields;
     * nothing here checks that they agree, so callers set both kinds.
     */
    private String province;
    private String city;
    private String county;
    private String province_name;
    private String city_name;
    private String county_name;
    private String xiaoqu_name;
    /**
     * Held as a String, so no numeric range or unit is checked here.
     */
    private String size;
    private String userid;

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setXiaoqu_name(String xiaoqu_name) {
        this.xiaoqu_name = xiaoqu_name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
