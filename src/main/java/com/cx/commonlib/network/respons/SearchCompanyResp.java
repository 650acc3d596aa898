/*
 * Wraps a list of company matches two levels deep, reached by getData().getData(), with no paging
 * counters. Each DataBean holds logo, title and company_id strings.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class SearchCompanyResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String logo;
            private String title;
            /**
             * company_id is a String here, as in LoginResp.
             */
            private String company_id;

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getCompany_id() {
                return company_id;
            }
        }
    }
}
