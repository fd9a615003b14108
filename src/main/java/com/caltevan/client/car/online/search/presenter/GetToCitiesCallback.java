/*
 * Refills the address-setting presenter's city list with the reachable cities from the server and
 * asks the view to redraw it. A failed response leaves the list untouched and skips the redraw. A
 * successful response with a null body clears the list and still notifies the view, which then
 * shows an empty list. Exceptions go to the view's netError.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 可到达的城市。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetToCitiesCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.TargetModel>>> {

    private final com.caltevan.client.car.online.search.presenter.SetAddressPresenter p;

    public GetToCitiesCallback(com.caltevan.client.car.online.search.presenter.SetAddressPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.TargetModel>> result) {
        p.mView.stopLoading();
        if (!result.isSuccess()) return;
        p.getCityList().clear();
        if (result.getBody() != null) p.getCityList().addAll(result.getBody());
        p.mView.notifyCityList();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
