/*
 * Loads the start-city areas for a handy ride, flattens them, marks what is already chosen and
 * hands two copied lists to the view. requestStartCitySites posts the city number and mBizTypeCode
 * as a JSON body. A successful, non-null reply goes to buildSites, which stores the raw list in
 * sourceSites, lists each area followed by its children, and builds displaySites from that flat
 * list. refreshSites then rebuilds sidebarItems and sidebarSites from displaySites and calls
 * notifyHandySites. The keyword and alias helpers in the companion take plain arguments and touch
 * no presenter state.
 */
package com.caltevan.client.car.handy.presenter

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.AreaInfo
import com.caltevan.client.data.entity.car.CarCityType
import com.caltevan.client.data.entity.car.IntercitySite
import com.caltevan.client.mvp.BaseCarPresenter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.HireModel
import androidx.appcompat.app.AppCompatActivity

class HandySitePresenter(
    activity: AppCompatActivity?, iView: HandyView, model: HireModel
) : BaseCarPresenter<HandySitePresenter.HandyView, HireModel>(activity, iView, model) {

    /**
     * Holds the unflattened reply exactly as received; buildSites clears and refills it on every
     * successful response.
     */
    val sourceSites = ArrayList<AreaInfo>()
    /**
     * Read only when the reply arrives, so it must be set before the request completes to affect
     * the marks; null means every area and site comes out as a plain copy.
     */
    var selectedCityResult: CarCityResult? = null
    /**
     * buildSites clears this list and then assigns a new one, so any reference taken earlier ends
     * up holding an empty list.
     */
    var displaySites = ArrayList<AreaInfo>()
    /**
     * Copies of displaySites with selection reset, then the first entry selected.
     */
    val sidebarItems = ArrayList<AreaInfo>()
    /**
     * Plain copies of displaySites that keep the selection flags set in buildSites.
     */
    var sidebarSites: MutableList<AreaInfo> = ArrayList()
    var lastCityResult: CarCityResult? = null


    interface HandyView : IBaseView {
        fun notifyHandySites(init: Boolean)
    }

    fun requestStartCitySites(cityNo: String) {
        val params = HashMap<String, String>(2)
        // A null business type is sent as an empty string rather than omitted.
        params["bizTypeCode"] = mBizTypeCode ?: ""
        params["startCityNo"] = cityNo
        mView.loading()
        mModel.setSubscribe(
            mModel.api.findStartCitySites(
                RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    mModel.getGlobalBodyParam("findStartCitySites", params)
                )
            ),
            object : SingleCallBack<BaseResult<List<AreaInfo>>> {
                override fun onResult(result: BaseResult<List<AreaInfo>>) {
                    if (result.isSuccess) {
                        val data = result.body
                        if (data != null) {
                            // A failed result or a null body leaves every list untouched and the
                            // view is not notified; stopLoading still runs, while a thrown error
                            // only reaches netError.
                            buildSites(this@HandySitePresenter, data, selectedCityResult)
                        }
                    }
                    mView.stopLoading()
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    protected fun refreshSites(isFirst: Boolean) {
        sidebarItems.clear()
        val cleared = displaySites
        // copy is a shallow data class copy, so nested lists such as sites and children are shared
        // with displaySites.
        val mappedCleared = cleared.map { it.copy(selected = false) }
        sidebarItems.addAll(mappedCleared)
        // On an empty list nothing is selected; otherwise the sidebar always starts on the first
        // entry.
        sidebarItems.firstOrNull()?.selected = true
        sidebarSites.clear()
        val mapped = displaySites.map { it.copy() }
        sidebarSites.addAll(mapped)
        mView.notifyHandySites(isFirst)
    }


    companion object {
        // 展开子区域，并按已选城市标记区域和站点的选中状态
        @JvmStatic
        fun buildSites(presenter: HandySitePresenter, list: List<AreaInfo>, selectedCityResult: CarCityResult?) {
            val sources = presenter.sourceSites
            sources.clear()
            sources.addAll(list)
            val flatData = ArrayList<AreaInfo>()
            // Only one level is expanded: [A(children A1, A2), B] becomes [A, A1, A2, B], and
            // children of A1 are not added.
            list.forEach { info ->
                flatData.add(info)
                info.children?.forEach { child -> flatData.add(child) }
            }
            presenter.displaySites.clear()
            presenter.displaySites = if (selectedCityResult != null) {
                ArrayList(sourceSites(flatData, selectedCityResult))
            } else {
                ArrayList(emptySitesForAreas(flatData))
            }
            // Every reply is treated as a first load, so the view always gets true here.
            presenter.refreshSites(true)
        }

        /**
         * Shallow copies that keep whatever selected flags and sites the reply carried.
         */
        private fun emptySitesForAreas(source: List<AreaInfo>): List<AreaInfo> {
            val areas = ArrayList<AreaInfo>(source.size)
            for (origin in source) {
                areas.add(origin.copy())
            }
            return areas
        }

        /**
         * Only the area whose code equals getServiceAreaNo can carry a mark. If the city type is
         * not SITE, that area is selected and all its sites are unchecked; if it is SITE, the area
         * stays unselected and only sites whose serviceAreaNo equals getSiteNo are checked.
         * Example: type SITE, area X, site number s2: X holds s1 and s2, so only s2 is checked.
         * Every other area is unselected with all sites unchecked.
         */
        private fun sourceSites(
            source: List<AreaInfo>,
            selectedCity: CarCityResult
        ): List<AreaInfo> {
            val src: MutableList<AreaInfo> = ArrayList(source.size)
            for (area in source) {
                var site: List<IntercitySite>? = null
                var selected = false
                if (selectedCity.getServiceAreaNo() == area.code) {
                    if (selectedCity.getCityType() != CarCityType.SITE) {
                        site = area.sites?.map { copySite(it, false) }
                        selected = true
                    } else {
                        site = area.sites?.map { copySite(it, selectedCity.getSiteNo() == it.serviceAreaNo) }
                    }
                } else {
                    site = area.sites?.map { copySite(it, false) }
                }
                // An area with null sites keeps null sites.
                src.add(area.copy(sites = site, selected = selected))
            }
            return src
        }

        private fun copySite(site: IntercitySite, check: Boolean): IntercitySite {
            return site.copy(isCheck = check)
        }

        @JvmStatic
        fun matchesKeyword(keyword: String, area: AreaInfo): Boolean {
            for (text in arrayOf<String?>(
                area.name,
                area.code,
                area.enName,
                area.shortName
            )) {
                if (text != null && text.contains(keyword, true)) {
                    return true
                }
            }
            return false
        }

        // 别名包含关键字的站点设置高亮
        @JvmStatic
        fun filterSitesByCity(
            cityName: String,
            src: List<IntercitySite>?
        ): List<IntercitySite> {
            // Every site is returned as a copy. A case-insensitive alias match sets highlight to
            // cityName; other sites keep whatever highlight they already had. A null list gives an
            // empty list, and an empty cityName matches every non-null alias.
            if (src == null) {
                return emptyList()
            } else {
                val dst: MutableList<IntercitySite> = ArrayList(src.size)

                for (site in src) {
                    var matches = false
                    val alias = site.siteAlis
                    if (alias != null && alias.contains(cityName, true)) {
                        matches = true
                    }

                    dst.add(if (matches) site.copy(highlight = cityName) else site.copy())
                }

                return dst
            }
        }
    }
}
