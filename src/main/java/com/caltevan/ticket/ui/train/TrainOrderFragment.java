/*
 * Shows one train order list, chosen by the "orderType" argument, which is sent to the server as
 * monthLimit. It supports paging, pull-to-refresh and actions on each order. loadOrders fetches
 * ten orders per page through NetTicket.getTrainOrderList and merges them into the orders list the
 * adapter displays. pageNum records the last page that loaded, so load-more asks for the page
 * after it. Tapping an order opens a grab-ticket detail screen or the regular order screen
 * depending on its type and state. The pay button opens TrainPay. Cancel and long-press delete go
 * through a confirm popup and, on success, reload from page 1 through refresh.
 */
package com.caltevan.ticket.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.TrainDeleteOrder;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.adapter.TrainOrderAdapter;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainOrderFragment extends Fragment {

    private Activity activity;
    /**
     * This value is sent as monthLimit with every list request and is replaced whenever refresh is
     * called.
     */
    private String orderType = "";
    private List<TrainOrderListResult.OrderInfo> orders = new ArrayList<>();
    private TrainOrderAdapter adapter;
    private OnItemClickListener itemClickListener;
    private DeletePopup deletePopup;
    private DeletePopup cancelPopup;
    /**
     * Set when an order row or its cancel button is tapped. The cancel popup's confirm button
     * reads it later.
     */
    private TrainOrderListResult.OrderInfo selectedOrder;

    @BindView(R.id.train_order_list_recycler_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.train_order_list_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.train_order_list_no_order)
    LinearLayout noList;
    @BindView(R.id.train_order_list_hint_text)
    public TextView mHint;

    /**
     * The last page that loaded successfully. Only a successful, non-empty response advances it,
     * and refresh resets it to 1.
     */
    private int pageNum = 1;

    /**
     * loadOrders sends a request only while this is false; the result handler sets it back to
     * false.
     */
    boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // The fragment must be created with arguments holding "orderType"; without any arguments,
        // getArguments() returns null and this line throws.
        orderType = getArguments().getString("orderType");
        View view = inflater.inflate(R.layout.old_fragment_train_order_list, container, false);
        // Binding has to happen before initRecyclerView, which uses the bound views.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // The first load sets the flag to true, as refresh does after a delete or cancel.
        loadOrders(1, true);
        return view;
    }

    /**
     * Used by pull-to-refresh (force false), by successful delete and cancel (force true), and by
     * outside callers that switch the type. It re-enables load-more and restarts at page 1.
     */
    public void refresh(String type, boolean force) {
        orderType = type;
        adapter.setEnableLoadMore(true);
        pageNum = 1;
        loadOrders(1, force);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TrainOrderAdapter(activity, orders);
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);

                // Orders that are grabbing, unpaid grabs or successfully booked get no delete
                // popup on long-press.
                TrainOrderState state = orders.get(position).getState();
                if (state == TrainOrderState.GRAB_DOING || state == TrainOrderState.GRAB_UNPAY || state == TrainOrderState.BOOK_SUCCEED) {
                    return;
                }
                showDeleteConfirm(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Child clicks are told apart by view id. Cancel stores the order for the popup,
                // and pay opens TrainPay with the order number.
                if (view.getId() == R.id.order_list_cancel) {

                    selectedOrder = orders.get(position);
                    showCancelPopup();
                } else if (view.getId() == R.id.order_list_pay) {
                    MobclickAgent.onEvent(activity, Count.train_click_pay);
                    Intent intent = new Intent(getActivity(), TrainPay.class);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    intent.putExtra("from", "TrainOrderList");
                    startActivity(intent);
                    // The host activity is finished after TrainPay starts, so Back from TrainPay
                    // does not return to this list.
                    activity.finish();
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                selectedOrder = orders.get(position);

                // Panic-ticket orders that are unpaid, grabbing or cancelled open the grab-ticket
                // detail. The exception is a cancelled one whose stateEx is not GRAB_CANCELED: it
                // opens TrainOrder, as every other order does.
                if (selectedOrder.getOrderType() == TrainOrderType.PANIC_TICKET && (TrainOrderState.GRAB_UNPAY == selectedOrder.getState()
                        || TrainOrderState.GRAB_DOING == selectedOrder.getState()
                        || TrainOrderState.CANCELED == selectedOrder.getState())) {
                    if (TrainOrderState.CANCELED == selectedOrder.getState()) {
                        if (selectedOrder.getStateEx() == TrainTicketState.GRAB_CANCELED) {
                            Intent intent = new Intent(getActivity(), GrabTicketOrderDetail.class);
                            intent.putExtra("orderNo", selectedOrder.getOrderNo());
                            startActivityForResult(intent, 0);
                        } else {
                            Intent intent = new Intent(getActivity(), TrainOrder.class);
                            intent.putExtra("orderNo", selectedOrder.getOrderNo());
                            intent.putExtra("from", "TrainOrderList");
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), GrabTicketOrderDetail.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNo());
                        startActivityForResult(intent, 0);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), TrainOrder.class);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    intent.putExtra("from", "TrainOrderList");
                    startActivity(intent);
                }
            }
        };
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        initRefreshLayout();
        adapter.setEnableLoadMore(true);
        // Sets the adapter's automatic load-more distance to five items.
        adapter.setAutoLoadMoreSize(5);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances once the page has loaded. refresh() sets it back to 1.
                loadOrders(pageNum + 1, false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    private void showCancelPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_delete, null);
        cancelPopup = new DeletePopup(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The confirm text depends on the order type: panic-ticket orders get a short
        // confirmation, and the others are warned that held seats will be released.
        if (selectedOrder.getOrderType() == TrainOrderType.PANIC_TICKET) {
            cancelPopup.setContentText("确定取消该订单吗？");
        } else {
            cancelPopup.setContentText("取消订单后，已占座位将被释放，是否取消当前订单？");
        }
        cancelPopup.setEnsureButtonText("确定取消");
        cancelPopup.setEnsureButtonTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        cancelPopup.setCancelButtonText("点错了");
        cancelPopup.setCancelButtonTextColor(ContextCompat.getColor(activity, R.color.title));
        cancelPopup.setOnClickListener(new DeletePopup.onClickListener() {
            @Override
            public void onClickEnsure(View v) {
                // Confirming reads selectedOrder when the button is pressed, not when the popup
                // was built; the other button does nothing.
                getCancelOrder(selectedOrder.getOrderNo());
            }

            @Override
            public void onClickCancel(View v) {

            }
        });
        if (cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        } else {
            cancelPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showDeleteConfirm(final int position) {
        // No popup is built once the host activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_delete, null);
        deletePopup = new DeletePopup(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        deletePopup.setContent(getResources().getString(R.string.confirm_delete_order));
        // The button roles are swapped here: the "ensure" button is labelled as cancel and does
        // nothing, and the "cancel" button is labelled as confirm and performs the delete in
        // onClickCancel.
        deletePopup.setEnsureButtonText("取消");
        deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        deletePopup.setCancelButtonText("确定");
        deletePopup.setCancelButtonTextColor(ContextCompat.getColor(activity, R.color.title));
        deletePopup.setOnClickListener(new DeletePopup.onClickListener() {
            @Override
            public void onClickEnsure(View v) {

            }

            @Override
            public void onClickCancel(View v) {
                // An order is deleted only if the server marks it deletable and its state is
                // refund-failed, backed or cancelled; otherwise a toast says it cannot be deleted.
                // position is the index captured at long-press time.
                if (orders.get(position).getIsCanDelete() == BooleanType.TRUE
                        && (orders.get(position).getState() == TrainOrderState.REFUND_FAIL || orders.get(position).getState() == TrainOrderState.BACKED
                        || orders.get(position).getState() == TrainOrderState.CANCELED)) {
                    deleteOrder(orders.get(position).getOrderNo());
                } else {
                    Toast.showShortToast(activity, getResources().getString(R.string.order_can_not_delete));
                }
            }
        });

        // 显示
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Same pattern as in the notice list: the hint is shown, then refresh runs 500 ms
                // later, keeping the current orderType with force false.
                mHint.setText(getResources().getString(com.chad.library.R.string.loading));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh(orderType, false);
                    }
                }, 500);
            }

            @Override
            public void onPressed() {

            }

            @Override
            public void onNormal() {
                mHint.setText(getResources().getString(com.chad.library.R.string.loading));
            }

            @Override
            public void onLoose() {
                mHint.setText(getResources().getString(com.chad.library.R.string.loading));
            }
        });
    }

    private void loadOrders(final int pageNo, boolean first) {
        // No request is sent while loading is true.
        if (!loading) {
            Map<String, String> map = new HashMap<String, String>();
            // state is sent empty, monthLimit carries the order type, and the page size is fixed
            // at ten.
            map.put("state", "");
            map.put("monthLimit", orderType);
            map.put("pageNum", "" + pageNo);
            map.put("pageSize", "10");
            NetTicket.getTrainOrderList(first, map, new SingleCallBack() {
                @Override
                public void onResult(Object data) {
                    handleResult((TrainOrderListResult) data);
                }

                public void handleResult(TrainOrderListResult result) {

                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.stopRefresh();
                    }

                    if (result.isSucceed()) { // 成功
                        // A successful response without a list shows the empty view and marks the
                        // load-more as failed.
                        if (result.getList() == null) {
                            noList.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            adapter.loadMoreFail();
                            return;
                        } else {
                            // Zero pages means no orders: the list is cleared and the empty view
                            // replaces the list.
                            if (result.getPages() == 0) {
                                orders.clear();
                                noList.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                noList.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                adapter.loadMoreComplete();
                                // pageNum advances only here, so after a failed load-more the next
                                // attempt asks for the same page.
                                pageNum = pageNo;
                                // Page 1 replaces the old contents, as after a refresh.
                                if (pageNo == 1) {
                                    orders.clear();
                                }
                                // Load-more stops at the last page. For example, with 4 pages,
                                // loading page 4 disables it.
                                if (pageNo >= result.getPages()) {
                                    adapter.setEnableLoadMore(false);
                                }
                                // Stale pages are dropped. Requesting page 3 with server pageNum
                                // "2" gives 2 >= 2 on a page other than 1, so it returns without
                                // adding. Requesting page 2 with "2" gives 1 >= 2, which is false,
                                // so the orders are added.
                                if (pageNo - 1 >= Integer.parseInt(result.getPageNum()) && pageNo != 1) {
                                    return;
                                }
                                orders.addAll(result.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // On an unsuccessful response, pageNum stays unchanged and the adapter
                        // shows its load-failed state.
                        adapter.loadMoreFail();
                    }
                    loading = false;
                }
            });
        }
    }

    // 删除订单
    private void deleteOrder(String orderNo) {
        // The analytics event is recorded before the delete request is sent.
        MobclickAgent.onEvent(activity, Count.train_deleted_order);
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        NetTicket.getDeleteOrder(true, map, new SingleCallBack() {
            @Override
            public void onResult(Object data) {
                handleResult((TrainDeleteOrder) data);
            }

            public void handleResult(TrainDeleteOrder order) {
                // On success the list reloads from page 1 with force true; a failure changes
                // nothing on screen.
                if (order.isSucceed()) {
                    refresh(orderType, true);
                }
            }
        });
    }


    // 取消
    public void getCancelOrder(String orderNo) {

        MobclickAgent.onEvent(activity, Count.train_canceled_order);
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        NetTicket.getTrainCancelOrder(true, map, new SingleCallBack() {
            @Override
            public void onResult(Object data) {
                handleResult((BaseTrainResult) data);
            }


            public void handleResult(BaseTrainResult message) {

                // As with delete, only a successful cancel reloads the list from page 1.
                if (message.isSucceed()) {
                    refresh(orderType, true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delete popup is dismissed if it is still showing, so it does not outlive the
        // fragment.
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
    }

}
