/*
 * Supports a charter search screen by resolving the city at the user's coordinates and fetching
 * the day-charter settings for a city. It also keeps a local cache of search records backed by the
 * app's database. Neither network call shows a loading state. Data reaches the view only on
 * success, through notifyLocation and notifyDayConfig, and errors go to netError.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import cache.CarConfigCache;
import entity.LocationCityResult;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import model.CharterModel;
import route.ProductType;

import java.util.ArrayList;
import java.util.HashMap;

public final class CharterLineSearchPresenter extends BaseCarPresenter<CharterLineSearchPresenter.CharterView, CharterModel> {

    public final ArrayList<CharterCityResult> cities = new ArrayList<>();
    public final ArrayList<SearchBean> locations = new ArrayList<>();
    public CharterConfigResult config;
    public CharterDayConfigResult dayConfig;

    /**
     * Cache over the SearchBean table, built in the constructor from the DAO session of
     * getGreenDaoManager.
     */
    public final CarConfigCache<SearchBean, SearchBeanDao> searchDao;

    public interface CharterView extends IBaseView {

        void notifyCity();

        void notifyLocation(LocationCityResult location);

        void notifyDayConfig();
    }

    public CharterLineSearchPresenter(AppCompatActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);
        SearchBeanDao beanDao = getGreenDaoManager().getDaoSession().getSearchBeanDao();
        searchDao = new CarConfigCache<>(beanDao);
    }

    public final void locateNearby(double latitude, double longitude) {

        final HashMap<String, String> map = new HashMap<>(3);
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("bizType", ProductType.LINE.getCode());
        // No loading state is shown for this lookup.
        mModel.getLocationByCoordinates(map, new SingleCallBack<BaseResult<LocationCityResult>>() {

            @Override
            public void onResult(BaseResult<LocationCityResult> result) {
                if (result.isSuccess()) {
                    // Only a reply whose body has a non-empty city number is passed on; in every
                    // other case the view hears nothing.
                    if (result.getBody() != null && !TextUtil.isEmptyString(result.getBody().getCityNo())) {
                        mView.notifyLocation(result.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }

    public final void loadDayConfig(String cityNo) {

        final HashMap<String, String> map = new HashMap<>(1);
        // The city number is sent as the departureCityNo field under the "day_open" label, the
        // same body shape CharterDayPresenter uses.
        map.put("departureCityNo", cityNo + "");
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("day_open", map));
        mModel.setSubscribe(mModel.api.getCharterDayConfig(body), new SingleCallBack<BaseResult<CharterDayConfigResult>>() {

            @Override
            public void onResult(BaseResult<CharterDayConfigResult> result) {
                if (result.isSuccess()) {
                    // dayConfig is replaced before notifyDayConfig, so the view can read it inside
                    // the callback, and a failed result keeps the previous value.
                    dayConfig = result.getBody();
                    mView.notifyDayConfig();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }
}
