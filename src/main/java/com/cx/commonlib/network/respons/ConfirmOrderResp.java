/*
 * Response listing the GoodsBean items of an order along with its freight and total.
 */
package com.cx.commonlib.network.respons;

import com.cx.commonlib.network.bean.GoodsBean;

import java.util.List;

public class ConfirmOrderResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsBean> goods;
        private double freight;
        /**
         * Taken as sent. Nothing here checks that it equals the goods plus freight, and it reads
         * 0.0 when missing.
         */
        private double total;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public double getFreight() {
            return freight;
        }

        public double getTotal() {
            return total;
        }
    }
}
