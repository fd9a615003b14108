package buscity

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao
import com.caltevan.ticket.data.entity.bus.StationInfo
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity
import enums.BusCityGroup

/** A city of the picker's list; the location entry without a city locates again. */
class CityClickListener(private val activity: BusChoiceCityActivity) : (BusCityInfo, Boolean) -> Unit {
    override fun invoke(city: BusCityInfo, isLocation: Boolean) {
        if (isLocation && city.cityNo.isNullOrBlank()) {
            activity.requestLocation(true)
        } else {
            activity.onCitySelected(city)
        }
    }
}

/** "清除" of the history group: deletes this page's history. */
class CityLongClickListener(private val activity: BusChoiceCityActivity) : () -> Unit {
    override fun invoke() {
        val presenter = activity.mPresenter
        val type = if (activity.mPageType == route.PageType.MAIN_BUS_START.type) 0 else 1
        presenter.cityDao?.query(BusCityInfoDao.Properties.HistoryType.eq(type))?.forEach {
            presenter.cityDao.deleteByKey(it.daoId)
        }
        presenter.hotCities.clear()
        activity.notifyEpoxyData()
    }
}

/** A tap on the sticky heading of the location group locates again. */
class CityHeaderClickListener(private val activity: BusChoiceCityActivity) : (String) -> Unit {
    override fun invoke(header: String) {
        if (header == BusCityGroup.LOCATION.title) {
            activity.requestLocation(true)
        }
    }
}

/** A city found by the search. */
class SearchCityClickListener(private val activity: BusChoiceCityActivity) : (BusCityInfo) -> Unit {
    override fun invoke(city: BusCityInfo) {
        activity.onCitySelected(city)
    }
}

/** A station found by the search: the city with that station chosen. */
class SearchCityLongClickListener(private val activity: BusChoiceCityActivity) : (BusCityInfo, StationInfo) -> Unit {
    override fun invoke(city: BusCityInfo, station: StationInfo) {
        val choice = city.copy()
        choice.choiceStation = station
        activity.onCitySelected(choice)
    }
}

/** Back: leaves the search first, then the page. */
class BackPressedCallback(private val activity: BusChoiceCityActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.mDataBinding.busCitySearchLayout.visibility == View.VISIBLE) {
            activity.resetSearchView()
        } else {
            activity.finish()
        }
    }
}

/** Scrolls the picker's list to the group of a letter (or special group) of the side bar. */
internal fun scrollToGroup(activity: BusChoiceCityActivity, letter: String) {
    val recycler = activity.mDataBinding.busCityRecycler
    val adapter = recycler.adapter as? com.airbnb.epoxy.EpoxyControllerAdapter ?: return
    for (i in 0 until adapter.itemCount) {
        if (decoration.headerTextOf(adapter.getModelAtPosition(i)) == letter) {
            (recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
            return
        }
    }
}
