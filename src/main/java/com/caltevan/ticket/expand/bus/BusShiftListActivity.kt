/*
 * Shows the bus shift list for a route and date and handles leaving that screen. initCreate reads
 * the start city, end city, date and page type from the launching intent and stores the cities on
 * the presenter. It then sets up the date tabs, whose booking range comes from a cached pre-sale
 * config value. Tapping a tab opens CalendarActivity, and the chosen date comes back through
 * calendarLauncher. doBack either finishes the screen or, when the calendar fragment reports the
 * back as handled, logs an exposure event and shows a QuickBackPopup offering the intercity car
 * screen.
 */
package com.caltevan.ticket.expand.bus

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.enums.BizType
import b6.BusPreSaleKey
import route.PageType
import c6.BusBackCallback
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.enums.BusinessType
import com.caltevan.base.util.DeviceUtil
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusShiftListBinding
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.ConfigBusBean
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao
import com.caltevan.ticket.data.entity.bus.BusRecordProperties
import com.caltevan.ticket.expand.bus.presenter.BusShiftListPresenter
import com.caltevan.ticket.expand.bus.presenter.RecordEventCallback
import com.caltevan.ticket.expand.bus.widget.QuickBackPopup
import com.caltevan.ticket.main.CalendarActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import androidx.databinding.ViewDataBinding
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

class BusShiftListActivity : BaseTicketActivity<BaseTicketPresenter<*, *>, ViewDataBinding>(), BusShiftListPresenter.BusShiftListView {
    /**
     * The popup most recently shown by doBack, kept so the cancel action and a later plain back
     * can dismiss it before finishing.
     */
    private var backPopup: QuickBackPopup? = null

