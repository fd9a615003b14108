/*
 * Pairs a city number with its charter service area. serviceArea has no default and stays null
 * until set, so readers need to check it before use.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城市的按天包车配置 */
public class CharterDayConfigResult implements java.io.Serializable {
    private String cityNo;
    private CharterServiceArea serviceArea;

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public CharterServiceArea getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(CharterServiceArea serviceArea) {
        this.serviceArea = serviceArea;
    }
}
