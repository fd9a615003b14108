/*
 * Shows one day's intercity shifts between two cities, read from the fragment arguments when the
 * view is created. It asks the presenter to load the list, and the presenter answers through the
 * ShiftView callbacks. notifyShiftList filters and sorts the shifts by the host
 * IntercityShiftActivity's chosen time slots and order. The no-data and no-network callbacks swap
 * the list for an empty-state view. Tapping a shift opens IntercityShiftCard, while the package,
 * member card and service package callbacks open CreateQuickActivity. Pull-to-refresh reloads with
 * isWindowFull false, and resetRefresh stops its spinner.
 */
package k4

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarIntercityShiftInfoBinding
import com.caltevan.client.car.intercity.CreateQuickActivity
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.client.car.intercity.IntercityShiftCard
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter
import com.caltevan.client.car.intercity.presenter.IntercityShiftInfoPresenter
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.mvp.BaseCarFragment
import entity.LineAreaResult
import model.HireModel

/**
 * 城际班次列表中一天的班次（班次列表页的日期选项卡各对应一个）。
 * 参数：startCity、endCity（CarCityResult）、selectDate（yyyy-MM-dd）。
 * 点击班次进入班次卡片（IntercityShiftCard）。
 */
class ShiftFragment : BaseCarFragment<IntercityShiftInfoPresenter, FragmentCarIntercityShiftInfoBinding>(),
    IntercityShiftInfoPresenter.ShiftView {

    /**
     * Null until onCreateView reads the arguments. While either city is null, refreshShiftList
     * makes no request.
     */
    private var startCity: CarCityResult? = null
    private var endCity: CarCityResult? = null
    /**
     * Falls back to an empty string when the argument is absent and is passed unchanged to the
     * presenter.
     */
    private var selectDate: String = ""
    private var adapter: IntercityShiftAdapter? = null

    override fun initPresenter(): IntercityShiftInfoPresenter {
        return IntercityShiftInfoPresenter(mContext, this, HireModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_intercity_shift_info, container, false)
        arguments?.let {
            startCity = getParcelable(it, "startCity", CarCityResult::class.java)
            endCity = getParcelable(it, "endCity", CarCityResult::class.java)
            selectDate = it.getString("selectDate") ?: ""
        }
        val shiftAdapter = IntercityShiftAdapter(requireContext(), ArrayList())
        // Only a click on the intercity_shift_layout child of an existing row opens the card.
        // getOrNull turns a stale position into null, so nothing happens.
        shiftAdapter.setOnItemChildClickListener { _, view, position ->
            val shift = shiftAdapter.data.getOrNull(position) as QuickShiftInfo?
            if (shift != null && view.id == R.id.intercity_shift_layout) {
                openShiftCard(shift)
            }
        }
        adapter = shiftAdapter
        mDataBinding.intercityShiftRecycler.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.intercityShiftRecycler.adapter = shiftAdapter
        mDataBinding.intercityShiftRefresh.setOnRefreshListener { refreshShiftList(false) }
        // The first load passes true for isWindowFull, unlike the pull-to-refresh listener.
        refreshShiftList(true)
        return mDataBinding.root
    }

    /** 重新加载当天的班次；isWindowFull 时显示不可取消的加载框。 */
    fun refreshShiftList(isWindowFull: Boolean) {
        // Returns without a request if either city argument was missing.
        val start = startCity ?: return
        val end = endCity ?: return
        mPresenter.loadShiftList(start, end, selectDate, isWindowFull)
    }

    private fun openShiftCard(shift: QuickShiftInfo) {
        val intent = Intent(mContext, IntercityShiftCard::class.java)
        intent.putExtra("productNo", shift.productNo)
        // City names and area numbers come from the fragment's own cities; only productNo comes
        // from the shift.
        intent.putExtra("departureCityName", startCity?.getDisplayName())
        intent.putExtra("arrivalCityName", endCity?.getDisplayName())
        intent.putExtra("startAreaNo", startCity?.getStationOrSiteNo())
        intent.putExtra("endAreaNo", endCity?.getStationOrSiteNo())
        transferStartActivity(intent)
    }

    /**
     * The recycler and the empty-state view are always toggled together, so exactly one of them is
     * visible.
     */
    private fun showList(visible: Boolean) {
        mDataBinding.intercityShiftRecycler.visibility = if (visible) View.VISIBLE else View.GONE
        mDataBinding.intercityShiftNo.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun notifyNoNet() {
        showList(false)
        mDataBinding.intercityShiftNo.setImage(R.mipmap.car_no_net).setText("网络异常，请下拉刷新")
    }

    /**
     * A source change reloads the list with isWindowFull true.
     */
    override fun notifySelectSource() {
        refreshShiftList(true)
    }

    override fun notifyNoData() {
        showList(false)
        mDataBinding.intercityShiftNo.setImage(R.mipmap.car_no_shift).setText("当天暂无班次")
    }

    override fun notifyShiftList() {
        val shown = filterShifts(mPresenter.quickShiftList)
        // An empty filtered list shows the no-shift message, even when the presenter had shifts
        // that all fell outside the chosen slots.
        if (shown.isEmpty()) return notifyNoData()
        showList(true)
        // The shifts are copied into a new ArrayList before they are handed to the adapter.
        adapter?.setNewData(ArrayList<Any>(shown))
    }

    /** 班次列表页选中的时段内的班次，按它选的排序（出发最早 / 最晚；默认保持原顺序）。 */
    private fun filterShifts(shifts: List<Any>): List<Any> {
        // Outside an IntercityShiftActivity host, the list is returned unfiltered and in its
        // original order.
        val page = activity as? IntercityShiftActivity ?: return shifts
        val slots = page.selectedTimes.filter { it.startTime != null && it.endTime != null }
        val chosen = shifts.filter { shift ->
            val time = (shift as QuickShiftInfo).startTime.orEmpty().take(5)
            // Only slots with both ends set count. When there are none, every shift passes.
            slots.isEmpty() || slots.any { time >= it.startTime && time <= it.endTime }
        }
        return when (page.filterType) {
            // Sorting uses the full start time strings. Any filterType other than these two
            // constants keeps the presenter's order.
            IntercityShiftActivity.FILTER_EARLIEST -> chosen.sortedBy { (it as QuickShiftInfo).startTime.orEmpty() }
            IntercityShiftActivity.FILTER_LATEST -> chosen.sortedByDescending { (it as QuickShiftInfo).startTime.orEmpty() }
            else -> chosen
        }
    }

    override fun notifyQuickPackageAndMember(
        shiftInfo: QuickShiftInfo?, packageAndMember: PackageAndMemberResultG, position: Int,
        isFromHandyPopup: Boolean, pointInfo: IntercityPassingBean?
    ) {
        // Only the shift and the position are used; the package and member result is ignored.
        // isExtra is false here, while the service package and member card callbacks pass true.
        shiftInfo?.let { notifyToQuickCreate(it, position, false, pointInfo) }
    }

    override fun notifyPassingArea(sourceArea: LineAreaResult?, lineArea: LineAreaResult?, position: Int) {
        // Redraws only the row at position; the area results themselves are not read here.
        adapter?.notifyItemChanged(position)
    }

    override fun notifyServicePackage(shiftInfo: QuickShiftInfo, packageResult: ServicePackageResultG?, extraPosition: Int) {
        notifyToQuickCreate(shiftInfo, extraPosition, true, null)
    }

    override fun notifyMemberCard(shiftInfo: QuickShiftInfo, cardResult: MemberCardResultG?, extraPosition: Int) {
        notifyToQuickCreate(shiftInfo, extraPosition, true, null)
    }

    /**
     * Only the no-data flag is acted on; preDay is not read.
     */
    override fun notifyPreDate(preDay: Int, isNoData: Boolean) {
        if (isNoData) notifyNoData()
    }

    /**
     * Of the parameters, only shiftModel's productNo reaches the intent; extraPosition, isExtra
     * and pointInfo do not change it.
     */
    override fun notifyToQuickCreate(shiftModel: QuickShiftInfo, extraPosition: Int, isExtra: Boolean, pointInfo: IntercityPassingBean?) {
        val intent = Intent(mContext, CreateQuickActivity::class.java)
        intent.putExtra("productNo", shiftModel.productNo)
        intent.putExtra("startAreaNo", startCity?.getStationOrSiteNo())
        intent.putExtra("endAreaNo", endCity?.getStationOrSiteNo())
        transferStartActivity(intent)
    }

    override fun resetRefresh() {
        // Stops the pull-to-refresh spinner once a load has finished.
        mDataBinding.intercityShiftRefresh.isRefreshing = false
    }
}
