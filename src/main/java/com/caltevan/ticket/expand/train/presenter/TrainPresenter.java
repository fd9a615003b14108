package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBeanDao;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import query.QueryResult;
import dao.BaseCityDao;

import java.util.ArrayList;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Presenter for the train search screen. It holds the booking history, map stations and city list
 * that the view reads directly.
 */
public final class TrainPresenter extends BaseTicketPresenter<TrainPresenter.TrainView, TrainModel> {

    public interface TrainView extends BaseTicketView {

        void setStartData(TrainCityInfo cityInfo);

        void setEndData(TrainCityInfo cityInfo);

        void notifyStationList();

        void notifyTrainNotice(NoticeInfo noticeInfo);

        void notifyHistoryList();

        void notifyTrainLocation(TrainCityInfo cityInfo);
    }

    public final ArrayList<TrainCityLineBean> historyList = new ArrayList<>();
    public final ArrayList<MapStationInfo> mapStations = new ArrayList<>();
    public final ArrayList<TrainCityInfo> cityList = new ArrayList<>();
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao>
            configDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    public final BaseCityDao<TrainCityLineBean, TrainCityLineBeanDao> lineDao;

    public TrainPresenter(IBaseActivity activity, TrainView view, TrainModel model) {
        super(activity, view, model);
        // Config is requested from the server as soon as the presenter exists, before any caller
        // action.
        mModel.getTrainConfig(new RequestBody(this));
        lineDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getTrainCityLineBeanDao());
    }

    /**
     * Reloads history from the line table. When there is no history the list stays empty and the
     * view is not notified.
     */
    public final void loadHistory() {
        historyList.clear();
        QueryResult<TrainCityLineBean> result = lineDao
                .queryOrderBy(TrainCityLineBeanDao.Properties.HistoryTime);
        if (result.count > 0) {
            historyList.addAll(result);
            // A non-empty history always ends with one blank bean, so its size is the stored count
            // plus one.
            historyList.add(new TrainCityLineBean());
            mView.notifyHistoryList();
        }
    }

    /**
     * Returns the value of the first config row whose name matches, or "" when there is none.
     */
    public final String findConfigValue(String name) {
        final Property property = ConfigTrainBeanDao.Properties.Name;
        final WhereCondition builder = property.eq(name);
        QueryResult<ConfigTrainBean> result = configDao.queryWhere(builder);
        if (result.count > 0) {
            return result.get(0).getValue();
        }
        return "";
    }

}
