/*
 * Lists entries, each with a logo and a name string; getData returns the list, or null when
 * nothing filled it.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class StarTeamResp extends BaseRespons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
