/*
 * Request holding comment text and ids. It keeps both content and text, both frome_user_id and
 * userid, and both a String typeid and an int type, as separate fields that are set independently;
 * nothing here copies one into the other. type reads 0 if unset.
 */
package com.cx.commonlib.network.request;

public class CommentReq extends BaseRequest {
    private String content;
    private String frome_user_id;
    private String news_id;
    private String typeid;
    private int type;
    private String text;
    private String userid;
    private String img;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrome_user_id(String frome_user_id) {
        this.frome_user_id = frome_user_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
