/*
 * Lists categories, each a type_path, name and id string; getData returns the list, or null when
 * nothing filled it.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class ShopClassResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type_path;
        private String name;
        private String id;

        public String getType_path() {
            return type_path;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
