package buslistener

import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.expand.bus.BusFragment
import com.caltevan.ticket.expand.bus.widget.BusHotView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * BusFragment's nearby stations and hot lines: a station opens the station map, a hot line sets
 * the end city and searches it, the navigation icon offers the installed map apps.
 */
class BusHotListener(private val fragment: BusFragment) : BusHotView.OnBusHotListener {

    override fun onStation(info: MapStationInfo?) {
        fragment.jumpToStation(info)
    }

    override fun onLine(startInfo: BusCityInfo, endInfo: BusCityInfo) {
        fragment.setEndData(endInfo)
        fragment.searchBusLines(true, startInfo, endInfo, fragment.selectedDate)
    }

    override fun onNavi(alias: String, latLng: LatLng) {
        fragment.jumpToNavigation(alias, latLng)
    }
}
