/*
 * Shows a paged list of notices, ten per page, fetched through NetTicket.getNotice into the list
 * supplied by BaseListActivity. The notices list is shared with the adapter. A response for page 1
 * replaces its contents and later pages are appended to it. pageNo holds the page being requested:
 * load-more increments it, loadMoreFail steps it back after a failure, and refresh resets it to 1.
 * Tapping a notice passes its title and HTML URL to IntentUtil.startWeb. Pull-to-refresh updates
 * the state text and calls refresh after a short delay.
 */
package com.caltevan.ticket.ui.train;

import android.os.Handler;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.Notice;
import com.caltevan.ticket.data.entity.train.NoticeListResult;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.adapter.TrainNoticeAdapter;
import com.caltevan.ticket.ui.ticket.BaseListActivity;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainNoticeActivity extends BaseListActivity {

    private OnItemClickListener itemClickListener;
    private TrainNoticeAdapter adapter;
    /**
     * This is the page number that goes into the request; initData sends this field, not its own
     * argument.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<Notice> notices = new ArrayList<>();

    private void registerResultReceiver() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The hint text is set first, so it shows during the 500 ms wait before the
                // reload.
                loadStateView.setText("加载中...");
                Handler handler = new Handler();
                // The Handler is tied to the current thread's looper, so refresh runs on that
                // thread 500 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 500);
            }

            @Override
            public void onPressed() {
            }

            @Override
            public void onNormal() {

                loadStateView.setText("加载中...");
            }

            @Override
            public void onLoose() {
                loadStateView.setText("加载中...");
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts the request for the first page. Its callback uses adapter, which is assigned just
        // below.
        initData(1);
        // 初始化布局
        adapter = new TrainNoticeAdapter(notices);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is incremented before the call because initData sends pageNo. For
                // example, after page 1 the next request asks for 2.
                pageNo++;
                initData(pageNo);
            }
        }, listView);
        listView.setAdapter(adapter);

        itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is used as an index into notices.
                IntentUtil.startWeb(context, notices.get(position).getTitle(), notices.get(position).getHtmlUrl());
            }
        };
        listView.addOnItemTouchListener(itemClickListener);

        registerResultReceiver();
    }

    /**
     * The page argument only decides how the result is merged and which page is rolled back on
     * failure; the request itself carries pageNo.
     */
    protected void initData(final int page) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        NetTicket.getNotice(false, map, new CustomCallBack() {
            @Override
            public void onResult(Object data) {
                handleResult((NoticeListResult) data);
            }

            public void handleResult(NoticeListResult result) {

                // 隐藏刷新动画
                if (refreshLayout.isRefreshing()) {
                    // The refresh animation is stopped whatever the outcome of the response.
                    refreshLayout.stopRefresh();
                }

                if (result != null) {
                    if (result.isSucceed()) {
                        // A successful response without a list is handled as a failed page.
                        if (result.getList() == null) {
                            loadMoreFail(page);
                        } else {
                            // Zero pages means there are no notices at all, so the list is emptied
                            // and redrawn.
                            if (result.getPages() == 0) {
                                notices.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreComplete();
                                // Page 1 replaces whatever was shown, for example after a
                                // pull-to-refresh.
                                if (page == 1) {
                                    notices.clear();
                                }

                                // Load-more is turned off once the last page arrives. For example,
                                // with 3 pages, loading page 3 disables it.
                                if (page >= result.getPages()) {
                                    adapter.setEnableLoadMore(false);
                                }
                                // Items are appended unless the server's page number lags behind.
                                // Requesting page 3 with pageNum "2" gives 2 < 2, which is false,
                                // so nothing is added. Requesting page 2 with "2" gives 1 < 2, so
                                // the items are added. parseInt throws if pageNum is not a number.
                                if (page - 1 < Integer.parseInt(result.getPageNum()) || page == 1) {
                                    notices.addAll(result.getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        loadMoreFail(page);
                    }
                } else {
                    loadMoreFail(page);
                }
            }

            @Override
            public void onError(String msg) {
                // A network error shows a toast, stops the refresh animation and treats the page
                // as failed.
                Toast.showShortToast(TrainNoticeActivity.this, R.string.network_error);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.stopRefresh();
                }
                loadMoreFail(page);
            }
        });
    }

    /**
     * A failed page sets pageNo back to the page before it, so the retry asks for the same page.
     */
    private void loadMoreFail(int page) {
        // The step back happens only when the failed page is still the latest one requested and is
        // beyond 1. For example, if pageNo is 3 and page 3 fails, pageNo becomes 2, and the next
        // load-more asks for 3 again.
        if (page > 1 && page == pageNo) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void refresh() {
        // pageNo must be reset before initData because initData sends that field. Re-enabling
        // load-more undoes the stop made when an earlier last page arrived.
        pageNo = 1;
        adapter.setEnableLoadMore(true);
        initData(1);
    }
}
