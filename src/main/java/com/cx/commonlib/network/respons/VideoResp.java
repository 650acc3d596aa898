/*
 * Holds one video record as a single DataBean with videos_url, img and title strings, the same
 * names used for those values in HomeVideoResp entries.
 */
package com.cx.commonlib.network.respons;

public class VideoResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videos_url;
        private String img;
        private String title;

        public String getVideos_url() {
            return videos_url;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
}
