/*
 * Carries a flat list of entries, each with an id, image and title as strings; getData returns the
 * list itself, or null when nothing set it.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class HotActivityResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String img;
        private String title;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
}
