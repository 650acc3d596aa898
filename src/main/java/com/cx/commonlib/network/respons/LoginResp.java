/*
 * Holds the user record from a login reply: a single DataBean of six string fields, read through
 * getters only. user_type and company_id are Strings here, while MakeResp types user_type as int,
 * so values must be converted before they are compared across the two.
 */
package com.cx.commonlib.network.respons;

public class LoginResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String nickname;
        private String user_type;
        private String headimgurl;
        private String company_id;
        private String phone;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
