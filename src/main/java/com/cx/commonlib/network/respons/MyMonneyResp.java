/*
 * Exposes a single money value, kept as a String, so callers parse it before any arithmetic.
 */
package com.cx.commonlib.network.respons;

public class MyMonneyResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
