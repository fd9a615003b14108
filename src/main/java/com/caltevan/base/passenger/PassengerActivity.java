/*
 * Runs the passenger list screen and its privacy mode, which masks ID and phone numbers in the
 * list. initCreate binds a RecyclerView to an adapter over the presenter's passenger list, loads
 * passengers, then resolves the user's phone from the presenter's cached info, the local user
 * table or a network request, and hands it to notifyUserPhone. The privacy flag is kept in
 * LocalCache together with the phone it belongs to. Switching it goes from the title menu to phone
 * verification (with a slider captcha if asked) to a confirmation popup, then toggleSecretMode.
 * Popups are tracked by a PopupManager and dismissed in onDestroy, and the static helpers take the
 * activity so listener classes can call them.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.account.widget.PerfectSelfPopup;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.ContactSecretState;
import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.databinding.ActivityLibPassengerBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.adapter.PassengerAdapter;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.base.passenger.presenter.UserInfoCallback;
import com.caltevan.base.passenger.widget.SecretPhonePopup;
import com.caltevan.base.util.PopupManager;
import com.caltevan.base.util.PopupState;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import query.QueryResult;

import java.util.HashMap;

import agreement.AgreementToggleListener;

import clicklisteners.AddPassengerClickListener;

import menulisteners.CarStepChangeListener;

import passengerlisteners.SafeErrorClickListener;
import passengerlisteners.PerfectSelfDismissListener;
import passengerlisteners.PopupStateListener;
import passengerlisteners.DeletePassengerListener;
import passengerlisteners.PassengerTouchListener;
import passengerlisteners.SecretPhoneCallback;
import passengerlisteners.PassengerMessageCallback;

/**
 * 乘车人
 */
public class PassengerActivity extends BaseLibActivity implements PassengerPresenter.PassengerView {

    public static final int defaultMode = 0;

    public PassengerAdapter passengerAdapter; // 乘车人适配器
    public String userPhone = ""; // 用户手机号
    /**
     * Starts true and notifyUserPhone only sets it false, when the stored state is
     * SECRET_STATE_CLOSE, so an empty or unmatched stored value leaves masking on.
     */
    public boolean contactSecret = true; //是否是隐私模式

    /**
     * Holds the latest verification popup so the send-code and verify callbacks can reach it; it
     * stays null until showSecretPhonePopup runs in the SECRET_STATE_NO case.
     */
    public SecretPhonePopup secretPhonePopup; // 验证弹窗
    public PerfectSelfPopup perfectSelfPopup; // 完善个人信息弹窗
    public CaptchaPopup captchaPopup; //图形验证码
    public SafeErrorPopup safeErrorPopup; // 风险提示

    // 隐私模式存储状态
    public ContactSecretState contactSecretState;
    /**
     * Created at the end of initCreate; notifyCaptchaVerify posts message 1 to it one second after
     * a captcha passes, and PassengerMessageCallback handles it.
     */
    public MyHandler messageHandler;

