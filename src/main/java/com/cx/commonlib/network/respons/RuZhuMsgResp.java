/*
 * Lists company entries, each with logo, company_name and company_id strings plus an int status.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class RuZhuMsgResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String company_name;
        /**
         * status reads 0 when absent, so a 0 alone does not show that it was sent.
         */
        private int status;
        private String company_id;

        public String getLogo() {
            return logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public int getStatus() {
            return status;
        }

        public String getCompany_id() {
            return company_id;
        }
    }
}
