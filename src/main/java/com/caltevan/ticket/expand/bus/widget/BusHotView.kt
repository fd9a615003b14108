/*
 * Shows two tabbed pages, nearby stations and hot lines, each a RecyclerView whose adapter wraps a
 * list this view owns. setStationData and setHotLineData replace those lists in place and refresh
 * the adapters. showViewPage shows the page for position 0 or 1, or a placeholder text when that
 * page's list is empty. reSetLatLng stores the city flag and the station adapter's coordinates,
 * then redraws the current page. setLineData turns a hot line into two city infos for the
 * listener's onLine.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusHotViewBinding
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.HotLine
import com.caltevan.ticket.expand.bus.adapter.BusHotLineAdapter
import com.caltevan.ticket.expand.bus.adapter.BusHotStationAdapter
import com.caltevan.ticket.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import i6.HotLineTouchListener
import i6.HotTabSelectedListener
import p2.ButtonClickListener
import hotstation.LineStationData as BusHotItem

/** 客运附近车站与热门线路 */
class BusHotView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(
    context, attrs
) {
    /**
     * 附近车站与热门线路点击监听
     */
    interface OnBusHotListener {
        /**
         * 热门车站查询
         *
         * @param info 车站信息
         */
        fun onStation(info: MapStationInfo?)

        /**
         * 热门线路查询
         *
         * @param startInfo 出发地信息
         * @param endInfo   目的地信息
         */
        fun onLine(startInfo: BusCityInfo, endInfo: BusCityInfo)

        /**
         * 点击车站地址导航查询
         *
         * @param alias  车站名称
         * @param latLng 坐标信息
         */
        fun onNavi(alias: String, latLng: LatLng)
    }

    var onBusHotListener: OnBusHotListener? = null

    private val binding: WidgetBusHotViewBinding

    // 是否是城市按钮
    var isCity: Boolean = false

    private val hotLines: ArrayList<HotLine> = ArrayList()
    private val stations: ArrayList<BusHotItem> = ArrayList()

    private var stationAdapter: BusHotStationAdapter? = null
    private var lineAdapter: BusHotLineAdapter? = null

    // 当前页面
    var position: Int = NONE

    init {
        val inflater = LayoutInflater.from(context)

        binding =
            DataBindingUtil.inflate<WidgetBusHotViewBinding>(inflater, R.layout.widget_bus_hot_view, this, true, null)

        // The station tab is added first and selected; tab changes are handled by a
        // HotTabSelectedListener built with this view.
        val nearbyTab = binding.busHotTabLayout.newTab()
        nearbyTab.setText("附近车站")
        binding.busHotTabLayout.addTab(nearbyTab, true)

        val hotLineTab = binding.busHotTabLayout.newTab()
        hotLineTab.setText("热门线路")
        binding.busHotTabLayout.addTab(hotLineTab, false)

        binding.busHotTabLayout.addOnTabSelectedListener(HotTabSelectedListener(this))

        binding.busStationRecycler.setLayoutManager(LinearLayoutManager(context))
        stationAdapter = BusHotStationAdapter(context, stations)
        binding.busStationRecycler.setAdapter(stationAdapter)
        // Station row touches go to StationTouchListener and line row touches to
        // HotLineTouchListener, each given this view.
        binding.busStationRecycler.addOnItemTouchListener(StationTouchListener(this))
        binding.busStationRecycler.setNestedScrollingEnabled(false)

        // The more button's clicks arrive through RxViewUtils and a ButtonClickListener bound to
        // this view.
        RxViewUtils.clicks(binding.busStationMore, ButtonClickListener(12, this))

        binding.busLineRecycler.setLayoutManager(LinearLayoutManager(context))
        lineAdapter = BusHotLineAdapter(context, hotLines)
        binding.busLineRecycler.setAdapter(lineAdapter)
        binding.busLineRecycler.addOnItemTouchListener(HotLineTouchListener(this))
        binding.busLineRecycler.setNestedScrollingEnabled(false)
    }

    /**
     * Stores the flag that shapes the placeholder text and passes the coordinates to the station
     * adapter. It then reruns showViewPage for the current page without notifying the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reSetLatLng(isCity: Boolean, latLng: LatLng?) {
        this.isCity = isCity
        stationAdapter?.latLng = latLng

        showViewPage(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStationData(list: List<BusHotItem>, isMore: Boolean) {
        binding.busStationMore.visibility = if (isMore) VISIBLE else GONE
        // With no more button, the divider becomes INVISIBLE rather than GONE, so it still takes
        // its space in the layout.
        binding.busStationLine.visibility = if (isMore) VISIBLE else INVISIBLE

        // The adapter wraps this list instance, so its contents are replaced in place.
        stations.clear()
        stations.addAll(list)
        stationAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHotLineData(list: List<HotLine>) {
        hotLines.clear()
        hotLines.addAll(list)
        lineAdapter?.notifyDataSetChanged()
    }

    /**
     * A null line is ignored. Otherwise, the start and end city names, numbers and types become
     * the two BusCityInfo objects passed to onLine.
     */
    fun setLineData(line: HotLine?) {
        if (line != null) {
            onBusHotListener?.onLine(
                BusCityInfo(line.startCityName, line.startCityNo, line.startCityType),
                BusCityInfo(line.endCityName, line.endCityNo, line.endCityType)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun showViewPage(position: Int) {
        this.position = position
        // The placeholder appears when the chosen page's list is empty. Example: position 0 with
        // isCity false reads 当前车站暂未更新; with isCity true it reads 当前城市车站暂未更新. Position 1 with
        // isCity false reads 当前车站热门线路暂未更新.
        if ((position == NONE && stations.isEmpty()) || (position == 1 && hotLines.isEmpty())) {
            var type = "车站"
            type = if (position == NONE) {
                if (isCity) "城市车站" else type
            } else {
                if (isCity) "城市热门线路" else type + "热门线路"
            }
            binding.busHotDefaultPage.setText("当前" + type + "暂未更新")
            binding.busHotDefaultPage.visibility = VISIBLE
            binding.busStationLayout.visibility = GONE
            binding.busLineRecycler.visibility = GONE
        } else {
            // A position other than 0 or 1 reaches this branch and hides both lists and the
            // placeholder.
            binding.busStationLayout.visibility = if (position == NONE) VISIBLE else GONE
            binding.busLineRecycler.visibility = if (position == 1) VISIBLE else GONE
            binding.busHotDefaultPage.visibility = GONE
        }
    }

    companion object {
        // 默认值
        private val NONE: Int = 0
    }
}
