/*
 * Receives the outcome of CharterLineCity's location request. On success it stores and shows the
 * located city, then posts the coordinates and area code to the charter location-city endpoint. A
 * successful reply replaces the presenter's location, and the view is told through notifyLocation.
 * On failure the location view shows a failure text in grey. Owners of other types are ignored.
 */
package citypicker;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityLocationCallback implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;

    public CityLocationCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityLocationCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCity) {
            com.caltevan.client.car.charter.CharterLineCity o = (com.caltevan.client.car.charter.CharterLineCity) owner;
            o.location = location;
            o.setLocationView(com.caltevan.car.client.R.color.grey, location.getCity());
            java.util.HashMap<String, String> map = new java.util.HashMap<>(3);
            map.put("latitude", location.getLat());
            map.put("longitude", location.getLng());
            map.put("adCode", location.getAdCode());
            // The presenter is held in a final local so the anonymous reply callback can still
            // reach it after this method returns.
            final com.caltevan.client.car.charter.presenter.CharterLineCityPresenter presenter = o.mPresenter;
            // The body is the JSON string the model builds from "location_city" and the map, sent
            // with a UTF-8 JSON media type.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("location_city", map));
            presenter.mModel.setSubscribe(presenter.mModel.api.getCharterLocationCity(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<entity.LocationCityResult>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<entity.LocationCityResult> result) {
                    // A failed reply or an empty body leaves presenter.location as it was and
                    // sends no notification.
                    if (result.isSuccessWithOutMsg() && result.getBody() != null) {
                        presenter.location = result.getBody();
                        presenter.mView.notifyLocation();
                    }
                }
            });
            return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCity) {
            com.caltevan.client.car.charter.CharterLineCity o = (com.caltevan.client.car.charter.CharterLineCity) owner;
            o.setLocationView(com.caltevan.car.client.R.color.grey, "定位失败");
            return;
        }
    }
}
