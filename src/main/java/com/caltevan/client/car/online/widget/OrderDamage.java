/*
 * Inflates the damage-fee card, shows the given text as the fee when it is not empty, and attaches
 * the given listener to the cancel-rule row.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

public class OrderDamage extends LinearLayout {

    public OrderDamage(Context context) {
        super(context);
    }

    public OrderDamage(Context context, String content, View.OnClickListener listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_car_online_damage, this, true);

        TextView damage = findViewById(R.id.online_damage_money);
        // Empty or null content leaves the fee text as the layout defines it.
        if (!TextUtil.isEmptyString(content)) {
            damage.setText(content);
        }

        LinearLayout rule = findViewById(R.id.cancel_rule_layout);
        rule.setOnClickListener(listener);
    }
}
