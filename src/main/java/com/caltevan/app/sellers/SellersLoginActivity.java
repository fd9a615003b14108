/*
 * Runs a phone-and-SMS-code login screen. Text watchers keep the login button enabled only for a
 * valid phone with a non-empty code, and the get-code button asks the presenter for an SMS code.
 * The presenter answers through the SellersView callbacks and may ask for a slider captcha first;
 * passing it sends the code again with the captcha token. A successful send starts a one-second
 * countdown that shares countdownSeconds with requestSmsCode, which uses that value to decide
 * whether another request is allowed. Login goes through a protocol-consent check, and the audit
 * state that comes back picks the next screen before this one finishes.
 */
package com.caltevan.app.sellers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.app.sellers.presenter.SellersLoginPresenter;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.AuditState;
import com.caltevan.base.data.enums.ProtocolType;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.ExamineInfo;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.zh.carbyticket.databinding.ActivitySellersLoginBinding;

import java.util.concurrent.TimeUnit;

import model.SellersModel;

import rx.android.schedulers.AndroidSchedulers;

import rxtext.RxTextObservables;
import viewclick.ClickObservables;

public class SellersLoginActivity extends BaseTicketActivity<SellersLoginPresenter,ActivitySellersLoginBinding> implements SellersLoginPresenter.SellersView{

