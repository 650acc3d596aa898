/*
 * Describes one page of a video listing as read-only nested objects: HomeVideoResp holds a
 * DataBeanX, which holds page counters and a List of DataBean entries, each with an optional
 * WandlBean of width and height. Nothing here assigns a field, so every value keeps its Java
 * default (null for references, 0 for ints) unless something outside this class fills it. Callers
 * reach an entry through getData().getData().get(i), and any step of that chain can be null.
 */
package com.cx.commonlib.network.respons;

import java.util.List;

public class HomeVideoResp extends BaseRespons {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String img;
            private String head_img;
            private String user_name;
            private String videos_url;
            private String read_mun;
            private WandlBean wandl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getVideos_url() {
                return videos_url;
            }

            public String getRead_mun() {
                return read_mun;
            }

            public WandlBean getWandl() {
                return wandl;
            }

            /**
             * WandlBean holds int width and height. If it is absent, getWandl returns null. If it
             * is present but unset, both read 0, so an int ratio such as height / width must guard
             * against division by zero, which throws ArithmeticException.
             */
            public static class WandlBean {
                private int width;
                private int height;

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }
        }
    }
}
