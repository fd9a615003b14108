/*
 * Shows each passenger with a name, certificate type and masked number, passenger type and a self
 * marker, plus delete and carry-child controls whose clicks go through the adapter's child-click
 * listener. An adapter-wide flag set by setCarryChild decides whether adults may be offered the
 * carry-child option. Each passenger's own carry-child state drives how its checkbox looks.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarContactAdapter extends BaseQuickAdapter<Passenger, BaseViewHolder> {

    public boolean isCarryChild = true;
    public final Context context;

    public CarContactAdapter(Context context, List<Passenger> data) {
        super(R.layout.item_car_contact_detail, data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder holder, Passenger passenger) {
        Passenger.PassengerCertificate certificate = passenger.getCertificate();
        // This equals adult, and carrying children allowed, and not child-limited. If any one of
        // the three fails, the option is hidden.
        boolean isShowCheckChild = !(!passenger.isAdult() || !isCarryChild || passenger.isChildLimit());

        holder.setVisible(R.id.item_car_contact_line,holder.getAdapterPosition() != 0)
                .setText(R.id.item_car_contact_name, passenger.getName())
                .setText(R.id.item_car_contact_card_type, !passenger.isNeedComplete() ? (certificate.getCardType().getText()) : TextUtil.getSpannableString(context, "" + passenger.getName() +"",passenger.getName(), R.color.orange_3))
                .setText(R.id.item_car_contact_card_no, !passenger.isNeedComplete() ? TextUtil.getSecretCardNo(certificate.getCardNo()) : "")
                .setText(R.id.item_car_contact_type, passenger.getPassengerType().getText())
                .setGone(R.id.item_car_contact_checked_self,passenger.getIsSelf() == YesNo.TRUE && !passenger.isNeedComplete())
                .addOnClickListener(R.id.item_car_contact_delete)
                .addOnClickListener(R.id.item_car_contact_checked_child)
                .setGone(R.id.item_car_contact_checked_child,isShowCheckChild)
        ;
        // Both branches set the icon and the text colour, so a recycled row never keeps the other
        // state's look.
        if(passenger.isCarryChild()){ //带儿童
            holder.setImageResource(R.id.item_car_contact_checked_icon_child,R.mipmap.car_icon_checked);
            holder.setTextColor(R.id.item_car_contact_checked_text_child, ContextCompat.getColor(context, R.color.black));
        }else{
            holder.setImageResource(R.id.item_car_contact_checked_icon_child,R.mipmap.car_icon_check_normal);
            holder.setTextColor(R.id.item_car_contact_checked_text_child, ContextCompat.getColor(context, R.color.grey));
        }
        BaseLibUtil.setCustomBold(holder, R.id.item_car_contact_name);
    }

    /**
     * convert reads this flag on each bind, so only rows bound after the call reflect the change.
     */
    public void setCarryChild(boolean carryChild) {
        isCarryChild = carryChild;
    }


}
