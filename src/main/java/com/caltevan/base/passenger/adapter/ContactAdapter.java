/*
 * Lists chosen contacts with their name and ticket type. Each row shows either a masked
 * certificate or a highlighted note that another passenger's certificate is used, and delete taps
 * are reported as child clicks.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;

import com.caltevan.base.R;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<Passenger, BaseViewHolder> {

    public final Context context;
    public ContactAdapter(Context context,List<Passenger> list){
        super(R.layout.item_lib_contact_detail,list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, Passenger item) {
        // Read for every item but only dereferenced when the passenger uses its own certificate,
        // since both ternaries below guard it.
        Passenger.PassengerCertificate certificate = item.getCertificate();
        // setVisible(false) hides the first row's divider but keeps its space, while setGone with
        // false removes the check view entirely.
        helper.addOnClickListener(R.id.item_contact_check)
                .setVisible(R.id.item_contact_line,helper.getLayoutPosition() != 0)
                .setText(R.id.item_contact_name,item.getPassengerName())
                .setText(R.id.item_contact_card_type,!item.isUseOtherCertificate() ? certificate.getCardType().getTypeName() : TextUtil.getSpannableString(context,"使用" + item.getPassengerName() + "的证件", item.getPassengerName(),R.color.orange_3))
                .setText(R.id.item_contact_card_no,!item.isUseOtherCertificate() ? TextUtil.getSecretCardNo(certificate.getCardNo()) : "")
                .setText(R.id.item_contact_type,item.getTicketTypeName())
                .setGone(R.id.item_contact_check, false)
                .addOnClickListener(R.id.item_contact_delete);
    }
}
