/*
 * Collects the server file numbers of uploaded report photos in the presenter's uploadFileIds list
 * and tells the view once the expected number has arrived. Each successful response appends one
 * file number, and the view is notified when the list size reaches count.
 */
package com.caltevan.client.car.online.report.presenter;

/**
 * Response handling of a car request (generated).
 * 上传现场图片（全部传完再通知）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UploadImageCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.UploadFileResult>> {

    private final com.caltevan.client.car.online.report.presenter.ReportAddPresenter p;
    // The number of file numbers to wait for. With a count of 3, the third successful response
    // triggers notifyUploadSuccess.
    private final int count;

    public UploadImageCallback(com.caltevan.client.car.online.report.presenter.ReportAddPresenter p, int count) {
        this.p = p;
        this.count = count;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.UploadFileResult> result) {
        p.mView.stopLoading();
        // A failed or empty response adds nothing, so the list stays below count and the view is
        // not told. Loading has already been stopped at this point.
        if (!result.isSuccess() || result.getBody() == null) return;
        p.uploadFileIds.add(result.getBody().getFileNo());
        if (p.uploadFileIds.size() >= count) p.mView.notifyUploadSuccess();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
