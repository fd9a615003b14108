/*
 * Replaces the stored train configuration rows with those in the answer. Only a successful answer
 * with a non-empty data list triggers the delete-and-insert. A failed, empty or erroring answer
 * keeps the rows already stored. No view is notified either way.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.GlobalConfig;

import dao.BaseCityDao;

/**
 * The train configuration (getTrainConfig, "system.globalConfig": pre-sale days, polling
 * intervals, limits …): replaces the cached config rows the train screens read.
 */
public final class TrainConfigCallback implements SingleCallBack<BaseResult<GlobalConfig>> {

    private final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configDao;

    public TrainConfigCallback(BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configDao) {
        this.configDao = configDao;
    }

    @Override
    public void onResult(BaseResult<GlobalConfig> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getData() != null
                && !result.getBody().getData().isEmpty()) {
            // Deleting before inserting makes the table hold exactly the latest rows, not a merge
            // of old and new.
            configDao.deleteAll();
            configDao.insertAll(result.getBody().getData());
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
