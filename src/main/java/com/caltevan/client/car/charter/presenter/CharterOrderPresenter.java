/*
 * Pages through the user's charter orders and keeps the accumulated rows in orders, which the view
 * reads when notifyOrderList reports a LoadingState. loadOrders sends the token, a status, the
 * page number and a fixed page size. Page 1 replaces the list, and later pages are appended while
 * they are within the server's page count. After any page that adds rows, the view is also told
 * through notifyStartReqPrice to start price requests. currentPage is held for callers; loadOrders
 * neither reads nor updates it.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterOrder;
import com.caltevan.client.mvp.BaseCarPresenter;

import route.LoadingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CharterModel;

/**
 * 包车订单列表
 */
public final class CharterOrderPresenter extends BaseCarPresenter<CharterOrderPresenter.BizOrderView, CharterModel>{

    /**
     * The same list the view reads; changed only inside the result callback of loadOrders.
     */
    public final ArrayList<CharterOrder.CharterOrderItem> orders = new ArrayList<>();
    /**
     * Starts at 1, the page number that loadOrders treats as a full refresh; nothing in this class
     * changes it.
     */
    public int currentPage=1;

    public CharterOrderPresenter(Context mContext, BizOrderView mView, CharterModel mModel) {
        super(mContext, mView, mModel);
    }

    /**
     * isLoading only decides whether the loading indicator is shown; stopLoading is still called
     * on every result.
     */
    public final void loadOrders(int pageNum, String status, boolean isLoading){
        HashMap<String, String> param=new HashMap<>(4);
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        // The status argument is sent under the key "bizNo".
        param.put("bizNo",status);
        param.put("pageNum",String.valueOf(pageNum));
        // Page size is fixed at 10 rows.
        param.put("pageSize","10");
        if(isLoading){
            mView.loading();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("list", param));
        mModel.setSubscribe(mModel.api.getOrder(body),new SingleCallBack<BaseResult<CharterOrder>>() {
            @Override
            public void onResult(BaseResult<CharterOrder> result) {
                mView.stopLoading();
                LoadingState state;
                if(result.isSuccess()){
                    List<CharterOrder.CharterOrderItem> item = result.getBody().getList();
                    // The list is cleared before the size check, so an empty first page leaves
                    // orders empty and reports LOADING_NO_DATA.
                    if(pageNum==1){
                        orders.clear();
                        if(item.size()==0){
                            state = LoadingState.LOADING_NO_DATA;
                        }else{
                            orders.addAll(item);
                            state = LoadingState.LOADING_COMPLETE;
                            mView.notifyOrderList(state);
                            // The return skips the notifyOrderList at the end, so the view is
                            // notified once per response.
                            mView.notifyStartReqPrice();
                            return;
                        }
                    }else{
                        // Later pages are appended only while pageNum is within the server's page
                        // count. With pages "3", page 3 is appended and page 4 reports LOADING_END
                        // with orders unchanged. A non-numeric pages value makes parseInt throw.
                        if(pageNum<=Integer.parseInt(result.getBody().getPages())){
                            orders.addAll(item);
                            state = LoadingState.LOADING_COMPLETE;
                            mView.notifyOrderList(state);
                            mView.notifyStartReqPrice();
                            return;
                        }else{
                            state = LoadingState.LOADING_END;
                        }
                    }
                }else{
                    // A server-side failure leaves orders unchanged.
                    state = LoadingState.LOADING_FAIL;
                }
                mView.notifyOrderList(state);
            }
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // A network error reports the same LOADING_FAIL as a server failure, after
                // netError.
                mView.notifyOrderList(LoadingState.LOADING_FAIL);
            }
        });
    }

    /**
     * Only notifyOrderList and notifyStartReqPrice are called by this presenter.
     */
    public interface BizOrderView extends IBaseView {

        void notifyOrderList(LoadingState state);

        void notifyStartReqPrice();

        void notifyDeleteOrder();

        void notifyResetState(CharterOrder.CharterOrderItem order);

        void notifyResetPrice(String state);

    }

}
