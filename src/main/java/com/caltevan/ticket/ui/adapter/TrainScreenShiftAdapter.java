/*
 * Binds train-type filter options to rows showing each option's name, with the title colour and a
 * checked icon when the option is selected and black text with an unchecked icon otherwise.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.ScreenTrainShiftType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车次列表筛选适配器
 */
public class TrainScreenShiftAdapter extends BaseQuickAdapter<ScreenTrainShiftType,BaseViewHolder> {
    private Context context;

    public TrainScreenShiftAdapter(Context context,List<ScreenTrainShiftType> data){
        super(R.layout.item_train_list_scrren,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenTrainShiftType item) {

        helper.setText(R.id.train_list_screen_text,item.getName());

        // Both branches set colour and icon, so a recycled row never keeps the selected look of
        // the option it showed before.
        if(item.isChecked()){
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context,R.color.title));
            helper.setImageResource(R.id.train_list_screen_icon,R.mipmap.button_check);
        }else{
            helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,R.color.BLACK));
            helper.setImageResource(R.id.train_list_screen_icon,R.mipmap.train_list_screen_un_checked);
        }
    }
}
