/*
 * Holds one user's profile as a single DataBean of four strings and an int total.
 */
package com.cx.commonlib.network.respons;

public class UserInfoResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headimgurl;
        private String nickname;
        private String credit_value;
        private String id;
        /**
         * total is the only int and reads 0 when absent; credit_value is a String and must be
         * parsed before arithmetic.
         */
        private int total;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public String getId() {
            return id;
        }

        public int getTotal() {
            return total;
        }
    }
}
