/*
 * Binds each passenger of a train order to a row with name, ticket type, identity document and a
 * delete button whose taps go to the adapter's item child click listener.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车次乘客列表
 */
public class TrainPassengerAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {

    public TrainPassengerAdapter(List<PassengerModel> data) {
        super(R.layout.item_train_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {

        // The ticket type label is the passenger type name followed by the character for ticket.
        helper.setText(R.id.train_detail_passenger_name, item.getName())
                .setText(R.id.train_detail_passenger_type, item.getPassengerType().getName() + "票");

        // Child passengers show the child card number alone; everyone else shows the card type, a
        // full-width colon and the card number.
        if (item.getPassengerType() == TrainPassengerType.CHILD) {

            helper.setText(R.id.train_detail_passenger_card, item.getChildCardNo());
        } else {
            helper.setText(R.id.train_detail_passenger_card, item.getCardType().getType() + "：" + item.getCardNo());
        }
        helper.addOnClickListener(R.id.train_detail_passenger_delete);
    }
}
