/*
 * A strip of date tabs above a pager whose pages match the tabs one to one. Each initTab overload
 * fills the shared dates list, builds one CalendarTabView per date and installs a pager adapter,
 * one for a start and end route and one for changing an existing order. setSelectDate then picks a
 * tab by its date. Tab selection and the all-dates button are handed to listeners built in init,
 * and the chosen index feeds selectDate.
 */
package com.caltevan.client.widget.calendar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarCalendarViewBinding
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.util.CarDateUtil
import com.caltevan.lib.util.DateUtil
import com.google.android.material.tabs.TabLayout
import k4.ShiftFragment
import p2.ContactNameRuleClickListener
import p5.CommonContentCallBack

/**
 * 日期选项卡及对应的页面
 */
class CarCalendarBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val context: Context
    val binding: WidgetCarCalendarViewBinding

    private val dates: MutableList<String> = ArrayList()
    /**
     * Set only by setSelectDate; it starts at the first date and is not checked against the bounds
     * of later initTab calls.
     */
    private var selectedIndex = DEFAULT_INDEX

    /**
     * Kept only for the route flow, so shiftFragment can reach that adapter's fragment.
     */
    private var pagerAdapter: CarPagerAdapter? = null
    var listener: OnTabSelectListener? = null

    fun setOnTabSelected(onTabSelected: OnTabSelectListener?) {
        listener = onTabSelected
    }

    init {
        this.context = context
        val inflateView = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflateView,
            R.layout.widget_car_calendar_view,
            this,
            true
        ) as WidgetCarCalendarViewBinding

        binding.carCalendarPage.apply {
            offscreenPageLimit = 0
        }

        // Tab selection events go to a CommonContentCallBack that is given this bar.
        binding.carCalendarLayout.addOnTabSelectedListener(
            CommonContentCallBack(
                this
            )
        )

        // Clicks on carCalendarAll are wired through RxViewUtils with code 14 and this bar.
        RxViewUtils.clicks(
            binding.carCalendarAll,
            ContactNameRuleClickListener(14, this)
        )
    }

    /**
     * 初始化日期
     *
     */
    fun initTab(
        fragmentManager: FragmentManager?, start: CarCityResult?, end: CarCityResult?,
        data: List<String>, firstDate: String?, bundle: Bundle
    ) {
        // Clearing dates and tabs first lets a repeat call replace the strip instead of adding to
        // it, which keeps tab and page indices aligned.
        dates.clear()
        binding.carCalendarLayout.removeAllTabs()
        dates.addAll(data)
        val size = data.size
        for (i in 0 until size) {
            val calendarTabView = CalendarTabView(context, null)
            // Each date arrives as yyyy-MM-dd; the tab shows it as MM-dd beside the weekday from
            // CarDateUtil.
            calendarTabView.setText(DateUtil.getDateTime(data[i], "yyyy-MM-dd", "MM-dd"), CarDateUtil.getDateWeek(data[i]))
            val tab = binding.carCalendarLayout.newTab()
            tab.customView = calendarTabView
            binding.carCalendarLayout.addTab(tab)
        }

        pagerAdapter = CarPagerAdapter(
            fragmentManager, start, end, dates, firstDate, bundle
        )
        binding.carCalendarPage.adapter = pagerAdapter
    }

    /**
     * 改签初始化日期
     *
     */
    fun initTab(
        fragmentManager: FragmentManager?, orderNo: String,
        productNo: String, changeTip: String, ticketNos: Array<String?>,
        data: List<String>, firstDate: String?, isHasSeatNo: Boolean = false, feePercent: String?
    ) {
        dates.clear()
        binding.carCalendarLayout.removeAllTabs()
        dates.addAll(data)
        val size = data.size
        for (i in 0 until size) {
            val calendarTabView = CalendarTabView(context, null)
            calendarTabView.setText(DateUtil.getDateTime(data[i], "yyyy-MM-dd", "MM-dd"), CarDateUtil.getDateWeek(data[i]))
            val tab = binding.carCalendarLayout.newTab()
            tab.customView = calendarTabView
            binding.carCalendarLayout.addTab(tab)
        }
        // This adapter is not stored in pagerAdapter, so shiftFragment keeps returning the route
        // adapter's fragment, or null if none was set.
        binding.carCalendarPage.adapter = CarChangeAdapter(
            fragmentManager, orderNo, productNo, changeTip, ticketNos, dates, firstDate, isHasSeatNo, feePercent)
    }

    /**
     * Throws if dates is empty or if selectedIndex is past its end.
     */
    val selectDate: String
        get() = dates[selectedIndex]

    val shiftFragment: ShiftFragment?
        get() = pagerAdapter?.fragment

    /**
     * Takes the first equal date; a null or unknown date changes nothing. The tab is selected 100
     * ms later, and the runnable reads selectedIndex only when it runs, so after two quick calls
     * both runnables select the later index.
     */
    fun setSelectDate(date: String?) {
        for (i in 0 until dates.size) {
            if (date == dates[i]) {
                selectedIndex = i
                binding.carCalendarLayout.postDelayed({
                    val tab: TabLayout.Tab? = binding.carCalendarLayout.getTabAt(selectedIndex)
                    tab?.select()
                }, 100)
                break
            }
        }
    }

    interface OnTabSelectListener {
        fun onCalendar(selectDate: String)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
