/*
 * Loads a train order's details for the pay success screen and sends payment records for that
 * order. loadOrderDetail shows loading and fetches through the model. On success it keeps the body
 * in orderDetail, which the activity reads to pick the order page, and when asked it tells the
 * view to navigate. uploadPayRecord builds one record map per location, filled from either the
 * order's up or down possessor fields.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;

import collection.MapBuilder;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.PayModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import dao.DaoFactory;

public final class TrainPaySuccessPresenter extends BaseTicketPresenter<TrainPaySuccessPresenter.PayView, PayModel> {
    /**
     * Null until a load succeeds; a failed or unsuccessful result leaves the previous value in
     * place.
     */
    public TrainOrder orderDetail;

    public TrainPaySuccessPresenter(Context context, PayView view, PayModel model) {
        super(context, view, model);
        new ArrayDeque<>();
        new ArrayList<>();
        new ArrayList<>();
        new DaoFactory(mContext).getDaoSession();
    }

    public final void loadOrderDetail(String orderNo, final boolean notify) {
        HashMap<String, String> params = MapBuilder.create(1, "orderNo", orderNo);
        mView.loading();
        mModel.getTrainOrderDetail(params, new SingleCallBack<BaseResult<TrainOrder>>() {
            @Override
            public void  onResult(BaseResult<TrainOrder> result) {
                mView.stopLoading();
                // On a non-success result nothing is stored or sent, and the view is not told to
                // navigate even when notify was true.
                if (result.isSuccess()) {
                    orderDetail = result.getBody();
                    uploadPayRecord(orderDetail,RecordLocation.RECORD_PAY_UP_LOCATION.getValue());
                    uploadPayRecord(orderDetail,RecordLocation.RECORD_PAY_DOWN_LOCATION.getValue());

                    if (notify) {
                        mView.notifyToOrder();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * upLocation must be non-null because equals is called on it; only the exact pay-up value
     * picks the up possessor, so the pay-down value, or any other string, picks the down possessor
     * fields.
     */
    public final void uploadPayRecord(TrainOrder orderDetail,String upLocation) {
        if (orderDetail == null) {
            return;
        }

        /*支付数据上传*/

        HashMap<String, Object> map = new HashMap<>(13);
        map.put("od_paytime", orderDetail.getPayTime());
        map.put("od_numb", orderDetail.getOrderNo());
        map.put("od_bustype", BizType.TRAIN.getType());
        map.put("od_uploca", "");
        map.put("od_userphone", "");
        map.put("od_brand", "DEMO");
        map.put("od_channel", "android");
        map.put("od_version", BaseApplication.getInstance().getAppVersion());
        map.put("od_possessor", upLocation.equals(RecordLocation.RECORD_PAY_UP_LOCATION.getValue())? orderDetail.getUpPossessorId() : orderDetail.getDownPossessorId());
        map.put("od_possessor_na", upLocation.equals(RecordLocation.RECORD_PAY_UP_LOCATION.getValue()) ? orderDetail.getUpPossessorName() : orderDetail.getDownPossessorName());
        map.put("od_uparea", "");
        map.put("od_usersex", "");
        map.put("od_userage", "");
        // The map carries 13 entries, several of them empty strings, and goes to the record API
        // together with the location.
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, upLocation, map);
    }

    /**
     * the view of Pay view interface.
     */
    public interface PayView extends BaseTicketView {

        /**
         * The presenter calls this after a successful load that was started with notify true.
         */
        void notifyToOrder();
    }

}
