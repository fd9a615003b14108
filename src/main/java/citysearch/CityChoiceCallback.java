/*
 * Reacts to CarMapChoice's city picker on behalf of a NetCitySearch screen. A location request
 * starts the screen's own locating, with a location callback bound to the same screen. A chosen
 * city becomes the screen's city and reloads its lines. The city-list tap needs no work here.
 */
package citysearch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityChoiceCallback implements com.caltevan.client.car.netcity.widget.CarMapChoice.OnChoiceCityListener {
    private final int index;
    private final Object owner;

    public CityChoiceCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityChoiceCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onLocation() {
        if (owner instanceof com.caltevan.client.car.netcity.NetCitySearch) {
            com.caltevan.client.car.netcity.NetCitySearch o = (com.caltevan.client.car.netcity.NetCitySearch) owner;
            o.doLocation(false, "", new k4.LocationCallback(o));
            return;
        }
    }

    @Override
    public void onClickCity() {
        if (owner instanceof com.caltevan.client.car.netcity.NetCitySearch) {
            // 城市列表由 CarMapChoice 自己打开
            return;
        }
    }

    @Override
    public void onCity(com.caltevan.client.data.dao.CarCityResult b) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCitySearch) {
            com.caltevan.client.car.netcity.NetCitySearch o = (com.caltevan.client.car.netcity.NetCitySearch) owner;
            // 换了城市：清掉上一城市的地址，按新城市加载站点/线路
            o.cityResult = b;
            o.clearAddressList();
            ((com.caltevan.client.car.netcity.presenter.NetCitySearchPresenter) o.mPresenter).loadLines(o.pageType, b.getCityNo());
            return;
        }
    }
}
