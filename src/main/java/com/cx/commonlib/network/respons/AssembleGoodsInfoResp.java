/*
 * Response describing one item: picture, name, attributes, price and freight.
 */
package com.cx.commonlib.network.respons;

public class AssembleGoodsInfoResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goods_pic;
        private String goods_name;
        private String goods_attr;
        /**
         * Price and freight are separate doubles, and no total is derived from them here. A value
         * that was never filled reads 0.0.
         */
        private double price;
        private double freight;

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public double getPrice() {
            return price;
        }

        public double getFreight() {
            return freight;
        }
    }
}
