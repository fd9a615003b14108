/*
 * Shows the stops of one train between two stations on a given date. create runs showExpirePopup
 * first, which builds the list with a header view and reads the station numbers, train number,
 * train type and date from the intent. registerResultReceiver then sends those values to the
 * station-list request. Its callback fills the same list object the adapter was built with, and
 * switches between the RecyclerView and the no-data view. The order of these two calls matters,
 * because the request needs the intent values and the callback needs the adapter.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.train.StationModel;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.TrainStationListAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainStationList extends BaseActivity {
    @BindView(R.id.title_train_station_list)
    Title titleView;
    @BindView(R.id.train_station_list_view)
    RecyclerView listView;
    @BindView(R.id.train_station_no_data)
    NoDataView noDataView;

    private TrainStationListAdapter adapter;
    private View headerView;
    private DateModel date;
    private String fromStationNo;
    private String toStationNo;
    private String trainNo;
    private String trainType;
    /**
     * This one list is handed to the adapter and later refilled in place, so the adapter and this
     * field always hold the same list object.
     */
    private List<StationModel> stationList = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.train_station_list);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        showExpirePopup();
        registerResultReceiver();
    }

    //请求接口
    private void registerResultReceiver() {
        Map<String, String> params = new HashMap<>();
        params.put("fromStationNo", fromStationNo);
        params.put("toStationNo", toStationNo);
        // date is read from the "date" parcelable extra in showExpirePopup, so that method must
        // run first or this call has no date to read.
        params.put("drvDate", date.getDateString());
        params.put("trainNo", trainNo);

        SingleCallBack<StationModel.StationResult> stationCallBack = new SingleCallBack<StationModel.StationResult>() {
            @Override
            public void onResult(StationModel.StationResult result) {
                // A failed result changes nothing, so the list and no-data view keep their layout
                // state.
                if (result.isSucceed()) {
                    // Clearing and refilling keeps the list object the adapter already holds,
                    // which is then passed to setNewData.
                    stationList.clear();
                    stationList.addAll(result.getStopOverList());
                    // For example, 5 stops show the list and hide the no-data view, while 0 stops
                    // hide the list and show the no-data view.
                    if (stationList.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        adapter.setNewData(stationList);
                    } else {
                        listView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        NetTicket.getStationList(params, stationCallBack);
    }

    //显示
    private void showExpirePopup() {
        // The header is inflated without a parent and attached through the adapter rather than the
        // RecyclerView.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_item_train_station_list, null);
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TrainStationListAdapter(stationList);
        adapter.setHeaderView(headerView);
        listView.setAdapter(adapter);

        Intent intent = getIntent();
        fromStationNo = intent.getStringExtra("fromStationNo");
        toStationNo = intent.getStringExtra("toStationNo");
        trainNo = intent.getStringExtra("trainNo");
        trainType = intent.getStringExtra("trainType");
        date = intent.getParcelableExtra("date");
        // Joins type, number and "次" with no separator; for example "G" and "101" give the title
        // "G101次".
        titleView.init(trainType + trainNo + "次", this);
    }

}
