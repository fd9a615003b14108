/*
 * Loads the shifts of one line and date into ShiftItem rows and shows them through a list
 * controller. onCreateView reads the arguments and starts loadShifts. The model's callback lets
 * the presenter turn the response into rows kept in allItems. notifyShiftData copies them into
 * shownItems, which sorting and station filtering then rework in place. Clicks and row listeners
 * arrive as positions into shownItems and are routed by item type: bus shifts open booking pages,
 * trains open the train list, car hire opens a web page, and most intercity car actions go to the
 * host BusShiftListActivity.
 */
package common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import b6.ItemType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.FragmentBusShiftListBinding
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.TrainCityInfo
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.entity.bus.CustomSchedules
import com.caltevan.ticket.expand.bus.BusMultiPointActivity
import com.caltevan.ticket.expand.bus.BusPreSaleActivity
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity
import com.caltevan.ticket.expand.bus.BusShiftListActivity
import com.caltevan.ticket.expand.bus.adapter.shift.BusShiftEpoxyController
import com.caltevan.ticket.expand.bus.adapter.shift.OnBusShiftListener
import com.caltevan.ticket.expand.bus.adapter.shift.OnQuickShiftListener
import com.caltevan.ticket.expand.bus.presenter.BusShiftFragmentPresenter
import com.caltevan.ticket.expand.bus.widget.BusSort
import com.caltevan.ticket.expand.train.TrainShiftListActivity
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.caltevan.ticket.mvp.model.BusModel
import entity.LineAreaResult
import enums.ShiftType
import x5.ShiftItem

/**
 * One date page of the bus shift list (BusShiftListActivity's BusCalendarBar): the shifts of the
 * line on that date (getCustomSchedules) — bus shifts, intercity car shifts, charter and train
 * offers — with sorting by time or price and a filter by departure station.
 */
