/*
 * One instance serves three listener kinds: activity results, Rx clicks and Tencent map marker
 * clicks. Each switches on the index given at construction. Index 9 sends a running trip's new
 * destination for a price and then shows a confirm popup. Index 6 sets an intercity edit's
 * drop-off point, 10 reports the work-address shortcut, and 4 selects the station that a map
 * marker names. A callback with no case for the index does nothing, so each instance reacts only
 * through the interface its index belongs to.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddressResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, rx.functions.Action1<Void>, com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerClickListener {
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
                // For index 9 the owner must be an OnlineRunActivity, or the cast throws
                // ClassCastException.
                com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
                // 行程中修改目的地：选好新的终点后询价，再弹出确认框
                if (result.getData() == null || result.getData().getExtras() == null) return;
                // The picked place comes back as a Parcelable under the "choice" key.
                com.caltevan.client.data.dao.SearchBean choice = (com.caltevan.client.data.dao.SearchBean) result.getData().getExtras().getParcelable("choice");
                // The confirm popup is given both the current start and the new target, so a
                // missing one skips the request entirely.
                if (choice == null || o.getStartBean() == null) return;
                com.caltevan.client.car.online.presenter.OnlineRunPresenter p = o.mPresenter;
                com.caltevan.client.data.entity.online.OrderDetailResult detail = p.getOrderDetail();
                java.util.HashMap<String, Object> params = new java.util.HashMap<>(6);
                // Before the presenter has an order detail, an empty order number is sent instead
                // of failing.
                params.put("orderNo", detail == null ? "" : detail.getOrderNo());
                params.put("toAddress", choice.getTitle());
                params.put("toAddressDetail", choice.getSnippet());
                params.put("toLat", choice.getLat());
                params.put("toLng", choice.getLng());
                params.put("toCityNo", choice.getCityNo());
                o.loading();
                // JsonParams.build wraps the params under the "applyChangeToAddress" name, and the
                // result is posted as a UTF-8 JSON body.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), model.JsonParams.build("applyChangeToAddress", params));
                // Start and target are captured when the request is sent, so the callback shows
                // those values even if the screen's start bean changes while the request is
                // pending.
                final com.caltevan.client.data.dao.SearchBean start = o.getStartBean();
                final com.caltevan.client.data.dao.SearchBean target = choice;
                p.mModel.setSubscribe(p.mModel.api.applyChangeToAddress(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ApplyResult>>() {
                    @Override
                    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ApplyResult> r) {
                        // Loading stops on every result, including a failed business code. Only a
                        // success with a body opens the popup with the quoted price and the prepay
                        // amount.
                        o.stopLoading();
                        if (r.isSuccess() && r.getBody() != null) {
                            o.notifyChangePopup(start, target, r.getBody().getPrePrice(), r.getBody().getPrepayAmount());
                        }
                    }
                
                    @Override
                    public void onError(Throwable e) {
                        // Transport failures go to the screen's netError handler instead of
                        // onResult.
                        o.netError(e);
                    }
                });
                break;
            }
            case 6: {
                com.caltevan.client.car.intercity.IntercityEditActivity o = (com.caltevan.client.car.intercity.IntercityEditActivity) owner;
                // 下车点
                android.content.Intent data = result.getData();
                // When the pick is cancelled there is no data, and the old drop-off point stays.
                if (data == null) return;
                com.caltevan.client.data.bean.PointBean point = data.getParcelableExtra("address");
                if (point == null) return;
                // The point is stored first. The address label changes only when validatePoints
                // accepts it.
                o.setEndPoint(point);
                if (o.validatePoints()) o.getMDataBinding().tvIntercityEditEndAddress.setText(point.getAddress());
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
                // The listener is optional; when none is set, the WORK shortcut click does
                // nothing.
                if (o.commonAddressListener != null) o.commonAddressListener.onAddress(route.AddressType.WORK);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onMarkerClick(com.tencent.tencentmap.mapsdk.maps.model.Marker marker) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
                // 点击站点标记：选中对应站点
                Object tag = marker.getTag();
                // The station is found from the marker's title. A null title, or one that
                // parseStationKey cannot read, ends the click.
                String title = marker.getTitle();
                if (title == null) return;
                // The key holds a site number first and an area number second, and both must equal
                // a site's values.
                kotlin.Pair<String, String> key = com.caltevan.client.car.handy.HandySelectActivity.Companion.parseStationKey(title);
                if (key == null) return;
                com.caltevan.client.car.handy.presenter.HandySelectPresenter presenter = o.getMPresenter();
                // Boarding sites are searched before alighting sites and the first match returns.
                // A station present in both lists is therefore selected only as a boarding
                // station.
                for (int i = 0; i < presenter.getUpBusSites().size(); i++) {
                    com.caltevan.client.data.entity.car.HandyBusSiteResult site = presenter.getUpBusSites().get(i);
                    if (key.getFirst().equals(site.getSiteNo()) && key.getSecond().equals(site.getAreaNo())) {
                        o.selectUpStation(i, false, false);
                        return;
                    }
                }
                // This search is reached only when no boarding site matched; if neither list
                // matches, nothing is selected.
                for (int i = 0; i < presenter.getDownBusSites().size(); i++) {
                    com.caltevan.client.data.entity.car.HandyBusSiteResult site = presenter.getDownBusSites().get(i);
                    if (key.getFirst().equals(site.getSiteNo()) && key.getSecond().equals(site.getAreaNo())) {
                        o.selectDownStation(i, false, false);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
