/*
 * Holds two lists, space and stely, that share one element type, TypeBean, a plain id and name
 * pair. TypeBean is declared at the top level rather than inside DataBean, so outside code names
 * it as MitoStyleResp.TypeBean for either list.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class MitoStyleResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeBean> space;
        private List<TypeBean> stely;

        public List<TypeBean> getSpace() {
            return space;
        }

        public List<TypeBean> getStely() {
            return stely;
        }
    }

    public static class TypeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
