/*
 * Lets the user pick tickets from an order and carries a refund through two server requests. On
 * create it reads the ticket list, refund type and order id from a nested "bundle" extra. It
 * pre-checks every ticket for one refund type, shows the submit button only if a sold ticket
 * exists, and loads the service phone from the local config table. submitRefundApply sends the
 * checked, sold tickets and leaves three counts on the presenter. showBackTicket later combines
 * those counts with the refund lines in presenter.refundInfo into a popup, and the popup's left
 * action calls submitBackTicket with the apply id.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import recycler.RecyclerTouchListener;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusRefundBinding;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.RefundModel;
import com.caltevan.ticket.expand.bus.adapter.RefundTicketAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusRefundPresenter;
import com.caltevan.ticket.expand.bus.presenter.RefundApplyCallBack;
import com.caltevan.ticket.expand.bus.presenter.BackTicketCallBack;
import com.caltevan.ticket.expand.bus.widget.BusRefundPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;

import query.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;


public class BusRefundActivity extends BaseTicketActivity implements BusRefundPresenter.RefundView {

    /**
     * Built from presenter.ticketList; toggleTicket changes entries in that list and then asks
     * this adapter to redraw.
     */
    public RefundTicketAdapter ticketAdapter;

    /**
     * Both popups are kept so that doBack can dismiss whichever one is still showing before the
     * screen finishes.
     */
    public BusRefundPopup refundPopup;
    public TextPopup artificialPopup;

    public String refundType;
    public String orderId = "";

    public static final int DEFAULT_CODE = 0;

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new BusRefundPresenter(this, this, new BusModel());
    }

    @Override
    public final void initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_refund);

        // The values come from a Bundle stored under "bundle" rather than from the top-level
        // extras; without it none of the fields below are set.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            ((BusRefundPresenter) mPresenter).ticketList = bundle.getParcelableArrayList("tickets");
            refundType = bundle.getString("refundType");
            orderId = bundle.getString("orderId");

            BusRefundPresenter presenter = (BusRefundPresenter) mPresenter;
            // with this refund type every ticket starts out checked
            if (YesNo.TRUE.getValue().equals(refundType)) {
                // Checked copies are collected first, then the list is cleared and refilled, so
                // the presenter keeps the same list object.
                List<BusDetailInfo> checkedList = new ArrayList<>();
                for (BusDetailInfo ticket : presenter.ticketList) {
                    BusDetailInfo info = ticket.copy();
                    info.setChecked(true);
                    checkedList.add(info);
                }
                presenter.ticketList.clear();
                presenter.ticketList.addAll(checkedList);
            }

            // The submit button appears only if some ticket is sold, since submitRefundApply sends
            // sold tickets only.
            boolean hasSold = hasSold(((BusRefundPresenter) mPresenter).ticketList);
            if (hasSold) {
                ((ActivityBusRefundBinding) mDataBinding).busRefundEnsure.setVisibility(View.VISIBLE);
            } else {
                ((ActivityBusRefundBinding) mDataBinding).busRefundEnsure.setVisibility(View.GONE);
            }

            // Reads config rows whose key is "serverPhone" and uses the value of the first one; an
            // empty value leaves the phone view unchanged.
            Property keyProperty = ConfigBusBeanDao.Properties.Key;
            WhereCondition condition = keyProperty.eq("serverPhone");
            QueryResult result = presenter.configDao.query(condition);
            if (result.size > 0) {
                String phone = ((ConfigBusBean) result.get(0)).getValue();
                if (!TextUtil.isEmptyString(phone)) {
                    presenter.mView.notifyServiceTel(phone);
                }
            }
        }

        ((ActivityBusRefundBinding) mDataBinding).busRefundTitle.setOnBackListener(() -> doBack());

        ((ActivityBusRefundBinding) mDataBinding).busRefundRecycler.setLayoutManager(new LinearLayoutManager(this));
        ticketAdapter = new RefundTicketAdapter(((BusRefundPresenter) mPresenter).ticketList);
        // The adapter gets the same refund type that decided the pre-checking above.
        ticketAdapter.setRefundType(refundType);
        ((ActivityBusRefundBinding) mDataBinding).busRefundRecycler.setAdapter(ticketAdapter);


        ((ActivityBusRefundBinding) mDataBinding).busRefundRecycler.addOnItemTouchListener(new RecyclerTouchListener(this));

        RxViewUtils.clicks(((ActivityBusRefundBinding) mDataBinding).busRefundEnsure, o -> submitRefundApply(this));

        RxViewUtils.clicks(((ActivityBusRefundBinding) mDataBinding).busRefundServiceCall, o -> callService(this));
    }

    /**
     * Returns true at the first sold ticket and false for a null or empty list.
     */
    private boolean hasSold(List<BusDetailInfo> tickets) {
        if (tickets != null) {
            for (BusDetailInfo info : tickets) {
                if (info.isSold()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void submitRefundApply(BusRefundActivity activity) {

        BusRefundPresenter presenter = (BusRefundPresenter) activity.mPresenter;
        // The counters are reset on every submit because showBackTicket reads them for the popup
        // rows. Example: checked, sold tickets A (adult, insured) and B (CARRY) give
        // refundTicketCount 2, ticketCount 3, insuredTicketCount 1 and ticketNos "A,B".
        presenter.refundTicketCount = 0;
        presenter.insuredTicketCount = 0;
        presenter.ticketCount = 0;
        StringBuilder refundTicketNos = new StringBuilder();
        for (BusDetailInfo info : presenter.ticketList) {
            if (info.isChecked() && info.isSold()) {
                refundTicketNos.append(info.getTicketNo());
                refundTicketNos.append(",");
                presenter.refundTicketCount++;
                // a ticket carrying a child counts twice
                presenter.ticketCount = info.getPassengerType() == PassengerType.CARRY ? presenter.ticketCount + 2 : presenter.ticketCount + 1;
                if (!TextUtil.isEmptyString(info.getInsuranceNo())) {
                    presenter.insuredTicketCount++;
                }
            }
        }
        // Removes the trailing comma left by the loop.
        if (!TextUtil.isEmptyString(refundTicketNos.toString()) && refundTicketNos.length() > 1) {
            refundTicketNos = new StringBuilder(refundTicketNos.substring(0, refundTicketNos.length() - 1));
        }
        // If no ticket was both checked and sold, the user gets a toast and no request is sent.
        if (TextUtil.isEmptyString(refundTicketNos.toString())) {
            presenter.mView.toast("\u8bf7\u9009\u62e9\u4e00\u4e2a\u9700\u8981\u9000\u7968\u7684\u4e58\u5ba2\uff01");
            return;
        }

        HashMap<String, String> map = new HashMap<>(3);
        map.put("ticketNos", refundTicketNos.toString());
        // The request always sends "0" as the refund type, whatever value the refundType field
        // holds.
        map.put("refundType", "0");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // The loading state is shown before the request, and the callback gets the presenter to
        // deal with the reply.
        presenter.mView.loading();
        presenter.mModel.backApply(map, new RefundApplyCallBack(presenter));
    }

    public static void submitBackTicket(BusRefundActivity activity) {

        BusRefundPresenter presenter = (BusRefundPresenter) activity.mPresenter;
        // Does nothing until an apply reply has set refundInfo; its apply id identifies the second
        // request.
        if (presenter.refundInfo == null) return;

        HashMap<String, String> map = new HashMap<>(2);
        map.put("applyId", presenter.refundInfo.getApplyId());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        presenter.mView.loading();
        presenter.mModel.backTicket(map, new BackTicketCallBack(presenter));
    }

    @Override
    public final void notifyServiceTel(String phone) {
        ((ActivityBusRefundBinding) mDataBinding).busRefundServicePhone.setText(phone);
    }

    @Override
    public final void notifyRefundSucceed() {

        Intent intent = new Intent(this, BusOrderDetailActivity.class);
        // Hands result code 1 back to the caller before closing.
        setResult(1, intent);
        finish();
    }

    @Override
    public final void showArtificialPopup() {
        TextPopup tpWindow = new TextPopup(this);
        int blackColor = ContextCompat.getColor(this, R.color.black);
        tpWindow.setContentWithColor(blackColor,
                "\u5df2\u8fc7\u5728\u7ebf\u9000\u7968\u65f6\u95f4\uff0c\u5efa\u8bae\u60a8\u9009\u62e9\u8dd1\u817f\u9000\u7968");
        tpWindow.setLayoutMode(5);
        // The right button leaves the screen through doBack, which also dismisses this popup.
        tpWindow.onRightListener = () -> doBack();
        tpWindow.togglePopup();
        artificialPopup = tpWindow;
    }

    @Override
    public final void showBackTicket(String refundExplain) {
        BusRefundPopup refundWindow = new BusRefundPopup(this);

        String tipStr = ("" + refundExplain);
        refundWindow.priceText.setText(tipStr);

        BusRefundPresenter presenter = (BusRefundPresenter) mPresenter;
        // refundInfo is used directly here, so this method expects the apply reply to have set it.
        List<RefundModel> refundList = presenter.refundInfo.getRefundList();
        // Each amount is summed over all refund lines; a null or empty list leaves every total at
        // 0.0. Example: lines with totalRefund 30 and 20 give 50.0, shown as "50.0" because it is
        // joined as a double.
        double actRefund = 0.0;
        double totalRefund = 0.0;
        double insuranceRefund = 0.0;
        double serverRefund = 0.0;
        double oilRefund = 0.0;
        if (refundList != null && refundList.size() > 0) {
            for (RefundModel refundModel : refundList) {
                totalRefund += refundModel.getTotalRefund();
                actRefund += refundModel.getActRefund();
                insuranceRefund += refundModel.getInsuranceRefund();
                serverRefund += refundModel.getServerRefund();
                oilRefund += refundModel.getOilRefund();
            }
        }

        List<PriceDetailBean> refundItems = new ArrayList<>();
        // The total row is always added and uses ticketCount, which counts CARRY tickets twice.
        // The following rows are added only for positive amounts and use the matching counter.
        refundItems.add(new PriceDetailBean("", ("" + totalRefund),
                ("" + presenter.ticketCount + "")));
        if (actRefund > 0.0) {
            // Uses the name supplied with the refund info when there is one; otherwise the row
            // uses the default label.
            if (presenter.refundInfo.hasRefundName()) {
                refundItems.add(new PriceDetailBean(presenter.refundInfo.getRefundName(), ("" + actRefund),
                        ("" + presenter.refundTicketCount + "")));
            } else {
                refundItems.add(new PriceDetailBean("", ("" + actRefund),
                        ("" + presenter.refundTicketCount + "")));
            }
        }
        if (insuranceRefund > 0.0) {
            refundItems.add(new PriceDetailBean("", ("" + insuranceRefund),
                    ("" + presenter.insuredTicketCount + "")));
        }
        if (oilRefund > 0.0) {
            refundItems.add(new PriceDetailBean("", ("" + oilRefund),
                    ("" + presenter.refundTicketCount + "")));
        }

        if (serverRefund > 0.0) {
            // The service amount row carries no ticket count.
            refundItems.add(new PriceDetailBean("", ("" + serverRefund), ""));
        }

        // The popup's list is refilled in place, and its adapter is then told the data changed.
        refundWindow.refundItems.clear();
        refundWindow.refundItems.addAll(refundItems);
        refundWindow.refundAdapter.notifyDataSetChanged();

        // The popup's left action sends the second request, which completes the refund.
        refundWindow.leftListener = () -> submitBackTicket(this);

        if (refundWindow.isShowing()) {
            refundWindow.dismiss();
        } else {

            refundWindow.showAtLocation(refundWindow.contentView, Gravity.TOP, 0, 0);
        }
        refundPopup = refundWindow;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }

    public final void doBack() {
        if (refundPopup != null && refundPopup.isShowing()) refundPopup.dismiss();
        if (artificialPopup != null && artificialPopup.isShowing()) artificialPopup.dismiss();
        finish();
    }

    public static void callService(BusRefundActivity activity) {
        // Dials whatever text the phone view holds, which is the layout's own text if no
        // configured number was loaded.
        String serviceTel = ((ActivityBusRefundBinding) activity.mDataBinding).busRefundServicePhone.getText().toString();
        activity.doCall(serviceTel);
    }

    public static void toggleTicket(BusRefundActivity activity, int type) {

        BusRefundPresenter presenter = (BusRefundPresenter) activity.mPresenter;
        // type is used as a list position; positions at or past the list size are ignored.
        if (type < presenter.ticketList.size()) {
            BusDetailInfo ticketInfo = presenter.ticketList.get(type);
            // Flips the checked state on the stored object itself, so set() puts back the same
            // instance, and the whole list is then redrawn.
            ticketInfo.setChecked(!ticketInfo.isChecked());
            presenter.ticketList.set(type, ticketInfo);
            activity.ticketAdapter.notifyDataSetChanged();
        }
    }
}
