/*
 * An Android screen that lists hire orders page by page, with pull-to-refresh, paying, deleting
 * and rating orders. The title comes from a "title" extra, or else from a JSON "param" extra,
 * which can also set the presenter's tab and type codes. The presenter owns the order list that
 * the adapter displays, and it reports each load back through notifyOrderList with a LoadingState,
 * while pageNo tracks which page was requested. A tap on an item button records selectedOrder,
 * which the rating popup's callbacks read later to build their requests.
 */
package com.caltevan.client.car.hire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.client.car.intercity.adapter.HireOrderAdapter;
import com.caltevan.client.car.intercity.presenter.CommentDetailCallback;
import com.caltevan.client.car.intercity.presenter.CommitCommentCallback;
import com.caltevan.client.car.intercity.presenter.DeleteOrderCallback;
import com.caltevan.client.car.intercity.presenter.HireOrderPresenter;
import com.caltevan.client.data.entity.hire.HireOrderInfo;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import route.BizCode;
import route.LoadingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import helper.MapHelper;

import model.HireModel;

import submit.CommentSubmitData;

/**
 * 包车/日租订单列表
 */
public class HireOrderList extends BaseCarActivity implements HireOrderPresenter.BizOrderView {

    /**
     * Screen name shown as the toolbar prefix and passed to the adapter; stays null when there is
     * no extras bundle or the JSON param has no title.
     */
    public String title;

    /**
     * One-based number of the page most recently requested; notifyOrderList reads it to undo a
     * failed page.
     */
    public int pageNo = 1;

    public HireOrderAdapter orderAdapter;
    /**
     * Replaced by a new instance every time a rating popup is shown, so commentSuccessResult and
     * commentFailResult only reach the latest one.
     */
    public EvaluatePopup evaluatePopup;

    public final String bizType = BizType.CAR_HIRE.getType();

    /**
     * Set on every item-button click before any branch runs, even for button ids that match no
     * branch.
     */
    public HireOrderInfo.HireOrderItem selectedOrder;

    public static final int NONE = 0;

