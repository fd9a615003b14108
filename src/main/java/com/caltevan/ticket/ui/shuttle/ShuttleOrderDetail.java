/*
 * Shows one booked shuttle trip to a passenger and lets them cancel it or reach the driver or
 * customer service. On creation it reads productNum from the launching bundle and requests the
 * order detail. showOrderInfo then fills the views and stores orderId, peopleCount, servicePhone,
 * driverPhone, callPhoneTime and canCallDriver, which later clicks read. Cancelling takes two
 * requests: the refund fee is fetched and shown in a confirmation popup with the computed refund,
 * and only on confirm is backOrder sent with that fee and orderId. Completed, refused and backed
 * orders are handed to other screens, and this one finishes.
 */
package com.caltevan.ticket.ui.shuttle;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.data.entity.shuttle.AutoRefundFee;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderDetail;
import com.caltevan.ticket.data.enums.ShuttleState;
import com.caltevan.ticket.service.networks.NetShuttle;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.popup.MorePopup;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShuttleOrderDetail extends BaseActivity {
	@BindView(R.id.shuttle_order_detail_title)
	Title				title;
	@BindView(R.id.shuttle_order_detail_wait)
	TextView			waitText;
	@BindView(R.id.layout_shuttle_order_detail_contact)
	RelativeLayout		contactLayout;
	@BindView(R.id.shuttle_order_detail_head)
	ImageView			contactHead;

	//已接单展示司机和车
	@BindView(R.id.shuttle_order_detail_name)
	TextView			contactContent;

	@BindView(R.id.shuttle_order_detail_state)
	ImageView			stateIcon;
	@BindView(R.id.shuttle_order_detail_time)
	IconText			timeText;
	@BindView(R.id.shuttle_order_detail_people)
	IconText			peopleText;
	@BindView(R.id.shuttle_order_detail_phone)
	IconText			phoneText;
	@BindView(R.id.shuttle_order_detail_carpool)
	TextView			carpoolText;
	@BindView(R.id.shuttle_order_detail_price)
	TextView			priceText;
	@BindView(R.id.layout_shuttle_order_detail_sell)
	LinearLayout		sellLayout;
	@BindView(R.id.shuttle_order_detail_sell)
	TextView			sellText;
	@BindView(R.id.click_shuttle_order_detail_cancel)
	TextView			clickCancel;

	//地址集
	@BindView(R.id.shuttle_order_detail_start_address)
	IconText			startAddress;
	@BindView(R.id.shuttle_order_detail_end_address)
	IconText			endAddress;
	@BindView(R.id.shuttle_order_detail_call)
	ImageView			detailCall;
	private MorePopup	morePopup;
	private DeletePopup	refundPopup;
	private DeletePopup	servicePopup;
	@BindView(R.id.shuttle_order_detail_layout)
	LinearLayout		detailLayout;
	
	/**
	 * Key of the trip for every request here; it comes from the "bundle" extra in create.
	 */
	private String productNum;
	/**
	 * Set only by handleRefundFee after a successful fee request; showRefundPopup and cancelOrder
	 * read its fee, so both run only after that request succeeds.
	 */
	private AutoRefundFee autoRefundFee;
	private String servicePhone;
	private String orderId;
	private String peopleCount;
	private String callPhoneTime;
	private String driverPhone;
	/**
	 * Starts false, so a call tap before the order detail arrives, or for a trip without calling
	 * allowed, opens the customer-service popup instead of the dialer.
	 */
	private boolean canCallDriver = false;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.shuttle_order_detail);
		ButterKnife.bind(this);

		initStatusBar(R.color.title);
		title.setOnMenuClickListener(this);
		detailCall.setOnClickListener(this);
		clickCancel.setOnClickListener(this);
		// The caller must pass a Bundle under the key "bundle" that holds productNum.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		productNum = bundle.getString("productNum");

		// Despite its name, this sends the order-detail request; there is no receiver.
		registerResultReceiver();
	}
	
	
	private void registerResultReceiver() {
		Map<String,String> params = new HashMap<>();
		params.put("productNum",productNum);
		params.put("server","SHUTTLE_PASSENGER");
		// The true flag and the callback are handled by NetShuttle; the result goes to
		// handleOrderDetail.
		NetShuttle.getBookingOrderDetail(true, params, new SingleCallBack<BookingOrderDetail>() {

			@Override
			public void onResult(BookingOrderDetail bean) {
				handleOrderDetail(bean);
			}
		});
	}
	
	private void handleOrderDetail(BookingOrderDetail bean){
		// An unsuccessful result leaves the screen unchanged.
		if(!bean.isShuttleSucceed()){
			return;
		}
		
		showOrderInfo(bean.getOrderInfo());
		
	}
	
	private void showExpirePopup(){
		Map<String,String> params = new HashMap<>();
		params.put("productNum",productNum);
		// First step of cancelling: the fee is fetched before any popup is shown.
		NetShuttle.getAutoRefundFee(true, params, new SingleCallBack<AutoRefundFee>() {

			@Override
			public void onResult(AutoRefundFee bean) {
				handleRefundFee(bean);
			}
		});
	}
	
	private void handleRefundFee(AutoRefundFee bean){
		if(!bean.isShuttleSucceed()){
			return;
		}
		autoRefundFee = bean;
		showRefundPopup();
	}
	
	private void cancelOrder(){
		Map<String,String> params = new HashMap<>();
		// autoRefundFee must already be set, which happens only after showRefundPopup has been
		// reached through handleRefundFee.
		params.put("fee", autoRefundFee.getFee());
		params.put("productNum",productNum);
		// Sent as an empty message.
		params.put("msg","");
		params.put("orderId",orderId);
		NetShuttle.backOrder(true, params, new SingleCallBack<BaseResult>() {

			@Override
			public void onResult(BaseResult bean) {
				handleBackResult(bean);
			}
		});
	}
	
	private void handleBackResult(BaseResult bean){
		if(!bean.isShuttleSucceed()){
			return;
		}
		
		Toast.showShortToast(context,"行程已取消");
		
		Intent intent = new Intent(context,ShuttleList.class);
		// Result code 2 signals a cancelled trip to the screen that started this one; the Intent
		// is only the result data, and ShuttleList is not started here.
		setResult(2,intent);
		finish();
	}
	
	private void showOrderInfo(BookingOrderDetail.OrderInfo order){
		detailLayout.setVisibility(View.VISIBLE);
		// Completed orders go to ShuttleAddEvaluate, and refused or backed orders go to
		// ShuttleDetailEnd, each with productNum. This activity finishes, but the method still
		// runs to its end.
		if(order.getState().equals("completed")){
			Bundle bundle = new Bundle();
			bundle.putString("productNum",productNum);
			IntentUtil.startActivity(this,ShuttleAddEvaluate.class,bundle);
			finish();
		}else if(order.getState().equals("refuse")
				|| order.getState().equals("backed")){
			Bundle bundle = new Bundle();
			bundle.putString("productNum",productNum);
			IntentUtil.startActivity(this,ShuttleDetailEnd.class,bundle);
			finish();			
		}
		BookingOrderDetail.ShuttleAddr shuttleAddr = order.getShuttleAddr();
		startAddress.setText(shuttleAddr.getStartPlace());
		endAddress.setText(shuttleAddr.getEndPlace());
		
		try{
			// Reformats the use-car time from "yyyy-MM-dd HH:mm:ss" to a month, day, hour and
			// minute label. On a ParseException the time view keeps its old text.
			String timeValue = TextUtil.changeTimeText(order.getUseCarTime(),
					"yyyy-MM-dd HH:mm:ss", "MM月dd日 HH点mm分");
			timeText.setText(timeValue);	
		}catch (ParseException e) {
			e.printStackTrace();
		}
		
		phoneText.setText(order.getPhone());
		peopleText.setText(order.getNumbers()+"人");
		carpoolText.setText(order.getCarpool().isType() ? "拼车" : "不拼车");
		priceText.setText(order.getPayAmount()+"元");
		
		// Without an activity the sale row stays INVISIBLE rather than GONE, so it still takes up
		// layout space.
		if(order.getActivityDto() == null){
			sellLayout.setVisibility(View.INVISIBLE);
		}else{
			sellLayout.setVisibility(View.VISIBLE);
			sellText.setText(order.getActivityDto().getName());
		}
		
		String state = order.getState();
		// PAY shows the waiting text and the cancel button with no driver. ASSIGNED shows the
		// driver with cancel. TOKEN shows the state icon and hides cancel. Any other state leaves
		// stateIcon and clickCancel as they were.
		if(state.equals(ShuttleState.PAY.getType())){
			contactLayout.setVisibility(View.GONE);
			stateIcon.setVisibility(View.GONE);
			waitText.setVisibility(View.VISIBLE);
			clickCancel.setVisibility(View.VISIBLE);
		}else{
			contactLayout.setVisibility(View.VISIBLE);
			waitText.setVisibility(View.GONE);
			if(state.equals(ShuttleState.ASSIGNED.getType())){
				stateIcon.setVisibility(View.GONE);
				clickCancel.setVisibility(View.VISIBLE);
			}else if(state.equals(ShuttleState.TOKEN.getType())){
				stateIcon.setVisibility(View.VISIBLE);
				clickCancel.setVisibility(View.GONE);
			}
			contactContent.setText(order.getDriverName()+"    "+order.getCarNo()+"\n"+order.getCarName());
			// The driver's number is stored only when calling is allowed; otherwise the icon
			// changes and a later tap goes to showServicePopup.
			if(order.getIsCallPhone().isType()){
				driverPhone = order.getDriverPhone();
				canCallDriver = true;
				detailCall.setImageResource(R.drawable.selector_shuttle_call);
			}else{
				canCallDriver = false;
				detailCall.setImageResource(R.drawable.selector_shuttle_no_call);
			}
			callPhoneTime = order.getCallPhoneTime();
			PicassoUtil.PicassoGlideRound(context,order.getUserImageUrl(),R.mipmap.head_default,contactHead);
		}
		// These values are set for every state and read later by the menu popup, cancelOrder and
		// buildRefundDetails.
		servicePhone = order.getServicePhone();
		orderId = order.getOrderDto().getOrderId();
		peopleCount = order.getNumbers();
	}
	
	
	private void showRefundPopup(){
		// A new view is inflated on every call, but only the first one is passed to the popup
		// constructor. Later views serve only as the anchor for showAtLocation.
		View refundView = getLayoutInflater().inflate(R.layout.popup_delete, null);

		List<PriceDetailModel> refundDetails = buildRefundDetails(autoRefundFee.getFee(),autoRefundFee.getPayPrice());

		// The popup and its listeners are built once. Content and list are set again on each call,
		// so a new fee replaces the old rows.
		if (refundPopup == null) {
			refundPopup = new DeletePopup(ShuttleOrderDetail.this, refundView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			refundPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {

				@Override
				public void onClickEnsure(View v) {
					//取消
					cancelOrder();
				}
			});
			refundPopup.setCancelButtonText("我再想想");
			refundPopup.setEnsureButtonText("取消行程");
		}
		refundPopup.setContent("退款金额预计在7个工作日内原路退回到你的账户中，请注意查收。如有问题，请拨打客服热线：400-000-0000");
		refundPopup.setList(refundDetails);
		// Toggles the popup: a call while it is showing closes it.
		if (refundPopup.isShowing()) {
			refundPopup.dismiss();
		} else {
			refundPopup.showAtLocation(refundView, Gravity.NO_GRAVITY, 0, 0);
		}
	}
	
	
	private List<PriceDetailModel> buildRefundDetails(String cost,String price){
		// Both strings must parse as numbers, or Double.parseDouble throws NumberFormatException.
		double fee = Double.parseDouble(cost);
		double payPrice = Double.parseDouble(price);
		List<PriceDetailModel> shuttleList = new ArrayList<>();
		PriceDetailModel detail = new PriceDetailModel();
		detail.setName("人数");
		detail.setPrice(peopleCount+"人");
		shuttleList.add(detail);
		
		PriceDetailModel typeDetail = new PriceDetailModel();
		typeDetail.setName("类型");
		// The type row always reads as no carpool, whatever the order's carpool flag.
		typeDetail.setPrice("不拼车");
		shuttleList.add(typeDetail);
		
		// Added with no name or price, as a blank row between the trip rows and the money rows.
		PriceDetailModel info = new PriceDetailModel();
		shuttleList.add(info);
		
		PriceDetailModel actual = new PriceDetailModel();
		actual.setName("实付");
		actual.setPrice(price+"元");
		shuttleList.add(actual);
		
		PriceDetailModel refund = new PriceDetailModel();
		refund.setName("退款");
		DecimalFormat df = new DecimalFormat();
		String style = "#0.00";
		df.applyPattern(style);
       	// The refund is the paid price minus the fee, with two decimals and at least one integer
       	// digit. For example, price "50" and fee "5.5" give 44.5, shown as "44.50元". A fee of 49.6
       	// gives "0.40".
       	String refundPrice = df.format(payPrice-fee);
		refund.setPrice(refundPrice+"元");
		shuttleList.add(refund);
		
		return shuttleList;
	}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.menu:
				// The more popup is built once, with the servicePhone held at that moment, so a
				// later change of servicePhone does not reach it.
				View moreView = getLayoutInflater().inflate(R.layout.popup_more, null);
				if (morePopup == null) {
					morePopup = new MorePopup(ShuttleOrderDetail.this, moreView, servicePhone,
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				if (morePopup.isShowing()) {
					morePopup.dismiss();
				} else {
					morePopup.showAsDropDown(title);
				}
				break;
			// Every tap on the call icon goes through the permission check first, even when it
			// ends in the service popup.
			case R.id.shuttle_order_detail_call:
				callPermission();
			break;
			case R.id.click_shuttle_order_detail_cancel:
				showExpirePopup();
				break;
		}
	}
	protected void callPermission(){
		// Below Android M, permissions are granted at install, so the call goes ahead directly. On
		// M and later, CALL_PHONE is requested when missing, and a denial only shows a toast.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if(!PermissionsManager.getInstance().hasPermission(this,Manifest.permission.CALL_PHONE)){
				PermissionsManager.getInstance()
						.requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},new PermissionsResultAction(){

							@Override
							public void onGranted(String permission) {
								callDriver();
							}

							@Override
							public void onDenied(String permission) {
								Toast.showShortToast(ShuttleOrderDetail.this,"请先将设置--应用权限中的电话权限开启");
							}
						});
			}else{
				callDriver();
			}
		}else{
			callDriver();
		}
	}
	
	private void callDriver(){
		if(canCallDriver){
			// ACTION_DIAL opens the dialer with the number filled in; the user still places the
			// call.
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + driverPhone));
			phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(phoneIntent);
		}else{
			showServicePopup();
		}
	}
	
	private void showServicePopup(){
		View servicePopupView = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
		// The text, including callPhoneTime, is set only when the popup is first built. Later
		// changes to callPhoneTime do not show.
		if(servicePopup == null){
			servicePopup = new DeletePopup(ShuttleOrderDetail.this, servicePopupView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			servicePopup.setContent(
					"为了保障您和乘客的隐私，行程结束"+callPhoneTime+"小时后若需联系对方请告知客服转达。");
			servicePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {

				@Override
				public void onClickEnsure(View v) {
					// Confirming dials the service number stored by showOrderInfo.
					Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel:" + servicePhone));
					phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(phoneIntent);
				}
			});
			servicePopup.setEnsureButtonText(getResources().getString(R.string.ask_customer_service));
		}
		// Same toggle as the refund popup: a tap while it is showing closes it.
		if (servicePopup.isShowing()) {
			servicePopup.dismiss();
		} else {
			servicePopup.showAtLocation(servicePopupView, Gravity.NO_GRAVITY, 0, 0);
		}
	}
}
