/*
 * Shared constants for passing data between screens: integer request codes that identify which
 * started screen is returning a result, and string keys under which values are put into and read
 * from intent extras. A sender and its receiver must use the same constant for the hand-off to
 * work.
 */
package com.example.danger.xbx.util;

/**
 * 此类用于intent传递值的常量定义
 */
public class IntentKey {

    /**
     * 请求码
     */
    public static final int CHOICE_CITY_REQUEST_CODE = 0x65;

    /**
     * The request codes run from 0x64 to 0x68 with no repeats; a new code must differ from all of
     * them, or two results can no longer be told apart.
     */
    public static final int RECEIVINGADDRESS_REQUEST_CODE = 0x64;

    public static final int RELEASE_POST_REQUEST_CODE = 0x66;

    public static final int RELEASE_VIDEO_REQUEST_CODE = 0x67;

    public static final int REQUEST_CODE_COMMENT = 0x68;


    /**
     * Changing a key's string breaks any sender or receiver still using the old text.
     */
    public static final String INTENTKEY_ID = "intentkey_id";
    public static final String INTENTKEY_TYPE_ID = "intentkey_type_id";
    public static final String INTENTKEY_TYPE = "intentkey_type";

    public static final String INTENTKEY_CHOICE_CITY_NAME = "intentkey_choice_city_name";
    public static final String INTENTKEY_CHOICE_CITY_ID = "intentkey_choice_city_id";

    public static final String INTENTKEY_ACTIVITY_ID = "intentkey_activity_id";
    public static final String INTENTKEY_POST_ID = "intentkey_post_id";
    public static final String INTENTKEY_VIDEO_INFO = "intentkey_video_info";
    public static final String INTENTKEY_USER_ID = "intentkey_user_id";
    public static final String INTENTKEY_ORDER_ID = "intentkey_order_id";
    public static final String INTENTKEY_ORDER_TYPE = "intentkey_order_type";
    public static final String INTENTKEY_ORDER_INFO = "intentkey_order_info";


    /**
     * 地址传值的TAG
     */
    public static final String RECEIVINGADDRESS = "receivingaddress";
    //订单类型
    public static final String ORDER_TYPE = "order_type";

    public static final String ADDRESS_EDIT = "address_edit";
    public static final String INTENTKEY_PAYRESULT_STATUS = "intentkey_payresult_status";

    public static final String PURCHASE_INFO = "purchase_info";

    public static final String ORDER_NUMBER = "order_number";


}
