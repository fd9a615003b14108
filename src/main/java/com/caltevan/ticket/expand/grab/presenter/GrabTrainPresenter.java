/*
 * Keeps the state for picking a train, a date and a seat to grab. On construction it reads three
 * integer settings from the local config table: presale days, grab interval seconds and auxiliary
 * train count. pickPriciestSeat reduces a seat list to its single highest-priced seat. The view
 * can show a notice dialog or move on to the submit step.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;

import enums.ConfigKey;

import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.TrainDateGroup;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import dao.BaseCityDao;
import query.QueryResult;
import timer.GrabTimer;

public final class GrabTrainPresenter extends BaseTicketPresenter<GrabTrainPresenter.GrabTrainView, GrabModel> {
    public final ArrayList<TrainShiftSeatInfo> seatInfos=new ArrayList<>();
    public final BaseCityDao<ConfigTrainBean, ConfigTrainBeanDao> configCache;
    public final ArrayList<TrainDateInfo> dateInfos=new ArrayList<>();
    public final ArrayList<TrainResult.TrainInfo> trainInfos=new ArrayList<>();
    public final int preSaleDays;
    public final int grabIntervalSeconds;
    public TrainDateInfo selectedDate;
    public final int grabTrainNum;
    public List<TrainDateGroup> orderItems=new ArrayList<>();
    public final GrabTimer grabTimer=new GrabTimer();
    public TrainResult.TrainInfo checkedModel;
    public GrabTrainPresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        // Must be assigned before the settings below, because queryConfigValue reads it.
        this.configCache = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        // A missing setting yields "", which parseInt rejects with NumberFormatException, so all
        // three rows must exist and hold integers before this presenter is built.
        this.preSaleDays = Integer.parseInt(queryConfigValue(ConfigKey.PRE_SALE_DAY.getName()));
        this.grabIntervalSeconds=Integer.parseInt(queryConfigValue(ConfigKey.GRAB_TIME_INTERVAL.getName()));
        this.grabTrainNum=Integer.parseInt(queryConfigValue(ConfigKey.GRAB_AXUTRAIN_NUM.getName()));
    }
    /**
     * 使用 <code>Properties.Name</code> 查询配置项 value
     */
    public final String queryConfigValue(String property) {
        Property name = ConfigTrainBeanDao.Properties.Name;
        WhereCondition condition = name.eq(property);
        QueryResult<ConfigTrainBean> result = configCache.query(condition);
        // Only the first matching row counts; no match returns "".
        return result.count > 0 ? result.get(0).getValue() : "";
    }
    /**
     * 取 getPrice() 最大的座位的副本
     */
    public static ArrayList pickPriciestSeat(ArrayList seats) {
        ArrayList select=new ArrayList();
        // A single seat is returned as the same object, not a copy.
        if (seats.size()==1){
            select.add(seats.get(0));
        }else{
            if (seats.size()>=1){
                // Starts from the first seat and switches to a copy of any seat with a strictly
                // higher price, so ties keep the earlier seat. Prices 100, 250, 250, 80 give a
                // copy of the second seat. If the first seat is the highest, the original object
                // is returned, and an empty list returns an empty list.
                TrainShiftSeatInfo chosenSeat = (TrainShiftSeatInfo) seats.get(0);
                for (int i = 1; i <seats.size() ; i++) {
                    TrainShiftSeatInfo info = (TrainShiftSeatInfo) seats.get(i);
                    if (chosenSeat.getPriceValue()<info.getPriceValue()){
                        chosenSeat =info.copy();
                    }
                }
                select.add(chosenSeat);
            }
        }
        return select;
    }
    /**
     * 抢票选择座位
     */
    public interface GrabTrainView extends BaseTicketView {
        /**
         * 显示通知弹窗
         */
        void showNoticeDialog();

        /**
         * 开始准备抢票
         */
        void startToGrabSubmit();
    }
}
