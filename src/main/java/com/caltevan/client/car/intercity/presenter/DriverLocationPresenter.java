/*
 * Fetches a driver's position for an order and can repeat work on a timer. loadDriverLocation
 * posts orderNo and dispatchNo as a JSON body and hands a successful result to
 * updateDriverLocation. delayRunnable, once posted to handler, calls delayListener and reposts
 * itself every delayMillis.
 */
package com.caltevan.client.car.intercity.presenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.MyHandler;

import java.util.ArrayList;
import java.util.HashMap;

import entity.DriverLocation2;
import collection.MapBuilder;
import model.HireModel;

public final class DriverLocationPresenter extends BaseCarPresenter<DriverLocationPresenter.LocationView, HireModel> {

    public final ArrayList presenterList = new ArrayList<>();

    public final MyHandler handler;
    public OnDelayListener delayListener;
    /**
     * Polling interval in milliseconds; it is read on each run, so a change applies from the next
     * repost.
     */
    public int delayMillis = 3000;
    public final Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing delayListener stops the loop: the next run neither calls the listener nor
            // reposts.
            if (delayListener != null) {
                delayListener.delay();
                handler.postDelayed(this, delayMillis);
            }
        }
    };

    public DriverLocationPresenter(Context context, LocationView view, HireModel model) {
        super(context, view, model);
        this.handler = new MyHandler(mContext);
    }

    public final void loadDriverLocation(String orderNo, String dispatchNo, String bizType) {
        final HashMap params = MapBuilder.build(2
                , "orderNo", orderNo, "dispatchNo", dispatchNo);
        final SingleCallBack callBack = new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BaseResult<DriverLocation2> result = (BaseResult<DriverLocation2>) o;
                // stopLoading runs on any result, but the location is pushed only on success.
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.updateDriverLocation(result.getBody());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        };

        // 构造 JSON 请求体，城际与其他业务走不同接口
        if (BizType.CAR_INTERCITY.getCode().equals(bizType)) {
            // Both branches build an identical body under the same method name; only the endpoint
            // differs, api for intercity and hireApi for every other bizType.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    mModel.getGlobalBodyParam("getOrderTicketDriverLocation", params));
            mModel.setSubscribe(mModel.api.getOrderTicketDriverLocation(body), callBack);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    mModel.getGlobalBodyParam("getOrderTicketDriverLocation", params));
            mModel.setSubscribe(mModel.hireApi.getOrderTicketDriverLocation(body), callBack);
        }
    }

    public interface LocationView extends IBaseView {
        void updateDriverLocation(DriverLocation2 driverLocation);
        void notifyPresenterList();
    }

    public interface OnDelayListener {
        void delay();
    }
}
