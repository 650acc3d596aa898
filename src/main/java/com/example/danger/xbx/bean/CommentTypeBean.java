/*
 * Two int fields, id and type, with getters only; unset values read as 0.
 */
package com.example.danger.xbx.bean;

/**
 * H5评论参数 {id, type}
 */
public class CommentTypeBean {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
