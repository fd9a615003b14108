/*
 * Shows the stops of one train. initCreate copies the route station numbers, train number and date
 * from the launch intent into TrainStationPresenter, titles the page, and requests the stop list
 * through the model with a StationListCallback. The adapter is given the presenter's stationList,
 * so notifyStation redraws the rows from that list, while notifyNoData reveals the empty view.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainStationBinding;
import com.caltevan.ticket.expand.train.adapter.TrainStationListAdapter;
import com.caltevan.ticket.expand.train.presenter.StationListCallback;
import com.caltevan.ticket.expand.train.presenter.TrainStationPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.HashMap;

public class TrainStationListActivity extends BaseTicketActivity implements TrainStationPresenter.TrainView {


    public TrainStationListAdapter mAdapter;
    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainStationPresenter(mContext, this, new TrainModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_station);
        // The header row is inflated without a parent and set on the adapter before the adapter is
        // attached.
        View view = LayoutInflater.from(this).inflate(R.layout.head_item_train_station_list, null);

        ((ActivityTrainStationBinding) mDataBinding).trainStationList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrainStationListAdapter(((TrainStationPresenter) mPresenter).stationList);
        mAdapter.setHeaderView(view);
        ((ActivityTrainStationBinding) mDataBinding).trainStationList.setAdapter(mAdapter);

        // The extras have to be copied before the request, because the request map is built from
        // these presenter fields; an absent extra leaves a null value in the map.
        Intent intent = getIntent();
        ((TrainStationPresenter) mPresenter).fromStationNo = intent.getStringExtra("fromStationNo");
        ((TrainStationPresenter) mPresenter).toStationNo = intent.getStringExtra("toStationNo");
        ((TrainStationPresenter) mPresenter).trainNo = intent.getStringExtra("trainNo");
        // Used only in the title, which joins the type, the train number and 次; for example "G"
        // and "123" give "G123次".
        String trainType = intent.getStringExtra("trainType");
        ((TrainStationPresenter) mPresenter).drvDate = intent.getStringExtra("date");

        ((ActivityTrainStationBinding) mDataBinding).trainStationTitle.setTitle(trainType
                + ((TrainStationPresenter) mPresenter).trainNo
                + "次");

        //加载经停站
        TrainStationPresenter presenter = (TrainStationPresenter) mPresenter;
        HashMap<String, String> map = new HashMap<>(4);
        map.put("fromStationNo", presenter.fromStationNo);
        map.put("toStationNo", presenter.toStationNo);
        map.put("drvDate", presenter.drvDate);
        map.put("trainNo", presenter.trainNo);
        // The loading view is shown before the asynchronous request.
        presenter.mView.loading();
        presenter.mModel.getStationList(map, new StationListCallback(presenter));

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyStation() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reveals the empty view; nothing in this class hides it again.
     */
    @Override
    public final void notifyNoData() {
        ((ActivityTrainStationBinding) mDataBinding).trainStationNoData.setVisibility(View.VISIBLE);
    }


}
