/*
 * Wraps the list of global train settings, each a ConfigTrainBean; the list stays null until set.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import java.util.List;

/**
 * 火车票全局配置（getGlobalConfig）：每项为 id、name、value
 */
public class GlobalConfig {
    /** 配置项 */
    private List<ConfigTrainBean> data;

    public GlobalConfig() {
    }

    public List<ConfigTrainBean> getData() {
        return data;
    }

    public void setData(List<ConfigTrainBean> data) {
        this.data = data;
    }
}
