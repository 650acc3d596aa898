/*
 * Serializable record of goods and order fields. Most fields can only be read, but status and
 * orderId also have setters, so a caller can update those two on a loaded object without
 * rebuilding it. Fields with no setter keep whatever values were put there by reflection, or their
 * defaults.
 */
package com.cx.commonlib.network.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private String goods_img;
    private String goods_name;
    private String goods_attr;
    /**
     * Held as a double, so the price carries binary floating-point rounding; the quantity-like
     * order_muns below is a String, not a number.
     */
    private double order_price;
    private String order_muns;
    private int status;
    private String orderId;
    /**
     * A field separate from order_muns, with its own getter; reading one never gives the other.
     */
    private String order_mun;
    private String shop_id;
    private String goods_id;

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public double getOrder_price() {
        return order_price;
    }

    public String getOrder_muns() {
        return order_muns;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrder_mun() {
        return order_mun;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
