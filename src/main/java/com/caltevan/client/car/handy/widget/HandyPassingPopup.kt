/*
 * A full-screen popup that lists the passing stops of a quick shift and offers a buy action. The
 * constructor inflates the layout, pushes the content down to half the screen height, wires the
 * dismiss and buy clicks, and binds the adapter to passingBeans. updateShiftInfo rebuilds
 * passingBeans from the start and end areas through addPassingStops, then updates the count text
 * and the adapter's time flag and refreshes the list. Taps on a stop and on buy are passed to
 * passingListener.
 */
package com.caltevan.client.car.handy.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarHandyPassingBinding
import com.caltevan.client.car.intercity.adapter.IntercityPassingAdapter
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import entity.LineAreaResult
import comparator.PassingComparator
import java.util.Collections

/**
 * 快车途径地弹框
 */
class HandyPassingPopup(
    activity: IBaseActivity
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private val binding: PopupCarHandyPassingBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_handy_passing, null, false)
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private val passingBeans = ArrayList<IntercityPassingBean>()
    /**
     * Counts only stops that come from points; the default city entries are not included.
     */
    private var passingCount = 0
    private var adapter: IntercityPassingAdapter? = null
    private val passingComparator = PassingComparator()

    var passingListener: OnPassingListener? = null

    init {
        isClippingEnabled = false
        isOutsideTouchable = true
        // 底部占位：popup内容区域从屏幕一半高度开始
        val layoutParams = binding.intercityPassingLayout.layoutParams as FrameLayout.LayoutParams
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // For example, a 2000 px screen gives a 1000 px margin; the upper half shows the root, and
        // tapping it dismisses the popup.
        layoutParams.topMargin = screenHeight / 2
        binding.intercityPassingLayout.layoutParams = layoutParams
        // 关闭弹框
        RxViewUtils.clicks(binding.intercityPassingRoot) {
            dismiss()
        }
        RxViewUtils.clicks(binding.intercityPassingClose) {
            dismiss()
        }
        // 提交
        RxViewUtils.clicks(binding.vPassingDetailBuy) {
            // The listener is called before dismiss, so it runs while the popup is still showing.
            passingListener?.onBuy()
            dismiss()
        }
        // 解决点击内容区域关闭弹框问题
        RxViewUtils.clicks(binding.intercityPassingLayout) {

        }
        binding.intercityPassingRecycler.layoutManager =
            LinearLayoutManager(activity)
        adapter = IntercityPassingAdapter(
            activity, passingBeans
        )
        adapter?.setOnItemChildClickListener { _, _, position ->
            passingListener?.onSite(passingBeans[position])
        }
        binding.intercityPassingRecycler.adapter = adapter
        // A 20 dp blank footer leaves space below the last stop.
        val footerView = View(activity)
        footerView.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(20))
        adapter?.addFooterView(footerView)

        contentView = binding.root
    }


    /**
     * Start stops are added before end stops, so all type 0 entries come before the type 1 entries
     * in the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateShiftInfo(
        startArea: LineAreaResult?,
        endArea: LineAreaResult?,
        shiftInfo: QuickShiftInfo
    ) {
        var startCity: String = shiftInfo.startName ?: ""
        var endCity: String = shiftInfo.endName ?: ""
        // With a blank startDate only startTime is used; otherwise date and time are joined with
        // no separator, so date D and time T give "DT".
        val startDateTime: String =
            if (shiftInfo.startDate.isNullOrBlank()) {
                shiftInfo.startTime
            } else {
                "${shiftInfo.startDate}${shiftInfo.startTime}"
            }

        // 清空数据
        passingBeans.clear()
        passingCount = 0

        // 解析出发地途径地
        if (startArea != null) {
            addPassingStops(0, startArea, startCity, startDateTime)
        }

        // 解析目的地途径地
        if (endArea != null) {
            // End stops get an empty default time because only the start side carries times.
            addPassingStops(1, endArea, endCity, "")
        }
        // Zero stops show an empty label rather than "0".
        val countText = if (passingCount > 0) {
            "$passingCount"

        } else ""
        binding.intercityPassingCount.text = countText
        // 检查是否有时间信息
        var hasTime = false
        // The adapter's time column is turned on if at least one entry has a non-blank time.
        for (bean in passingBeans) {
            if (!bean.time.isNullOrBlank()) {
                hasTime = true
                break
            }
        }
        adapter?.isHasTime = hasTime
        adapter?.notifyDataSetChanged()
    }

    /**
     * 添加途径地站点信息
     *
     * @param type         0:出发地   1:目的地
     * @param lineAreaVO   途径地信息
     * @param defaultCity  当没有途径点时，默认一个起始地
     * @param defaultTime  当没有途径点时，默认一个起始地时间
     */
    private fun addPassingStops(type: Int, lineAreaVO: LineAreaResult, defaultCity: String, defaultTime: String) {
        var cityName: String = defaultCity
        // The area's own name wins when it is non-blank; otherwise the shift's start or end name
        // is used.
        if (!lineAreaVO.name.isNullOrBlank()) cityName = lineAreaVO.name
        // 当没有途径点时，默认一个起始地
        var defaultStop: IntercityPassingBean? = null
        // 存放临时集合（需要排序）
        val tempList = mutableListOf<IntercityPassingBean>()

        // 解析站点信息
        for (group in lineAreaVO.groups) {
            // 有区域信息时，默认一个起始地
            group.areaName?.let { area ->
                if (defaultStop == null && area.isNotEmpty()) {
                    // Created at most once per call, at the first group with a non-empty areaName.
                    defaultStop = IntercityPassingBean()
                    // Every entry first gets type + 2 (2 for start, 3 for end); only the leading
                    // entry is later changed back to the plain type.
                    defaultStop!!.type = type + 2
                    defaultStop!!.address = "$cityName"
                    defaultStop!!.time = if (type == 0) defaultTime else ""
                    defaultStop!!.isPoint = false
                }
            }
            val pointList = group.points
            pointList?.forEach { stopPoint ->
                val bean = IntercityPassingBean()
                bean.type = type + 2
                bean.address = stopPoint.name
                bean.time = if (type == 0) stopPoint.time else ""
                // Only start-side points are marked as points and given their time.
                bean.isPoint = (type == 0)
                bean.lat = stopPoint.lat
                bean.lng = stopPoint.lng
                bean.siteNo = stopPoint.siteNo
                bean.siteName = stopPoint.name
                tempList.add(bean)
            }
        }

        // 排序
        Collections.sort(tempList, passingComparator)

        // 放入结果集合
        if (defaultStop != null) {
            // If no default entry exists, the first sorted point leads instead. For example, end
            // points sorted [p1, p2] give p1 type 1 and p2 type 3. With no areaName and no points,
            // nothing is added.
            defaultStop!!.type = type
            passingBeans.add(defaultStop!!)
        } else if (tempList.isNotEmpty()) {
            tempList.firstOrNull()?.type = type
        }
        // The default entry is added before this, but it is not counted.
        passingCount += tempList.size
        passingBeans.addAll(tempList)
    }


    /**
     * onSite receives the tapped entry; onBuy fires when buy is tapped, just before the popup
     * dismisses itself.
     */
    interface OnPassingListener {
        fun onSite(pointInfo: IntercityPassingBean?)
        fun onBuy()
    }
}
