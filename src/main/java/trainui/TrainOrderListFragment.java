/*
 * Lists one period's train orders page by page through TrainOrderListPresenter. The presenter
 * fills the shared orderList that the adapter displays, then reports back through notifyOrderList
 * with a LoadMoreState. pageNum tracks the last requested page: load-more raises it before asking,
 * a failed page steps it back, and refresh resets it to 1. selectedOrder is set by every row or
 * child tap, and pay, cancel and jumpToNativePay all act on it. Cancelling runs through a confirm
 * popup, then the model's cancel request, then a refresh.
 */
package trainui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.FragmentTrainOrderListBinding;
import com.caltevan.ticket.data.entity.train.OrderListTrain;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.expand.train.adapter.TrainOrderAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainOrderListPresenter;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;

import b6.LoadMoreState;
import enums.GrabOrderStatus;
import enums.OrderKind;
import route.PageType;

/**
 * One tab of TrainOrderListActivity: the train orders of a period ("monthLimit": "0" within three
 * months, "1" before), 10 a page, with pull-to-refresh and load-more. An order opens its detail
 * (grab orders still grabbing or unpaid open the grab detail); unpaid orders can be paid or
 * cancelled from the list.
 */
public class TrainOrderListFragment extends BaseTicketFragment<TrainOrderListPresenter, FragmentTrainOrderListBinding>
        implements TrainOrderListPresenter.TrainView {

    /**
     * Built in onCreateView over the presenter's own orderList, so it shows whatever the presenter
     * puts there. It is null before the view is created, which refresh checks.
     */
    public TrainOrderAdapter adapter;
    /**
     * Last page asked for, starting at 1. Example: two load-mores ask for pages 2 and 3. If page 3
     * fails, pageNum goes back to 2, so the next load-more asks for 3 again.
     */
    public int pageNum = 1;
    /**
     * The order most recently tapped, either as a row or through a child button. It is null until
     * the first tap.
     */
    public OrderListTrain.OrderItem selectedOrder;

    /**
     * With no arguments bundle, onCreateView leaves the presenter's monthLimit as it is.
     */
    public TrainOrderListFragment() {
    }

    /**
     * monthLimit is kept in the arguments bundle, so it stays with the fragment. onCreateView
     * copies it into the presenter before the first load.
     */
    public TrainOrderListFragment(String monthLimit) {
        Bundle bundle = new Bundle();
        bundle.putString("monthLimit", monthLimit);
        setArguments(bundle);
    }

    @Override
    public TrainOrderListPresenter initPresenter() {
        return new TrainOrderListPresenter(mContext, this, new TrainModel());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_train_order_list, container, false, null);
        if (getArguments() != null) {
            // A missing key yields an empty string.
            mPresenter.monthLimit = getArguments().getString("monthLimit", "");
        }
        mDataBinding.trainOrderListRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps the same list the presenter fills, so a redraw is enough to show new
        // pages.
        adapter = new TrainOrderAdapter(mContext, mPresenter.orderList);
        // Load-more raises pageNum before the request, and notifyOrderList lowers it again if that
        // page fails.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            mPresenter.loadOrderList(pageNum, false);
        }, mDataBinding.trainOrderListRecycler);
        mDataBinding.trainOrderListRecycler.setAdapter(adapter);
        // Row taps open the order. Child taps first record selectedOrder and then act by view id,
        // so pay and cancel use the tapped row.
        mDataBinding.trainOrderListRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on positions outside orderList are ignored.
                if (position >= 0 && position < mPresenter.orderList.size()) {
                    openOrder(mPresenter.orderList.get(position));
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= mPresenter.orderList.size()) {
                    return;
                }
                selectedOrder = mPresenter.orderList.get(position);
                if (view.getId() == R.id.order_list_pay) {
                    jumpToNativePay(0);
                } else if (view.getId() == R.id.order_list_cancel) {
                    showCancelPopup();
                }
            }
        });
        mDataBinding.trainOrderListRefreshLayout.setOnRefreshListener(this::refresh);
        // The first page is requested at once, with true as the second argument. Refresh and
        // load-more pass false instead.
        mPresenter.loadOrderList(1, true);
        return mDataBinding.getRoot();
    }

    private void openOrder(OrderListTrain.OrderItem order) {
        selectedOrder = order;
        Intent intent;
        // Grab (PANIC_TICKET) orders that are unpaid or still grabbing open
        // GrabOrderDetailActivity. Every other order, including a grab order in any other state,
        // opens TrainOrderActivity. Both receive the order number and this list's page type.
        if (order.getOrderKind() == OrderKind.PANIC_TICKET
                && (order.getOrderState() == GrabOrderStatus.GRAB_UNPAY || order.getOrderState() == GrabOrderStatus.GRAB_DOING)) {
            intent = new Intent(mContext, GrabOrderDetailActivity.class);
        } else {
            intent = new Intent(mContext, TrainOrderActivity.class);
        }
        intent.putExtra("orderNo", order.getOrderNo());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_LIST.getType());
        mContext.customStartActivity(intent, PageType.MAIN_TRAIN_ORDER_LIST.getType());
    }

    private void showCancelPopup() {
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        // Grab orders get a plain confirmation. Other orders are warned that held seats will be
        // released.
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black),
                selectedOrder.getOrderKind() == OrderKind.PANIC_TICKET
                        ? "确定取消该订单吗？" : "取消订单后，已占座位将被释放，是否取消当前订单？");
        popup.setButtonTexts("点错了", "确定取消");
        // The right button reads selectedOrder when it is pressed, not when the popup was built.
        popup.rightListener = v -> cancelOrder(selectedOrder.getOrderNo());
        popup.togglePopup();
    }

    private void cancelOrder(String orderNo) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        // Loading shows until a result arrives. On success the list reloads from page 1 through
        // refresh. An unsuccessful result only stops the loading.
        loading();
        mPresenter.mModel.getTrainCancelOrder(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                stopLoading();
                if (result.isSuccess()) {
                    toast("订单已取消");
                    refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                netError(e);
            }
        });
    }

    @Override
    public void notifyOrderList(LoadMoreState state) {
        // The callback can arrive after the view is gone. With no binding, nothing is touched.
        if (mDataBinding == null) {
            return;
        }
        // For every state the refresh spinner stops and the empty notice hides. The state then
        // chooses the adapter action.
        mDataBinding.trainOrderListRefreshLayout.stopRefresh();
        mDataBinding.trainOrderListNo.setVisibility(View.GONE);
        // No data: the list is redrawn, load-more is closed, and the empty notice is shown with
        // its text and image.
        if (state == LoadMoreState.LOADING_NO_DATA) {
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
            mDataBinding.trainOrderListNo.setVisibility(View.VISIBLE);
            mDataBinding.trainOrderListNo.setText("暂无订单").setImage(R.mipmap.ticket_icon_bus_no_data);
        } else if (state == LoadMoreState.LOADING_END) {
            adapter.loadMoreEnd();
        } else if (state == LoadMoreState.LOADING_FAIL) {
            // Only pages past the first are stepped back, so pageNum never drops below 1.
            if (pageNum > 1) {
                pageNum--;
            }
            adapter.loadMoreFail();
        } else {
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void jumpToNativePay(int payType) {
        // Does nothing until an order has been tapped.
        if (selectedOrder == null) {
            return;
        }
        Intent intent = new Intent(mContext, TrainPayActivity.class);
        intent.putExtra("orderNo", selectedOrder.getOrderNo());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_LIST.getType());
        mContext.customStartActivity(intent, PageType.MAIN_TRAIN_ORDER_LIST.getType());
    }

    @Override
    public void jumpToWebPay(String payUrl) {
        // An empty title is passed with the pay URL and the train business type.
        customStartSingleWeb("", payUrl, BizType.TRAIN.getType());
    }

    @Override
    public void refresh() {
        if (adapter == null) {
            return;
        }
        // Paging is reset and load-more re-enabled, since loadMoreEnd may have closed it, before
        // page 1 is requested again.
        pageNum = 1;
        adapter.setEnableLoadMore(true);
        mPresenter.loadOrderList(1, false);
    }
}
