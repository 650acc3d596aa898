/*
 * Response with a list of people, each with an id, an avatar, a nickname and a contribution value.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class ContributionResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String headimgurl;
        private String nickname;
        /**
         * Kept as a String, so ordering entries by it needs parsing first; compared as text, "9"
         * sorts after "10".
         */
        private String contribution;

        public String getId() {
            return id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContribution() {
            return contribution;
        }
    }
}
