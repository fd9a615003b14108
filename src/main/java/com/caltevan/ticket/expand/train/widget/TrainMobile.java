/*
 * Account row that switches between a login button and a change-account button next to the account
 * name and a tip. Both buttons lead to the same onLogin callback, with only the first tap in each
 * second passed on. setAccount and setNoAccount pick which button and which texts are shown.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import viewclick.ClickObservables;

import com.caltevan.ticket.client.R;

import java.util.concurrent.TimeUnit;

public class TrainMobile extends LinearLayout {

    public OnButtonListener    buttonListener ;
    public TextView            loginButton;
    public LinearLayout        changeButton ;
    public TextView            accountNameView,accountTipView;

    public TrainMobile(Context context) {
        super(context);
        initView(context);
    }

    public TrainMobile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainMobile(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_train_other,this,true);
        loginButton     = findViewById(R.id.widget_train_login_btn);
        changeButton    = findViewById(R.id.widget_train_change_btn);
        accountNameView = findViewById(R.id.widget_train_account_name);
        accountTipView  = findViewById(R.id.widget_train_account_tip);

        // throttleFirst drops taps within one second of the last one passed on, so a quick double
        // tap gives a single onLogin. The listener is read at tap time, so it may be set after
        // initView.
        ClickObservables.clicks(changeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o->{
                    if(buttonListener != null) buttonListener.onLogin();
                });

        ClickObservables.clicks(loginButton)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(o->{
                    if(buttonListener != null) buttonListener.onLogin();
                });
    }

    /**
     * Shows the change button with the given account name and the fixed logged-in tip; the login
     * button is hidden.
     */
    public void setAccount(String account){
        loginButton.setVisibility(GONE);
        changeButton.setVisibility(VISIBLE);
        accountNameView.setText(account);
        accountTipView.setText("您已登录，将用此账号为您出票");
    }

    /**
     * Shows the login button with fixed prompt texts; the change button is hidden.
     */
    public void setNoAccount(){
        loginButton.setVisibility(VISIBLE);
        changeButton.setVisibility(GONE);
        accountNameView.setText("登录12306账号");
        accountTipView.setText("12306账号出票更快捷");
    }


    public void setOnButtonListener(OnButtonListener listener)
    {
        buttonListener = listener;
    }

    public interface OnButtonListener{
        void onLogin();
    }


}
