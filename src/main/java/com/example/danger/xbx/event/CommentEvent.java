/*
 * Immutable event carrying the id, type code and status of a changed comment or like. All three
 * are set once in the constructor and only read afterwards.
 */
package com.example.danger.xbx.event;

/**
 * 评论/点赞变化: id, type(帖子10/4, 案例3...), status
 */
public class CommentEvent {
    private int id;
    private int type;
    private int status;

    public CommentEvent(int id, int type, int status) {
        this.id = id;
        this.type = type;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
