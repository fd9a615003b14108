/*
 * Handles the city list header for MainCityActivity: tapping the located city returns it, and
 * tapping relocate starts a location lookup with a permission rationale and a
 * LocationResultCallback.
 */
package listener;

import com.caltevan.app.main.MainCityActivity;
import com.caltevan.client.widget.CityHeadView;

/**
 * 城市列表头部：选择定位城市、重新定位
 */
public final class CityHeadClickListener implements CityHeadView.OnHeadListener {

    private final MainCityActivity activity;

    public CityHeadClickListener(MainCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCity() {
        // Before any location is known, the city tap does nothing.
        if (activity.locationBean != null) {
            activity.finishWithLocation(activity.locationBean);
        }
    }

    @Override
    public void onLocation() {
        activity.doLocationCacheFirst(true, "授权位置权限，将用于帮助您便捷查找当前出发城市", new LocationResultCallback(activity));
    }
}
