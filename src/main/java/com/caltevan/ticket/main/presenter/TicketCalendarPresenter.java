/*
 * Presenter for a calendar screen. On construction it wraps the greenDAO bus and train config DAOs
 * in BaseCityDao helpers, and its view contract adds one callback that pushes holiday marks and a
 * tip to the screen.
 */
package com.caltevan.ticket.main.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;

import java.util.Map;

import dao.BaseCityDao;

public final class TicketCalendarPresenter extends BaseTicketPresenter<TicketCalendarPresenter.CalendarView, HomeModel> {

    public final BaseCityDao<ConfigBusBean,ConfigBusBeanDao> busConfigDao;
    public final BaseCityDao<ConfigTrainBean,ConfigTrainBeanDao> trainConfigDao;
    public TicketCalendarPresenter(AppCompatActivity activity, CalendarView view, HomeModel model) {
        super(activity, view, model);
        // getGreenDaoManager comes from the base presenter, so its DAO session must already be
        // available when this constructor runs. Both helpers are built once here and are final.
        busConfigDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
        trainConfigDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    public interface CalendarView extends BaseTicketView {

        /**
         * Receives day marks in a map keyed by string, plus one tip text to show with them.
         */
        void notifyHoliday(Map<String,CalendarDayMark> list, String tip);

    }

}
