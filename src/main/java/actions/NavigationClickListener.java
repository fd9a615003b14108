/*
 * A view click listener that acts only for index 8. It reads the StationActivity owner's binding
 * and presenter to find a start coordinate, then passes that latitude and longitude to the static
 * showMapChooser. Other indexes do nothing.
 */
package actions;


/**
 * Click listeners by index. 8: the navigation button of StationActivity's info window.
 */
public final class NavigationClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public NavigationClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 8: {
                com.caltevan.ticket.main.StationActivity o = (com.caltevan.ticket.main.StationActivity) owner;
                // 导航：从当前位置（未定位时从车站本身）到信息窗的车站
                com.tencent.tencentmap.mapsdk.maps.model.LatLng start = ((com.caltevan.ticket.client.databinding.ActivityTicketStationBinding) com.caltevan.ticket.main.StationActivity.getDataBinding(o)).stationTicketMap.getLocationLatLng();
                if (start == null) {
                    // The fallback reads the presenter's stations list at selectedStationIndex, so
                    // that index must be in range or get throws. In that case the start is the
                    // selected station itself.
                    com.caltevan.ticket.data.dao.bean.MapStationInfo station = ((com.caltevan.ticket.main.presenter.TicketMapStationPresenter) o.mPresenter).stations.get(o.selectedStationIndex);
                    start = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(station.getLatitudeValue(), station.getLongitudeValue());
                }
                // start is never null here, because a null map location was replaced just above.
                com.caltevan.ticket.main.StationActivity.showMapChooser(o, start.latitude, start.longitude);
                break;
            }
            default:
                break;
        }
    }
}