    /**
     * Binds the layout, resolves the title, wires the list, refresh and load-more listeners, then
     * starts the first load, which passes BizCode.HIRE's code and true, unlike the later loads
     * that pass bizType.
     */
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            if (!TextUtil.isEmptyString(title)) {
                ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle(title + "订单");
            } else {
                // Reached only when the title extra is missing or empty. A non-empty param that
                // parses without a title leaves the toolbar text unchanged, and the presenter
                // codes are left unset.
                if( bundle.containsKey("param")  ){
                    String param = bundle.getString("param");
                    if( ! TextUtil.isEmptyString(param) ){
                        // For example, a param of {"title":"包车"} gives the toolbar text "包车订单".
                        Map<String, String> map = JasonParsons.parseToMapString(param);
                        title = map.get("title");
                        if( title != null  ){
                            ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle(title + "订单");
                            ((HireOrderPresenter) mPresenter).mBizTabCode = map.get("bizTabCode");
                            ((HireOrderPresenter) mPresenter).mBizTypeCode = map.get("bizTypeCode");
                        }
                    }
                }else{
                    ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle("订单列表");
                }
            }
        }
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the presenter's own orders list, so any change the presenter makes
        // to that list appears after notifyDataSetChanged.
        orderAdapter = new HireOrderAdapter(mContext, title, ((HireOrderPresenter) mPresenter).orders);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setAdapter(orderAdapter);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrderDetail(position);
            }
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onOrderItemChildClick(view, position));
        ((ActivityCarOrderBinding) mDataBinding).orderRefresh.setOnRefreshListener(this::refreshFirstPage);
        orderAdapter.setEnableLoadMore(true);
        // The adapter calls loadNextPage when the user scrolls to the end of the recycler, as long
        // as load-more has not been ended or failed.
        orderAdapter.setOnLoadMoreListener(this::loadNextPage, ((ActivityCarOrderBinding) mDataBinding).orderRecycler);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setAdapter(orderAdapter);

        ((HireOrderPresenter) mPresenter).loadOrders(1, BizCode.HIRE.getCode(), true);
        // The contact button only schedules contactService, which waits a further half second
        // before it runs.
        RxViewUtils.clicks(((ActivityCarOrderBinding) mDataBinding).orderContactService, o -> contactService());
    }

    /**
     * Stops the refresh spinner first, so a pull-to-refresh always ends, even when the state is
     * null.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyOrderList(LoadingState state) {
        if (((ActivityCarOrderBinding) mDataBinding).orderRefresh.isRefreshing()) {
            ((ActivityCarOrderBinding) mDataBinding).orderRefresh.stopRefresh();
        }
        if (state == null) {
            return;
        }
        switch (state) {
            // The presenter has already changed the shared list, so the whole adapter is redrawn
            // and the load-more footer is reset for the next page.
            case LOADING_COMPLETE:
                ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setVisibility(View.VISIBLE);
                ((ActivityCarOrderBinding) mDataBinding).orderNoData.setVisibility(View.GONE);
                orderAdapter.notifyDataSetChanged();
                orderAdapter.loadMoreComplete();
                break;
            case LOADING_END:
                orderAdapter.loadMoreEnd(false);
                break;
            case LOADING_FAIL:
                // Undoes the increment made in loadNextPage, so the next scroll asks for the same
                // page again. For example, if page 3 fails, pageNo goes back to 2. The guard keeps
                // the value at 1 or more.
                if (pageNo > 1) {
                    pageNo--;
                }
                orderAdapter.loadMoreFail();
                break;
            // Swaps the list for the empty view and stops further load-more requests.
            case LOADING_NO_DATA:
                ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setVisibility(View.GONE);
                ((ActivityCarOrderBinding) mDataBinding).orderNoData.setVisibility(View.VISIBLE);
                orderAdapter.loadMoreEnd(false);
                break;
        }
    }

    @Override
    public final void commentSuccessResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showSuccessResult();
        }
    }

    @Override
    public final void commentFailResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showFailResult();
        }
    }

    /**
     * Reloads from page 1 so the deleted order drops out and paging starts over.
     */
    @Override
    public final void deleteOrderSucceed() {
        pageNo = 1;
        ((HireOrderPresenter) mPresenter).loadOrders(pageNo, bizType, false);
    }

    /**
     * 刷新第一页
     */
    private void refreshFirstPage() {
        // Starting again at page 1 means the next loadNextPage asks for page 2.
        pageNo = 1;
        ((HireOrderPresenter) mPresenter).loadOrders(pageNo, bizType, false);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The page number is raised before the request, so this call asks for the page after the
        // last one loaded. A failed load lowers it again. refreshFirstPage, deleteOrderSucceed and
        // onActivityResult put it back to 1.
        pageNo++;
        ((HireOrderPresenter) mPresenter).loadOrders(pageNo, bizType, false);
    }

    /**
     * 联系客服，延迟 500ms 后执行
     */
    private void contactService() {
        // The runnable is given this activity, and it runs on a handler built from mContext.
        new MyHandler(mContext).postDelayed(new ContactServiceRunnable(this), 500L);
    }

    /**
     * 打开订单详情
     *
     * @param position item index
     */
    private void openOrderDetail(int position) {
        // The adapter's position indexes the presenter's list directly, because both share the
        // same list. The detail screen is opened with request code 1.
        HireOrderInfo.HireOrderItem orderItem = ((HireOrderPresenter) mPresenter).orders.get(position);
        Intent intent = new Intent(mContext, HireOrderDetail.class);
        intent.putExtra("orderNo", orderItem.getOrderNo());
        transferStartActivity(intent, 1);
    }

    /**
     * 处理订单项的点击
     *
     * @param view     item view
     * @param position item index
     */
    private void onOrderItemChildClick(View view, int position) {
        int viewId = view.getId();
        HireOrderInfo.HireOrderItem orderItem = ((HireOrderPresenter) mPresenter).orders.get(position);
        selectedOrder = orderItem;
        // Builds the payment URL from the order number and the CAR_HIRE type, then opens it in a
        // web page with an empty title.
        if (viewId == R.id.item_intercity_pay || viewId == R.id.item_online_pay) {
            //去支付
            String url = UtilCarActivity.getBasePayUrl(orderItem.getOrderNo(), BizType.CAR_HIRE.getType());
            customStartWeb("", url, orderItem.getOrderNo(), BizType.CAR_HIRE.getType());
        } else if (viewId == R.id.item_intercity_delete || viewId == R.id.item_charter_delete) {
            // The order is captured here, so the confirm button deletes the order that was
            // clicked, even if selectedOrder changes later.
            HireOrderInfo.HireOrderItem order = ((HireOrderPresenter) mPresenter).orders.get(position);
            TextPopup textPopup = new TextPopup(this);
            textPopup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
            String content = getResources().getString(R.string.delete_order);
            textPopup.setContentWithColor(ContextCompat.getColor(this, R.color.black), content);
            textPopup.setButtonTexts(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure));
            // Only the right button, labelled with R.string.ensure, starts the delete request.
            textPopup.onRightButtonClickListener = () -> deleteOrder(order);
            textPopup.togglePopup();
        } else if (viewId == R.id.item_intercity_evaluate) {
            // Asks the server for the rating state of this single order. The loading view is shown
            // first, and the reply goes to CommentDetailCallback along with the clicked order.
            HireOrderPresenter presenter = (HireOrderPresenter) mPresenter;
            HashMap<String, Object> map = new HashMap<>(4);
            ArrayList<Object> orderNoList = new ArrayList<>();
            orderNoList.add(HireOrderPresenter.buildOrderNo(orderItem));
            map.put("orderNoList", orderNoList);
            map.put("rateTargetNo", orderItem.getRateTargetNo());
            map.put("rateTargetPhone", "");
            map.put("userNo", BaseApplication.getInstance().getUserToken());
            presenter.mView.loading();
            presenter.mModel.getCommentResult(map, new CommentDetailCallback(presenter, orderItem));
        }
    }

    /**
     * 删除订单
     *
     * @param orderItem 订单项
     */
    private void deleteOrder(HireOrderInfo.HireOrderItem orderItem) {
        // Sends the order number and the user token as a JSON body wrapped by getGlobalBodyParam
        // under "del". The response is handled by DeleteOrderCallback.
        HireOrderPresenter presenter = (HireOrderPresenter) mPresenter;
        String orderNo = orderItem.getOrderNo();
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        MapHelper.putUserToken(map, "userToken");
        presenter.mView.loading();
        HireModel model = presenter.mModel;
        DeleteOrderCallback callback = new DeleteOrderCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("del", map));
        model.setSubscribe(model.hireApi.getHireOrderForDelete(body), callback);
    }

    /**
     * Returns early only when commentInfo is null while an order is selected. Otherwise any open
     * popup is dismissed, so just one rating popup is ever visible.
     */
    @Override
    public final void showCommentPopup(CommentInfo commentInfo) {
        if (commentInfo == null && selectedOrder != null) {
            return;
        }
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext);
        // false puts the popup into rating-entry mode, while showCommentedPopup passes true for an
        // already-rated order.
        evaluatePopup.switchAdapter(false);
        evaluatePopup.setUnEvaluateData(commentInfo);
        evaluatePopup.submitListener = new EvaluatePopup.OnSubmitListener() {
            // When the popup appears, the user's comment for selectedOrder is loaded. Going back
            // reloads the rating template.
            @Override
            public void onShow() {
                ((HireOrderPresenter) mPresenter).loadUserComment(selectedOrder);
            }

            @Override
            public void onBack() {
                ((HireOrderPresenter) mPresenter).loadCommentTemplate();
            }

            @Override
            public void onSubmit(CommentSubmitData commentSubmitData) {
                HireOrderPresenter presenter = (HireOrderPresenter) mPresenter;
                // Reads selectedOrder at submit time rather than when the popup was built, so it
                // depends on no other item button being clicked in between.
                HireOrderInfo.HireOrderItem orderItem = selectedOrder;
                presenter.mView.loading();
                HashMap<String, Object> map = new HashMap<>(10);
                map.put("orderNo", HireOrderPresenter.buildOrderNo(orderItem));
                map.put("rate_target_no", orderItem.getRateTargetNo());
                map.put("userNo", BaseApplication.getInstance().getUserToken());
                // Every submission uses this fixed template number, is marked as manual, and sets
                // the anonymity flag to "1".
                map.put("templateNo", "20210714103242686OA1o");
                map.put("phone", orderItem.getPhone());
                map.put("sourceType", "MANUAL");
                map.put("isAnonymity", "1");
                map.put("bizType", BizType.CAR_HIRE.getType());
                map.put("commentDimensionList", commentSubmitData.getDimensionList());
                map.put("rateTargetPhone", "");
                presenter.mModel.commitComment(map, new CommitCommentCallback(presenter));
            }
        };
        evaluatePopup.toggle();
    }

    /**
     * Shows an existing rating in read-only mode. No submit listener is attached, and a null
     * result is ignored.
     */
    @Override
    public final void showCommentedPopup(CommentedInfo commentedInfo) {
        if (commentedInfo == null) {
            return;
        }
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext);
        evaluatePopup.switchAdapter(true);
        evaluatePopup.setEvaluateData(commentedInfo);
        evaluatePopup.toggle();
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The activity is passed twice, once as the context and once as the view that receives the
        // presenter's callbacks.
        return new HireOrderPresenter(this, this, new HireModel());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -2 triggers a reload from page 1. The request code is not checked, and
        // any other result leaves the list as it is.
        if(resultCode == -2){
            pageNo = 1;
            ((HireOrderPresenter) mPresenter).loadOrders(pageNo, bizType, true);
        }
    }
}
