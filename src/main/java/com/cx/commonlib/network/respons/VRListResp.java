/*
 * Holds a page of entries: DataBeanX pairs current_page and last_page with a List of DataBean.
 * Unlike most entries in this package, each DataBean here has setters for isokstatus, share and
 * isok. Callers can therefore change those three values in place on the same object the list
 * holds, while id, cover, companyname and jumpurl stay read-only.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class VRListResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private int isokstatus;
            private String cover;
            private String companyname;
            private int share;
            private int isok;
            private String jumpurl;

            public int getId() {
                return id;
            }

            public int getIsokstatus() {
                return isokstatus;
            }

            /**
             * Each setter stores the value as given with no range check, so any int, including a
             * negative one, is kept.
             */
            public void setIsokstatus(int isokstatus) {
                this.isokstatus = isokstatus;
            }

            public String getCover() {
                return cover;
            }

            public String getCompanyname() {
                return companyname;
            }

            public int getShare() {
                return share;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public int getIsok() {
                return isok;
            }

            public void setIsok(int isok) {
                this.isok = isok;
            }

            public String getJumpurl() {
                return jumpurl;
            }
        }
    }
}
