/*
 * Loads an order detail by number and holds it in the public orderDetail field that HelpOldRun
 * reads directly, then tells the view through notifyOrderDetail. confirmOrder sends a confirmed or
 * refused state for the loaded order and calls notifyConfirmed on success, which HelpOldRun
 * answers by reloading the detail.
 */
package com.caltevan.client.car.helpold.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CarOrderModel;
import model.JsonParams;

public final class HelpOldRunPresenter extends BaseCarPresenter<HelpOldRunPresenter.OldRunView, CarOrderModel> {

    public interface OldRunView extends BaseCarView {
        void notifyPriceRule(List<RuleResult> result);

        void notifyOrderDetail();

        void notifyConfirmed();
    }

    /**
     * Replaced only by a successful load, so a failed or unsuccessful response keeps the previous
     * detail.
     */
    public OrderDetailResult orderDetail;

    public HelpOldRunPresenter(Context context, OldRunView view, CarOrderModel model) {
        super(context, view, model);
    }

    /**
     * 获取订单详情信息
     */
    public final void loadOrderDetail(String orderNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        showLoading();
        mModel.getOrderDetail(map, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                hideLoading();
                // An unsuccessful result only hides the loading indicator and does not notify the
                // view.
                if (result.isSuccess()) {
                    orderDetail = result.getBody();
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                netError(e);
            }
        });
    }

    /**
     * 确认信息
     *
     * @param isConfirm 是否同意
     */
    public final void confirmOrder(boolean isConfirm) {
        // Has no effect until a detail has been loaded, because the order number comes from it.
        if (null == orderDetail) {
            return;
        }

        Map<String, String> params = new HashMap<>(2);
        params.put("orderNo", orderDetail.getOrderNo());
        // The boolean is sent as "confirmed" or "refused".
        params.put("state", isConfirm ? "confirmed" : "refused");
        showLoading();
        SingleCallBack<BaseResult<Object>> callBack = new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                hideLoading();
                if (result.isSuccess()) {
                    mView.notifyConfirmed();
                }
            }

            @Override
            public void onError(Throwable e) {
                netError(e);
            }
        };
        // The params are wrapped under "confirmToAddress" and posted as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonParams.buildParams("confirmToAddress", params));
        mModel.setSubscribe(mModel.api.confirmToAddress(body), callBack);
    }
}
