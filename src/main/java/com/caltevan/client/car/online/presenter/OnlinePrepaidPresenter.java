/*
 * Starts early payment for a trip. requestPrepay first reloads the order's details and stops if
 * the order was revoked. It then either hands the view a pay-page URL or requests a scan payment
 * whose result goes to PrepayCallback. The presenter drives a view typed as
 * OnlineHomePresenter.OnlineView, not the OnlineView interface nested in this class.
 */
package com.caltevan.client.car.online.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.PlaceResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.UtilCarActivity;

import java.util.HashMap;

import model.CarOrderModel;
import route.OrderStatus;

public class OnlinePrepaidPresenter extends BaseCarPresenter<OnlineHomePresenter.OnlineView, CarOrderModel> {

    public OnlinePrepaidPresenter(IBaseActivity activity, OnlineHomePresenter.OnlineView onlineView, CarOrderModel carOrderModel){
        super(activity, onlineView, carOrderModel);
    }

    /**
     * 请求提前支付方法
     * @param orderDetail           行程信息
     * @param payType               支付方式，0 - 跳转支付页面; 1 - 扫码支付
     * */
    public final void requestPrepay(PlaceResult orderDetail, int payType){
        HashMap<String, String> params = new HashMap<>(1);
        params.put("orderNo", orderDetail.getOrderNo());
        mView.loading();
        // The status is checked on freshly fetched details, so an order revoked after the
        // PlaceResult was built shows an error popup and stops here.
        mModel.getOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()){
                    if(baseResult.getBody().isStatus(OrderStatus.REVOKED)){//订单已被取消了
                        mView.showErrorPopup("\u7531\u4e8e\u60a8\u957f\u65f6\u95f4\u6ca1\u6709\u652f\u4ed8\uff0c\u8ba2\u5355\u5df2\u88ab\u7cfb\u7edf\u53d6\u6d88\u3002");
                        return;
                    }

                    // Any payType other than 0 or 1 does nothing after the loading indicator
                    // stops.
                    if(payType == 0){//跳转支付页面

                        OrderDetailResult orderDetailResult = baseResult.getBody();
                        String url = UtilCarActivity.getBasePayUrl(orderDetailResult.getOrderId(), orderDetailResult.getTradeType());
                        // The flags are appended with a leading ampersand, so they extend whatever
                        // query string getBasePayUrl returns.
                        url += "&backToShift=1&hasCountdown=0";
                        mView.jumpToPrepaidPay(url, orderDetailResult.getOrderNo());

                    } else if(payType == 1){//获取二维码

                        final OrderDetailResult orderDetailResult = baseResult.getBody();
                        if(orderDetailResult == null) return;

                        HashMap<String, String> params = new HashMap<>(4);
                        params.put("tradeType", orderDetailResult.getTradeType());
                        params.put("payChannel", "weixin");
                        params.put("payTradeType", "SCAN");
                        params.put("orderId", orderDetailResult.getOrderId());
                        // A second loading indicator is shown for the payment request.
                        // PrepayCallback, given this presenter, handles the result, and the
                        // channel and SCAN trade type are fixed values.
                        mView.loading();
                        mModel.createPayment(params, new PrepayCallback(OnlinePrepaidPresenter.this));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public interface OnlineView extends BaseCarView {
        void jumpToPrepaidPay(String url, String orderNo);

        void notifyPrePaySucceed(OrderDetailResult order);

        void notifyQrPrePayDetail(long time, String code);

        void showErrorPopup(String message);
    }
}
