/*
 * Video release request holding the img, title, user_id, user_name, videos_url and area_id
 * Strings. All six have setters only, so nothing in this class reads them back, and any field
 * never set stays null.
 */
package com.cx.commonlib.network.request;

public class ReleaseCommunityVideoReq extends BaseRequest {
    private String img;
    private String title;
    private String user_id;
    private String user_name;
    private String videos_url;
    private String area_id;

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVideos_url(String videos_url) {
        this.videos_url = videos_url;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
