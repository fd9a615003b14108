/*
 * Drives a passenger list and the verification code flow around it, reporting each outcome to a
 * PassengerView. loadPassengers fetches the list. It then either calls getSelfNeedToUpgrade or
 * shows the UPDATE_SELF popup, and both of its callbacks end by requesting the CHANGE_PASSENGER
 * popup. loadSliderCaptcha and sendVerifyCode call each other: one captcha body code sends a code
 * at once, and one send error code loads a new slider captcha. The constructor also opens a DAO
 * helper over stored UserInfoResultG records.
 */
package com.caltevan.base.passenger.presenter;

import android.app.Activity;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.RegisterStatus;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.util.TextUtil;
import paramutil.ParamMapUtil;
import dao.DaoFactory;
import dao.DaoHelper;
import callback.ServiceTelCallBack;
import collection.MapBuilder;
import handler.CaptchaErrorHandler;
import helper.MapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PassengerPresenter
        extends BaseLibPresenter<PassengerPresenter.PassengerView, AccountModel>{

    public interface PassengerView extends IBaseView{

        void notifyPassengerList();

        void notifyUserPhone(String userPhone);

        void notifyInitialPopup(PassengerPopupType type);

        void notifySliderCaptcha(CaptchaData data, String account);

        void notifyCheckVerifyCode();

        void notifySendCodeSucceed();

        void notifySendCodeFail();

        void notifyCaptchaVerify(boolean verify, long interval);

        void showUpdateSelfPopup(String code, Passenger
                passenger);

        void notifyDeletePassenger(int position);

        void notifyPendingPopup(PassengerPopupType type);

        void notifyCodeError(String userCode, String code);

    }

    /**
     * Rebuilt on each successful loadPassengers with pinned entries first; it holds the returned
     * objects themselves, not clones.
     */
    public final ArrayList passengers;
    public final DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    public UserInfoResultG userInfo;
    public String lastPhone = "";

    public PassengerPresenter(Activity activity, PassengerView view,
                            AccountModel model) {
        super(activity,view,model);
        passengers = new ArrayList<Passenger>();
        DaoFactory factory = new DaoFactory(mContext);
        // Wraps the UserInfoResultG DAO from a session of a new DaoFactory built on the inherited
        // mContext.
        userInfoDao = new DaoHelper<>(
                factory.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * userOrder picks the follow-up after a successful load: true calls getSelfNeedToUpgrade with
     * an UpgradeCallBack, and false asks the view for the UPDATE_SELF popup at once.
     */
    public final void loadPassengers(final boolean userOrder) {

        HashMap<String,String> map = new HashMap<>(2);
        ParamMapUtil.putUserAndValue(map,"userNo","needCheck","false");

        mView.loading();
        mModel.getPassengerList(
                map,
                new SingleCallBack<BaseResult<List<Passenger>>>(){

                    @Override
                    public void onResult(BaseResult<List<Passenger>>
                                                 listBaseResult) {
                        mView.stopLoading();
                        if (listBaseResult.isSuccess()){
                            passengers.clear();
                            for (int i = 0; i < listBaseResult.getBody().size();i++){
                                // Pinned entries are inserted at index 0, so several pinned ones
                                // end up in the reverse of response order.
                                if (listBaseResult.getBody().get(i).getPinned() == YesNo.TRUE){
                                    passengers.add(0,listBaseResult.getBody().get(i));
                                } else {
                                    passengers.add(listBaseResult.getBody().get(i));
                                }
                            }
                            // The view is notified before the follow-up request is made.
                            mView.notifyPassengerList();
                            if (userOrder){
                                HashMap<String,String> map = new HashMap<>(1);
                                MapHelper.putUserValue(map,"userNo");
                                mModel.getSelfNeedToUpgrade(
                                        map,
                                        new UpgradeCallBack(PassengerPresenter.this)
                                );
                            } else {
                                mView.notifyInitialPopup(PassengerPopupType.UPDATE_SELF);
                            }
                        }
                        // This sits outside the success check, so CHANGE_PASSENGER is also
                        // requested after a failed result, and after UPDATE_SELF when the load
                        // succeeds with userOrder false.
                        mView.notifyInitialPopup(PassengerPopupType.CHANGE_PASSENGER);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        mView.netError(e);
                        // A network error still requests the CHANGE_PASSENGER popup, as the result
                        // path does.
                        mView.notifyInitialPopup(PassengerPopupType.CHANGE_PASSENGER);
                    }
                }, new CaptchaErrorHandler(this)
        );

    }

    /**
     * Requests a slider captcha for account with an empty answer, channelCode, imgId and userIp;
     * only a response accepted by isSuccessWithOutMsg is acted on, according to its body code.
     */
    public void loadSliderCaptcha(final String account){

        HashMap<String, String> map = MapBuilder.create(5,"account", account,"answer","");
        map.put("channelCode","");
        map.put("imgId","");
        map.put("userIp","");

        mView.loading();
        mModel.getSliderCaptcha(
                map,
                new SingleCallBack<BaseResult<CaptchaData>>() {

                    @Override
                    public void onResult(BaseResult<CaptchaData> result) {
                        mView.stopLoading();
                        if (result.isSuccessWithOutMsg()){
                            if (result.getBody().getCode().equals("211")){
                                // Code "211" calls sendVerifyCode directly with empty answer and
                                // imgId and an interval of 0, so that send never reports a captcha
                                // verification.
                                sendVerifyCode(account, "", "", 0);
                            } else if (result.getBody().getCode().equals("210")){
                                // Code "210" hands the captcha data and account to the view; a
                                // body code other than the three tested here only stops the
                                // loading state.
                                mView.notifySliderCaptcha(result.getBody(), account);
                            } else if (result.getBody().getCode().equals("212")){
                                // Code "212" passes the message text as tel to a
                                // ServiceTelCallBack for getServiceTel and reports the send as
                                // failed.
                                final String tel = result.getBody().getMessage();
                                getServiceTel(new ServiceTelCallBack(PassengerPresenter.this, tel));
                                mView.notifySendCodeFail();
                            }
                        } else if (result.getPubResponse() != null) {
                            // A failed result is shown as a toast only when it has a pub response;
                            // otherwise nothing is shown.
                            mView.toast(result.getPubResponse().getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.netError(e);
                    }
                });

    }

    /**
     * interval is passed back through notifyCaptchaVerify only after a successful send, and only
     * when answer and imgId are both non-empty.
     */
    public void sendVerifyCode(final String account, final String answer,
                                final String imgId, final long interval){
        HashMap<String, String> map = MapBuilder.create(4,
                "phone", account);
        map.put("codeType", VerifyCodeType.PRIVACY_SWITCH_CODE.getCode());
        map.put("answer", answer);
        map.put("imgId", imgId);

        mView.loading();
        mModel.sendVerifyCode(
                map,
                new SingleCallBack<BaseResult<RegisterStatus>>() {

                    @Override
                    public void onResult(BaseResult<RegisterStatus> result) {
                        mView.stopLoading();
                        if (result.isSuccessWithOutMsg()){
                            // A successful response still reports failure to the view unless the
                            // body's registered flag is YesNo.TRUE.
                            if (result.getBody().getRegistered() == YesNo.TRUE){
                                mView.notifySendCodeSucceed();
                            } else {
                                mView.notifySendCodeFail();
                            }
                            if (!TextUtil.isEmptyString(answer)
                                    && !TextUtil.isEmptyString(imgId)){
                                mView.notifyCaptchaVerify(true, interval);
                            }
                        } else if (result.getPubResponse() != null) {
                            // Code "1016002" loads a new slider captcha for the same account and
                            // reports the verification as failed; like "1016003", it does not call
                            // notifySendCodeFail.
                            if (result.getPubResponse().getCode().equals("1016002")){
                                loadSliderCaptcha(account);
                                mView.notifyCaptchaVerify(false, 0);
                            } else if (result.getPubResponse().getCode()
                                    .equals("1016003")){
                                mView.notifyCaptchaVerify(false, 0);
                            } else if (result.getPubResponse().getCode()
                                    .equals("1016005")){
                                // Code "1016005" passes the message to getServiceTel as tel and
                                // returns early, so its message is not shown as a toast.
                                final String tel = result.getPubResponse().getMsg();
                                getServiceTel(new ServiceTelCallBack(PassengerPresenter.this, tel));
                                mView.notifySendCodeFail();
                                return;
                            } else {
                                mView.notifySendCodeFail();
                            }
                            // Reached by "1016002", "1016003" and every other pub response code
                            // except "1016005".
                            mView.toast(result.getPubResponse().getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.netError(e);
                        // A network error also reports the send as failed, which a "1016002" or
                        // "1016003" response does not.
                        mView.notifySendCodeFail();
                    }
                });

    }

}
