/*
 * Response carrying a list of image and url pairs.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class BanerResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This setter lets a caller replace the whole list after the response object is built.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgs;
        private String url;

        public String getImgs() {
            return imgs;
        }

        public String getUrl() {
            return url;
        }
    }
}
