/*
 * Renders one row per ticket on an order: passenger name, ticket type, a masked or substituted
 * card number, change and refund labels, a QR button and a seat number. The ticket's state checks
 * decide which labels show. The refund flag also drives the seat's colour and underline. The QR
 * and seat views register child clicks for the hosting screen's item-child listener.
 */
package com.caltevan.client.car.intercity.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.RefundState;

import java.util.List;

public class OrderPassengerAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {
    public OrderPassengerAdapter(List<TicketInfo> ticketInfos) {
        super(R.layout.item_car_intercity_passenger, ticketInfos);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, TicketInfo ticketInfo) {
        // A ticket counts as changed either by its state or by having any change time, and the
        // change label shows in both cases.
        boolean isChanged = ticketInfo.isTicketState(RefundState.CHANGED) || !TextUtil.isEmptyString(ticketInfo.getChangeTime());
        String credentialsNo = ticketInfo.getPassengerCardNo();
        if (credentialsNo == null) {
            credentialsNo = "";
        } else {
            credentialsNo = ticketInfo.getPassengerCardNo();
        }
        // A non-empty child-use-adult-card value is shown as it is. Otherwise the passenger's own
        // card number goes through getSecretCardNo, with null already turned into an empty string.
        String cardNo = TextUtil.isEmptyString(ticketInfo.getChildUseAdultCard()) ? TextUtil.getSecretCardNo(credentialsNo) : ticketInfo.getChildUseAdultCard();
        PassengerType type = PassengerType.typeOf(ticketInfo.getPassengerType());
        // Cuts the depart date from "yyyy-MM-dd HH:mm:ss" down to "yyyy-MM-dd" and appends the
        // separate depart time.
        String changeTime = "改签至 " + DateUtil.getDateTime(ticketInfo.getDepartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " " + ticketInfo.getDepartTime();

        BaseLibUtil.setCustomBold(baseViewHolder.getView(R.id.item_intercity_passenger_name));
        boolean isRefund = ticketInfo.isTicketState(RefundState.REFUNDED);
        // Carry passengers are labelled with the adult name, while the chain below shows the carry
        // marker for them. In this library setGone shows a view when its flag is true and sets
        // GONE otherwise, so the card row vanishes when cardNo is empty.
        String typeName = type == PassengerType.CARRY ? "成人" : type.getName();

        //姓名
        baseViewHolder.setText(R.id.item_intercity_passenger_name, ticketInfo.getPassengerName())
                .setText(R.id.item_intercity_passenger_type, typeName + "票")
                .setVisible(R.id.item_passenger_line, baseViewHolder.getLayoutPosition() != 0)
                .setGone(R.id.item_passenger_change, isChanged).setText(R.id.item_passenger_change, changeTime)
                .setGone(R.id.item_passenger_refund, isRefund).setText(R.id.item_passenger_refund, "已退")
                .setGone(R.id.item_intercity_passenger_carry, ticketInfo.isPassengerType(PassengerType.CARRY))
                .setText(R.id.item_passenger_card_no, (ticketInfo.getCardType() != null ? ticketInfo.getCardType().getTypeName() : "") + "   " + cardNo)
                .setGone(R.id.item_passenger_card_no, !TextUtil.isEmptyString(cardNo))
                .setGone(R.id.item_passenger_qr, ticketInfo.hasTicketCode()).addOnClickListener(R.id.item_passenger_qr);

        // The seat view shows only when a display seat number exists, yet its click listener is
        // registered either way.
        boolean isSeat = !TextUtil.isEmptyString(ticketInfo.getDisplaySeatNo());
        baseViewHolder.setGone(R.id.item_passenger_seat, isSeat).addOnClickListener(R.id.item_passenger_seat);
        if (isSeat) {
            int seatColor = Color.parseColor(isRefund ? "#9B9B9B" : "#0080FF");
            String seatNo = ticketInfo.getDisplaySeatNo() + "号座";
            TextView seatView = baseViewHolder.getView(R.id.item_passenger_seat);
            // An underline appears only when the ticket is not refunded and reports
            // isSeatUnselected. Both paths get the colour set afterwards: the first value when
            // refunded, the second otherwise.
            if (isRefund || !ticketInfo.isSeatUnselected()) {
                seatView.setText(seatNo);
            } else {
                SpannableString spanableInfo = new SpannableString(seatNo);
                UnderlineSpan under = new UnderlineSpan();
                // The span runs from index 0 to the label's length, so the "号座" suffix is
                // underlined too.
                spanableInfo.setSpan(under, 0, seatNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                seatView.setText(spanableInfo);
            }
            seatView.setTextColor(seatColor);
        }
    }
}
