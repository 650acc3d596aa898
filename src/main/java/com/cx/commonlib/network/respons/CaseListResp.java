/*
 * Response with a page of cases plus the current and last page numbers. Each case carries
 * location, title, images and several status and count fields. Most fields are read-only, but the
 * status and count fields of each entry have setters, so a held entry can be changed in place. For
 * example, setShare_munber(getShare_munber() + 1) turns 4 into 5.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class CaseListResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Page wrapper: current and last page numbers plus the list. Any field that is missing reads 0
     * or null.
     */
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
            private String addr1;
            private String addr2;
            private String title;
            /**
             * There are two separate pairs: isokstatus with isok, and collectionstatus with
             * collection. No setter touches the other member of its pair, so setting one leaves
             * the other unchanged.
             */
            private int isokstatus;
            private int collectionstatus;
            private String cover_img;
            private String logo;
            private int share_munber;
            private int collection;
            private int discuss;
            private int isok;

            public int getId() {
                return id;
            }

            public String getAddr1() {
                return addr1;
            }

            public String getAddr2() {
                return addr2;
            }

            public String getTitle() {
                return title;
            }

            public int getIsokstatus() {
                return isokstatus;
            }

            public void setIsokstatus(int isokstatus) {
                this.isokstatus = isokstatus;
            }

            public int getCollectionstatus() {
                return collectionstatus;
            }

            public void setCollectionstatus(int collectionstatus) {
                this.collectionstatus = collectionstatus;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getLogo() {
                return logo;
            }

            public int getShare_munber() {
                return share_munber;
            }

            /**
             * The setters only store the given value. No bound is checked, so a negative count is
             * accepted.
             */
            public void setShare_munber(int share_munber) {
                this.share_munber = share_munber;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getDiscuss() {
                return discuss;
            }

            public void setDiscuss(int discuss) {
                this.discuss = discuss;
            }

            public int getIsok() {
                return isok;
            }

            public void setIsok(int isok) {
                this.isok = isok;
            }
        }
    }
}
