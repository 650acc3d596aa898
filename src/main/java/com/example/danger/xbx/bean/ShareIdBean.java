/*
 * Read-only pair of strings, datatype and id, with no setters or constructor arguments.
 */
package com.example.danger.xbx.bean;

/**
 * H5分享参数 {datatype, id}
 */
public class ShareIdBean {
    private String datatype;
    private String id;

    public String getDatatype() {
        return datatype;
    }

    public String getId() {
        return id;
    }
}
