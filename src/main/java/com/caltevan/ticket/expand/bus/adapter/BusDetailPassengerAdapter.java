/*
 * Renders one row per passenger on a bus order's detail screen, filling name, fare type, ID type,
 * ID number, seat and state from a BusDetailInfo. The seat label is built first from the fare type
 * and seat number. Then every text is set in one chained call, and the name is made bold.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusDetailPassengerAdapter extends BaseQuickAdapter {

    public BusDetailPassengerAdapter(List data) {
        super(R.layout.item_bus_detail_passenger, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        BusDetailInfo info = (BusDetailInfo) item;
        // The label has four cases. A carried child with seat 12 reads "座位号12 | 携童", and a carried
        // child with no seat reads just "携童". Any other fare with no seat gets an empty string,
        // and any other fare with seat 12 reads "座位号12".
        String seatText;
        if (info.getTicketType() == PassengerType.CARRY && !TextUtil.isEmptyString(info.getSeatNum())) {
            seatText = "座位号" + info.getSeatNum() + " | 携童";
        } else if (info.getTicketType() == PassengerType.CARRY) {
            seatText = "携童";
        } else if (TextUtil.isEmptyString(info.getSeatNum())) {
            seatText = "";
        } else {
            seatText = "座位号" + info.getSeatNum();
        }
        // A null ticket type falls back to "全票". When isUsedAdultCard is true, the card-number
        // view shows a phrase built from getPassengerName instead of the number.
        helper.setText(R.id.item_bus_passenger_name, info.getPassengerName())
                .setText(R.id.item_bus_passenger_type, info.getTicketType() == null ? "全票" : info.getTicketType().getText())
                .setText(R.id.item_bus_passenger_card_type, info.getIdType().getText())
                .setText(R.id.item_bus_passenger_card_number, info.isUsedAdultCard() ? "使用" + info.getPassengerName() + "的证件" : TextUtil.getSecretCardNo(info.getIdCard()))
                .setText(R.id.item_bus_passenger_seat, seatText)
                .setText(R.id.item_bus_passenger_state, info.getStateDesc());
        BaseLibUtil.setCustomBold(helper, R.id.item_bus_passenger_name);
    }
}
