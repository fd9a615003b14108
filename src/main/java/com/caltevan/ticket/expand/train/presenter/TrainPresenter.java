/*
 * Backs the train search tab: it keeps the saved route history, the map stations and the city list
 * for the view, and reads cached train config by name. The constructor starts a server fetch of
 * the train config and hands TrainConfigCallback the config DAO; findConfigValue reads whatever
 * rows that DAO holds. Notices are requested on demand, and the reply goes to TrainNoticeCallback,
 * which receives this presenter.
 */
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
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.data.enums.BizType;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public final class TrainPresenter extends BaseTicketPresenter<TrainPresenter.TrainView, TrainModel> {

    public interface TrainView extends BaseTicketView {

        void setStartData(TrainCityInfo cityInfo);

        void setEndData(TrainCityInfo cityInfo);

        void notifyStationList();

        void notifyTrainNotice(NoticeInfo noticeInfo);

        void notifyHistoryList();

        void notifyTrainLocation(TrainCityInfo cityInfo);
    }

    /**
     * Filled by loadHistoryList; when it is not empty, it ends with one blank entry after the
     * stored lines.
     */
    public final ArrayList<TrainCityLineBean> historyList = new ArrayList<>();
    public final ArrayList<MapStationInfo> mapStations = new ArrayList<>();
    public final ArrayList<TrainCityInfo> cityList = new ArrayList<>();
    /**
     * Field initializers run right after super(), so this DAO already exists when the constructor
     * passes it to TrainConfigCallback.
     */
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao>
            configDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    public final BaseCityDao<TrainCityLineBean, TrainCityLineBeanDao> lineDao;

    public TrainPresenter(IBaseActivity activity, TrainView view, TrainModel model) {
        super(activity, view, model);
        mModel.getTrainConfig(new TrainConfigCallback(configDao));
        lineDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getTrainCityLineBeanDao());
    }

    /**
     * Rebuilds historyList from the local line table, ordered by HistoryTime. With 3 stored lines,
     * for example, the list holds 4 entries, and the last is a new empty TrainCityLineBean. With
     * no stored lines the list stays cleared and notifyHistoryList is not called.
     */
    public final void loadHistoryList() {
        historyList.clear();
        QueryResult<TrainCityLineBean> result = lineDao
                .queryOrderBy(TrainCityLineBeanDao.Properties.HistoryTime);
        if (result.count > 0) {
            historyList.addAll(result);
            historyList.add(new TrainCityLineBean());
            mView.notifyHistoryList();
        }
    }

    /**
     * Loads the latest train notice again; the view shows it (or hides the notice row).
     */
    public final void openTrainNotice() {
        HashMap<String, String> noticeMap = new HashMap<>(5);
        noticeMap.put("bizType", BizType.TRAIN.getType());
        noticeMap.put("brand", "GZHX");
        noticeMap.put("type", ProtocolListType.NOTICE.getType());
        noticeMap.put("pageNum", "1");
        // A pageNum and a pageSize of 1 ask for a single entry from the first page.
        noticeMap.put("pageSize", "1");
        mModel.getTrainNotice(noticeMap, new TrainNoticeCallback(this));
    }

    /**
     * "换一个": the first station moves to the end, so the next one is shown first.
     */
    public final void nextStation() {
        // With zero or one station there is nothing to bring forward, so the list is left as it
        // is.
        if (mapStations.size() > 1) {
            Collections.rotate(mapStations, -1);
        }
    }

    /**
     * Returns the value of the first config row whose Name equals name. It returns the empty
     * string when no row matches, for example before any config rows are stored.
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
