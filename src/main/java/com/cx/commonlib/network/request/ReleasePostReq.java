/*
 * Post release request holding content, img, user_id and type_id Strings. img is one String, so
 * any joining of several images must happen before setImg.
 */
package com.cx.commonlib.network.request;

public class ReleasePostReq extends BaseRequest {
    private String content;
    private String img;
    private String user_id;
    private String type_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
