/*
 * Holds one page of entries: DataBeanX carries current_page and last_page beside the List of
 * DataBean, which is reached through getData().getData(). Each entry pairs display strings with an
 * int status and an int id.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class MyReceipyResp extends BaseRespons {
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
            private String headimgurl;
            private String username;
            private String title;
            /**
             * status and id are ints and read 0 when absent, so a real 0 and a missing value look
             * the same.
             */
            private int status;
            private int id;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getUsername() {
                return username;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public int getId() {
                return id;
            }
        }
    }
}
