/*
 * Shows a paged list of intercity quick orders with pay, delete and rating actions on each row.
 * The adapter shares the presenter's orders list, and loadOrders reports back through
 * notifyOrderList, which updates the pager state. The currentPage counter is reset to 1 on
 * pull-to-refresh, on a flagged resume and after a delete, and is advanced by load-more. A row
 * action first stores the tapped order in selectedOrder; the rating popup's listeners then read
 * it. Requests go through the presenter's model, and the presenter answers through the view
 * methods implemented here.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.CustomerServiceList;
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.client.car.intercity.adapter.QuickOrderAdapter;
import com.caltevan.client.car.intercity.presenter.CommitCommentCallback;
import com.caltevan.client.car.intercity.presenter.DeleteOrderCallback;
import com.caltevan.client.car.intercity.presenter.QuickOrderPresenter;
import com.caltevan.client.car.intercity.presenter.RateOrderCallback;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import submit.CommentSubmitData;

import route.LoadingState;
import route.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listener.OrderTouchListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;

import helper.MapHelper;

@SuppressLint("NotifyDataSetChanged")
public class QuickOrderList extends BaseCarActivity implements QuickOrderPresenter.BizOrderView {
    /**
     * 1-based page number for loadOrders; it is rolled back when a load fails.
     */
    public int currentPage = 1;
    /**
     * Static, so it is shared by all instances. onResume reads and clears it.
     */
    public static boolean needRefresh = false;
    public QuickOrderAdapter orderAdapter;
    public EvaluatePopup evaluatePopup;
    /**
     * Last tapped order. It is set before any row action and used by the rating popup's submit and
     * show listeners, so the popup always acts on that order.
     */
    public QuickOrderResult.OrderItem selectedOrder;
    public String title;

    @Override
    public BaseCarPresenter initPresenter() {
        return new QuickOrderPresenter(this,this,new HireModel());
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_car_order);
        Bundle extras = getIntent().getExtras();
        if(null!=extras) {
            // The "title" extra wins. Otherwise a JSON "param" is parsed, and the presenter's biz
            // codes are set only when it holds a title. With no extras at all, no title is set and
            // title stays null for the adapter.
            if(!TextUtil.isEmptyString(title = extras.getString("title"))) {
                ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle(title + "订单");
            } else {
                if (extras.containsKey("param")) {
                    String param = extras.getString("param");
                    if (!TextUtil.isEmptyString(param)) {
                        // For example, a param with title "城际" gives the heading "城际订单" plus its
                        // bizTabCode, bizTypeCode and switchCode values.
                        Map<String, String> parmt = JasonParsons.parseToMapString(param);
                        title = parmt.get("title");
                        if (title != null) {
                            ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle(title + "订单");
                            ((QuickOrderPresenter) mPresenter).mBizTabCode = parmt.get("bizTabCode");
                            ((QuickOrderPresenter) mPresenter).mBizTypeCode = parmt.get("bizTypeCode");
                            ((QuickOrderPresenter) mPresenter).bizTag = parmt.get("switchCode");
                        }
                    }
                } else
                    ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle("订单列表");
            }
        }

        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps the presenter's own orders list, so presenter updates appear once
        // notifyDataSetChanged runs.
        orderAdapter = new QuickOrderAdapter(mContext, title,((QuickOrderPresenter) mPresenter).orders);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setAdapter(orderAdapter);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.addOnItemTouchListener(new OrderTouchListener(this) {
            @Override
            public void onItemClick(View view, int position) {
                openOrderDetail(position);
            }
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(view, position));
        ((ActivityCarOrderBinding) mDataBinding).orderRefresh.setOnRefreshListener(()->{
            currentPage = 1;
            ((QuickOrderPresenter) mPresenter).loadOrders(currentPage, false);
        });
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.setOnLoadMoreListener(()->{
            // The page is advanced before the request; a failure steps it back in notifyOrderList.
            currentPage++;
            ((QuickOrderPresenter) mPresenter).loadOrders(currentPage,false);
        },((ActivityCarOrderBinding) mDataBinding).orderRecycler);

        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setAdapter(orderAdapter);
        ((QuickOrderPresenter) mPresenter).loadOrders(currentPage, true);
        // Opens the hotline list with an empty title and the presenter's categorySourceSale as
        // source.
        RxViewUtils.clicks(((ActivityCarOrderBinding) mDataBinding).orderContactService, v -> customStartCustomer("",((QuickOrderPresenter) mPresenter).categorySourceSale));
    }

    /**
     * 联系客服：客服热线列表页，source 为热线须适用的业务（空则全部）。
     */
    public final void customStartCustomer(String title, String source) {
        Intent intent = new Intent(mContext, CustomerServiceList.class);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        customStartActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request to refresh causes one reload from
        // page 1.
        if (needRefresh) {
            needRefresh = false;
            currentPage = 1;
            ((QuickOrderPresenter) mPresenter).loadOrders(currentPage, true);
        }
    }

    @Override
    public void notifyOrderList(LoadingState state) {
        // The refresh indicator is stopped whatever the outcome.
        if (((ActivityCarOrderBinding) mDataBinding).orderRefresh.isRefreshing())
            ((ActivityCarOrderBinding) mDataBinding).orderRefresh.stopRefresh();
        if (state == LoadingState.LOADING_COMPLETE) {
            ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setVisibility(View.VISIBLE);
            ((ActivityCarOrderBinding) mDataBinding).orderNoData.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
        } else if (state == LoadingState.LOADING_FAIL) {
            // If loading page 3 fails, the page goes back to 2, so the next load-more asks for
            // page 3 again. Page 1 stays 1.
            if (currentPage > 1)
                currentPage--;
            orderAdapter.loadMoreFail();
        } else if (state == LoadingState.LOADING_END) {
            // End and no-data both stop load-more; no-data also swaps the list for the empty view.
            orderAdapter.loadMoreEnd(false);
        } else if (state == LoadingState.LOADING_NO_DATA) {
            ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setVisibility(View.GONE);
            ((ActivityCarOrderBinding) mDataBinding).orderNoData.setVisibility(View.VISIBLE);
            orderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showCommentPopup(CommentInfo commentInfo) {
        // Returns only when no comment info arrived while an order is selected; otherwise the
        // popup is built even with null info.
        if (commentInfo == null && selectedOrder != null) {
            return;
        }

        // Any open popup is dismissed and a new one built, so at most one rating popup shows.
        if (evaluatePopup != null && evaluatePopup.isShowing())
            evaluatePopup.dismiss();

        evaluatePopup = new EvaluatePopup(mContext);
        evaluatePopup.switchAdapter(false);
        evaluatePopup.setUnEvaluateData(commentInfo);
        evaluatePopup.submitListener = new EvaluatePopup.OnSubmitListener() {
            @Override
            public void onSubmit(CommentSubmitData data) {
                QuickOrderPresenter presenter = (QuickOrderPresenter) mPresenter;
                QuickOrderResult.OrderItem order = selectedOrder;
                presenter.mView.loading();
                HashMap<String, Object> map = new HashMap<>(10);
                // The comment order number comes from the presenter helper, not directly from
                // getOrderNo. The submission is sent anonymously and manually sourced for the
                // intercity business.
                map.put("orderNo", QuickOrderPresenter.getCommentOrderNo(order));
                map.put("rate_target_no", order.getRateTargetNo());
                map.put("userNo", BaseApplication.getInstance().getUserToken());
                map.put("templateNo", "20210714102800870YAsL");
                map.put("phone", order.getPhone());
                map.put("sourceType", "MANUAL");
                map.put("isAnonymity", "1");
                map.put("bizType", BizType.CAR_INTERCITY.getCode());
                map.put("commentDimensionList", data.getCommentDimensionList());
                map.put("rateTargetPhone", "");
                // The outcome reaches commentSuccessResult or commentFailResult through the
                // presenter.
                presenter.mModel.commitComment(map, new CommitCommentCallback(presenter));
            }

            @Override
            public void onBack() {
                ((QuickOrderPresenter) mPresenter).loadCommentTemplate();
            }

            @Override
            public void onShow() {
                ((QuickOrderPresenter) mPresenter).loadUserComment(selectedOrder);
            }
        };
        evaluatePopup.toggle();
    }

    @Override
    public void showCommentedPopup(CommentedInfo info) {
        // A null result is ignored. Otherwise a popup filled with the existing evaluation replaces
        // any open one.
        if (info == null) {
            return;
        }

        if (evaluatePopup != null && evaluatePopup.isShowing())
            evaluatePopup.dismiss();

        evaluatePopup = new EvaluatePopup(mContext);
        evaluatePopup.switchAdapter(true);
        evaluatePopup.setEvaluateData(info);

        evaluatePopup.toggle();
    }

    @Override
    public void commentFailResult() {
        // Results are shown only if a popup was created; otherwise they are dropped.
        if (evaluatePopup != null) {
            evaluatePopup.showFailResult();
        }
    }

    @Override
    public void commentSuccessResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showSuccessResult();
        }
    }

    @Override
    public void deleteOrderSucceed() {
        // After a delete, the list reloads from page 1 without the initial-load flag.
        currentPage = 1;
        ((QuickOrderPresenter) mPresenter).loadOrders(currentPage, false);
    }

    private void onItemChildClick(View view, int pos){
        int id = view.getId();
        // pos indexes the presenter's list, the same list the adapter shows.
        QuickOrderResult.OrderItem order = ((QuickOrderPresenter) mPresenter).orders.get(pos);
        selectedOrder = order;
        if (id == R.id.item_intercity_pay) {
            // Opens the pay page for this order with its payable state, this list's page type and
            // its tab code.
            customStartWeb("", UtilCarActivity.getBasePayUrl(order.getOrderNo(), BizType.CAR_INTERCITY.getCode()), order.getOrderNo(),
                    BizType.CAR_INTERCITY.getCode(),
                    order.isPayable(),
                    PageType.INTERCITY_QUICK_ORDER_LIST.getCode(),
                    order.getBizTabCode());
        } else if (id == R.id.item_intercity_delete) {
            TextPopup popup = new TextPopup(this);
            popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
            String deleteStr = getResources().getString(R.string.delete_order);
            popup.setContentWithColor(ContextCompat.getColor(this,R.color.black),deleteStr);
            popup.setButtonTexts(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure));
            // The delete runs only from the right (confirm) button; the left button just closes
            // the popup.
            popup.rightPopupListener = ()-> deleteOrder(order);
            popup.togglePopup();
        } else if (id == R.id.item_intercity_evaluate) {
            QuickOrderPresenter presenter = (QuickOrderPresenter) mPresenter;
            HashMap<String, Object> map = new HashMap<>(4);
            ArrayList<Object> orderNoList = new ArrayList<>();
            // The request takes a list of order numbers, here holding one. RateOrderCallback keeps
            // the order for when the result arrives.
            orderNoList.add(QuickOrderPresenter.getCommentOrderNo(order));
            map.put("orderNoList", orderNoList);
            map.put("rateTargetNo", order.getRateTargetNo());
            map.put("rateTargetPhone", "");
            map.put("userNo", BaseApplication.getInstance().getUserToken());
            presenter.mView.loading();
            presenter.mModel.getCommentResult(map, new RateOrderCallback(presenter, order));
        }
    }

    private void deleteOrder(QuickOrderResult.OrderItem item) {
        QuickOrderPresenter presenter = (QuickOrderPresenter) mPresenter;
        String orderNo = item.getOrderNo();
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        // Adds the user token under the "userToken" key.
        MapHelper.putUserToken(map, "userToken");
        presenter.mView.loading();
        HireModel model = presenter.mModel;
        DeleteOrderCallback callback = new DeleteOrderCallback(presenter);
        // The delete request is sent as a JSON body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("del", map));
        // On success the presenter calls deleteOrderSucceed, which reloads page 1.
        model.setSubscribe(model.api.getQuickOrderForDelete(body), callback);
    }

    private void openOrderDetail(int pos){
        Intent intent = new Intent(mContext,QuickOrderDetail.class);
        intent.putExtra("orderNo",((QuickOrderPresenter) mPresenter).orders.get(pos).getOrderNo());
        intent.putExtra("bizTabCode",((QuickOrderPresenter) mPresenter).orders.get(pos).getBizTabCode());
        // The detail screen gets the order number and tab code and is started with request code 1.
        transferStartActivity(intent, 1);
    }

    private void refreshDelayed(){
        new MyHandler(mContext).postDelayed(()->{
        },500L);
    }
}
