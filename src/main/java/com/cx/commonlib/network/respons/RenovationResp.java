/*
 * Carries a list of entries that each hold only a url string, read through getUrl.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class RenovationResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
