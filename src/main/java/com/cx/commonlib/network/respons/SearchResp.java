/*
 * Splits search results into two lists within one DataBean: company hits as CompanyBean and goods
 * hits as GoodsBean. Either list can be null on its own, so callers check each one before use.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class SearchResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CompanyBean> company;
        private List<GoodsBean> goods;

        public List<CompanyBean> getCompany() {
            return company;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class CompanyBean {
            private String logo;
            private String title;
            /**
             * user_type is an int here, unlike the String in LoginResp.
             */
            private int user_type;
            private String company_id;

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getCompany_id() {
                return company_id;
            }
        }

        /**
         * This GoodsBean is a nested type of SearchResp.DataBean and is distinct from
         * com.cx.commonlib.network.bean.GoodsBean used by OrderParamResp; the two are not
         * interchangeable.
         */
        public static class GoodsBean {
            private String logo;
            private String title;
            private String id;

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
