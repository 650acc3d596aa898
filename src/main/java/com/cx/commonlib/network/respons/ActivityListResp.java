/*
 * Response whose data holds a paged list of activities: the current and last page numbers, plus
 * one entry per activity with an id, a title, images and two time strings. Only getters exist, so
 * the contents cannot be changed through this class once filled.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class ActivityListResp extends BaseRespons {
    /**
     * Null if it was never filled, so getData can return null.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Page wrapper: current and last page numbers, both 0 when absent, plus the list itself.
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
            private String id;
            private String title;
            private String imgs;
            /**
             * Kept as raw strings. Nothing here parses them or orders atime against btime.
             */
            private String atime;
            private String btime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgs() {
                return imgs;
            }

            public String getAtime() {
                return atime;
            }

            public String getBtime() {
                return btime;
            }
        }
    }
}
