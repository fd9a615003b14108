/*
 * Banner that shows the logged-in ticketing account when the detail's account info says it is
 * logged in and available, and hides itself otherwise. Its change button asks the listener to log
 * in with another account, and accountNo keeps the number of the account shown.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetail;

public class TrainDetailMobile extends RelativeLayout {

    public TextView      accountView,noticeView;
    public TrainDetail.AccountInfo   account;
    public OnOtherLoginListener loginListener;
    public String accountNo ;

    /**
     * Shown only when info is non-null and both isLogin and isAccountAvailable equal YesNo.TRUE.
     * When hidden, accountNo keeps whatever an earlier call set, or null if none did.
     */
    public void setInfoModel(TrainDetail.AccountInfo info){
        account = info;
        if(info != null && info.isLogin() == YesNo.TRUE && info.isAccountAvailable() == YesNo.TRUE){
            setVisibility(VISIBLE);
            accountView.setText(account.getName());
            noticeView.setText("您已登录，将用此账号为您出票");
            accountNo = account.getAccountNo();
        }else{
            setVisibility(GONE);
        }
    }

    public TrainDetailMobile(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_login_mobile_ticket, this, true);
        accountView = findViewById(R.id.mobile_ticket_account);
        noticeView  = findViewById(R.id.mobile_ticket_notice);
        // Taps are ignored until a listener is set through setOnOtherLoginListener.
        findViewById(R.id.mobile_ticket_change).setOnClickListener(v->{
            if(loginListener != null) loginListener.onLogin();
        });

    }

    public String getAccountNo(){
        return accountNo;
    }

    public void setOnOtherLoginListener(OnOtherLoginListener listener){
        loginListener = listener;
    }

    public interface OnOtherLoginListener{
        void onLogin();
    }

}
