/*
 * Builds a header with an optional location row, a three-column grid of history cities and a clear
 * button, and sends taps to an OnHeadListener that is read at tap time. setHistory refills a list
 * that the adapter and the item-touch listener share. setLocation sets the location text colour
 * and chooses the state label. When location is shown but permission is not granted, the view
 * starts in the failed state.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarIntercityHeadBinding
import com.caltevan.client.car.intercity.adapter.IntercityHistoryAdapter
import com.caltevan.client.data.dao.CarCityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Suppressed because the only constructor takes isShowLocation, so this view cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class IntercityHeadView(context: Context, isShowLocation:Boolean):LinearLayout(context) {

    interface OnHeadListener {
        fun onLocation()

        fun onCity()

        fun onHistory(city:CarCityResult)

        fun onClear()
    }

    private val binding:WidgetCarIntercityHeadBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_intercity_head, this, true)

    /**
     * The adapter wraps this exact list and item taps index into it by position, so it is only
     * cleared and refilled, never replaced.
     */
    private val historyList = ArrayList<CarCityResult>()
    private var historyAdapter: IntercityHistoryAdapter? = null

    private var isLocation = false
    /**
     * True unless the location is both found and in service; it is public so callers can check it.
     */
    var noChoice = false

    private var headListener:OnHeadListener? = null

    init {
        binding.carCityLocationLayout.visibility = if (isShowLocation) VISIBLE else GONE

        RxViewUtils.clicks(binding.carCityLocationNameLayout) {
            headListener?.onLocation()
        }
        if (isShowLocation) {
            // The Activity cast throws if the context is not an Activity; without permission the
            // row shows failure text with isLocation false, which gives the refresh label.
            if (!BaseLibUtil.isAllowPermission(context as Activity?)) {
                setLocation("定位失败", false)
            }
        }

        binding.carCityHistoryRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.carCityHistoryRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                headListener?.onHistory(historyList[position])
            }
        })
        historyAdapter = IntercityHistoryAdapter(historyList)
        binding.carCityHistoryRecycler.adapter = historyAdapter

        RxViewUtils.clicks(binding.carCityHistoryClear) {
            headListener?.onClear()
        }
    }

    fun setOnHeadListener(onHeadListener: OnHeadListener?) {
        headListener = onHeadListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHistory(history:List<CarCityResult>?) {
        // Null or empty input hides the section and leaves the previous list and adapter
        // unchanged.
        if (history.isNullOrEmpty()) {
            binding.carCityHistoryLayout.visibility = GONE
        }else {
            binding.carCityHistoryLayout.visibility = VISIBLE
            historyList.clear()
            historyList.addAll(history)
            historyAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Examples: (true, true) hides the state label and uses dim text; (true, false) shows 未开通 in
     * grey; isLocation false shows 刷新 in blue, whatever isService is.
     */
    fun setLocation(city:String?, isLocation:Boolean = true, isService:Boolean = true) {
        this.isLocation = isLocation
        binding.carCityLocationName.text = city
        this.noChoice = !(isLocation && isService)
        val colorRes = if (noChoice) R.color.grey_text_10 else R.color.text_dim
        binding.carCityLocationName.setTextColor(ContextCompat.getColor(context, colorRes))
        if (noChoice) {
            binding.carCityLocationState.visibility = VISIBLE
            binding.carCityLocationState.text = if (isLocation) "未开通" else "刷新"
            val locationColorRes = if (isLocation) R.color.grey_text_10 else R.color.blue_8
            binding.carCityLocationState.setTextColor(ContextCompat.getColor(context, locationColorRes))
        }else {
            binding.carCityLocationState.visibility = GONE
        }
    }
}
