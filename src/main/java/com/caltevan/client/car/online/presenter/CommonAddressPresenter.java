/*
 * Fetches the user's saved addresses and folds the home and work entries into a fixed-position
 * list that the view renders. loadAddressList builds a JSON body through the model and subscribes
 * to the listAddress call. On success it copies matching entries into addressList and then tells
 * the view to refresh; network errors go to the view's netError handler.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import helper.MapHelper;
import model.CarOrderModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import route.AddressType;

public final class CommonAddressPresenter extends BaseCarPresenter<CommonAddressPresenter.AddressView, CarOrderModel> {

    public interface AddressView extends BaseCarView{
        void notifyAddressList();

        void notifyDeleteSucceed(int position);
    }

    public final ArrayList<CommonAddressResultG> addressList;

    public CommonAddressPresenter(Context context, AddressView commonAddressView, CarOrderModel carOrderModel) {
        super(context, commonAddressView, carOrderModel);
        addressList = new ArrayList<>();
    }

    /**
     * Slot 0 is home and slot 1 is work. The response updates those existing objects in place with
     * copyFrom rather than replacing them, so addressList must already hold two entries when a
     * home or work address arrives.
     */
    public final void loadAddressList(){
        HashMap<String, String> params = new HashMap<>(1);
        MapHelper.putParam(params, "userNo");
        mView.loading();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("listAddress", params));
        mModel.setSubscribe(mModel.commonApi.listAddress(body), new SingleCallBack<BaseResult<List<CommonAddressResultG>>>() {
            @Override
            public void onResult(BaseResult<List<CommonAddressResultG>> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()){
                    List<CommonAddressResultG> list = baseResult.getBody();
                    // A null body or an unsuccessful result leaves the list untouched and sends no
                    // refresh. Entries of other types are ignored, and if several entries share a
                    // type, the last one wins.
                    if(list != null){
                        for(int i = 0; i < list.size(); i++){
                            if(list.get(i).getType().equals(AddressType.HOME.getType())){
                                addressList.get(0).copyFrom(list.get(i));
                            } else if(list.get(i).getType().equals(AddressType.WORK.getType())){
                                addressList.get(1).copyFrom(list.get(i));
                            }
                        }
                        mView.notifyAddressList();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }
}
