/*
 * Loads a single bus order's detail, submits a ticket cancellation for a refund application id,
 * and fetches the user's posted comment or the comment template. Results go into public fields
 * such as orderDetail and reach the screen through OrderDetailView callbacks. Each request first
 * shows a non-cancellable loading state and stops it in onResult. The user DAO is built only when
 * DaoFactory returns a session, so userInfoDao may be null.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;

import submit.CommentSubmitData;
import helper.MapHelper;
import dao.DaoFactory;
import dao.DaoHelper;
import session.DaoSession;

public final class BusOrderDetailPresenter extends BaseTicketPresenter<BusOrderDetailPresenter.OrderDetailView, BusModel> {

	/**
	 * Null when DaoFactory returns no session, so check it before use.
	 */
	public DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoDao;
	public UserInfoResultG userInfo;
	/**
	 * Set from the first element of a successful detail reply. An empty or failed reply leaves the
	 * previous value.
	 */
	public BusOrderDetailInfo orderDetail;

	public BusOrderDetailPresenter(Context context, OrderDetailView iView, BusModel iModel) {
		super(context, iView, iModel);
		DaoSession mSession = new DaoFactory(mContext).getSession();
		if (mSession != null) {
			userInfoDao = new DaoHelper<>(mSession.getUserInfoResultGDao());
		}
	}

	/***
	 * 销票
	 */
	public void backTicket(String applyId) {
		HashMap<String, String> map = new HashMap<>(2);
		map.put("applyId", applyId);
		MapHelper.putUserParam(map, "userToken");
		mView.loadingNoCancel();
		mModel.backTicket(map, new SingleCallBack<BaseResult<Object>>() {
			@Override
			public void onResult(BaseResult<Object> result) {
				mView.stopLoading();
				// On a reply that is not successful, loading stops but no view callback follows.
				if (result.isSuccess()) {
					// Static flag on the order list screen. It is set before the view is notified,
					// so it is already true when notifyRefundSucceed runs.
					BusOrderListActivity.needRefresh=true;
					mView.notifyRefundSucceed();
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}

	/**
	 * 获取订单详情
	 */
	public void loadOrderDetail(String orderNo) {
		HashMap<String, String> map = new HashMap<>(2);
		map.put("orderNo", orderNo);
		MapHelper.putUserParam(map, "userToken");
		mView.loadingNoCancel();
		mModel.queryOrderDetail(map, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
			@Override
			public void onResult(BaseResult<BusOrderDetailResult> result) {
				mView.stopLoading();
				if (result.isSuccess()) {
					// Only the first entry is used. With an empty data list, orderDetail is
					// unchanged and notifyDetailData is not called.
					if (result.getBody().getData().size() > 0) {
						orderDetail = result.getBody().getData().get(0);
						mView.notifyDetailData();
					}
				}
				// resetRefresh runs after every reply, successful or not, and onError calls it
				// too, so the refresh indicator ends in each case.
				mView.resetRefresh();
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
				mView.resetRefresh();
			}
		});
	}

	/**
	 * 获取用户评价
	 **/
	public void loadCommentContent(String orderNo) {
		mView.loadingNoCancel();
		HashMap<String, Object> map = new HashMap<>(2);
		map.put("orderNo", orderNo);
		// Here the user parameter goes in under "userNo", while the cancellation and detail
		// requests use "userToken".
		MapHelper.putUserParam(map, "userNo");
		mModel.getUserCommentContent(map, new SingleCallBack<BaseResult<CommentedInfo>>() {
			@Override
			public void onResult(BaseResult<CommentedInfo> result) {
				mView.stopLoading();
				if(result.isSuccessWithOutMsg()){
					mView.showCommentedPopup(result.getBody());
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}

	public void loadCommentTemplate() {
		mView.loadingNoCancel();
		HashMap<String,String>map=new HashMap<>(1);
		map.put("templateNo","20200630110010839O1tF");
		// The reply goes to BusOrderDetailTemplateCallBack, which receives this presenter.
		mModel.getCommentTemplate(map,new BusOrderDetailTemplateCallBack(BusOrderDetailPresenter.this));
	}


	public interface OrderDetailView extends BaseTicketView {
		int REFUND_TICKET = 1;
		int REFUND_ARTIFICIAL = 2;
		int REFUND_PRE_TICKET = 3;
		int REFUND_EVALUATE = 4;

		void notifyDetailData();

		void notifyPreRefund(BusRefundInfo refundInfo);

		void notifyRefundSucceed();

		void notifyUserPhone(String phone, String passenger, CommentSubmitData contentInfo);

		void notifyToBack();

		void notifyToShiftDetail(BusShiftInfo entity);

		void notifyOtherInvoice(InvoiceInfo invoiceInfo);

		void notifyToTakeInvoice(InvoiceInfo invoiceInfo);

		void notifyToShiftList(BusShiftInfo busShiftInfo, String date);

		void notifyToCard(BusShiftInfo busShiftInfo, ArrayList<MemberLineResultG> list);

		void jumpToStation(MapStationInfo stationInfo);

		void notifyNormalView(String url);

		void notifyNativePay();

		void showCommentPopup(CommentInfo info);

		void showCommentedPopup(CommentedInfo commentedInfo);

		void commentSuccessResult();

		void commentFailResult();

		void resetRefresh();
	}
}
