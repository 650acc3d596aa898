/*
 * Response with a list of credit entries for users. Each entry has a logo, a user name, credit
 * figures, a praise rate, an int user type and an id.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class CreditInfoResp extends BaseRespons {
    /**
     * A plain list with no page numbers, unlike CheckCreditListResp, whose entries are similar but
     * paged.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String username;
        private String credit_value;
        private String complaint;
        private String irregularities;
        private String praise_rate;
        /**
         * The only int field, so it reads 0 when absent while the string fields read null.
         */
        private int user_type;
        private String id;

        public String getLogo() {
            return logo;
        }

        public String getUsername() {
            return username;
        }

        public String getCredit_value() {
            return credit_value;
        }

        public String getComplaint() {
            return complaint;
        }

        public String getIrregularities() {
            return irregularities;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getId() {
            return id;
        }
    }
}
