/*
 * Response model for a paged worker list: the outer data object holds last_page and a list of
 * entries. Each entry has id, headimgurl, nickname, city_name, ementyear, count and recommend. All
 * fields are private and have getters only.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class WorkerListResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * An int field, so it reads 0 when the response leaves it out.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String headimgurl;
            private String nickname;
            private String city_name;
            private String ementyear;
            /**
             * count and ementyear are strings, so they need parsing before any arithmetic.
             */
            private String count;
            /**
             * recommend is the only float in the entry; it reads 0 when unset.
             */
            private float recommend;

            public String getId() {
                return id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getEmentyear() {
                return ementyear;
            }

            public String getCount() {
                return count;
            }

            public float getRecommend() {
                return recommend;
            }
        }
    }
}
