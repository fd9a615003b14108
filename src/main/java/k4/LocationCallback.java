/*
 * Hands a location result to whichever screen owns it. The branch is chosen by the owner's runtime
 * type, not by the index; the index is stored but never read. A success stores or forwards the
 * coordinates, and for IntercityCity it also asks the server which city is at that location. A
 * failure shows a toast, refreshes the view, clears the shown city or does nothing, depending on
 * the owner. An owner of none of the four checked types is ignored by both methods.
 */
package k4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationCallback implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;

    public LocationCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Used for owners picked out by type; the -1 index is never read.
    public LocationCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // A null location leaves the map's last location unchanged.
            if (location != null) o.tMapWidget.setLastLocation(location.getLatAsDouble(), location.getLngAsDouble());
            return;
        }
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            // The location is stored on the screen before the request is made, so it stays set
            // even if the city lookup fails.
            o.location = location;
            final com.caltevan.client.car.intercity.presenter.IntercityCityPresenter presenter = o.getMPresenter();
            java.util.HashMap<String, String> map = new java.util.HashMap<>(4);
            map.put("latitude", location.getLat());
            map.put("longitude", location.getLng());
            map.put("adCode", location.getAdCode());
            // A null business type is sent as an empty string, so no value in the map is null.
            map.put("bizTypeCode", presenter.mBizTypeCode == null ? "" : presenter.mBizTypeCode);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("getLocationCity", map));
            // Handy-bus mode sends the same body to a different endpoint. Either way, the result
            // callback works on the same presenter.
            presenter.mModel.setSubscribe(presenter.isHandyBusMode() ? presenter.mModel.api.getHandyBusLocationCity(body) : presenter.mModel.api.getLocationCity(body),
                    new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<entity.LocationCityResult>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<entity.LocationCityResult> result) {
                    if (result.isSuccessWithOutMsg()) presenter.setLocationCity(result.getBody());
                    // notifyLocationCity runs whether or not the result succeeded, so the view
                    // refreshes even when no city was set.
                    presenter.mView.notifyLocationCity();
                }
            });
            return;
        }
        if (owner instanceof com.caltevan.client.car.netcity.NetCitySearch) {
            com.caltevan.client.car.netcity.NetCitySearch o = (com.caltevan.client.car.netcity.NetCitySearch) owner;
            // 记下当前位置（排距离用），并在城市列表头上显示定位城市（区县编码的前四位 + 00 是城市编码）
            if (location == null) return;
            o.latitude = location.getLatAsDouble();
            o.longitude = location.getLngAsDouble();
            String adCode = location.getAdCode();
            // Example: adCode "440305" becomes "4403" + "00" = "440300". A null code, or one
            // shorter than four characters, gives an empty code.
            String cityCode = adCode != null && adCode.length() >= 4 ? adCode.substring(0, 4) + "00" : "";
            o.showLocationCity(cityCode, location.getCity());
            return;
        }
        if (owner instanceof com.caltevan.client.car.intercity.IntercitySearch) {
            com.caltevan.client.car.intercity.IntercitySearch o = (com.caltevan.client.car.intercity.IntercitySearch) owner;
            // 记下当前位置：搜索结果按它排距离
            if (location == null) return;
            // Only the coordinates are kept; this screen shows no location city.
            o.latitude = location.getLatAsDouble();
            o.longitude = location.getLngAsDouble();
            return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.toast(errorMsg == null ? "定位失败" : errorMsg);
            return;
        }
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            // On failure the view is told to refresh its location city, but no new city is set.
            o.notifyLocationCity();
            return;
        }
        if (owner instanceof com.caltevan.client.car.netcity.NetCitySearch) {
            com.caltevan.client.car.netcity.NetCitySearch o = (com.caltevan.client.car.netcity.NetCitySearch) owner;
            // An empty code and name clear the location city at the head of the list.
            o.showLocationCity("", "");
            return;
        }
        // For this owner a failure changes nothing, so any coordinates stored by an earlier
        // success stay in place.
        if (owner instanceof com.caltevan.client.car.intercity.IntercitySearch) {
            // 定位失败：搜索结果不显示距离
            return;
        }
    }
}
