/*
 * Request for a page of workers, filtered by one string and an area, that prints itself as JSON.
 */
package com.cx.commonlib.network.request;

import com.google.gson.Gson;

public class WorkerListReq extends BaseRequest {
    private String gongzhong;
    private int page;
    private String area_id;

    public void setGongzhong(String gongzhong) {
        this.gongzhong = gongzhong;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    /**
     * A new Gson is built on each call, and by Gson's default null fields are left out. For
     * example, page 2 with area_id "5" and gongzhong unset gives {"page":2,"area_id":"5"}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
