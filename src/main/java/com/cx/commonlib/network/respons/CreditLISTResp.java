/*
 * Response with an unpaged list of company credit entries, each with a logo, a company name, a
 * credit value and an int company id.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class CreditLISTResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String companyName;
        private String credit_value;
        /**
         * Reads 0 when missing, which callers cannot tell apart from an id of 0.
         */
        private int company_id;

        public String getLogo() {
            return logo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public int getCompany_id() {
            return company_id;
        }
    }
}
