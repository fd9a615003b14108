/*
 * Acts as both an RxJava click consumer and a View click listener, keyed by index. In call, index
 * 13 passes the TakeView's driver phone to its listener's onCall, or null when there is no order
 * detail. In onClick, index 6 posts a checkTicket request for the IntercityElectronic screen's
 * current ticket and, on success, finishes that screen with RESULT_OK. Other indexes do nothing.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PhotoClickHandler implements rx.functions.Action1<Void>, android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PhotoClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 13: {
                com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                com.caltevan.client.data.entity.online.OrderDetailResult detail = o.getOrderDetail();
                if (o.getListener() != null) o.getListener().onCall(detail == null ? null : detail.getDriverPhone());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.client.car.intercity.IntercityElectronic o = (com.caltevan.client.car.intercity.IntercityElectronic) owner;
                // 确认已上车：自助验票
                final com.caltevan.client.car.intercity.presenter.IntercityElectronicPresenter presenter = o.getMPresenter();
                java.util.List<com.caltevan.client.data.entity.car.TicketInfo> tickets = presenter.getTicketList();
                // Without a ticket list, or with the current index at or past its end, nothing is
                // sent and no loading indicator is shown.
                if (tickets == null || o.getCurrentIndex() >= tickets.size()) return;
                java.util.HashMap<String, String> map = new java.util.HashMap<>(2);
                // The order number comes from presenter.getTicketNo, while the ticket number comes
                // from the ticket at the current index.
                map.put("orderNo", presenter.getTicketNo());
                map.put("ticketNo", tickets.get(o.getCurrentIndex()).getTicketNo());
                presenter.mView.loading();
                // getGlobalBodyParam wraps the map under the name checkTicket, and the result is
                // sent as a UTF-8 JSON body.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("checkTicket", map));
                presenter.mModel.setSubscribe(presenter.mModel.api.checkTicket(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>>() {
                    @Override
                    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
                        presenter.mView.stopLoading();
                        // A failed result only stops loading and leaves the screen open.
                        if (result.isSuccess()) {
                            o.setResult(android.app.Activity.RESULT_OK);
                            o.finish();
                        }
                    }
                
                    @Override
                    public void onError(Throwable e) {
                        presenter.mView.netError(e);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
