package hotstation;

import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.HotLine;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the bus tab's nearby-station list (BusHotStationAdapter): item type 0 is a station,
 * type 1 one of the hot lines listed under it.
 */
public final class LineStationData implements MultiItemEntity {

    public static final int TYPE_STATION = 0;
    public static final int TYPE_LINE = 1;

    private final int itemType;
    private final MapStationInfo stationInfo;
    private final HotLine hotLine;

    public LineStationData(MapStationInfo stationInfo) {
        this.itemType = TYPE_STATION;
        this.stationInfo = stationInfo;
        this.hotLine = null;
    }

    public LineStationData(MapStationInfo stationInfo, HotLine hotLine) {
        this.itemType = TYPE_LINE;
        this.stationInfo = stationInfo;
        this.hotLine = hotLine;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MapStationInfo getStationInfo() {
        return stationInfo;
    }

    public HotLine getHotLine() {
        return hotLine;
    }
}
