/*
 * Day charter entry screen: it gathers a pick-up place, a start date and time and a number of
 * days, then opens CharterDayChoice with them. The place and city come either from reSetLocation,
 * which asks the model for the city at the device's coordinates, or from the CharterSearch result.
 * Both paths then call loadDayConfig, whose two flags match first and second of notifyDayConfig.
 * The search button loads the config first when it is missing or belongs to another city, and only
 * then moves on through jumpToChoiceCar, which checks the place and the time. Date and time
 * pickers and a step dialog fill choiceDate, choiceTime and useDays.
 */
package charterpage

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarCharterDayBinding
import com.caltevan.client.car.charter.CharterDayChoice
import com.caltevan.client.car.charter.CharterSearch
import com.caltevan.client.car.charter.presenter.CharterDayPresenter
import com.caltevan.client.car.charter.widget.CharterStepView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.charter.CharterCityResult
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import entity.LocationCityResult
import model.CharterModel
import route.PageType
import route.ProductType
import java.util.Calendar
import java.util.Locale

/**
 * 按天包车页（包车首页的第一个标签）：上车地点、用车时间、用车天数，再去选择车型。
 */
class CharterDayFragment : BaseCarFragment<CharterDayPresenter, FragmentCarCharterDayBinding>(),
    CharterDayPresenter.CharterView {

    /**
     * The limits are Doubles to match useDays, because CharterStepView.setCount takes them
     * together with the current count.
     */
    companion object {
        /** 用车天数的上限与下限 */
        const val MAX_USE_DAYS = 15.0
        const val MIN_USE_DAYS = 1.0

        /** 包车首页的广告位放到本页的 banner、宫格菜单与宫格广告上 */
        @JvmStatic
        fun bindReadyView(fragment: CharterDayFragment, location: AdvertLocation, bizTabCode: String) {
            // Passes empty strings for the two text arguments of initAdvertView and hands over the
            // page's four advert views; it reads mDataBinding, so it needs the binding that
            // onCreateView sets.
            fragment.initAdvertView(
                location, bizTabCode, "", "",
                fragment.mDataBinding.charterTopBanner,
                fragment.mDataBinding.charterBottomBanner,
                fragment.mDataBinding.charterGridMenuView,
                fragment.mDataBinding.charterGridAdvertView
            )
        }
    }

    /** 出发城市：定位所得，或在上车地点页换了城市 */
    var cityName: String? = null
    /**
     * cityNo decides whether a place counts as chosen: jumpToChoiceCar, onSearchClick and
     * openDaySearch all test it for emptiness, and both the search result and reSetLocation
     * overwrite it.
     */
    var cityNo: String? = null

    /** 上车地点 */
    var addressInfo: SearchBean? = null

    /** yyyy-MM-dd 与 HH:mm，CharterDayChoice / CharterDayCreate 按这两种格式读 */
    var choiceDate = ""
    /**
     * Both stay empty until setChoiceTime runs, and an empty choiceDate is what lets
     * notifyDayConfig fill in a default time.
     */
    var choiceTime = ""
    /**
     * Starts at the lower limit, and only the step dialog's positive button changes it.
     */
    var useDays = MIN_USE_DAYS

    /**
     * Null until onCreateView registers it; openDaySearch hands it to customStartLauncher.
     */
    private var searchLauncher: ActivityResultLauncher<Intent>? = null

    override fun initPresenter(): CharterDayPresenter {
        return CharterDayPresenter(mContext, this, CharterModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter_day, container, false)

        // CharterSearch answers with its page type as result code.
        searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only a result whose code equals the day page's type is used; a cancel or any other
            // code leaves the address and the city unchanged.
            if (result.resultCode == PageType.CHARTER_DAY.type && data != null) {
                data.getParcelableExtra<SearchBean>("choice")?.let { choice ->
                    addressInfo = choice
                    // The returned place replaces addressInfo, and its title is what the address
                    // row shows.
                    mDataBinding.charterDayAddress.text = choice.title
                    // The pick holds the number of the city chosen on the search page.
                    cityName = choice.cityName
                    cityNo = choice.cityNo
                }
                // Sent only when the pick lies in another city than the one passed in.
                data.getParcelableExtra<CharterCityResult>("currentCity")?.let { city ->
                    cityName = city.cityName
                    // Applied after the pick, so a currentCity extra wins over the pick's own city
                    // name and number.
                    cityNo = city.cityNo
                }
                // The city's config offers a default time when none is chosen yet.
                if (!TextUtil.isEmptyString(cityNo)) mPresenter.loadDayConfig(cityNo, true, false)
            }
        }

        // Each row and its inner text view start the same action, so a tap on either reacts alike.
        mDataBinding.charterDayAddressLayout.setOnClickListener { openDaySearch() }
        mDataBinding.charterDayAddress.setOnClickListener { openDaySearch() }
        mDataBinding.charterDayTimeLayout.setOnClickListener { showDatePicker() }
        mDataBinding.charterDayTime.setOnClickListener { showDatePicker() }
        mDataBinding.charterDayStepLayout.setOnClickListener { showStepPicker() }
        mDataBinding.charterDayStep.setOnClickListener { showStepPicker() }

        mDataBinding.charterDayAddress.hint = "请选择上车地点"
        mDataBinding.charterDayTime.hint = "请选择用车时间"
        mDataBinding.charterDayStepTip.text = "用车天数"
        // Shows the starting useDays before the step dialog has ever opened.
        refreshUseDays()

        initButtonColor(mDataBinding.charterDayButton)
        mDataBinding.charterDayButton.buttonText("选择车型")
        // The button goes through onSearchClick rather than straight to jumpToChoiceCar, so the
        // city's config is loaded before the next page opens.
        mDataBinding.charterDayButton.buttonClicks { onSearchClick() }
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists; by this point onCreateView has filled mDataBinding.
        isViewReady = true
    }

    /**
     * The located point becomes the default pick-up address when its city runs day charter.
     */
    override fun reSetLocation(location: LocationBean?) {
        // Without coordinates nothing is requested, and the current place stays as it is.
        if (location == null || !location.hasLatLng()) return
        // Holds three entries sent as strings: the point and the day product's biz type. For
        // example, a longitude of 121.47 goes as "121.47".
        val map = HashMap<String, String>(3)
        map["longitude"] = location.lngAsDouble.toString()
        map["latitude"] = location.latAsDouble.toString()
        map["bizType"] = ProductType.DAY.code
        mPresenter.mModel.getLocationByCoordinates(map, object : SingleCallBack<BaseResult<LocationCityResult>> {
            override fun onResult(result: BaseResult<LocationCityResult>) {
                // A failed answer is ignored; only onError reports, through netError.
                if (!result.isSuccess) return
                val city = result.body
                // A success with no city number means the point lies outside the day charter
                // cities, so the address is cleared and a toast shown.
                if (city == null || TextUtil.isEmptyString(city.cityNo)) {
                    notifyNotInCityList()
                    return
                }
                // The located city is stored on the presenter as well as in this fragment's
                // fields.
                mPresenter.location = city
                cityName = city.cityName
                cityNo = city.cityNo
                // The default address is built from the location and carries the located city, so
                // the pick and cityNo agree.
                addressInfo = SearchBean().apply {
                    title = location.title
                    address = location.address
                    setLat(location.latAsDouble)
                    setLng(location.lngAsDouble)
                    setCityNo(city.cityNo)
                    setCityName(city.cityName)
                }
                // The location's title is shown when present; otherwise its address is shown.
                notifyNearPoi(if (TextUtil.isEmptyString(location.title)) location.address else location.title)
                // first=true, second=false: a default time may be offered, but the next page is
                // not opened.
                mPresenter.loadDayConfig(city.cityNo, true, false)
            }

            override fun onError(error: Throwable) {
                netError(error)
            }
        })
    }

    override fun notifyNotInCityList() {
        // Clearing addressInfo makes jumpToChoiceCar refuse to go on until a place is picked;
        // cityNo keeps its old value.
        addressInfo = null
        mDataBinding.charterDayAddress.text = ""
        toast("当前城市暂未开通按天包车")
    }

    override fun notifyNearPoi(poi: String?) {
        mDataBinding.charterDayAddress.text = poi
    }

    /**
     * first: the config came with the located city, so a default time is offered when none is
     * chosen; second: the search button asked for it, so the next page opens now.
     */
    override fun notifyDayConfig(first: Boolean, second: Boolean) {
        // Only an empty date gets the default, so a time the user already picked is not
        // overwritten.
        if (first && TextUtil.isEmptyString(choiceDate)) {
            // 默认一小时后整点出发
            val calendar = Calendar.getInstance()
            // Example: at 14:37 this gives 15:37, and setting the minutes then makes it 15:00; at
            // 23:20 the add rolls over to 00:20 of the next day, which becomes 00:00.
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            calendar.set(Calendar.MINUTE, 0)
            setChoiceTime(calendar)
        }
        if (second) {
            jumpToChoiceCar()
        }
    }

    override fun jumpToChoiceCar() {
        val address = addressInfo
        // The checks run in order, place first and then time, so only the first missing one raises
        // a toast.
        if (address == null || TextUtil.isEmptyString(cityNo)) {
            toast("请选择上车地点")
            return
        }
        if (TextUtil.isEmptyString(choiceDate) || TextUtil.isEmptyString(choiceTime)) {
            toast("请选择用车时间")
            return
        }
        val intent = Intent(mContext, CharterDayChoice::class.java).apply {
            putExtra("choiceCityNo", cityNo)
            putExtra("choiceCityName", cityName)
            putExtra("choiceDate", choiceDate)
            putExtra("choiceTime", choiceTime)
            // useDays goes out as a String through subZeroAndDot, while the other extras keep
            // their own types.
            putExtra("useDays", TextUtil.subZeroAndDot(useDays.toString()))
            putExtra("addressInfo", address)
        }
        transferStartActivity(intent)
    }

    private fun onSearchClick() {
        // The city's config is loaded first when it is missing or belongs to another city.
        val config = mPresenter.dayConfig
        // Comparing city numbers catches a city changed on the search page after the config was
        // loaded; when cityNo is empty, the check below stops the search with a toast.
        if (config == null || config.cityNo != cityNo) {
            if (TextUtil.isEmptyString(cityNo)) {
                toast("请选择上车地点")
                return
            }
            // first=false, second=true: no default time is set, and the next page opens once the
            // config arrives.
            mPresenter.loadDayConfig(cityNo, false, true)
        } else {
            jumpToChoiceCar()
        }
    }

    private fun openDaySearch() {
        val intent = Intent(mContext, CharterSearch::class.java).apply {
            // The page type lets CharterSearch answer with the result code that the launcher
            // checks.
            putExtra("pageType", PageType.CHARTER_DAY.type)
            if (!TextUtil.isEmptyString(cityNo)) {
                // The current city is passed only when its number is known.
                putExtra("choiceCity", CharterCityResult(cityName, cityNo))
            }
            // The service area comes from the loaded config and is left out while no config is
            // loaded.
            mPresenter.dayConfig?.serviceArea?.let { putExtra("serviceArea", it) }
        }
        customStartLauncher(searchLauncher, intent)
    }

    private fun showDatePicker() {
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(mContext, { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Only the date fields are set here; hour and minute still hold the current time until
            // the time picker replaces them.
            calendar.set(year, month, dayOfMonth)
            showTimePicker(calendar)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        // The earliest selectable moment is one second before now, so earlier days are disabled.
        dialog.datePicker.minDate = now.timeInMillis - 1000
        dialog.show()
    }

    private fun showTimePicker(date: Calendar) {
        // now is taken when the time dialog opens, not when a time is confirmed, so a later pick
        // is compared against that earlier moment.
        val now = Calendar.getInstance()
        TimePickerDialog(mContext, { _, hourOfDay, minute ->
            date.set(Calendar.HOUR_OF_DAY, hourOfDay)
            date.set(Calendar.MINUTE, minute)
            // A time before now is refused with a toast and the previous choice is kept; for
            // example, 09:00 today is refused when the dialog opened at 10:15.
            if (date.before(now)) {
                toast("用车时间不能早于当前时间")
            } else {
                setChoiceTime(date)
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
    }

    private fun setChoiceTime(calendar: Calendar) {
        // Calendar months start at zero, hence the +1: a month field of 2 prints as 03.
        choiceDate = String.format(
            Locale.CHINA, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        choiceTime = String.format(
            Locale.CHINA, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
        )
        // The label uses the MM月dd日 HH:mm form, so 15:00 on 3 March reads 03月03日 15:00.
        mDataBinding.charterDayTime.text =
            DateUtil.getDateTime("$choiceDate $choiceTime", "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm")
    }

    private fun showStepPicker() {
        // A new step view is built each time the dialog opens, starting at the current useDays
        // within the two limits.
        val stepView = CharterStepView(mContext, null)
        stepView.setCount(MAX_USE_DAYS, MIN_USE_DAYS, useDays)
        AlertDialog.Builder(mContext)
            .setTitle("用车天数")
            .setView(stepView)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ensure) { _, _ ->
                useDays = stepView.count
                // useDays changes only on the positive button; cancel leaves both the value and
                // the label as they were.
                refreshUseDays()
            }
            .show()
    }

    private fun refreshUseDays() {
        mDataBinding.charterDayStep.text = TextUtil.subZeroAndDot(useDays.toString()) + "天"
    }
}
