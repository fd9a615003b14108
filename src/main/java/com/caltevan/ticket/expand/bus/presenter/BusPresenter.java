/*
 * Backs the bus search screen. The constructor opens DAOs for route history and bus config rows,
 * then at once requests a batch of system config keys, whose reply goes to
 * BusPresenterConfigCallBack. loadHistory reads saved routes newest first into mHistoryList, and
 * recordChangeCity sends an analytics event about a city swap. The station, hot-line and city
 * lists and the notice fields are public state that the view callbacks report on.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusCityLineBean;
import com.caltevan.ticket.data.dao.bean.BusCityLineBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;

import type.UmRecordEvent;
import query.QueryResult;
import dao.BaseCityDao;
import hotstation.LineStationData;
import com.caltevan.ticket.data.entity.bus.HotLine;

public final class BusPresenter extends BaseTicketPresenter<BusPresenter.BusView, BusModel> {

	public final BaseCityDao<BusCityLineBean, BusCityLineBeanDao> mHistoryDao;
	public final BaseCityDao<ConfigBusBean, ConfigBusBeanDao> configDao;
	public final ArrayList<BusCityLineBean> mHistoryList = new ArrayList<>();
	public final ArrayList<MapStationInfo> mAllStationList = new ArrayList<>();
	public final ArrayList<LineStationData> mStationList = new ArrayList<>();
	public final ArrayList<HotLine> mHotLineList = new ArrayList<>();
	public final ArrayList cityList = new ArrayList<>();
	public NoticeInfo sysConfig;
	public NoticeInfo mBusNotice;

	public BusPresenter(IBaseActivity context, BusView iView, BusModel iModel) {
		super(context, iView, iModel);
		mHistoryDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getBusCityLineBeanDao());
		configDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
		HashMap<String, String> smaps = new HashMap<>(1);
		// The keys are joined with commas into one parameter value. The last key has no trailing
		// comma, so a new key must keep each name separated by exactly one comma.
		String keys = "preSellDays,"//大巴可售日期
				+ "pcRefundTicketThresholdInMinutes,"//退票截止提前分钟数
				+ "serverPhone,"//大巴客服电话
				+ "pay_success_wait_time,"//支付成功等待时间
				+ "e_ticket_system_prompt,"//大巴电子票提示
				+ "e_ticket_check_ticket_prompt,"//电子票检票提示
				+ "tz_app_name,"//关联应用名称
				+ "errandsRefundPriceThreshold,"//跑腿退票金额阈值
				+ "hotel_jump_url,"
				+ "hotel_name,"
				+ "hotel_tag,"
				+ "freeInsOpened";
		smaps.put("keys", keys);
		// Sent from the constructor, so the config request starts as soon as the presenter exists.
		// The callback receives this presenter.
		mModel.getBatchSysConfig(smaps, new BusPresenterConfigCallBack(BusPresenter.this));
	}

	public void loadHistory() {
		mHistoryList.clear();
		// Sorted by HistoryTime in descending order, so the latest search comes first.
		QueryResult<BusCityLineBean> history = mHistoryDao.queryDescending(BusCityLineBeanDao.Properties.HistoryTime);
		// With no history, mHistoryList stays empty and the view is not notified.
		if (!history.isEmpty()) {
			mHistoryList.addAll(history);
			// One blank BusCityLineBean is added after the real entries. For example, three stored
			// routes give a list of four items.
			mHistoryList.add(new BusCityLineBean());
			mView.notifyHistoryList();
		}

	}

	public void recordChangeCity(boolean isSuccess, boolean isHotel, long time) {
		HashMap<String, Object> extras = new HashMap<>(3);
		// response_time holds the time argument, exchange_result the success flag and destination
		// the hotel flag. All are sent with the BUS_CHANGE_CITY event code.
		extras.put("response_time", time);
		extras.put("exchange_result", isSuccess);
		extras.put("destination", isHotel);
		BstApiImpl.getInstance().getRecordApi().umRecord(mContext, UmRecordEvent.BUS_CHANGE_CITY.getCode(), extras);
	}

	public interface BusView extends BaseTicketView {
		void notifyHistoryList();

		void notifyStationList();

		void notifyLineList();

		void setStartData(BusCityInfo cityInfo);

		void setEndData(BusCityInfo cityInfo);

		void notifyBusNotice();

		void notifyBusLocation(BusCityInfo cityInfo);
	}
}
