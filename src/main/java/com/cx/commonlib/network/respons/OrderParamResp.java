/*
 * Holds a page of orders: DataBeanX gives current_page, last_page and a List of DataBean, and each
 * DataBean holds a List of OrderInfoBean. OrderInfoBean both extends GoodsBean and holds its own
 * List of GoodsBean in ordergoods. Each order entry therefore carries whatever fields it inherits
 * from GoodsBean, plus the goods listed under it.
 */
package com.cx.commonlib.network.respons;

import com.cx.commonlib.network.bean.GoodsBean;

import java.util.List;

public class OrderParamResp extends BaseRespons {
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
            private List<OrderInfoBean> order_info;

            public List<OrderInfoBean> getOrder_info() {
                return order_info;
            }

            public static class OrderInfoBean extends GoodsBean {
                private String shop_logo;
                private String shop_name;
                /**
                 * pay_state is an int and reads 0 when unset.
                 */
                private int pay_state;
                private List<GoodsBean> ordergoods;
                private String order_id;
                /**
                 * total_price is a double, so sums of prices can show binary rounding; format it
                 * before display.
                 */
                private double total_price;

                public String getShop_logo() {
                    return shop_logo;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public int getPay_state() {
                    return pay_state;
                }

                public List<GoodsBean> getOrdergoods() {
                    return ordergoods;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public double getTotal_price() {
                    return total_price;
                }
            }
        }
    }
}
