/*
 * Lets the user sign in with a 12306 account and hands the outcome back to the screen that started
 * it. After the layout is bound, registerResultReceiver hooks up the login button, the title's
 * back view and the account input. The button path checks both inputs, sends them through
 * NetTicket.loginBy12306 and, on a usable result, stores it on MyApplication and finishes. The
 * back key, the title back view and destruction outside a configuration change all go through
 * cancelLogin, which finishes with a null result. Both exits build their result in
 * finishWithResult, which echoes the caller's startType.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputMobileTicketAccount;
import com.caltevan.ticket.ui.widget.NoticeDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 登录12306
 */
public class LoginMobileTicket extends BaseActivity {

    @BindView(R.id.title_login_mobile_ticket)
    Title titleView;

    @BindView(R.id.click_login_mobile_ticket)
    TextView loginView;

    @BindView(R.id.input_mobile_ticket_password)
    InputMobileTicketAccount inputPasswordView;

    @BindView(R.id.input_mobile_ticket_account)
    InputMobileTicketAccount inputAccountView;

    /**
     * Copied from the launching intent's "startType" extra, or -1 when absent, and sent back
     * unchanged in the result.
     */
    private int startType;

    /**
     * Result type 0 marks a login that succeeded and can buy tickets; cancelType, 2, marks a
     * cancel.
     */
    private int loginType = 0;

    private int defaultType = 1;

    private int cancelType = 2;

    private NoticeDialog noticeDialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.login_mobile_ticket);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // Read before the listeners are wired, so any result built later carries the caller's
        // value.
        startType = getIntent().getIntExtra("startType",-1);
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        RxView.clicks(loginView)
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showExpirePopup();
                    }
                });

        RxView.clicks(titleView.getBackView())
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        cancelLogin();
                    }
                });

        // Account text changes, settled for 50 ms, set the login button's state on the main
        // thread; the password field is not watched.
        RxTextView.textChanges(inputAccountView.getInputView())
                .debounce(50L, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String search) {
                        updateLoginButton(search);
                    }
                });
    }

    /**
     * Checks the account first and then the password, stopping at the first empty one with a
     * toast, so no request goes out until both are filled. For example, a filled account with an
     * empty password gives only the password toast.
     */
    private void showExpirePopup() {
        String account = inputAccountView.getText();

        if (TextUtil.isEmptyString(account)) {
            Toast.showShortToast(this, "请输入12306账号");
            return;
        }

        String password = inputPasswordView.getText();

        if (TextUtil.isEmptyString(password)) {
            Toast.showShortToast(this, "请输入12306密码");
            return;
        }

        SoftInput.hideSoftInput(this, inputAccountView);

        SoftInput.hideSoftInput(this, inputPasswordView);

        Map<String, String> params = new HashMap<>();

        params.put("username", account);

        params.put("password", password);

        NetTicket.loginBy12306(params, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onLoginResult((MobileTicketLoginResult)object);
            }

            private void onLoginResult(MobileTicketLoginResult data) {
                // A null or failed response returns silently: the screen stays open and no message
                // is shown.
                if (data == null || !data.isSucceed()) {
                    return;
                }
                MobclickAgent.onEvent(context,Count.Count_Train_Detail_Mobile_Ticket_Login);
                // A successful login that cannot buy tickets keeps the screen open and shows the
                // server's error text in a dialog instead.
                if(data.isCanBuyTicket()){
                    // Stored on the application instance, where it outlives this screen.
                    MyApplication.getInstance().setMobileTicketLoginInfo(data);
                    finishWithResult(data,loginType);
                }else{
                    showNotice(data.getErrorMessage());
                }
            }
        });
    }

    /**
     * Empty text gives the unclickable blue shape and disables clicks; any text restores the
     * selector and clicks.
     */
    private void updateLoginButton(String search) {
        if (TextUtil.isEmptyString(search)) {
            loginView.setBackgroundResource(R.drawable.shape_blue_unclick);
            loginView.setClickable(false);
        } else {
            loginView.setBackgroundResource(R.drawable.selector_blue);
            loginView.setClickable(true);
        }
    }

    private void finishWithResult(MobileTicketLoginResult data,int type) {
        Intent intent = new Intent();
        intent.putExtra("data",data);
        intent.putExtra("type",type);
        intent.putExtra("startType",startType);
        // Result code 0 equals Activity.RESULT_CANCELED on both exits, so the caller must read the
        // "type" extra to tell a login from a cancel.
        setResult(0, intent);
        finish();
    }

    private void showNotice(String content) {
        // The dialog is built once and reused; later calls only swap its text.
        if(noticeDialog == null){
            noticeDialog = new NoticeDialog(this);
            noticeDialog.setTitleVisible(View.GONE);
            noticeDialog.setContentGravity(Gravity.CENTER);
        }
        noticeDialog.setContentText(content);
        noticeDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        // A screen made again after a turn is no cancel: its new instance stays open.
        if (!isChangingConfigurations()) {
            cancelLogin();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelLogin();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes with no data and cancelType, so the caller gets type 2 and a null "data" extra.
     */
    private void cancelLogin() {
        SoftInput.hideSoftInput(this, inputAccountView);

        SoftInput.hideSoftInput(this, inputPasswordView);

        finishWithResult(null, cancelType);
    }
}
