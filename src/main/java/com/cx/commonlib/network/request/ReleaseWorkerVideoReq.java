/*
 * Video release request holding cover, title, company_id, videourl and area_id, all Strings with
 * setters only; any field never set stays null.
 */
package com.cx.commonlib.network.request;

public class ReleaseWorkerVideoReq extends BaseRequest {
    private String cover;
    private String title;
    private String company_id;
    private String videourl;
    private String area_id;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
