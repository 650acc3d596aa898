/*
 * Holds one picture or video upload as plain fields: the local path, the address after upload, a
 * state code and a type code. It implements Serializable, and type has a setter but no getter
 * here.
 */
package com.example.danger.xbx.bean;

import java.io.Serializable;

/**
 * 上传的图片/视频: 本地路径、上传后的地址和状态
 */
public class UpLoadImgEntity implements Serializable {
    private String path;
    private String url;
    private int state; // 0上传中 1成功 2失败
    private int type;  // 1图片 2视频

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
