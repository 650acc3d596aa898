/*
 * Response with one activity holding an image, a title and two time strings.
 */
package com.cx.commonlib.network.respons;

public class DiscountActivityResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgs;
        private String title;
        /**
         * The times stay as raw strings. Nothing here parses them or checks atime against btime.
         */
        private String atime;
        private String btime;

        public String getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public String getAtime() {
            return atime;
        }

        public String getBtime() {
            return btime;
        }
    }
}
