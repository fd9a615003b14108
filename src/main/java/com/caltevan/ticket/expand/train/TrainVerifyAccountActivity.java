/*
 * Shows the verification step of a train account login and sends the entered code to the
 * presenter. initCreate reads a tip message and the credentials from the intent extras. It colours
 * parts of the message red and wires the submit button, the code field and the root view.
 * TrainVerifyAccountPresenter.loginAccount is then called back through loginSucceed, which returns
 * the presenter's result to the caller, or through showIdCardVerifyPopup, which sends the same
 * login again with an ID card number taken from a popup. The popup created there is the one hidden
 * in onDestroy.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainVerifyAccountBinding;
import com.caltevan.ticket.expand.train.presenter.TrainVerifyAccountPresenter;
import com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.concurrent.TimeUnit;

import constants.IntentKeys;
import rxtext.RxTextObservables;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description:用户登录验证
 */

public class TrainVerifyAccountActivity extends BaseTicketActivity implements TrainVerifyAccountPresenter.TrainView{

    /**
     * Reaching exactly this many characters only hides the keyboard; it does not limit how much
     * can be typed.
     */
    private static final int MAX_CODE_LENGTH=6;
    /**
     * Read from the "name" and "password" extras, so they are null when those keys are absent, and
     * passed unchanged to every loginAccount call.
     */
    public String userName;
    public String password;
    /**
     * Replaced with a new instance on each showIdCardVerifyPopup call; onDestroy only reaches the
     * most recent one.
     */
    public IdCardVerifyPopup idCardPopup;

    @Override
    public final void initCreate() {
        // The binding is set before the extras check, so mDataBinding exists even when the screen
        // finishes at once.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_verify_account);
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes without registering any listener.
        if(bundle == null) {
            finish();
        } else {
            if(bundle.containsKey(IntentKeys.KEY_MSG)) {
                String msg=bundle.getString(IntentKeys.KEY_MSG);
                SpannableString spannableString = new SpannableString(msg);
                // Both indexes must be greater than 0, so a marker at the very start gets no
                // colour. The span skips the four characters of "发送短信" and ends at the first "到"
                // after it: if the marker sits at index 3, the red span starts at 7.
                int begin=msg.indexOf("发送短信");
                // When the marker is missing, begin is -1 and this search starts at index 3, but
                // the begin>0 check below still skips the span.
                int end=msg.indexOf("到", begin + 4);
                if(begin>0&&end>0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_text));
                    // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the red colour
                    // as well.
                    spannableString.setSpan(span, begin + 4, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // The same >0 rule as above applies, so a "12306" at index 0 stays uncoloured; the
                // span covers its five characters.
                int begin12306=msg.indexOf("12306");
                if(begin12306>0) {
                    ForegroundColorSpan span12306 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_text));
                    spannableString.setSpan(span12306, begin12306, begin12306+5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountTip.setText(spannableString);
            }
            userName=bundle.getString("name");
            password=bundle.getString("password");
            ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountTitle.setOnBackListener(() ->
                    finish());
            // Each click runs submitVerify, which reads the field's current text rather than the
            // last debounced value.
            RxViewUtils.clicks(((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountSubmit,o -> submitVerify());
            // debounce in RxJava runs on the computation scheduler by default, so observeOn moves
            // updateSubmitButton back to the main thread before it touches views.
            RxTextObservables.textChanges(((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountEdit)
                    .debounce(50, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(verifyCode -> updateSubmitButton(verifyCode));
            // A tap on the background only closes the keyboard.
            RxViewUtils.clicks(((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountRoot, obj -> hideKeyboard());
        }
    }

    /**
     * The empty fourth argument is the ID card slot, which only showIdCardVerifyPopup fills.
     */
    private void submitVerify(){
        hideKeyboard();
        String verifyCode=((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountEdit.getText().toString();
        ((TrainVerifyAccountPresenter) mPresenter).loginAccount(userName,password,verifyCode,"");
    }

    /**
     * Example: "12345" turns the button blue and clickable, "123456" does the same and also hides
     * the keyboard, and "" greys it out and blocks clicks.
     */
    private void updateSubmitButton(String verifyCode){
        if(!TextUtil.isEmptyString(verifyCode)) {
            if(verifyCode.length() == MAX_CODE_LENGTH) {
                hideKeyboard();
            }
            ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountSubmit.setBackgroundResource(R.drawable.ticket_shape_blue_24);
            ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountSubmit.setClickable(true);
        }else{
            ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountSubmit.setBackgroundResource(R.drawable.car_shape_blue_grey_24);
            ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountSubmit.setClickable(false);
        }
    }

    public final void hideKeyboard(){
        SoftInput.hideSoftInput(TrainVerifyAccountActivity.this, ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountEdit);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainVerifyAccountPresenter(mContext, this, new TrainModel());
    }

    @Override
    public final void loginSucceed() {
        hideKeyboard();
        Intent intent=new Intent(mContext,TrainLoginMobileActivity.class);
        // The "data" extra is added only when the presenter has stored a login result;
        // setResult(2) is used either way.
        if(((TrainVerifyAccountPresenter) mPresenter).loginResult != null) {
            intent.putExtra("data", ((TrainVerifyAccountPresenter) mPresenter).loginResult);
        }
        setResult(2,intent);
        finish();
    }

    @Override
    public final void showIdCardVerifyPopup() {
        // This is the text of the verification code field, captured now, so later edits to the
        // field are not sent from the popup.
        String card = ((ActivityTrainVerifyAccountBinding) mDataBinding).trainVerifyAccountEdit.getText().toString();
        idCardPopup=new IdCardVerifyPopup(mContext);
        idCardPopup.popupListener = idCard -> ((TrainVerifyAccountPresenter) mPresenter).loginAccount(userName, password, card, idCard);
        // Toggles the popup: a popup that is already showing is dismissed, otherwise it is shown
        // at the top of its own content view.
        if(idCardPopup.isShowing()) {
            idCardPopup.dismiss();
        }else{
            idCardPopup.showAtLocation(idCardPopup.contentView, Gravity.TOP, 0, 0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The popup's keyboard is hidden before dismissing so it does not stay open after the
        // activity is gone.
        if(idCardPopup != null) {
            if(idCardPopup.codeInput != null) {
                SoftInput.hideSoftInput(idCardPopup.activity,idCardPopup.codeInput);
            }
            idCardPopup.dismiss();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the keyboard and finishes here, yet the event still goes on to
        // super.onKeyUp.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
