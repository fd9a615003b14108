/*
 * Lets the user pick sold tickets of one bus order for an errand refund, shows the refund
 * breakdown, and submits the refund. The ticket and price lists are owned by the presenter, and
 * this activity's adapters wrap them, so each change made by the presenter only appears after a
 * notify call. On start it restores the agreement tick, builds three lists, draws an empty quote
 * and asks the model for the order detail. Ticket taps update the selection and either ask the
 * presenter for a new quote or clear it. The submit button then creates a paid errand-refund order
 * or, after a confirm popup, sends a direct back-ticket request.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusRunRefundBinding;
import com.caltevan.ticket.data.entity.bus.BusPayInfo;
import com.caltevan.ticket.expand.bus.adapter.BusRefundBannerAdapter;
import com.caltevan.ticket.expand.bus.adapter.BusRefundPriceAdapter;
import com.caltevan.ticket.expand.bus.adapter.BusRefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusRunRefundPresenter;
import com.caltevan.ticket.expand.bus.presenter.OrderDetailCallback2;
import com.caltevan.ticket.expand.bus.presenter.CreateRefundCallback;
import com.caltevan.ticket.expand.bus.presenter.BackTicketCallback2;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecyclerTouchListener;

import helper.MapHelper;


public class BusRunRefundActivity extends BaseTicketActivity<BusRunRefundPresenter, ActivityBusRunRefundBinding> implements BusRunRefundPresenter.BusRefundView {
    /**
     * Wraps mPresenter.passengers, so it must be notified after any change to a passenger's
     * checked state.
     */
    public BusRefundTicketAdapter mTicketAdapter;
    /**
     * Wraps mPresenter.pendingItems, which refreshPrice clears and rebuilds on each call.
     */
    public BusRefundPriceAdapter mPriceAdapter;
    /**
     * Restored in initCreate and written back as "1" or "0" under "ticket_run_refund_check" on
     * every submit tap, even when the submit is then refused.
     */
    public boolean agreementChecked = false;
    /**
     * Stays "" only when the intent has no extras; if the extras lack "orderNo", Bundle.getString
     * returns null and that null is sent in the detail query.
     */
    public String orderNo = "";

    /**
     * Toggles the selection of a refundable ticket and refreshes the refund quote.
     */
    public static void onTicketClick(BusRunRefundActivity activity, int position) {
        // Only sold tickets respond to a tap; taps on any other row change nothing.
        if (activity.mPresenter.passengers.get(position).isSold()) {
            boolean selected = activity.mPresenter.passengers.get(position).isChecked();
            activity.mPresenter.passengers.get(position).setChecked(!selected);
            activity.mTicketAdapter.notifyDataSetChanged();

            // An empty joined string means no ticket is selected, which drops the quote instead of
            // requesting one.
            String applyTicket = activity.mPresenter.joinSelectedNames();
            if (!TextUtil.isEmptyString(applyTicket)) {
                // The quote is only requested here; nothing on this path redraws the price.
                activity.mPresenter.applyRefund(applyTicket);
            } else {
                // With refundInfo null, refreshPrice shows zero amounts, hides the detail panel
                // and greys the submit button.
                activity.mPresenter.refundInfo = null;
                activity.mPresenter.pendingItems.clear();
                activity.refreshPrice();
            }
        }
    }

    @Override
    public final BusRunRefundPresenter initPresenter() {
        return new BusRunRefundPresenter(this, this, new BusModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_run_refund);

        // The tick is only restored when the stored value equals YesNo.TRUE's value; any other
        // value, or none, leaves it unticked.
        String agree = LocalCache.getSimpleString(mContext, "ticket_run_refund_check");
        if (YesNo.TRUE.getValue().equals(agree)) {
            agreementChecked = true;
            mDataBinding.runRefundCheckImg.setImageResource(R.mipmap.icon_checked);
        }
        /*Banner*/
        LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.runRefundBannerRecycler.setLayoutManager(bannerLayoutManager);
        ArrayList<TabBean> bannerList = new ArrayList<>();
        bannerList.add(new TabBean("小蜜蜂为您紧急退票", "省心"));
        bannerList.add(new TabBean("余款原路返回用户账户", "方便"));
        bannerList.add(new TabBean("退票不出门，退票不排队", "简单"));
        BusRefundBannerAdapter bannerAdapter = new BusRefundBannerAdapter(bannerList);
        mDataBinding.runRefundBannerRecycler.setAdapter(bannerAdapter);

        /*Adapter*/
        LinearLayoutManager ticketLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.runRefundTicketRecycler.setLayoutManager(ticketLayoutManager);
        // The adapter shares the presenter's list rather than a copy, which is why onTicketClick
        // can edit passengers and then just notify.
        mTicketAdapter = new BusRefundTicketAdapter(mPresenter.passengers);
        // Row touches go to RecyclerTouchListener, which is given this activity.
        mDataBinding.runRefundTicketRecycler.addOnItemTouchListener(new RecyclerTouchListener(this));
        mDataBinding.runRefundTicketRecycler.setAdapter(mTicketAdapter);

        LinearLayoutManager priceLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.runRefundPriceDetailRecycler.setLayoutManager(priceLayoutManager);
        mPriceAdapter = new BusRefundPriceAdapter(mPresenter.pendingItems);
        mDataBinding.runRefundPriceDetailRecycler.setAdapter(mPriceAdapter);

        // The detail panel opens only while a ticket is selected; each tap flips its visibility
        // and the arrow icon together.
        mDataBinding.runRefundPriceDecLayout.setOnClickListener((view) -> {
            boolean notEmpty = !TextUtil.isEmptyString(mPresenter.joinSelectedNames());
            if (notEmpty) {
                boolean isGone = mDataBinding.runRefundPriceDetailLayout.getVisibility() != View.VISIBLE;
                mDataBinding.runRefundPriceDetailLayout.setVisibility(isGone ? View.VISIBLE : View.GONE);
                mDataBinding.runRefundPriceDecIcon.setImageResource(isGone ? R.mipmap.base_grey_up : R.mipmap.base_grey_down);
            }
        });

        mDataBinding.runRefundPay.setPriceTitle("跑腿服务费：", ContextCompat.getColor(mContext, R.color.text_dim));
        mDataBinding.runRefundPay.setSubmitOnClick((submit) -> {
            // Saving happens before the checks below, so the tick state persists even when the
            // submit is rejected.
            LocalCache.writeSimpleString(mContext, "ticket_run_refund_check", agreementChecked ? "1" : "0");
            boolean selected = true;
            selected = selected && !TextUtil.isEmptyString(mPresenter.joinSelectedNames());
            if (selected) {
                if (agreementChecked) {
                    // With no quote yet, the tap does nothing and shows no message.
                    if (mPresenter.refundInfo != null) {

                        // Errand refunds go through a paid order, with a loading view; other
                        // refunds get a confirm popup showing the refund price, then a back-ticket
                        // request.
                        if (mPresenter.refundInfo.isErrandRefund()) {
                            HashMap<String, String> map = new HashMap<>(2);
                            map.put("applyId", mPresenter.refundInfo.getApplyId());
                            map.put("userToken", BaseApplication.getInstance().getUserToken());
                            mPresenter.mView.loading();
                            mPresenter.mModel.createErrandRefundOrder(map, new CreateRefundCallback(mPresenter));
                        } else {
                            String price = TextUtil.subZeroAndDot(mPresenter.refundInfo.getRefundPrice());
                            TextPopup popup = new TextPopup(mContext);
                            popup.setContentWithColor(
                                    ContextCompat.getColor(mContext, R.color.black),
                                    ("确认进行跑腿退票\n退款金额是¥" + price));
                            popup.setType(1);
                            popup.setButtonTexts("我再想想", "确认退票");
                            popup.listener = () -> {
                                // refundInfo is read again when the confirm button is pressed,
                                // because onTicketClick can set it to null.
                                if (mPresenter.refundInfo != null) {
                                    HashMap<String, String> map = new HashMap<>(2);
                                    map.put("applyId", mPresenter.refundInfo.getApplyId());
                                    map.put("userToken", BaseApplication.getInstance().getUserToken());
                                    mPresenter.mModel.backTicket(map, new BackTicketCallback2(mPresenter));
                                }
                            };
                            popup.togglePopup();
                        }
                    }
                } else {
                    toast("请勾选并同意页面下方的协议");
                }
            } else {
                toast("请选择您要退的车票");
            }
        });

        mDataBinding.runRefundPay.setPayButton("确认支付");

        mDataBinding.runRefundCheckImg.setOnClickListener((view) -> toggleCheck());
        mDataBinding.runRefundCheckText.setOnClickListener((view) -> mDataBinding.runRefundCheckImg.performClick());
        mDataBinding.runRefundCheckProtocol.setOnClickListener((view) -> {
            startWebViewActivity("", mPresenter.buildProtocolPath());
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }

        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        // Adds the user token to the query under "userToken".
        MapHelper.putToken(map, "userToken");
        mPresenter.mModel.queryOrderDetail(map, new OrderDetailCallback2(mPresenter));
        // Runs before the detail answer arrives, so the page first shows the zero quote built from
        // a null refundInfo.
        refreshPrice();
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final void refreshPrice() {
        // Rows are appended below, so the list must be emptied first or every call would duplicate
        // them.
        mPresenter.pendingItems.clear();
        double ticketPrice = 0.0;
        double insurancePrice = 0.0;
        if (mPresenter.refundInfo != null) {
            for (int i = 0; i < mPresenter.refundInfo.getRefundTickets().size(); i++) {
                ticketPrice += mPresenter.refundInfo.getRefundTickets().get(i).getTicketPrice();
                insurancePrice += mPresenter.refundInfo.getRefundTickets().get(i).getInsurancePrice();
            }
        }
        mPresenter.pendingItems.add(new PriceDetailBean("票款", ("¥  " + ticketPrice), ""));
        if (insurancePrice > 0.0) {
            mPresenter.pendingItems.add(new PriceDetailBean("保费", ("¥  " + insurancePrice), ""));
        }
        if (mPresenter.refundInfo != null) {
            double coupon = TextUtil.strToDouble(mPresenter.refundInfo.getCouponAmount());
            if (coupon > 0.0) {
                mPresenter.pendingItems.add(new PriceDetailBean("优惠券扣减", ("¥  " + coupon), ""));
            }
        }
        String refundFee = mPresenter.refundInfo != null
                ? TextUtil.subZeroAndDot(TextUtil.strToDouble(mPresenter.refundInfo.getRefundFee())) : "0";
        mPresenter.pendingItems.add(new PriceDetailBean("退票手续费", ("¥  " + refundFee),
                "*由车站收取，由平台代为扣除"));

        String amount = mPresenter.refundInfo != null ? TextUtil.subZeroAndDot(mPresenter.refundInfo.getRefundPrice()) : "0";
        mDataBinding.runRefundPriceAmount.setText("¥" + amount);
        mPriceAdapter.notifyDataSetChanged();
        boolean canClickDetail = !TextUtil.isEmptyString(mPresenter.joinSelectedNames());
        mDataBinding.runRefundPay.setCanClickDetail(canClickDetail);
        mDataBinding.runRefundPriceTip.setVisibility(canClickDetail ? View.VISIBLE : View.GONE);
        if (!canClickDetail) {
            mDataBinding.runRefundPriceDetailLayout.setVisibility(View.GONE);
            mDataBinding.runRefundPriceDecIcon.setImageResource(R.mipmap.base_grey_down);

        }
        // The service-fee detail and the orange button need both a quote and a selection;
        // otherwise the button is greyed.
        if (mPresenter.refundInfo != null && canClickDetail) {
            ArrayList<PriceDetailBean> detailList = new ArrayList<>();
            double serviceFee = TextUtil.strToDouble(mPresenter.refundInfo.getServiceFee());
            detailList.add(new PriceDetailBean("跑腿服务费", ("¥  " + serviceFee),
                    !(serviceFee > 0.0) ? "(一笔订单只收一次)" : ""));
            mDataBinding.runRefundPay.setDetailList(mContext, detailList);

            mDataBinding.runRefundPay.getPriceSubmit().setBackgroundResource(R.drawable.btn_orange_g_4);
            String feeText = TextUtil.subZeroAndDot(mPresenter.refundInfo.getServiceFee());
            // Only errand refunds show the service fee as the price to pay; other refunds show
            // "0".
            feeText = mPresenter.refundInfo.isErrandRefund() ? feeText : "0";
            mDataBinding.runRefundPay.setPrice(feeText);
        } else {
            mDataBinding.runRefundPay.getPriceSubmit().setBackgroundResource(R.drawable.car_shape_grey_8_1);
        }
    }

    public final void toggleCheck() {
        // Changes only the in-memory flag and icon; the submit handler saves it.
        agreementChecked = !agreementChecked;
        mDataBinding.runRefundCheckImg.setImageResource(agreementChecked ? R.mipmap.icon_checked : R.mipmap.icon_check_able_2);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyRefundData() {
        // refreshPrice also notifies this adapter after rebuilding the rows.
        mPriceAdapter.notifyDataSetChanged();
        refreshPrice();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyTicketData() {
        mTicketAdapter.notifyDataSetChanged();
    }

    @Override
    public final void notifyDeleteResult() {
        // Opens the order detail for the same orderNo, then closes pages through CacheActivity.
        Intent intent = new Intent(mContext, BusOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    public final void notifyRefundOutTime() {
        // Single-button notice; pressing its button closes pages through CacheActivity.
        TextPopup popup = new TextPopup(mContext);
        popup.setContentWithColor(
                ContextCompat.getColor(mContext, R.color.black),
                "小蜜蜂询获知车站已暂停受理退票，请自行前往车站处理退票事宜");
        popup.setType(0);
        popup.singleText.setText(getResources().getString(R.string.know));
        popup.listener = () -> CacheActivity.finishActivity();
        popup.togglePopup();
    }

    @Override
    public final void notifyToPay(BusPayInfo payInfo) {
        // The pay page URL is built from the server's pay path and the errand-refund business
        // code, and the pay params are passed with it.
        String bizCode = BizType.ERRAND_REFUND_TICKET.getCode();
        String url = getBasePayUrl(payInfo.getPayPath(), bizCode);
        customStartSingleWeb("", url, payInfo.getPayParams(), bizCode);
    }
}
