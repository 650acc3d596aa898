/*
 * Holds the single src string from an upload reply, read as getData().getSrc().
 */
package com.cx.commonlib.network.respons;

public class UploadResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
