/*
 * Holds the bus city picker state that the view reads directly: a selected city, the full city
 * list with a sorted copy, and recent, hot and search lists. selectCity builds the selected entry
 * either from an alias and status or from a LocationCity. updateCityList replaces the full and
 * sorted lists. Both methods end by calling one notify method on the view, so the view redraws
 * from these fields afterwards. The dao wraps the bus city table taken from the dao session.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context
import enums.BusCityStatus
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao
import com.caltevan.ticket.data.entity.bus.LocationCity
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel
import java.text.Collator
import java.util.Locale
import dao.BaseCityDao

class BusCityPresenter(
    context: Context?,
    iView: BusView,
    model: BusModel
) :
    BaseTicketPresenter<BusCityPresenter.BusView, BusModel>(context, iView, model) {
    interface BusView : BaseTicketView {
        /**
         * 获取接口无数据
         */
        fun notifyNoCity()

        /**
         * 网络请求失败
         */
        fun notifyNetError()

        /**
         * 刷新epoxy列表数据
         */
        fun notifyEpoxyData()

        /**
         * 搜索列表
         */
        fun notifySearchCityList()

        /**
         * 搜索列表无数据
         */
        fun notifyNoSearch()
    }

    // 定位城市
    @JvmField
    var selectedCity: BusCityInfo? = null

    // 所有城市列表
    @JvmField
    val allCities = ArrayList<BusCityInfo>()

    // 展示城市列表
    @JvmField
    var sortedCities = ArrayList<BusCityInfo>()

    // 最近选择城市列表
    @JvmField
    val recentCities = ArrayList<BusCityInfo>()

    // 热门城市
    @JvmField
    val hotCities = ArrayList<BusCityInfo>()

    // 搜索列表
    @JvmField
    val searchCities = ArrayList<BusCityInfo>()

    // Dao
    val cityDao: BaseCityDao<BusCityInfo, BusCityInfoDao>? =
        BaseCityDao(greenDaoManager.getDaoSession().getBusCityInfoDao())

    // 设置定位城市数据
    fun selectCity(
        alias: String = "",
        state: BusCityStatus = BusCityStatus.LOCATION,
        cityInfo: LocationCity? = null
    ) {
        // Without a LocationCity, only the alias and the given state are set on a fresh
        // BusCityInfo. With a LocationCity, the state is always ACTIVATED and the state argument
        // is ignored.
        if (cityInfo == null) {
            // A new object is created on every call, so an entry the view still holds from an
            // earlier call is left unchanged.
            selectedCity = BusCityInfo()
            selectedCity?.alias = alias
            selectedCity?.locationState = state.statusCode
        } else {
            selectedCity = BusCityInfo()
            selectedCity?.cityNo = cityInfo.cityNo
            selectedCity?.alias = cityInfo.alias
            selectedCity?.locationState = BusCityStatus.ACTIVATED.statusCode
        }

        selectedCity?.markAsCity()
        mView.notifyEpoxyData()
    }

    // 设置所有城市数据
    fun updateCityList(list: List<BusCityInfo>?) {
        // Both lists are cleared first, so null or empty input leaves them empty when notifyNoCity
        // is called.
        allCities.clear()
        sortedCities.clear()

        if (list.isNullOrEmpty()) {
            mView.notifyNoCity()
        } else {
            allCities.addAll(list)
            // The Chinese-locale collator orders city names by Chinese collation rules instead of
            // by raw character codes.
            val collator = Collator.getInstance(Locale.CHINA)
            val comparator = compareBy<BusCityInfo, String?>(collator) { it.cityName }
            // sortedCities is reassigned to a new list rather than filled in place. Anyone still
            // holding the old reference sees only the list cleared above.
            sortedCities = list.sortedWith(comparator).toMutableList() as ArrayList<BusCityInfo>
            mView.notifyEpoxyData()
        }
    }
}
