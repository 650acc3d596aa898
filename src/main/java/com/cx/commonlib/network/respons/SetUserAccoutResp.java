/*
 * Returns user account entries as a List of DataBean. Each entry has the same string fields as
 * LoginResp's user record, except phone. Callers wanting one account read an element after
 * checking that the list is non-null and non-empty.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class SetUserAccoutResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String nickname;
        private String headimgurl;
        private String company_id;
        private String user_type;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getUser_type() {
            return user_type;
        }
    }
}
