/*
 * Applies city picker events to a CharterSearch owner, and owners of other types ignore them. A
 * chosen city becomes both the current city and the chosen city, its name and number are copied
 * into fields, and the day config for that number is loaded. A location request resets the retry
 * counter before locating again.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityChoiceListener implements com.caltevan.client.car.charter.widget.CharterMapChoice.OnChoiceCityListener {
    private final int index;
    private final Object owner;

    public CityChoiceListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityChoiceListener(Object owner) {
        // The one-argument form stores index -1, and dispatch goes by the owner's type.
        this(-1, owner);
    }

    @Override
    public void onCity(com.caltevan.client.data.entity.charter.CharterCityResult cityResult) {
        if (owner instanceof com.caltevan.client.car.charter.CharterSearch) {
            com.caltevan.client.car.charter.CharterSearch o = (com.caltevan.client.car.charter.CharterSearch) owner;
            // The chained assignment makes currentCity and choiceCity the same object.
            o.currentCity = o.choiceCity = cityResult;
            o.cityName = cityResult.getCityName();
            o.cityNo = cityResult.getCityNo();
            o.mPresenter.loadDayConfig(cityResult.getCityNo());
            return;
        }
    }

    @Override
    public void onLocation() {
        if (owner instanceof com.caltevan.client.car.charter.CharterSearch) {
            com.caltevan.client.car.charter.CharterSearch o = (com.caltevan.client.car.charter.CharterSearch) owner;
            // retryCount is reset to 0 before requestLocation, so the count for the new attempt
            // starts from zero.
            o.retryCount = 0;
            o.requestLocation(true);
            return;
        }
    }

    @Override
    public void onClickCity() {
        if (owner instanceof com.caltevan.client.car.charter.CharterSearch) {
            // 城市列表由 CharterMapChoice 自己打开
            return;
        }
    }
}
