/*
 * Stores the bus system config fetched for BusPresenter in its configDao. A successful answer with
 * data replaces every cached row; any other answer leaves the cache as it was. Errors are only
 * logged, so the view gets no call and the old rows stay.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.entity.bus.BatchSysConfig;

/**
 * Bus system config (getBatchSysConfig): replaces the cached config rows, which the calendar,
 * shift list and pay pages read by key.
 */
public final class BusPresenterConfigCallBack implements SingleCallBack<BaseResult<BatchSysConfig>> {

    private final BusPresenter presenter;

    public BusPresenterConfigCallBack(BusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BatchSysConfig> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getData() != null) {
            // Deleting before inserting makes the cache a full replacement, with no rows from an
            // older answer kept.
            presenter.configDao.deleteAll();
            for (ConfigBusBean bean : result.getBody().getData()) {
                // The DAO id is cleared before each insert, so the stored key does not come from
                // the answer's data.
                bean.setDaoId(null);
                presenter.configDao.insert(bean);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LogF.e("BusPresenter", "getBatchSysConfig: " + e.getMessage());
    }
}
