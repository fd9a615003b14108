/*
 * Shows a train's stops in one of three row layouts, for stations already passed, the current one
 * and those not yet reached. The constructor registers a layout for each station type, and convert
 * fills the views of the layout that matches the item's type, so the type numbers used in both
 * places must agree.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.StationModel;
import com.caltevan.ticket.data.enums.TrainStationType;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * 车次详情站点列表适配器
 */
public class TrainStationListAdapter extends BaseMultiItemQuickAdapter<StationModel, BaseViewHolder> {

    /**
     * Each addItemType maps a TrainStationType number to the layout inflated for items of that
     * type.
     */
    public TrainStationListAdapter(List<StationModel> data) {
        super(data);
        addItemType(TrainStationType.STATION_PASS.getType(), R.layout.item_train_station_list_pass);
        addItemType(TrainStationType.STATION_NODE.getType(), R.layout.item_train_station_list_node);
        addItemType(TrainStationType.STATION_NO.getType(), R.layout.item_train_station_list_no);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationModel item) {

        // The branch chosen must match the layout the row was inflated with, because each branch
        // looks up the view IDs named for one of the three layouts. A type matching none of the
        // three leaves the row unbound.
        int type = item.getType().getType();

        // All three branches bind the same five values: serial number, station, arrival time,
        // departure time and stay time text.
        if (type == TrainStationType.STATION_PASS.getType()) {

            //已通过
            helper.setText(R.id.train_station_list_pass_number, item.getSerialNumber())
                    .setText(R.id.train_station_list_pass_station, item.getStation())
                    .setText(R.id.train_station_list_pass_arrive, item.getArrivalTime())
                    .setText(R.id.train_station_list_pass_start, item.getDepartureTime())
                    .setText(R.id.train_station_list_pass_section, item.getStayTimeSpanString());
        } else if (type == TrainStationType.STATION_NODE.getType()) {

            //正在通过
            helper.setText(R.id.train_station_list_node_number, item.getSerialNumber())
                    .setText(R.id.train_station_list_node_station, item.getStation())
                    .setText(R.id.train_station_list_node_arrive, item.getArrivalTime())
                    .setText(R.id.train_station_list_node_start, item.getDepartureTime())
                    .setText(R.id.train_station_list_node_section, item.getStayTimeSpanString());
        } else if (type == TrainStationType.STATION_NO.getType()) {

            //未通过
            helper.setText(R.id.train_station_list_no_number, item.getSerialNumber())
                    .setText(R.id.train_station_list_no_station, item.getStation())
                    .setText(R.id.train_station_list_no_arrive, item.getArrivalTime())
                    .setText(R.id.train_station_list_no_start, item.getDepartureTime())
                    .setText(R.id.train_station_list_no_section, item.getStayTimeSpanString());
        }
    }
}
