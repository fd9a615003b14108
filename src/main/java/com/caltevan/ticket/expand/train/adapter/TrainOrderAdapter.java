/*
 * Binds each train order into an item_train_order_list row. It first picks a tag and a time line
 * from the order kind and change type, then fills the state text and colour, stations, price and
 * train number, and finally decides which action buttons show for the state. The pay and cancel
 * buttons are registered as child click targets, so the hosting screen handles their taps through
 * the adapter's item child click listener. The stored context is only used to resolve the state
 * colour resource.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import enums.GrabOrderStatus;
import enums.OrderChangeType;
import enums.OrderKind;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.OrderListTrain;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：火车订单列表
 */

public class TrainOrderAdapter extends BaseQuickAdapter<OrderListTrain.OrderItem, BaseViewHolder>{

    /**
     * Resolves the colour resource of each order state during binding.
     */
    public final Context context;

    public TrainOrderAdapter(Context context, List<OrderListTrain.OrderItem> data) {
        super(R.layout.item_train_order_list,data);
        this.context=context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, OrderListTrain.OrderItem item) {
        // Grab-ticket orders are checked before the change type: they show the fixed 抢票单 tag and
        // the grab deadline instead of the travel times.
        if(item.getOrderKind()== OrderKind.PANIC_TICKET){
            helper.setText(R.id.order_type,"抢票单");
            helper.getView(R.id.order_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.order_time,"抢至"+item.getGrabEndTime());
        }else{
            // Replacement orders show the change type's label as their tag. Any other order
            // collapses the tag and clears its text, so a recycled row cannot keep a previous
            // order's tag.
            if(item.getChangeType()== OrderChangeType.REPLACE){
                helper.setText(R.id.order_type,item.getChangeType().getLabel());
                helper.getView(R.id.order_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.order_time,item.getStartTime()+" 至 "+item.getArriveTime());
            }else{
                helper.getView(R.id.order_type).setVisibility(View.GONE);
                helper.setText(R.id.order_type,"");
                helper.setText(R.id.order_time,item.getStartTime()+" 至 "+item.getArriveTime());
            }
        }
        // BOOK_SUCCEED, BOOKING and GRAB_UNPAY show the bottom button row with cancel, and every
        // other state collapses the row. Pay appears only for BOOK_SUCCEED and GRAB_UNPAY, so a
        // BOOKING order offers cancel alone. Cancel uses setVisible, which keeps its space when
        // hidden.
        helper.setText(R.id.order_state,item.getOrderState().getName())
                .setTextColor(R.id.order_state, ContextCompat.getColor(context,item.getOrderState().getColorRes()))
                .setText(R.id.order_start,item.getStartStation())
                .setText(R.id.order_price," ¥"+item.getPrice())
                .setText(R.id.order_end,item.getEndStation())
                .setText(R.id.order_train_no,"("+item.getTrainNo()+")")
                .setVisible(R.id.order_list_cancel,item.getOrderState()==GrabOrderStatus.BOOK_SUCCEED||item.getOrderState()==GrabOrderStatus.BOOKING||item.getOrderState()==GrabOrderStatus.GRAB_UNPAY)
                .addOnClickListener(R.id.order_list_pay)
                .addOnClickListener(R.id.order_list_cancel);
        //是否显示支付按钮
        helper.getView(R.id.order_list_pay).setVisibility(item.getOrderState() !=GrabOrderStatus.BOOK_SUCCEED&&item.getOrderState()!=GrabOrderStatus.GRAB_UNPAY? View.GONE:View.VISIBLE);
        //是否显示底部按钮
        helper.getView(R.id.order_button_layout).setVisibility(item.getOrderState()==GrabOrderStatus.BOOK_SUCCEED||item.getOrderState()==GrabOrderStatus.BOOKING||item.getOrderState()==GrabOrderStatus.GRAB_UNPAY?View.VISIBLE:View.GONE);
    }
}
