/*
 * Lists records as a flat List of DataBean, each made of eight strings: id, a province, city and
 * county triple, addtime, username, size and huxing. No field is numeric, so any numeric
 * comparison needs parsing first.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class SeekWorkerInfoResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a String, so ordering by id compares text, where "10" sorts before "9".
         */
        private String id;
        private String province;
        private String city;
        private String county;
        private String addtime;
        private String username;
        private String size;
        private String huxing;

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUsername() {
            return username;
        }

        public String getSize() {
            return size;
        }

        public String getHuxing() {
            return huxing;
        }
    }
}
