/*
 * Runs the email path of password recovery. A non-empty address enables the submit button.
 * Submitting validates the address and asks the server to send a reset email, and on success a
 * confirmation popup appears. Confirming the popup returns result code 11 to FindPassword, which
 * forwards it to its own caller and closes too.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.popup.EnsurePopup;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class FindPasswordByEmail extends BaseActivity {

    @BindView(R.id.input_register_email)
    InputPhoneEdit inputEmail;
    @BindView(R.id.click_find_password_by_email)
    TextView submit;

    /**
     * Created on the first successful send and reused afterwards.
     */
    private EnsurePopup emailPopup;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.find_password_by_email);
        ButterKnife.bind(this);
        submit.setOnClickListener(this);
        // Plain-text input so that an address with letters and symbols can be typed.
        inputEmail.setInputType(InputType.TYPE_CLASS_TEXT);
        initStatusBar(R.color.title);
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        // The debounced text is moved back to the main thread before the button is changed.
        RxTextView.textChanges(inputEmail.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String weight) {
                        updateSubmitEnabled(weight);
                    }

                    private void updateSubmitEnabled(String weight) {
                        // Only emptiness gates the button here. Whether the text is an email
                        // address is checked when it is clicked.
                        if (TextUtil.isEmptyString(weight)) {
                            submit.setBackgroundResource(R.drawable.shape_blue_unclick);
                            submit.setClickable(false);
                        } else {
                            submit.setBackgroundResource(R.drawable.selector_blue);
                            submit.setClickable(true);
                        }
                    }
                });

        RxViewUtils.clicks(submit, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSubmitClick(aVoid);
            }

            private void onSubmitClick(Void aVoid) {
                showExpirePopup();
            }
        });
    }

    @Override
    public void finish() {
        SoftInput.hideSoftInput(this, inputEmail);
        super.finish();
    }

    /**
     * Validates presence and format with TextUtil.isEmail before sending. Only a successful reply
     * shows the popup; a failure does nothing more here.
     */
    private void showExpirePopup() {
        String email = inputEmail.getText();
        if (TextUtil.isEmptyString(email)) {
            Toast.showShortToast(this, R.string.toast_email_is_null);
        } else if (!TextUtil.isEmail(email)) {
            Toast.showShortToast(this, R.string.toast_email_is_wrong);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("email", email);
            NetTicket.sendResetPasswdEmail(param, new SingleCallBack<BaseTrainResult>() {
                @Override
                public void onResult(BaseTrainResult result) {
                    onSendEmailResult(result);
                }

                public void onSendEmailResult(BaseTrainResult result) {
                    if (result.isSucceed()) {
                        showEmailPopup();
                    }
                }
            });
        }
    }

    private void showEmailPopup() {
        // A new view is inflated on every call. The popup is built once from the first one and
        // reused; the activity's decor view is the anchor for showAtLocation.
        View rootView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (null == emailPopup) {
            // The listener reads the emailPopup field when clicked, and by then the field has been
            // assigned.
            emailPopup = new EnsurePopup(this, rootView, getResources().getString(R.string.toast_email_send), -1, -1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emailPopup.dismiss();
                    Intent intent = new Intent(FindPasswordByEmail.this, FindPassword.class);
                    // Result code 11 makes FindPassword pass the same code up and finish, so both
                    // recovery screens close.
                    setResult(11, intent);
                    SoftInput.hideSoftInput(FindPasswordByEmail.this, inputEmail);
                    finish();
                }
            });
        }
        // Shows the popup when it is hidden and dismisses it when it is already showing. A second
        // successful send while it is open therefore closes it.
        if (emailPopup.isShowing()) {
            emailPopup.dismiss();
        } else {
            emailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
