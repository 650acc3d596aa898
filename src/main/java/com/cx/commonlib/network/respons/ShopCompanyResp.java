/*
 * Holds a page of shop entries: DataBeanX gives current_page, last_page and a List of DataBean.
 * Each DataBean nests a CompanyidBean, which holds a list of service strings and an ActivityBean.
 * That ActivityBean holds two AnameBean values, coupon and li, each with one aname string. Reading
 * a coupon name walks getCompanyid().getActivity().getCoupon().getAname(), and every link can be
 * null, so each step needs a check.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class ShopCompanyResp extends BaseRespons {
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
            private String nickname;
            private String credit_value;
            private String lnsurance;
            private CompanyidBean companyid;

            public String getLogo() {
                return logo;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCredit_value() {
                return credit_value;
            }

            public String getLnsurance() {
                return lnsurance;
            }

            public CompanyidBean getCompanyid() {
                return companyid;
            }

            /**
             * The name companyid is used twice: getCompanyid() on DataBean returns this bean,
             * while getCompanyid() on this bean returns a String.
             */
            public static class CompanyidBean {
                private String companyid;
                private List<String> service;
                private ActivityBean activity;

                public String getCompanyid() {
                    return companyid;
                }

                public List<String> getService() {
                    return service;
                }

                public ActivityBean getActivity() {
                    return activity;
                }
            }

            public static class ActivityBean {
                private AnameBean coupon;
                private AnameBean li;

                public AnameBean getCoupon() {
                    return coupon;
                }

                public AnameBean getLi() {
                    return li;
                }
            }

            public static class AnameBean {
                private String aname;

                public String getAname() {
                    return aname;
                }
            }
        }
    }
}
