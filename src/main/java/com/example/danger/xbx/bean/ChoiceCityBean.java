/*
 * Holds a chosen province, city and area, each as a name plus an id string; all six values are set
 * once in the constructor and only read afterwards.
 */
package com.example.danger.xbx.bean;

/**
 * 选择的省市区(名称和id)
 */
public class ChoiceCityBean {
    private String province;
    private String provincId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;

    /**
     * Arguments alternate name then id at each level; swapping two neighbouring strings still
     * compiles but mixes up names and ids.
     */
    public ChoiceCityBean(String province, String provincId, String city, String cityId, String area, String areaId) {
        this.province = province;
        this.provincId = provincId;
        this.city = city;
        this.cityId = cityId;
        this.area = area;
        this.areaId = areaId;
    }

    public String getProvince() {
        return province;
    }

    public String getProvincId() {
        return provincId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }
}
