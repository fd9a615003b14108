/*
 * Drives the intercity shift search screen. loadShiftList posts the chosen cities, areas and date,
 * refills quickShiftList and lets the view pick between a list, no-data or no-network state.
 * queryMemberCard and queryServicePackage each fetch one detail record and hand it back together
 * with the shift and position they were given. queryLineArea chains two requests, departure then
 * arrival, and reports both areas in one callback. All requests go through the model with
 * SingleCallBack objects, and the view is driven only from those callbacks.
 */
package com.caltevan.client.car.intercity.presenter

import entity.LineAreaResult
import e5.IntercitySelectItem
import cache.CarConfigCache
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.car.intercity.presenter.IntercityShiftInfoPresenter.ShiftView
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.data.entity.hire.HireShiftResult
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class IntercityShiftInfoPresenter(
    context: IBaseActivity,
    iView: ShiftView,
    model: HireModel
) : BaseCarPresenter<IntercityShiftInfoPresenter.ShiftView, HireModel>(context, iView, model) {

    /**
     * Counted together with quickShiftList when deciding between no-data or no-network and showing
     * a list.
     */
    private val shiftList = arrayListOf<HireShiftResult.HireShiftInfo>()
    /**
     * Cleared and refilled on each successful load; typed as Any so it can hold mixed entries.
     */
    val quickShiftList = arrayListOf<Any>()
    private val memberLineList = arrayListOf<MemberLineResultG>()
    private val lstServicePackage = arrayListOf<ServicePackageInfo>()
    private val lstPassingArea = arrayListOf<Any>()
    var loaded: Boolean = false

    /**
     * Built once at construction from the greenDao session's CarConfigResultDao, so
     * greenDaoManager must be ready before this presenter is created.
     */
    private val daoCache: CarConfigCache<CarConfigResult, CarConfigResultDao>? =
        CarConfigCache<CarConfigResult, CarConfigResultDao>(
            greenDaoManager.daoSession.carConfigResultDao
        )

    /**
     * 获取班次列表
     * @param startCity 出发城市
     * @param targetCity 到达城市
     * @param bookDate 日期
     * @param isWindowFull 是否显示加载
     */
    fun loadShiftList(
        startCity: CarCityResult,
        targetCity: CarCityResult,
        bookDate: String,
        isWindowFull: Boolean
    ) {
        // A blank date returns at once, with no loading shown and no resetRefresh call, so any
        // pull-to-refresh state the view began stays as it was.
        if (bookDate.isBlank()) {
            return
        }
        // Without isWindowFull no loading is shown, but the callbacks still call stopLoading
        // either way.
        if (isWindowFull) mView.loadingNoCancel()
        val intiList = HashMap<String, String>(5)
        // A city or station whose number is null is sent as an empty string.
        intiList["startCityNo"] = startCity.getRegionOrCityNo() ?: ""
        intiList["targetCityNo"] = targetCity.getRegionOrCityNo() ?: ""
        intiList["startAreaNo"] = startCity.getStationOrSiteNo() ?: ""
        intiList["targetAreaNo"] = targetCity.getStationOrSiteNo() ?: ""
        intiList["bookDate"] = bookDate
        mModel.setSubscribe(
            mModel.api.findQuickLines(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaType(),
                    mModel.getGlobalBodyParam("findLinesMultiLine", intiList)
                )
            ),
            object : SingleCallBack<BaseResult<List<QuickShiftInfo>>> {
                override fun onResult(result: BaseResult<List<QuickShiftInfo>>) {
                    // A non-success result leaves quickShiftList as it was and sends no list or
                    // no-data callback; loading and refresh are still reset below. A success with
                    // a null body empties the list and leads to notifyNoData when shiftList is
                    // also empty.
                    if (result.isSuccess) {
                        quickShiftList.clear()
                        result.body?.let {
                            quickShiftList.addAll(it)
                        }
                        if (quickShiftList.isEmpty() && shiftList.isEmpty()) {
                            mView.notifyNoData()
                        } else {
                            mView.notifyShiftList()
                        }
                        // On success stopLoading therefore runs twice, once here and once after
                        // the if.
                        mView.stopLoading()
                    }
                    mView.stopLoading()
                    mView.resetRefresh()
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                    mView.stopLoading()
                    // notifyNoNet only appears when nothing was loaded before, so a failed refresh
                    // leaves a previously shown list in place.
                    if (quickShiftList.isEmpty() && shiftList.isEmpty()) {
                        mView.notifyNoNet()
                    }
                    mView.resetRefresh()
                }
            }
        )
    }

    /**
     * 构建选择项数据
     * @param index 状态下标
     * @param list 文字可选数据
     */
    fun buildShiftItems(index: Int, list: List<String>?): List<IntercitySelectItem> {
        // list must not be null, or the !! throws a NullPointerException. Every item gets the same
        // index: index 2 with ["A", "B"] gives two items, both with index 2.
        val items = ArrayList<IntercitySelectItem>(list!!.size)
        list.forEach {
            val item = IntercitySelectItem()
            item.text = it
            item.index = index
            items.add(item)
        }
        return items
    }

    /**
     * 查询会员卡信息
     * @param shiftInfo 班次信息
     * @param cardId 会员卡id
     * @param position 选中下标
     */
    fun queryMemberCard(
        shiftInfo: QuickShiftInfo,
        cardId: String,
        position: Int
    ) {
        val params = HashMap<String, String>(1)
        // cardId is sent exactly as given, even if it is empty.
        params["memberCardId"] = cardId
        mView.loading()
        mModel.getMemberCardOne(params, object : SingleCallBack<BaseResult<MemberCardResultG>> {
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyMemberCard(
                        shiftInfo,
                        result.body as MemberCardResultG?,
                        position
                    )
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 查询经停区域
     * @param areaType 0 出发区域 1 到达区域
     * @param productNo 产品编号
     * @param sourceArea 出发区域
     * @param position 选中下标
     */
    fun queryLineArea(
        areaType: Int,
        productNo: String,
        sourceArea: LineAreaResult?,
        position: Int
    ) {
        val intiList = HashMap<String, String>(4)
        intiList["productNo"] = productNo
        // 0 maps to "departure" and any other value to "arrival"; cityNo is always sent empty.
        intiList["areaType"] = if (areaType == 0) "departure" else "arrival"
        intiList["cityNo"] = ""
        mView.loading()
        mModel.quickFindLineArea(intiList, object : SingleCallBack<BaseResult<LineAreaResult>> {
            override fun onResult(result: BaseResult<LineAreaResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // A call with areaType 0 recurses with 1 and passes the departure body on as
                    // sourceArea. For example, queryLineArea(0, "P1", null, 3) fetches departure,
                    // calls queryLineArea(1, "P1", dep, 3), and that fetches arrival and calls
                    // notifyPassingArea(dep, arr, 3). Loading is shown once for each of the two
                    // requests.
                    if (areaType == 0) {
                        queryLineArea(
                            1,
                            productNo,
                            result.body as LineAreaResult?,
                            position
                        )
                    } else {
                        mView.notifyPassingArea(
                            sourceArea,
                            result.body as LineAreaResult?,
                            position
                        )
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 查询服务包
     * @param shiftInfo 班次信息
     * @param code 服务包code
     * @param position 选中下标
     */
    fun queryServicePackage(
        shiftInfo: QuickShiftInfo,
        code: String,
        position: Int
    ) {
        val intiList = HashMap<String, String>(1)
        intiList["code"] = code
        // A null productPrice on the shift is sent as an empty string.
        intiList["productPrice"] = shiftInfo.productPrice ?: ""
        mView.loading()
        mModel.queryOneServicePackageById(
            intiList,
            object : SingleCallBack<BaseResult<ServicePackageResultG>> {
                override fun onResult(result: BaseResult<ServicePackageResultG>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        mView.notifyServicePackage(
                            shiftInfo,
                            result.body as ServicePackageResultG?,
                            position
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            }
        )
    }

    /**
     * Callbacks the shift screen implements; several, such as notifyPreDate and
     * notifyQuickPackageAndMember, are not called by this presenter.
     */
    interface ShiftView : IBaseView {

        fun notifyNoNet()

        fun notifySelectSource()

        fun notifyNoData()

        fun notifyShiftList()

        fun notifyQuickPackageAndMember(
            shiftInfo: QuickShiftInfo?,
            packageAndMember: PackageAndMemberResultG,
            position: Int,
            isFromHandyPopup: Boolean,
            pointInfo: IntercityPassingBean?
        )

        fun notifyPassingArea(
            sourceArea: LineAreaResult?,
            lineArea: LineAreaResult?,
            position: Int
        )

        fun notifyServicePackage(
            shiftInfo: QuickShiftInfo,
            packageResult: ServicePackageResultG?,
            extraPosition: Int
        )

        fun notifyMemberCard(
            shiftInfo: QuickShiftInfo,
            cardResult: MemberCardResultG?,
            extraPosition: Int
        )

        fun notifyPreDate(preDay: Int, isNoData: Boolean)

        /**
         * 前往下单模块
         * @param shiftModel 班次实体
         * @param pointInfo 选中的途经信息
         */
        fun notifyToQuickCreate(
            shiftModel: QuickShiftInfo,
            extraPosition: Int = 0,
            isExtra: Boolean = false,
            pointInfo: IntercityPassingBean? = null
        )

        fun resetRefresh()
    }
}
