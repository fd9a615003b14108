/*
 * Finds the user's city from coordinates and lists the charter lines that depart from it.
 * locateNearby asks the server which city lies at the given point. If a city number comes back, it
 * starts loadLines for that city and a lookup by business type handled by NearbyCityCallBack;
 * otherwise it reports no location. loadLines replaces the shared lines list and then calls
 * notifyCharterLines.
 */
package com.caltevan.client.car.charter.presenter;

import collection.MapBuilder;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import entity.LocationCityResult;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import model.CharterModel;
import route.ProductType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import com.caltevan.client.data.entity.charter.CharterLineInfo;

public final class CharterLinePresenter extends BaseCarPresenter<CharterLinePresenter.CharterView, CharterModel> {

    /**
     * Holds CharterLineInfo entries from the latest successful loadLines reply.
     */
    public final ArrayList lines = new ArrayList<>();

    public interface CharterView extends IBaseView {

        void notifyLocation(LocationCityResult city, boolean request);

        void notifyCharterLines(boolean request);
    }

    public CharterLinePresenter(IBaseActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);
    }

    /**
     * Coordinates are sent as decimal strings together with the LINE business type code.
     */
    public final void locateNearby(double latitude, double longitude) {

        final HashMap<String, String> map = new HashMap<>(3);
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("bizType", ProductType.LINE.getCode());
        mView.loading();
        mModel.getLocationByCoordinates(map, new SingleCallBack<BaseResult<LocationCityResult>>() {

            @Override
            public void onResult(BaseResult<LocationCityResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    if (result.getBody() != null && !TextUtil.isEmptyString(result.getBody().getCityNo())) {
                        // Two requests start here one after the other. The first is the line list
                        // for the located city; the second is the by-type lookup, whose callback
                        // receives the located result.
                        loadLines(result.getBody().getCityNo());

                        HashMap<String, String> params = new HashMap<>(1);
                        params.put("bizType", ProductType.LINE.getCode());
                        mView.loading();
                        NearbyCityCallBack nearbyCityCallBack = new NearbyCityCallBack(CharterLinePresenter.this, result.getBody());
                        mModel.getLocationByBizType(params, nearbyCityCallBack);
                    } else {
                        // A reply with no body or an empty city number reports a null city with
                        // request false, while an unsuccessful result reports nothing.
                        mView.notifyLocation(null, false);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }

    public final void loadLines(String cityNo) {

        final HashMap map = MapBuilder.create(1, "departureCityNo", cityNo);
        // Uses the loading state without cancel, unlike locateNearby.
        mView.loadingNoCancel();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("line_products", map));
        mModel.setSubscribe(mModel.api.getCharterLines(body), new SingleCallBack<BaseResult<List<CharterLineInfo>>>() {

            @Override
            public void onResult(BaseResult<List<CharterLineInfo>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The old lines are dropped before adding, so a null body leaves the list
                    // empty.
                    lines.clear();
                    if (result.getBody() != null) {
                        lines.addAll((Collection) result.getBody());
                    }
                    // Passes false to notifyCharterLines on every successful load.
                    mView.notifyCharterLines(false);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }
}
