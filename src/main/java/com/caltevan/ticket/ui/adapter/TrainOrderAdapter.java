/*
 * Binds train ticket orders to list rows and picks, from each order's type, ticket model and
 * state, which label, time range and action buttons the row shows. The pay and cancel buttons are
 * registered as child click targets, so taps on them reach the item child click listener set on
 * the adapter; this class only decides when they are visible.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.TrainBuyModel;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 火车票订单
 */
public class TrainOrderAdapter extends BaseQuickAdapter<TrainOrderListResult.OrderInfo, BaseViewHolder> {
    /**
     * Resolves the state's colour resource into a colour value.
     */
    private Context context;

    public TrainOrderAdapter(Context context, List<TrainOrderListResult.OrderInfo> data) {
        super(R.layout.item_train_order_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrderListResult.OrderInfo item) {

        // The grab-ticket type is tested first, so a grab order shows the grab label and its
        // closing time even when its ticket model is REPLACE.
        if (item.getOrderType() == TrainOrderType.PANIC_TICKET) {
            helper.setText(R.id.order_type, "抢票单");
            helper.getView(R.id.order_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.order_time, "抢至" + item.getGrabCloseTime());
        } else if (item.getTicketModel() == TrainBuyModel.REPLACE) {
            helper.setText(R.id.order_type, item.getTicketModel().getValue());
            helper.getView(R.id.order_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.order_time, item.getDrvTime() + " 至 " + item.getArriveTime());
        } else {
            // The label is hidden and cleared here because rows are recycled and could still carry
            // the label of an earlier order.
            helper.getView(R.id.order_type).setVisibility(View.GONE);
            helper.setText(R.id.order_type, "");
            helper.setText(R.id.order_time, item.getDrvTime() + " 至 " + item.getArriveTime());
        }

        // The state supplies both the shown name and a colour resource. Cancel is visible for
        // BOOK_SUCCEED, BOOKING and GRAB_UNPAY, pay only for BOOK_SUCCEED and GRAB_UNPAY, and the
        // button bar below uses the cancel set, so it is hidden exactly when neither button can
        // show; a BOOKING order, for example, gets a bar holding only cancel.
        helper.setText(R.id.order_state, item.getState().getName())
                .setTextColor(R.id.order_state, ContextCompat.getColor(context, item.getState().getColor()))
                .setText(R.id.order_start, item.getFromStation())
                .setText(R.id.order_price, " ¥" + item.getTradePrice())
                .setText(R.id.order_end, item.getToStation())
                .setText(R.id.order_train_no, "(" + item.getTrainNo() + ")")
                //是否可取消
                .setVisible(R.id.order_list_cancel, item.getState() == TrainOrderState.BOOK_SUCCEED || item.getState() == TrainOrderState.BOOKING || item.getState() == TrainOrderState.GRAB_UNPAY)
                .addOnClickListener(R.id.order_list_pay)
                .addOnClickListener(R.id.order_list_cancel);

        //是否可支付
        helper.getView(R.id.order_list_pay).setVisibility(item.getState() == TrainOrderState.BOOK_SUCCEED ||
                item.getState() == TrainOrderState.GRAB_UNPAY ? View.VISIBLE : View.GONE);
        //按钮布局
        helper.getView(R.id.order_button_layout).setVisibility(item.getState() == TrainOrderState.BOOK_SUCCEED || item.getState() == TrainOrderState.BOOKING || item.getState() == TrainOrderState.GRAB_UNPAY ? View.VISIBLE : View.GONE);
    }

}
