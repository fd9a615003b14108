/*
 * Lists the user's messages page by page, using the list, title, refresh and no-data views
 * inherited from BaseListActivity. initData requests the current pageNo with the user's token and
 * merges the response: page 1 replaces the list, and later pages are appended. Pull-to-refresh
 * resets to page 1. The adapter's load-more advances pageNo while it is below pageCount, which
 * each successful response recomputes from the total count. Tapping a row opens that message's URL
 * in a web page.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Handler;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.MessageModel;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.MessageAdapter;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenter extends BaseListActivity {

    private List<MessageModel> messages=new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private MessageAdapter adapter;
    /**
     * The page size sent to the server and also the divisor used to compute pageCount.
     */
    private int pageSize=20;
    /**
     * pageNo is 1-based. Both start at 1, so load-more cannot advance until a response supplies
     * the real page count.
     */
    private int pageNo, pageCount;

    public MessageCenter() {
        pageNo = 1;
        pageCount = 1;
    }

    private void registerResultReceiver() {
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
            public void onPressed() {

            }

            @Override
            public void onRefresh() {
                loadStateView.setText("加载中...");
                // The reload starts 500 ms after the pull, while the loading text is showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 500);

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setTitle("我的消息");
        adapter=new MessageAdapter(messages);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances only while pages remain; the increment comes first, so initData sends
                // the next page number.
                if (pageNo < pageCount) {
                    pageNo+=1;
                    initData();
                }
            }
        }, listView);
        listView.setAdapter(adapter);
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes messages directly, which works because the adapter was built on
                // this same list.
                IntentUtil.startWeb(context,"消息详情",
                        messages.get(position).getUrl());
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
        Map<String, String> param=new HashMap<>();
        param.put("openId", MyApplication.getInstance().getUserInfo().getUserToken());
        param.put("pageNo",String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        NetWorks.queryMessageInfo(true, param, new CustomCallBack<MessageModel.MessageResult>() {
            @Override
            public void onResult(MessageModel.MessageResult result) {
                handleResult(result);
            }

            public void handleResult(MessageModel.MessageResult result) {
                if(null!=result&&result.isSucceed()){
                    // Page 1 means a first load or a refresh, so the old rows are dropped before
                    // the new ones are added.
                    if (pageNo==1) {
                        messages.clear();
                        adapter.setEnableLoadMore(true);
                    }
                    if(null!=result.getMessages()&&result.getMessages().size()>0){
                        messages.addAll(result.getMessages());
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.stopRefresh();
                    }
                    adapter.loadMoreComplete();
                    // pageCount is the total divided by pageSize and rounded up. A count of 45
                    // gives 2 full pages plus a remainder of 5, so 3 pages; a count of 0 gives 0
                    // pages.
                    int remainder = result.getCount() % pageSize;
                    pageCount = result.getCount() / pageSize;
                    if (remainder > 0) {
                        pageCount += 1;
                    }
                    // Once the loaded page is the last one, or the total is zero, load-more is
                    // switched off.
                    if (pageCount <= pageNo) {
                        adapter.setEnableLoadMore(false);
                    } else {
                        adapter.setEnableLoadMore(true);
                    }

                    // An empty list hides the refresh layout and shows the no-data view in its
                    // place.
                    if(messages.size()>0) {
                        adapter.notifyDataSetChanged();
                        refreshLayout.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                    }else{
                        refreshLayout.setVisibility( View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }else{
                    // On failure the list stays unchanged and a failed next page is asked for
                    // again by the next load-more; the refresh and load-more states end.
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.stopRefresh();
                    }
                    adapter.loadMoreFail();
                }
            }
            @Override
            public void onError(String msg) {
                // Same recovery as an unsuccessful result, preceded by a network-error toast.
                Toast.showShortToast(MessageCenter.this, MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.stopRefresh();
                }
                adapter.loadMoreFail();
            }
        });
    }


    @Override
    protected void refresh() {
        // Resetting to page 1 makes the response handler clear the list before filling it.
        pageNo=1;
        initData();
    }


}
