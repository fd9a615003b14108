/*
 * Drives the citywide car order list. It loads pages into the shared orders list, filtered by the
 * presenter's business type code and bizTag, and reports a LoadingState to the view. Comment
 * lookups use the composite key from getCommentOrderNo, and the template request uses its own
 * fixed template number. Replies from HireModel reach the callbacks here, which stop the loading
 * indicator before they update the view.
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
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import model.HireModel;
import route.LoadingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全城用车订单
 */
public final class QuickOrderPresenter extends BaseCarPresenter<QuickOrderPresenter.BizOrderView, HireModel> {
    /**
     * Collects every item loaded so far; page 1 replaces the contents and later pages append.
     */
    public final ArrayList<QuickOrderResult.OrderItem> orders = new ArrayList<>();

    public QuickOrderPresenter(Context context, BizOrderView view, HireModel hireModel) {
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
     * Sent with every list request as an extra filter; it is empty unless the caller sets it.
     */
    public String bizTag = "";
    /** 联系客服时热线须适用的业务；空则列出全部热线 */
    public String categorySourceSale = "";

    /**
     * 拼接查询评论使用的订单号
     */
    public static String getCommentOrderNo(QuickOrderResult.OrderItem item) {
        // Uses the same "productNo_placeTime_orderNo" format as the charter list, e.g. "P1", "T9"
        // and "O7" give "P1_T9_O7".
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
     * @param pageNum 页码
     */
    public final void loadOrders(int pageNum, boolean loading) {
        // Sends page number as text, a fixed page size of ten, the base presenter's mBizTypeCode
        // and bizTag.
        HashMap params = new HashMap<>(2);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        params.put("bizTypeCode", mBizTypeCode);
        params.put("bizTag", bizTag);
        // The blocking indicator is shown only on request, so refresh and load-more calls can skip
        // it.
        if (loading) {
            mView.loading();
        }
        // The params are wrapped by getGlobalBodyParam under "list" and posted as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mModel.getGlobalBodyParam("list", params));
        mModel.setSubscribe(mModel.api.getQuickOrder(body), new SingleCallBack<BaseResult<QuickOrderResult>>() {
            @Override
            public void onResult(BaseResult<QuickOrderResult> result) {
                mView.stopLoading();
                // Starts as failure so any reply that is not a success ends as LOADING_FAIL.
                LoadingState state = LoadingState.LOADING_FAIL;
                if (result.isSuccess()) {
                    List<QuickOrderResult.QuickOrderItem> items = result.getBody().getList();
                    // Page 1 is a refresh: the list is cleared first, and an empty reply gives
                    // LOADING_NO_DATA.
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
                // A network error is reported and the list still gets LOADING_FAIL, so it leaves
                // its loading state.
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
        params.put("templateNo", "20210714102800870YAsL");
        // The template number is fixed for citywide orders; the reply goes to
        // QuickCommentTemplateCallBack, which is given this presenter.
        mModel.getCommentTemplate(params, new QuickCommentTemplateCallBack(this));
    }

    /**
     * 加载用户评论信息
     */
    public final void loadUserComment(QuickOrderResult.OrderItem item) {
        mView.loading();
        HashMap<String, Object> params = new HashMap<>(2);
        // The key comes from getCommentOrderNo, and the user token is sent as userNo.
        params.put("orderNo", getCommentOrderNo(item));
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getCommentResult(params, new SingleCallBack<BaseResult<CommentedInfo>>() {
            @Override
            public void onResult(BaseResult<CommentedInfo> result) {
                mView.stopLoading();
                // On success the saved comment is shown; otherwise the server's message is shown
                // as a toast.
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
