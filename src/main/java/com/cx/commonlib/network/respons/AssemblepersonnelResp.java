/*
 * Response whose data holds an int status and an untyped list.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class AssemblepersonnelResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        /**
         * The elements are plain Object, so callers must cast or inspect each one themselves.
         */
        private List<Object> data;

        public int getStatus() {
            return status;
        }

        public List<Object> getData() {
            return data;
        }
    }
}
