/*
 * Lists the user's booking orders page by page. loadOrders fetches one page from NetShuttle and
 * either replaces or extends the orders list that the adapter displays. Three callers start a
 * request: the first load in create, a pull-to-refresh that restarts from page 1, and the
 * adapter's load-more, which asks for the page after pageNum. The loading flag lets only one
 * request run at a time, and refreshing tells the reply handler whether the reply belongs to a
 * reload or to a load-more. Tapping an order opens a screen chosen by its type and state.
 */
package com.caltevan.ticket.ui.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderList;
import com.caltevan.ticket.data.enums.OrderCreateType;
import com.caltevan.ticket.data.enums.ShuttleOrderState;
import com.caltevan.ticket.service.networks.NetShuttle;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.ShuttleOrderListAdapter;
import com.caltevan.ticket.ui.ticket.OrderDetail;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.MorePopup;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShuttleList extends BaseActivity{

    @BindView(R.id.shuttle_order_list_title)
    Title title;

    @BindView(R.id.shuttle_order_list_hint_text)
    TextView hintView;

    @BindView(R.id.shuttle_order_list_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.shuttle_order_list)
    RecyclerView orderListView;

    @BindView(R.id.shuttle_order_list_start_click)
    TextView startShuttle;

    @BindView(R.id.shuttle_order_no_view)
    LinearLayout noOrderView;


    private ShuttleOrderListAdapter orderAdapter;
    private MorePopup morePopup;

    /**
     * Page count and order total as the server sends them, kept as text; a total of "0" switches
     * to the empty view.
     */
    private String pages;
    private String total;
    /**
     * pageNum is the page the last successful reply reported, and page is the page the next
     * request asks for; both start at 1.
     */
    private int pageSize=10;
    private int pageNum=1;
    private int page=1;
    /**
     * Shared with the adapter, so changes made here appear only after notifyDataSetChanged.
     */
    private List<BookingOrderList.ShuttleOrder> orders=new ArrayList<>();
    /**
     * Set while a request is in flight and cleared when its callback ends; this is what makes
     * loadOrders drop overlapping calls.
     */
    private boolean loading=false;
    private boolean refreshing=true;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.shuttle_order_list);
        ButterKnife.bind(this);
        initStatusBar();
        title.setOnMenuClickListener(this);
        startShuttle.setOnClickListener(this);
        registerResultReceiver();
        refreshing=true;
        loadOrders();
    }


    private void registerResultReceiver() {
        orderListView.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter=new ShuttleOrderListAdapter(orders);
        orderListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.layout_shuttle_order_detail:
                        // The bounds check ignores taps on any position past the loaded orders.
                        if(position<orders.size()){
                            BookingOrderList.ShuttleOrder order=orders.get(position);
                            Bundle bundle=new Bundle();
                            bundle.putString("productNum",order.getProductNum());
                            // Shuttle orders go to a screen picked by their state; any state other
                            // than the four named here opens nothing.
                            if(order.getOrderType()==OrderCreateType.SHUTTLE){
                                if(ShuttleOrderState.ASSIGNED==order.getState()
                                        ||ShuttleOrderState.PAY==order.getState()){
                                    // Request code 2 ties this screen to onActivityResult, which
                                    // reloads the list when the screen returns result code 2.
                                    IntentUtil.startActivityForResult(context,ShuttleOrderDetail.class,bundle,
                                            2);
                                }else if(ShuttleOrderState.COMPLETED==order.getState()){
                                    IntentUtil.startActivity(context,ShuttleAddEvaluate.class,bundle);
                                }else if(ShuttleOrderState.CLOSED==order.getState()){
                                    IntentUtil.startActivity(context,ShuttleDetailEnd.class,bundle);
                                }
                            }else {
                                // Other order types open the general order detail, keyed by the
                                // attached order's id rather than by productNum.
                                bundle.putString("type","ShuttleList");
                                bundle.putString("orderNum",order.getOrderDto().getOrderId());
                                IntentUtil.startActivity(context,OrderDetail.class,bundle);
                            }
                        }
                        break;
                }
            }
        });
        showExpirePopup();
        // Load-more starts enabled; each reply then turns it on or off by comparing its page
        // number with the page count.
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Steps on from the last page the server confirmed. For example, after page 2
                // loads, this requests page 3. A failed load leaves pageNum, so a retry asks for the
                // same page.
                page=pageNum+1;
                refreshing=false;
                loadOrders();
            }
        },orderListView);
        orderListView.setAdapter(orderAdapter);
    }

    private void showExpirePopup(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoose() {
                hintView.setText("加载中...");
            }
            @Override
            public void onNormal() {
                hintView.setText("加载中...");
            }
            @Override
            public void onPressed() {
            }

            @Override
            public void onRefresh() {
                hintView.setText("加载中...");
                // The reload starts 500 ms after the pull. The check below re-posts this same
                // Runnable every 500 ms, and a finishing activity stops the polling.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A request still in flight finishes first, then the reload runs.
                        if(loading && !isFinishing()){
                            new Handler().postDelayed(this,500);
                            return;
                        }
                        page=1;
                        refreshing=true;
                        loadOrders();
                    }
                },500);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the order-detail screen started with request code 2 can trigger this reload, and
        // only when it finishes with result code 2.
        if(requestCode== 2){
            if (resultCode == 2) {
                page=1;
                refreshing=true;
                loadOrders();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.menu:
                View moreView = getLayoutInflater().inflate(R.layout.popup_more,null);
                    if(morePopup==null){
                        // Unlike the detail-end screen, this popup is built without a service
                        // phone.
                        morePopup=new MorePopup(this,moreView,
                                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                if(morePopup.isShowing()) morePopup.dismiss();
                else morePopup.showAsDropDown(title);
                break;
            case R.id.shuttle_order_list_start_click:
                startActivity(new Intent(this,ShuttleAppointment.class));
                break;
        }
    }

    /**
     * A call made while another request is loading returns at once and is not queued; synchronized
     * guards the check-and-set of loading against other threads calling this method.
     */
    private synchronized void loadOrders(){
        if(loading) return;
        loading=true;
        Map<String,String> params=new HashMap<>();
        // Both paging values are sent as strings, so page 3 with size 10 becomes "3" and "10".
        params.put("pageNum",""+page);
        params.put("pageSize",""+pageSize);
        NetShuttle.getBookingOrderList(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                showOrders((BookingOrderList)result);
            }
            public void showOrders(BookingOrderList shuttleList){
                if(shuttleList.isShuttleSucceed()){
                    // A successful reply with an empty page number counts as having no page data;
                    // the empty view then appears only if nothing has been loaded yet.
                    if(!TextUtil.isEmptyString(shuttleList.getPageNum())){
                        pageNum=Integer.parseInt(shuttleList.getPageNum());
                        pages=shuttleList.getPages();
                        total=shuttleList.getTotal();
                        if(total.equals("0")){
                            noOrderView.setVisibility(View.VISIBLE);
                            orderListView.setVisibility(View.GONE);
                        }else {
                            // a stale page that arrives while loading more is ignored
                            if(pageNum!=page && !refreshing){
                                loading=false;
                                return;
                            }
                            if(noOrderView.getVisibility()==View.VISIBLE){
                                noOrderView.setVisibility(View.GONE);
                                orderListView.setVisibility(View.VISIBLE);
                            }
                            // A reply for page 1 replaces the whole list, so a refresh drops
                            // orders from later pages before adding the new ones.
                            if(page==1) orders.clear();
                            orders.addAll(shuttleList.getOrderList());
                            // Compares the page number and page count as text: pageNum "2" with
                            // pages "5" keeps load-more on, while "5" with "5" turns it off.
                            if(!shuttleList.getPageNum().equals(shuttleList.getPages())){
                                orderAdapter.setEnableLoadMore(true);
                            }else {
                                orderAdapter.setEnableLoadMore(false);
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                    }else if(orders.size()==0){
                        noOrderView.setVisibility(View.VISIBLE);
                        orderListView.setVisibility(View.GONE);
                    }
                }
                // Only load-more requests ask for pages above 1, so only they end the adapter's
                // load-more state; a page-1 reload leaves that state alone.
                if(page>1) orderAdapter.loadMoreComplete();
                // Cleared after a failed reply too, so a later pull or load-more can run again.
                loading=false;
            }
        });
    }

}
