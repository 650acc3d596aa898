/*
 * Holds a DataBean with an isone object and a list of StarBean entries, each a logo, title and
 * shopid string. IsoneBean declares no members, so getIsone can only show whether the object is
 * present, never any values in it.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class StarListResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private IsoneBean isone;
        private List<StarBean> star;

        public IsoneBean getIsone() {
            return isone;
        }

        public List<StarBean> getStar() {
            return star;
        }

        public static class IsoneBean {
        }

        public static class StarBean {
            private String logo;
            private String title;
            private String shopid;

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getShopid() {
                return shopid;
            }
        }
    }
}
