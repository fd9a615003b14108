/*
 * Holds refund screen state: the refund info, the ticket list, ticket counts, and a DAO for local
 * bus config rows opened in the constructor. The presenter sends no requests itself. Through
 * RefundView, the screen is told of refund success, shown the manual refund popup or a back-ticket
 * tip, and given a service phone number.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;

import dao.BaseCityDao;

public final class BusRefundPresenter extends BaseTicketPresenter<BusRefundPresenter.RefundView, BusModel> {

	public BusRefundInfo refundInfo;
	public final BaseCityDao<ConfigBusBean, ConfigBusBeanDao> configDao;
	/**
	 * The int counts start at 0 until code outside this class sets them.
	 */
	public int insuredTicketCount;
	public int ticketCount, refundTicketCount;
	/**
	 * Unlike the other presenters' lists, this field is not final, so the list itself can be
	 * replaced as well as edited.
	 */
	public ArrayList<BusDetailInfo> ticketList = new ArrayList<>();

	public BusRefundPresenter(Context context, RefundView iView, BusModel iModel) {
		super(context, iView, iModel);
		configDao=new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
	}


	public interface RefundView extends BaseTicketView {

		void notifyRefundSucceed();

		void showArtificialPopup();

		void showBackTicket(String tips);

		void notifyServiceTel(String phone);
	}
}
