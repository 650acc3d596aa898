/*
 * Wraps one datatype string that has no setter, so it stays null unless filled by reflection.
 */
package com.cx.commonlib.network.bean;

public class YuYyueTypeBean {
    private String datatype;

    public String getDatatype() {
        return datatype;
    }
}
