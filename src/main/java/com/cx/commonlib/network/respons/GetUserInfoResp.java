/*
 * Response with user profile entries held in a list. Each entry has an avatar, names, ids, a type,
 * a birthday, a remark, a sex and a work type. It also has a three-level region given both as
 * names and as codes, years, service, brand, two image lists and a company id. Only getters exist,
 * so the entries cannot be changed through this class after filling.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class GetUserInfoResp extends BaseRespons {
    /**
     * Data is a list, so a caller wanting one profile picks an element such as get(0) and must
     * first handle a null or empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String headimgurl;
        private String nickname;
        private String id;
        private String user_type;
        private String birthday;
        private String remark;
        /**
         * The only int field, so it reads 0 when absent.
         */
        private int sex;
        private String gongzhong_name;
        private String gongzhong_id;
        /**
         * Each region level has a name field and a separate code field, and neither is derived
         * from the other here.
         */
        private String province;
        private String city;
        private String county;
        private String province_code;
        private String city_code;
        private String county_code;
        private String ementyear;
        private String service;
        private String brand;
        /**
         * Two independent string lists; their getters return the held references.
         */
        private List<String> img1;
        private List<String> img2;
        private String company_id;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRemark() {
            return remark;
        }

        public int getSex() {
            return sex;
        }

        public String getGongzhong_name() {
            return gongzhong_name;
        }

        public String getGongzhong_id() {
            return gongzhong_id;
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

        public String getProvince_code() {
            return province_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getCounty_code() {
            return county_code;
        }

        public String getEmentyear() {
            return ementyear;
        }

        public String getService() {
            return service;
        }

        public String getBrand() {
            return brand;
        }

        public List<String> getImg1() {
            return img1;
        }

        public List<String> getImg2() {
            return img2;
        }

        public String getCompany_id() {
            return company_id;
        }
    }
}