class BusCalendarFragment : BaseTicketFragment<BusShiftFragmentPresenter, FragmentBusShiftListBinding>(),
    BusShiftFragmentPresenter.BusShiftListView {

    /**
     * Route and date come from the arguments, and a load starts only when all three are non-null.
     */
    private var startCity: BusCityInfo? = null
    private var endCity: BusCityInfo? = null
    private var selectDate: String? = null
    /**
     * Stays null until onCreateView, so any ?. call before then pushes nothing.
     */
    private var controller: BusShiftEpoxyController? = null

    /** All rows of the date, and the rows shown (sorted / filtered). */
    private val allItems = ArrayList<ShiftItem>()
    /**
     * Click and listener positions index this list, so it must keep the order last handed to the
     * controller.
     */
    private val shownItems = ArrayList<ShiftItem>()
    /**
     * Set on any response, success or error, and isBackHandled stays false until then.
     */
    private var loaded = false

    override fun initPresenter(): BusShiftFragmentPresenter {
        return BusShiftFragmentPresenter(mContext, this, BusModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus_shift_list, container, false, null)
        arguments?.let {
            startCity = it.getParcelable("startCity")
            endCity = it.getParcelable("endCity")
            selectDate = it.getString("selectDate")
        }
        // The click lambda forwards row positions, which onShiftClicked resolves against
        // shownItems.
        val shiftController = BusShiftEpoxyController({ position -> onShiftClicked(position) }, mPresenter.carIntercityTabName)
        // Both listener properties are initialised at construction, so they are already set here
        // even though they are declared further down.
        shiftController.onBusShiftListener = busShiftListener
        shiftController.onQuickShiftListener = quickShiftListener
        mDataBinding.busShiftRecycler.setController(shiftController)
        controller = shiftController
        // The empty view and the quick tip both stay hidden until a response decides what to show.
        mDataBinding.busShiftNo.visibility = View.GONE
        mDataBinding.busShiftQuickTip.visibility = View.GONE
        mDataBinding.busShiftSort.setOnChangeListener(object : BusSort.OnChangeListener {
            override fun onStation(pos: Int) {
                filterStation(pos)
            }

            override fun onChange(byTime: Boolean, ascending: Boolean) {
                sortShifts(byTime, ascending)
            }
        })
        if (startCity != null && endCity != null && selectDate != null) {
            loadShifts()
        }
        return mDataBinding.root
    }

    /** 查询该日期的班次 */
    fun loadShifts() {
        // Seven query keys are sent, and any missing value goes out as an empty string rather than
        // being left out.
        val map = HashMap<String, String>(7)
        map["startCityNo"] = startCity?.cityNo ?: ""
        map["startType"] = startCity?.resolvedType ?: ""
        map["startStationNo"] = startCity?.stationInfo?.stationNo ?: ""
        map["endCityNo"] = endCity?.cityNo ?: ""
        map["endType"] = endCity?.resolvedType ?: ""
        map["endName"] = endCity?.displayAlias ?: ""
        map["drvDate"] = selectDate ?: ""
        // Both callbacks stop the loading indicator before doing anything else.
        mPresenter.mView.loading()
        mPresenter.mModel.getCustomSchedules(map, object : SingleCallBack<BaseResult<CustomSchedules>> {
            override fun onResult(result: BaseResult<CustomSchedules>) {
                mPresenter.mView.stopLoading()
                loaded = true
                // A failed or empty response shows the no-data view, while a transport error in
                // onError shows the network view with a retry button.
                if (!result.isSuccess || result.body == null) {
                    notifyNoData()
                    return
                }
                val body = result.body
                // The presenter is reset, then fed schedules and quick shifts, before
                // buildShiftList adds hires and trains; the rows it returns replace allItems as a
                // whole.
                mPresenter.clearShifts()
                mPresenter.distributeShifts(body.schedules, true)
                mPresenter.addQuickShifts(body.data)
                allItems.clear()
                allItems.addAll(mPresenter.buildShiftList(body.hires, body.train))
                // Passing false keeps the quick tip hidden.
                notifyShiftData(false)
            }

            override fun onError(e: Throwable) {
                mPresenter.mView.stopLoading()
                loaded = true
                notifyNoNet()
            }
        })
    }

    /** Rows that are shifts (not the intercity link). */
    private fun hasShifts(): Boolean = allItems.any { it.itemType != ItemType.CUSTOM_QUICK_BOTTOM.type }

    /**
     * The back key offers the intercity shifts (BusShiftListActivity.doBack) when this date has no
     * sellable shift.
     */
    val isBackHandled: Boolean
        get() = loaded && allItems.none {
            // A row is sellable when its bus shift has seats or its quick shift has a blockNumber
            // above 0. A date whose rows all have 0, or that has no rows at all, counts as
            // handled.
            val bus = it.busShiftInfo
            val quick = it.carBusQuiteInfo
            (bus != null && bus.seatAmountValue > 0) || (quick != null && quick.blockNumber > 0)
        }

    override fun notifyShiftData(isShowQuickTip: Boolean) {
        // A list holding only the bottom link row counts as empty.
        if (!hasShifts()) {
            notifyNoData()
            return
        }
        mDataBinding.busShiftNo.visibility = View.GONE
        mDataBinding.busShiftRecycler.visibility = View.VISIBLE
        mDataBinding.busShiftQuickTip.visibility = if (isShowQuickTip) View.VISIBLE else View.GONE
        // Each new load drops any sort or station filter and shows allItems in response order.
        shownItems.clear()
        shownItems.addAll(allItems)
        // Only bus shifts feed the station list, with duplicates removed in first-seen order, so
        // other row types add no station.
        val stations = allItems.mapNotNull { it.busShiftInfo?.getStartStationName() }.distinct()
        mDataBinding.busShiftSort.initStation(mContext, stations)
        // A copy is handed over so that later in-place sorting of shownItems does not change the
        // list the controller holds.
        controller?.setData(ArrayList(shownItems))
    }

    override fun notifySortData() {
        controller?.setData(ArrayList(shownItems))
    }

    override fun notifyNoData() {
        mDataBinding.busShiftRecycler.visibility = View.GONE
        mDataBinding.busShiftNo.visibility = View.VISIBLE
        mDataBinding.busShiftNo.setText("暂无班次，请选择其他日期").setImage(R.mipmap.ticket_icon_bus_no_data)
    }

    override fun notifyNoNet() {
        mDataBinding.busShiftRecycler.visibility = View.GONE
        mDataBinding.busShiftNo.visibility = View.VISIBLE
        // Retry runs loadShifts again with the same route and date.
        mDataBinding.busShiftNo.setText(resources.getString(R.string.network_error))
            .setImage(R.mipmap.ticket_net_default)
            .setButton(resources.getString(R.string.click_retry))
            .setOnButtonClick { loadShifts() }
    }

    private fun sortShifts(byTime: Boolean, ascending: Boolean) {
        val comparator: Comparator<ShiftItem> = if (byTime) {
            // The time key is the drive-time string, taken from the bus shift or else the quick
            // shift and compared as text; rows with neither get "".
            compareBy { it.busShiftInfo?.getDrvTime() ?: it.carBusQuiteInfo?.getDrvTime() ?: "" }
        } else {
            // The price key falls back to Double.MAX_VALUE when a row has neither shift kind.
            compareBy { it.busShiftInfo?.fullPriceValue ?: it.carBusQuiteInfo?.providerPriceValue ?: Double.MAX_VALUE }
        }
        // rows without a shift (the bottom entry) stay last either way
        val shiftsFirst = compareBy<ShiftItem> { it.busShiftInfo == null && it.carBusQuiteInfo == null }
        // false sorts before true, so rows with a bus or quick shift lead and all others trail.
        // Only the second comparator is reversed, and sortWith is stable. Example: prices 30 and
        // 12 plus the bottom entry, sorted descending, give 30, 12, bottom.
        shownItems.sortWith(shiftsFirst.then(if (ascending) comparator else comparator.reversed()))
        notifySortData()
    }

    /** 0 is all stations, n the n-th departure station of BusSort's list. */
    private fun filterStation(pos: Int) {
        // Position 0, or any index outside the name list, shows every row.
        val names = mDataBinding.busShiftSort.scenicNameList
        shownItems.clear()
        if (pos <= 0 || pos >= names.size) {
            shownItems.addAll(allItems)
        } else {
            val name = names[pos]
            // Rows whose busShiftInfo is null are always kept. The result starts from allItems
            // order, so any earlier sort is lost.
            shownItems.addAll(allItems.filter { it.busShiftInfo == null || it.busShiftInfo?.getStartStationName() == name })
        }
        notifySortData()
    }

    private fun onShiftClicked(position: Int) {
        // A stale or out-of-range position is ignored.
        val item = shownItems.getOrNull(position) ?: return
        when (ItemType.fromValue(item.itemType)) {
            ItemType.TICKET, ItemType.TICKET_SCHEDULE -> item.busShiftInfo?.let { notifyToBusCreate(it, position, false) }
            ItemType.CAR_INTERCITY -> item.carBusQuiteInfo?.let { notifyToQuickCreate(it, position, false) }
            // Does nothing when the host is not a BusShiftListActivity.
            ItemType.CUSTOM_QUICK_BOTTOM -> (activity as? BusShiftListActivity)?.jumpToIntercityShift()
            ItemType.CAR_HIRE -> item.carBusHireInfo?.let {
                // Opens the hire line's jump URL with its line name as the title, or "" when there
                // is no name.
                customStartSingleWeb(it.lineName ?: "", it.jumpUrl, com.caltevan.base.data.enums.BizType.CAR_HIRE.type)
            }
            ItemType.TRAIN -> item.trainBusInfo?.let {
                // The train cities carry only station names, and the row's departure date is used
                // first, falling back to this page's date.
                val from = TrainCityInfo()
                from.stationName = it.startStationName
                val to = TrainCityInfo()
                to.stationName = it.endStationName
                val intent = Intent(mContext, TrainShiftListActivity::class.java)
                intent.putExtra("startCity", from)
                intent.putExtra("endCity", to)
                intent.putExtra("selectDate", it.departDate ?: selectDate)
                customStartSingleActivity(intent)
            }
            else -> Unit
        }
    }

    override fun notifyToBusCreate(shiftModel: BusShiftInfo, extraPosition: Int, isExtra: Boolean) {
        // No seats or a true forbidStatus stops here with a toast, before any page opens.
        if (!shiftModel.hasSeats() || shiftModel.forbidStatus.isTrue()) {
            toast("该班次已售完")
            return
        }
        // 车站班次先看预约购票须知，定制班次直接填写订单
        val intent = if (shiftModel.shiftType == ShiftType.SHIFT_BST) {
            // Only the pre-sale page gets the date, and both pages receive the shift under
            // "shift".
            Intent(mContext, BusPreSaleActivity::class.java).putExtra("date", selectDate)
        } else {
            Intent(mContext, BusShiftDetailActivity::class.java)
        }
        intent.putExtra("shift", shiftModel)
        customStartSingleActivity(intent)
    }

    /**
     * Intercity car shifts are not booked on this page; this hands off to the host's intercity
     * list, and the quick listener's onSubmit ends here too.
     */
    override fun notifyToQuickCreate(shiftModel: CarBusQuiteInfo, extraPosition: Int, isExtra: Boolean) {
        (activity as? BusShiftListActivity)?.jumpToIntercityShift()
    }

    override fun notifyMemberCard(position: Int, cardResult: MemberCardResultG?, extraPosition: Int) {
        val popup = MemberCardPopup(mContext)
        // The popup is filled with the card for the clicked position, then toggled into view.
        popup.updateCardInfo(cardResult, position)
        popup.toggleVisibility()
    }

    override fun notifyPassingArea(areaFrom: LineAreaResult, areaEnd: LineAreaResult, extraPosition: Int) {
        // Both areas are shown through their toString text, one per line.
        showPopup("上车区域：" + (areaFrom.toString()) + "\n下车区域：" + areaEnd.toString())
    }

    override fun notifyBusPackageAndCard(shiftModel: BusShiftInfo, position: Int) {
        // The package and card choice is skipped, and the shift goes straight through the sold-out
        // check.
        notifyToBusCreate(shiftModel, position, false)
    }

    override fun notifyQuickPackageAndCard(shiftInfo: CarBusQuiteInfo?, packageAndMember: PackageAndMemberResultG, position: Int) {
        (activity as? BusShiftListActivity)?.jumpToIntercityShift()
    }

    override fun notifyQuickServicePackageDetail(shiftInfo: CarBusQuiteInfo, packageResult: ServicePackageResultG?, extraPosition: Int) {
        (activity as? BusShiftListActivity)?.jumpToIntercityShift()
    }

    private val busShiftListener = object : OnBusShiftListener {
        override fun onTab(position: Int, selectTab: Int) {
            // The chosen tab is stored on the row's shift model, and pushing a fresh copy redraws
            // it.
            shownItems.getOrNull(position)?.busShiftInfo?.selectTab = selectTab
            notifySortData()
        }

        override fun onPoints(busShiftInfo: BusShiftInfo) {
            val intent = Intent(mContext, BusMultiPointActivity::class.java)
            // A null boarding list opens the page with an empty list.
            intent.putParcelableArrayListExtra("boardings", ArrayList(busShiftInfo.getBoardings() ?: emptyList()))
            customStartSingleActivity(intent)
        }

        override fun onPass(busShiftInfo: BusShiftInfo) {
            showPopup("该班次为过路班次，发车时间以车站实际到站时间为准")
        }

        override fun onRights(position: Int, busShiftInfo: BusShiftInfo) {
            val cardId = busShiftInfo.memberLine?.memberCardId
            // A query goes out only for a non-empty card id, and 0 is passed as the extra
            // position.
            if (!TextUtil.isEmptyString(cardId)) {
                mPresenter.queryMemberCard(position, 0, cardId!!)
            }
        }

        override fun onChange(position: Int, busShiftInfo: BusShiftInfo) {
            // Change and submit both go through the same sold-out check, and submit has no row, so
            // it passes 0.
            notifyToBusCreate(busShiftInfo, position, true)
        }

        override fun onSubmit(busShiftInfo: BusShiftInfo) {
            notifyToBusCreate(busShiftInfo, 0, true)
        }
    }

    private val quickShiftListener = object : OnQuickShiftListener {
        override fun onTab(position: Int, selectTab: Int) {
            // Works like the bus tab: the tab is stored on the quick shift and the list is
            // redrawn.
            shownItems.getOrNull(position)?.carBusQuiteInfo?.selectTab = selectTab
            notifySortData()
        }

        override fun onRights(position: Int, carBusQuiteInfo: CarBusQuiteInfo) {
            (activity as? BusShiftListActivity)?.jumpToIntercityShift()
        }

        override fun onStation(position: Int, carBusQuiteInfo: CarBusQuiteInfo) {
            (activity as? BusShiftListActivity)?.jumpToIntercityShift()
        }

        override fun onChange(position: Int, carBusQuiteInfo: CarBusQuiteInfo) {
            (activity as? BusShiftListActivity)?.jumpToIntercityShift()
        }

        override fun onSubmit(carBusQuiteInfo: CarBusQuiteInfo) {
            notifyToQuickCreate(carBusQuiteInfo, 0, true)
        }

        override fun onMark(carBusQuiteInfo: CarBusQuiteInfo) {
            // A null remark opens an empty popup.
            showPopup(carBusQuiteInfo.getOfficialRemark() ?: "")
        }
    }
}
