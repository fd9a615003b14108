/*
 * Presenter for the grab notice screen that only opens a cache over the train config table; it has
 * no loading logic of its own.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;

import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import dao.BaseCityDao;

public final class GrabNoticePresenter extends BaseTicketPresenter<GrabNoticePresenter.GrabTrainView, GrabModel> {
    /**
     * Wraps the config DAO from the shared greenDAO session and is created once in the
     * constructor.
     */
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configCache;
    public GrabNoticePresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        this.configCache=new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    /**
     * Adds nothing to BaseTicketView, but it gives this presenter its own view type.
     */
    public interface GrabTrainView extends BaseTicketView {

    }
}
