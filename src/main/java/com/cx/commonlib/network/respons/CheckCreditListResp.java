/*
 * Response with a page of company credit entries plus the current and last page numbers. Each
 * entry has a logo, a company name, a credit value, complaint and irregularity figures, a praise
 * rate and an int company id.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class CheckCreditListResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String logo;
            private String companyName;
            /**
             * These figures are strings, so callers must parse them before any arithmetic. A
             * figure that is missing stays null.
             */
            private String credit_value;
            private String complaint;
            private String irregularities;
            private String praise_rate;
            /**
             * Unlike the string figures, the company id is an int and reads 0 when absent.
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

            public String getComplaint() {
                return complaint;
            }

            public String getIrregularities() {
                return irregularities;
            }

            public String getPraise_rate() {
                return praise_rate;
            }

            public int getCompany_id() {
                return company_id;
            }
        }
    }
}
