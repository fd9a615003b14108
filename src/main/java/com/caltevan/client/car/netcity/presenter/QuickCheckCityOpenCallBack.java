/*
 * Handles the reply to the intercity check of whether the departure city is open, through the
 * search presenter's shared state. If open, presenter.areaInfos is emptied before
 * mView.notifyArea, so pickup is drawn with no area limit. If closed, a tip is toasted. Errors go
 * to mView.netError.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.netcity.CheckCityOpenResult;
import com.caltevan.lib.util.TextUtil;

/**
 * 城际出发城市是否开通（checkCityOpen）：开通则上车点不限区域（清空区域后刷新地图），未开通提示原因。
 */
public final class QuickCheckCityOpenCallBack implements SingleCallBack<BaseResult<CheckCityOpenResult>> {

    private final NetCitySearchPresenter presenter;

    public QuickCheckCityOpenCallBack(NetCitySearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CheckCityOpenResult> result) {
        // Unsuccessful replies and replies without a body do nothing, keeping the existing areas
        // and showing no message.
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        if (result.getBody().isOpen()) {
            presenter.areaInfos.clear();
            presenter.mView.notifyArea();
        } else {
            String tip = result.getBody().getTip();
            // An empty tip, as judged by TextUtil.isEmptyString, is replaced by the fixed not-open
            // text.
            presenter.mView.toast(TextUtil.isEmptyString(tip) ? "当前城市暂未开通" : tip);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
