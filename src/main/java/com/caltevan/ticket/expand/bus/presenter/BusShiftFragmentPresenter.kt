/*
 * Turns batches of bus and quick-line shift data into the list a shift page shows, and runs the
 * member card, service package and line area requests for that page. distributeShifts and
 * addQuickShifts sort incoming shifts into two buckets: quickShifts for sellable ones and
 * busShifts for the rest. buildShiftList then joins the buckets around a bottom marker item,
 * appends hire and train items, and stores the result in shiftItems, which getItem reads. Both
 * fill methods only append, so a reload must call clearShifts first. Each request shows loading on
 * the view, calls the model, and reports the callback's result or error back to the view.
 */
package com.caltevan.ticket.expand.bus.presenter

import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.ticket.data.dao.bean.ConfigBusBean
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.entity.bus.TrainBusInfo
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo
import com.caltevan.ticket.data.entity.bus.CarBusShiftInfo
import com.caltevan.ticket.data.entity.bus.LineKey
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.base.data.enums.BizType
import b6.ItemType
import enums.SchTypeCode
import entity.LineAreaResult
import h6.FilterShiftSorter
import h6.RollShiftSorter
import h6.ShiftSorter
import h6.ShiftTimeComparator
import enums.ShiftSellType
import dao.BaseCityDao
import x5.ShiftItem

import java.util.Collections

