/*
 * Pages through the user's bus orders into orderList, opens the comment flow for an order, dials
 * the customer service number kept in the local bus config table, and deletes orders.
 * loadOrderList replaces or extends orderList depending on the page number, then reports a
 * LoadMoreState to the view. The comment template and delete replies are handled by separate
 * callback classes that receive this presenter. The user DAO is opened once in the constructor
 * from the DaoFactory session.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import submit.CommentSubmitData;
import b6.LoadMoreState;
import helper.MapHelper;
import dao.DaoFactory;
import dao.DaoHelper;
import dao.BaseCityDao;
import query.QueryResult;
import b6.BusPreSaleKey;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;

public final class BusOrderPresenter extends BaseTicketPresenter<BusOrderPresenter.BusOrderView, BusModel> {

	/**
	 * Orders from all loaded pages. The list is cleared only when page 1 loads successfully, and
	 * it is untouched on failure.
	 */
	public final ArrayList<TicketOrderInfo> orderList = new ArrayList<>();
	public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userDao;
	public UserInfoResultG userInfo;

	public BusOrderPresenter(Context context, BusOrderView iView, BusModel iModel) {
		super(context, iView, iModel);
		DaoFactory factory=new DaoFactory(mContext);
		userDao=new DaoHelper<>(factory.getSession().getUserInfoResultGDao());
	}


	/**
	 * 查询订单列表
	 **/
	public void loadOrderList(int pageNum, boolean isNoLoading) {
		// Pages are counted from 1: page 1 resets the list and later pages append to it. The page
		// size is fixed at 10.
		HashMap<String, String> map = new HashMap<>(4);
		map.put("userToken", BaseApplication.getInstance().getUserToken());
		map.put("state", "all");
		map.put("pageNo", pageNum + "");
		map.put("pageSize","10");
		// The loading overlay appears only when isNoLoading is true.
		if (isNoLoading) {
			mView.loadingNoCancel();
		}
		mModel.queryOrderList(map, new SingleCallBack<BaseResult<TicketOrderResult>>() {
			@Override
			public void onResult(BaseResult<TicketOrderResult> result) {
				mView.stopLoading();
				LoadMoreState state;
				if (result.isSuccess()) {
					List<TicketOrderInfo> list = result.getBody().getData();
					// On page 1, an empty result gives LOADING_NO_DATA with orderList left empty;
					// otherwise the items are added and the state is LOADING_COMPLETE.
					if (pageNum == 1) {
						orderList.clear();
						if(list.size()==0){
							state = LoadMoreState.LOADING_NO_DATA;
						}else{
							orderList.addAll(list);
							state = LoadMoreState.LOADING_COMPLETE;
						}
					} else {
						// The server's page count is parsed from a string. If it returns "3", page
						// 4 gives LOADING_END and adds nothing, while page 3 appends its items and
						// gives LOADING_COMPLETE, even when that page is empty.
						if(pageNum>Integer.parseInt(result.getBody().getPages())){
							state = LoadMoreState.LOADING_END;
						}else{
							orderList.addAll(list);
							state = LoadMoreState.LOADING_COMPLETE;
						}
					}
				} else {
					state = LoadMoreState.LOADING_FAIL;
				}
				mView.notifyOrderList(state);
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
				// A network error also reports LOADING_FAIL, so the view's load-more state leaves
				// loading in both failure paths.
				mView.notifyOrderList(LoadMoreState.LOADING_FAIL);
			}
		});
	}

	public void loadCommentTemplate(int position) {
		mView.loadingNoCancel();
		HashMap<String,String> map=new HashMap<>(1);
		map.put("templateNo","20200630110010839O1tF");
		// The list position travels with this presenter into BusOrderTemplateCallBack.
		mModel.getCommentTemplate(map,new BusOrderTemplateCallBack(BusOrderPresenter.this,position));
	}

	/**
	 * 获取用户评价
	 **/
	public void loadCommentContent(String orderNo) {
		mView.loadingNoCancel();
		HashMap<String, Object> map = new HashMap<>(2);
		map.put("orderNo", orderNo);
		// Here the user parameter goes in under "userNo", not "userToken".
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

	/**
	 * 联系客服：拨打汽车票客服电话（系统配置 serverPhone）
	 */
	public void loadKefu() {
		// Reads config rows from the local table whose key equals the name of
		// BusPreSaleKey.SERVICE_PHONE.
		QueryResult<ConfigBusBean> rows = new BaseCityDao<ConfigBusBean, ConfigBusBeanDao>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao())
				.query(ConfigBusBeanDao.Properties.Key.eq(BusPreSaleKey.SERVICE_PHONE.getName()));
		// Only the first matching row is used. No row, or a null or empty value, shows the toast
		// instead of dialing.
		String phone = rows.isEmpty() ? null : rows.get(0).getValue();
		if (phone == null || phone.isEmpty()) {
			mView.toast("暂无客服电话");
		} else if (mContext instanceof IBaseActivity) {
			((IBaseActivity) mContext).doCall(phone);
		}
	}

	/**
	 * 删除订单，成功后重新加载第一页
	 */
	public void cancelOrder(String orderNo) {
		HashMap<String, String> map = new HashMap<>(2);
		map.put("orderNo", orderNo);
		// This request uses MapHelper.putUserToken, unlike the putUserParam calls elsewhere.
		MapHelper.putUserToken(map, "userToken");
		mView.loadingNoCancel();
		// DeleteOrderCallback receives this presenter and handles the reply.
		mModel.deleteOrder(map, new DeleteOrderCallback(this));
	}

	public interface BusOrderView extends BaseTicketView {
		/**
		 * Called after orderList has been updated for the page, with the state worked out in
		 * onResult or LOADING_FAIL from onError.
		 */
		void notifyOrderList(LoadMoreState state);

		void reloadFirstPage(boolean isNoLoading);

		void notifyUserPhone(int position, String phone, String passenger, CommentSubmitData contentInfo);

		void notifyToShiftDetail(BusShiftInfo entity);

		void notifyToShiftList(BusShiftInfo entity, String date);

		void notifyToCard(BusShiftInfo busShiftInfo, ArrayList<MemberLineResultG> list);

		void jumpToNativePay(int position);

		void jumpToWebPay(String url);

		void showCommentPopup(CommentInfo info,int position);

		void showCommentedPopup(CommentedInfo commentedInfo);

		void commentSuccessResult(int position);

		void commentFailResult();
	}
}
