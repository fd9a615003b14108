/*
 * Sends a refund application for bus tickets and turns the server reply into refund details for
 * each ticket plus a list of fee rows for display. backApply stores the reply in refundInfo and
 * attaches each fee item to the matching entry in detailList. It then rebuilds feeList and calls
 * notifyRefundData; a failed result calls notifyRefundError instead. detailList must already hold
 * the order's tickets when the reply arrives, or no fee item finds a match.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusFeeItem;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.data.entity.train.ArtificialPriceInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import helper.MapHelper;

public final class BusArtificialPresenter extends BaseTicketPresenter<BusArtificialPresenter.BusArtificialView, BusModel> {
	/**
	 * Tickets of the order. backApply finds entries here by ticket number and sets their refund
	 * model in place.
	 */
	public final ArrayList<BusDetailInfo> detailList = new ArrayList<>();
	/**
	 * Display rows, cleared and rebuilt on every successful reply in this order: ticket total,
	 * optional refund fee, optional errand service fee, refund amount, and a coupon deduction only
	 * when it is positive.
	 */
	public final ArrayList<ArtificialPriceInfo> feeList = new ArrayList<>();
	public BusRefundInfo refundInfo;
	public BusOrderDetailInfo orderDetail;

	public BusArtificialPresenter(Context context, BusArtificialView iView, BusModel iModel) {
		super(context, iView, iModel);
	}

	/**
	 * 退单申请
	 **/
	public void backApply(String ticketNo) {
		HashMap<String, String> map = new HashMap<>(3);
		map.put("ticketNos", ticketNo);
		map.put("refundType", "4");
		MapHelper.putUserParam(map, "userToken");
		mView.loading();
		mModel.backApply(map, new SingleCallBack<BaseResult<BusRefundInfo>>() {
			@Override
			public void onResult(BaseResult<BusRefundInfo> result) {
				mView.stopLoading();
				// Only this success check leads to the fee processing; any other result goes to
				// notifyRefundError with feeList left unchanged.
				if(result.isSuccessWithOutMsg()){
					refundInfo=result.getBody();
					List<BusFeeItem> mList = result.getBody().getFeeList();
					if (mList != null) {
						for (BusFeeItem item : mList) {
							for (int j = 0; j < detailList.size(); j++) {
								BusDetailInfo entity = detailList.get(j);
								// A fee item updates only the first detail entry with an equal
								// ticket number, and the inner loop then stops. Items with no
								// matching entry are skipped.
								if (entity.getTicketNo().equals(item.getTicketNo())) {
									entity.setRefundModel(item);
									detailList.set(j, entity);
									break;
								}
							}
						}
					}
					feeList.clear();
					ArtificialPriceInfo priceInfo = new ArtificialPriceInfo();
					priceInfo.setTitle("票款");
					double totalFee = 0.00d;
					// Sums ticket prices over all fee items; a null list gives 0.00. For example,
					// two items priced 45.5 and 30 give 75.5, which is passed to formatZero.
					for (int k = 0; mList != null && k < mList.size(); k++) {
						totalFee += refundInfo.getFeeList().get(k).getTicketPrice();
					}
					priceInfo.setAmount("¥  " + TextUtil.formatZero(totalFee));
					feeList.add(priceInfo);
					// The refund fee row is added only when the fee string is non-empty.
					// Double.parseDouble throws NumberFormatException on text that is not a
					// number.
					if (!TextUtil.isEmptyString(refundInfo.getRefundFee())) {
						ArtificialPriceInfo feePrice = new ArtificialPriceInfo();
						feePrice.setTitle("退票手续费");
						feePrice.setAmount("¥  " + TextUtil.formatZero(Double.parseDouble(refundInfo.getRefundFee())));
						feeList.add(feePrice);
					}

					if (!TextUtil.isEmptyString(refundInfo.getErrandServiceFee())) {
						ArtificialPriceInfo serviceFee = new ArtificialPriceInfo();
						serviceFee.setTitle("跑腿服务费");
						serviceFee.setAmount("¥  " + TextUtil.formatZero(Double.parseDouble(refundInfo.getErrandServiceFee())));
						feeList.add(serviceFee);
					}

					// The refund amount row is added on every successful reply, after the optional
					// fee rows and before any coupon row.
					ArtificialPriceInfo refundMoney = new ArtificialPriceInfo();
					refundMoney.setTitle("退款金额");
					refundMoney.setAmount("¥  " + TextUtil.formatZero(Double.parseDouble(refundInfo.getRefundAmount())));
					feeList.add(refundMoney);
					double couponPrice = 0.00d;
					for (int i = 0; mList != null && i < mList.size(); i++) {
						couponPrice += refundInfo.getFeeList().get(i).getCouponDiscount();
					}
					// A total discount of zero adds no row. For example, discounts of 0 and 5 sum
					// to 5 and add one row.
					if(couponPrice>0){
						ArtificialPriceInfo couponPriceInfo = new ArtificialPriceInfo();
						couponPriceInfo.setTitle("优惠券扣减");
						couponPriceInfo.setAmount("¥  " + TextUtil.formatZero(couponPrice));
						feeList.add(couponPriceInfo);
					}
					mView.notifyRefundData();
				}else{
					mView.notifyRefundError();
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}


	public interface BusArtificialView extends BaseTicketView {
		void notifyBackTicket();

		void notifyDeleteResult();

		void notifyRefundData();

		void notifyDetail();

		void notifyRefundError();
	}
}
