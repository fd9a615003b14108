/*
 * Shows the vehicles of a charter order as checkable rows for choosing what to refund. A ticket
 * that cannot be refunded gets grey text and a disabled check icon. A refundable ticket shows
 * checked or checkable from isCheck. The type label is resized on every bind, depending on whether
 * a plate number exists.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HireRefundCheckAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {

    public final Context context;

    public HireRefundCheckAdapter(Context context, List<TicketInfo> data) {
        super(R.layout.item_car_hire_refund_check, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, TicketInfo item) {
        int secondColor = R.color.black;
        if (!item.isRefundable()){
            secondColor = R.color.grey;
            baseViewHolder.setImageResource(R.id.item_hire_refund_check, R.mipmap.icon_check_unable);
        }else{
            // The icon only reflects isCheck, and nothing here changes it.
            baseViewHolder.setImageResource(R.id.item_hire_refund_check, item.isCheck() ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
        }

        int select = ContextCompat.getColor(context,secondColor);

        baseViewHolder.setTextColor(R.id.item_hire_refund_type,select)
                .setTextColor(R.id.item_hire_refund_number,select)
                .setText(R.id.item_hire_refund_type,item.getVehicleType() + item.getVehicleLevel())
                .setText(R.id.item_hire_refund_number,item.getVehicleNo());

        TextView textView = baseViewHolder.getView(R.id.item_hire_refund_type);
        // This cast requires the label's parent to be a RelativeLayout. The label is 180dp wide
        // without a plate number and 90dp with one. Width and margin are set on every bind because
        // the row may be recycled.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = Dip.dip2px(TextUtil.isEmptyString(item.getVehicleNo()) ? 180 : 90);
        layoutParams.leftMargin = Dip.dip2px(10);
        textView.setLayoutParams(layoutParams);
    }
}
