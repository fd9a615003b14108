/*
 * Lists saved passengers with name, type, a self marker and one generated text line per
 * certificate, plus delete and edit child clicks. The secret flag controls masking of verified
 * numbers. The certificate loop also decides whether the self passenger gets the completion prompt
 * and tip view.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.widget.InfoTipView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PassengerAdapter extends BaseQuickAdapter<Passenger,BaseViewHolder> {

    /**
     * Defaults to masking; unverified numbers are shown in full whatever this flag holds.
     */
    public boolean secret = true;
    public final Context context;
    public final Typeface iconTypeface;

    public PassengerAdapter(Context context,List<Passenger> list){
        super(R.layout.item_lib_passenger,list);


        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        this.context = context;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Passenger item) {
        // With setGone, true means visible. The divider shows on every row but the first, delete
        // only for non-self passengers, the self marker only for self, and the type label only
        // when a type exists.
        helper.setGone(R.id.item_passenger_list_line,helper.getLayoutPosition() != 0)
                .setText(R.id.item_passenger_name,item.getPassengerName())
                .setGone(R.id.item_passenger_delete,item.getIsSelf() != YesNo.TRUE)
                .addOnClickListener(R.id.item_passenger_delete)
                .addOnClickListener(R.id.item_passenger_edit)
                .setGone(R.id.item_passenger_self,item.getIsSelf() == YesNo.TRUE)
                .setGone(R.id.item_passenger_type,item.getPassengerType() != null)
                .setText(R.id.item_passenger_type,item.getPassengerType() != null ? item.getPassengerType().getName() : "");
        TextView tvDelete = helper.getView(R.id.item_passenger_delete);
        tvDelete.setTypeface(iconTypeface);
        tvDelete.setText(R.string.icon_delete);

        // Expects a non-null certificate list. Each entry becomes its type name, a full-width
        // colon, then the number. For example, two certificates with one verified give two lines,
        // and only the verified one is masked. The certificate flag ends true if any entry is
        // verified.
        List<String> list = new ArrayList<>();
        boolean certificate = false;
        for (int i = 0; i < item.getCertificates().size(); i++) {
            String id = item.getCertificates().get(i).getCardNo();
            if (item.getCertificates().get(i).isVerified()){
                if (secret) {
                    id = TextUtil.getSecretCardNo(id);
                }
                certificate = true;
            }
            String show = item.getCertificates().get(i).getCardType().getTypeName() + "：" +id;
            list.add(show);
        }
        LinearLayout layoutView = helper.getView(R.id.item_passenger_layout);
        // New text views are added on each bind, so clearing first stops a rebound row from
        // stacking earlier lines.
        layoutView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView view = new TextView(context);
            view.setTextColor(ContextCompat.getColor(context,R.color.grey));
            view.setPadding(0,Dip.dip2px(1),0,Dip.dip2px(1));
            view.setText(list.get(i));
            layoutView.addView(view);
        }

        TextView tvName = helper.getView(R.id.item_passenger_name);
        boolean isNeedInfo = false;
        // For the self passenger, a missing name, a missing phone or no verified certificate each
        // trigger the prompt. The tip view is then appended after the certificate lines.
        if (item.getIsSelf() == YesNo.TRUE
                && (TextUtil.isEmptyString(item.getPassengerName())
                || TextUtil.isEmptyString(item.getPhone()) || !certificate)){
            tvName.setText(R.string.please_complete_information);
            isNeedInfo = true;
        }

        if (isNeedInfo){
            InfoTipView infoTipView = new InfoTipView(context);
            layoutView.addView(infoTipView);
        }
    }
}
