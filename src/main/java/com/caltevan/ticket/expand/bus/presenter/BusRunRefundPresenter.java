/*
 * Presenter for the errand bus-ticket refund screen. The view shows the order's passengers from
 * `passengers`, and the user ticks tickets to refund. `joinSelectedNames` turns the ticked, sold
 * tickets into a ticket-number string. That string can be passed to `applyRefund`, which calls
 * `BusModel.backApply` with the user token. A successful response is stored in `refundInfo` before
 * the view's `notifyRefundData` is called, so the view reads the result from the presenter field.
 * `buildProtocolPath` supplies the service-agreement page the screen can open.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusPayInfo;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import collection.MapBuilder;
import helper.MapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.caltevan.base.data.enums.ProtocolListType;

public final class BusRunRefundPresenter extends BaseTicketPresenter<BusRunRefundPresenter.BusRefundView, BusModel> {
    /**
     * Stays null until the first successful `applyRefund` response and is replaced on each later
     * success; views should read it only after `notifyRefundData`.
     */
    public BusRefundInfo refundInfo;

    /**
     * Only entries that are both sold and checked are picked up by `joinSelectedNames`.
     */
    public final ArrayList<BusDetailInfo> passengers = new ArrayList<>();

    public boolean checked = false;

    public final ArrayList<PriceDetailBean> pendingItems = new ArrayList<>();

    public interface BusRefundView extends BaseTicketView {
        void notifyDeleteResult();

        void notifyRefundData();

        void notifyRefundOutTime();

        void notifyTicketData();

        void notifyToPay(BusPayInfo combinationPayResultInfo);
    }

    /**
     * Appends each sold-and-checked ticket number followed by a comma, then drops the final comma.
     * For example, tickets "A1" and "B2" give "A1,B2". With nothing selected the builder stays
     * empty, the trim is skipped, and "" is returned.
     */
    public final String joinSelectedNames() {
        StringBuilder sb = new StringBuilder();
        Iterator<BusDetailInfo> it = this.passengers.iterator();
        while (it.hasNext()) {
            BusDetailInfo info = it.next();
            if (info.isSold() && info.isChecked()) {
                sb.append(info.getTicketNo());
                sb.append(",");
            }
        }
        if (!TextUtil.isEmptyString(sb.toString()) && sb.length() > 1) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }
        return sb.toString();
    }

    public final void applyRefund(String ticketNos) {
        // Request body: the given ticket numbers and refundType "4". The user token is then added
        // under the key "userToken".
        HashMap map = MapBuilder.build(3, "ticketNos", ticketNos, "refundType", "4");
        MapHelper.putUserToken(map, "userToken");
        mView.loading();
        mModel.backApply(map, new SingleCallBack<BaseResult<BusRefundInfo>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<BusRefundInfo> result) {
                mView.stopLoading();
                // A non-success result still stops loading but leaves `refundInfo` unchanged and
                // does not notify the view.
                if (result.isSuccess()) {
                    refundInfo = result.getBody();
                    mView.notifyRefundData();
                }
            }
        });
    }

    /**
     * H5 page of the errand refund service agreement (same agreement host as the other ticket
     * protocols).
     */
    public final String buildProtocolPath() {
        return "https://page.ticket.example/gatewappay/#/agreementList?code=errand_refund_protocol"
                + "&bizType=ticket&type=" + ProtocolListType.PROTOCOL.getType() + "&brand=GZHX";
    }

    public BusRunRefundPresenter(Context context, BusRunRefundPresenter.BusRefundView busRefundView, BusModel busModel) {
        super(context, busRefundView, busModel);
    }
}
