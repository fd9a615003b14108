/*
 * Shows one page of the user's ticket orders for one order state, in a list with pull-to-refresh
 * and load-more. Every load goes through loadOrders, which sends the token, state and page number
 * to NetTicket and merges each answer into orders. The page and pages fields keep the paging
 * position between calls. refresh starts again from page 1 and is called by the hosting activity,
 * by the pull gesture and after a successful delete. A long press on a deletable order stores its
 * number in orderNo and opens a confirm popup, and confirming calls deleteOrder with that number;
 * taps and the pay button open detail, payment or rebooking screens.
 */
package com.caltevan.ticket.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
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
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.StationModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.TicketOrderAdapter;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TicketOrderFragment extends Fragment {
    /**
     * Host activity captured in onCreateView; used as the context for intents, toasts and the
     * popup.
     */
    private Activity activity;

    @BindView(R.id.ticket_order_list_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ticket_order_list_hint_text)
    TextView mHint;
    @BindView(R.id.ticket_order_list_recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ticket_order_list_no_order)
    LinearLayout noList;
    @BindView(R.id.ticket_order_click_order_buy)
    TextView clickBuy;
    private TicketOrderAdapter adapter;
    private OnItemClickListener itemClickListener;

    /**
     * State string sent as the query's "state" parameter; it starts from the "orderType" argument
     * and each refresh call replaces it.
     */
    private String orderType = "";
    /**
     * Number of the order chosen by the last long press on a deletable row; deleteOrder sends
     * whatever value is here when the popup is confirmed.
     */
    private String orderNo = "";
    /**
     * Rows handed to the adapter at setup; cleared when page 1 arrives or the server reports zero
     * pages, appended to for later pages, then followed by notifyDataSetChanged.
     */
    private List<TicketOrderModel> orders = new ArrayList<>();
    private DeletePopup deletePopup;
    /**
     * 1-based number of the page last requested; pages is the page count from the last successful
     * response that carried data.
     */
    private int page = 1;
    private int pages = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // getArguments() must be non-null here; TicketOrderList's pager always supplies an
        // "orderType" argument.
        orderType = getArguments().getString("orderType");
        View view = inflater.inflate(R.layout.fragment_ticket_order_list, container, false);
        // Binding must come before setupRecyclerView, which uses the bound views, and the adapter
        // built there must exist before loadOrders' callback calls it.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        loadOrders(true, 1);
        bindBuyClick();
        return view;
    }

    private void bindBuyClick() {
        // throttleFirst lets the first tap through and drops further taps for 2 seconds, so a
        // quick double tap opens Main once.
        RxView.clicks(clickBuy)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        IntentUtil.startActivity(activity, Main.class);
                    }
                });
    }

    /**
     * Reloads from page 1 with the given state and passes true for isVisible. Load-more is turned
     * on again because an earlier last page may have turned it off; pages keeps its old value
     * until the new response replaces it.
     */
    public void refresh(String orderType) {
        this.orderType = orderType;
        adapter.setEnableLoadMore(true);
        page = 1;
        loadOrders(true, 1);
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TicketOrderAdapter(getActivity(), orders);
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // Positions past the end of orders, such as a load-more footer row, are ignored.
                if (position < orders.size()) {
                    TicketOrderModel order = orders.get(position);
                    // Only orders the server marks as deletable get the delete popup.
                    if (order.getCanDelete().isType()) {
                        orderNo = order.getOrderNo();
                        showDeletePopup();
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The pay button has three cases. A paid SHIFT_BST order opens the detail screen
                // in pre-refund mode with request code 1. An unpaid order opens Pay with request
                // code 2. Any other order is booked again.
                if (view.getId() == R.id.order_list_pay) {
                    if (orders.get(position).getScheduleType() == ScheduleType.SHIFT_BST
                            && orders.get(position).getStatus() == OrderState.ALREADY_PAY) {
                        Intent intent = new Intent(activity, OrderDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "OrderListPreRefund");
                        bundle.putParcelable("order", (Parcelable) orders.get(position));
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1);
                    } else if (orders.get(position).getStatus() == OrderState.UNPAY) {
                        MobclickAgent.onEvent(activity, Count.Count_Order_Pay);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "orderList");
                        bundle.putString("orderId", orders.get(position).getOrderNo());
                        bundle.putString("shuttlesIds", "");
                        // Started from the activity, so the result reaches
                        // TicketOrderList.onActivityResult with request code 2, which reloads
                        // every tab.
                        IntentUtil.startActivityForResult(activity, Pay.class, bundle, 2);
                    } else {
                        reBuyTicket(position);
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain tap opens the order's detail screen with request code 1.
                Intent intent = new Intent(activity, OrderDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "OrderList");
                bundle.putParcelable("order", (Parcelable) orders.get(position));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        };
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        setupSwipeRefresh();
        // 上拉监听
        adapter.setEnableLoadMore(true);
        // Example: showing page 2 of 3, reaching the end sets page to 3 and loads it with
        // isVisible false. The clamp keeps page from going past pages, and loading the last page
        // turns load-more off in handleOrderResult.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                if (page > pages) {
                    page = pages;
                }
                loadOrders(false, page);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the order's route as search input for Main. The start is always a STATION place
     * holding one station, and the end follows the order's target place type.
     */
    public void reBuyTicket(int position) {
        TicketOrderModel order = orders.get(position);
        CityModel startCityModel = new CityModel();
        startCityModel.setType(PlaceType.STATION);
        List<StationModel> startStations = new ArrayList<>();
        StationModel startStationModel = new StationModel();
        startStationModel.setStationNo(order.getStartStationNo());
        startStationModel.setAlias(order.getStartStationName());
        startStations.add(startStationModel);
        startCityModel.setStations(startStations);

        CityModel endCityModel = new CityModel();
        endCityModel.setType(order.getTargetPlaceType());
        if (order.getTargetPlaceType() == PlaceType.CITY) {
            endCityModel.setAlias(order.getTargetCityName());
            endCityModel.setCityNo(order.getTargetCityNo());
        } else if (order.getTargetPlaceType() == PlaceType.STATION) {
            List<StationModel> endStations = new ArrayList<>();
            StationModel endStationModel = new StationModel();
            endStationModel.setStationNo(order.getTargetStationNo());
            endStationModel.setAlias(order.getTargetStationName());
            endStations.add(endStationModel);
            endCityModel.setStations(endStations);
        } else {
            endCityModel.setCityNo(order.getStopName());
            endCityModel.setAlias(order.getStopName());
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("startStation", startCityModel);
        bundle.putSerializable("endStation", endCityModel);
        Intent intent = new Intent(activity, Main.class);
        // Main gets page 7 with the prefilled start and end places; FLAG_ACTIVITY_CLEAR_TOP closes
        // activities above an existing Main in the task.
        intent.putExtra("page", 7);
        intent.putExtra("bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        CacheActivity.finishActivity();
    }

    private void showDeletePopup() {
        // A missing or finishing host cannot show a popup, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_delete, null);
        // An open earlier popup is closed before the field is replaced, so it is not left on
        // screen without a reference.
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
        // 创建PopupWindow实例
        deletePopup = new DeletePopup(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        deletePopup.setContent("确认要删除这笔订单吗?");
        deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
            @Override
            public void onClickEnsure(View view) {
                // Confirming deletes the order whose number is in orderNo at that moment.
                deleteOrder();
            }
        });
        // 显示PopupWindow
        deletePopup.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Sends the stored orderNo with the user's token. On success the current state reloads from
     * page 1 so the deleted row disappears; on failure the server's error message is shown.
     */
    private void deleteOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        NetTicket.deleteOrder(params, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleDeleteResult((BaseTrainResult) object);
            }

            void handleDeleteResult(BaseTrainResult result) {
                if (result.isSucceed()) {
                    refresh(orderType);
                } else {
                    Toast.showShortToast(activity, result.getErrorMessage());
                }
            }
        });
    }


    /**
     * The state callbacks only set the hint text. onRefresh waits 500 ms on a Handler bound to the
     * calling thread's looper, then calls refresh; the indicator stops when that load's response
     * reaches handleOrderResult.
     */
    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onNormal() {
                mHint.setText("加载中...");
            }

            @Override
            public void onPressed() {

            }

            @Override
            public void onLoose() {
                mHint.setText("加载中...");
            }

            @Override
            public void onRefresh() {
                mHint.setText("加载中...");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh(orderType);
                    }
                }, 500);
            }
        });
    }

    /**
     * Requests one page of 10 orders for the current state. isVisible is passed straight to
     * NetTicket.queryOrderList: refresh passes true, load-more passes false. The page parameter is
     * the page asked for, and by the time the answer arrives the field page may hold a different
     * value.
     */
    private void loadOrders(boolean isVisible, final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        params.put("state", orderType);
        params.put("pageNo", "" + page);
        params.put("pageSize", "10");
        NetTicket.queryOrderList(isVisible, params, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleOrderResult((TicketOrderResult) object);
            }

            void handleOrderResult(TicketOrderResult orderResult) {
                // Any response, successful or not, ends a running pull-to-refresh.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.stopRefresh();
                }
                if (orderResult.isSucceed()) {
                    if (orderResult.getData() == null) {// 当前页面无数据
                        // The empty view replaces the list and the footer is marked failed; orders
                        // and pages keep their old values.
                        noList.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        adapter.loadMoreFail();
                    } else {
                        pages = orderResult.getPagesInt();
                        // Zero pages means this state has no orders, so the rows are cleared and
                        // the empty view replaces the list.
                        if (orderResult.getPagesInt() == 0) {
                            orders.clear();
                            noList.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            noList.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            adapter.loadMoreComplete();
                            // Page 1 replaces the rows and later pages append. Example: with pages
                            // = 3, the page-3 response turns load-more off because 3 >= 3.
                            if (page == 1) {
                                orders.clear();
                            }
                            if (page >= pages) {
                                adapter.setEnableLoadMore(false);
                            }
                            orders.addAll(orderResult.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A failed later page is requested again by the next load-more.
                    if (page > 1 && TicketOrderFragment.this.page == page) {
                        TicketOrderFragment.this.page = page - 1;
                    }
                    adapter.loadMoreFail();
                    Toast.showShortToast(activity, orderResult.getErrorMessage());
                }
            }
        });
    }

}
