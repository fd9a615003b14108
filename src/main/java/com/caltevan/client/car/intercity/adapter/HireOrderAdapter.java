/*
 * Binds charter orders to rows that show the route, departure time, amount and a coloured status.
 * The pay, delete, evaluate and location buttons send their clicks to the adapter's child-click
 * listener. Which buttons appear depends only on the order status. The order name given to the
 * constructor labels every row, and is empty when none is given.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.hire.HireOrderInfo;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.OrderStatus2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 包车订单适配器
 */
public class HireOrderAdapter extends BaseQuickAdapter<HireOrderInfo.HireOrderItem, BaseViewHolder> {

    public final Typeface iconfont;
    public final String orderName;
    public final Context context;

    public HireOrderAdapter(Context context,String orderName,List<HireOrderInfo.HireOrderItem> data) {
        super(R.layout.item_car_intercity_order, data);
        this.context = context;
        this.orderName = TextUtil.isEmptyString(orderName) ? "" : orderName;
        iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    public final void convert(@NonNull BaseViewHolder base, HireOrderInfo.HireOrderItem order) {

        TextView start  = base.getView(R.id.item_intercity_start);
        TextView end  = base.getView(R.id.item_intercity_end);

        // An empty station name falls back to the city name, on each end separately.
        String startName = TextUtil.isEmptyString(order.getStartName()) ? order.getStartCity() : order.getStartName();
        String endName = TextUtil.isEmptyString(order.getEndName()) ? order.getEndCity() : order.getEndName();
        // Both limits are reset to 98dp, which is 7 characters at 14dp each, on every bind.
        // Without the reset, a recycled view would keep an earlier row's widened limit.
        start.setMaxWidth(Dip.dip2px(98));
        end.setMaxWidth(Dip.dip2px(98));

        // 起终点名称过长时，把较短一方空出的宽度让给较长一方
        if(startName.length() + endName.length() > 14){
            // With a 10-character start and a 5-character end, endOverflow is -2 and the start
            // limit becomes (7 + 2) * 14 = 126dp. When either side is exactly 7 characters, or
            // both are longer, neither branch runs and both stay at 98dp.
            int startOverflow = startName.length() - 7;
            int endOverflow = endName.length() - 7;

            if(startOverflow > 0 && endOverflow < 0){
                start.setMaxWidth(Dip.dip2px((7  - endOverflow ) * 14));
            }else if(startOverflow < 0 && endOverflow > 0){
                end.setMaxWidth(Dip.dip2px((7 - startOverflow) * 14));
            }

        }
        start.setText(startName);
        end.setText(endName);

        String dateStr = DateUtil.getDateTime(order.getDepartTime(),"yyyy-MM-dd HH:mm:ss","");
        base.setImageResource(R.id.item_intercity_order_icon, R.mipmap.car_charter_icon)
                .addOnClickListener(R.id.item_intercity_pay)
                .addOnClickListener(R.id.item_intercity_location)
                .addOnClickListener(R.id.item_intercity_evaluate)
                .setText(R.id.item_intercity_order_type, orderName )
                .setText(R.id.item_intercity_order_state,  order.getState().getName())
                .setText(R.id.item_intercity_amount, "" + (new DecimalFormat("#.##")).format(Double.valueOf(order.getAmount())))
                .setText(R.id.item_intercity_time, "" + dateStr + " " + order.getTimeDesc())
                .setTextColor(R.id.item_intercity_order_state, ContextCompat.getColor(context, order.getState().getColorRes() ));


        TextView tvNext = base.getView(R.id.item_intercity_order_next);
        tvNext.setTypeface(iconfont);
        tvNext.setText(R.string.icon_next);
        //已完成
        base.setGone(R.id.item_intercity_evaluate, order.getState() == OrderStatus2.COMPLETE);

        // 待付款
        if (order.getState() == OrderStatus2.PLACED) {
            // For an unpaid order the button row and the pay button are shown and delete is
            // hidden.
            base.setGone(R.id.item_intercity_delete, false)
                    .setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, true);
        } else if (order.getState() == OrderStatus2.REVOKED || order.getState() == OrderStatus2.COMPLETE) {
            // A revoked or completed order shows delete in place of pay. The delete click listener
            // is registered only in this branch.
            base.addOnClickListener(R.id.item_intercity_delete);
            base.setGone(R.id.item_intercity_delete, true)
                    .setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, false);
        } else {
            // Every other status hides the whole button row.
            base.setGone(R.id.item_intercity_delete, false)
                    .setGone(R.id.item_intercity_pay, false)
                    .setGone(R.id.item_intercity_btn_layout, false);
        }


    }
}
