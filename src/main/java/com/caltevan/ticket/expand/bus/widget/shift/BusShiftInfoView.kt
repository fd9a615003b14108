/*
 * A read-only view of a chosen shift's boarding and alighting points, with a navigation button for
 * each. setShiftInfo stores the detail and info in base fields, then fills the start and end rows
 * and the shared base rows. Start and end handling branches on shiftType: custom routes show
 * region names and use the single boarding or alighting point with its coordinates, while other
 * shifts show station names and use station numbers. The navigation click handlers read the same
 * data, sending onNavi with a name and LatLng for custom routes and onStation with a station
 * number otherwise. A button is hidden when the data its click needs is absent.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import enums.ShiftType
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusShiftDetailInfoBinding
import com.caltevan.ticket.data.entity.bus.BusShiftDetail
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 班次信息控件
 *
 * @property binding WidgetBusShiftDetailInfoBinding
 * @property boarding PointStartBoard?
 * @property alighting PointEndBoard?
 * @property onShiftInfoClick OnShiftInfoClick?
 */
class BusShiftInfoView : BusShiftBaseView {

    /**
     * Shift info click
     */
    interface OnShiftInfoClick : OnShiftBaseClick {

        /**
         * On navi
         *
         * @param endName String
         * @param latLng LatLng
         */
        fun onNavi(endName: String, latLng: LatLng)

        /**
         * On station
         *
         * @param stationNo String
         */
        fun onStation(stationNo: String)
    }

    /**
     * 上车点
     */
    var boarding: PointStartBoard? = null

    /**
     * 下车点
     */
    var alighting: PointEndBoard? = null

    /**
     * On shift info click
     */
    var onShiftInfoClick: OnShiftInfoClick? = null

