/*
 * Handles the reply to a map-error report for three presenter kinds. The road report gets both
 * success and error callbacks, with a fixed fallback message when there is no public response. The
 * add and correct reports are told only about success, and any other presenter only stops loading.
 */
package com.caltevan.client.car.online.report.presenter;

/**
 * Response handling of a car request (generated).
 * 提交地图数据报错。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportSubmitCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.mvp.BaseCarPresenter p;

    public ReportSubmitCallback(com.caltevan.client.mvp.BaseCarPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        if (p instanceof ReportRoadPresenter) {
            if (result.isSuccess()) ((ReportRoadPresenter) p).mView.onNotifyReportSuccess();
            else ((ReportRoadPresenter) p).mView.onNotifyReportError(result.getPubResponse() == null ? "反馈失败" : result.getPubResponse().getMsg());
            // Returning here keeps the road report out of the success-only branch below.
            return;
        }
        if (!result.isSuccess()) return;
        if (p instanceof ReportAddPresenter) ((ReportAddPresenter) p).mView.notifyReportSucceed();
        else if (p instanceof ReportCorrectPresenter) ((ReportCorrectPresenter) p).mView.notifyReportSucceed();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
