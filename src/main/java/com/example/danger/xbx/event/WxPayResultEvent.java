/*
 * Event carrying the WeChat pay result code, set once and read through getResult.
 */
package com.example.danger.xbx.event;

/**
 * 微信支付结果: 0成功 -1失败 -2取消
 */
public class WxPayResultEvent {
    private int result;

    public WxPayResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
