/*
 * Lists cart lines as a flat List of DataBean, each with string id, name, image and attribute
 * fields, a double price, and the ints order_muns and isfag.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class ShoppingCartResq extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String goods_name;
        private String goods_img;
        private String goods_attr;
        /**
         * Unset numeric fields read 0 or 0.0 rather than null, so their absence cannot be detected
         * here.
         */
        private double price;
        private int order_muns;
        private int isfag;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public double getPrice() {
            return price;
        }

        public int getOrder_muns() {
            return order_muns;
        }

        public int getIsfag() {
            return isfag;
        }
    }
}
