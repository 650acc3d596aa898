/*
 * Holds one record as a single DataBean: contact strings, a title, a province_name, city_name and
 * county_name triple, further size and time strings, and an int status.
 */
package com.cx.commonlib.network.respons;

public class ReceipyInfoResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String phone;
        private String title;
        /**
         * The address parts arrive split; callers join them in whatever order they display them.
         */
        private String province_name;
        private String city_name;
        private String county_name;
        private String xiaoqu_name;
        private String size;
        private String addtime;
        /**
         * status is the only int field; unset it reads 0, which a caller cannot tell apart from a
         * sent 0.
         */
        private int status;

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public String getXiaoqu_name() {
            return xiaoqu_name;
        }

        public String getSize() {
            return size;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
