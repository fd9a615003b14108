/*
 * Shows a paged list of the user's orders that have no invoice yet, lets the user tick orders one
 * by one or all at once, and sends the ticked order numbers on to the invoice-issuing screen.
 * onCreateView binds the views, builds the list and requests page 1. The callback in
 * loadInvoiceOrders fills the shared orders list that the adapter displays. Every tap, select-all
 * or reload changes the check flags inside orders, then refreshes the adapter and recomputes the
 * selected count and total in setupTextView. pageNum and allChecked are fragment state shared by
 * the paging, refresh and selection paths.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceOrderList;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.NoInvoiceAdapter;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未开发票
 */

public class NoInvoiceFragment extends Fragment implements View.OnClickListener {
    /**
     * Taken from the hosting activity in onCreateView, or the application context when getActivity
     * returns null; used for the layout manager, colors, toasts and the intent to the next screen.
     */
    private Context context;
    @BindView(R.id.no_invoice_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_invoice_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_invoice_hint_text)
    TextView mHint;
    @BindView(R.id.invoice_no_data)
    LinearLayout noData;
    @BindView(R.id.layout_no_order_text)
    TextView noDataText;
    @BindView(R.id.layout_no_order_image)
    ImageView noDataImage;
    //下一步
    @BindView(R.id.no_invoice_next)
    TextView nextClick;
    @BindView(R.id.item_no_invoice_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.invoice_no_check_all)
    ImageView checkAll;
    @BindView(R.id.no_invoice_count)
    TextView countView;

