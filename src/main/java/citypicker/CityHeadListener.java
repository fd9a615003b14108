/*
 * Answers the city header's two callbacks for two owner types, chosen at runtime: OnlineMapChoice
 * and CharterLineCity. Tapping the city either selects the located city on the map choice or
 * returns the matching charter city to the caller. Tapping location either forwards to the map
 * choice's own city listener or asks CharterLineCity to locate, with a CityLocationCallback
 * receiving the fix. An owner of any other type makes both callbacks do nothing.
 */
package citypicker;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityHeadListener implements com.caltevan.client.widget.CityHeadView.OnHeadListener {
    private final int index;
    private final Object owner;

    public CityHeadListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityHeadListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCity() {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineMapChoice) {
            com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
            // Until a city has been located, the tap does nothing.
            if (o.locationCity != null) com.caltevan.client.car.online.widget.OnlineMapChoice.selectCity(o, o.locationCity);
            return;
        }
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCity) {
            com.caltevan.client.car.charter.CharterLineCity o = (com.caltevan.client.car.charter.CharterLineCity) owner;
            // 点击定位城市：已开通包车的城市才可选
            if (o.mPresenter.location != null) {
                // The located city number is looked up among the charter cities. A city missing
                // from that list gives null, so no result is set and the screen stays open.
                com.caltevan.client.data.entity.charter.CharterCityResult city = charter.CharterCityUtil.findCityByCode(o.mPresenter.location.getCityNo(), o.mPresenter.cities);
                if (city != null) {
                    android.content.Intent data = new android.content.Intent();
                    data.putExtra("choiceCity", city);
                    o.setResult(android.app.Activity.RESULT_OK, data);
                    o.finish();
                }
            }
            return;
        }
    }

    @Override
    public void onLocation() {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineMapChoice) {
            com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
            if (o.cityListener != null) o.cityListener.onLocation();
            return;
        }
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCity) {
            com.caltevan.client.car.charter.CharterLineCity o = (com.caltevan.client.car.charter.CharterLineCity) owner;
            // The callback is bound to this same screen, so a successful fix is stored in its
            // location field and shown in its location view.
            o.doLocation(true, "授权位置权限，将用于帮助您便捷查找当前出发城市", new citypicker.CityLocationCallback(o));
            return;
        }
    }
}
