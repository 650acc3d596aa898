/*
 * Post record with author, content, type name, image links and counters. Only the five int fields
 * collection, comment, isok, collection_status and isokstatus have setters, so a caller can change
 * counts and flags on a loaded post in place. Every other field, including the String id and the
 * int news_id, can only be read.
 */
package com.cx.commonlib.network.bean;

import java.util.List;

public class PostBean {
    private String id;
    private String headimgurl;
    private String nickname;
    private String addtime;
    private String content;
    private String typename;
    /**
     * The int counters and flags default to 0 when no value was ever put into them.
     */
    private int collection;
    private int comment;
    private int isok;
    private String user_id;
    private int collection_status;
    private int isokstatus;
    /**
     * getUrl returns this same list, so a caller that changes it changes the post; it stays null
     * if never filled.
     */
    private List<String> url;
    /**
     * Unlike id above, this is an int, so a missing value reads as 0 rather than null.
     */
    private int news_id;

    public String getId() {
        return id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getTypename() {
        return typename;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIsok() {
        return isok;
    }

    public void setIsok(int isok) {
        this.isok = isok;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public void setCollection_status(int collection_status) {
        this.collection_status = collection_status;
    }

    public int getIsokstatus() {
        return isokstatus;
    }

    public void setIsokstatus(int isokstatus) {
        this.isokstatus = isokstatus;
    }

    public List<String> getUrl() {
        return url;
    }

    public int getNews_id() {
        return news_id;
    }
}
