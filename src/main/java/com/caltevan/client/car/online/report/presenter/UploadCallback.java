/*
 * Collects the file number of each uploaded scene photo on the correct-report presenter. It
 * notifies the view once the collected count reaches the expected size.
 */
package com.caltevan.client.car.online.report.presenter;

/**
 * Response handling of a car request (generated).
 * 上传现场图片（全部传完再通知）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UploadCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.UploadFileResult>> {

    private final com.caltevan.client.car.online.report.presenter.ReportCorrectPresenter p;
    // Expected number of uploads. It is compared with the size of the presenter's uploadIds, not
    // with the number of replies this instance has seen.
    private final int size;

    public UploadCallback(com.caltevan.client.car.online.report.presenter.ReportCorrectPresenter p, int size) {
        this.p = p;
        this.size = size;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.UploadFileResult> result) {
        p.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) return;
        p.uploadIds.add(result.getBody().getFileNo());
        // With size 3, the view is notified when the third file number is added. A failed upload
        // adds nothing, so the count stays below size.
        if (p.uploadIds.size() >= size) p.mView.notifyUploadSuccess();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
