/*
 * Inflates the same revoked layout as OrderRevoked, shows the pre-refund amount followed by the
 * currency unit string when it is not empty, and always hides the rule row.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

public class OrderRefund extends LinearLayout {

    public OrderRefund(Context context) {
        super(context);
    }

    public OrderRefund(Context context, String beforeRefund) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.widget_car_revoked, this, true);

        TextView text = findViewById(R.id.online_revoked_text);
        // An empty or null amount leaves the layout's text unchanged.
        if(!TextUtil.isEmptyString(beforeRefund)){
            text.setText("" + beforeRefund + getResources().getString(R.string.element));
        }

        LinearLayout ruleLayout = findViewById(R.id.online_revoked_rule);
        ruleLayout.setVisibility(GONE);

    }
}
