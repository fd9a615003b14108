package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddressResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public AddressResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        switch (index) {
            case 9: {
                com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
                // 行程中修改目的地：选好新的终点后询价，再弹出确认框
                if (result.getData() == null || result.getData().getExtras() == null) return;
                com.caltevan.client.data.dao.SearchBean choice = (com.caltevan.client.data.dao.SearchBean) result.getData().getExtras().getParcelable("choice");
                if (choice == null || o.getStartBean() == null) return;
                com.caltevan.client.car.online.presenter.OnlineRunPresenter p = o.mPresenter;
                com.caltevan.client.data.entity.online.OrderDetailResult detail = p.getOrderDetail();
                java.util.HashMap<String, Object> params = new java.util.HashMap<>(6);
                params.put("orderNo", detail == null ? "" : detail.getOrderNo());
                params.put("toAddress", choice.getTitle());
                params.put("toAddressDetail", choice.getSnippet());
                params.put("toLat", choice.getLat());
                params.put("toLng", choice.getLng());
                params.put("toCityNo", choice.getCityNo());
                o.loading();
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), model.JsonParams.build("applyChangeToAddress", params));
                final com.caltevan.client.data.dao.SearchBean start = o.getStartBean();
                final com.caltevan.client.data.dao.SearchBean target = choice;
                p.mModel.setSubscribe(p.mModel.api.applyChangeToAddress(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ApplyResult>>() {
                    @Override
                    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ApplyResult> r) {
                        o.stopLoading();
                        if (r.isSuccess() && r.getBody() != null) {
                            o.notifyChangePopup(start, target, r.getBody().getPrePrice(), r.getBody().getPrepayAmount());
                        }
                    }
                
                    @Override
                    public void onError(Throwable e) {
                        o.netError(e);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 10: {
                com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
                if (o.commonAddressListener != null) o.commonAddressListener.onAddress(route.AddressType.WORK);
                break;
            }
            default:
                break;
        }
    }
}
