/*
 * Signs a user in with an account and password for train tickets and hands the login result back
 * to the screen that opened it. initCreate sets a back listener on the title, a login button whose
 * clicks are throttled, and a debounced watcher on the account field. Login goes through
 * TrainLoginPresenter, which calls back showIdCardVerifyPopup, showVerifyPopup or loginSucceed.
 * The verify popup can open TrainVerifyAccountActivity, and a result from it with code 2 and a
 * data extra is stored on the presenter. That result, a successful login and the back key all end
 * in doBack, which returns the presenter's loginResult under the page's mPageType code.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityLoginMobileBinding;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.expand.train.presenter.TrainLoginPresenter;
import com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import constants.IntentKeys;

import functions.TextMapper;

import java.util.concurrent.TimeUnit;

import listeners.ActivityBackListener;
import listeners.ClickAction;
import listeners.TextChangeAction;

import rx.android.schedulers.AndroidSchedulers;

import rxtext.RxTextObservables;

import trainui.VerifyPhoneCallback;

import viewclick.ClickObservables;

public class TrainLoginMobileActivity extends BaseTicketActivity implements TrainLoginPresenter.TrainView{

    public static final int DEFAULT_CODE = 0;

    public IdCardVerifyPopup idCardPopup;
    public TextPopup verifyPopup;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_mobile);

        ((ActivityLoginMobileBinding) mDataBinding).trainLoginMobileTitle
                .setOnBackListener(new ActivityBackListener(this, 14));

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap produces one event.
        ClickObservables.clicks(((ActivityLoginMobileBinding) mDataBinding).trainLoginMobileLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClickAction(18, this));

        // Typing bursts collapse into one event after 50 ms of quiet; debounce emits on RxJava's
        // computation scheduler by default, so observeOn moves delivery back to the main thread
        // before TextChangeAction runs.
        RxTextObservables.textChanges(((ActivityLoginMobileBinding) mDataBinding).trainLoginMobileAccount.getEditText())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new TextMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextChangeAction(18, this));
    }

    /**
     * Hides the keyboard for both fields before sending, then logs in with an empty verification
     * code; the login method below is the variant that takes a code.
     */
    public static void submitLogin(TrainLoginMobileActivity activity) {
        SoftInput.hideSoftInput(activity,
                ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileAccount.getEditText());
        SoftInput.hideSoftInput(activity,
                ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobilePassword.getEditText());

        ((TrainLoginPresenter) activity.mPresenter).login(
                ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileAccount.getEditString(),
                ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobilePassword.getEditString(),
                ""
        );
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainLoginPresenter(mContext, this, new TrainModel());
    }

    @Override
    public final void onDestroy() {
        // Both popups are dismissed here so none outlives the activity; the keyboard opened for
        // the ID card popup's code field is closed first.
        super.onDestroy();
        if (idCardPopup != null) {
            if (idCardPopup.codeInput != null) {
                SoftInput.hideSoftInput(idCardPopup.activity, idCardPopup.codeInput);
            }
            idCardPopup.dismiss();
        }

        if (verifyPopup != null) {
            verifyPopup.dismiss();
        }
    }

    /**
     * Opens TrainVerifyAccountActivity with the message and the current field values under request
     * code 2 through customStartActivity; its reply is checked in onActivityResult.
     */
    public static void startVerifyAccount(TrainLoginMobileActivity activity, String content) {
        Intent mIntent = new Intent(activity.mContext, TrainVerifyAccountActivity.class);
        mIntent.putExtra(IntentKeys.KEY_MSG, content);
        mIntent.putExtra("name",
                ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileAccount.getEditString());
        mIntent.putExtra("password",
                ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobilePassword.getEditString());
        activity.customStartActivity(mIntent, 2);
    }

    public static void updateLoginButton(TrainLoginMobileActivity activity, String content) {
        // A non-empty value gives the login button the gradient background and makes it clickable;
        // an empty one gives the pressed background and turns clicks off.
        if (!TextUtil.isEmptyString(content)) {
            ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileLogin
                    .setBackgroundResource(R.drawable.shape_blue_gradient_4);
            ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileLogin.setClickable(true);
        } else {
            ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileLogin
                    .setBackgroundResource(R.drawable.shape_blue_press_4);
            ((ActivityLoginMobileBinding) activity.mDataBinding).trainLoginMobileLogin.setClickable(false);
        }


    }

    public static void login(TrainLoginMobileActivity activity, String name, String password, String verifyCode) {
        ((TrainLoginPresenter) activity.mPresenter).login(name, password, verifyCode);
    }

    public final void doBack() {
        SoftInput.hideSoftInput(this,
                ((ActivityLoginMobileBinding) mDataBinding).trainLoginMobileAccount.getEditText());
        SoftInput.hideSoftInput(this,
                ((ActivityLoginMobileBinding) mDataBinding).trainLoginMobilePassword.getEditText());

        // The data extra is attached only while loginResult is non-null, so leaving before any
        // result returns an intent without it.
        Intent mIntent = new Intent(mContext, TrainShiftDetailActivity.class);
        Login12306Result result = ((TrainLoginPresenter) mPresenter).loginResult;
        if (result != null) {
            mIntent.putExtra("data", result);
        }
        // mPageType, from the base activity, serves as the result code.
        setResult(mPageType, mIntent);
        finish();
    }

    @Override
    public final void showIdCardVerifyPopup() {
        String name = ((ActivityLoginMobileBinding) mDataBinding).trainLoginMobileAccount.getEditString();
        String password = ((ActivityLoginMobileBinding) mDataBinding).trainLoginMobilePassword.getEditString();
        idCardPopup = new IdCardVerifyPopup(mContext);
        // Name and password are read now and handed to the callback, so later edits to the fields
        // do not reach it.
        idCardPopup.popupListener = new VerifyPhoneCallback(0, this, name, password);
        if (idCardPopup.isShowing()) {
            idCardPopup.dismiss();
        } else {
            idCardPopup.showAtLocation(idCardPopup.contentView, Gravity.TOP, 0, 0);
        }
    }

    @Override
    public final void showVerifyPopup(String content, String account) {
        verifyPopup = new TextPopup(mContext);
        verifyPopup.setContent(ContextCompat.getColor(mContext, R.color.black), content);
        verifyPopup.setLayoutMode(0);
        verifyPopup.rightButton.setText("前往核验手机号");
        // The account argument, not content, is what startVerifyAccount sends as its KEY_MSG
        // extra.
        verifyPopup.rightListener = v -> startVerifyAccount(this, account);
        verifyPopup.togglePopup();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with a data extra counts; it replaces the presenter's loginResult and
        // leaves at once, carrying it back.
        if (data != null && resultCode == 2) {
            if (data.getExtras().containsKey("data")) {
                ((TrainLoginPresenter) mPresenter).loginResult = (Login12306Result) data.getSerializableExtra("data");
                doBack();
            }
        }
    }

    @Override
    public final void loginSucceed() {
        doBack();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // doBack has already called finish by the time the super call runs.
        return super.onKeyUp(keyCode, event);
    }
}
