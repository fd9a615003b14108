/*
 * Binds ticket orders into item_train_order_list rows. From the order's status, shift type and
 * schedule type, each bind derives the departure time label, a pickup code line, the type and
 * state captions, and the action button's text and colours. SHIFT_BST orders use the state's
 * pre-sale name and can get a cancel button, while other orders use the ordinary name. The Context
 * passed at construction supplies the strings and colours.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderModel;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：车票 订单列表 适配器
 */
public class TicketOrderAdapter extends BaseQuickAdapter<TicketOrderModel, BaseViewHolder> {
    /**
     * Used for the pre_cancel string and for the ContextCompat colour lookups in convert.
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param list    初始化数据
     */
    public TicketOrderAdapter(Context context, List<TicketOrderModel> list) {
        super(R.layout.item_train_order_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketOrderModel item) {
        OrderState state = item.getStatus();
        String timeS = "发车时间：";
        // The time is read with pattern yyyy-MM-dd HH:mm. ROLL orders add "之前有效" to mark a
        // deadline. Any shift type other than FIXED, SET or ROLL leaves only the "发车时间：" label.
        if (item.getSchTypeId() == ShiftType.FIXED || item.getSchTypeId() == ShiftType.SET) {
            timeS += DateUtil.getDateTime(item.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
        } else if (item.getSchTypeId() == ShiftType.ROLL) {
            timeS += DateUtil.getDateTime(item.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
            timeS += "之前有效";
        }
        String codeStr = "";
        // A code line appears only for SELL_SUCCEED or COMPLETED orders that have a ticket code.
        // Code "A1" without a pass code gives "取票验证码：A1"; with pass code "99" it gives "取票号：A1
        // 取票密码：99".
        if (!TextUtil.isEmptyString(item.getTicketCode()) &&
                (state == OrderState.SELL_SUCCEED || state == OrderState.COMPLETED)) {
            if (TextUtil.isEmptyString(item.getPassCode())) {
                codeStr = "取票验证码：" + item.getTicketCode();
            } else {
                codeStr = "取票号：" + item.getTicketCode();
                codeStr += " 取票密码：" + item.getPassCode();
            }
        }
        // The code view is shown or hidden on every bind because row views are reused.
        if (TextUtil.isEmptyString(codeStr))
            helper.getView(R.id.order_code).setVisibility(View.GONE);
        else {
            helper.getView(R.id.order_code).setVisibility(View.VISIBLE);
            helper.setText(R.id.order_code, codeStr);
        }
        String type;
        // SHIFT_BST orders show their real shift type only in SELL_SUCCEED, COMPLETED or BACK. In
        // every other state they are labelled "预售班".
        if (item.getScheduleType() == ScheduleType.SHIFT_BST) {
            if (item.getScheduleType() == ScheduleType.SHIFT_BST
                    && (state == OrderState.SELL_SUCCEED
                    || state == OrderState.COMPLETED
                    || state == OrderState.BACK)) {
                type = item.getSchTypeId().getType();
            } else {
                type = "预售班";
            }
        } else {
            type = item.getSchTypeId().getType();
        }
        String orderState;
        if (item.getScheduleType() == ScheduleType.SHIFT_BST) {
            orderState = state.getPreName();
        } else {
            orderState = state.getName();
        }
        String btnName = "";
        // SHIFT_BST orders in ALREADY_PAY get the pre_cancel string and UNPAY gets "立即支付".
        // Everything else, including SHIFT_BST orders in other states, gets "再次预订".
        if (item.getScheduleType() == ScheduleType.SHIFT_BST &&
                item.getStatus() == OrderState.ALREADY_PAY) {
            btnName = context.getResources().getString(R.string.pre_cancel);
        } else if (state == OrderState.UNPAY)
            btnName = "立即支付";
        else
            btnName = "再次预订";
        // Only UNPAY uses red text and the red frame; all other states are black. Button taps go
        // to the item-child click listener.
        helper.setText(R.id.order_type, type)
                .setText(R.id.order_state, orderState)
                .setText(R.id.order_start, item.getStartStationName())
                .setText(R.id.order_end, item.getShowEndName())
                .setText(R.id.order_price, " ¥" + item.getTotalPrice())
                .setText(R.id.order_count, "共" + item.getTicketCount() + "张票")
                .setText(R.id.order_time, timeS)
                .setText(R.id.order_list_pay, btnName)
                .setTextColor(R.id.order_list_pay, state == OrderState.UNPAY ?
                        ContextCompat.getColor(context, R.color.text_red_train) : ContextCompat.getColor(context, R.color.BLACK))
                .setBackgroundRes(R.id.order_list_pay, state == OrderState.UNPAY ? R.drawable.shape_frame_red
                        : R.drawable.shape_frame_black)
                .addOnClickListener(R.id.order_list_pay);
        // Visibility is set on each bind so a reused row cannot keep a hidden button.
        helper.getView(R.id.order_list_pay).setVisibility(View.VISIBLE);
        // The state caption takes its colour resource from the OrderState itself.
        helper.setTextColor(R.id.order_state, ContextCompat.getColor(context, state.getColor()));
    }
}
