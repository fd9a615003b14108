/*
 * Turns a location fix into the current-location city of the train city picker. onSuccess sends
 * the fix's latitude and longitude to getTrainLocationStation. A usable answer is copied into a
 * TrainCityInfo, which becomes the presenter's selectedCity, and then the view is told about the
 * located station. When the fix fails or the request errors, the picker stays as it was.
 */
package listener;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.expand.train.TrainChoiceCityActivity;
import com.caltevan.ticket.expand.train.presenter.TrainCityPresenter;

import java.util.HashMap;

/**
 * The user's position on TrainChoiceCityActivity's start page: the nearest train station
 * (getTrainLocationStation) becomes the "current location" city of the header.
 */
public final class TrainLocationCallback implements OnSimplifyListener {

    private final TrainChoiceCityActivity activity;

    public TrainLocationCallback(TrainChoiceCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationBean location) {
        // A fix without coordinates ends here, so no station request is made.
        if (location == null || !location.hasLatLng()) {
            return;
        }
        final TrainCityPresenter presenter = activity.mPresenter;
        HashMap<String, String> map = new HashMap<>(2);
        map.put("latitude", String.valueOf(location.getLatAsDouble()));
        map.put("longitude", String.valueOf(location.getLngAsDouble()));
        presenter.mModel.getTrainLocationStation(map, new SingleCallBack<BaseResult<TrainLocationStationInfo>>() {
            @Override
            public void onResult(BaseResult<TrainLocationStationInfo> result) {
                // Only a success whose body has a non-empty station number counts; any other
                // answer leaves selectedCity holding whatever it held before.
                if (result.isSuccessWithOutMsg() && result.getBody() != null
                        && !TextUtil.isEmptyString(result.getBody().getStationNo())) {
                    TrainCityInfo city = new TrainCityInfo();
                    city.setStationNo(result.getBody().getStationNo());
                    city.setStationName(result.getBody().getStationName());
                    city.setAlias(result.getBody().getStationName());
                    // selectedCity is set before notifyTrainLocation, so the notified view finds
                    // the new city already in place.
                    presenter.selectedCity = city;
                    presenter.mView.notifyTrainLocation();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onFailed(String errorMsg) {
    }
}
