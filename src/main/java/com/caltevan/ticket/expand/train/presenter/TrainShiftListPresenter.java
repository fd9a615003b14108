/*
 * Drives the train results list for one route and date. The screen sets fromCity, toCity and
 * travelDate. loadTrainList then sends the query with the sort flags and the active filter, and
 * the reply goes to TrainListCallBack, which receives this presenter. buildFilterOptions turns the
 * departure and arrival station lists into a fresh ScreenInfo. Once trainFilter exists,
 * loadTrainList takes every filter list from it instead of sending empty lists.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.ScreenInfo;
import com.caltevan.ticket.data.entity.train.ScreenShift;
import com.caltevan.ticket.data.entity.train.ScreenTime;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import query.QueryResult;
import dao.BaseCityDao;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public final class TrainShiftListPresenter extends BaseTicketPresenter<TrainShiftListPresenter.TrainShiftListView, TrainModel> {
    public interface TrainShiftListView extends BaseTicketView {

        int RESULT_END_CITY = 2;

        void notifyNoData();

        void notifyNoNet();

        void notifyShiftData();

        void notifyTrainDetail(int selectedPosition);

        void notifyPopup(String message);
    }

    public String travelDate;
    public ScreenInfo trainFilter;
    /**
     * When true, loadTrainList adds isStandbyTicket as the number 1; when false, the key is left
     * out entirely.
     */
    public boolean isStandbyTicket = false;
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao>
            configDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    public TrainCityInfo fromCity, toCity;
    public final ArrayList<TrainResult.TrainInfo> trainTypeOptions = new ArrayList<>();
    public final ArrayList<TrainResult.StationItem> trainList = new ArrayList<>();
    public final ArrayList<TrainResult.StationItem> endTrainList = new ArrayList<>();
    public final ArrayList selectedTrainList = new ArrayList<>();

    public TrainShiftListPresenter(Context mContext, TrainShiftListView mView, TrainModel mModel) {
        super(mContext, mView, mModel);
        // A ticket change opens the list from its order, not from the train tab: the list loads the
        // train config as the tab does, for the order fill after it.
        mModel.getTrainConfig(new TrainConfigCallback(configDao));
    }


    /**
     * Returns the value of the first config row named name, or "" when the config table has no
     * such row.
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

    /**
     * In high-speed mode, the no-filter query is restricted to types "1" and "2", and the first
     * two filter options are built with an extra argument of 0.
     */
    public boolean isHighSpeedOnly = false;

    /**
     * Replaces trainFilter with a new ScreenInfo on every call, so choices made in an earlier
     * filter are not carried over. The type codes run from "1" to "4". Both time lists split the
     * day into four six-hour slots numbered 1 to 4, so a 14:30 departure falls in the 12:00-18:00
     * slot, number 3.
     */
    public void buildFilterOptions() {
        trainFilter = new ScreenInfo();
        final ArrayList<ScreenShift> trainTypeList = new ArrayList<>();
        if (isHighSpeedOnly) {
            trainTypeList.add(new ScreenShift("高铁/城际（G/C）", "1",0));
            trainTypeList.add(new ScreenShift("动车（D）", "2",0));
            trainTypeList.add(new ScreenShift("普通（K/T/Z）", "3"));
            trainTypeList.add(new ScreenShift("其他", "4"));
        } else {
            trainTypeList.add(new ScreenShift("高铁/城际（G/C）", "1"));
            trainTypeList.add(new ScreenShift("动车（D）", "2"));
            trainTypeList.add(new ScreenShift("普通（K/T/Z）", "3"));
            trainTypeList.add(new ScreenShift("其他", "4"));
        }

        final ArrayList<ScreenTime> departTime = new ArrayList<>();
        departTime.add(new ScreenTime("00:00-06:00", 1));
        departTime.add(new ScreenTime("06:00-12:00", 2));
        departTime.add(new ScreenTime("12:00-18:00", 3));
        departTime.add(new ScreenTime("18:00-24:00", 4));
        final ArrayList<ScreenTime> arrivalTime = new ArrayList<>();
        arrivalTime.add(new ScreenTime("00:00-06:00", 1));
        arrivalTime.add(new ScreenTime("06:00-12:00", 2));
        arrivalTime.add(new ScreenTime("12:00-18:00", 3));
        arrivalTime.add(new ScreenTime("18:00-24:00", 4));

        final ArrayList<TrainResult.StationItem> startStations = new ArrayList<>();
        // Each group offers its own copies of its end's stations (trainList the departure ones,
        // endTrainList the arrival ones), checked flags cleared, so a tick in one leaves the other.
        for (final TrainResult.StationItem item : new ArrayList<>(trainList)) {
            // The flag is cleared on the list's own item before copy(), so both the stored station
            // and its copy start unticked.
            item.setChecked(false);
            startStations.add(item.copy());
        }

        final ArrayList<TrainResult.StationItem> endStations = new ArrayList<>();
        for (final TrainResult.StationItem item : new ArrayList<>(endTrainList)) {
            item.setChecked(false);
            endStations.add(item.copy());
        }

        trainFilter.setTrainTypes(trainTypeList);
        trainFilter.setDepartureTimes(departTime);
        trainFilter.setArrivalTimes(arrivalTime);
        trainFilter.setStartStations(startStations);
        trainFilter.setEndStations(endStations);
    }

    /**
     * Sends the list query. fromCity and toCity must already be set, because their station numbers
     * are read first. isReset sends ticketPrefer as "1", otherwise "0". ticketSort is sent as
     * drvDatePrefer and drvDateReorder as spentSpanPrefer, both as decimal text, so 2 becomes "2".
     */
    public void loadTrainList(int ticketSort, int drvDateReorder, boolean isReset) {
        final HashMap<String, Object> param = new HashMap<>(20);
        param.put("fromStationNo", fromCity.getStationNo());
        param.put("toStationNo", toCity.getStationNo());
        param.put("drvDate", travelDate);
        param.put("ticketPrefer", isReset ? "1" : "0");
        param.put("drvDatePrefer", ticketSort + "");
        param.put("spentSpanPrefer", drvDateReorder + "");
        // Before buildFilterOptions has run there is no filter, so every list goes out empty
        // except trainType, which holds "1" and "2" in high-speed mode.
        if (trainFilter == null) {
            ArrayList<String>shiftList = new ArrayList<>();
            if (isHighSpeedOnly) {
            shiftList.add("1");
            shiftList.add("2");}
            param.put("trainType", shiftList);
            param.put("departureRange", new ArrayList<String>());
            param.put("arrivalRange", new ArrayList<String>());
            param.put("startStationNos", new ArrayList<String>());
            param.put("endStationNos", new ArrayList<String>());
        } else {
            param.put("trainType", trainFilter.getTrainTypeCodes());
            param.put("departureRange", trainFilter.getDepartureRange());
            param.put("arrivalRange", trainFilter.getArrivalRange());
            param.put("startStationNos", trainFilter.getStartStationNos());
            param.put("endStationNos", trainFilter.getEndStationNos());
        }
        if (isStandbyTicket) {
            param.put("isStandbyTicket",1 );
        }
        mView.loadingNoCancel();
        mModel.getTrainList(param, new TrainListCallBack(this));
    }
}
