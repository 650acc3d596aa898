/*
 * Wraps a list of company entries two levels deep: MakeResp.getData() yields a DataBeanX whose
 * getData() yields the List of DataBean. Unlike the paged responses in this package, no
 * current_page or last_page is kept at this level.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class MakeResp extends BaseRespons {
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
            private String company_name;
            private String addtime;
            private String credit_value;
            /**
             * user_type is the one int field, and unset it reads 0, which cannot be told apart
             * from a sent 0; credit_value stays a String.
             */
            private int user_type;
            private String company_id;
            private String id;

            public String getLogo() {
                return logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getCredit_value() {
                return credit_value;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getId() {
                return id;
            }
        }
    }
}
