/*
 * Holds one order's details as a single DataBean of eight strings: a user name, a province, city
 * and county triple, and further descriptive fields including addtime.
 */
package com.cx.commonlib.network.respons;

public class OrderDetailsResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        /**
         * The address arrives as three separate strings; joining them for display is left to
         * callers.
         */
        private String province;
        private String city;
        private String county;
        private String xiaoqu_name;
        private String size;
        private String huxing;
        private String addtime;

        public String getUsername() {
            return username;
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

        public String getXiaoqu_name() {
            return xiaoqu_name;
        }

        public String getSize() {
            return size;
        }

        public String getHuxing() {
            return huxing;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
