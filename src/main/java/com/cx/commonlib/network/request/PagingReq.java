/*
 * Request holding only an int page, which reads 0 if never set.
 */
package com.cx.commonlib.network.request;

public class PagingReq extends BaseRequest {
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
