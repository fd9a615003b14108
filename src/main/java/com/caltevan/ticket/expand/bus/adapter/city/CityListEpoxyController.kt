/*
 * Builds the city picker list with Epoxy. setData copies the four input lists, sorts cities by
 * shortName with a Chinese collator, groups them by initial letter into an ordered map and
 * requests a rebuild. buildModels emits the location, history and hot sections, each only when
 * non-empty, then one letter header plus its city rows per group. Clicks report the city and
 * whether it came from the location section.
 */
package com.caltevan.ticket.expand.bus.adapter.city

import enums.BusCityGroup
import d6.CityItemModel_
import d6.LetterHeaderModel_
import d6.SpecialCitiesModel_
import d6.SpecialHeaderModel_
import com.airbnb.epoxy.EpoxyController
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import java.text.Collator
import java.util.Locale
import java.util.TreeMap

class CityListEpoxyController(
    private val onCityClicked: (BusCityInfo, Boolean) -> Unit,
    private val onClearHistory: () -> Unit
) : EpoxyController() {

    private var location: List<BusCityInfo> = emptyList()
    private var cities: List<BusCityInfo> = emptyList()
    private var histories: List<BusCityInfo> = emptyList()
    private var hots: List<BusCityInfo> = emptyList()
    private var groupedCities: Map<String, List<BusCityInfo>> = emptyMap()

    fun setData(
        cities: List<BusCityInfo>,
        location: List<BusCityInfo>,
        histories: List<BusCityInfo>,
        hots: List<BusCityInfo>,
    ) {
        // Copies keep later changes to the caller's lists from altering models before the build
        // runs.
        this.location = location.toList()
        this.cities = cities.toList()
        this.histories = histories.toList()
        this.hots = hots.toList()

        val cnComparator = Collator.getInstance(Locale.CHINA)!!
        // 先按照 shortName 升序排序
        val sortedCities = cities.sortedWith(CityNameComparator(cnComparator))
        // 按首字母分组
        val grouped = sortedCities.groupBy { getGroupKey(it) }
        // keys 排序：空 key 放最后，其余按自然顺序
        val keyComparator = EmptyKeyLastComparator()
        // TreeMap treats compare == 0 as the same key, so the natural-order tie-break keeps
        // letters apart. With keys A, B and #, "#" sorts first because it precedes letters.
        // groupBy has already kept each group in collator order.
        val groupedSorted = TreeMap<String, List<BusCityInfo>>(GroupKeyComparator(keyComparator)).apply {
            putAll(grouped)
        }
        groupedCities = groupedSorted
        requestModelBuild()
    }

    override fun buildModels() {
        addSpecialCities(location, BusCityGroup.LOCATION)
        addSpecialCities(histories, BusCityGroup.HISTORY)
        addSpecialCities(hots, BusCityGroup.HOT)

        groupedCities.forEach { (key,list)->
            LetterHeaderModel_()
                .id("letter_$key")
                .letter(key)
                .headerText(key)
                .addTo(this)
            list.forEachIndexed { index, city ->
                CityItemModel_()
                    .id("city_${ city.uniqueKey }")
                    .city(city)
                    .headerText(key)
                    .showDivider(index != list.size - 1)
                    .onClick { _ ->
                        onCityClicked(city, false)
                    }
                    .addTo(this)
            }
        }
    }

    private fun addSpecialCities(list: List<BusCityInfo>, group: BusCityGroup) {
        val title = group.title
        // An empty list emits neither header nor grid. Ids derive from the group title, so titles
        // must differ between groups.
        if (list.isNotEmpty()) {
            SpecialHeaderModel_()
                .id("head_$title")// 用于唯一标识
                .type(group)
                .headerText(title)
                .onClearClick {
                    if (group == BusCityGroup.HISTORY) onClearHistory()
                }
                .addTo(this)

            SpecialCitiesModel_()
                .id("special_$title")
                .cities(list)
                .headerText(title)
                .onClick {
                    onCityClicked(it!!, group == BusCityGroup.LOCATION)
                }
                .addTo(this)
        }
    }

    private  fun getGroupKey(item: BusCityInfo): String {
        // shortName 首字符作为 key
        val first = item.shortName?.firstOrNull()?.uppercaseChar()
        // Only A–Z after uppercasing becomes its own key. A null or empty shortName, a digit or a
        // non-Latin first character all fall into "#". For example, "beijing" gives "B".
        return if (first != null && first in 'A'..'Z') first.toString() else "#"
    }

}
