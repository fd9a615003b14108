/*
 * Lists the user's ride-hailing orders with pull-to-refresh, load-more, per-row pay and delete
 * buttons, and a row tap that opens either the running page or the detail page.
 * OnlineOrderListPresenter owns orderList, which backs the adapter. Loads report back through
 * notifyOrderList, and deletes report back through notifyDeleteSucceed. The static methods take
 * the list activity as an argument and act on its presenter and on currentPage. currentPage is
 * reset by refreshList and by onActivityResult, advanced by loadNextPage, and stepped back on a
 * failed load. Intent extras can set the title and biz codes, or open one order's running page on
 * top straight away.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.client.car.online.adapter.OnlineOrderAdapter;
import com.caltevan.client.car.online.presenter.DeleteOrderCallback;
import com.caltevan.client.car.online.presenter.InnerPayCallback;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.presenter.OnlineOrderListPresenter;
import com.caltevan.client.data.entity.car.CarOrderEntities;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import route.LoadingState;
import route.OrderStatus;
import route.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CarOrderModel;
import model.RequestParams;

import listener.ElectronTicketClickListener;
import listener.ActivityResultCallback;
import p2.ContactNameRuleClickListener;
import p2.ChildBirthdayClickListener;

import touch.OrderItemClickListener;

import o0.LocationIconClick;

public class OnlineOrderList extends BaseOnlineActivity implements OnlineOrderListPresenter.BizOrderView {

    public static final int DEFAULT_CODE = 0;
    public OnlineOrderAdapter orderAdapter;

    /**
     * This is the 1-based page last requested. A failed load decrements it but never below 1, so a
     * failed first page stays at 1.
     */
    public int currentPage = 1;

    @Override
    public final BaseCarPresenter initPresenter() {
        return new OnlineOrderListPresenter(this, this, new CarOrderModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);

        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares the presenter's orderList, so removing from that list in
        // notifyDeleteSucceed and redrawing is enough to update the rows.
        orderAdapter = new OnlineOrderAdapter(mContext, ((OnlineOrderListPresenter) mPresenter).orderList);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setAdapter(orderAdapter);
        //列表点击事件
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.addOnItemTouchListener(new OrderItemClickListener(this));
        //item控件点击事件
        orderAdapter.setOnItemChildClickListener(new ActivityResultCallback(12, this));

        ((ActivityCarOrderBinding) mDataBinding).orderRefresh.setOnRefreshListener(new ElectronTicketClickListener(9, this));
        ContactNameRuleClickListener loadMore = new ContactNameRuleClickListener(10, this);
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.setOnLoadMoreListener(loadMore, ((ActivityCarOrderBinding) mDataBinding).orderRecycler);
        ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setAdapter(orderAdapter);

        ((OnlineOrderListPresenter) mPresenter).loadOrders(1, true);

        // mPageType is set before the orderNo check so the running page is launched with the
        // list's page type.
        mPageType = PageType.ONLINE_ORDER_LIST.getType();
        Bundle bundle = getIntent().getExtras();
        // When launched through launchOrderList with an order number, the running page for that
        // order opens on top of the list, which has already started loading.
        if (bundle != null && bundle.containsKey("orderNo")) {
            String orderNo = bundle.getString("orderNo");
            int pageType = mPageType;
            Intent intent = new Intent(this, OnlineRunActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("pageType", pageType);
            customStartActivity(intent);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            // A "title" extra takes priority. Otherwise the "param" extra is parsed as a JSON
            // string map, and its bizTabCode and bizTypeCode are copied to the presenter only when
            // that map also has a title. Either title is shown with "订单" appended.
            if (!TextUtil.isEmptyString(title)) {
                ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle(title + "订单");
            } else {
                if (extras.containsKey("param")) {
                    String param = extras.getString("param");
                    if (!TextUtil.isEmptyString(param)) {
                        Map<String, String> paramMap = JasonParsons.parseToMapString(param);
                        title = paramMap.get("title");
                        if (title != null) {
                            ((ActivityCarOrderBinding) mDataBinding).orderTitle.setTitle(title + "订单");
                            ((OnlineOrderListPresenter) mPresenter).mBizTabCode = paramMap.get("bizTabCode");
                            ((OnlineOrderListPresenter) mPresenter).mBizTypeCode = paramMap.get("bizTypeCode");
                        }
                    }
                }
            }
        }

        ((ActivityCarOrderBinding) mDataBinding).orderInvoice.setVisibility(View.VISIBLE);
        Drawable iconDrawable = ContextCompat.getDrawable(mContext, R.mipmap.car_next);
        if (iconDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so the arrow is given a 12dp
            // square here; without bounds it would not be drawn.
            iconDrawable.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        }
        ((ActivityCarOrderBinding) mDataBinding).orderInvoice.setCompoundDrawablePadding(Dip.dip2px(2));
        ((ActivityCarOrderBinding) mDataBinding).orderInvoice.setCompoundDrawables(null, null, iconDrawable, null);

        RxViewUtils.clicks(((ActivityCarOrderBinding) mDataBinding).orderInvoice, new LocationIconClick(14, this));
        RxViewUtils.clicks(((ActivityCarOrderBinding) mDataBinding).orderContactService,
                new ChildBirthdayClickListener(12, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a true "isChangeState" result reloads; in that case paging
        // restarts at page 1.
        if (requestCode == 1) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getBoolean("isChangeState")) {
                    currentPage = 1;
                    ((OnlineOrderListPresenter) mPresenter).loadOrders(1, true);
                }
            }
        }
    }

    @Override
    public final void jumpToPayFinish(CarOrderEntities.CarOrderInfo orderInfo) {
        // The pay-finished page takes over from this list, so the list closes itself.
        OnlinePayFinish.launchPayFinish(this, orderInfo.getOrderNo());
        finish();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyOrderList(LoadingState state) {
        // The refresh spinner is stopped for every state, including failure.
        if (((ActivityCarOrderBinding) mDataBinding).orderRefresh.isRefreshing()) {
            ((ActivityCarOrderBinding) mDataBinding).orderRefresh.stopRefresh();
        }
        if (state == LoadingState.LOADING_END) {
            orderAdapter.loadMoreEnd(false);
        } else if (state == LoadingState.LOADING_COMPLETE) {
            ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setVisibility(View.VISIBLE);
            ((ActivityCarOrderBinding) mDataBinding).orderNoData.setVisibility(View.GONE);
            // Only LOADING_COMPLETE redraws the list, and it also hides the empty view in case an
            // earlier load had shown it.
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
        } else if (state == LoadingState.LOADING_FAIL) {
            // This undoes loadNextPage's increment so the footer's retry asks for the same page.
            if (currentPage > 1) {
                currentPage--;
            }
            orderAdapter.loadMoreFail();
        } else if (state == LoadingState.LOADING_NO_DATA) {
            ((ActivityCarOrderBinding) mDataBinding).orderRecycler.setVisibility(View.GONE);
            ((ActivityCarOrderBinding) mDataBinding).orderNoData.setVisibility(View.VISIBLE);
            orderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public final void notifyDeleteSucceed(int position) {
        ((OnlineOrderListPresenter) mPresenter).orderList.remove(position);
        // position must still be the row's index in orderList. It is removed from the shared list
        // first, then the adapter animates only that row away.
        orderAdapter.notifyItemRemoved(position);
    }

    public static void openInvoice(OnlineOrderList list) {
        Intent intent = new Intent(list.mContext, BaseWebActivity.class);
        // Opens a web page at the invoice URL for the car-hailing business type.
        intent.putExtra("url", UtilCarActivity.getInvoiceUrl(BizType.CAR_HAILING.getType()));
        list.customStartActivity(intent);
    }

    public static void deleteOrder(OnlineOrderList list, CarOrderEntities.CarOrderInfo orderInfo, int position) {
        OnlineOrderListPresenter presenter = (OnlineOrderListPresenter) list.mPresenter;
        // The request body is the JSON from RequestParams.build for "deleteOrder" with the order
        // number, sent as application/json in UTF-8.
        HashMap map = new HashMap<>(1);
        map.put("orderNo", orderInfo.getOrderNo());
        presenter.mView.loading();
        CarOrderModel model = presenter.mModel;
        // The callback carries the row position so that, on success, the presenter's view can
        // remove that same row.
        DeleteOrderCallback callback = new DeleteOrderCallback(presenter, position);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), RequestParams.build("deleteOrder", map));
        model.setSubscribe(model.api.deleteOrder(body), callback);
    }

    public static void refreshList(OnlineOrderList list) {
        list.currentPage = 1;
        ((OnlineOrderListPresenter) list.mPresenter).loadOrders(1, false);
    }

    public static void loadNextPage(OnlineOrderList list) {
        // The page is pre-incremented, so from page 1 the request is for page 2. A failure steps
        // it back in notifyOrderList.
        int page = ++list.currentPage;
        ((OnlineOrderListPresenter) list.mPresenter).loadOrders(page, false);
    }

    public static void onItemChildClick(OnlineOrderList list, View view, int position) {
        int viewId = view.getId();
        // The intercity and online pay buttons share the payment path. The delete button asks for
        // confirmation first, and any other child view does nothing.
        if (viewId != R.id.item_intercity_pay && viewId != R.id.item_online_pay) {
            if (viewId == R.id.item_online_order_delete) {
                CarOrderEntities.CarOrderInfo orderInfo =
                        ((OnlineOrderListPresenter) list.mPresenter).orderList.get(position);
                TextPopup popup = new TextPopup(list);
                popup.setType(1);
                popup.setText(ContextCompat.getColor(list, R.color.black), "是否要删除该笔订单");
                popup.setButton(list.getResources().getString(R.string.cancel), "删除");
                // The order and position are captured when the popup opens, so deletion uses them
                // only if the user confirms.
                popup.confirmListener = () -> deleteOrder(list, orderInfo, position);
                popup.showPopup();
            }
        } else {
            CarOrderEntities.CarOrderInfo orderInfo =
                    ((OnlineOrderListPresenter) list.mPresenter).orderList.get(position);
            // An order with a pay price of zero or less is settled with an "innerpay" request and
            // no web page. Any positive price opens the web pay page with backToShift=1 and
            // hasCountdown=0 added to the base pay URL.
            if (orderInfo.getPayPrice() <= 0.0) {
                OnlineOrderListPresenter presenter = (OnlineOrderListPresenter) list.mPresenter;
                HashMap map = new HashMap<>(4);
                ArrayList orders = presenter.orderList;
                map.put("tradeType", ((CarOrderEntities.CarOrderInfo) orders.get(position)).getTradeType());
                map.put("payChannel", "innerpay");
                map.put("payTradeType", "APP");
                map.put("orderId", ((CarOrderEntities.CarOrderInfo) orders.get(position)).getOrderNo());
                // The loading indicator is shown before the request, and the result goes to an
                // InnerPayCallback holding the presenter and the row position.
                presenter.mView.loading();
                presenter.mModel.innerPay(map, new InnerPayCallback(presenter, position));
            } else {
                list.customStartWeb("",
                        UtilCarActivity.getBasePayUrl(orderInfo.getOrderNo(), orderInfo.getTradeType())
                                + "&backToShift=1&hasCountdown=0",
                        orderInfo.getOrderNo(), BizType.CAR_HAILING.getType());
            }
        }
    }

    public static void onItemClick(OnlineOrderList list, int position) {
        CarOrderEntities.CarOrderInfo orderInfo =
                ((OnlineOrderListPresenter) list.mPresenter).orderList.get(position);
        OrderStatus state =
                ((OnlineOrderListPresenter) list.mPresenter).orderList.get(position).getOrderStatus();
        //已结束或预付的订单进入详情，其余进入行程页
        boolean isFinished = state == OrderStatus.SERVICE_COMPLETED || state == OrderStatus.COMPLETE
                || state == OrderStatus.REVOKED || state == OrderStatus.REFUNDED;
        if (!isFinished && !OnlineHelper.isPrepaidPay(orderInfo)) {
            list.jumpToRunning(orderInfo.getOrderNo(), orderInfo.getRunningType(), orderInfo.getRunningMode());
        } else {
            list.jumpToDetail(list.mPageType, orderInfo.getOrderNo());
        }
    }

    public static void launch(IBaseActivity activity, String title) {
        Intent intent = new Intent(activity, OnlineOrderList.class);
        if (!TextUtil.isEmptyString("")) {
            intent.putExtra("orderNo", "");
        }
        // The title extra is added only when non-empty, so initCreate otherwise falls back to the
        // "param" extra.
        if (!TextUtil.isEmptyString(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("pageType", PageType.ONLINE_ORDER_LIST.getType());
        activity.customStartActivity(intent);
    }

    /**
     * 打开订单列表；带 orderNo 时列表随即打开该单的行程页（见 initCreate）。
     */
    public static void launchOrderList(IBaseActivity activity, String orderNo) {
        Intent intent = new Intent(activity, OnlineOrderList.class);
        if (!TextUtil.isEmptyString(orderNo)) {
            intent.putExtra("orderNo", orderNo);
        }
        // Both launchers always pass the list's page type, whether or not an order number is
        // added.
        intent.putExtra("pageType", PageType.ONLINE_ORDER_LIST.getType());
        activity.customStartActivity(intent);
    }

}
