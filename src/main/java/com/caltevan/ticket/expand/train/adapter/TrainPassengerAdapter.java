/*
 * Lists passengers with name, passenger type and either an info-list line or a masked card line.
 * Each row carries a delete button whose tap reaches the host through the child click listener.
 * setChange only stores the flag, so rows already on screen change only when they are rebound.
 */
package com.caltevan.ticket.expand.train.adapter;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPassengerAdapter extends BaseQuickAdapter<Passenger, BaseViewHolder>{

    public boolean change=false;//为 true 时隐藏删除按钮

    public TrainPassengerAdapter(List data) {
        super(R.layout.item_train_passenger, data);
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    @Override
    public final void convert(BaseViewHolder helper, Passenger item) {
        // When isShowInfoList is true, the text of the first info entry is shown, which needs a
        // non-empty info list. Otherwise the row shows the card type name, a colon and the card
        // number as masked by TextUtil.getSecretCardNo.
        helper.setText(R.id.train_detail_passenger_name,item.getName())
                .setText(R.id.train_detail_passenger_type,item.getPassengerType().getName())
                .setText(R.id.train_detail_passenger_card,item.isShowInfoList()?item.getInfoList().get(0).getText():item.getCardInfo().getCardType().getTypeName()+"："+ TextUtil.getSecretCardNo(item.getCardInfo().getCardNo()))
                .addOnClickListener(R.id.train_detail_passenger_delete)
                .setVisible(R.id.train_detail_passenger_delete,!change);
    }
}
