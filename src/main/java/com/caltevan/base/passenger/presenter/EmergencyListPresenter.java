/*
 * Fetches the emergency list through AccountModel and keeps it in the emergencies field for a
 * PassengerView. loadEmergencyList shows a loading state and sends a request map sized for one
 * entry. On a successful result it replaces the whole list with the response body, then calls
 * notifyEmergencyList.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import helper.MapHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EmergencyListPresenter
        extends BaseLibPresenter<EmergencyListPresenter.PassengerView,AccountModel>{

    public interface PassengerView extends IBaseView{

        void notifyEmergencyList();

    }

    public final ArrayList emergencies;

    public EmergencyListPresenter(Context context, PassengerView view,
                                   AccountModel model) {
        super(context, view, model);
        emergencies = new ArrayList<>();
    }

    public final void loadEmergencyList() {

        HashMap<String,String> map = new HashMap<>(1);
        MapHelper.putUserValue(map,"userToken");

        mView.loading();
        mModel.getEmergencyList(
                map,
                new SingleCallBack(){

                    @Override
                    public void onResult(Object o) {
                        BaseResult listBaseResult = (BaseResult) o;
                        mView.stopLoading();
                        if (listBaseResult.isSuccess()){
                            // Cleared only when the result is a success; a failed result keeps the
                            // earlier entries and skips the notification.
                            emergencies.clear();
                            emergencies.addAll((Collection) listBaseResult.getBody());
                            mView.notifyEmergencyList();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        mView.netError(e);
                    }
                }
        );

    }

}
