/*
 * Returns payment parameters as a List of DataBean, not as a single object. Callers pick an
 * element, such as get(0), and must first handle an empty or null list.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class PayResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String alipay;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Every field, timestamp included, is a String, so nothing is parsed or checked here.
         */
        private String timestamp;
        private String sign;

        public String getAlipay() {
            return alipay;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
