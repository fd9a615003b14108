/*
 * Screen for requesting an errand refund of bus tickets. On creation it restores whether the
 * service agreement was accepted before, binds the ticket list and fee breakdown to the
 * presenter's own lists, and loads the order detail through the presenter's model. Submitting
 * needs the agreement ticked and at least one refundable, checked ticket, then sends a refund
 * application. notifyRefundData and notifyBackTicket show the amount held in presenter.refundInfo
 * and ask for confirmation, and confirming sends the final refund with that object's apply id.
 * notifyRefundError and notifyDeleteResult both close the screen.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityArtificialNoticeBinding;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.ArtificialPriceAdapter;
import com.caltevan.ticket.expand.bus.adapter.RefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BackApplyCallback;
import com.caltevan.ticket.expand.bus.presenter.BackTicketCallback;
import com.caltevan.ticket.expand.bus.presenter.BusArtificialPresenter;
import com.caltevan.ticket.expand.bus.presenter.OrderDetailCallback;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import money.MoneyFormatter;

import helper.MapHelper;

import viewclick.ClickObservables;

import listeners.ArtificialListTouchListener;

public class BusArtificialActivity extends BaseTicketActivity<BusArtificialPresenter, ActivityArtificialNoticeBinding>
        implements BusArtificialPresenter.BusArtificialView {

    /**
     * Mirrors whether the agreement icon shows as ticked; submitRefund refuses to proceed while
     * this is false.
     */
    public boolean agreementChecked = false;
    public boolean priceExpanded = false;
    public String orderNo = "";//订单编号

    public String refundType = "";//退票类型

    public final static int NO_VALUE = 0;

    public RefundTicketAdapter adapter;
    public ArtificialPriceAdapter artificialPriceAdapter;

    @Override
    public BusArtificialPresenter initPresenter() {
        return new BusArtificialPresenter(this, this, new BusModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyDetail() {
        adapter.notifyDataSetChanged();
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void notifyRefundData() {
        // Reads the amount from presenter.refundInfo, so this must run only after that object is
        // set.
        mDataBinding.artificialPrice.setText("¥ " + mPresenter.refundInfo.getRefundAmount());
        artificialPriceAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyBackTicket() {
        // Html.fromHtml renders the br markup so the amount appears on its own line.
        String content = "确认进行跑腿退票<br>退款金额是¥" +
                MoneyFormatter.format(mPresenter.refundInfo.getRefundAmount()) + "</br>";
        TextPopup backPop = new TextPopup(this);
        backPop.setLayoutMode(1);
        backPop.setContentWithColor(ContextCompat.getColor(this, R.color.black), Html.fromHtml(content));
        backPop.setButtonTexts("我再想想", "确认退票");
        // Only the right-hand confirm button is wired to requestBackTicket.
        backPop.rightListener = v -> requestBackTicket(BusArtificialActivity.this);

        backPop.togglePopup();
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_artificial_notice);

        String flagChoice = LocalCache.getSimpleString(mContext, "bus_choice_artificial");
        // Any non-empty cached value, which submitRefund writes, means the agreement was accepted
        // on an earlier submit, so the box starts ticked.
        agreementChecked = !TextUtil.isEmptyString(flagChoice);

        mDataBinding.artificialIcon.setImageResource(agreementChecked ?
                R.mipmap.icon_checked : R.mipmap.icon_check);

        // throttleFirst passes the first tap and drops further taps within the next second, so a
        // quick double tap toggles only once.
        ClickObservables.clicks(mDataBinding.layoutArtificialPrice)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(v ->
                        togglePriceDetail(BusArtificialActivity.this));

        //同意协议
        ClickObservables.clicks(mDataBinding.layoutArtificialAgreement)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> toggleAgreement(BusArtificialActivity.this));

        ClickObservables.clicks(mDataBinding.artificialAgreement)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> {
        });

        ClickObservables.clicks(mDataBinding.clickGoRefund)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> submitRefund(BusArtificialActivity.this));

        mDataBinding.artificialList.setLayoutManager(new LinearLayoutManager(this));
        // The adapters wrap the presenter's own lists, so contents added to those lists appear
        // once notifyDetail or notifyRefundData refreshes the views.
        adapter = new RefundTicketAdapter(mPresenter.detailList);
        mDataBinding.artificialList.setAdapter(adapter);
        mDataBinding.artificialList.addOnItemTouchListener(new ArtificialListTouchListener(this));


        //价格详情列表视图
        artificialPriceAdapter = new ArtificialPriceAdapter(mPresenter.feeList);
        mDataBinding.artificialPriceList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.artificialPriceList.setAdapter(artificialPriceAdapter);

        //从其他页面传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so these fields can become null
            // even though they start as empty strings.
            orderNo = bundle.getString("orderNo");
            refundType = bundle.getString("refundType");
        }
        // Set after reading the extras so the adapter gets the passed refund type rather than the
        // empty default.
        adapter.setRefundType(refundType);

        //请求后台数据
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        MapHelper.putUserToken(map, "userToken");
        // The query runs last, after both adapters exist, so its results have views to land in.
        mPresenter.mModel.queryOrderDetail(map, new OrderDetailCallback(mPresenter));
    }

    public static void toggleAgreement(BusArtificialActivity activity) {
        activity.agreementChecked = !activity.agreementChecked;
        activity.mDataBinding.artificialIcon.setImageResource(activity.agreementChecked ?
                R.mipmap.icon_checked : R.mipmap.icon_check);
    }

    //退款金额详情
    public static void togglePriceDetail(BusArtificialActivity activity) {
        activity.priceExpanded = !activity.priceExpanded;
        if (activity.priceExpanded) {
            activity.mDataBinding.layoutArtificialPriceContent.setVisibility(View.VISIBLE);
            activity.mDataBinding.artificialPriceIcon.setImageResource(R.mipmap.ticket_up);
        } else {
            activity.mDataBinding.layoutArtificialPriceContent.setVisibility(View.GONE);
            activity.mDataBinding.artificialPriceIcon.setImageResource(R.mipmap.ticket_down);
        }
    }

    public static void submitRefund(BusArtificialActivity activity) {
        if (!activity.agreementChecked) {
            activity.toast("请阅读并勾选跑腿退票服务协议");
            return;
        }

        // Persisting the acceptance here makes initCreate start with the box ticked on the next
        // visit.
        LocalCache.writeSimpleString(activity.mContext, "bus_choice_artificial", "1");
        BusArtificialPresenter presenter = activity.mPresenter;
        StringBuilder builder = new StringBuilder();
        // Only tickets that are both refundable and checked are collected; for example tickets T1
        // and T2 build "T1,T2," before the trailing comma is cut to give "T1,T2".
        for (BusDetailInfo info : presenter.detailList) {
            if (info.isRefundable() && info.isChecked()) {
                builder.append(info.getTicketNo());
                builder.append(",");
            }
        }
        //去掉末尾的逗号
        if (!TextUtil.isEmptyString(builder.toString()) && builder.length() > 1) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        // An empty list means no ticket qualified, so the user is asked to pick a passenger and no
        // request is sent.
        if (TextUtil.isEmptyString(builder.toString())) {
            presenter.mView.toast("请选择一个需要退票的乘客！");
        } else {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("ticketNos", builder.toString());
            // refundType is fixed at "4" for this request, independent of the refundType field
            // read from the extras.
            map.put("refundType", "4");
            map.put("userToken", BaseApplication.getInstance().getUserToken());
            presenter.mModel.backApply(map, new BackApplyCallback(presenter));
        }
    }

    public static void requestBackTicket(BusArtificialActivity activity) {
        BusArtificialPresenter presenter = activity.mPresenter;
        HashMap<String, String> map = new HashMap<>(2);
        // Uses the apply id from presenter.refundInfo, the same object notifyBackTicket reads the
        // refund amount from.
        map.put("applyId", presenter.refundInfo.getApplyId());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        presenter.mModel.backTicket(map, new BackTicketCallback(presenter));
    }

    @Override
    public void notifyRefundError() {
        TextPopup errPop = new TextPopup(mContext);
        errPop.setContentWithColor(ContextCompat.getColor(mContext, R.color.black),
                "当前时间暂不支持跑腿退票</br>请前往车站退票");
        errPop.setLayoutMode(0);
        String finish = getResources().getString(R.string.know);
        errPop.rightButton.setText(finish);
        // The single button ends the screen, since the errand refund cannot be used at this time.
        errPop.rightListener = v -> finish();
        errPop.togglePopup();
    }

    @Override
    public void notifyDeleteResult() {
        PageType type = PageType.fromValue(mPageType);
        Intent intent = new Intent(mContext, type.getActivityClass());
        // mPageType picks the target activity class for the result intent and doubles as the
        // result code; the intent is only handed back to the caller, never started here.
        setResult(mPageType, intent);
        finish();
    }
}
