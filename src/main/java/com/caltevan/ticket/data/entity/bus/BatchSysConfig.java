/*
 * Batch system-config response holding a list of key/value ConfigBusBean items. getValue searches
 * that list by key.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import java.util.List;

/**
 * 批量查询的系统配置（getBatchSysConfig）：每项为 key 与 value
 */
public class BatchSysConfig {
    /** 配置项 */
    private List<ConfigBusBean> data;

    public BatchSysConfig() {
    }

    public List<ConfigBusBean> getData() {
        return data;
    }

    public void setData(List<ConfigBusBean> data) {
        this.data = data;
    }

    /**
     * 取指定 key 的值，没有时为 null
     */
    public String getValue(String key) {
        // Linear scan that returns the first match, so with duplicate keys the earliest entry
        // wins. A null list or null key gives null, the same as a miss.
        if (data != null && key != null) {
            for (ConfigBusBean bean : data) {
                // Calling equals on the non-null argument means a bean with a null key is skipped
                // instead of throwing.
                if (key.equals(bean.getKey())) {
                    return bean.getValue();
                }
            }
        }
        return null;
    }
}
