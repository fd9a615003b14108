/*
 * Receives the four header actions of IntercityHeadView and routes each to an IntercityCity owner;
 * for any other owner type every callback does nothing. Location asks for the current position,
 * and city selects the located city from the list. History selects a remembered city, and clear
 * opens the clear-history popup.
 */
package k4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HeadListener implements com.caltevan.client.car.intercity.widget.IntercityHeadView.OnHeadListener {
    private final int index;
    private final Object owner;

    public HeadListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public HeadListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onLocation() {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            // Passes true and a permission rationale text to doLocationCacheFirst; the outcome
            // goes to a LocationCallback bound to the same owner.
            o.doLocationCacheFirst(true, "授权位置权限，将用于帮助您便捷查找当前出发城市", new k4.LocationCallback(o));
            return;
        }
    }

    @Override
    public void onCity() {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            // 定位城市：在列表中找到同一城市才可选
            entity.LocationCityResult location = o.getMPresenter().getLocationCity();
            // Without a located city, the tap does nothing.
            if (location == null) return;
            for (com.caltevan.client.data.dao.CarCityResult city : o.getMPresenter().getSortedCities()) {
                // Matching is by city number, so the screen finishes with the list's own
                // CarCityResult rather than the location result. If the number is null or no list
                // entry shares it, nothing happens.
                if (location.getCityNo() != null && location.getCityNo().equals(city.getCityNo())) {
                    com.caltevan.client.car.intercity.IntercityCity.finishWithCity(o, city);
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void onHistory(com.caltevan.client.data.dao.CarCityResult city) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            com.caltevan.client.car.intercity.IntercityCity.finishWithCity(o, city);
            return;
        }
    }

    @Override
    public void onClear() {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            com.caltevan.client.car.intercity.IntercityCity.showClearHistoryPopup(o);
            return;
        }
    }
}
