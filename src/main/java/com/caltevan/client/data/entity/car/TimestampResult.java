/*
 * Carries a server time in two forms, a long timestamp and a serviceTime string. The two are set
 * independently, and nothing checks that they agree.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 服务器时间 */
public class TimestampResult implements java.io.Serializable {
    /**
     * Defaults to 0 until set.
     */
    private long timestamp;
    private String serviceTime;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
