/*
 * Binds a mixed list of hot stations and hot bus lines into a RecyclerView, using the station
 * layout for item type 0 and the line layout for type 1. A null item falls back to the station
 * branch. Station rows show the name, address, an optional phone number and a photo. Once latLng
 * has been set, they also show the distance taken from the station's own dist field. Line rows get
 * a top gap when they follow a station row, which relies on data order matching layout positions.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.GlideUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import distance.DistanceFormat
import hotline.BusHotLineFormatter
import hotstation.LineStationData

class BusHotStationAdapter(
    var context: Context,
    data: List<LineStationData>?
) : BaseMultiItemQuickAdapter<LineStationData, BaseViewHolder>(data){

    init {
        addItemType(0, R.layout.item_bus_hot_station)
        addItemType(1, R.layout.item_bus_hot_line)
    }

    /**
     * Only checked for null. A non-null value switches the distance label on, but the figure
     * itself comes from each station's dist string, so rows already bound update only after a
     * rebind.
     */
    var latLng: LatLng? = null

    override fun convert(holder: BaseViewHolder, item: LineStationData?) {
        // item type 0 is a station, any other type is a hot line
        when(item?.itemType ?: 0){
            0 -> {
                // In this BaseViewHolder the setGone flag means visible, so the separator line is
                // hidden only on the row at layout position 0.
                holder.setGone(R.id.bus_hot_station_line,holder.layoutPosition!=0)
                item?.stationInfo?.let {
                    holder.setText(R.id.bus_hot_station_name,it.name?:"")
                        .setText(R.id.bus_hot_station_address,it.formattedAddress?:"")
                        .setGone(R.id.bus_hot_station_tel, !it.telephone.isNullOrBlank())
                        .setText(R.id.bus_hot_station_tel,it.telephone?:"")
                        .addOnClickListener(R.id.bus_hot_station_navi)
                    val mIcon=holder.getView<ImageView>(R.id.bus_hot_station_icon)
                    val url=it.stationImg
                    url?.let {
                        mContext?.let {c->
                            if(mIcon!=null) {
                                GlideUtil.showImageWithHead(
                                    c,
                                    url,
                                    R.mipmap.ticket_main_station_default,
                                    mIcon
                                )
                            }
                        }
                    }
                    val mDist = holder.getView<AppCompatTextView>(R.id.bus_hot_station_distance)
                    if (latLng != null) {
                        val distance = TextUtil.strToFloat(it.dist)
                        val mapDis = ContextCompat.getDrawable(mContext, R.mipmap.ticket_main_location_1)
                        // setCompoundDrawables uses the drawable's own bounds, so without this
                        // 18dp square the icon would have empty bounds and not appear.
                        mapDis?.setBounds(0, 0, Dip.dip2px(18), Dip.dip2px(18))
                        mDist?.setCompoundDrawables(mapDis, null, null, null)
                        mDist?.visibility = View.VISIBLE
                        mDist?.text = "${TextUtil.subZeroAndDot(
                            DistanceFormat.formatDistance(distance)
                        )}"
                    } else mDist?.visibility = View.GONE
                    BaseLibUtil.setCustomBold(holder, R.id.bus_hot_station_name)
                }
            }
            else ->{
                // Padding is reset on every bind because holders are recycled, and a stale 7dp gap
                // would otherwise carry over.
                var padding = 0
                val hotLinePos = holder.layoutPosition - 1
                // hotLinePos is the previous row's index in data. Index 0 is skipped, so a line at
                // position 1 gets no gap, while one at position 3 checks data[2].
                if (hotLinePos > 0){
                    if (data[hotLinePos].itemType == 0) padding = Dip.dip2px(7)
                }
                val mName = holder.getView<AppCompatTextView>(R.id.bus_hot_line_name)
                mName.setPadding(0,padding,0,0)
                item?.hotLine?.let {
                    mName.text = BusHotLineFormatter.buildLineName(context,it)
                    holder.setText(R.id.bus_hot_line_price, TextUtil.subZeroAndDot(it.price))
                        .setGone(R.id.bus_hot_line_rise, it.rise == "")
                }
            }
        }
    }
}
