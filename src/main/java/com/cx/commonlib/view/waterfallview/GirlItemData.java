/*
 * Serializable bean for one item in the waterfall grid, holding id, title, url, logo, userName,
 * tosee_munber, videoUrl, width and height, each with a getter and a setter. Width and height
 * default to 0, which DataService treats as missing and replaces with 200 by 300.
 */
package com.cx.commonlib.view.waterfallview;

import java.io.Serializable;

/**
 * 首页推荐视频条目(瀑布流)
 */
public class GirlItemData implements Serializable {

    /**
     * Every field must stay Serializable, because whole items travel inside an Intent extra
     * through DataService.
     */
    private String id;
    private String title;
    private String url;
    private String logo;
    private String userName;
    private String tosee_munber;
    private String videoUrl;
    /**
     * Width and height together give the ratio from which a grid cell's height is worked out; each
     * reads 0 until set.
     */
    private int width;
    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTosee_munber() {
        return tosee_munber;
    }

    public void setTosee_munber(String tosee_munber) {
        this.tosee_munber = tosee_munber;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
