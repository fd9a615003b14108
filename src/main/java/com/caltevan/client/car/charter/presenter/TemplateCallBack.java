/*
 * Handles the open-city list for the pick-up place page: on success it replaces the presenter's
 * cities list and redraws the view.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterCityResult;

import java.util.List;

/**
 * 按天包车开通城市（上车地点页的城市选择）：替换城市列表并刷新。
 */
public final class TemplateCallBack implements SingleCallBack<BaseResult<List<CharterCityResult>>> {

    private final CharterLineSearchPresenter presenter;

    public TemplateCallBack(CharterLineSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<List<CharterCityResult>> result) {
        // This callback never stops loading, and a failed answer changes nothing.
        if (result.isSuccess()) {
            presenter.cities.clear();
            if (result.getBody() != null) {
                presenter.cities.addAll(result.getBody());
            }
            presenter.mView.notifyCity();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
