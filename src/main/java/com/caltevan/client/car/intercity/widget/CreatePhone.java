/*
 * The contact phone field of the order form. It wraps a TextEdit so the screen can read the typed
 * number, fill in a known one, and handle taps on the field's next/contact action.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextEdit;

public class CreatePhone extends LinearLayout {

    public TextEdit phoneEdit;
    public CreatePhone(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_car_create_phone,this,true);
        phoneEdit = findViewById(R.id.create_phone_view);
    }

    public CreatePhone(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_car_create_phone,this,true);
        phoneEdit = findViewById(R.id.create_phone_view);
    }

    public String getPhone(){
        return phoneEdit.getEditString();
    }

    /**
     * The listener goes to the TextEdit's next action, which lets the screen open a contact picker
     * or similar flow.
     */
    public void setContactListener(OnClickListener listener){
        phoneEdit.setNextListener(listener);
    }

    /**
     * An empty or null phone is ignored, so the field keeps whatever text it already holds.
     */
    public void setPhone(String phone){
        if (!TextUtil.isEmptyString(phone)) {
            phoneEdit.setText(phone);
        }
    }
}
