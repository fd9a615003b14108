/*
 * Presenter for a map station screen that holds a public, mutable list of MapStationInfo for
 * callers to fill and read; its view contract adds only a train type constant.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;

import com.caltevan.ticket.data.dao.bean.MapStationInfo;

import java.util.ArrayList;

public final class TicketMapStationPresenter extends BaseTicketPresenter<TicketMapStationPresenter.MapStationView, HomeModel> {

    /**
     * Starts empty rather than null, so callers can iterate it before any station is added.
     */
    public ArrayList<MapStationInfo> stations = new ArrayList<>();

    public TicketMapStationPresenter(Context context, MapStationView view, HomeModel model) {
        super(context, view, model);
    }

    public interface MapStationView extends BaseTicketView {
        int CUSTOM_TYPE_TRAIN = 2;
    }
}
