/*
 * Filters BusChoiceCityActivity's cities into the presenter's searchCities for each search text,
 * then switches the screen from the city layout to the search layout. A city is kept whole when
 * any of its own names matches. Otherwise it is kept only if some of its stations match, and it
 * then carries just those stations. Matching is a case-insensitive substring test on the trimmed
 * text.
 */
package listener

import android.view.View
import com.caltevan.lib.widget.SearchView
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity

/**
 * Search boxes by index. 10: BusChoiceCityActivity searches its cities (name, short name, alias or
 * one of their stations); an empty text leaves the search.
 */
class StartClickListener(private val index: Int, private val owner: Any) : SearchView.OnSearchCallBack {
    override fun onSearch(content: String?, showTip: Boolean) {
        when (index) {
            10 -> {
                val activity = owner as BusChoiceCityActivity
                val key = content?.trim().orEmpty()
                if (key.isEmpty()) {
                    activity.resetSearchView()
                    return
                }
                val presenter = activity.mPresenter
                // The result list is rebuilt on each search, so results from earlier queries do
                // not pile up.
                presenter.searchCities.clear()
                for (city in presenter.allCities) {
                    val cityMatch = listOf(city.alias, city.cityName, city.shortName, city.fullName)
                        .any { it != null && it.contains(key, ignoreCase = true) }
                    val stations = city.stations?.filter {
                        listOf(it.alias, it.shortName, it.fullName).any { n -> n != null && n.contains(key, ignoreCase = true) }
                    }
                    if (cityMatch || !stations.isNullOrEmpty()) {
                        // The copy stops the original city in allCities from losing its stations
                        // when the station list is narrowed.
                        val found = city.copy()
                        found.stations = if (cityMatch) city.stations else ArrayList(stations!!)
                        presenter.searchCities.add(found)
                    }
                }
                activity.mDataBinding.busCityLayout.visibility = View.GONE
                activity.mDataBinding.busCitySearchLayout.visibility = View.VISIBLE
                if (presenter.searchCities.isEmpty()) {
                    activity.notifyNoSearch()
                } else {
                    activity.notifySearchCityList()
                }
            }
        }
    }
}
