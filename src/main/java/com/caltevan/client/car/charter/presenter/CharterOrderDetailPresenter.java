/*
 * Loads one charter order's detail over the network and hands it to a view through callbacks.
 * loadDetail builds a token-bearing parameter map, has the model turn it into a JSON request body,
 * and subscribes to the detail API. On success it stores the body in intercityDetail, which the
 * view reads when notifyDetail fires. Of CharterView's callbacks, only notifyDetail and
 * notifyResetRefresh, plus the inherited loading, stopLoading and netError, are called here.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.IntercityDetail;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CharterModel;
import paramutil.ParamMapUtil;

/**
 * 包车订单详细数据
 */
public final class CharterOrderDetailPresenter extends BaseCarPresenter<CharterOrderDetailPresenter.CharterView, CharterModel>{

    /**
     * Null until the first successful load, then the latest detail, read by the view from inside
     * notifyDetail.
     */
    public IntercityDetail intercityDetail;
    public final ArrayList items=new ArrayList<>();

    public CharterOrderDetailPresenter(AppCompatActivity mActivity, CharterView mView, CharterModel mModel) {
        super(mActivity, mView, mModel);
    }

    /**
     * Fetches one order's detail. On success intercityDetail is replaced before notifyDetail, so the view
     * reads the new value. Otherwise intercityDetail keeps its old value. notifyResetRefresh runs after
     * success, failure and error alike, so a refresh in progress is always reset.
     */
    public final void loadDetail(String orderNo){
        HashMap<String, String> param=new HashMap<>(2);
        ParamMapUtil.putTokenParam(param,"userToken","orderNo",orderNo);
        mView.loading();
        // The model turns the map, under the name "detail", into the body content sent as JSON.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("detail", param));
        mModel.setSubscribe(mModel.api.getIntercityDetail(body), new SingleCallBack<BaseResult<IntercityDetail>>() {
            @Override
            public void onResult(BaseResult<IntercityDetail> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    intercityDetail=result.getBody();
                    mView.notifyDetail();
                }
                mView.notifyResetRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyResetRefresh();
            }
        });
    }

    /**
     * Callbacks the view implements; loading, stopLoading and netError are not declared here, so
     * they come from IBaseView.
     */
    public interface CharterView extends IBaseView {

        void notifyDetail();

        void notifyResetRefresh();

        void notifyResetPrice(String state);

        void notifyResetState(String state);

        void notifyCancelSucceed();

        void showPriceProtocolPopup();

        void showRefundPricePopup(String price);

    }

}
