/*
 * Fetches agreement notices from the server, lists them, and opens a tapped one by title and URL
 * through IntentUtil.startWeb. create reads the type extra, attaches an adapter over the
 * agreements list and installs the tap handler. Only then does it send the request, so every field
 * the callback uses is already set. A successful response replaces the list contents and switches
 * between the list and the empty-state view.
 */
package com.caltevan.ticket.ui.train;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.Notice;
import com.caltevan.ticket.data.entity.train.AgreementResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.TrainAgreementAdapter;
import com.caltevan.ticket.ui.widget.view.NoDataView;
import com.caltevan.ticket.util.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainAgreements extends BaseActivity {

    @BindView(R.id.train_agreement_list)
    RecyclerView listView;
    @BindView(R.id.train_agreement_no_data)
    NoDataView noDataView;

    private TrainAgreementAdapter agreementAdapter;
    /**
     * Read from the "type" extra, 0 when absent. Only the value 1 changes the request.
     */
    private int agreementType;

    private List<Notice> agreements = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.train_agreement);
        ButterKnife.bind(this);
        agreementType = getIntent().getIntExtra("type", 0);
        listView.setLayoutManager(new LinearLayoutManager(this));
        agreementAdapter = new TrainAgreementAdapter(agreements);
        listView.setAdapter(agreementAdapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the end of agreements, so a tap on an index the list no
                // longer holds does nothing.
                if (position < agreements.size()) {
                    IntentUtil.startWeb(TrainAgreements.this,
                            agreements.get(position).getTitle(), agreements.get(position).getHtmlUrl());
                }
            }
        });
        registerResultReceiver();
    }

    private void registerResultReceiver() {

        Map<String, String> map = new HashMap<>();
        // Type 1 asks for the "grab" agreements. Every other type sends an empty protocolType.
        map.put("protocolType", agreementType == 1 ? "grab" : "");
        NetTicket.getTrainAgreement(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleAgreementResult((AgreementResult) result);
            }

            public void handleAgreementResult(AgreementResult result) {
                // A null or unsuccessful result leaves the list and both views untouched.
                if (null != result && result.isSucceed()) {
                    // Clearing before addAll replaces the rows instead of appending, so a repeated
                    // response adds no duplicates.
                    agreements.clear();
                    agreements.addAll(result.getList());
                    if (agreements.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        agreementAdapter.setNewData(agreements);
                        agreementAdapter.notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
