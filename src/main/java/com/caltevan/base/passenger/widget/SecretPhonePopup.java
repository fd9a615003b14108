/*
 * Full-screen, focusable popup for SMS code checks. The send button asks the listener to send a
 * code, ensure passes the typed code to the listener, and cancel dismisses. countdownSeconds
 * drives the send button. At 60 it is idle and may send. Once countdownRunnable is posted on
 * handler, it ticks down once a second with a grey label, and at 0 it calls resetSendState. Edits
 * to the code field are debounced and passed on to LoginCodeTimeClickConsumer.
 */
package com.caltevan.base.passenger.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rxtext.RxTextObservables;

import rx.android.schedulers.AndroidSchedulers;

import rxfunc.LoginCodeTimeClickConsumer;
import rxfunc.TextMapper;

/***
 * 隐私号弹窗
 */
public final class SecretPhonePopup extends PopupWindow implements View.OnClickListener {

    public final View contentView;
    public final Activity activity;
    public final MyHandler handler;
    public OnPopupListener listener;
    public TextView phoneView;
    public TextView ensureView;
    public TextView sendView;
    public EditText codeEdit;

    @SuppressLint("InflateParams")
    public SecretPhonePopup(AppCompatActivity activity) {
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_secret_phone, null);
        handler = new MyHandler(activity);
        setContentView(contentView);
        // Outside taps do not dismiss this popup.
        setOutsideTouchable(false);
        View cancelView = contentView.findViewById(R.id.popup_secret_cancel);
        cancelView.setOnClickListener(this);
        phoneView = (TextView) contentView.findViewById(R.id.popup_secret_phone);
        ensureView = (TextView) contentView.findViewById(R.id.popup_secret_ensure);
        ensureView.setOnClickListener(this);
        sendView = (TextView) contentView.findViewById(R.id.popup_secret_send);
        sendView.setOnClickListener(this);
        codeEdit = (EditText) contentView.findViewById(R.id.popup_secret_code);
        // After 50 ms with no further change, each edit is mapped by TextMapper(1) and handed to
        // LoginCodeTimeClickConsumer(3, this) on the main thread.
        RxTextObservables.textChanges(codeEdit)
                .debounce(50L, TimeUnit.MILLISECONDS)
                .map(new TextMapper(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCodeTimeClickConsumer(3, this));
        setClippingEnabled(false);
        // Focusable so the EditText can take keyboard input.
        setFocusable(true);
    }

    @SuppressLint("SetTextI18n")
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: starting at 60, runs show 60 down to 1 and leave 0, then the next run
            // resets to 60. A negative value leaves the runnable idle.
            if(countdownSeconds > 0) {
                sendView.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                sendView.setText(countdownSeconds + "秒后");
                // Reposted before the decrement, so each tick schedules the next one a second
                // later.
                handler.postDelayed(countdownRunnable, 1000L);
                countdownSeconds--;
            } else if(countdownSeconds == 0) {
                resetSendState();
            }
        }
    };

    public final void resetSendState() {
        // Removing pending ticks first makes a reset mid-countdown stop the countdown, not just
        // change the label.
        handler.removeCallbacks(countdownRunnable);
        countdownSeconds = 60L;
        sendView.setTextColor(ContextCompat.getColor(activity, R.color.blue_3));
        sendView.setText("获取验证码");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id ==  R.id.popup_secret_cancel) {
            dismiss();
        } else if(id == R.id.popup_secret_ensure) {
            String code = Objects.requireNonNull(codeEdit.getText()).toString();
            // A missing listener is handled like an empty code, and only the toast is shown.
            if(listener == null || TextUtil.isEmptyString(code)) {
                ToastUtil.showShortToast(activity, "请输入短信验证码");
            } else {
                listener.onVerifyCode(code);
            }
        } else if(id == R.id.popup_secret_send) {
            LogF.e("secretTest", "点击发送短信" + countdownSeconds);
            // Only the idle value 60 allows a send. While counting, from 59 down to 0, a tap is
            // only logged.
            if(listener != null && countdownSeconds == 60L) {
                listener.onSendCode();
            }
        }
    }

    /**
     * 60 means ready to send. Lower values are the seconds still left.
     */
    public long countdownSeconds = 60L;

    public interface OnPopupListener {
        void onVerifyCode(String code);
        void onSendCode();
    }
}
