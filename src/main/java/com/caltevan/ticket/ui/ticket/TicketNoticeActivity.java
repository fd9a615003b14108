/*
 * Shows notices in a list built on the base list screen, filling the shared notices list from a
 * network request and opening each tapped notice as a web page with its title and URL.
 * Pull-to-refresh shows a loading label, waits 500 ms, then resets the page index and repeats the
 * same request. Successful responses replace the list or show the no-data view, and failures show
 * a toast.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Handler;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ContentResult;
import com.caltevan.ticket.service.networks.CallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.TicketNoticeAdapter;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TicketNoticeActivity extends BaseListActivity{
    private TicketNoticeAdapter adapter;
    private OnItemClickListener itemClickListener;
    /**
     * Starts at 1, and refresh sets it back to 1 before each reload.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The adapter is built on this list, so adapter positions index it directly and the list must
     * be changed in place and then notified.
     */
    private List<ContentResult.ContentModel> notices = new ArrayList<>();

    private void registerResultReceiver() {
        // Every drag state shows the same loading text; only onRefresh triggers a reload.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onNormal() {
                loadStateView.setText("加载中...");
            }

            @Override
            public void onLoose() {
                loadStateView.setText("加载中...");
            }

            @Override
            public void onRefresh() {
                loadStateView.setText("加载中...");
                // The Handler is created on the thread that delivers onRefresh, so refresh runs on
                // that same thread 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 500);
            }

            @Override
            public void onPressed() {

            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        adapter = new TicketNoticeAdapter(notices);
        // Load-more is off, so every request replaces the whole list rather than adding a page.
        adapter.setEnableLoadMore(false);

        listView.setAdapter(adapter);

        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes notices directly, which works because the adapter was built on
                // that same list.
                IntentUtil.startWeb(context, notices.get(position).getTitle(),notices.get(position).getHtmlUrl());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
        listView.addOnItemTouchListener(itemClickListener);
        registerResultReceiver();
    }

    @Override
    protected void initData() {
        NetTicket.getContentList(true, "notice", new CallBack() {
            @Override
            public void onSuccess(Object data) {
                handleNotices((ContentResult) data);
            }

            public void handleNotices(ContentResult result){
                // The refresh indicator is stopped before the result is checked, so it ends even
                // when the server reports failure.
                if(refreshLayout.isRefreshing()){
                    refreshLayout.stopRefresh();
                }
                if(result.isSucceed()){
                    // Only a non-empty list replaces the items; an empty one hides the list and
                    // shows the no-data view, leaving notices as they were.
                    if(result.getData()!=null && result.getData().size()>0){
                        notices.clear();
                        noDataView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        notices.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }else{
                        noDataView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                LogF.e("NetWorks",msg);
                // The toast is skipped when the application context is null, but the refresh is
                // still stopped below.
                if(MyApplication.getInstance().getContext()!=null){
                    Toast.showShortToast(MyApplication.getInstance().getContext(),MyApplication.getInstance().getContext().getResources()
                            .getString(R.string.network_error));
                }
                if(refreshLayout.isRefreshing()){
                    refreshLayout.stopRefresh();
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void refresh() {
        pageIndex = 1;
        initData();
    }
}
