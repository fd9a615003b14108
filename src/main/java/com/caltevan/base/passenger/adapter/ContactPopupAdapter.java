/*
 * Renders selectable contacts in a picker, and the business type decides which rows appear. Train
 * items show a verification status, while car charter shows a phone row instead of the certificate
 * row. For the self passenger with an incomplete certificate, empty name or empty phone, the name
 * becomes a completion prompt, a tip row appears and the certificate row is hidden.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.CheckStatus;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactPopupAdapter extends BaseQuickAdapter<Passenger, BaseViewHolder> {

    public final Context context;
    /**
     * Null counts as neither train nor car charter, so the certificate row is shown and the phone
     * row hidden.
     */
    public BizType bizType;

    public ContactPopupAdapter(Context context,List<Passenger> list){
        super(R.layout.item_lib_contact_choice,list);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Passenger item) {
        Passenger.PassengerCertificate certificate = item.getCertificate();
        // Without a certificate, the card type and number texts are set empty.
        boolean certAvailable = certificate != null;
        boolean trainBiz = bizType != null && bizType == BizType.TRAIN;
        int greyBlue = ContextCompat.getColor(context, R.color.blue_3);
        // The number's text and colour share one test: train items not CHECKED show the check
        // message in red_3, and others show the masked number in grey. The card type label is
        // visible for every type except OTHER, reading the adult label for adults and the type
        // name otherwise. An empty phone shows a prompt in red_3; otherwise the phone is masked
        // and shown in grey.
        helper.addOnClickListener(R.id.item_cc_edit)
                .setText(R.id.item_cc_examine,trainBiz ? item.getCheckStatus().getName() : "")
                .setTextColor(R.id.item_cc_examine,greyBlue)
                .setImageResource(R.id.item_cc_check, item.isChecked() ? R.mipmap.icon_checked : R.mipmap.icon_check_able)
                .setVisible(R.id.item_cc_self,item.getIsSelf() == YesNo.TRUE)
                .setVisible(R.id.item_cc_line,helper.getAdapterPosition() != 0)
                .setText(R.id.item_cc_card_number_type,certAvailable ? certificate.getCardType().getTypeName() : "")
                .setTextColor(R.id.item_cc_card_number,ContextCompat.getColor(context,trainBiz && item.getCheckStatus() != CheckStatus.CHECKED ? R.color.red_3 : R.color.grey))
                .setText(R.id.item_cc_card_number,trainBiz && item.getCheckStatus() != CheckStatus.CHECKED ? item.getCheckMessage() : (certAvailable ? TextUtil.getSecretCardNo(certificate.getCardNo()) : ""))
                .setText(R.id.item_cc_name,item.getPassengerName())
                .setGone(R.id.item_cc_card_type,item.getPassengerType() != PassengerType.OTHER)
                .setGone(R.id.item_cc_card_number_layout,bizType != BizType.CAR_CHARTER)
                .setGone(R.id.item_cc_phone,bizType == BizType.CAR_CHARTER)
                .setTextColor(R.id.item_cc_phone,ContextCompat.getColor(context,TextUtil.isEmptyString(item.getPhone()) ? R.color.red_3 : R.color.grey))
                .setText(R.id.item_cc_phone,TextUtil.isEmptyString(item.getPhone()) ? "请补充手机号" : TextUtil.getSecretPhone(item.getPhone()))
                .setText(R.id.item_cc_card_type,item.isAdult() ? "成人" : item.getPassengerType().getName());

        TextView tvName = helper.getView(R.id.item_cc_name);
        boolean isNeedInfo = false;
        // Only the self passenger is tested, so other contacts never get the prompt, even with
        // missing data.
        if (item.getIsSelf() == YesNo.TRUE
                && (item.getCertificate() == null || !item.getCertificate().isComplete()
                || TextUtil.isEmptyString(item.getPassengerName())
                || TextUtil.isEmptyString(item.getPhone()))){
            tvName.setText(R.string.please_complete_information);
            isNeedInfo = true;
        }
        // This runs after the chain above, so it keeps the earlier bizType rule when it sets
        // the number row's visibility.
        helper.setGone(R.id.item_cc_info_tip,isNeedInfo)
                .setGone(R.id.item_cc_card_number_layout,!isNeedInfo && bizType != BizType.CAR_CHARTER);
    }

    /**
     * Does not refresh the list; set this before binding or notify afterwards.
     */
    public void setBizType(BizType bizType) {
        this.bizType = bizType;
    }
}
