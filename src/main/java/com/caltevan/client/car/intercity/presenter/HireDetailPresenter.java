/*
 * Loads a hire order's detail and its per-vehicle comment data. loadDetail stores the result in
 * orderDetail, which buildCommentOrderNo and loadCommentContent later read, so a successful detail
 * load must come first. Comment lookups key on a composite of order, dispatch and driver numbers.
 */
package com.caltevan.client.car.intercity.presenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.entity.hire.HireDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.bean.PriceDetailBean;

import java.util.HashMap;
import java.util.List;

import model.HireModel;
import paramutil.ParamMapUtil;

public final class HireDetailPresenter extends BaseCarPresenter<HireDetailPresenter.DetailView, HireModel> {

    public HireDetailResult orderDetail;
    public boolean detailLoaded = false;

    public HireDetailPresenter(AppCompatActivity context, DetailView mView, HireModel mModel) {
        super(context, mView, mModel);
    }

    public final void loadDetail(String orderNo) {
        HashMap<String, String> map = new HashMap<>(2);
        ParamMapUtil.put(map, "userToken", "orderNo", orderNo);
        mView.loading();
        SingleCallBack callBack = new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BaseResult<HireDetailResult> result = (BaseResult<HireDetailResult>) o;
                mView.stopLoading();
                if (result.isSuccess()) {
                    orderDetail = result.getBody();
                    // The view receives the order status's button type alongside the detail.
                    int status = orderDetail.getOrderStatus().getButtonType();
                    mView.notifyDetail(orderDetail, status);
                }
                // resetRefresh runs on every result and on error, so a refresh always ends
                // whatever the outcome.
                mView.resetRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.resetRefresh();
            }
        };
        // 构造 JSON 请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("detail", map));
        mModel.setSubscribe(mModel.hireApi.getHireDetail(body), callBack);
    }

    /**
     * Joins order, dispatch and driver numbers with underscores, e.g. order A1, dispatch D2 and
     * driver R3 give "A1_D2_R3".
     */
    public final String buildCommentOrderNo(VehiclesInfo vehicles) {
        StringBuilder builder = new StringBuilder();
        builder.append(orderDetail.getOrderNo());
        builder.append("_")
                .append(vehicles.getDispatchNo())
                .append("_")
                .append(vehicles.getDriverNo());
        return builder.toString();
    }

    public final void loadCommentTemplate(final VehiclesInfo vehicles) {
        mView.loading();
        HashMap<String, String> map = new HashMap<>(1);
        // A fixed template number is sent, and the response goes to CommentTemplateCallBack along
        // with this presenter and the vehicle.
        map.put("templateNo", "20210714103242686OA1o");
        mModel.getCommentTemplate(map, new CommentTemplateCallBack(this, vehicles));
    }

    public final void loadCommentContent(final VehiclesInfo vehicles) {
        mView.loading();
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("orderNo", buildCommentOrderNo(vehicles));
        // userNo is filled with the application's user token.
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getCommentResult(map, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                BaseResult<CommentedInfo> result = (BaseResult<CommentedInfo>) o;
                mView.stopLoading();
                // Uses the no-message success check; any other result is shown as a toast of the
                // server's message.
                if (result.isSuccessWithOutMsg()) {
                    mView.showCommentedPopup(result.getBody());
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public interface DetailView extends IBaseView {
        void notifyDetail(HireDetailResult result, int status);
        void showRefundPricePopup(String tip, List<PriceDetailBean> moneys, List<TicketInfo> tickets);
        void showCommentedPopup(CommentedInfo info);
        void showCommentPopup(CommentInfo info, VehiclesInfo vehicles);
        void commentSuccessResult();
        void commentFailResult();
        void resetRefresh();
        void showEvaluateData();
        void refundSucceed();
    }
}
