/*
 * Routes taps on a BusHotView's nearby-station list to that view's listener. Rows are
 * LineStationData items, each either a station or a hot line. A row tap dispatches by item type,
 * and a child tap asks for navigation to the row's station. Nothing happens when the view has no
 * listener set.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.view.View;

import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import hotstation.LineStationData;

/**
 * Taps on BusHotView's nearby-station list: a station row opens that station, its navigation icon
 * asks for navigation to it, a hot line row searches the line.
 */
public final class StationTouchListener extends OnItemClickListener {

    private final BusHotView view;

    public StationTouchListener(BusHotView view) {
        this.view = view;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        LineStationData item = (LineStationData) adapter.getItem(position);
        if (item == null || view.getOnBusHotListener() == null) {
            return;
        }
        // Any type other than TYPE_STATION is handled as a hot line row, and that line goes to the
        // view's setLineData instead of the listener.
        if (item.getItemType() == LineStationData.TYPE_STATION) {
            view.getOnBusHotListener().onStation(item.getStationInfo());
        } else {
            view.setLineData(item.getHotLine());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        LineStationData item = (LineStationData) adapter.getItem(position);
        // A row without station info is ignored, since there is no point to navigate to.
        if (item == null || item.getStationInfo() == null || view.getOnBusHotListener() == null) {
            return;
        }
        MapStationInfo info = item.getStationInfo();
        // A null name is sent as an empty string. The coordinates are built from the station's
        // latitude and longitude values, in that order, as LatLng expects.
        view.getOnBusHotListener().onNavi(info.getName() == null ? "" : info.getName(),
                new LatLng(info.getLatitudeValue(), info.getLongitudeValue()));
    }
}
