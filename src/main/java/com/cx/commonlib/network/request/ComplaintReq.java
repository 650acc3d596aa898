/*
 * Complaint request with thirteen String fields and setters only. Its toString turns the object
 * into JSON with a new Gson instance, so that text is how the fields can be read back.
 */
package com.cx.commonlib.network.request;

import com.google.gson.Gson;

public class ComplaintReq extends BaseRequest {
    private String nickname;
    private String phone;
    private String type_id;
    private String title;
    private String img1;
    private String img2;
    private String uphone;
    private String unickname;
    private String qq;
    private String adder;
    private String area;
    private String remark;
    private String area_id;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }

    public void setUnickname(String unickname) {
        this.unickname = unickname;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    /**
     * Gson uses the field names as JSON keys and skips null fields by default. If only
     * setNickname("a") and setPhone("1") were called, the result holds just the nickname and phone
     * keys; with no field set it is {}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
