package handlers;


/**
 * Click listeners by index. 6: the close button of StationActivity's info window (owner: the marker).
 */
public final class CloseClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.tencent.tencentmap.mapsdk.maps.model.Marker o = (com.tencent.tencentmap.mapsdk.maps.model.Marker) owner;
                o.hideInfoWindow();
                break;
            }
            default:
                break;
        }
    }
}
