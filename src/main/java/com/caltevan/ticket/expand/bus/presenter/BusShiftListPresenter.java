/*
 * Presenter for the bus shift list screen. It holds the chosen departure and arrival cities for
 * the view to read and update. It also gives the screen a city-style DAO wrapper over the locally
 * stored bus configuration table. The view interface adds nothing beyond `BaseTicketView`.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import dao.BaseCityDao;

public final class BusShiftListPresenter extends BaseTicketPresenter<BusShiftListPresenter.BusShiftListView, BusModel> {

    /**
     * Departure and arrival selections. Both are null until assigned from outside this class.
     */
    public BusCityInfo fromCity;

    public BusCityInfo toCity;

    /**
     * Field initializers run after the `BaseTicketPresenter` constructor, so the greenDAO session
     * is taken from state the superclass has already set up.
     */
    public final BaseCityDao<ConfigBusBean, ConfigBusBeanDao> busConfigCache = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());

    public interface BusShiftListView extends BaseTicketView {
    }

    public BusShiftListPresenter(Context context, BusShiftListPresenter.BusShiftListView view, BusModel model) {
        super(context, view, model);
    }
}
