/*
 * Shows the intercity shifts between two cities for a chosen date, with a calendar tab bar, sort
 * controls and a time-slot filter popup. On creation it reads the date, switch code and both
 * cities from the launching intent, registers the calendar launcher, and shows the city names. It
 * then builds the calendar from cached config and asks the presenter for fresh config. The sort
 * type and chosen time slots are held here, and refreshFilterState reloads every ShiftFragment
 * after they change.
 */
package com.caltevan.client.car.intercity

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil

import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding
import com.caltevan.client.car.intercity.presenter.IntercityShiftListPresenter
import com.caltevan.client.car.intercity.presenter.ShiftListCallback
import com.caltevan.client.car.intercity.widget.IntercitySelectPopup
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.calendar.CarCalendarBar
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil

import e5.IntercitySelectItem
import e5.IntercityTabItem
import e5.ShiftTimeType

import java.util.ArrayList
import java.util.LinkedHashSet

import k4.ShiftFragment

import model.HireModel

import p2.MoreTipClickListener

import q3.FilterUpClickListener

import z2.LoginCodeBackListener
import z2.LoginCodeTimeClickConsumer
import z2.TitleBackListener
import z2.TitleImageClickListener

import contract.StartActivityContract

import p2.ActivityResultHandler

/**
 * 站点类-班次列表Activity
 */
class IntercityShiftActivity : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>(),IntercityShiftListPresenter.ShiftView{

    companion object {
        /**
         * Starts CalendarActivity with the given date as the "selectDate" extra, through
         * calendarLauncher; that launcher stays null unless initCreate got past its early returns.
         */
        private fun openCalendar(activity: IntercityShiftActivity, selectDate: String) {
            val intent = Intent(activity.mContext, CalendarActivity::class.java)
            intent.putExtra("selectDate", selectDate)
            activity.transferStartLauncher(activity.calendarLauncher, intent)
        }

        /**
         * The three sort values are 0, 1 and 2; filterType starts at 0.
         */
        const val DEFAULT_FILTER = 0
        const val FILTER_EARLIEST = 1
        const val FILTER_LATEST = 2
    }
    /**
     * Assigned only when both city extras are present, so showCityTitles and notifyPreDate must
     * not run before that.
     */
    private lateinit var startCity:CarCityResult
    private lateinit var endCity:CarCityResult
    /**
     * Empty when the intent carries no "selectDate" extra.
     */
    private var selectDate: String = ""
    private var switchCode:String = ""
    /** 排序：DEFAULT_FILTER、FILTER_EARLIEST 或 FILTER_LATEST，每天的班次列表按它排。 */
    var filterType = DEFAULT_FILTER

