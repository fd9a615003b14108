/*
 * Lists a train's stops. Each row uses one of three layouts chosen by station type (pass, node or
 * no) and shows the stop number, name, arrival, departure and stay time. The constructor registers
 * the layouts with addItemType, BaseMultiItemQuickAdapter inflates one per item from its type, and
 * convert writes to the view IDs of that same layout.
 */
package com.caltevan.ticket.expand.train.adapter;

import enums.StationType;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.StationInfo2;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：停靠站点
 */

public class TrainStationListAdapter extends BaseMultiItemQuickAdapter<StationInfo2, BaseViewHolder>{

    /**
     * Maps each StationType code to its own row layout; convert compares against these same codes.
     */
    public TrainStationListAdapter(List data) {
        super(data);
        addItemType(StationType.STATION_PASS.getType(), R.layout.item_train_station_list_pass);
        addItemType(StationType.STATION_NODE.getType(), R.layout.item_train_station_list_node);
        addItemType(StationType.STATION_NO.getType(), R.layout.item_train_station_list_no);
    }

    @Override
    public final void convert(BaseViewHolder helper, StationInfo2 item) {
        // Each branch writes only the IDs of the layout registered for its type code, so the views
        // it sets exist in the inflated row. An item whose type matches none of the three has no
        // text set.
        if(item.getStationType().getType()==StationType.STATION_PASS.getType()){
            helper.setText(R.id.train_station_list_pass_number,item.getStationNo())
                    .setText(R.id.train_station_list_pass_station,item.getStationName())
                    .setText(R.id.train_station_list_pass_arrive,item.getArriveTime())
                    .setText(R.id.train_station_list_pass_start,item.getStartTime())
                    .setText(R.id.train_station_list_pass_section,item.getStayTime());
        }else if(item.getStationType().getType()==StationType.STATION_NODE.getType()){
            helper.setText(R.id.train_station_list_node_number,item.getStationNo())
                    .setText(R.id.train_station_list_node_station,item.getStationName())
                    .setText(R.id.train_station_list_node_arrive,item.getArriveTime())
                    .setText(R.id.train_station_list_node_start,item.getStartTime())
                    .setText(R.id.train_station_list_node_section,item.getStayTime());
        }else if(item.getStationType().getType()==StationType.STATION_NO.getType()){
            helper.setText(R.id.train_station_list_no_number,item.getStationNo())
                    .setText(R.id.train_station_list_no_station,item.getStationName())
                    .setText(R.id.train_station_list_no_arrive,item.getArriveTime())
                    .setText(R.id.train_station_list_no_start,item.getStartTime())
                    .setText(R.id.train_station_list_no_section,item.getStayTime());
        }
    }
}
