/*
 * Lists the user's invoice history ten records per page, with pull-to-refresh, load-more at the
 * bottom, and a tap that opens InvoiceDetail. The first load, refresh and load-more all go through
 * loadHistory. Its callback decides from each response whether to replace or append to records,
 * whether to show the empty-state block, and when to end paging. The load-more listener and that
 * callback share currentPage and totalPages, and currentPage changes only when a non-empty page
 * comes back successfully.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceRecord;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.InvoiceHistoryAdapter;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票历史界面
 */

public class InvoiceHistoryFragment extends Fragment {
    @BindView(R.id.invoice_history_recycler)
    RecyclerView mRecyclerView;                 //发票历史记录列表
    @BindView(R.id.invoice_history_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;     //下拉刷新控件
    @BindView(R.id.invoice_history_hint_text)
    TextView mHint;
    @BindView(R.id.invoice_history_no_data)
    LinearLayout noData;
    @BindView(R.id.layout_no_order_text)
    TextView noDataText;                        //无数据文字
    @BindView(R.id.layout_no_order_image)
    ImageView noDataImage;                      //无数据图片

    /**
     * Falls back to the application context when the fragment has no activity yet, so the layout
     * manager and intents always get a Context.
     */
    private Context context;

    private InvoiceHistoryAdapter adapter;
    /**
     * Rows shown by the adapter: page 1 replaces them, later pages append, and a tapped position
     * indexes them directly.
     */
    private List<InvoiceRecord.InvoiceHistory> records = new ArrayList<>();

    /**
     * Page numbers are 1-based and match the pageNum sent to the server. It takes the number of
     * each page that loads successfully, so a refresh brings it back to 1.
     */
    private int currentPage = 1;              //当前页
    /**
     * Page count from the last response with a non-null list; the callback compares the requested
     * page against it to end load-more.
     */
    private int totalPages = 1;               //总页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (context == null){
            context = MyApplication.getInstance().getContext();
        }
        View view = inflater.inflate(R.layout.fragment_invoice_history, container, false);
        ButterKnife.bind(this,view);
        initRecyclerView();
        initNoDataView();
        // The first load asks for page 1 with isLoading true, as refresh does; load-more passes
        // false.
        loadHistory(true,1);
        return view;
    }

    private void initNoDataView()
    {
        noDataImage.setImageResource(R.mipmap.invoice_pic_order);
        noDataText.setText(getResources().getString(R.string.no_invoice_history));
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InvoiceHistoryAdapter(getActivity(), records);

        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes records directly, and the row's trade number is the only
                // data handed to the detail page.
                Intent intent = new Intent(context,InvoiceDetail.class);
                intent.putExtra("tradeNo", records.get(position).getTradeNo());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        };
        mRecyclerView.addOnItemTouchListener(onItemClickListener);
        initRefreshLayout();
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested; the counter advances when its response succeeds.
                loadHistory(false, currentPage + 1);
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The hint changes at once, and the page 1 reload runs 500 ms later through a
                // Handler on this thread's looper.
                mHint.setText("加载中...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadHistory(true, 1);
                    }
                }, 500);
            }

            @Override
            public void onPressed() {

            }

            // onNormal and onLoose both set the same loading hint; onPressed leaves it unchanged.
            @Override
            public void onNormal() {
                mHint.setText("加载中...");
            }

            @Override
            public void onLoose() {
                mHint.setText("加载中...");
            }
        });
    }

    /**
     * Requests page currPage with a fixed page size of 10. currPage is final because the callback
     * reads it to choose between replacing and appending.
     */
    private void loadHistory(boolean isLoading, final int currPage){
        Map<String, String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        params.put("pageNum", ""+currPage);
        params.put("pageSize", "10");
        NetTicket.getInvoiceHistoryList(isLoading, params, new SingleCallBack() {
            @Override
            public void onResult(Object data) {
                InvoiceRecord result = (InvoiceRecord)data;
                showResult(result);
            }

            public void showResult(InvoiceRecord invoiceRecord){
                // The refresh indicator stops on every response, whether it succeeds or fails.
                if(mSwipeRefreshLayout.isRefreshing()){
                    mSwipeRefreshLayout.stopRefresh();
                }
                if (invoiceRecord.isSucceed()){
                    // A null list shows the empty-state block, hides the list and marks load-more
                    // as failed; records keep their contents.
                    if (invoiceRecord.getList() == null)
                    {
                        //显示无数据
                        noData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        adapter.loadMoreFail();
                    }else {
                        totalPages =  invoiceRecord.getPages();
                        // A response pageNum of 0 is treated as no data: records are cleared and
                        // the empty-state block replaces the list.
                        if(invoiceRecord.getPageNum() == 0){
                            records.clear();
                            noData.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else{
                            //显示相关数据
                            noData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            adapter.loadMoreComplete();
                            // The counter is updated before the bounds check, so a page past the
                            // end still becomes currentPage.
                            currentPage = currPage;

                            // Page 1 replaces the list, which covers both the first load and a
                            // refresh.
                            if(currPage == 1){
                                records.clear();
                            }

                            // Example with totalPages 3: page 3 appends its rows and ends
                            // load-more, while page 4 ends load-more and returns without
                            // appending. With totalPages 0, page 1 clears records and returns with
                            // nothing added.
                            if (currPage >= totalPages)
                            {
                                adapter.loadMoreEnd();
                                if (currPage > totalPages)
                                {
                                    return ;
                                }
                            }

                            records.addAll(invoiceRecord.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // On failure, load-more is marked failed and the server's error message is
                    // shown as a short toast.
                    adapter.loadMoreFail();
                    Toast.showShortToast(context,invoiceRecord.getErrorMessage());
                }
            }
        });
    }
}
