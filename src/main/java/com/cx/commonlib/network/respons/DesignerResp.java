/*
 * Response with a page of designer entries plus the current and last page numbers. Each entry has
 * a user id, a logo, a name, a total, a price, a cover image and a comment.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class DesignerResp extends BaseRespons {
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
            private String user_id;
            private String logo;
            private String username;
            /**
             * total is a String while price is a double, so the two are never combined here. For
             * example, total "3" and price 99.5 stay as separate values.
             */
            private String total;
            /**
             * Reads 0.0 when absent.
             */
            private double price;
            private String covermap;
            private String comment;

            public String getUser_id() {
                return user_id;
            }

            public String getLogo() {
                return logo;
            }

            public String getUsername() {
                return username;
            }

            public String getTotal() {
                return total;
            }

            public double getPrice() {
                return price;
            }

            public String getCovermap() {
                return covermap;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
