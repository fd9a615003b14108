/*
 * Renders each passenger item of a train order with its shift info, state, seat, ID or child
 * pickup note, and the refund, change and insurance buttons. setDetailData should run before the
 * rows are bound, because convert reads firstAdultName and detailTitle. Button clicks are
 * registered for the adapter's child-click listener.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import enums.GrabRefundStatus;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;
import com.caltevan.ticket.util.TicketAppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainInfoAdapter extends BaseQuickAdapter<TrainOrder.TrainOrderItem, BaseViewHolder> {

    /**
     * Stays "" until setName finds a non-child passenger, so child rows show an empty name until
     * then.
     */
    public String firstAdultName="";
    public final Context context;
    /**
     * When empty or null, it combines with a non-change item to give the change button the blue
     * style.
     */
    public String detailTitle;

    public TrainInfoAdapter(Context context,List<TrainOrder.TrainOrderItem> data) {
        super(R.layout.item_train_info, data);
        this.context=context;
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainOrder.TrainOrderItem item) {
        TrainDetailShiftInfo shiftInfo = helper.getView(R.id.item_shift_info);
        // Rows without shift data hide the view so recycled rows do not show another item's shift.
        if(item.hasShiftInfo()) {
            shiftInfo.setShiftData(item);
            shiftInfo.setVisibility(View.VISIBLE);
        }else{
            shiftInfo.setVisibility(View.GONE);
        }
        // True only when no detail title is set and the item is not a change.
        boolean isHideChange = TextUtil.isEmptyString(detailTitle) && item.getIsChange() == YesNo.FALSE;
        helper.addOnClickListener(R.id.train_info_refund_progress)
                .setText(R.id.train_info_state,item.getIsChange() == YesNo.TRUE ? "改签" + (item.getState() == GrabRefundStatus.BOOK_SUCCEED ? "待确认" : item.getState().getName()): item.getState().getName())
                .setTextColor(R.id.train_info_state,ContextCompat.getColor(context,item.getState().getColorRes()))
                .setText(R.id.order_info_name,item.getPassengerName())
                .setText(R.id.order_info_type,item.getPassengerType().getName() + "票")
                .setText(R.id.text_train_order_state,TextUtil.isEmptyString(item.getSeatTypeName()) ?
                        item.getSeatType().getName() : item.getSeatTypeName() + "  ¥" + item.getPrice())
                .setText(R.id.text_train_card_num,item.getPassengerType() == PassengerType.CHILD ?
                        "请使用" + firstAdultName + "的证件取票" : item.getCardType().getTypeName() + ": " + TextUtil.getSecretCardNo(item.getCardNo()))
                .setText(R.id.text_train_seat_num,item.getSeatNo())
                .addOnClickListener(R.id.train_info_refund_progress)
                .addOnClickListener(R.id.train_info_refund)
                .addOnClickListener(R.id.train_info_change)
                .addOnClickListener(R.id.train_order_insurance)
                .setTextColor(R.id.train_info_refund,ContextCompat.getColor(context, R.color.ticket_title))
                .setBackgroundRes(R.id.train_info_refund,R.drawable.ticket_shape_frame_blue)
                .setTextColor(R.id.train_info_change,ContextCompat.getColor(context, isHideChange ?
                        R.color.ticket_title : R.color.ticket_text_button_train))
                .setBackgroundRes(R.id.train_info_change,isHideChange ?
                        R.drawable.ticket_shape_frame_blue : R.drawable.ticket_shape_frame_gray_train)
                .setGone(R.id.train_info_change,item.getState() == GrabRefundStatus.TICKET_EXPORTED)
                .setVisible(R.id.text_train_seat_num, (item.getState() != GrabRefundStatus.BOOK_FAILED) && (item.getState() != GrabRefundStatus.BOOKING));
        // While a refund runs, only the progress link shows; the refund button needs an exported
        // ticket with no refund running, so the two never show together.
        helper.getView(R.id.train_info_refund_progress).setVisibility(item.getRefundInfo().isRefunding() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.train_info_refund).setVisibility(
                item.getState() == GrabRefundStatus.TICKET_EXPORTED && !item.getRefundInfo().isRefunding() ?
                View.VISIBLE : View.GONE);
        // The insurance link needs both the item's insurance flag matching YesNo.TRUE's value and
        // TicketAppUtil.isTzChannel.
        helper.getView(R.id.train_order_insurance).setVisibility(item.getHasInsurance().equals(YesNo.TRUE.getValue()) && TicketAppUtil.isTzChannel() ? View.VISIBLE : View.GONE);
    }


    public void setDetailData(TrainOrder order,String title){
        setName(order.getOrderItems());
        this.detailTitle=title;
    }

    /**
     * Takes the first non-child passenger and stops; if every passenger is a child, firstAdultName
     * keeps its previous value.
     */
    public void setName(List<TrainOrder.TrainOrderItem> data){
        for(TrainOrder.TrainOrderItem item:data) {
            if(item.getPassengerType() != PassengerType.CHILD) {
                firstAdultName = item.getPassengerName();
                break;
            }
        }
    }
}
