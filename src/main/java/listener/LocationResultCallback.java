/*
 * Location callback for MainCityActivity. Both outcomes go to notifyLocationRegion: the location
 * on success and null on failure, so a failed fix reaches the activity as a missing region.
 */
package listener;

import com.caltevan.app.main.MainCityActivity;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;

/**
 * 城市选择页的定位结果
 */
public final class LocationResultCallback implements OnSimplifyListener {

    private final MainCityActivity activity;

    public LocationResultCallback(MainCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationBean location) {
        activity.notifyLocationRegion(location);
    }

    @Override
    public void onFailed(String errorMsg) {
        activity.notifyLocationRegion(null);
    }
}
