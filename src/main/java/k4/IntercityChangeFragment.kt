/*
 * Lists the shifts an intercity ticket can be changed to on one date and submits the change.
 * onCreateView copies the arguments into fields, wires the adapter and pull-to-refresh, and loads
 * the list. Loaded shifts live in the presenter's dataList, which both the click handler and
 * notifyShiftList read. Tapping a shift opens a two-button popup whose right button posts the
 * change; on success the hosting activity gets RESULT_OK and finishes. The remaining view
 * callbacks switch between the list and an empty view.
 */
package k4

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarIntercityShiftInfoBinding
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter
import com.caltevan.client.car.intercity.presenter.IntercityChangeInfoPresenter
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.popup.TextPopup
import entity.LineAreaResult
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * 城际改签：一天里可改签的班次（改签页的日期选项卡各对应一个）。
 * 参数：orderNo、productNo（原班次）、ticketNos、selectDate、changeTip、isHasSeatNo、feePercent。
 * 选中班次并确认后提交改签，成功后关闭改签页。
 */
class IntercityChangeFragment : BaseCarFragment<IntercityChangeInfoPresenter, FragmentCarIntercityShiftInfoBinding>(),
    IntercityChangeInfoPresenter.ShiftView {

    private var orderNo = ""
    private var productNo = ""
    private var selectDate = ""
    private var changeTip = ""
    private var feePercent = ""
    private var ticketNos: Array<String> = arrayOf()
    private var adapter: IntercityShiftAdapter? = null

    override fun initPresenter(): IntercityChangeInfoPresenter {
        return IntercityChangeInfoPresenter(mContext, this, HireModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_intercity_shift_info, container, false)
        arguments?.let {
            orderNo = it.getString("orderNo") ?: ""
            productNo = it.getString("productNo") ?: ""
            selectDate = it.getString("selectDate") ?: ""
            changeTip = it.getString("changeTip") ?: ""
            feePercent = it.getString("feePercent") ?: ""
            // Null entries in the argument array are dropped and a missing array leaves it empty;
            // doChange sends the result as a list.
            ticketNos = it.getStringArray("ticketNos")?.filterNotNull()?.toTypedArray() ?: arrayOf()
        }
        val shiftAdapter = IntercityShiftAdapter(requireContext(), ArrayList())
        // The shift is read from the presenter's list, not from the adapter, which holds a copy.
        // Only a tap on intercity_shift_layout opens the confirmation, and a position past the
        // list's end is ignored.
        shiftAdapter.setOnItemChildClickListener { _, view, position ->
            val shift = mPresenter.dataList.getOrNull(position) as QuickShiftInfo?
            if (shift != null && view.id == R.id.intercity_shift_layout) {
                confirmChange(shift)
            }
        }
        adapter = shiftAdapter
        mDataBinding.intercityShiftRecycler.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.intercityShiftRecycler.adapter = shiftAdapter
        // Pull-to-refresh reloads without the blocking loading dialog; only the first load at
        // creation shows it.
        mDataBinding.intercityShiftRefresh.setOnRefreshListener { loadShifts(false) }
        loadShifts(true)
        return mDataBinding.root
    }

    /** 可改签的班次：同一线路、所选日期。 */
    private fun loadShifts(showLoading: Boolean) {
        // Without a date nothing is requested, so the list and empty view keep their initial
        // state.
        if (selectDate.isBlank()) return
        val params = HashMap<String, Any>(3)
        params["orderNo"] = orderNo
        params["productNo"] = productNo
        params["bookDate"] = selectDate
        if (showLoading) loadingNoCancel()
        val model = mPresenter.mModel
        model.setSubscribe(
            model.api.getChangeQuickShift(
                RequestBody.create("application/json; charset=utf-8".toMediaType(), model.getGlobalBodyObjectParam("changeShiftList", params))
            ),
            object : SingleCallBack<BaseResult<List<QuickShiftInfo>>> {
                override fun onResult(result: BaseResult<List<QuickShiftInfo>>) {
                    stopLoading()
                    resetRefresh()
                    // A failed result leaves the previous list and view untouched. A success
                    // replaces the list, and a null body counts as empty, which shows the no-data
                    // view.
                    if (result.isSuccess) {
                        mPresenter.dataList.clear()
                        result.body?.let { mPresenter.dataList.addAll(it) }
                        if (mPresenter.dataList.isEmpty()) notifyNoData() else notifyShiftList()
                    }
                }

                override fun onError(e: Throwable) {
                    netError(e)
                    resetRefresh()
                    // A network error keeps any list already shown and switches to the no-network
                    // view only when nothing has been loaded.
                    if (mPresenter.dataList.isEmpty()) notifyNoNet()
                }
            })
    }

    private fun confirmChange(shift: QuickShiftInfo) {
        val popup = TextPopup(mContext)
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON)
        // feePercent is inserted as text: "10" makes the suffix read 10%, and a blank value adds
        // nothing. A blank changeTip falls back to the default question.
        val fee = if (feePercent.isBlank()) "" else "，改签手续费为票价的$feePercent%"
        popup.setContentWithColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black),
            (if (changeTip.isBlank()) "确认改签到该班次" else changeTip) + fee)
        popup.rightListener = View.OnClickListener {
            popup.dismiss()
            doChange(shift)
        }
        popup.togglePopup()
    }

    private fun doChange(shift: QuickShiftInfo) {
        val params = HashMap<String, Any>(3)
        params["orderNo"] = orderNo
        // The chosen shift's product number takes the place of the original one sent by
        // loadShifts; a null number is sent as empty.
        params["productNo"] = shift.productNo ?: ""
        params["ticketNos"] = ticketNos.toList()
        loadingNoCancel()
        val model = mPresenter.mModel
        model.setSubscribe(
            model.api.doChangeQuickShift(
                RequestBody.create("application/json; charset=utf-8".toMediaType(), model.getGlobalBodyObjectParam("changeShift", params))
            ),
            object : SingleCallBack<BaseResult<Any>> {
                override fun onResult(result: BaseResult<Any>) {
                    stopLoading()
                    if (result.isSuccess) {
                        // Only a successful result goes on; a failed one just ends loading and
                        // keeps the page open for another choice.
                        notifyChangeSucceed(shift.getTakeTime())
                    }
                }

                override fun onError(e: Throwable) {
                    netError(e)
                }
            })
    }

    private fun showList(visible: Boolean) {
        mDataBinding.intercityShiftRecycler.visibility = if (visible) View.VISIBLE else View.GONE
        mDataBinding.intercityShiftNo.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Only the no-data case is acted on; preDay is not used here.
     */
    override fun notifyPreDate(preDay: Int, isNoData: Boolean) {
        if (isNoData) notifyNoData()
    }

    override fun notifyShiftList() {
        showList(true)
        // The adapter receives a copy, so later changes to dataList do not reach the rows until
        // this runs again.
        adapter?.setNewData(ArrayList<Any>(mPresenter.dataList))
    }

    override fun notifyNoNet() {
        showList(false)
        mDataBinding.intercityShiftNo.setImage(R.mipmap.car_no_net).setText("网络异常，请下拉刷新")
    }

    override fun notifyNoData() {
        showList(false)
        mDataBinding.intercityShiftNo.setImage(R.mipmap.car_no_shift).setText("当天暂无可改签的班次")
    }

    override fun notifyChangeSucceed(time: String?) {
        toast("改签成功")
        // RESULT_OK is set before finishing, so the activity that opened this page sees a
        // successful result.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Called after each load, success or error, so the pull-to-refresh spinner never stays on.
     */
    override fun resetRefresh() {
        mDataBinding.intercityShiftRefresh.isRefreshing = false
    }

    override fun notifyPassingArea(lineArea: LineAreaResult?, area: LineAreaResult?, preDay: Int) {
    }
}
