/*
 * Shows the passengers already picked: name, certificate line, ticket type, a self marker and an
 * optional carry-child toggle, with delete and toggle taps reported as child clicks. Three flags
 * set from outside decide the ticket label and whether the toggle row appears. The setters only
 * store these flags, so rows change on their next bind, for example through updateItem.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactCheckedAdapter extends BaseQuickAdapter<Passenger,BaseViewHolder> {

    public final Context context;
    /**
     * When false, every row shows the adult ticket label instead of the passenger's own ticket
     * type.
     */
    public boolean childTicketSell;
    /**
     * Adapter-wide switch; the carry-child row appears only if both this flag and the passenger's
     * isCanCarryChild are true.
     */
    public boolean carryChild;
    /**
     * Stored and returned by isInsurance only; convert does not read it.
     */
    public boolean insurance;

    public ContactCheckedAdapter(Context context, @Nullable List<Passenger> data) {
        super(R.layout.item_contact_checked, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Passenger item) {
        // The shortened name feeds only the other-certificate sentence, while the name view below
        // gets the full name. For example, a 12-character name becomes its first 9 characters plus
        // three dots.
        String name = item.getPassengerName();
        if (TextUtil.isEmptyString(name)) {
            name = "";
        }else if (name.length()>9) {
            name = name.substring(0, 9) + "...";
        }
        // indexOf returns the first equal element, so the divider is hidden for the row matching
        // the head of the data.
        if (getData().indexOf(item) ==0) {
            helper.getView(R.id.line_contact_checked)
                    .setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line_contact_checked)
                    .setVisibility(View.VISIBLE);
        }
        // A null or empty certificate list shows the completion prompt instead of a number.
        if (item.getCertificates() != null && item.getCertificates().size() != 0){
            if (item.isUseOtherCertificate()){
                String str = "使用" + name + "的证件,身高需低于1.5米";
                helper.setText(R.id.contact_checked_id,TextUtil.getSpannableString(context, str, name, R.color.orange_3));
            }else {
                String strId = item.getCertificate().getCardType().getTypeName() + "：" + TextUtil.getSecretCardNo(item.getCertificate().getCardNo());
                helper.setText(R.id.contact_checked_id,strId);
            }
        }else{
            helper.setText(R.id.contact_checked_id,"请完善证件信息");
        }
        helper.setText(R.id.contact_checked_name, item.getPassengerName())
                .setGone(R.id.contact_checked_self,item.getIsSelf()==YesNo.TRUE && !item.isUseOtherCertificate())
                .setText(R.id.contact_checked_type,!childTicketSell ? PassengerType.ADULT.getName()+"票" : item.getTicketTypeName());
        // Visibility and the check state below are independent: the icon and text colour follow
        // isCarryChild even while the row is hidden.
        if (!item.isCanCarryChild() || !carryChild) {
            helper.getView(R.id.layout_contact_checked_child)
                    .setVisibility(View.GONE);
        }else{
            helper.setVisible(R.id.layout_contact_checked_child, true);
        }
        if (item.isCarryChild()){
            helper.setImageResource(R.id.contact_checked_icon_child, R.mipmap.icon_checked_1)
                  .setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(context, R.color.black));
        }else {
            helper.setImageResource(R.id.contact_checked_icon_child, R.mipmap.icon_check_normal)
                  .setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(context, R.color.grey));
        }

        helper.addOnClickListener(R.id.contact_checked_delete)
                .addOnClickListener(R.id.layout_contact_checked_child);
        BaseLibUtil.setCustomBold(helper,R.id.contact_checked_name);
    }

    /**
     * Re-runs convert for that position, so changed flags or passenger state reach one row without
     * rebinding the rest.
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public void setCarryChild(boolean carryChild) {
        this.carryChild = carryChild;
    }

    public void setChildTicketSell(boolean childTicketSell) {
        this.childTicketSell = childTicketSell;
    }
}
