/*
 * Shows the agreement entries returned by a content-list request for the "protocol" type, and
 * passes a tapped entry's title and HTML URL to IntentUtil.startWeb. create binds the views, hands
 * contentList to the adapter and then starts the request. The callback appends results to that
 * same list and notifies the adapter. showExpirePopup swaps the list for the no-data view whenever
 * contentList is empty.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ContentResult;
import com.caltevan.ticket.service.networks.CallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.AgreementAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;
import com.caltevan.ticket.util.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Agreements extends BaseActivity {

    @BindView(R.id.message_center_title) Title title;
    @BindView(R.id.message_center_list) RecyclerView listView;
    @BindView(R.id.message_center_no_data) NoDataView noData;

    private AgreementAdapter adapter;
    /**
     * Backing list handed to the adapter. It is filled in place and never replaced, so the adapter
     * sees each addAll.
     */
    private List<ContentResult.ContentModel> contentList = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.message_center);

        ButterKnife.bind(this);

        title.setOnMenuClickListener(this);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AgreementAdapter(contentList);
        // Only child-view clicks do anything; a plain row click is ignored.
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips a position that no longer matches an entry in
                // contentList.
                if (view.getId() == R.id.agreement_text && position < contentList.size()) {
                    ContentResult.ContentModel content = contentList.get(position);
                    IntentUtil.startWeb(Agreements.this.context, content.getTitle(), content.getHtmlUrl());
                }
            }
        });
        listView.setAdapter(adapter);

        initStatusBar(R.color.title);
        // Runs after setAdapter, so even a quick response already has an adapter to notify.
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        NetTicket.getContentList(true, "protocol", new CallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ContentResult) result);
            }

            @Override
            public void onFailure(String msg) {
                // A failure leaves loaded entries visible and shows the placeholder only when
                // nothing has loaded.
                if (contentList.size() <= 0) {
                    showExpirePopup();
                }
            }

            public void handleResult(final ContentResult result) {
                if (result.isSucceed()) {
                    // Results are appended, so a second successful response adds its items after
                    // the first ones. A successful response with no items still ends on the
                    // placeholder.
                    contentList.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                    if (contentList.size() <= 0) {
                        showExpirePopup();
                    }
                } else {
                    if (contentList.size() <= 0) {
                        showExpirePopup();
                    }
                }
            }
        });
    }

    private void showExpirePopup() {
        // Despite its name, no popup is shown: an empty list hides the RecyclerView and shows the
        // no-data view, otherwise the reverse.
        if (contentList.size() <= 0) {
            listView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
    }

}
