/*
 * Holds a page of entries: DataBeanX pairs current_page and last_page with a List of DataBean,
 * each made of an int id, img and title strings, and an int share.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class ViewListResp extends BaseRespons {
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
            private String img;
            private String title;
            private int share;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public int getShare() {
                return share;
            }

            /**
             * share is the only settable field. setShare writes the entry in place, so the change
             * shows wherever the same list element is read, and no range check is applied to the
             * value.
             */
            public void setShare(int share) {
                this.share = share;
            }
        }
    }
}
