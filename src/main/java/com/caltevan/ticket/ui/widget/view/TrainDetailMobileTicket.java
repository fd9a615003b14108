/*
 * Shows the mobile ticket account that will be used to issue tickets. The host passes a
 * MobileTicketLoginResult to setInfoModel; the view is visible only when that result is non-null
 * and can buy tickets, and is hidden otherwise. The change link checks the app login first, then
 * opens LoginMobileTicket with request code 5 and startType 2, or starts Login through IntentUtil.
 */
package com.caltevan.ticket.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.train.LoginMobileTicket;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;

/**
 * <p>description：购票账号信息</P>
 */
public class TrainDetailMobileTicket extends RelativeLayout {
    private Context context;
    private TextView accountText;
    private TextView noticeText;
    private TextView changeText;
    private MobileTicketLoginResult loginResult;
    /**
     * Set only when a result that can buy tickets is shown; hiding the view does not clear it.
     */
    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setInfoModel(MobileTicketLoginResult model) {
        this.loginResult = model;
        updateView();
    }

    public TrainDetailMobileTicket(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailMobileTicket(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailMobileTicket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx) {
        this.context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.widget_login_mobile_ticket, this, true);
        this.accountText = (TextView) findViewById(R.id.mobile_ticket_account);
        this.noticeText = (TextView) findViewById(R.id.mobile_ticket_notice);
        this.changeText = (TextView) findViewById(R.id.mobile_ticket_change);
        this.changeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoResult result = MyApplication.getInstance().getUserInfo();
                // Same app-login test as the add-passenger widget: logged in with a non-empty user
                // token.
                if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
                    startMobileLogin();
                } else {
                    // Passes 0 and 6 to IntentUtil.startActivityForResult.
                    IntentUtil.startActivityForResult(context, Login.class, 0, 6);
                }
            }
        });
    }

    public void startMobileLogin() {
        Intent intent = new Intent(this.context, LoginMobileTicket.class);
        // startType 2 tells this path apart from the add-passenger widget, which sends 1 with the
        // same request code 5.
        intent.putExtra("startType", 2);
        ((Activity) this.context).startActivityForResult(intent, 5);
    }

    private void updateView() {
        // The notice text is set here each time an account that can buy tickets is shown.
        if (this.loginResult != null && this.loginResult.isCanBuyTicket()) {
            this.setVisibility(View.VISIBLE);
            this.accountText.setText(this.loginResult.getAccountName());
            noticeText.setText("您已登录，将用此账号为您出票");
            this.accountNo = this.loginResult.getAccountNo();
        } else {
            this.setVisibility(View.GONE);
        }
    }
}
