/*
 * Lists headline entries, each a title and id string, as a flat List with no paging counters.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class TopNewsResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