    /**
     * Covers every PassengerPopupType; state changes go to PopupStateListener, which holds this
     * activity, so popups marked PENDING_SHOW are shown through that listener rather than
     * directly.
     */
    public final PopupManager<PassengerPopupType> popupManager = new PopupManager<>(
            PassengerPopupType.allTypes(),
            new PopupStateListener(this));

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_passenger);
        StatusBarUtils.initStatusBar(this, R.color.white);

        ((ActivityLibPassengerBinding) mDataBinding).passengerAddRecycleView.setLayoutManager(
                new LinearLayoutManager(mContext));
        // The adapter must exist before loadPassengers runs, because notifyPassengerList and
        // notifyDeletePassenger use passengerAdapter without a null check.
        passengerAdapter = new PassengerAdapter(mContext, ((PassengerPresenter) mPresenter).passengers);
        ((ActivityLibPassengerBinding) mDataBinding).passengerAddRecycleView.setAdapter(passengerAdapter);
        ((ActivityLibPassengerBinding) mDataBinding).passengerAddRecycleView.addOnItemTouchListener(new PassengerTouchListener(this));
        ((PassengerPresenter) mPresenter).loadPassengers(true);

        ((ActivityLibPassengerBinding) mDataBinding).passengerAddButton.setOnClickListener(
                new AddPassengerClickListener(1, this));

        // 获取用户信息：优先使用缓存，否则从本地库或接口获取
        PassengerPresenter presenter = (PassengerPresenter) mPresenter;
        UserInfoResultG userInfo = presenter.userInfo;
        // Nothing cached in the presenter, so try the local user table before the network.
        if (userInfo == null) {
            QueryResult result = presenter.userInfoDao.queryAll();
            // With no stored user and an empty token, no request is made, userPhone stays "" and
            // the title menu listener is never installed.
            if (result.size <= 0) {
                String userToken = BaseApplication.getInstance().getUserToken();
                if (!TextUtil.isEmptyString(userToken)) {
                    HashMap<String, String> map = new HashMap<>(1);
                    map.put("userNo", userToken);
                    // Shows loading before the request; UserInfoCallback gets the presenter so it
                    // can store the result and report the phone.
                    presenter.mView.loading();
                    ((AccountModel) presenter.mModel).getUserInfo(map, new UserInfoCallback(presenter));
                }
            } else {
                // Only the first stored record is used.
                userInfo = (UserInfoResultG) result.get(0);
                presenter.userInfo = userInfo;
                presenter.mView.notifyUserPhone(userInfo.getPhone());
            }
        } else {
            presenter.mView.notifyUserPhone(userInfo.getPhone());
        }

        // Created last, after the user-info request has been started.
        messageHandler = new MyHandler(mContext, new PassengerMessageCallback(this));
    }

    @Override
    public void notifyUserPhone(String phone) {

        userPhone = phone;

        String secretState;
        // The stored privacy flag only counts for the phone it was saved with. With libSecretPhone
        // "A" and libContactSecret "0", phone A restores "0", while phone B clears both keys and
        // starts from "".
        if (LocalCache.getSimpleString(mContext, "libSecretPhone").equals(phone)) {
            secretState = LocalCache.getSimpleString(mContext, "libContactSecret");
        } else {
            LocalCache.writeSimpleString(mContext, "libSecretPhone", "");
            LocalCache.writeSimpleString(mContext, "libContactSecret", "");
            secretState = "";
        }

        contactSecretState = ContactSecretState.fromValue(secretState);
        // Only an explicit close turns masking off; every other state keeps the current value.
        if (contactSecretState == ContactSecretState.SECRET_STATE_CLOSE) {
            contactSecret = false;
        }

        // The menu listener is set only here, so the privacy menu works only once a phone is
        // known.
        refreshSecretIcon();

        ((ActivityLibPassengerBinding) mDataBinding).passengerTitle.setOnMenuListener(
                new CarStepChangeListener(this, phone)
        );
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyPassengerList() {
        passengerAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseLibPresenter initPresenter() {
        return new PassengerPresenter(this, this, new AccountModel());
    }

    // 跳转添加乘车人
    public static void startAddPassenger(PassengerActivity activity) {

        // Uses mPageType as the request code; onActivityResult reloads the list when resultCode is
        // 1 or equals mPageType.
        Intent intent = new Intent(activity.mContext, AddPassengerActivity.class);
        activity.customStartActivity(intent, activity.mPageType);
    }

    // 跳转编辑乘车人
    public static void startEditPassenger(PassengerActivity activity, int index) {

        // index comes from the list touch handling and must be in range of the presenter's list;
        // the entry is cast to Passenger and sent whole.
        Passenger passenger = (Passenger) ((PassengerPresenter) activity.mPresenter).passengers.get(index);
        Intent intent = new Intent(activity.mContext, AddPassengerActivity.class);
        intent.putExtra("contactInfo", (java.io.Serializable) passenger);
        // Passes the current mode so the edit screen knows whether to mask fields.
        intent.putExtra("isSecret", activity.contactSecret);
        activity.customStartActivity(intent, activity.mPageType);
    }

    // 跳转完善个人信息
    public static void startUpdateSelf(PassengerActivity activity, String token, Passenger passenger) {

        Intent intent = new Intent(activity.mContext, AddPassengerActivity.class);
        intent.putExtra("updateSelfToken", token);
        intent.putExtra("contactInfo", (java.io.Serializable) passenger);
        // pageType 1 and request code 1 line up with the resultCode == 1 reload in
        // onActivityResult.
        intent.putExtra("pageType", 1);
        activity.customStartActivity(intent, 1);
    }

    // 删除乘车人确认弹窗
    public static void showDeletePassengerPopup(PassengerActivity activity, int position) {

        TextPopup popup = new TextPopup(activity.mContext);
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        String content = activity.getString(R.string.is_delete_passenger);
        popup.setTitle(ContextCompat.getColor(activity.mContext, R.color.black), content);
        // The right button deletes the passenger at position; the third argument is 0.
        popup.rightClickListener = new DeletePassengerListener(activity, position, 0);
        popup.togglePopup();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshSecretIcon() {
        ((ActivityLibPassengerBinding) mDataBinding).passengerTitle.setMenuImage(
                contactSecret ? R.mipmap.base_secret : R.mipmap.base_no_secret);

        // The null check covers calls made before initCreate builds the adapter.
        if (passengerAdapter != null) {
            passengerAdapter.setSecret(contactSecret);
            passengerAdapter.notifyDataSetChanged();
        }
    }

    // 隐私模式菜单点击：未验证手机号时先弹出验证弹窗
    public static void showSecretPhonePopup(PassengerActivity activity, String phone) {

        // Only SECRET_STATE_NO needs the phone verified; any other state goes straight to the
        // on/off confirmation.
        if (activity.contactSecretState == ContactSecretState.SECRET_STATE_NO) {
            SecretPhonePopup popup = new SecretPhonePopup(activity.mContext);
            // The number is masked by TextUtil.getSecretPhone and prefixed with "+86 ".
            String secretPhone = "+86 " + TextUtil.getSecretPhone(phone);
            popup.phoneView.setText(secretPhone);
            popup.listener = new SecretPhoneCallback(activity, phone);
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                popup.showAtLocation(popup.contentView, Gravity.TOP, 0, 0);
            }
            // Kept so notifySendCodeFail, notifySendCodeSucceed and notifyCheckVerifyCode act on
            // this popup.
            activity.secretPhonePopup = popup;
        } else {
            activity.showSecretModePopup();
        }
    }

    // 显示完善信息弹窗
    @Override
    public void showUpdateSelfPopup(String token, Passenger passenger) {

        // 初始化弹窗
        PerfectSelfPopup popup = new PerfectSelfPopup(this);
        // Confirming opens the update-self screen with the token and passenger; cancelling does
        // nothing.
        popup.listener = new PerfectSelfPopup.OnPerfectListener() {
            @Override
            public void onEnsure() {
                startUpdateSelf(PassengerActivity.this, token, passenger);
            }

            @Override
            public void onCancel() {

            }
        };
        perfectSelfPopup = popup;

        // The popup is not shown here; it is marked PENDING_SHOW so the manager's listener decides
        // when it appears.
        popup.setOnDismissListener(new PerfectSelfDismissListener(this, 0));
        notifyPendingPopup(PassengerPopupType.UPDATE_SELF);

    }

    @Override
    public void notifySendCodeFail() {

        if (secretPhonePopup != null) {
            // Also reached from the captcha popup's onDismiss, so closing the captcha resets the
            // send button too.
            secretPhonePopup.resetSendState();
        }

    }

    @Override
    public void notifySendCodeSucceed() {

        if (secretPhonePopup != null) {
            // Puts the countdown ahead of anything already queued on the popup's handler so it
            // starts at once.
            secretPhonePopup.handler.postAtFrontOfQueue(secretPhonePopup.countdownRunnable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogF.e("Passenger",""+resultCode);
        // Reloads the list after the add, edit or update-self screens return with a matching
        // result code.
        if (resultCode == 1 || resultCode == mPageType) {
            ((PassengerPresenter) mPresenter).loadPassengers(false);
        }
    }

    @Override
    public void notifyDeletePassenger(int position) {
        // Animates removal of one row.
        passengerAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onDestroy() {
        // Each held popup is dismissed so none outlives the activity's window.
        super.onDestroy();

        if (perfectSelfPopup != null) {
            perfectSelfPopup.dismiss();
        }

        if (secretPhonePopup != null) {
            secretPhonePopup.dismiss();
        }

        // 验证码弹窗
        if (captchaPopup != null) {
            captchaPopup.dismiss();
        }

        if (safeErrorPopup != null) {
            safeErrorPopup.dismiss();
        }

    }

    // 弹窗处理相关------------------------------------------------------------------

    @Override
    public void notifyPendingPopup(PassengerPopupType targetPopupType) {
        popupManager.setPopupState(targetPopupType, PopupState.PENDING_SHOW);
    }

    @Override
    public void notifyInitialPopup(PassengerPopupType targetPopupType) {
        popupManager.setPopupState(targetPopupType, PopupState.HIDDEN);
    }

    /**
     * Wording follows the current mode: when on, it asks to close and says details will be shown;
     * when off, it asks to open and says they will be hidden.
     */
    public void showSecretModePopup(){

        String title = "要" + (contactSecret ? "关闭" : "开启") + "隐私模式吗？";
        String content = (contactSecret ? "关闭后将显示" : "开启后将隐藏")
                + "常用信息列表中的证件号，手机号等个人信息";
        TextPopup popup = new TextPopup(this);
        popup.setLayoutMode(TextPopup.TITLE_TWO_BUTTON);
        popup.setBoldTitle(ContextCompat.getColor(mContext, R.color.black), title);
        popup.setContent(content);
        popup.rightClickListener = new  AgreementToggleListener(3,this);
        popup.togglePopup();
    }



    // 切换隐私模式
    public static void toggleSecretMode(PassengerActivity activity){
        // Saves "1" or "0" together with the current phone so notifyUserPhone restores it only for
        // that phone.
        activity.contactSecret = !activity.contactSecret;
        LocalCache.writeSimpleString(activity.mContext, "libContactSecret",
                (activity.contactSecret ? "1" : "0"));
        LocalCache.writeSimpleString(activity.mContext, "libSecretPhone", activity.userPhone);

        // Recomputed from the same "1"/"0" string notifyUserPhone reads, so memory and cache
        // agree.
        activity.contactSecretState = ContactSecretState.fromValue(activity.contactSecret ? "1" : "0");

        activity.refreshSecretIcon();
    }

    @Override
    public void notifyCheckVerifyCode() {
        // Requires secretPhonePopup to be set, meaning the verification popup was opened first.
        SecretPhonePopup popup = secretPhonePopup;
        EditText codeEdit = popup.codeEdit;
        if (codeEdit != null) {
            // Hides the keyboard before dismissing the popup that owns the input field.
            SoftInput.hideSoftInput(popup.activity, codeEdit);
        }
        popup.dismiss();
        showSecretModePopup();
    }

    @Override
    public void notifyCodeError(String currentPhone, String mainPhone) {

        // Closes any open captcha first so the risk notice is not shown over it.
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }

        // Shows the current phone in the body and mainPhone as a tappable number handled by
        // SafeErrorClickListener.
        SafeErrorPopup popup = new SafeErrorPopup(this);
        popup.showContent(ContextCompat.getColor(mContext, R.color.black),currentPhone);
        popup.showTelNumber(mainPhone);
        popup.showTitle(ContextCompat.getColor(mContext, R.color.black));
        popup.rightText.setText("知道了");

        popup.togglePopup();
        this.safeErrorPopup = popup;

        // 设置电话点击事件
        popup.telLayout.setOnClickListener(new SafeErrorClickListener(this,mainPhone));

    }

    @Override
    public void notifySliderCaptcha(CaptchaData captchaData, String mobile) {

        // Returns quietly on missing data or an empty captcha type.
        if (captchaData == null) return;

        if (TextUtil.isEmptyString(captchaData.getType())) return;

        // 防止重复打开
        if (captchaPopup == null || !captchaPopup.isShowing()) {
            captchaPopup = new CaptchaPopup(mContext);
        }

        // The type must be a numeric string, since Integer.parseInt throws otherwise.
        captchaPopup.setCaptcha(Integer.parseInt(captchaData.getType()),
                captchaData.getBackgroundImage(), captchaData.getSliderImage());

        // Replaced on each call so onAccess sends the newest token and this mobile.
        captchaPopup.onAccessListener = new CaptchaPopup.OnAccessListener() {

            @Override
            public void onAccess(long time, String value) {
                ((PassengerPresenter) mPresenter)
                        .sendVerifyCode(mobile, value, captchaData.getToken(), time);
            }

            @Override
            public void onRefresh() {
                ((PassengerPresenter) mPresenter).loadSliderCaptcha(mobile);
            }

            @Override
            public void onDismiss() {
                notifySendCodeFail();
            }
        };

        // The captcha view reports slides to the same listener the popup uses.
        captchaPopup.captchaView.setCaptchaListener(captchaPopup.onAccessListener);

        if (!captchaPopup.isShowing()) {
            captchaPopup.showPopup();
        }

    }


    @Override
    public void notifyCaptchaVerify(boolean isConfirm, long startTime) {

        // On success the popup shows the result and message 1 follows after 1000 ms.
        if (isConfirm) {
            if (captchaPopup != null) {
                captchaPopup.verifySucceed(startTime);
                messageHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else {
            // Depends on captchaPopup having been created by notifySliderCaptcha.
            captchaPopup.verifyFailed();
        }
    }
}
