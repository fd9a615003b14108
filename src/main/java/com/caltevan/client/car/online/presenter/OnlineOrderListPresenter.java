/*
 * Loads the user's online order list in pages of 10 and keeps the accumulated results in orderList
 * for the view. loadOrders chooses between cursor paging and page-number paging, then posts
 * getOrderList with a body built by JsonParams. It then replaces or appends orders and reports a
 * LoadingState through notifyOrderList.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.CarOrderEntities;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.CarOrderModel;
import model.JsonParams;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import route.LoadingState;

public final class OnlineOrderListPresenter extends BaseCarPresenter<OnlineOrderListPresenter.BizOrderView, CarOrderModel> {

    public interface BizOrderView extends BaseCarView {

        int PAGE_STATE_RUNNING = -2;

        void notifyOrderList(LoadingState state);
        void notifyDeleteSucceed(int position);
        void jumpToPayFinish(CarOrderEntities.CarOrderInfo order);
    }

    public final ArrayList<CarOrderEntities.CarOrderInfo> orderList;

    public OnlineOrderListPresenter(Context context, BizOrderView bizOrderView, CarOrderModel carOrderModel) {
        super(context, bizOrderView, carOrderModel);
        this.orderList = new ArrayList<>();
    }

    /**
     * Page 1 always sends pageNum and refreshes from scratch. Any later page, once the list has
     * items, sends the id of the last loaded order as lastId instead. Example: with 20 orders
     * loaded, loadOrders(3, false) sends the 20th order's id as lastId and pageSize 10, with no
     * pageNum; with an empty list, the same call falls back to pageNum 3.
     */
    public final void loadOrders(final int pageNum, final boolean isShowDialog){
        HashMap<String, String> params = new HashMap<>(2);
        String lastOrderId = null;
        if(orderList != null && orderList.size() > 0){
            lastOrderId = orderList.get(orderList.size() - 1).getId();
        }
        if(lastOrderId != null && pageNum != 1){
            params.put("lastId", lastOrderId);
        } else {
            params.put("pageNum", String.valueOf(pageNum));
        }

        params.put("pageSize", "10");
        if(isShowDialog){
            mView.loading();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonParams.toBodyJson("getOrderList", params));
        mModel.setSubscribe(mModel.api.getOrderList(body), new SingleCallBack<BaseResult<CarOrderEntities>>() {
            @Override
            public void onResult(BaseResult<CarOrderEntities> result) {
                // stopLoading runs on every result, even when isShowDialog was false and no
                // loading was started.
                mView.stopLoading();
                if(result.isSuccess()){
                    CarOrderEntities entities = result.getBody();
                    List<CarOrderEntities.CarOrderInfo> list = entities.getList();
                    // Page 1 clears the old list before adding, so a refresh never duplicates
                    // orders. An empty first page reports LOADING_NO_DATA, while an empty later
                    // page reports LOADING_END.
                    if(pageNum == 1){
                        orderList.clear();
                        if(list.size() == 0){
                            mView.notifyOrderList(LoadingState.LOADING_NO_DATA);
                        } else {
                            orderList.addAll(list);
                            mView.notifyOrderList(LoadingState.LOADING_COMPLETE);
                        }
                    } else {
                        if(list.size() == 0){
                            mView.notifyOrderList(LoadingState.LOADING_END);
                        } else {
                            orderList.addAll(list);
                            mView.notifyOrderList(LoadingState.LOADING_COMPLETE);
                        }
                    }
                } else {
                    mView.notifyOrderList(LoadingState.LOADING_FAIL);
                }
            }

            // A transport error both reports the error and sends LOADING_FAIL, just as an
            // unsuccessful result does.
            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.notifyOrderList(LoadingState.LOADING_FAIL);
            }
        });
    }
}
