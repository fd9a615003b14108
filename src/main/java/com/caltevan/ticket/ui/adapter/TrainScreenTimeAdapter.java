/*
 * Binds time filter options to the same row layout the train-type filter uses, showing each
 * option's time text and whether it is selected.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车次列表时间筛选适配器
 */
public class TrainScreenTimeAdapter extends BaseQuickAdapter<TrainScreenTimeModel,BaseViewHolder> {
    private Context context;

    public TrainScreenTimeAdapter(Context context,List<TrainScreenTimeModel> data) {
        super(R.layout.item_train_list_scrren, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainScreenTimeModel item) {


        helper.setText(R.id.train_list_screen_text, item.getTime());

        // Selected options get the title colour and the button_check icon, unselected ones black
        // text and the unchecked icon; both branches set both values so a recycled row is fully
        // reset.
        if (item.isChecked()) {
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context, R.color.title));
            helper.setImageResource(R.id.train_list_screen_icon, R.mipmap.button_check);
        } else {
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context,R.color.BLACK));
            helper.setImageResource(R.id.train_list_screen_icon, R.mipmap.train_list_screen_un_checked);
        }
    }
}
