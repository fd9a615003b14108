/*
 * Pages through the user's train orders and reports a LoadMoreState to the view after every
 * request. loadOrderList sends monthLimit with the page number and a fixed page size of 10. It
 * keeps the accumulated rows in orderList, which the view reads when notified.
 */
package com.caltevan.ticket.expand.train.presenter;

import b6.LoadMoreState;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.ticket.data.entity.train.OrderListTrain;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明: 火车订单列表Presenter
 */

public final class TrainOrderListPresenter extends BaseTicketPresenter<TrainOrderListPresenter.TrainView, TrainModel> {

    /**
     * Sent unchanged in every request; it stays empty until a caller sets it.
     */
    public String monthLimit = "";
    public final ArrayList<OrderListTrain.OrderItem> orderList = new ArrayList<>();

    public TrainOrderListPresenter(IBaseActivity context, TrainOrderListPresenter.TrainView view, TrainModel model) {
        super(context, view, model);
    }

    public interface TrainView extends BaseTicketView {

        void notifyOrderList(LoadMoreState state);

        void jumpToNativePay(int payType);

        void jumpToWebPay(String payUrl);

        void refresh();
    }

    public final void loadOrderList(final int pageNumber, final boolean isShowLoading) {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("monthLimit", monthLimit);
        // Page numbers are sent as text; page 1 is the one that resets the list.
        params.put("pageNum", pageNumber + "");
        params.put("pageSize", 10 + "");
        if (isShowLoading) {
            mView.loading();
        }
        mModel.getTrainOrderList(params, new SingleCallBack<BaseResult<OrderListTrain>>() {
            @Override
            public void onResult(BaseResult<OrderListTrain> result) {
                // Called on every reply, even when isShowLoading was false.
                mView.stopLoading();
                LoadMoreState state;
                if (result.isSuccess()) {
                    List<OrderListTrain.OrderItem> itemList = result.getBody().getItems();
                    // Page 1 replaces the list and is checked before totalPage, so an empty first
                    // page reports LOADING_NO_DATA. A later page past totalPage reports
                    // LOADING_END without adding rows; with totalPage 3, page 4 ends.
                    if (pageNumber == 1) {
                        orderList.clear();
                        if (itemList.size() == 0) {
                            state = LoadMoreState.LOADING_NO_DATA;
                        } else {
                            orderList.addAll(itemList);
                            state = LoadMoreState.LOADING_COMPLETE;
                        }
                    } else if (pageNumber > result.getBody().getTotalPage()) {
                        state = LoadMoreState.LOADING_END;
                    } else {
                        orderList.addAll(itemList);
                        state = LoadMoreState.LOADING_COMPLETE;
                    }
                } else {
                    // A failed reply leaves orderList unchanged.
                    state = LoadMoreState.LOADING_FAIL;
                }
                mView.notifyOrderList(state);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // A network error also reports LOADING_FAIL, after the error is shown.
                mView.notifyOrderList(LoadMoreState.LOADING_FAIL);
            }
        });
    }
}