class BusShiftFragmentPresenter(
    activity: IBaseActivity?,
    iView: BusShiftFragmentPresenter.BusShiftListView,
    model: BusModel
) :
    BaseTicketPresenter<BusShiftFragmentPresenter.BusShiftListView, BusModel>(activity, iView, model) {

    // 页签名称
    var tabName: String? = null

    // 是否加载全部信息了
    var isLoadingAll: Boolean = false
    var selectedShift: CarBusShiftInfo? = null

    // 配置数据
    private val configBusCache = BaseCityDao<ConfigBusBean, ConfigBusBeanDao>(
        greenDaoManager.getDaoSession().getConfigBusBeanDao()
    )

    /**
     * Rows of the assembled page list. buildShiftList refills it and returns this same instance,
     * so a caller holding the returned list sees it change on later rebuilds and on clearShifts.
     */
    private val shiftItems: ArrayList<ShiftItem> = ArrayList()
    private val carItems: ArrayList<ShiftItem> = ArrayList()
    /**
     * Start-station keys collected from every distributeShifts batch. Duplicates are removed only
     * within one batch, so a key seen in an earlier batch is appended again. clearShifts leaves
     * this list as it is.
     */
    private val uniqueLines: ArrayList<LineKey?> = ArrayList()

    private val rollSorter = RollShiftSorter()
    private val statusSorter = ShiftSorter()
    /**
     * Orders the non-roll sellable shifts when distributeShifts is called with isSort true.
     */
    private val shiftComparator: Comparator<ShiftItem> = FilterShiftSorter()
    private val filterSorter = ShiftTimeComparator()

    var isFirstLoad: Boolean = true
    var isRefreshing: Boolean = true

    private val memberLines: ArrayList<MemberLineResultG> = ArrayList()
    private val servicePackages: ArrayList<ServicePackageInfo> = ArrayList()
    /**
     * Sellable items: roll shifts and other sellable bus shifts from distributeShifts, plus
     * sellable quick-line shifts from addQuickShifts.
     */
    private val quickShifts: ArrayList<ShiftItem> = ArrayList()
    private val extraShifts: ArrayList<ShiftItem> = ArrayList()
    /**
     * Items that cannot be sold, from both fill methods: bus shifts with no seats or a forbidden
     * status, and quick-line shifts with zero blockNumber or a state other than SHIFT_SELL.
     */
    private val busShifts: ArrayList<ShiftItem> = ArrayList()

    /**
     * 获取定制客运的页签名称
     */
    val carIntercityTabName: String
        get() {
            // Returns the name of the first configured biz tab whose code maps to CAR_INTERCITY,
            // or an empty string if that tab has no name. The fixed label is returned when there
            // is no home config or no such tab.
            val dao = homeConfigDao
            if (dao != null) {
                for (tabs in dao.bizTabs) {
                    if (BizType.typeOf(tabs.bizCode) == BizType.CAR_INTERCITY) {
                        return tabs.tabName ?: ""
                    }
                }
            }
            return "定制客运"
        }

    fun getItem(position: Int): ShiftItem? {
        // Positions at or past the end give null. A negative position passes this check and
        // indexes out of range, so callers must pass zero or more.
        return if (shiftItems.size > position) shiftItems[position] else null
    }

    fun distributeShifts(
        dataList: List<BusShiftInfo>?,
        isSort: Boolean
    ) {
        // Splits a batch of bus shifts three ways and appends the sellable part to quickShifts.
        // With isSort, the earlier quickShifts are merged into the new non-roll shifts and sorted
        // together, and the new roll shifts go in front unsorted. Without isSort, the new roll
        // shifts and then the non-roll shifts are appended in arrival order. Example: quickShifts
        // [R1, A] and a batch [R2, B] with isSort gives [R2] followed by sorted [B, R1, A].
        val initList: ArrayList<ShiftItem> = ArrayList()
        val rollList: ArrayList<ShiftItem> = ArrayList()
        if (dataList != null) {
            val lines: ArrayList<LineKey> = ArrayList(dataList.size)
            for (shift in dataList) {
                val shiftItem = ShiftItem(shift)
                // A zero seat count or a forbidden status makes a shift unsellable whatever its
                // schedule type, so a roll shift with no seats lands in busShifts.
                if (shift.seatAmountValue == 0 || shift.forbidStatus === YesNo.TRUE) {
                    busShifts.add(shiftItem)
                } else if (shift.schType === SchTypeCode.ROLL) {
                    rollList.add(shiftItem)
                } else {
                    initList.add(shiftItem)
                }
                // Every shift adds a line key, whether sellable or not.
                lines.add(
                    LineKey(
                        shift.getStartStationName(),
                        shift.getStartStationNo()
                    )
                )
            }
            // 本批线路去重后追加
            uniqueLines.addAll(lines.distinctBy { it.key })
        }
        if (isSort) {
            // 并入已有班次后统一排序
            initList.addAll(quickShifts)
            // The old items now live in initList; clearing here stops them from being added a
            // second time below.
            quickShifts.clear()
            //集合排序
            Collections.sort(initList, shiftComparator)
        }

        // Roll shifts from this batch always go ahead of the sorted part and are never passed to
        // the comparator.
        quickShifts.addAll(rollList)
        quickShifts.addAll(initList)
    }

    /**
     * 组装页面列表：可售班次（快线并入）在前，快车入口，再是不可售班次、包车与火车；结果作为 getItem 的数据
     *
     * @param hires 包车产品
     * @param train 同线路火车
     */
    fun buildShiftList(hires: List<CarBusHireInfo>?, train: TrainBusInfo?): List<ShiftItem> {
        val list = ArrayList<ShiftItem>()
        list.addAll(quickShifts)
        val bottom = ShiftItem(ItemType.CUSTOM_QUICK_BOTTOM.type)
        // The marker is flagged top when no sellable items precede it, in which case it is the
        // first row.
        bottom.top = quickShifts.isEmpty()
        list.add(bottom)
        list.addAll(busShifts)
        // reorderItems runs before hires and train are appended, so those always end the list
        // whatever their state.
        reorderItems(list)
        hires?.forEach { list.add(ShiftItem(it)) }
        train?.let { list.add(ShiftItem(it)) }
        shiftItems.clear()
        // Copying into shiftItems makes getItem read the same order that is returned.
        shiftItems.addAll(list)
        return shiftItems
    }

    /** 清空已分配的班次（重新加载前） */
    fun clearShifts() {
        // Resets the two buckets and the page list; uniqueLines is not reset here.
        quickShifts.clear()
        busShifts.clear()
        shiftItems.clear()
    }

    /**
     * 合并快线列表
     *
     * @param dataList 快线班次数据列表
     */
    fun addQuickShifts(dataList: List<CarBusQuiteInfo>?) {
        if (dataList != null) {
            val size = dataList.size
            for (i in 0 until size) {
                val shiftState = dataList[i].getLineState()
                val shiftItem = ShiftItem(dataList[i])
                // A quick-line shift is sellable only with a nonzero blockNumber and state
                // SHIFT_SELL. Sellable ones are appended to quickShifts unsorted, and a later
                // distributeShifts call with isSort merges them into its sort.
                if (dataList[i].blockNumber == 0 || shiftState !== ShiftSellType.SHIFT_SELL) {
                    busShifts.add(shiftItem)
                } else {
                    quickShifts.add(shiftItem)
                }
            }
        }
    }

    fun queryMemberCard(
        position: Int,
        requestCode: Int,
        productNo: String
    ) {
        // Loading is shown before the request. The member card id is the only parameter, and
        // MemberCardCallBack receives this presenter, position and requestCode.
        val map: MutableMap<String, String> = hashMapOf("memberCardId" to productNo)
        mView.loading()
        mModel.getMemberCardOne(
            map,
            MemberCardCallBack(
                this,
                position,
                requestCode
            )
        )
    }

    /**
     * 请求快线套餐信息
     *
     * @param shiftInfo    班次信息
     * @param productNo    套餐号
     * @param extraPosition 套餐所属代码块
     */
    fun queryQuickServicePackage(
        shiftInfo: CarBusQuiteInfo,
        productNo: String,
        extraPosition: Int
    ) {
        val map: MutableMap<String, String> = HashMap(1)
        map["code"] = productNo
        // A null provider price is sent as an empty string.
        map["productPrice"] = shiftInfo.getProviderPrice() ?: ""

        mView.loading()
        mModel.queryOneServicePackageById(map, object : SingleCallBack<BaseResult<ServicePackageResultG>> {
            override fun onResult(result: BaseResult<ServicePackageResultG>) {

                // Loading stops on every result, but the view receives the package only when the
                // result is a success.
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyQuickServicePackageDetail(
                        shiftInfo,
                        result.body,
                        extraPosition
                    )
                }
            }

            // The error path calls only netError, not stopLoading.
            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 查询快线线路区域
     *
     * @param areaType   类型
     * @param productNo  路线ID
     * @param areaInfo   当前区域信息
     * @param extraPosition 当前区域所属代码块
     */
    private fun queryQuickLineArea(
        areaType: Int, productNo: String,
        areaInfo: LineAreaResult?, extraPosition: Int
    ) {
        // Runs two chained requests. areaType 0 fetches the departure area and, on success, calls
        // itself with areaType 1 and that body as areaInfo. Any other areaType fetches the arrival
        // area and hands both areas to the view. Example: (0, P, null, 2) leads to (1, P,
        // departureBody, 2) and then notifyPassingArea(departureBody, arrivalBody, 2). cityNo is
        // always sent empty.
        val map: MutableMap<String, String> = HashMap(4)
        map["productNo"] = productNo
        map["areaType"] = if (areaType == 0) "departure" else "arrival"
        map["cityNo"] = ""
        mView.loading()
        mModel.quickFindLineArea(map, object : SingleCallBack<BaseResult<LineAreaResult>> {
            override fun onResult(result: BaseResult<LineAreaResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    val body = result.body
                    if (areaType == 0) {
                        // A null departure body still triggers the arrival request, but the check
                        // below then skips the notify.
                        queryQuickLineArea(
                            1,
                            productNo,
                            body,
                            extraPosition
                        )
                    } else {
                        if (body != null && areaInfo != null) {
                            mView.notifyPassingArea(
                                areaInfo,
                                body,
                                extraPosition
                            )
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    interface BusShiftListView : BaseTicketView {
        /**
         * 设置班次信息
         *
         * @param isShowQuickTip 是否显示快捷开关提示（针对分离式更新）
         */
        fun notifyShiftData(isShowQuickTip: Boolean)

        /**
         * 排序通知
         */
        fun notifySortData()

        /**
         * 通知无数据信息
         */
        fun notifyNoData()

        /**
         * 通知无数据下无网络
         */
        fun notifyNoNet()

        /**
         * 通知会员卡信息
         *
         * @param position      位置
         * @param cardResult    票卡信息
         * @param extraPosition 代码块
         */
        fun notifyMemberCard(
            position: Int,
            cardResult: MemberCardResultG?,
            extraPosition: Int
        )

        /**
         * 跳转创建订单页
         *
         * @param shiftModel    班次信息
         * @param extraPosition 代码块
         * @param isExtra       是否为更多班次
         */
        fun notifyToBusCreate(
            shiftModel: BusShiftInfo,
            extraPosition: Int,
            isExtra: Boolean
        )

        /**
         * 跳转创建快线订单页
         *
         * @param shiftModel    班次信息
         * @param extraPosition 代码块
         * @param isExtra       是否为更多班次
         */
        fun notifyToQuickCreate(
            shiftModel: CarBusQuiteInfo,
            extraPosition: Int,
            isExtra: Boolean
        )

        /**
         * 通知中间途经站信息
         *
         * @param areaFrom  出发既点
         * @param areaEnd   到达站点
         * @param extraPosition 代码块
         */
        fun notifyPassingArea(areaFrom: LineAreaResult, areaEnd: LineAreaResult, extraPosition: Int)

        /**
         * 点击班次检查信息后的操作通知
         *
         * @param shiftModel 班次信息
         * @param position   位置
         */
        fun notifyBusPackageAndCard(
            shiftModel: BusShiftInfo,
            position: Int
        )

        /**
         * 点击班次检查信息后的操作通知
         *
         * @param shiftInfo        班次列表信息
         * @param packageAndMember 套餐
         * @param position         位置
         */
        fun notifyQuickPackageAndCard(
            shiftInfo: CarBusQuiteInfo?,
            packageAndMember: PackageAndMemberResultG,
            position: Int
        )

        /**
         * 快线套餐详情信息
         *
         * @param shiftInfo     班次信息
         * @param packageResult 套餐信息
         * @param extraPosition 套餐所属代码块
         */
        fun notifyQuickServicePackageDetail(
            shiftInfo: CarBusQuiteInfo,
            packageResult: ServicePackageResultG?,
            extraPosition: Int
        )
    }

    companion object {
        /**
         * 调整班次顺序：可售在前，其后为底部项，不可售在后
         */
        fun reorderItems(items: ArrayList<ShiftItem>) {
            // Performs a stable partition: each bucket keeps its input order. Only the last
            // CUSTOM_QUICK_BOTTOM item survives, because a later one overwrites extremeData.
            // Example: [sold-out ticket T0, ticket T1, bottom, sellable car C] becomes [T1, C,
            // bottom, T0].
            val available: MutableList<ShiftItem> = ArrayList()
            val unavailable: MutableList<ShiftItem> = ArrayList()

            var extremeData: ShiftItem? = null

            for (item in items) {
                if (item.itemType == ItemType.TICKET.type) {
                    // A TICKET row with null shiftInfo counts as sellable, because both tests
                    // fail.
                    if ((item.shiftInfo != null && item.shiftInfo!!.seatAmountValue == 0) || (item.shiftInfo?.forbidStatus == YesNo.TRUE)) {
                        unavailable.add(item)
                    } else {
                        available.add(item)
                    }
                } else if (item.itemType == ItemType.CAR_INTERCITY.type) {
                    val shiftState = item.carInfo?.getLineState()
                    // Likewise, a CAR_INTERCITY row with null carInfo counts as sellable.
                    if (item.carInfo != null && (item.carInfo!!.blockNumber == 0 || shiftState !== ShiftSellType.SHIFT_SELL)) {
                        unavailable.add(item)
                    } else {
                        available.add(item)
                    }
                } else if (item.itemType == ItemType.CUSTOM_QUICK_BOTTOM.type) {
                    extremeData = item
                } else {
                    // Rows of any other type stay with the sellable ones, ahead of the marker.
                    available.add(item)
                }
            }

            // Rebuilds the caller's list in place: sellable rows, then the marker if one was
            // found, then unsellable rows.
            items.clear()
            items.addAll(available)
            extremeData?.let { items.add(it) }
            items.addAll(unavailable)
        }
    }
}
