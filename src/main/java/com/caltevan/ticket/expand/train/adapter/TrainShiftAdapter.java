/*
 * Binds each train service into an item_ticket_train_shift row: shortened station names, departure
 * and arrival clock times, run time, train number and lowest price. When seats remain, a row of up
 * to four seat labels is built in code, and when none remain a grab button shows instead. The seat
 * labels are rebuilt on every bind because row views are recycled.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainShiftAdapter extends BaseQuickAdapter<TrainResult.TrainInfo, BaseViewHolder>{

    public TrainShiftAdapter(List data) {
        super(R.layout.item_ticket_train_shift, data);
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public final void convert(BaseViewHolder helper, TrainResult.TrainInfo item) {
        // Station names longer than five characters are cut to five plus "...", so a
        // seven-character name shows its first five characters and then "...". Times arrive as
        // yyyy-MM-dd HH:mm:ss and are reformatted to HH:mm. BaseViewHolder.setGone shows a view
        // when passed true, so the grab button appears only at a total seat count of zero and the
        // seat layout only above zero.
        helper.setText(R.id.train_shift_start,item.getFromStation().length()>5?item.getFromStation().substring(0,5)+"...":item.getFromStation())
                .setText(R.id.train_shift_start_time,DateUtil.getDateTime(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.train_shift_number,item.getTrainNo())
                .setText(R.id.train_shift_time,DateUtil.getTime(item.getRunTimeSpan()))
                .setText(R.id.train_shift_end,item.getToStation().length()>5?item.getToStation().substring(0,5)+"...":item.getToStation())
                .setText(R.id.train_shift_end_time,DateUtil.getDateTime(item.getEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.train_shift_price,item.getMinPrice())
                .setGone(R.id.train_shift_grab,item.getTotalSeatCount()==0)
                .setGone(R.id.train_shift_seat_layout,item.getTotalSeatCount()>0);

        if(item.getTotalSeatCount()>0) {
            LinearLayout seatLayout = helper.getView(R.id.train_shift_seat_layout);
            // Clears the labels added for the train this recycled row showed before; without this,
            // labels would pile up on each rebind.
            seatLayout.removeAllViews();
            // At most four seat types are listed: a seat list of six shows the first four, and a
            // list of two shows both.
            int count = Math.min(item.getSeatList().size(), 4);
            for (int i = 0; i < count; i++) {
                TrainShiftSeatInfo seatInfo = item.getSeatList().get(i);
                TextView textView = new TextView(mContext);
                // Each label is 80dp wide with 6dp side padding and 12dp text. It is black when
                // its count is positive and light grey otherwise, and it reads the seat name, the
                // count, then 张.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dip
                        .dip2px(80), LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.LEFT );
                textView.setPadding(Dip.dip2px(6), 0, Dip.dip2px(6), 0);
                textView.setTextColor(ContextCompat.getColor(mContext, seatInfo.getCount() > 0 ? R.color.black : R.color.light_grey));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setText(seatInfo.getSeatName() + seatInfo.getCount() + "张");
                seatLayout.addView(textView);
            }
        }
    }
}
