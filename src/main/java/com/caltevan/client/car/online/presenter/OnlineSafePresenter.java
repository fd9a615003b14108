/*
 * Asks the server whether the signed-in user has an emergency contact and reports the answer to
 * the view as a boolean. loadEmergencyContactState posts hasEmergencyContact with the user token
 * and maps the YesNo result to true only for YesNo.TRUE.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.YesNoResultG;
import com.caltevan.base.data.global.EmergencyContactStatus;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;

import helper.MapHelper;
import model.CarOrderModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
public final class OnlineSafePresenter extends BaseCarPresenter<OnlineSafePresenter.OnlineSafeView, CarOrderModel> {
    public interface OnlineSafeView extends IBaseView {
        void notifyEmergencyContact(boolean isContact);
    }

    public final ArrayList contactList;

    public OnlineSafePresenter(Context context, OnlineSafeView onlineSafeView, CarOrderModel carOrderModel) {
        super(context, onlineSafeView, carOrderModel);
        this.contactList = new ArrayList<>();
    }

    /**
     * 加载是否有紧急联系人列表
     * */
    public final void loadEmergencyContactState(){
        // Without a user token, no request is made: the view is neither shown as loading nor
        // notified, so callers get no callback in that case.
        if(TextUtil.isEmptyString(BaseApplication.getInstance().getUserToken())) return;

        HashMap<String, String> params = new HashMap<>(1);
        MapHelper.putParam(params, "userToken");
        mView.loading();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("hasEmergencyContact", params));
        mModel.setSubscribe(mModel.commonApi.hasEmergencyContact(body), new SingleCallBack<BaseResult<EmergencyContactStatus>>() {
            @Override
            public void onResult(BaseResult<EmergencyContactStatus> baseResult) {
                mView.stopLoading();
                // An unsuccessful result only stops the loading indicator and leaves the view's
                // contact state as it was, while network errors go to netError.
                if(baseResult.isSuccess()){
                    YesNo yesNo = baseResult.getBody().getValue();
                    mView.notifyEmergencyContact(yesNo == YesNo.TRUE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }
}
