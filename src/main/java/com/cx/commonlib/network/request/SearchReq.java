/*
 * Request holding a search text and an area id, each set by its own setter before use.
 */
package com.cx.commonlib.network.request;

public class SearchReq extends BaseRequest {
    private String searchtext;
    private String area_id;

    public void setSearchtext(String searchtext) {
        this.searchtext = searchtext;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
