/*
 * Refreshes the stored train cities and hot cities from the server. On a usable answer, the city
 * table is replaced, the presenter's city list is rebuilt from the table in ShortName order, and
 * the view is notified. Then the hot-city table and list are replaced and shown if there are any.
 * Finally the app's version code is written under the key train_city. A failed answer or an error
 * reports a network problem. An empty city list reports no city and leaves both tables and that
 * key untouched.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.ticket.data.dao.bean.TrainCityHotInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.CityListResult;
import com.caltevan.ticket.util.TicketAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The train cities (getTrainCityList): shown in letter groups and kept as the city cache (with the
 * hot cities) for this app version ("train_city").
 */
public final class TrainCityListCallback implements SingleCallBack<BaseResult<CityListResult>> {

    private final TrainCityPresenter presenter;

    public TrainCityListCallback(TrainCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CityListResult> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            presenter.mView.notifyNetError();
            return;
        }
        List<TrainCityInfo> cities = result.getBody().getData();
        if (cities == null || cities.isEmpty()) {
            presenter.mView.notifyNoCity();
            return;
        }
        presenter.cityInfoDb.deleteAll();
        presenter.cityInfoDb.insertAll(cities);
        // The list is read back from the table rather than taken from the answer, so it arrives
        // sorted by ShortName.
        presenter.initCityList(presenter.cityInfoDb.queryOrderBy(
                com.caltevan.ticket.data.dao.bean.TrainCityInfoDao.Properties.ShortName));
        presenter.mView.notifyTrainCityList();

        List<TrainCityInfo> hot = result.getBody().getHotList();
        // Hot cities are cleared even when the answer has none, so old hot cities never outlive a
        // refresh. In that case notifyHotCityList is skipped.
        presenter.hotCityDb.deleteAll();
        presenter.hotCityList.clear();
        if (hot != null && !hot.isEmpty()) {
            List<TrainCityHotInfo> hotRows = new ArrayList<>();
            for (TrainCityInfo city : hot) {
                // Each hot city is copied field by field into a table row, while the original
                // TrainCityInfo goes into the in-memory list.
                TrainCityHotInfo row = new TrainCityHotInfo();
                row.setStationNo(city.getStationNo());
                row.setStationName(city.getStationName());
                row.setAlias(city.getAlias());
                row.setShortName(city.getShortName());
                row.setFullName(city.getFullName());
                hotRows.add(row);
                presenter.hotCityList.add(city);
            }
            presenter.hotCityDb.insertAll(hotRows);
            presenter.mView.notifyHotCityList();
        }
        LocalCache.writeSimpleString(presenter.mContext, "train_city", "" + TicketAppUtil.getVersionCode());
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.notifyNetError();
    }
}
