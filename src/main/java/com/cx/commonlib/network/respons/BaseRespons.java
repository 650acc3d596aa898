/*
 * Base of every response class here, holding an int code and a message. The code reads 0 if unset.
 */
package com.cx.commonlib.network.respons;

public class BaseRespons {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
