/*
 * Fetches the passenger's past pickup and drop-off points, then chains into loadShiftDetail.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;

/**
 * 下单页的历史上下车点（用于提示），取到或失败后都接着查班次详情。
 */
public class HistoryAddressCallback implements SingleCallBack<BaseResult<QuickAddressHistoryResult>> {

    private final CreateQuickPresenter presenter;

    public HistoryAddressCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickAddressHistoryResult> result) {
        // A failed reply keeps the previous addressHistory.
        if (result.isSuccessWithOutMsg()) {
            presenter.addressHistory = result.getBody();
        }
        // loadShiftDetail runs on success, failure and error alike, so the shift detail still
        // loads when the history cannot.
        presenter.loadShiftDetail();
    }

    @Override
    public void onError(Throwable e) {
        presenter.loadShiftDetail();
    }
}
