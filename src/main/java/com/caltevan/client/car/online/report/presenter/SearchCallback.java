/*
 * Loads the list of open cities for the report search page into the presenter's targetModels and
 * tells the view to show them.
 */
package com.caltevan.client.car.online.report.presenter;

/**
 * Response handling of a car request (generated).
 * 开通城市（报错搜索页）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.TargetModel>>> {

    private final com.caltevan.client.car.online.report.presenter.ReportSearchPresenter p;

    public SearchCallback(com.caltevan.client.car.online.report.presenter.ReportSearchPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.TargetModel>> result) {
        p.mView.stopLoading();
        if (!result.isSuccess()) return;
        // The list is cleared only after success, so a failed reply keeps the previous cities. A
        // null body gives an empty list and still calls notifyCity.
        p.targetModels.clear();
        if (result.getBody() != null) p.targetModels.addAll(result.getBody());
        p.mView.notifyCity();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
