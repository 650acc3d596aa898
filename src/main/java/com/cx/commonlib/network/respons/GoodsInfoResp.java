/*
 * Response describing one order. It holds the delivery name, phone and address, the seller's logo
 * and name, a time, a payment state, the freight and the total. It also holds the list of ordered
 * goods and a tracking object, which wraps a list of time and text entries reached as
 * getTracking_id().getData(); every link in that chain can be null.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class GoodsInfoResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String addr_name;
        private String addr_phone;
        private String addr;
        private String logo;
        private String company_name;
        private String addtime;
        /**
         * An int, so it reads 0 when absent.
         */
        private int pay_state;
        /**
         * freight_fee is a String while total_price is a double, so no sum is done here, and
         * combining them needs parsing first.
         */
        private String freight_fee;
        private double total_price;
        private List<OrdergoodsBean> ordergoods;
        /**
         * Holds a TrackingIdBean object rather than a plain value, and its list sits one level
         * down.
         */
        private TrackingIdBean tracking_id;

        public String getAddr_name() {
            return addr_name;
        }

        public String getAddr_phone() {
            return addr_phone;
        }

        public String getAddr() {
            return addr;
        }

        public String getLogo() {
            return logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getPay_state() {
            return pay_state;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public double getTotal_price() {
            return total_price;
        }

        public List<OrdergoodsBean> getOrdergoods() {
            return ordergoods;
        }

        public TrackingIdBean getTracking_id() {
            return tracking_id;
        }

        public static class OrdergoodsBean {
            private String goods_img;
            private String goods_name;
            private double order_price;
            /**
             * order_mun and order_muns are two separate strings, and neither getter reads the
             * other.
             */
            private String order_mun;
            private String order_muns;
            private String goods_attr;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public double getOrder_price() {
                return order_price;
            }

            public String getOrder_mun() {
                return order_mun;
            }

            public String getOrder_muns() {
                return order_muns;
            }

            public String getGoods_attr() {
                return goods_attr;
            }
        }

        public static class TrackingIdBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Each entry keeps ftime and context as raw strings, in the order they appear in the
             * list.
             */
            public static class DataBean {
                private String ftime;
                private String context;

                public String getFtime() {
                    return ftime;
                }

                public String getContext() {
                    return context;
                }
            }
        }
    }
}
