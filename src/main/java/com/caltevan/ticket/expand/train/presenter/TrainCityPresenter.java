/*
 * Holds the train city screen's lists and groups a city list by initial for display. initCityList
 * rebuilds sortedCityList from a given list, sets each entry's header flag, and moves entries
 * without a letter short name into a trailing "#" group. The three greenDAO-backed DAO wrappers
 * are built once in the constructor from the base presenter's session. The view contract has a
 * notify callback for each list and for the location, network, no-city and no-search states.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import dao.BaseCityDao;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityHotInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityHotInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfoDao;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.List;

public final class TrainCityPresenter extends BaseTicketPresenter<TrainCityPresenter.TrainView, TrainModel> {

    public TrainCityInfo selectedCity;

    public final ArrayList<TrainCityInfo> sortedCityList = new ArrayList<>();

    public final ArrayList<TrainCityInfo> hotCityList = new ArrayList<>();

    public final ArrayList<TrainCityInfo> historyCityList = new ArrayList<>();

    public final ArrayList<TrainCityInfo> searchCityList = new ArrayList<>();

    public final BaseCityDao<TrainCityInfo, TrainCityInfoDao> cityInfoDb;

    public final BaseCityDao<TrainCityHotInfo, TrainCityHotInfoDao> hotCityDb;

    public final BaseCityDao<TrainCityHistoryInfo, TrainCityHistoryInfoDao> historyCityDb;


    public TrainCityPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
        cityInfoDb = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getTrainCityInfoDao());
        hotCityDb = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getTrainCityHotInfoDao());
        historyCityDb = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getTrainCityHistoryInfoDao());
    }

    public interface TrainView extends BaseTicketView {

        void notifyTrainCityList();

        void notifyHotCityList();

        void notifyHistoryCityList();

        void notifySearchCityList();

        void notifyTrainLocation();

        void notifyNetError();

        void notifyNoCity();

        void notifyNoSearch();
    }


    /**
     * 按首字母分组，简称不以英文字母开头的城市归入 "#" 并放在最后
     */
    public final void initCityList(List<TrainCityInfo> list) {
        // Cleared first so that repeated calls rebuild the list instead of appending to it.
        sortedCityList.clear();
        ArrayList<TrainCityInfo> nonEnglishAbbrCityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // An empty short name, or one whose first character fails TextUtil.isEnglish, sends
            // the entry to the # group. Its short name is overwritten with "#" on the caller's
            // object, and only the first such entry gets header flag 1.
            if (TextUtil.isEmptyString(list.get(i).getShortName()) || !TextUtil.isEnglish(list.get(i).getShortName().charAt(0))) {
                if (nonEnglishAbbrCityList.size() == 0) {
                    list.get(i).setIsLetter(1);
                } else {
                    list.get(i).setIsLetter(0);
                }
                list.get(i).setShortName("#");
                nonEnglishAbbrCityList.add(list.get(i));
                continue;
            }
            // Headers compare each city with the previous element of the input list, so only
            // adjacent cities group together. Example: if hasSameInitial matches bj with bd but
            // not bd with cd, input bj, bd, cd gives header flags 1, 0, 1.
            if (i != 0 && list.get(i).hasSameInitial(list.get(i - 1))) {
                list.get(i).setIsLetter(0);
            } else {
                list.get(i).setIsLetter(1);
            }
            sortedCityList.add(list.get(i));
        }
        // The # group goes after all letter groups and keeps its input order.
        sortedCityList.addAll(nonEnglishAbbrCityList);
    }
}
