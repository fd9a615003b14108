/*
 * Drives the day-charter entry screen by fetching a city's day-charter settings and handing them
 * to the view. loadDayConfig posts the departure city number as a JSON body and stores a
 * successful reply in dayConfig. It then calls notifyDayConfig, so the view should read dayConfig
 * only after that callback.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import entity.LocationCityResult;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import model.CharterModel;

import java.util.HashMap;

public final class CharterDayPresenter extends BaseCarPresenter<CharterDayPresenter.CharterView, CharterModel> {

    public interface CharterView extends IBaseView {

        void notifyNotInCityList();

        void notifyNearPoi(String poi);

        void notifyDayConfig(boolean first, boolean second);

        void jumpToChoiceCar();
    }

    /**
     * Public slot for the located city; nothing in this class writes it.
     */
    public LocationCityResult location;
    public CharterDayConfigResult dayConfig;

    public CharterDayPresenter(IBaseActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);

    }


    /**
     * first and second are not read here. They are handed to notifyDayConfig unchanged once the reply
     * arrives.
     */
    public final void loadDayConfig(String cityNo, final boolean first, final boolean second) {

        final HashMap<String, String> map = new HashMap<>(1);
        map.put("departureCityNo", cityNo + "");
        mView.loading();
        // The model builds the body string from the "day_open" label and the map, and it is sent
        // as a UTF-8 JSON request body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("day_open", map));
        mModel.setSubscribe(mModel.api.getCharterDayConfig(body), new SingleCallBack<BaseResult<CharterDayConfigResult>>() {

            @Override
            public void onResult(BaseResult<CharterDayConfigResult> result) {
                // An unsuccessful result only stops the loading state, so dayConfig keeps its old
                // value and the view is not notified.
                mView.stopLoading();
                if (result.isSuccess()) {
                    dayConfig = result.getBody();
                    mView.notifyDayConfig(first, second);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }
}
