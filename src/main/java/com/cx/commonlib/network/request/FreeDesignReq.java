/*
 * Request with ten String fields: user id, name, phone, region names, their codes and a type. Its
 * toString renders the object as JSON through Gson. The names and codes are set independently, and
 * nothing here checks that they agree.
 */
package com.cx.commonlib.network.request;

import com.google.gson.Gson;

public class FreeDesignReq extends BaseRequest {
    private String userid;
    private String name;
    private String phone;
    private String city;
    private String county;
    private String province;
    /**
     * Codes sit beside the city, county and province names; a caller must set both kinds if both
     * are expected.
     */
    private String province_code;
    private String city_code;
    private String county_code;
    private String type;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * With every field a String, any field never set is null and, under Gson defaults, missing
     * from the JSON; setting only name and phone gives JSON with just those two keys.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
