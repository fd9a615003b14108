/*
 * Passenger chip that shows one name and a delete icon, inflating its layout in init from either
 * constructor. A tap on the icon reports the stored position to the delete listener, so the owner
 * must set both the position and the listener on each chip.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.inter.OnChoiceListener;

// 选择乘车人-乘车人列表
public class ChoiceContactView extends LinearLayout {
    public TextView textView;
    public OnChoiceListener deleteListener;
    /**
     * Index reported on delete; it is only what setPosition last stored, so it goes stale if the
     * owner's list changes without the chips being rebuilt.
     */
    public int position;

    public ChoiceContactView(Context context) {
        super(context);
        init(context);
    }

    public ChoiceContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_choice_contact, this, true);
        textView = findViewById(R.id.choice_contact_text);
        ImageView imageView = findViewById(R.id.choice_contact_delete);
        RxViewUtils.clicks(imageView, o -> {
            if (deleteListener != null) {
                deleteListener.onChoice(position);
            }
        });
    }

    public void setOnDeleteListener(OnChoiceListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setText(String name) {
        textView.setText(name);
    }

}