    //adapter
    private NoInvoiceAdapter adapter;
    /**
     * Single backing list handed to the adapter; it is only ever cleared and appended in place,
     * never reassigned.
     */
    private List<InvoiceOrderList.InvoiceOrder> orders = new ArrayList<>();
    //第几页
    private int pageNum = 1;
    //是否全选
    private boolean allChecked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (context == null) {
            context = MyApplication.getInstance().getContext();
        }
        View view = inflater.inflate(R.layout.fragment_no_invoice, container, false);
        // Binding must come before initRecyclerView and setupEmptyView, because both use the bound
        // view fields.
        ButterKnife.bind(this, view);
        initRecyclerView();
        setupEmptyView();
        // The first load asks for page 1, so the result callback clears and refills orders.
        loadInvoiceOrders(true, 1);
        return view;
    }

    private void setupEmptyView() {
        // Prepares the empty-state placeholder and routes clicks on select-all and next to
        // onClick, which dispatches on the view id.
        noDataImage.setImageResource(R.mipmap.invoice_pic_order);
        noDataText.setText(getResources().getString(R.string.no_invoice_order));
        checkAll.setOnClickListener(this);
        nextClick.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_invoice_next:
                //下一步
                goToIssueInvoice();
                break;
            case R.id.invoice_no_check_all:
                //全选与反选
                setupCheckAll();
                break;
        }
    }

    /**
     * 修改选中的总金额与行程数
     */
    private void setupTextView() {
        // Counts checked orders and sums their amounts, e.g. two checked orders with amounts 12.5
        // and 3 give 2个行程，共 ¥15.50.
        double totalAmount = 0;
        int count = 0;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).isCheck()) {
                count++;
                // An order with an empty amount still counts as a trip but adds nothing to the
                // total.
                if (!TextUtil.isEmptyString(orders.get(i).getAmount())) {
                    totalAmount += Double.parseDouble(orders.get(i).getAmount());
                }
            }
        }
        if (count > 0) {
            String str = count + "个行程，共 ¥" + String.format("%.2f", totalAmount);
            // Only the middle phrase is colored black; in the example above it spans indexes 1 to
            // 6, while the count and the price keep the TextView's own color.
            int textStart = str.indexOf("个行程，共");
            int textEnd = textStart + ("个行程，共".length());
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor
                    (context, R.color.BLACK)), textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countView.setText(style);
        } else
            countView.setText("");
    }

    /**
     * 全选与反选
     */
    private void setupCheckAll() {
        // The flipped flag is applied to every loaded order, so select-all always makes the whole
        // list checked or unchecked, overriding earlier single ticks.
        allChecked = !allChecked;
        checkAll.setImageResource(allChecked ?
                R.mipmap.button_check : R.mipmap.button_uncheck);
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).setCheck(allChecked);
        }
        adapter.notifyDataSetChanged();
        setupTextView();
    }

    //点击下一步到开发票页面
    private void goToIssueInvoice() {
        // Joins the order numbers of checked orders with commas, e.g. A1 and A3 checked give
        // A1,A3, before the trailing comma is removed.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).isCheck()) {
                builder.append(orders.get(i).getOrderNo()).append(",");
            }
        }
        // No checked order means no navigation, only a toast asking the user to choose.
        if (builder.length() == 0) {
            Toast.showShortToast(context, getResources().getString(R.string.choice_invoice_shift));
        } else {
            builder.deleteCharAt(builder.length() - 1);
            Intent intent = new Intent(context, IssueInvoice.class);
            intent.putExtra("orderIds", builder.toString());
            // itemName is read from the first loaded order, not from the first checked one; orders
            // cannot be empty here because at least one order was checked.
            intent.putExtra("itemName", orders.get(0).getItemName());
            startActivity(intent);
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NoInvoiceAdapter(getActivity(), orders);
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles only that order's check flag.
                boolean check = !orders.get(position).isCheck();
                orders.get(position).setCheck(check);
                // Unticking one order while select-all is on turns select-all off; ticking the
                // last unchecked order does not turn it back on.
                if (allChecked) {
                    if (!check) {
                        allChecked = false;
                        checkAll.setImageResource(R.mipmap.button_uncheck);
                    }
                }
                NoInvoiceFragment.this.adapter.notifyDataSetChanged();
                setupTextView();
            }
        };
        // The listener is attached to the RecyclerView as an item touch listener rather than to
        // the adapter.
        mRecyclerView.addOnItemTouchListener(onItemClickListener);
        initRefreshLayout();
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field advances before the request is made, and a failed load moves it back.
                pageNum++;
                loadInvoiceOrders(false, pageNum);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 列表的下拉刷新参数设置
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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

            @Override
            public void onRefresh() {
                mHint.setText(getResources().getString(com.chad.library.R.string.loading));
                // The reload is posted 500 ms later on a Handler tied to the current thread's
                // looper; resetting pageNum makes later load-more requests continue from page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadInvoiceOrders(true, 1);
                    }
                }, 500);
            }
        });
    }

    /**
     * Shows or hides the list and the bottom selection bar together; callers always set noData to
     * the opposite visibility.
     */
    private void setListVisibility(int visibility) {
        mRecyclerView.setVisibility(visibility);
        bottomLayout.setVisibility(visibility);
    }

    /**
     * 加载数据
     *
     * @param pageNum 第几页
     */
    private void loadInvoiceOrders(boolean isShow, final int pageNum) {
        // Request carries the user token, the requested page and a fixed page size of 10.
        Map<String, String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        NetTicket.getNoInvoiceList(isShow, params, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleInvoiceList((InvoiceOrderList) object);
            }

            private void handleInvoiceList(InvoiceOrderList result) {
                // The refresh indicator is stopped on every result, success or failure.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.stopRefresh();
                }
                if (result.isSucceed()) {
                    // A missing list shows the empty state and marks load-more as failed without
                    // changing the page counter.
                    if (null == result.getList()) {
                        noData.setVisibility(View.VISIBLE);
                        setListVisibility(View.GONE);
                        adapter.loadMoreFail();
                    } else {
                        int pages = result.getPages();
                        // A page number of 0 from the server is treated as no data: loaded orders
                        // are dropped and the empty view is shown.
                        if (result.getPageNum() == 0) {
                            orders.clear();
                            noData.setVisibility(View.VISIBLE);
                            setListVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            setListVisibility(View.VISIBLE);
                            adapter.loadMoreComplete();
                            // pageNum here is the requested page captured by the callback, which
                            // hides the field; page 1 replaces the list and later pages append to
                            // it.
                            if (pageNum == 1) {
                                orders.clear();
                            }
                            // With pages = 3, page 3 ends paging and is still appended, while a
                            // request for page 4 ends paging and appends nothing.
                            if (pageNum >= pages) {
                                adapter.loadMoreEnd();
                            }
                            if (pageNum <= pages) {
                                // Select-all is reset and the new orders arrive unchecked, but
                                // orders from earlier pages keep their check marks.
                                allChecked = false;
                                checkAll.setImageResource(R.mipmap.button_uncheck);
                                for (InvoiceOrderList.InvoiceOrder order : result.getList()) {
                                    order.setCheck(false);
                                    orders.add(order);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // The qualified name reaches the field past the parameter; rolling back to the
                    // previous page lets the next load-more request the same page again.
                    if (pageNum > 1) {
                        NoInvoiceFragment.this.pageNum = pageNum - 1;
                    }
                    adapter.loadMoreFail();
                    Toast.showShortToast(context, result.getErrorMessage());
                }
            }
        });
    }
}
