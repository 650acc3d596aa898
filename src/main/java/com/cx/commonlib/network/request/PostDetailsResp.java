/*
 * Response type that extends BaseRespons and wraps one post detail object in data. Neither class
 * has setters, so the values come only from reflection or stay at defaults; read them through
 * getData and then the getters of DataBean.
 */
package com.cx.commonlib.network.request;

import com.cx.commonlib.network.respons.BaseRespons;

import java.util.List;

public class PostDetailsResp extends BaseRespons {
    private DataBean data;

    /**
     * Returns null when no data object was filled, so callers must check it before reading any
     * field.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Nested post fields: image links, author avatar and nickname, time, content and type name.
     */
    public static class DataBean {
        private List<String> url;
        private String headimgurl;
        private String nickname;
        private String addtime;
        private String content;
        private String typename;

        /**
         * Hands back the stored list itself, or null if none was filled.
         */
        public List<String> getUrl() {
            return url;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public String getTypename() {
            return typename;
        }
    }
}
