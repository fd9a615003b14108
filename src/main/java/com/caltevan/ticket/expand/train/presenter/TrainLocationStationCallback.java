/*
 * Turns the station nearest the user into a TrainCityInfo and hands it to the view as the start of
 * the search. Only a successful answer with a non-empty station number is used. Otherwise, and on
 * error, nothing is called and the start stays as it was.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;

/**
 * The train station nearest to the user's position (getTrainLocationStation): it becomes the
 * start of the search.
 */
public final class TrainLocationStationCallback implements SingleCallBack<BaseResult<TrainLocationStationInfo>> {

    private final TrainPresenter presenter;

    public TrainLocationStationCallback(TrainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainLocationStationInfo> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null
                && !TextUtil.isEmptyString(result.getBody().getStationNo())) {
            TrainLocationStationInfo info = result.getBody();
            TrainCityInfo city = new TrainCityInfo();
            // The station name fills both stationName and stopName, and the station number becomes
            // stopNo. The other city fields stay unset.
            city.setStationName(info.getStationName());
            city.setStopName(info.getStationName());
            city.setStopNo(info.getStationNo());
            presenter.mView.notifyTrainLocation(city);
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
