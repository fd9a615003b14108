/*
 * Lists saved passengers. A child card type shows the birthday and the type name, and other card
 * types show the type with the card number and put the phone in the type slot. Taps on the row and
 * on its edit button are sent on as child clicks.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.IdType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PassengerListAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {
    public PassengerListAdapter(List<PassengerModel> data) {
        super(R.layout.item_passenger_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {
        helper.setText(R.id.passenger_name, item.getName());
        // Children have no ID number shown, so the birthday fills the card line instead.
        if (item.getCardType() == IdType.CHILD){
            helper.setText(R.id.passenger_card, "出生日期 " + item.getBirthday())
                    .setText(R.id.passenger_type, item.getCardType().getType());
        }else{
            helper.setText(R.id.passenger_card, item.getCardType().getType() + " " + item.getCardToShow())
                    .setText(R.id.passenger_type, item.getPhone());
        }
        // Registering both ids lets the adapter's child click listener tell a tap on the row from
        // a tap on the edit button.
        helper.addOnClickListener(R.id.layout_passenger).addOnClickListener(R.id.passenger_check_edit);
    }

    @Override
    public int addFooterView(View footer) {
        // Only delegates to the base class and adds no behavior.
        return super.addFooterView(footer);
    }
}
