/*
 * Event carrying the deleted post's id as a string, fixed at construction.
 */
package com.example.danger.xbx.event;

/**
 * 帖子删除成功
 */
public class DelePostSuccessEvent {
    private String postId;

    public DelePostSuccessEvent(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
