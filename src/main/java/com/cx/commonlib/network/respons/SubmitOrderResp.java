/*
 * Returns one value, ordermun, as a String inside DataBean, read through getData().getOrdermun().
 */
package com.cx.commonlib.network.respons;

public class SubmitOrderResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ordermun;

        public String getOrdermun() {
            return ordermun;
        }
    }
}