    @Override
    public final SellersLoginPresenter initPresenter() {
        // The activity acts as both context and view, so every presenter result comes back through
        // the notify methods below.
        return new SellersLoginPresenter(this,this,new SellersModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sellers_login);
        StatusBarUtils.initStatusBar(this, R.color.white);

        // The countdown handler gets no message callback; it only runs the posted
        // CountdownRunnable.
        countdownHandler = new MyHandler(mContext);
        // Any message to this handler closes a visible captcha popup. notifyCaptchaVerify sends
        // one a second after a passed captcha.
        captchaTimerHandler = new MyHandler(mContext,(msg) -> {
            if (captchaPopup != null && captchaPopup.isShowing()) {
                captchaPopup.dismiss();
            }
        });

        // debounce delivers on a background scheduler, so observeOn moves the result back to the
        // main thread before the button state is touched.
        RxTextObservables.textChanges(mDataBinding.sellersMerchantInputPhone)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map((text) -> text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((input)-> {
                    updateLoginButtonState();
                });
        RxTextObservables.textChanges(mDataBinding.sellersMerchantInputCode)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map((text) -> text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((text)-> {
                    updateLoginButtonState();
                });

        // throttleFirst lets through only the first tap in each one-second window, so quick double
        // taps start at most one request.
        ClickObservables.clicks(mDataBinding.sellersMerchantGetCode)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe((aVoid)->{
                    requestSmsCode(this);
        });

        // Calling setOnClickListener makes the view clickable again, so the setClickable(false)
        // below has to come after it to start disabled.
        mDataBinding.sellersMerchantLogin.setOnClickListener(v -> checkProtocolAndLogin(this));

        mDataBinding.sellersMerchantLogin.setClickable(false);

        // The consent widget reports which protocol link was tapped, and that protocol's page
        // opens.
        mDataBinding.sellersMerchantCheck.setOnSecretClickListener(type -> openProtocol(type));
        mDataBinding.sellersMerchantLoginTitle.setOnBackListener(() -> {
            hideAllInputs();
            finish();
        });
    }

    /**
     * Shared by CountdownRunnable, notifySendCodeFail, notifySendCodeSucceed and onDestroy.
     */
    public MyHandler countdownHandler;
    /**
     * Holds 60 before the first send. During a countdown it runs down to -1, and requestSmsCode
     * sets it back to 60.
     */
    public long countdownSeconds=60;
    /**
     * Runs once per second while counting. Trace from 60: the first run shows 60, reschedules and
     * leaves 59. The run at 1 leaves 0, and the next run resets the button and leaves -1 without
     * rescheduling.
     */
    final class CountdownRunnable implements Runnable {
        @Override
        @SuppressLint("SetTextI18n")
        public final void run() {
            if(countdownSeconds > 0){
                mDataBinding.sellersMerchantGetCode.setText("重新发送（"+countdownSeconds + "秒）");
                // Re-posts itself, which keeps the countdown going one second at a time.
                countdownHandler.postDelayed(countdownRunnable,1000);
            }else if (countdownSeconds == 0) {
                // At zero the button is reset through the same path used for a failed send.
                notifySendCodeFail();
            }
            // Decrements on every run, including the last, so a finished countdown ends at -1
            // rather than 0.
            countdownSeconds--;
        }
    }
    public final CountdownRunnable countdownRunnable=new CountdownRunnable();

    /**
     * Replaced only when no popup is showing, so a captcha refresh updates the visible popup.
     */
    public CaptchaPopup captchaPopup;
    public MyHandler captchaTimerHandler;



    /**
     * Enables the login button only when the phone passes TextUtil.isMobileNum and the code is not
     * empty. A code of six or more characters also hides the keyboard.
     */
    public final void updateLoginButtonState(){
        String phone = mDataBinding.sellersMerchantInputPhone.getEditableText().toString();
        String code = mDataBinding.sellersMerchantInputCode.getEditableText().toString();

        if(TextUtil.isMobileNum(phone)&&(!TextUtil.isEmptyString(code))){
            if(code.length()>=6){
                SoftInput.hideSoftInput(mContext,mDataBinding.sellersMerchantInputPhone);
                SoftInput.hideSoftInput(mContext,mDataBinding.sellersMerchantInputCode);
            }
            mDataBinding.sellersMerchantLogin.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.sellersMerchantLogin.setClickable(true);
        }else{
            mDataBinding.sellersMerchantLogin.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.sellersMerchantLogin.setClickable(false);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the runnable does not keep rescheduling itself after the
        // activity is destroyed.
        countdownHandler.removeCallbacks(countdownRunnable);
    }
    @Override
    public final void notifySendCodeFail() {
        // Stops any countdown in progress. This is also the reset requestSmsCode runs before every
        // new send.
        countdownHandler.removeCallbacks(countdownRunnable);
        mDataBinding.sellersMerchantGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.blue_text_8));
        mDataBinding.sellersMerchantGetCode.setText("获取验证码");
        mDataBinding.sellersMerchantGetCode.setClickable(true);
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
    }

    @Override
    public final void notifySendCodeSucceed() {
        // Posting at the front of the queue shows the first tick straight away instead of a second
        // later.
        countdownHandler.postAtFrontOfQueue(countdownRunnable);
        mDataBinding.sellersMerchantGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        mDataBinding.sellersMerchantGetCode.setText("重新发送");
        // The button stays unclickable until the countdown reaches zero and notifySendCodeFail
        // enables it again.
        mDataBinding.sellersMerchantGetCode.setClickable(false);
    }

    @Override
    public final void notifySliderCaptcha(CaptchaData captchaData) {
        // Nothing is shown unless a captcha type is present. The type must be a decimal integer
        // string, because it goes through Integer.parseInt.
        if(captchaData!=null&&!TextUtil.isEmptyString(captchaData.getCaptchaType())) {
            if (captchaPopup == null || !captchaPopup.isShowing()) {
                captchaPopup = new CaptchaPopup(mContext);
            }
            // Each call loads the new type, image and token into the popup, whether it was just
            // created or reused.
            captchaPopup.setCaptchaInfo(Integer.parseInt(captchaData.getCaptchaType()), captchaData.getImageUrl(), captchaData.getToken());

            // A new listener is built per captcha so that onAccess sends the secret from this
            // captchaData.
            CaptchaPopup.OnAccessListener accessListener = new CaptchaPopup.OnAccessListener() {
                @Override
                public final void onAccess(long time, String token) {
                    String phone = mDataBinding.sellersMerchantInputPhone.getEditableText().toString();
                    // A passed captcha sends the code again with the popup's token and this
                    // captcha's secret.
                    mPresenter.sendSmsCodeWithCaptcha(phone, token, captchaData.getSecret(),0);
                }

                @Override
                public final void onRefresh() {
                    String phone = mDataBinding.sellersMerchantInputPhone.getEditableText().toString();
                    // Refreshing asks for a plain SMS code again; the presenter can answer with a
                    // new captcha.
                    mPresenter.sendSmsCode(phone);
                }

                @Override
                public final void onDismiss() {
                    // Closing the captcha unlocks the get-code button again.
                    notifySendCodeFail();
                }
            };
            // The same listener is set on both the popup and its inner captcha view, so events
            // from either reach this code.
            captchaPopup.accessListener = accessListener;
            captchaPopup.captchaView.setCaptchaListener(accessListener);
            if (!captchaPopup.isShowing()) {
                captchaPopup.show();
            }
        }
    }

    @Override
    public final void notifyCaptchaVerify(boolean success, long time) {
        if (captchaPopup != null) {
            if (success) {
                // On success the popup shows its own countdown for the given time, and the handler
                // message one second later closes it.
                captchaPopup.startCountdown(time);
                captchaTimerHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                captchaPopup.reset();
            }
        }
    }

    @Override
    public final void notifyExamineState(ExamineInfo info,String token) {
        // NONE goes to SellersBusinessActivity with the login token as "license". Every other
        // status goes to SellersExamineActivity.
        if(info.getStatus() == AuditState.NONE){
            hideAllInputs();
            Intent intent = new Intent(mContext,SellersBusinessActivity.class);
            intent.putExtra("license",token);
            customStartActivity(intent);
            finish();
        }else{
            hideAllInputs();
            Intent intent = new Intent(mContext,SellersExamineActivity.class);
            intent.putExtra("license",token);
            intent.putExtra("auditState",info.getAuditState());
            // Only a refused audit also carries the reason and time.
            if(info.getStatus() == AuditState.REFUSE){
                intent.putExtra("auditReason",info.getReason());
                intent.putExtra("auditTime",info.getTime());
            }
            customStartActivity(intent);
            finish();
        }
    }

    /**
     * Closes any captcha first, then shows the error message with a contact phone number.
     */
    @Override
    public final void notifyCodeError(String message, String phone) {
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
        SafeErrorPopup popup = new SafeErrorPopup(this);
        popup.showContent(ContextCompat.getColor(mContext, R.color.black), message);
        popup.showTelNumber(phone);
        popup.showTitle(ContextCompat.getColor(mContext, R.color.black));
        popup.rightText.setText("知道了");
        popup.togglePopup();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        popup.telLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            customStartActivity(intent);
        });
    }
    /**
     * Hides the keyboard from both inputs before this screen is left or covered.
     */
    public final void hideAllInputs(){
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersMerchantInputPhone);
        SoftInput.hideSoftInput(mContext, mDataBinding.sellersMerchantInputCode);
    }
    public static final int DEFAULT_STATE = 0;

    /**
     * Passes the protocol's code and biz type so RichActivity can show that protocol.
     */
    public final void openProtocol(ProtocolType type) {
        hideAllInputs();
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getCode());
        intent.putExtra("bizType", type.getBizType());
        customStartActivity(intent);
    }

    /**
     * Used as the consent popup's confirm action; it calls refreshCheck on the consent widget,
     * then logs in with the current phone and code.
     */
    public static void agreeProtocolAndLogin(SellersLoginActivity activity) {
        activity.mDataBinding.sellersMerchantCheck.refreshCheck();
        String phone = activity.mDataBinding.sellersMerchantInputPhone.getEditableText().toString();
        String code = activity.mDataBinding.sellersMerchantInputCode.getEditableText().toString();
        activity.mPresenter.login(phone, code);
    }

    // A new code may only be requested before the countdown starts or after it has run out
    public static void requestSmsCode(SellersLoginActivity activity) {
        // Examples: 60 (never sent) and -1 (finished) are accepted, while 59 down to 1 (counting)
        // are ignored. 0 is also accepted; it happens in the last second before the final tick.
        long seconds = activity.countdownSeconds;
        if (seconds <= 0 || seconds == 60) {
            // Sets the countdown back so the next successful send starts again from 60.
            activity.countdownSeconds = 60;
            String phone = activity.mDataBinding.sellersMerchantInputPhone.getEditableText().toString();
            if (!TextUtil.isMobileNum(phone)) {
                ToastUtil.showShortToast(activity.mContext, "请输入正确手机号");
            } else {
                // Resets the button and removes any pending tick before the new request goes out.
                activity.notifySendCodeFail();
                activity.mPresenter.sendSmsCode(phone);
            }
        }
    }

    // Logs in directly when the protocols are accepted, otherwise asks for consent first
    public static void checkProtocolAndLogin(SellersLoginActivity activity) {
        if (activity.mDataBinding.sellersMerchantCheck.isCheck()) {
            String phone = activity.mDataBinding.sellersMerchantInputPhone.getEditableText().toString();
            String code = activity.mDataBinding.sellersMerchantInputCode.getEditableText().toString();
            activity.mPresenter.login(phone, code);
        } else {
            // The two names are wrapped in 《》 and passed as the clickable parts of the text.
            String[] protocolNames = {"《" + ProtocolType.PROTOCOL_SELLERS_USER.getName() + "》",
                    "《" + ProtocolType.PROTOCOL_SELLERS_SECRET.getName() + "》"};
            TextPopup popup = new TextPopup(activity);
            popup.setLayoutMode(TextPopup.TITLE_TWO_BUTTON);
            popup.setContentGravity(Gravity.LEFT);
            popup.titleView.setText("注册/登录");
            // Clickable position 0 opens the user protocol, and any other position opens the
            // privacy protocol.
            popup.setClickableContent("进入下一步，请认真阅读并同意" + protocolNames[0] + "和" + protocolNames[1],
                    ContextCompat.getColor(activity, R.color.black),
                    ContextCompat.getColor(activity, R.color.blue_3),
                    position -> activity.openProtocol(position == 0
                            ? ProtocolType.PROTOCOL_SELLERS_USER : ProtocolType.PROTOCOL_SELLERS_SECRET),
                    protocolNames);
            popup.setButtonText("不同意", "同意并登录");
            // Confirming counts as consent: agreeProtocolAndLogin calls refreshCheck on the
            // consent widget, then logs in.
            popup.onConfirmListener = () -> agreeProtocolAndLogin(activity);
            popup.showPopup();
        }
    }
}