    private var calendarLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * With no extras, or with either city missing, this returns right after setting the layout,
     * leaving no launcher, titles, calendar or click handlers.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_shift_list)
        val bundle = intent.extras
        if(bundle!=null){
            selectDate = bundle.getString("selectDate")?:""
            switchCode = bundle.getString("switchCode")?:""
            val start = getParcelable(bundle, "startCity",CarCityResult::class.java)
            val end = getParcelable(bundle, "endCity",CarCityResult::class.java)
            if (start == null || end == null) return
            startCity = start
            endCity = end
        } else return
        // Registered here, before any calendar tab can call openCalendar.
        calendarLauncher = registerForActivityResult(StartActivityContract(), ActivityResultHandler(this, 5))
        showCityTitles()

        // The cast and the !! below throw if initPresenter produced anything else or null.
        val presenter = mPresenter as IntercityShiftListPresenter?
        // 本地已缓存配置时，按配置的天数初始化日历
        val configResults = presenter!!.configDao?.loadAll()
        if(configResults!=null && !configResults.isEmpty()){
            // The first cached config's max-presale string becomes the day count, e.g. "7" gives
            // 7, which is stored on the presenter and used to build the calendar at once.
            val preDay = TextUtil.strToInt((configResults[0] as CarConfigResult).getMaxPerSold())
            presenter.shiftDayOffset =preDay
            presenter.mView.notifyPreDate(preDay)
        }
        // Fresh config is requested even when a cached one was just used.
        presenter.mModel.getCarConfig(HashMap(0), ShiftListCallback(presenter))

        val binding: ActivityCarIntercityShiftListBinding = mDataBinding as ActivityCarIntercityShiftListBinding
        //add click listener
        RxViewUtils.clicks(binding.vIntercityFilterDefault, MoreTipClickListener(7, this))//Default
        RxViewUtils.clicks(binding.vIntercityFilterTime, TitleBackListener(5, this))//TimeFilter
        RxViewUtils.clicks(binding.vIntercityFilterUp, FilterUpClickListener(2, this))//Up
        RxViewUtils.clicks(binding.vIntercityFilterDown, LoginCodeTimeClickConsumer(6, this))//Down
        RxViewUtils.clicks(binding.intercityTitleBack, LoginCodeBackListener(8, this))//Back
        binding.intercityTitleImage.setOnClickListener(TitleImageClickListener(2, this))
    }

    /**
     * Builds the calendar tabs from the date DateUtil derives from preDay, the two cities and the
     * transfer parameters. It wires the calendar icon to openCalendar and then selects the stored
     * date. The lambda's selectDate parameter shadows the field, so the calendar opens on the date
     * the bar reports.
     */
    override fun notifyPreDate(preDay: Int) {
        val binding: ActivityCarIntercityShiftListBinding = mDataBinding as ActivityCarIntercityShiftListBinding
        val shiftCalendar = binding.intercityShiftCalendar
        val preDate = DateUtil.getPreDate(preDay)
        shiftCalendar.initTab(supportFragmentManager, startCity, endCity, preDate, selectDate, getTransferParam())
        shiftCalendar.setOnTabSelected(object : CarCalendarBar.OnTabSelectListener {
            override fun onCalendar(selectDate: String) {
                openCalendar(this@IntercityShiftActivity, selectDate)
            }
        })
        shiftCalendar.setSelectDate(selectDate)
    }

    private fun showCityTitles() {
        val binding: ActivityCarIntercityShiftListBinding = mDataBinding as ActivityCarIntercityShiftListBinding
        binding.intercityTitleStart.text = startCity.getCityName()
        binding.intercityTitleEnd.text = endCity.getCityName()
    }

    override fun initPresenter(): BaseCarPresenter<*, *> {
        // The activity is passed twice, once as the context and once as the ShiftView the
        // presenter reports to.
        return IntercityShiftListPresenter(this, this, HireModel())
    }

    /**
     * Kept so onDestroy can dismiss the latest popup.
     */
    private var selectPopup: IntercitySelectPopup? = null
    @SuppressLint("NotifyDataSetChanged")
    fun refreshFilterState() {
        val binding = mDataBinding as ActivityCarIntercityShiftListBinding
        // Every day's page built so far reloads, so the one on screen shows the new sort and slots.
        supportFragmentManager.fragments.filterIsInstance<ShiftFragment>().forEach { it.refreshShiftList(false) }
        // The dot shows only while at least one time slot is chosen.
        binding.vIntercityFilterDot.visibility = if (selectedTimes.isEmpty()) View.GONE else View.VISIBLE
    }
    /**
     * Extra time options: they are listed after the fixed slots, grouped under one header per
     * typeCode, and each adds its timeType as a tab.
     */
    private val timeOptions = ArrayList<IntercitySelectItem>()
    /**
     * Replaced wholesale by the popup's onSelect; matched by name and typeCode when the popup is
     * rebuilt.
     */
    val selectedTimes = ArrayList<IntercitySelectItem>()
    @SuppressLint("NotifyDataSetChanged")
    fun showTimePopup(topMargin: Int) {
        val popup = IntercitySelectPopup(this, topMargin)

        // 准备初始数据
        popup.sourceItems.clear()
        val initItems = ArrayList<IntercitySelectItem>()


        // 表头：选择时间
        val selectTimeHeader = IntercitySelectItem()
        selectTimeHeader.name = ShiftTimeType.SELECT_TIME.title
        selectTimeHeader.typeCode = ShiftTimeType.SELECT_TIME.code
        selectTimeHeader.markAsHeader()
        initItems.add(selectTimeHeader)

        // 其他时间段数据
        val timeSlots = listOf(
            IntercitySelectItem(
                "凌晨 00:00-05:59",
                "00:00",
                "05:59"
            ),
            IntercitySelectItem(
                "上午 06:00-11:59",
                "06:00",
                "11:59"
            ),
            IntercitySelectItem(
                "下午 12:00-17:59",
                "12:00",
                "17:59"
            ),
            IntercitySelectItem(
                "晚上 18:00-23:59",
                "18:00",
                "23:59"
            )
        )
        // The four fixed slots follow the header in order: early morning, morning, afternoon,
        // evening.
        initItems.addAll(timeSlots)

        // 生成 TabItems
        popup.tabItems.clear()
        // LinkedHashSet keeps first-insertion order and drops repeats, so SELECT_TIME is always
        // the first tab and later types follow the order they first appear in timeOptions.
        val supportedTypes = LinkedHashSet<ShiftTimeType>()
        supportedTypes.add(ShiftTimeType.SELECT_TIME)
        for (item in timeOptions) {
            supportedTypes.add(item.timeType)
        }

        // 按分类分组，每组前插入该分类的表头
        val groups = timeOptions.sortedBy { it.typeCode }.groupBy { it.typeCode }
        for ((typeCode, items) in groups) {
            val header = IntercitySelectItem()
            header.name = ShiftTimeType.fromCode(typeCode).title
            header.typeCode = typeCode
            header.markAsHeader()
            initItems.add(header)
            initItems.addAll(items)
        }
        popup.sourceItems.addAll(initItems)
        popup.sourceAdapter?.notifyDataSetChanged()

        for (type in supportedTypes) {
            // Only the SELECT_TIME tab is created with the third flag set to true.
            popup.tabItems.add(
                IntercityTabItem(
                    type.code,
                    type.title,
                    type == ShiftTimeType.SELECT_TIME
                )
            )
        }
        popup.tabAdapter?.notifyDataSetChanged()

        // 定位到当前分类
        popup.scrollToSourceItem(ShiftTimeType.SELECT_TIME.code)

        // 恢复勾选
        val restoreKeys = selectedTimes.map { it.name to it.typeCode }.toSet()
        for ((index, item) in initItems.withIndex()) {
            // popup.selectedTimes is keyed by position in initItems, so unmatched positions are
            // removed rather than left over from earlier state.
            val key = index
            val isMatch = restoreKeys.contains(item.name to item.typeCode)
            item.isSelected = isMatch
            if (isMatch) {
                popup.selectedTimes[key] = item
            } else {
                popup.selectedTimes.remove(key)
            }
        }
        // Notified again because isSelected changed after the first notify.
        popup.sourceAdapter?.notifyDataSetChanged()
        popup.refreshSelectFlow()

        // 设置回调
        popup.selectTimeListener = object : IntercitySelectPopup.OnSelectTimeListener {
            override fun onSelect(list: List<IntercitySelectItem>) {
                // Cleared first so the activity's list mirrors exactly what the popup returned.
                selectedTimes.clear()
                selectedTimes.addAll(list)
                refreshFilterState()
            }
        }

        // 显示
        if (!popup.isShowing) {
            // Anchored at the top of the popup's own root view; topMargin was already given to the
            // constructor.
            popup.showAtLocation(popup.binding.root, Gravity.TOP, 0, 0)
        }

        selectPopup = popup
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed after super.onDestroy so the popup window does not outlive the activity.
        selectPopup?.dismiss()
    }


}
