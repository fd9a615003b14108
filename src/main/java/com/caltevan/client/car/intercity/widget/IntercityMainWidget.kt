/*
 * Builds the intercity booking form: a departure city, a destination city, a departure date, a
 * search button, a notice line and a trip-history list, all inflated from one data-binding layout.
 * Taps on the city and date fields are not handled here. They are passed out through
 * OnIntercityListener, and the host feeds the picks back through selectCity, selectData or the
 * refresh methods, which store them in startCity, endCity and selectDate. submitSearch reads those
 * three fields, reports the route to OnHistoryListener and hands a ready Intent to the host. Every
 * callback is skipped while its listener is null, so the host must set both listeners.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarIntercityMainBinding
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.SearchButton

class IntercityMainWidget(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    ///////////////////////////////////////////////////////////////////////////
    // 定义
    ///////////////////////////////////////////////////////////////////////////
    /*视图绑定*/
    private var binding: WidgetCarIntercityMainBinding? = null

    /*页面回调监听*/
    private var intercityListener: OnIntercityListener? = null

    /*行程监听*/
    private var historyListener: OnHistoryListener? = null

    /*出发城市*/
    private var startCity: CarCityResult? = null

    /*到达城市*/
    private var endCity: CarCityResult? = null

    /*选中日期*/
    private var selectDate: String? = null

    ///////////////////////////////////////////////////////////////////////////
    // 定义回调接口
    ///////////////////////////////////////////////////////////////////////////
    interface OnIntercityListener {
        /**
         * type is 0 when the departure field was tapped and 1 for the destination field. Both
         * current picks are passed along, and selectCity accepts the same 0 and 1 codes.
         */
        fun onSelectCity(type: Int, startCity: CarCityResult?, endCity: CarCityResult?)
        /**
         * Receives an Intent whose "selectDate" extra holds the stored date text; selectData reads
         * the same key back.
         */
        fun onSelectDate(intent: Intent?)
        /**
         * Receives an Intent already aimed at IntercityShiftActivity, carrying the date, both
         * cities and isOnlyHire set to false; the widget never starts it itself.
         */
        fun onSearch(intent: Intent?)
        fun onNotify()
    }

    /**
     * Implemented by the host to persist trips. The widget keeps no list of its own; setCityLine
     * pushes the list to the history view.
     */
    interface OnHistoryListener {
        /*清理历史记录*/
        fun clearHistory()

        /*保存行程记录*/
        fun saveCityLine(startCity: CarCityResult?, endCity: CarCityResult?)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化视图
    ///////////////////////////////////////////////////////////////////////////
    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so this LinearLayout becomes the parent of every bound view, and
        // binding is set before any handler below can run.
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_car_intercity_main, this, true)
        //历史记录
        binding?.intercityHistory?.setOnHistoryListener(object : CarHistoryView.OnHistoryListener {
            override fun choiceHistory(history: CarCityLineBean?) {
                // A picked entry fills both fields. A null endCity in the entry clears the
                // destination through refreshEndCity, while a null startCity leaves the current
                // departure unchanged.
                history ?: return
                refreshStartCity(history.startCity)
                refreshEndCity(history.endCity)
            }

            override fun clearHistory() {
                // Only forwards the request; the history view is hidden later, when setCityLine
                // receives an empty list.
                historyListener?.clearHistory()
            }
        })
        //出发
        RxViewUtils.clicks(binding?.intercityMainStart) {
            // The 0 and 1 codes here are the same ones selectCity dispatches on.
            intercityListener?.onSelectCity(0, startCity, endCity)
        }
        //送达
        RxViewUtils.clicks(binding?.intercityMainEnd) {
            intercityListener?.onSelectCity(1, startCity, endCity)
        }
        //出发日期
        RxViewUtils.clicks(binding?.intercityMainDate) {
            intercityListener?.onSelectDate(Intent().apply {
                putExtra("selectDate", selectDate)
            })
        }
        //切换
        RxViewUtils.clicks(binding?.intercityMainChange) {

        }
        //搜索
        binding?.intercityMainSearch?.buttonClicks {
            submitSearch()
        }
        //公告
        RxViewUtils.clicks(binding?.intercityNotify) {
            intercityListener?.onNotify()
        }
        arrayOf(
            binding?.intercityMainStart,
            binding?.intercityMainEnd,
            binding?.intercityMainDate
        ).map {
            // Applies the project's bold styling to the three value fields; the list is walked
            // only for this side effect.
            BaseLibUtil.setCustomBold(it)
        }
        selectDate = ""
    }

    /*****************************************************************************
     * 页面刷新
     *****************************************************************************/

    /*刷新公告信息*/

    /**
     * 刷新公告
     */
    fun refreshNotice(notice: NoticeInfo?) {
        // A null notice hides the line and a non-null one shows it again, so repeated calls can
        // switch between the two states.
        notice?.let {
            binding?.intercityNotify?.visibility = VISIBLE
            var content = it.title
            // Falls back to content when the title is null, empty or only whitespace; for example,
            // a title of "  " shows the content instead.
            if (it.title.isNullOrBlank()) {
                content = it.content
            }
            val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_notify)?.apply {
                // setCompoundDrawables draws with the bounds already set on the drawable, so
                // without this 16dp by 16dp box the icon would have no size. If the drawable
                // cannot be loaded, null is passed and no icon is shown.
                setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16))
            }
            binding?.intercityNotify?.setCompoundDrawables(drawable, null, null, null)
            binding?.intercityNotify?.text = content
        } ?: run {
            binding?.intercityNotify?.visibility = GONE
        }

    }

    /**
     * 刷新选中出发日期
     *
     * @param selectDate
     */
    fun refreshSelectDate(selectDate: String?) {
        // Null or blank input is ignored, so the stored selectDate and the shown text keep their
        // previous values.
        binding?.let { binding ->
            selectDate?.let { date ->
                if (!date.isBlank()) {
                    this.selectDate = date
                    val week = DateUtil.getDateWeek(date + "")
                    val day = DateUtil.getDateTime(date, "yyyy-MM-dd", "")
                    val timeText = "$day$week"
                    val span = SpannableString(timeText)
                    val relativeSizeSpan = RelativeSizeSpan(0.6f)
                    // The week part is found with indexOf, so the 60% size starts at its first
                    // occurrence in the combined text. For example, a 10-character day followed by
                    // a 2-character week gives a span from index 10 to 12. An empty week would
                    // give index 0 and shrink the whole text.
                    span.setSpan(relativeSizeSpan, timeText.indexOf(week), timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.intercityMainDate.text = span
                }
            }
        }
    }

    /**
     * 提交搜索
     */
    private fun submitSearch() {
        // The checks run in this order and stop at the first failure with a toast, so the user
        // sees one message at a time: departure, then destination, then date.
        if (startCity == null) {
            ToastUtil.showShortToast(context, R.string.set_departure)
            return
        }
        if (endCity == null) {
            ToastUtil.showShortToast(context, R.string.set_destination)
            return
        }
        if (TextUtil.isEmptyString(selectDate)) {
            ToastUtil.showShortToast(context, R.string.select_departure_date)
            return
        }
        // The route is reported for history before the Intent is built, so it is saved whatever
        // the host then does with onSearch.
        historyListener?.saveCityLine(startCity, endCity)
        Intent(context, IntercityShiftActivity::class.java).apply {
            putExtra("selectDate", selectDate)
            putExtra("isOnlyHire", false)
            // putExtra takes the CarCityResult objects directly, which the Intent API allows only
            // for Serializable or Parcelable values.
            putExtra("startCity", startCity)
            putExtra("endCity", endCity)
            intercityListener?.onSearch(this)
        }
    }

    /*****************************************************************************
     * 对外数据
     *****************************************************************************/

    /*获取搜索视图*/
    fun getSearchButtonView(): SearchButton? {
        // Exposes the bound search button so the host can work with it directly.
        return binding?.intercityMainSearch
    }

    /*****************************************************************************
     * 接收回调
     *****************************************************************************/

    /**
     * 刷新选中出发城市
     *
     * @param city
     */
    fun refreshStartCity(city: CarCityResult?) {
        // Unlike refreshEndCity, this ignores a null city, so a chosen departure can only be
        // replaced, never cleared.
        city?.let {
            startCity = it
            binding?.intercityMainStart?.text = it.getDisplayName()
        }
    }

    /**
     * 刷新选中到达城市
     *
     * @param city
     */
    fun refreshEndCity(city: CarCityResult?) {
        city?.let {
            endCity = it
            binding?.intercityMainEnd?.text = it.getDisplayName()
        } ?: run {
            endCity = null
            binding?.intercityMainEnd?.text = ""
        }
    }

    /**
     * 选择城市
     *
     * @param resultCode 0 出发城市，1 到达城市
     * @param carCityResult
     */
    fun selectCity(resultCode: Int, carCityResult: CarCityResult?) {
        // Codes other than 0 and 1 fall through and change nothing.
        when (resultCode) {
            0 -> refreshStartCity(carCityResult)
            1 -> refreshEndCity(carCityResult)
        }
    }

    /**
     * 选择时间
     *
     * @param data
     */
    fun selectData(data: Intent?) {
        data?.let {
            // Reads the same "selectDate" key that onSelectDate put into its Intent. A missing
            // extra reaches refreshSelectDate as null and is ignored there.
            refreshSelectDate(it.extras?.getString("selectDate"))
        }
    }

    /**
     * 搜索历史
     *
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCityLine(list: List<CarCityLineBean>?) {
        // A null or empty list hides the history view instead of showing it empty. Otherwise the
        // data is set before the view is made visible.
        if (list.isNullOrEmpty()) {
            binding?.intercityHistory?.visibility = GONE
        } else {
            binding?.intercityHistory?.setHistoryData(list)
            binding?.intercityHistory?.visibility = VISIBLE
        }
    }

    /*****************************************************************************
     * 通用方法
     *****************************************************************************/

    /*设置回调监听*/
    fun setOnIntercityListener(onIntercityListener: OnIntercityListener?) {
        this.intercityListener = onIntercityListener
    }

    /*设置回调监听*/
    fun setOnHistoryListener(listener: OnHistoryListener?) {
        this.historyListener = listener
    }

    /*重新下单时的样式*/
    fun setReBuyStyle() {
        // Only shows the tip. Nothing here hides it again, so the style stays for the life of the
        // widget.
        binding?.intercityMainTip?.visibility = VISIBLE
    }
}
