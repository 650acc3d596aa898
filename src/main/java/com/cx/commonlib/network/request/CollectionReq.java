/*
 * Request holding oid, an int type and uid; type reads 0 if never set, the Strings stay null.
 */
package com.cx.commonlib.network.request;

public class CollectionReq extends BaseRequest {
    private String oid;
    private int type;
    private String uid;

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
