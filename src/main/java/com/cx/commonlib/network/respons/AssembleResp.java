/*
 * Response with a page of items plus the current and last page numbers. Each item has an id, a
 * name, an image, a price and an int member count.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class AssembleResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The same page wrapper shape as in ActivityListResp, but its list holds the item entries
     * below.
     */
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
            private String id;
            private String goods_name;
            private String goods_img;
            private double price;
            /**
             * An int, so it reads 0 when never filled.
             */
            private int member;

            public String getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public double getPrice() {
                return price;
            }

            public int getMember() {
                return member;
            }
        }
    }
}
