/*
 * Holds one city-availability answer: the city number, whether service is open there, and a tip
 * string, each set and read through plain accessors with no checks.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城市是否开通 */
public class CheckCityOpenResult implements java.io.Serializable {
    private String cityNo;
    /**
     * Defaults to false, so a result whose open flag was never set reads as closed.
     */
    private boolean open;
    private String tip;

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
