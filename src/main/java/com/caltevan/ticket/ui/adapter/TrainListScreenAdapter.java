/*
 * Binds the station filter options on the train list, showing each station's name with a checked
 * or unchecked icon.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainListScreenAdapter extends BaseQuickAdapter<TrainModel.StationModel, BaseViewHolder> {

    private Context context;

    public TrainListScreenAdapter(Context context, List<TrainModel.StationModel> data) {
        super(R.layout.item_train_list_scrren, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainModel.StationModel item) {
        helper.setText(R.id.train_list_screen_text, item.getStationName());
        // The checked state sets both the title colour and the check icon, and the else branch
        // restores black and the unchecked icon so recycled rows don't keep an old selection.
        if (item.isChecked()) {
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context, R.color.title))
                    .setImageResource(R.id.train_list_screen_icon, R.mipmap.button_check);
        } else {
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context, R.color.BLACK))
                    .setImageResource(R.id.train_list_screen_icon, R.mipmap.train_list_screen_un_checked);
        }
    }
}
