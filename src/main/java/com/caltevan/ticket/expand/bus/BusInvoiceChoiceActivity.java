/*
 * Lets the user choose a passenger ticket to get a ticket-fare invoice, or ask for a service-fee
 * invoice. initCreate reads the order number, station number and InvoiceInfo from the extras. It
 * copies the ticket list into items with only the first entry checked, and shows the service-fee
 * button only when the fee list holds a SERVICE_FEE entry. requestInvoiceUrl sends the first
 * checked ticket to the model, and the presenter's callback is expected to reach notifyNormalView
 * or notifyInvoiceInfo. openInvoiceWeb builds a web invoice URL and its back URL from
 * baseInvoiceUrl.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import touch.BusInvoiceChoiceTouchListener;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.FeeType;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusInvoiceChoiceBinding;
import com.caltevan.ticket.expand.bus.adapter.BusReimburseAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusInvoiceChoicePresenter;
import com.caltevan.ticket.expand.bus.presenter.InvoiceUrlCallback;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import listener.CalendarDateListener;
import listener.ReimburseBillingClickListener;

public class BusInvoiceChoiceActivity extends BaseTicketActivity implements BusInvoiceChoicePresenter.ReimburseView {

    /**
     * Holds the same InvoiceItem objects as invoiceInfo's ticket list, not copies, so setChecked
     * here also changes those objects.
     */
    public final ArrayList<InvoiceInfo.InvoiceItem> items = new ArrayList<>();

    /**
     * Public field assigned in initCreate; it wraps items.
     */
    public BusReimburseAdapter reimburseAdapter;

    public InvoiceInfo invoiceInfo;
    /**
     * The "" defaults are overwritten whenever extras exist; Bundle.getString then yields null if
     * the key is missing.
     */
    public String orderNo = "";
    public String stationNo = "";

    @Override
    public final void initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_invoice_choice);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.orderNo = extras.getString("orderNo");
            this.stationNo = extras.getString("stationNo");
            this.invoiceInfo = (InvoiceInfo) extras.getSerializable("invoiceInfo");

            for (int i = 0; i < invoiceInfo.getTicketList().size(); i++) {
                InvoiceInfo.InvoiceItem item = invoiceInfo.getTicketList().get(i);
                // Items with no passenger name get a placeholder built from the zero-based loop
                // index; for example, the third ticket unnamed becomes "乘客2".
                if (TextUtil.isEmptyString(item.getPassengerName())) {
                    item.setPassengerName("乘客" + i);
                }
                // Every item is first unchecked and then only the first is checked, so a non-empty
                // list starts with exactly one selection.
                item.setChecked(false);
                items.add(item);
            }
            // Guards index 0 so an empty ticket list leaves nothing checked.
            if (items.size() > 0) {
                items.get(0).setChecked(true);
            }

        }

        ((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseTip.setText("开票说明：\n1.此订单汽车票报销凭证由所服务车站提供，如需申请发票报销，请分别开具车票费用报销凭证和服务费报销凭证进行报销；\n2.因车站要求，车票费用需针对乘客单独开具发票，请按照订单乘客单独申请\n3.服务费发票只能按订单开具发票，如需服务费发票，请直接点击下方服务费开票进行开票申请");
        // The billing button is wired on every load, whatever the fee list holds.
        RxViewUtils.clicks(((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseBilling, new ReimburseBillingClickListener(BusInvoiceChoiceActivity.this, 10));

        boolean hasService = false;
        // The loop does not stop at a match; hasService ends true if any fee in the list is a
        // service fee.
        for (InvoiceInfo.InvoiceFee fee : invoiceInfo.getFeeList()) {
            if (fee.getFeeType() == FeeType.SERVICE_FEE) {
                hasService = true;
            }
        }
        // Without a service fee the button keeps its layout visibility and gets no click handler.
        if (hasService) {
            ((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseService.setVisibility(View.VISIBLE);
            RxViewUtils.clicks(((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseService, new CalendarDateListener(16, BusInvoiceChoiceActivity.this));
        }

        ((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps items directly, so selection changes on the items show on the next
        // bind.
        reimburseAdapter = new BusReimburseAdapter(items);
        ((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseRecycler.setAdapter(reimburseAdapter);
        ((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseRecycler.addOnItemTouchListener(new BusInvoiceChoiceTouchListener(this));
        ((ActivityBusInvoiceChoiceBinding) mDataBinding).busOrderReimburseRecycler.setAdapter(reimburseAdapter);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new BusInvoiceChoicePresenter(this, this, new BusModel());
    }

    @Override
    public final void notifyNormalView(String url) {
        // Ordinary invoice URLs open through jumpToNormal with a fixed title.
        jumpToNormal("车票报销凭证", url);
    }

    @Override
    public final void notifyInvoiceInfo(String url, String authCode) {
        Intent intent = new Intent(mContext, BusInvoiceWayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("code", authCode);
        customStartSingleActivity(intent);
    }

    /**
     * Uses the first checked item; when none is checked, the method returns without a request and
     * without a message.
     */
    public static void requestInvoiceUrl(BusInvoiceChoiceActivity activity) {
        InvoiceInfo.InvoiceItem invoiceItem = null;
        for (InvoiceInfo.InvoiceItem item : activity.items) {
            if (item.isChecked()) {
                invoiceItem = item;
                break;
            }
        }

        if (invoiceItem != null) {
            BusInvoiceChoicePresenter presenter = (BusInvoiceChoicePresenter) activity.mPresenter;
            // Capacity 5 matches the five request fields.
            HashMap<String, String> map = new HashMap<>(5);
            map.put("orderNo", activity.orderNo);
            map.put("tradeType", BizType.TICKET.getType());
            // The user number sent is the application's current user token.
            map.put("userNo", BaseApplication.getInstance().getUserToken());
            map.put("ticketId", invoiceItem.getTicketId());
            map.put("stationNumber", activity.stationNo);
            // Loading is shown before the asynchronous call; InvoiceUrlCallback receives the
            // presenter to deliver the result.
            presenter.mView.loading();
            presenter.mModel.getInvoiceUrl(map, new InvoiceUrlCallback(presenter));
        }
    }

    public static void openInvoiceWeb(BusInvoiceChoiceActivity activity) {
        // For order "A1" and station "S9" this gives "?orderNo=A1&tradeType=" plus the TICKET type
        // string plus "&stationNumber=S9", appended directly to baseInvoiceUrl.
        String url = "?orderNo=" + activity.orderNo + "&tradeType=" + BizType.TICKET.getType() + "&stationNumber=" + activity.stationNo;
        String invoiceUrl = activity.baseInvoiceUrl + url;
        // The base URL's last five characters are replaced by the invoice type page
        String backUrl = activity.baseInvoiceUrl.substring(0, activity.baseInvoiceUrl.length() - 5) + "invoiceType?tradeType=TICKET&tradeTypeTags=";
        // The empty first argument is passed as the page title.
        activity.customStartSingleWebWithBack("", invoiceUrl, backUrl);
    }

}