    /**
     * Binding
     */
    private val binding: WidgetBusShiftDetailInfoBinding

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet?
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is attached to this view, and binding is assigned before initView reads its
        // views.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.widget_bus_shift_detail_info,
            this,
            true
        )
        initView()
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.widget_bus_shift_detail_info,
            this,
            true
        )
        initView()
    }

    /**
     * Init view
     */
    private fun initView() {
        // Handlers look up onShiftInfoClick at click time, so clicks before a listener is set do
        // nothing.
        binding.run {
            RxViewUtils.clicks(tvShiftShowPass) {
                onShiftInfoClick?.onPass()
            }
            RxViewUtils.clicks(tvShiftInfoAgreement) {
                onShiftInfoClick?.onProtocol()
            }
            RxViewUtils.clicks(ivShiftStartNavi) {
                onStartNavi()
            }
            RxViewUtils.clicks(ivShiftEndNavi) {
                onEndNavi()
            }
            //自定义字体
            arrayListOf(
                tvShiftInfoTime, tvShiftShowStart, tvShiftShowEnd
            ).forEach {
                BaseLibUtil.setCustomBold(it)
            }
        }
    }

    /**
     * On end navi
     */
    fun onEndNavi() {
        // Nothing happens until setShiftInfo has stored a detail.
        shiftDetail?.apply {
            if (shiftType == ShiftType.SHIFT_CUSTOM) {
                //自定义线路
                val endName = alighting?.alightingName ?: ""
                // Without coordinates no callback is sent, which matches the button that setupEnd
                // hides in that case.
                alighting?.locationLatLng?.apply {
                    onShiftInfoClick?.onNavi(endName, this)
                }
            } else {
                //普通班次
                endStationNo?.takeIf {
                    it.isNotBlank()
                }?.apply {
                    onShiftInfoClick?.onStation(this)
                }
            }
        }
    }

    /**
     * On start navi
     */
    fun onStartNavi() {
        // Mirrors onEndNavi for the boarding side, using the boarding field set by setupStart.
        shiftDetail?.apply {
            if (shiftType == ShiftType.SHIFT_CUSTOM) {
                //自定义班次
                val startName = boarding?.boardingName ?: ""
                boarding?.locationLatLng?.apply {
                    onShiftInfoClick?.onNavi(startName, this)
                }
            } else {
                //普通班次
                startStationNo?.takeIf {
                    it.isNotBlank()
                }?.apply {
                    onShiftInfoClick?.onStation(this)
                }
            }
        }
    }

    /**
     * Setup start
     *
     * @param shiftDetail BusShiftDetail
     * @param shiftInfo BusShiftInfo?
     */
    private fun setupStart(shiftDetail: BusShiftDetail, shiftInfo: BusShiftInfo?) {
        binding.run {
            //设定上车点名称和类型
            val isNavigation: Boolean
            // For custom routes, the boarding field is reassigned on every call. It is the single
            // boarding point when exactly one exists and null otherwise, which hides the button.
            if (shiftDetail.shiftType == ShiftType.SHIFT_CUSTOM) {
                //自定义线路
                val startName = shiftInfo?.getBoardingRegion() ?: ""
                tvShiftShowStart.text = startName
                boarding = shiftInfo?.getBoardings()?.takeIf {
                    it.size == INITIAL_INDEX + 1
                }?.first()
                isNavigation = boarding?.locationLatLng != null
            } else {
                //普通班次
                val startName = shiftDetail.startName
                tvShiftShowStart.text = startName
                // The button shows only for a non-blank station number. For example, an empty
                // startStationNo gives GONE.
                isNavigation = shiftDetail.startStationNo?.takeIf {
                    it.isNotBlank()
                } != null
            }
            //显示地图导航按钮
            ivShiftStartNavi.visibility = if (isNavigation) View.VISIBLE else View.GONE
        }
    }

    /**
     * Setup end
     *
     * @param shiftDetail BusShiftDetail
     * @param shiftInfo BusShiftInfo?
     */
    private fun setupEnd(shiftDetail: BusShiftDetail, shiftInfo: BusShiftInfo?) {
        //设定下车点名称和类型
        binding.run {
            val isNavigation: Boolean
            // Same branching as setupStart, applied to the stop region, the alighting field and
            // endStationNo.
            if (shiftDetail.shiftType == ShiftType.SHIFT_CUSTOM) {
                //自定义线路
                val endName = shiftInfo?.getStopRegion() ?: ""
                tvShiftShowEnd.text = endName
                //获取下车点信息
                alighting = shiftInfo?.getAlightings()?.takeIf {
                    it.size == INITIAL_INDEX + 1
                }?.first()
                isNavigation = alighting?.locationLatLng != null
            } else {
                //普通班次
                val endName = shiftDetail.endName
                tvShiftShowEnd.text = endName
                isNavigation = shiftDetail.endStationNo?.takeIf {
                    it.isNotBlank()
                } != null
            }
            //显示地图导航按钮
            ivShiftEndNavi.visibility = if (isNavigation) View.VISIBLE else View.GONE
        }
    }

    /**
     * Setup shift info
     *
     * @param result BusShiftDetail
     * @param info BusShiftInfo?
     */
    fun setShiftInfo(
        result: BusShiftDetail, info: BusShiftInfo?
    ) {
        // Both values are stored first because the base helpers below and the later navigation
        // clicks read these fields.
        shiftDetail = result
        shiftInfo = info
        binding.run {
            //设定上车点名称和类型
            setupStart(result, info)
            //设定下车点名称和类型
            setupEnd(result, info)
            // The base helpers fill the time, tag, pass, refund and count rows from the stored
            // detail and info.
            setupTime(tvShiftInfoTime)
            setupTag(tvShiftInfoTag)
            setupPass(tvShiftShowPass)
            setupRefund(tvShiftInfoRefund)
            setupCount(tvShiftInfoCount)
        }
    }

    /**
     * INITIAL_INDEX + 1 is 1, the only list size that selects a point in setupStart and setupEnd.
     */
    companion object {

        /**
         * Initial index
         */
        private const val INITIAL_INDEX = 0
    }
}
