package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

/**
 * The reason falls back to a default text when reasonDec is empty. It is always followed by the
 * deposit sentence in depositText.
 */
public class PrepaidView extends LinearLayout{
    public PrepaidView(Context context, String reasonDec) {
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.widget_car_online_prepaid, this, true);


        TextView tipView = findViewById(R.id.car_prepaid_tip_2);
        String highlight = "多退少补";
        String tip = "行程结束后请确认支付，" +
                "平台将根据行程实际应付金额，按预付押金多退少补；";
        // highlight occurs inside tip and is the part passed in to be coloured with blue_3.
        CharSequence spannableString = TextUtil
                .getSpannableString(context, tip, highlight, R.color.blue_3);
        tipView.setText(spannableString);

        TextView decView = findViewById(R.id.car_prepaid_dec);
        String reasonText = "亲爱的用户，";
        if(TextUtil.isEmptyString(reasonDec)){
            reasonText += "由于此笔订单金额较大或信用等";
        }else{
            reasonText += reasonDec;
        }
        String depositText = "，为保证您正常用车，本次叫车需预付押金";
        decView.setText(reasonText + depositText);
    }
}