    /**
     * Registered in initCreate and used by openCalendar; its callback writes the returned date
     * into the calendar tabs.
     */
    private var calendarLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Every cast to BusShiftListPresenter here relies on mPresenter being the object built by
     * initPresenter.
     */
    override fun initCreate() {
        val binding = DataBindingUtil.setContentView<ActivityBusShiftListBinding>(
            this,
            R.layout.activity_bus_shift_list
        )
        this.mDataBinding = binding

        // Without extras the cities stay unset, the tabs are not initialised, and the title falls
        // back to empty names.
        val extras = getIntent().getExtras()
        if (extras != null) {
            this.mPageType = extras.getInt("pageType")
            (mPresenter as BusShiftListPresenter).fromCity =
                extras.getParcelable("startCity")
            (mPresenter as BusShiftListPresenter).toCity =
                extras.getParcelable("endCity")
            val selectDate = extras.getString("selectDate")
            // The booking range comes from the config row whose key is the PRE_SALE_DAY name;
            // busConfigCache must be non-null or the !! throws.
            val busPreSaleKey = BusPreSaleKey.PRE_SALE_DAY
            val busConfigCache =
                (mPresenter as BusShiftListPresenter).busConfigCache
            val key = busPreSaleKey.getName()
            val list = busConfigCache!!.queryList(ConfigBusBeanDao.Properties.Key.eq(key))
            // No matching row gives an empty value, which selects the key's default below.
            val value: String?
            if (list.count > 0) {
                value = (list.get(0) as ConfigBusBean).value
            } else {
                value = ""
            }
            // Example: a stored value of "15" gives 15, and DateUtil.getPreDate(15) is passed to
            // initTab with the cities and date; a non-numeric value makes parseInt throw
            // NumberFormatException.
            val busPreSaleDay = Integer.parseInt(
                if (TextUtil.isEmptyString(value)) busPreSaleKey.getDefaultValue() else value
            )

            (mDataBinding as ActivityBusShiftListBinding)
                .busShiftCalendar
                .initTab(
                    getSupportFragmentManager(),
                    (mPresenter as BusShiftListPresenter).fromCity,
                    (mPresenter as BusShiftListPresenter).toCity,
                    DateUtil.getPreDate(busPreSaleDay),
                    selectDate
                )

            (mDataBinding as ActivityBusShiftListBinding)
                .busShiftCalendar
                .setOnTabSelected { date -> openCalendar(this, date) }
            // initTab already received selectDate, and this call also marks it as the selected tab
            // when one was passed.
            if (selectDate != null) {
                (mDataBinding as ActivityBusShiftListBinding)
                    .busShiftCalendar
                    .setSelectDate(selectDate)
            }
        }

        // build intent launcher
        calendarLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultString = result.data?.getStringExtra("selectDate")
                // A cancelled result or an empty date leaves the current selection unchanged.
                if (resultString != null && !TextUtil.isEmptyString(resultString)) {
                    (mDataBinding as ActivityBusShiftListBinding)
                        .busShiftCalendar
                        .setSelectDate(resultString)
                }
            }
        }

        val busStart = (mPresenter as BusShiftListPresenter).fromCity
        var busFrom = ""
        val startOrigin: String? = busStart?.displayAlias
        // Aliases longer than 7 characters are cut for the title: a 10-character alias becomes its
        // first 7 characters plus "...", while a 7-character alias is kept whole.
        if ((startOrigin != null) && (startOrigin.length > 7)) {
            busFrom = startOrigin.substring(0, 7) + "..."
        } else {
            busFrom = startOrigin ?: ""
        }
        val toCity: BusCityInfo? = (mPresenter as BusShiftListPresenter).toCity
        var busTo = ""
        if (toCity != null) {
            val endOrigin: String? = toCity.displayAlias
            if ((endOrigin != null) && (endOrigin.length > 7)) {
                busTo = endOrigin.substring(0, 7) + "..."
            } else {
                busTo = endOrigin ?: ""
            }
        }

        (mDataBinding as ActivityBusShiftListBinding)
            .busShiftTitle
            .setTitle(busFrom + "" + busTo)

        (mDataBinding as ActivityBusShiftListBinding)
            .busShiftTitle
            .setOnBackListener { doBack() }

        getOnBackPressedDispatcher().addCallback(BusBackCallback(this))
    }

    /**
     * Passes this activity both as context and as the view the presenter reports to, with a fresh
     * BusModel.
     */
    override fun initPresenter(): BaseTicketPresenter<*, *> {
        return BusShiftListPresenter(this, this, BusModel())
    }

    /**
     * Opens the intercity car shift screen with the same date and route, with isOnlyHire false and
     * the mixEvent tag recording that the back popup led here. Both presenter cities must be set,
     * or the !! throws.
     */
    fun jumpToIntercityShift() {
        val intercityIntent = Intent(
            this.mContext,
            IntercityShiftActivity::class.java
        )
        intercityIntent.putExtra(
            "selectDate",
            (mDataBinding as ActivityBusShiftListBinding)
                .busShiftCalendar.selectDate
        )
        intercityIntent.putExtra("isOnlyHire", false)
        intercityIntent.putExtra(
            "startCity",
            (mPresenter as BusShiftListPresenter).fromCity!!
                .toCarCityResult()
        )
        intercityIntent.putExtra(
            "endCity",
            (mPresenter as BusShiftListPresenter).toCity!!.toCarCityResult()
        )
        intercityIntent.putExtra("mixEvent", "backPopUpClick")
        customStartSingleActivity(intercityIntent)
    }

    /**
     * Called from the title's back button; the screen finishes unless the calendar fragment
     * reports the back as handled.
     */
    fun doBack() {
        val calendarFragment =
            (mDataBinding as ActivityBusShiftListBinding)
                .busShiftCalendar.fragment
        // The first branch covers a missing fragment and a fragment that did not handle the back,
        // dismissing any earlier popup before finishing.
        if ((calendarFragment == null) or
            (calendarFragment != null && !calendarFragment!!.isBackHandled)
        ) {
            val backPopup = this.backPopup
            if (backPopup != null) {
                backPopup.dismiss()
            }
            finish()
        } else {
            // record the back popup exposure event
            val presenter = mPresenter as BusShiftListPresenter
            // Builds the exposure event with the device id and both cities' numbers and names, so
            // both cities must be non-null here.
            val eventMap = HashMap<String, Any>(3)
            eventMap["eventId"] = "backPopUpView"
            val properties = BusRecordProperties()
            properties.deviceId = DeviceUtil.getDeviceId(presenter.mContext)
            properties.startCityNo = presenter.fromCity!!.cityNo
            properties.startCityName = presenter.fromCity!!.cityName
            properties.endCityNo = presenter.toCity!!.cityNo
            properties.endCityName = presenter.toCity!!.cityName
            eventMap["properties"] = properties
            eventMap[""] = BusinessType.CAR_INTERCITY.value
            // The non-cancelable loading state is shown before the request, and
            // RecordEventCallback receives the result through the presenter.
            presenter.mView.loadingNoCancel()
            presenter.mModel.getRecordEvent(eventMap, RecordEventCallback(presenter))

            val backPopup = QuickBackPopup(mContext)
            val homeConfig = (mPresenter as BusShiftListPresenter).homeConfigDao
            // intercityName takes the name of the first home tab whose biz type maps to
            // CAR_INTERCITY, and stays empty when there is no home config or no such tab.
            var intercityName = ""
            if (homeConfig != null) {
                val tabs: MutableList<BizTabs?> = homeConfig.getBizTabs()

                for (tab in tabs) {
                    if (BizType.fromValue(tab!!.getBizType()) == BizType.CAR_INTERCITY) {
                        intercityName = tab.getName()!!
                        break
                    }
                }
            }
            val descViewTitle = "没有合适的班次\n去看看" + intercityName
            val spannableString = SpannableStringBuilder(descViewTitle)
            // The colour and the 17dp size apply only to the intercity name that follows the fixed
            // prompt.
            val idx = descViewTitle.indexOf(intercityName)
            val end = idx + intercityName.length
            val color = ContextCompat.getColor(
                backPopup.activity,
                R.color.ticket_blue_text_5
            )
            spannableString.setSpan(
                ForegroundColorSpan(color), idx, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(Dip.dip2px(17)),
                idx, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            backPopup.descView.setText(spannableString)
            // Confirm goes to the intercity screen, and this one stays open. Cancel dismisses the
            // popup stored in the field, which is the one assigned below, then finishes.
            backPopup.listener = object : QuickBackPopup.OnQuickBackListener {
                override fun onEnsure() {
                    jumpToIntercityShift()
                }

                override fun onCancel() {
                    val backPopup = this@BusShiftListActivity.backPopup
                    if (backPopup != null) {
                        backPopup.dismiss()
                    }
                    finish()
                }
            }
            if (backPopup.isShowing) {
                backPopup.dismiss()
            } else if (!backPopup.activity.isFinishing()) {
                backPopup.showAtLocation(backPopup.activity.window.decorView, Gravity.TOP, 0, 0)
            }

            this.backPopup = backPopup
        }
    }

    companion object {
        /**
         * Opens the calendar on the current date with the MAIN_BUS_CALENDAR page type; the chosen
         * date returns through the activity's calendarLauncher callback.
         */
        fun openCalendar(activity: BusShiftListActivity, selectDate: String) {
            val calendarIntent = Intent(
                activity.mContext,
                CalendarActivity::class.java
            )
            calendarIntent.putExtra("selectDate", selectDate)
            calendarIntent.putExtra(
                "pageType",
                PageType.MAIN_BUS_CALENDAR.value
            )
            activity.customStartLauncher(activity.calendarLauncher, calendarIntent)
        }
    }
}
