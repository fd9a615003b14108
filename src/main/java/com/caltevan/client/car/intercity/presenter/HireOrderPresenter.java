/*
 * Drives the charter order list screen: it loads pages of orders into the shared orders list and
 * tells the view which LoadingState to show. It also fetches a comment template and the user's
 * existing comment for one order. Requests go through the HireModel, whose setSubscribe and
 * getComment methods pass replies to the callbacks here, and every callback reports back through
 * BizOrderView. buildOrderNo joins product number, place time and order number into the key used
 * to look up comments.
 */
package com.caltevan.client.car.intercity.presenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.hire.HireOrderInfo;
import com.caltevan.client.mvp.BaseCarPresenter;
import model.HireModel;
import route.LoadingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 包车订单
 */
public final class HireOrderPresenter extends BaseCarPresenter<HireOrderPresenter.BizOrderView, HireModel> {
    /**
     * Holds every item loaded so far across pages; page 1 replaces the contents and later pages
     * append, so the view can bind to this list directly.
     */
    public final ArrayList<HireOrderInfo.HireOrderItem> orders = new ArrayList<>();

    public HireOrderPresenter(Context context, BizOrderView view, HireModel hireModel) {
        super(context, view, hireModel);
    }

    public interface BizOrderView extends IBaseView {
        void notifyOrderList(LoadingState state);//更新列表

        void showCommentPopup(CommentInfo info);//显示评论信息

        void commentSuccessResult();//评论成功

        void commentFailResult();//评论失败

        void showCommentedPopup(CommentedInfo info);//显示已评论信息

        void deleteOrderSucceed();
    }

    /**
     * 拼接查询评论使用的订单号
     */
    public static String buildOrderNo(HireOrderInfo.HireOrderItem item) {
        // Produces "productNo_placeTime_orderNo", e.g. product "P1", place time "T9" and order
        // "O7" give "P1_T9_O7"; StringBuilder appends any null part as the text "null".
        StringBuilder orderNo = new StringBuilder();
        orderNo.append(item.getProductNo());
        orderNo.append("_");
        orderNo.append(item.getPlaceTime());
        orderNo.append("_");
        orderNo.append(item.getOrderNo());
        return orderNo.toString();
    }

    /**
     * 加载订单列表
     *
     * @param pageNum    页码
     * @param bizTypeNo  业务类型编码
     */
    public final void loadOrders(int pageNum, String bizTypeNo, boolean loading) {
        // Page size is fixed at ten and pageNum is sent as text, so page 3 becomes "3".
        HashMap params = new HashMap<>(4);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("bizNo", bizTypeNo);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        // The blocking indicator is shown only on request, so refreshes or load-more calls can
        // skip it; stopLoading is still called on every result.
        if (loading) {
            mView.loading();
        }
        // The params are wrapped by getGlobalBodyParam under "list" and posted as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("list", params));
        mModel.setSubscribe(mModel.hireApi.getHireOrder(body), new SingleCallBack<BaseResult<HireOrderInfo>>() {
            @Override
            public void onResult(BaseResult<HireOrderInfo> result) {
                mView.stopLoading();
                // Starts as failure so any reply that is not a success ends as LOADING_FAIL.
                LoadingState state = LoadingState.LOADING_FAIL;
                if (result.isSuccess()) {
                    List<HireOrderInfo.HireOrderItem> items = result.getBody().getList();
                    // Page 1 is a refresh: the old list is cleared first, and an empty reply
                    // yields LOADING_NO_DATA instead of an empty complete list.
                    if (pageNum == 1) {
                        orders.clear();
                        if (items.size() == 0) {
                            state = LoadingState.LOADING_NO_DATA;
                        } else {
                            orders.addAll(items);
                            state = LoadingState.LOADING_COMPLETE;
                        }
                    } else if (pageNum > Integer.parseInt(result.getBody().getPages())) {
                        state = LoadingState.LOADING_END;
                    } else {
                        orders.addAll(items);
                        state = LoadingState.LOADING_COMPLETE;
                    }
                }
                mView.notifyOrderList(state);
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error is reported and the list is still told LOADING_FAIL, so it can
                // leave its loading state.
                mView.netError(throwable);
                mView.notifyOrderList(LoadingState.LOADING_FAIL);
            }
        });
    }

    /**
     * 加载评论模板
     */
    public final void loadCommentTemplate() {
        mView.loading();
        HashMap<String, String> params = new HashMap<>(1);
        params.put("templateNo", "20210714103242686OA1o");
        // The template number is fixed for charter orders; the reply goes to
        // HireCommentTemplateCallBack, which is given this presenter.
        mModel.getCommentTemplate(params, new HireCommentTemplateCallBack(this));
    }

    /**
     * 加载用户评论信息
     */
    public final void loadUserComment(HireOrderInfo.HireOrderItem item) {
        mView.loading();
        HashMap<String, Object> params = new HashMap<>(2);
        // The lookup key comes from buildOrderNo, and the user token is sent as userNo.
        params.put("orderNo", buildOrderNo(item));
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getCommentResult(params, new SingleCallBack<BaseResult<CommentedInfo>>() {
            @Override
            public void onResult(BaseResult<CommentedInfo> result) {
                mView.stopLoading();
                // On success the saved comment is shown in a popup; otherwise the server's message
                // is shown as a toast.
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
}
