/*
 * Runs the intercity ticket-change screen. On creation it copies the order details from the
 * launching intent's extras into fields and registers a launcher for the calendar screen. It then
 * gives the presenter a sold-ahead day count: first from the local config cache, so the calendar
 * bar can be built at once, and then from a config query whose callback wraps the presenter.
 * notifyPreDate builds the tab bar from the stored fields, so the extras must be copied before it
 * runs, as initCreate does.
 */
package com.caltevan.client.car.intercity

import com.caltevan.base.util.log.LogF
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityChangeListBinding
import com.caltevan.client.car.intercity.presenter.IntercityChangeCallback
import com.caltevan.client.car.intercity.presenter.IntercityChangeListPresenter
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.widget.calendar.CarCalendarBar
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import model.HireModel

class IntercityChangeActivity : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), IntercityChangeListPresenter.ShiftView {

    companion object {
        /**
         * Used as the index of the first cached config entry.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun startCalendar(activity: IntercityChangeActivity, selectDate: String) {
            val intent = Intent(activity.mContext, CalendarActivity::class.java)
            intent.putExtra("selectDate", selectDate)
            activity.transferStartLauncher(activity.calendarLauncher, intent)
        }
    }

    /**
     * Stays null until initCreate registers it. The Activity Result API requires registration
     * before the activity reaches STARTED, which is why it happens during creation.
     */
    var calendarLauncher: ActivityResultLauncher<Intent>? = null

    var departureDate = ""
    var productNo = ""
    var changeTip = ""
    var orderNo = ""
    var feePercent = ""
    var ticketNos = arrayOf<String>()
    var hasSeatNo = false

    public override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_car_intercity_change_list)

        val extras = intent.extras
        if (null != extras) {
            productNo = extras.getString("productNo") ?: ""
            ticketNos = extras.getStringArray("ticketNos")?: arrayOf()
            orderNo = extras.getString("orderNo") ?: ""
            changeTip = extras.getString("changeTip") ?: ""
            departureDate = extras.getString("departureDate") ?: ""
            // getBoolean returns false when the key is absent.
            hasSeatNo = extras.getBoolean("isHasSeatNo")
            feePercent = extras.getString("feePercent") ?: ""
            (mDataBinding as ActivityCarIntercityChangeListBinding?)?.intercityChangeTitle?.setTitle(extras.getString("title"))
        }

        calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                LogF.d("IntercityChange", "日历返回===${result.data?.getStringExtra("date")}")
            }
        }

        (mPresenter as IntercityChangeListPresenter).let {
            // 先加载本地配置
            var configs = it.configCache?.loadAll()?: emptyList()
            if (configs.isNotEmpty()) {
                // Only the first cached entry is read. For example, a maxPerSold of "30" sets
                // preDay to 30, which notifyPreDate later passes to DateUtil.getPreDate.
                it.preDay = TextUtil.strToInt(configs[DEFAULT_INT].maxPerSold)
                it.mView?.notifyPreDate(it.preDay)
            }
            // 再请求配置
            it.mModel?.queryConfig(HashMap<String, String>(0), IntercityChangeCallback(it))
        }
    }

    /**
     * Builds the tabs through initTab, passing a fresh Array<String?> copied from ticketNos by the
     * spread operator. It then attaches the listener that opens the calendar screen, and selects
     * departureDate only after the tabs exist.
     */
    override fun notifyPreDate(preDay: Int) {
        (mDataBinding as ActivityCarIntercityChangeListBinding?)?.intercityChangeCalendar?.initTab(supportFragmentManager, orderNo, productNo, changeTip, arrayOf<String?>(*ticketNos), DateUtil.getPreDate(preDay), departureDate, hasSeatNo, feePercent)
        (mDataBinding as ActivityCarIntercityChangeListBinding?)?.intercityChangeCalendar?.let {
            it.setOnTabSelected(object : CarCalendarBar.OnTabSelectListener {
                override fun onCalendar(selectDate: String) {
                    startCalendar(this@IntercityChangeActivity, selectDate)
                }
            })
        }
        (mDataBinding as ActivityCarIntercityChangeListBinding?)?.intercityChangeCalendar?.let {
            it.setSelectDate(departureDate)
        }
    }

    /**
     * initCreate casts mPresenter to IntercityChangeListPresenter, so this must keep returning
     * that type or the cast fails.
     */
    public override fun initPresenter(): BaseCarPresenter<*, *> {
        return IntercityChangeListPresenter(this, this, HireModel())
    }
}
