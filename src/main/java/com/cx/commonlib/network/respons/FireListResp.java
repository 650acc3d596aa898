/*
 * Response with a list of items, each with an image, a price, a total and an id.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class FireListResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        /**
         * price and total are strings here, unlike the double prices in other responses, so any
         * arithmetic needs parsing first.
         */
        private String price;
        private String total;
        private String id;

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getTotal() {
            return total;
        }

        public String getId() {
            return id;
        }
    }
}
