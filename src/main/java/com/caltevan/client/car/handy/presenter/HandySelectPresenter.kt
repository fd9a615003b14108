/*
 * Loads the stations of a line, splits them into pick-up and drop-off lists, and derives the
 * start, end and way points for a driving route request. loadLineAreas fills the lists, tells the
 * view to show station info, then either skips planning or asks TencentSearch for a route. The
 * mark functions and resolveSitePosition then read the isChoice flags on those station objects.
 * They grey out invalid choices and decide whether a tapped station becomes the pick-up or the
 * drop-off.
 */
package com.caltevan.client.car.handy.presenter

import androidx.appcompat.app.AppCompatActivity
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.DrivingParam
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import comparator.SiteSortComparator
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class HandySelectPresenter(activity: AppCompatActivity?, iView: HandySelectPresenter.HandyView, c: HireModel) :
    BaseCarPresenter<HandySelectPresenter.HandyView, HireModel>(activity, iView, c) {

    var startLatLng: LatLng? = null
    var endLatLng: LatLng? = null
    var startCity: CarCityResult? = null
        private set
    var endCity: CarCityResult? = null
        private set

    /**
     * Chooses the comparison in resolveSitePosition when both ends are chosen: 1 compares with the
     * pick-up sort, 2 with the drop-off sort, and any other value yields 0.
     */
    var sortMode = 0
    var startSiteNo: String? = null
    var endSiteNo: String? = null
    /**
     * After loading, each full list and its Shown counterpart hold the same element objects, so
     * flags set through one are seen through the other.
     */
    val upBusSites = ArrayList<HandyBusSiteResult>()
    val upBusSitesShown = ArrayList<HandyBusSiteResult>()
    val downBusSites = ArrayList<HandyBusSiteResult>()
    val downBusSitesShown = ArrayList<HandyBusSiteResult>()

    val wayPoints = ArrayList<LatLng>()

    companion object {
        /**
         * 拼接字符串，处理 null 转空字符串。
         */
        @JvmStatic
        fun concatNullSafe(s1: String?, s2: String?): String {
            // Null becomes empty, so concatNullSafe(null, "A") returns "A".
            val v1 = s1.orEmpty()
            val v2 = s2.orEmpty()
            return v1 + "" + v2
        }
    }

    fun loadLineAreas(productNo: String) {
        val cb = object : SingleCallBack<BaseResult<List<HandyBusSiteResult>>> {
            override fun onResult(result: BaseResult<List<HandyBusSiteResult>>) {
                // On an unsuccessful result nothing is updated and the view gets no callback.
                if (result.isSuccess) {
                    val list =
                        (result.body ?: emptyList()).sortedWith(
                            SiteSortComparator()
                        )

                    // The lists are cleared first, so a second load replaces the stations rather
                    // than appending to them.
                    upBusSites.clear()
                    upBusSitesShown.clear()
                    list.filter {
                        //去除无意义上下车站
                        it.canUp == "" && it.canChoose == ""
                    }.let {
                        upBusSites.addAll(it.map { it.copy() })
                        upBusSitesShown.addAll(upBusSites)
                    }

                    downBusSites.clear()
                    downBusSitesShown.clear()
                    list.filter {
                        //去除无意义上下车站
                        it.canDown == "" && it.canChoose == ""
                    }.let {
                        downBusSites.addAll(it.map { it.copy() })
                        downBusSitesShown.addAll(downBusSites)
                    }

                    // Start is the first pick-up station, falling back to the first of all sorted
                    // stations; if the result is empty, startLatLng keeps its previous value.
                    if (upBusSites.isNotEmpty()) {
                        startLatLng = LatLng(
                            upBusSites[0].getLatitudeValue(),
                            upBusSites[0].getLongitudeValue()
                        )
                    } else if (list.isNotEmpty()) {
                        //如果没有可选上车站点，取脏数据首个站点
                        startLatLng = LatLng(
                            list[0].getLatitudeValue(),
                            list[0].getLongitudeValue()
                        )
                    }
                    // End is the last drop-off station, or else the last of all stations; an empty
                    // result leaves endLatLng unchanged in the same way.
                    if (downBusSites.isNotEmpty()) {
                        endLatLng = LatLng(
                            downBusSites[downBusSites.size - 1].getLatitudeValue(),
                            downBusSites[downBusSites.size - 1].getLongitudeValue()
                        )
                    } else if (list.isNotEmpty()) {
                        //如果没有可选下车站点，取脏数据最后一个站点
                        endLatLng = LatLng(
                            list[list.size - 1].getLatitudeValue(),
                            list[list.size - 1].getLongitudeValue()
                        )
                    }
                    wayPoints.clear()
                    // Every station except the first and last becomes a way point, so 5 stations
                    // give 3 way points and 2 or fewer give none.
                    list.forEachIndexed { index, site ->
                        val point = LatLng(site.getLatitudeValue(), site.getLongitudeValue())
                        if (index == 0 || index == list.size - 1) {
                            //忽略首尾
                            return@forEachIndexed
                        }
                        wayPoints.add(point)
                    }

                    //站点信息
                    mView.notifyPointInfo()

                    // Station info is announced before this check, so the view refreshes even when
                    // planning is skipped: 32 stations give 30 way points and are planned, while
                    // 33 give 31 and are not.
                    if (wayPoints.size > 30) {
                        //超过 30 个途经点，跳过路径规划
                        mView.notifySkipRoutePlan()
                        return
                    }

                    //请求路径规划
                    val param = DrivingParam(startLatLng, endLatLng)
                    // Way points are only added when there are some; with two stations the route
                    // goes straight from start to end.
                    if (wayPoints.isNotEmpty()) {
                        param.addWayPoints(wayPoints)
                    }
                    TencentSearch(mContext).getRoutePlan(
                        param,
                        RoutePlanListener(this@HandySelectPresenter)
                    )
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        }
        val model = mModel
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // The body comes from getGlobalBodyParam for the getLineAreas call with productNo, sent as
        // UTF-8 JSON; setSubscribe then runs the API call and hands the outcome to cb.
        val requestBody = RequestBody.create(
            mediaType,
            model.getGlobalBodyParam(
                "getLineAreas", linkedMapOf(
                    "productNo" to productNo
                )
            )
        )
        model.setSubscribe(model.api.getLineAreas(requestBody), cb)
    }

    /**
     * 判断点击的站点作为上车站（0）还是下车站（1）
     *
     * @param i 默认位置
     * @param siteNo 点击的站点 id
     * @return 站点位置
     */
    fun resolveSitePosition(i: Int, siteNo: String): Int {
        //点击的上车站
        val clickedUp = upBusSites.find {
            // Stations are matched by siteNo; a station missing from either list, or whose sort
            // does not parse as an integer, returns i unchanged.
            it.siteNo == siteNo
        } ?: return i
        //点击的下车站
        downBusSites.find {
            it.siteNo == siteNo
        } ?: return i
        //点击站点的排序
        val clickedSort = clickedUp.sort?.toIntOrNull() ?: return i
        //选中的站点
        val selectedUp = upBusSites.find { it.isChoice }
        val selectedDown = downBusSites.find { it.isChoice }
        //选中站点排序
        val selectedUpSort = selectedUp?.sort?.toIntOrNull()
        val selectedDownSort = selectedDown?.sort?.toIntOrNull()
        // With nothing chosen, a tap is a pick-up. With only a pick-up chosen at sort 3, tapping
        // sort 2 gives 0 and sort 5 gives 1. With only a drop-off chosen at sort 6, sort 5 gives 0
        // and sort 6 or 8 gives 1. Re-tapping a chosen station keeps its role.
        return if (selectedUp == null && selectedDown == null) {
            //都没点过、上车
            0
        } else if (selectedUp != null && selectedDown == null) {
            //上车站点点过、还没点下车站
            if (clickedUp.siteNo == selectedUp.siteNo) {
                //已点过的上车站再次点击
                0
            } else {
                //其他的上车站
                // sort <= 上车点 0、sort > 上车点 1
                if (clickedSort <= (selectedUpSort ?: 0)) {
                    0
                } else {
                    1
                }
            }
        } else if (selectedDown != null && selectedUp == null) {
            //下车站点点过、没点上车站
            if (clickedUp.siteNo == selectedDown.siteNo) {
                //已点过的集合地
                1
            } else {
                // sort < 集合点 0、sort > 集合点 1
                return if (clickedSort < (selectedDownSort
                        ?: Int.MAX_VALUE)
                ) {
                    0
                } else {
                    1
                }
            }
        } else if (selectedUp != null && selectedDown != null) {
            //点过上下
            if (clickedUp.siteNo == selectedUp.siteNo) {
                //已选上车
                return 0
            }
            if (clickedUp.siteNo == selectedDown.siteNo) {
                //已选下车
                return 1
            }
            // With both ends chosen and another station tapped, sortMode picks which chosen end to
            // compare against, using the same rules as the single-selection branches.
            return if (sortMode == 1) {
                // sort <= 上车点 0、sort > 上车点 1
                if (clickedSort <= (selectedUpSort ?: 0)) {
                    0
                } else {
                    1
                }
            } else if (sortMode == 2) {
                // sort < 集合点 0、sort > 集合点 1
                if (clickedSort < (selectedDownSort ?: Int.MAX_VALUE)) {
                    0
                } else {
                    1
                }
            } else {
                0
            }
        } else {
            return i
        }
    }

    fun setStartCity(city: CarCityResult?) {
        startCity = city
    }

    fun setEndCity(city: CarCityResult?) {
        endCity = city
    }

    /**
     * 标记下车站点，在已选上车之前的标记为灰
     *
     * @param has 是否下车之前插入了文案标题
     */
    fun markDownSitesBeforeSelected(has: Boolean) {
        val fromSelected = upBusSites.find { it.isChoice }
        // With no chosen pick-up the result is -1, so only drop-offs with an unparseable sort
        // (also -1) are disabled. With a pick-up at sort 4, drop-offs at sort 4 or lower are
        // disabled and sort 5 stays enabled.
        val fromSort = fromSelected?.sort?.toIntOrNull() ?: -1
        for (site in downBusSites) {
            val toSort = site.sort?.toIntOrNull() ?: -1
            site.isDisabled = toSort <= fromSort
        }
        // When has is true, the shown list is left as the caller built it; the flags still apply
        // to any of these objects it holds.
        if (!has) {
            downBusSitesShown.clear()
            downBusSitesShown.addAll(downBusSites)
        }
    }

    /**
     * 标记上车站点，在已选下车之后的标记为灰
     *
     * @param has 是否下车之前插入了文案标题
     */
    fun markUpSitesAfterSelected(has: Boolean) {
        val fromSelected = downBusSites.find { it.isChoice }
        // This mirrors the drop-off rule: no chosen drop-off gives Int.MAX_VALUE, which disables
        // only pick-ups with an unparseable sort. With a drop-off at sort 6, pick-ups at sort 6 or
        // higher are disabled.
        val fromSort = fromSelected?.sort?.toIntOrNull() ?: Int.MAX_VALUE
        for (site in upBusSites) {
            val toSort = site.sort?.toIntOrNull() ?: Int.MAX_VALUE
            site.isDisabled = toSort >= fromSort
        }
        if (!has) {
            upBusSitesShown.clear()
            upBusSitesShown.addAll(upBusSites)
        }
    }

    /**
     * Implemented by the screen; loadLineAreas calls notifyPointInfo and notifySkipRoutePlan, and
     * calls netError when the request fails.
     */
    interface HandyView : IBaseView {
        /**
         * 刷新站点信息
         */
        fun notifyPointInfo()

        /**
         * 刷新路线
         */
        fun notifyRoutePlan(routes: List<DrivingResultObject.Route>)

        /**
         * 跳过路线规划
         */
        fun notifySkipRoutePlan()
    }
}
