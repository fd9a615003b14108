/*
 * Dispatches a Tencent map marker click by index to its owner page. Index 20 opens an info window
 * on StationActivity through its static addInfoWindow. Index 9 selects a point on
 * BusMultiPointActivity, and other indexes ignore the click.
 */
package listeners;


/**
 * Marker clicks by index. 20: a station of StationActivity opens its info window; 9: a point of
 * BusMultiPointActivity becomes the chosen one.
 */
public final class MarkerClickListener implements com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerClickListener {

    private final int index;
    private final Object owner;

    public MarkerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onMarkerClick(com.tencent.tencentmap.mapsdk.maps.model.Marker marker) {
        switch (index) {
            case 20: {
                com.caltevan.ticket.main.StationActivity o = (com.caltevan.ticket.main.StationActivity) owner;
                // 车站标注：打开该站的信息窗（标题为车站下标）
                com.caltevan.ticket.main.StationActivity.addInfoWindow(o, marker);
                break;
            }
            case 9: {
                com.caltevan.ticket.expand.bus.BusMultiPointActivity o = (com.caltevan.ticket.expand.bus.BusMultiPointActivity) owner;
                // 上下车点标注：选中该点（snippet 为点的下标）
                if (marker.getSnippet() != null) {
                    o.selectPoint(Integer.parseInt(marker.getSnippet()));
                }
                break;
            }
            default:
                break;
        }
    }
}
