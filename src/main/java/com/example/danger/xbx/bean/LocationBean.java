/*
 * Mutable holder for a city name and a location; longitude and latitude are strings and must be
 * parsed before any numeric use.
 */
package com.example.danger.xbx.bean;

/**
 * 定位结果
 */
public class LocationBean {
    private String cityName;
    private String longitude;
    private String latitude;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
