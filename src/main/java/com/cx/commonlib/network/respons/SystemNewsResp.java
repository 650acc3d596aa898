/*
 * Holds one page of notices: DataBeanX pairs current_page and last_page with a List of DataBean,
 * each just a title and addtime string.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class SystemNewsResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Both counters are ints and read 0 before they are set.
         */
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
            private String title;
            private String addtime;

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
