/*
 * Provides a phone-number entry row with a bold title, a ClearEditText and an add button inside a
 * background layout. Each constructor runs initView, which inflates the layout into this view,
 * caches the input, the button and the container, and gives the add button a listener built with
 * this view. The getters and setters work on those cached views, and setOnChoicePhone stores an
 * OnChoicePhone callback in choiceListener.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.client.R;

import java.util.Objects;

import y3.PopupRootClickListener;

public class TicketAddPhone extends RelativeLayout {

    public ClearEditText phoneInput;

    public ImageView addButton;
    public LinearLayout detailLayout;

    public OnChoicePhone choiceListener;

    public TicketAddPhone(Context context) {
        super(context);
        initView(context);
    }

    public TicketAddPhone(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        initView(context);
    }

    public TicketAddPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // the lookups that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_train_detail_add_phone,this,true);
        addButton = findViewById(R.id.click_train_detail_add_phone);
        detailLayout = findViewById(R.id.layout_train_detail);
        addButton.setOnClickListener(new PopupRootClickListener(7,this));

        phoneInput = this.findViewById(R.id.edit_passenger_phone);

        TextView contactTitle = this.findViewById(R.id.edit_passenger_phone_title);
        BaseLibUtil.setCustomBold(contactTitle);
    }

    public ImageView getAddView(){
        return addButton;
    }

    public ClearEditText getInputPhoneView(){
        return phoneInput;
    }

    /**
     * Returns an empty string when there is no input view. Otherwise Objects.requireNonNull throws
     * a NullPointerException if getText() yields null, and the text comes back as typed, without
     * trimming.
     */
    public String getInputText(){
        return phoneInput != null?Objects.requireNonNull(phoneInput.getText()).toString():"";
    }

    /**
     * With no input view this does nothing.
     */
    public void setInputText(String phone){
        if(phoneInput != null){
            phoneInput.setText(phone);
        }
    }

    public void setOnChoicePhone(OnChoicePhone choicePhone){
        choiceListener = choicePhone;
    }

    /**
     * resid is a drawable resource id applied to the inner detail layout, not to this view itself.
     */
    public void setRootBackground(int resid){
        detailLayout.setBackgroundResource(resid);
    }

    public interface OnChoicePhone{
        void onChoice();
    }
}
