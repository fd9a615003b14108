/*
 * Runs the click action chosen by the index given at construction. Each case casts the owner to
 * the screen it needs, so an owner of the wrong type fails with a ClassCastException. Index 7
 * submits an edited intercity order: it checks the points, collects only the changed fields into a
 * map and posts it through the presenter's model. On a successful result it then either asks the
 * user to confirm the ride time or reports success. Index 5 hides the drop-off "more" label and
 * lets the screen update its state, and any other index does nothing.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EndAddressClickAction implements rx.functions.Action1<Void> {
    // Picks the case in call and stays fixed for the life of the object.
    private final int index;
    // The screen this action works on; it is typed only inside the case that uses it.
    private final Object owner;

    public EndAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.intercity.IntercityEditActivity o = (com.caltevan.client.car.intercity.IntercityEditActivity) owner;
                // 提交修改：上下车点与联系电话
                if (!o.validatePoints()) return;
                // Held in a final local so the callback below can reach it; it supplies the loaded
                // order detail, the view and the model.
                final com.caltevan.client.car.intercity.presenter.IntercityEditPresenter presenter = o.getMPresenter();
                com.caltevan.client.data.entity.car.QuickOrderDetailResult detail = presenter.getOrderDetail();
                // Without a loaded order detail nothing is sent and no loading is shown.
                if (detail == null) return;
                // Spaces are stripped from the typed phone before it is compared with the stored
                // contact phone, so "138 0000 0000" matches a stored "13800000000".
                String phone = o.getMDataBinding().etIntercityEditPhone.getText().toString().replace(" ", "");
                java.util.HashMap<String, String> map = new java.util.HashMap<>(8);
                // The order number is always sent; every other key is added only when its value
                // differs from the order detail.
                map.put("orderNo", detail.getOrderNo());
                // only what the user changed: the phone, and the points chosen anew
                if (!phone.equals(detail.getContactPhone())) {
                    map.put("contactPhone", phone);
                }
                // The start point counts as changed when its latitude, its longitude or its
                // address differs from the detail, with the detail's values parsed by
                // TextUtil.strToDouble. A change sends all four from-fields together, and a null
                // start point sends none of them.
                if (o.getStartPoint() != null && (o.getStartPoint().getLat() != com.caltevan.lib.util.TextUtil.strToDouble(detail.getFormLatitude())
                        || o.getStartPoint().getLng() != com.caltevan.lib.util.TextUtil.strToDouble(detail.getFormLongitude())
                        || !o.getStartPoint().getAddress().equals(detail.getFromAddress()))) {
                    map.put("fromAreaNo", o.getStartPoint().getAreaNo());
                    map.put("fromAddress", o.getStartPoint().getAddress());
                    map.put("fromLatitude", String.valueOf(o.getStartPoint().getLat()));
                    map.put("fromLongitude", String.valueOf(o.getStartPoint().getLng()));
                }
                // The end point follows the same rule, checked against the detail's to-fields.
                if (o.getEndPoint() != null && (o.getEndPoint().getLat() != com.caltevan.lib.util.TextUtil.strToDouble(detail.getToLatitude())
                        || o.getEndPoint().getLng() != com.caltevan.lib.util.TextUtil.strToDouble(detail.getToLongitude())
                        || !o.getEndPoint().getAddress().equals(detail.getToAddress()))) {
                    map.put("toAreaNo", o.getEndPoint().getAreaNo());
                    map.put("toAddress", o.getEndPoint().getAddress());
                    map.put("toLatitude", String.valueOf(o.getEndPoint().getLat()));
                    map.put("toLongitude", String.valueOf(o.getEndPoint().getLng()));
                }
                // Loading is shown, with no way to cancel it, before the request starts; onResult
                // stops it.
                presenter.mView.loadingNoCancel();
                // The model's getGlobalBodyParam wraps the map under the method name
                // "changeOrderInfo", and the result is sent as a UTF-8 JSON body.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("changeOrderInfo", map));
                presenter.mModel.setSubscribe(presenter.mModel.api.changeOrderInfo(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>>() {
                    @Override
                    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
                        presenter.mView.stopLoading();
                        // On an unsuccessful result only the loading is stopped.
                        if (!result.isSuccess()) return;
                        // 上车点的上车时间可选时，改完要提示确认时间
                if (o.getStartPoint() != null && o.getStartPoint().isChangeTime()) {
                            presenter.mView.showTimeChangePopup();
                        } else {
                            // This branch is also taken when no start point is set.
                            presenter.mView.notifyChangeSuccess();
                        }
                    }
                
                    @Override
                    public void onError(Throwable e) {
                        // Network and call errors are handed to the view's netError.
                        presenter.mView.netError(e);
                    }
                });
                break;
            }
            case 5: {
                com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
                // 下车点“更多”：展开全部下车站点
                o.getMDataBinding().tvHandySelectDownMore.setVisibility(android.view.View.GONE);
                // Runs after the label has been hidden.
                o.updateDownMoreState();
                break;
            }
            default:
                break;
        }
    }
}
