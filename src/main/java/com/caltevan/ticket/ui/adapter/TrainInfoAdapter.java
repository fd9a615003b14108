/*
 * Lists the tickets in a train order, with each passenger's state, seat and ID details plus refund
 * controls. setName must run on the ticket list before rows bind, so child tickets can point to an
 * adult's ID for collection.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：火车票信息列表
 */

public class TrainInfoAdapter extends BaseQuickAdapter<TrainOrderDetail.TrainTicket, BaseViewHolder> {

    private Context context;
    /**
     * Starts empty and stays empty if setName is never called or every passenger is a child. Child
     * rows would then show no adult name.
     */
    private String adultName = "";

    public TrainInfoAdapter(Context context, List<TrainOrderDetail.TrainTicket> data) {
        super(R.layout.item_train_info, data);
        this.context = context;
    }

    /**
     * Takes the first non-child passenger's name and stops there. A later adult in the list is
     * ignored.
     */
    public void setName(List<TrainOrderDetail.TrainTicket> ticketList){
        for (TrainOrderDetail.TrainTicket ticket : ticketList) {
            if (ticket.getPassengerType()!= TrainPassengerType.CHILD){
                adultName = ticket.getPassengerName();
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrderDetail.TrainTicket item) {
        helper.addOnClickListener(R.id.train_info_refund_progress);
        // The ticket state supplies both the label text and its colour resource. The price is
        // appended only when a seat class name exists, since "+" binds tighter than "?:". The seat
        // number is hidden while booking or after a failed booking.
        helper.setText(R.id.train_info_state, item.getState().getName())
                .setTextColor(R.id.train_info_state, ContextCompat.getColor(context, item.getState().getColor()))
                .setText(R.id.order_info_name, item.getPassengerName())
                .setText(R.id.order_info_type, item.getPassengerType().getName() + "票")
                .setText(R.id.text_train_order_state, TextUtil.isEmptyString(item.getSeatClassName()) ? item.getSeatClass().getName() : item.getSeatClassName() + "  ¥" + item.getTicketTradePrice())
                .setText(R.id.text_train_card_num, item.getPassengerType() == TrainPassengerType.CHILD ? "请使用" + adultName + "的证件取票" : item.getCardType().getType() + ": " + item.getCardNo())
                .setText(R.id.text_train_seat_num, item.getSeatNo())
                .addOnClickListener(R.id.train_info_refund_progress)
                .addOnClickListener(R.id.train_info_refund)
                .setTextColor(R.id.train_info_refund, ContextCompat.getColor(context, R.color.title))
                .setBackgroundRes(R.id.train_info_refund, R.drawable.shape_frame_blue)
                .setVisible(R.id.text_train_seat_num, !(item.getState() == TrainTicketState.BOOK_FAILED || item.getState() == TrainTicketState.BOOKING));

        // The refund area is shown when the refund-progress flag is true, or when the ticket is
        // exported and the flag is FALSE. In any other state, such as unexported with no progress,
        // the area collapses.
        helper.getView(R.id.train_info_refund_layout).setVisibility((item.getIsShowRefundSch().isType() || (item.getState() == TrainTicketState.TICKET_EXPORTED && item.getIsShowRefundSch() == BooleanType.FALSE)) ? View.VISIBLE : View.GONE);
        // At most one control is visible inside the area. If the flag is true, only the progress
        // link shows. If the ticket is exported and the flag is false, only the refund button
        // shows.
        helper.getView(R.id.train_info_refund_progress).setVisibility(item.getIsShowRefundSch().isType() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.train_info_refund).setVisibility(item.getState() == TrainTicketState.TICKET_EXPORTED && !item.getIsShowRefundSch().isType() ? View.VISIBLE : View.GONE);
    }
}
