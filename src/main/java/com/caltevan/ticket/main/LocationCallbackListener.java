/*
 * Moves the station map's camera to a newly found location at zoom level 12. A failed location
 * lookup is ignored, so the map stays where it was.
 */
package com.caltevan.ticket.main;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.ticket.client.databinding.ActivityTicketStationBinding;

public final class LocationCallbackListener implements OnSimplifyListener {

    public final StationActivity activity;

    public LocationCallbackListener(StationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LocationBean location) {
        ((ActivityTicketStationBinding) StationActivity.getDataBinding(activity)).stationTicketMap.moveCamera(location.getLatAsDouble(), location.getLngAsDouble(), 12);
    }

    @Override
    public final void onFailed(String errorMsg) {
    }

}
