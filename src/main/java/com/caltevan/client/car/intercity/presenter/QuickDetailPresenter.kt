/*
 * Drives the intercity quick-order detail screen: it requests data through HireModel, keeps the
 * latest results in its fields and reports back through DetailView callbacks. loadOrderDetail
 * fills quickOrderDetail, detailButtonType and seatMap. Most other calls read quickOrderDetail, so
 * it must succeed first; otherwise they send empty order numbers, build keys from a missing order,
 * or return early. The cancel, refund-price, refund, rule and limit requests post JSON bodies
 * built by the model's getGlobalBodyParam or getGlobalBodyObjectParam and run through
 * setSubscribe. Network errors are passed to netError.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import android.util.Log
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.data.entity.car.QuickCurrentRefundRuleResult
import com.caltevan.client.data.entity.car.QuickLimitResult
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.entity.car.VehiclesInfo
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.bean.PriceDetailBean
import entity.RefundPriceResult
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class QuickDetailPresenter (
    context: Context,
    iView: QuickDetailPresenter.DetailView,
    model: HireModel
) : BaseCarPresenter<QuickDetailPresenter.DetailView, HireModel>(context, iView, model)
{
    /**
     * Tag shared by every seat-map log line written in loadOrderDetail.
     */
    val logTag = "SeatMapDebug"
    /**
     * Becomes true only after a cancel request succeeds, just before doBack, and nothing in this
     * class resets it, so it can be read afterwards to learn that the order was cancelled.
     */
    var cancelSucceeded: Boolean = false

    var orderNo = ""
    /**
     * Cached cancel-limit result; once checkCancelLimit has stored it, later calls skip the
     * request.
     */
    var limitResult: QuickLimitResult? = null
    /**
     * Latest successful order detail; stays null until loadOrderDetail succeeds and is read by the
     * comment key, refund, rule and card-number helpers.
     */
    var quickOrderDetail: QuickOrderDetailResult? = null
    /**
     * Button type of the detail's state, or 0 when the detail or its state type is null.
     */
    var detailButtonType = 0
    /**
     * Seat layout per shift dispatch bill number, as rows of seats with the passengers' own seats
     * marked isCheck; rebuilt on each successful detail load that has tickets.
     */
    var seatMap: Map<String, List<List<SeatBean>>> = HashMap()
    /** 改签手续费比例（当前退改规则） */
    var changeFeePer = ""

    companion object
    {
        // Joins the passengers' names, not their ticket numbers, in list order with the 、
        // separator and none after the last, e.g. [A, B, C] gives A、B、C; a null or empty list
        // gives an empty string.
        fun joinTicketNos(list: List<TicketInfo>?): String
        {
            if (list == null)
            {
                return ""
            }
            return buildString {
                for (i in list.indices)
                {
                    append(list[i].passengerName)
                    if (i != list.size - 1)
                    {
                        append("、")
                    }
                }
            }
        }
    }

    /**
     * Loads one order's detail, sending a null order number as an empty string. On success it
     * stores the detail, derives the button type and seat map, then calls notifyDetail; a failed
     * result skips notifyDetail. Both results and errors end with resetRefresh so a refresh
     * gesture can finish.
     */
    fun loadOrderDetail(orderNo: String?)
    {
        val param: MutableMap<String, String> = HashMap(1)
        param["orderNo"] = orderNo ?: ""
        mView.loading()
        mModel.getQuickOrderDetail(param, object : SingleCallBack<BaseResult<QuickOrderDetailResult>>
        {
            override fun onResult(pubResult: BaseResult<QuickOrderDetailResult>)
            {
                mView.stopLoading()
                if (pubResult.isSuccess)
                {
                    quickOrderDetail = pubResult.body as QuickOrderDetailResult?
                    detailButtonType = quickOrderDetail?.getStateType()?.buttonType ?: 0
                    // The seat map is rebuilt only when the detail has a ticket list; otherwise
                    // the previous seatMap is kept.
                    quickOrderDetail?.let { detail ->
                        val tickets = detail.tickets
                        if (tickets != null) {
                            val seatMapDebugInfo = "" + tickets.size
                            Log.d(logTag, seatMapDebugInfo)
                            // Logs each ticket's seat fields before filtering; this logging writes
                            // only to logcat and changes no state.
                            tickets.forEachIndexed { index, ticket ->
                                val debugInfo = "Ticket[$index]: chooseSeat=" + ticket.chooseSeat +
                                        ", dispatchBillNo=" + ticket.shiftDispatchBillNo +
                                        ", seatNo=" + ticket.seatNo +
                                        "" + (ticket.seatMap != null)
                                Log.d(logTag, debugInfo)
                            }
                            // Keeps tickets whose chooseSeat is exactly the empty string and that
                            // have a non-blank dispatch bill number; a null or any other
                            // chooseSeat leaves the ticket out of the seat map.
                            val filteredTickets = tickets.filter { ticket ->
                                val condition1 = ticket.chooseSeat == ""
                                val condition2 = !ticket.shiftDispatchBillNo.isNullOrBlank()
                                val meetsCondition = condition1 && condition2
                                val filterInfo = "Ticket[seatNo=" + ticket.seatNo + "" + meetsCondition +
                                        " (chooseSeat=" + ticket.chooseSeat +
                                        ", dispatchBillNo=" + ticket.shiftDispatchBillNo + ")"
                                Log.d(logTag, filterInfo)
                                meetsCondition
                            }
                            Log.d(logTag, "" + filteredTickets.size)
                            if (filteredTickets.isEmpty()) {
                                Log.w(logTag, "警告: 过滤后列表为空，请检查chooseSeat和shiftDispatchBillNo条件")
                            }
                            // The !! cannot throw because the filter above already dropped null
                            // and blank bill numbers.
                            val ticketsByDispatchBillNo = filteredTickets.groupBy { ticket ->
                                ticket.shiftDispatchBillNo!!
                            }
                            Log.d(logTag, "" + ticketsByDispatchBillNo.size)
                            ticketsByDispatchBillNo.forEach { (billNo, ticketList) ->
                                Log.d(logTag, "" + billNo + "" + ticketList.size)
                            }
                            // For each bill, the layout comes from the first ticket in that group
                            // that carries one; a bill whose tickets all lack a layout maps to an
                            // empty list.
                            val newSeatMap = ticketsByDispatchBillNo.mapValues { (dispatchBillNo, ticketsForThisBill) ->
                                Log.d(logTag, "" + dispatchBillNo)
                                val firstSeatMap = ticketsForThisBill.find { it.seatMap != null }?.seatMap

                                // Each seat is copied into a new SeatBean, so setting isCheck
                                // below changes only the copy and not the beans held inside
                                // quickOrderDetail.
                                val transformedSeatMap = firstSeatMap?.map { row ->
                                    row.map { seat ->
                                        SeatBean(
                                            seatNo = seat.seatNo,
                                            coordinate = seat.coordinate,
                                            seatType = seat.seatType,
                                            isCheck = seat.isCheck
                                        )
                                    }
                                } ?: emptyList()
                                Log.d(logTag, "" + dispatchBillNo + " 的firstSeatMap: " + (firstSeatMap != null))
                                if (firstSeatMap != null) {
                                    // Seat numbers of this bill's tickets, with nulls dropped:
                                    // e.g. tickets with seatNo 3 and 5 under bill B1 mark exactly
                                    // those two seats in B1's layout.
                                    val targetSeatNos = ticketsForThisBill
                                        .mapNotNull { it.seatNo }
                                        .toSet()
                                    Log.d(logTag, "" + dispatchBillNo + " 的座位号集合: " + targetSeatNos)
                                    var modifiedSeatCount = 0
                                    transformedSeatMap.forEach { row ->
                                        row.forEach { seat ->
                                            if (seat.seatNo in targetSeatNos) {
                                                seat.isCheck = true
                                                modifiedSeatCount++
                                                Log.d(logTag, "" + seat.seatNo + "")
                                            }
                                        }
                                    }
                                    Log.d(logTag, "" + dispatchBillNo + "" + modifiedSeatCount + "")
                                }
                                transformedSeatMap
                            }.toMap()
                            Log.d(logTag, "最终结果mSeatMap大小: " + newSeatMap.size)
                            newSeatMap.forEach { (dispatchBillNo, seatMapData) ->
                                Log.d(logTag, "" + dispatchBillNo + "" + seatMapData.size + "")
                                seatMapData.forEachIndexed { rowIndex, row ->
                                    Log.d(logTag, "" + rowIndex + "" + row.size + "")
                                    row.forEachIndexed { colIndex, seat ->
                                        if (seat.isCheck) {
                                            Log.d(logTag, "" + rowIndex + "," + colIndex + "]: " + seat.seatNo + "")
                                        }
                                    }
                                }
                            }
                            if (newSeatMap.isEmpty()) {
                                Log.e(logTag, "错误: 最终mSeatMap为空")
                            }
                            // Replaces the whole map at once, so bills missing from this load also
                            // drop out of seatMap.
                            this@QuickDetailPresenter.seatMap = newSeatMap
                        }
                    }
                    // Also called when the body is null, in which case the view gets a null detail
                    // and button type 0.
                    mView.notifyDetail(quickOrderDetail, detailButtonType)
                }
                // Runs for successful and failed results alike.
                mView.resetRefresh()
            }

            override fun onError(throwable: Throwable)
            {
                mView.netError(throwable)
                mView.resetRefresh()
            }
        })
    }

    /**
     * Fetches the comment the user already left for one vehicle of the order and shows it; a null
     * vehicle does nothing. The key comes from buildOrderKey, so the order detail should already
     * be loaded.
     */
    fun loadUserComment(info: VehiclesInfo?)
    {
        if (info == null)
        {
            return
        }
        mView?.loading()

        val paramMap: MutableMap<String, String> = HashMap(2)
        paramMap["orderNo"] = this.buildOrderKey(info)
        paramMap["userNo"] = BaseApplication.getInstance().userToken
        mModel?.getUserCommentContent(paramMap, object : SingleCallBack<BaseResult<CommentedInfo>>
        {
            override fun onResult(pubResult: BaseResult<CommentedInfo>)
            {
                mView?.stopLoading()
                // Uses isSuccessWithOutMsg rather than isSuccess; any other result shows the
                // response message as a toast.
                if (pubResult.isSuccessWithOutMsg)
                {
                    mView?.showCommentedPopup(pubResult.body as CommentedInfo?)
                }
                else
                {
                    mView?.toast(pubResult.pubResponse.msg)
                }
            }

            override fun onError(throwable: Throwable)
            {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * Key for one vehicle's comment: order number, dispatch bill number and driver number joined
     * by underscores, e.g. O1, B2 and D3 give O1_B2_D3. Kotlin's nullable string concatenation
     * writes null for any missing part, including the order number before a detail is loaded.
     */
    fun buildOrderKey(info: VehiclesInfo): String {
        return quickOrderDetail?.orderNo + "_" + info.shiftDispatchBillNo + "_" + info.driverNo
    }

    /**
     * Shows loading and hands the template result to CommentTemplateCallBack together with the
     * vehicle; unlike loadUserComment, a null vehicle is not rejected here and is passed on as it
     * is.
     */
    fun loadCommentTemplate(info: VehiclesInfo?)
    {
        mView?.loading()
        val param: MutableMap<String, String> = HashMap(1)
        param["templateNo"] = ""
        mModel?.getCommentTemplate(param,
            CommentTemplateCallBack(this, info))
    }

    /**
     * Cancels the order with the user token; on success it sets cancelSucceeded and leaves the
     * page through doBack, while an unsuccessful result only hides the loading indicator.
     */
    fun cancelQuickOrder(orderNo: String?)
    {
        val param: MutableMap<String, String> = HashMap(2)
        param["userToken"] = BaseApplication.getInstance().userToken
        param["orderNo"] = orderNo ?: ""
        mView?.loading()
        // run resolves api, setSubscribe and getGlobalBodyParam against the model, and the safe
        // call sends nothing when the model is null.
        mModel?.run {
            setSubscribe(api.cancelQuickOrder(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaType(),
                    getGlobalBodyParam("cancel", param))
            ), object : SingleCallBack<BaseResult<Any>>
            {
                override fun onResult(pubResult: BaseResult<Any>)
                {
                    mView?.stopLoading()
                    if (pubResult.isSuccess)
                    {
                        cancelSucceeded = true
                        mView?.doBack()
                    }
                }

                override fun onError(throwable: Throwable)
                {
                    mView?.netError(throwable)
                }
            })
        }
    }

    /**
     * Asks the server how much refunding the given tickets would return and shows a breakdown
     * popup; a null list does nothing. Each ticket becomes a details entry that holds only its
     * ticket number, or an empty string when that is missing.
     */
    fun queryRefundPrice(ticketList: List<TicketInfo>?)
    {
        if (ticketList == null){
            return
        }
        val param:MutableMap<String, Any> = HashMap(3)
        param["userToken"] = BaseApplication.getInstance().userToken
        param["orderNo"] = quickOrderDetail?.orderNo ?: ""
        val list:MutableList<HashMap<String, Any>> =
            ArrayList()
        for (ticketInfo in ticketList){
            val itemMap = HashMap<String, Any>(1)
            itemMap["ticketNo"] = ticketInfo.ticketNo ?: ""
            list.add(itemMap)
        }
        param["details"] = list
        mView?.loading()
        val callBack: SingleCallBack<BaseResult<RefundPriceResult>> = object : SingleCallBack<BaseResult<RefundPriceResult>> {
            override fun onResult(pubResult: BaseResult<RefundPriceResult>) {
                mView?.stopLoading()
                if (pubResult.isSuccess)
                {
                    val result = pubResult.body as RefundPriceResult
                    // Counts in the breakdown use the number of tickets in the request.
                    val num = ticketList.size
                    val priceList: MutableList<PriceDetailBean> = ArrayList()
                    priceList.add(PriceDetailBean("", result.ticketAmount, "" + num))
                    // Rows in order: the ticket amount, a service-package row only when its refund
                    // is positive, a service-fee row that is always added but carries a count only
                    // when the fee is positive, then the handling fee. E.g. two tickets, no
                    // package and a zero fee give three rows with counts 2, empty and 2.
                    if (result.refundServicePackageAmountDouble.toDouble() > 0)
                    {
                        priceList.add(PriceDetailBean("", result.refundServicePackageAmount, "" + result.refundServicePackageCount))
                    }
                    priceList.add(
                        PriceDetailBean(
                            "", result.serviceFeeAmount,
                            if (result.serviceFeeAmountDouble > 0) "" + num else ""
                        )
                    )
                    priceList.add(PriceDetailBean("", result.handlingFeeAmount, "" + num))
                    // The total refund amount and the same ticket list go back to the view along
                    // with the rows.
                    mView?.showRefundPricePopup(result.refundAmount, priceList, ticketList)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        }
        mModel?.run {
            setSubscribe(api.getRefundQuickPrice(RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),getGlobalBodyObjectParam("refund_price", param))), callBack)
        }
    }

    //查询取消订单限制
    fun checkCancelLimit(isShowDialog: Boolean)
    {
        // A cached limit is served without a request; isShowDialog only decides whether the popup
        // opens. This call never shows a loading indicator.
        if (limitResult != null){
            if (isShowDialog){
                mView?.notifyCancelPopup()
            }
            return
        }
        val param:MutableMap<String, String> = HashMap(1)
        param["userNo"] = BaseApplication.getInstance().userToken

        mModel?.run {
            setSubscribe(api.cancelOrderLimit(RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),getGlobalBodyParam("limit", param))), object :
                SingleCallBack<BaseResult<QuickLimitResult>> {
                override fun onResult(pubResult: BaseResult<QuickLimitResult>) {
                    // Only a successful result is cached, so after a failure the next call asks
                    // the server again.
                    if (pubResult.isSuccess)
                    {
                        limitResult = pubResult.body as QuickLimitResult?
                        if (isShowDialog){
                            mView?.notifyCancelPopup()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    mView?.netError(throwable)
                }
            })
        }

    }

    /**
     * 改签：先取订单当前的退改规则（改签手续费），再让页面选改签的乘车人。
     */
    fun queryRefundRule()
    {
        // Needs a loaded detail; without one nothing is requested and the view is not told. The
        // request carries the product number and the departure coordinates, with empty strings for
        // missing values.
        val detail = quickOrderDetail ?: return
        val param: MutableMap<String, String> = HashMap(3)
        param["productNo"] = detail.productNo ?: ""
        param["fromLongitude"] = detail.formLongitude ?: ""
        param["fromLatitude"] = detail.formLatitude ?: ""
        mView.loading()
        mModel.setSubscribe(mModel.api.queryCurrentRefundRule(RequestBody.create(
            "application/json; charset=utf-8".toMediaType(), mModel.getGlobalBodyParam("queryCurrentRefundRule", param))),
            object : SingleCallBack<BaseResult<QuickCurrentRefundRuleResult>> {
                override fun onResult(pubResult: BaseResult<QuickCurrentRefundRuleResult>) {
                    mView.stopLoading()
                    if (pubResult.isSuccess) {
                        // The rule's changeStatus is stored for the view to read after
                        // notifyRefundRule; a missing body or value stores an empty string.
                        changeFeePer = pubResult.body?.changeStatus ?: ""
                        mView.notifyRefundRule()
                    }
                }

                override fun onError(throwable: Throwable) {
                    mView.stopLoading()
                    mView.netError(throwable)
                }
            })
    }

    /**
     * 退票（退款金额确认后）：成功后页面提示并刷新订单。
     */
    fun refundTickets(ticketList: List<TicketInfo>?)
    {
        // Null or empty lists send nothing. Ticket numbers go into details as they are, null
        // included, because the parameter map allows null values; an unsuccessful result only
        // hides the loading indicator.
        if (ticketList.isNullOrEmpty()) return
        val param: MutableMap<String, Any?> = HashMap(2)
        param["orderNo"] = quickOrderDetail?.orderNo ?: ""
        param["details"] = ticketList.map { hashMapOf("ticketNo" to it.ticketNo) }
        mView.loading()
        mModel.setSubscribe(mModel.api.refundQuickOrder(RequestBody.create(
            "application/json; charset=utf-8".toMediaType(), mModel.getGlobalBodyObjectParam("refund", param))),
            object : SingleCallBack<BaseResult<Any>> {
                override fun onResult(pubResult: BaseResult<Any>) {
                    mView.stopLoading()
                    if (pubResult.isSuccess) {
                        mView.refundSucceed()
                    }
                }

                override fun onError(throwable: Throwable) {
                    mView.stopLoading()
                    mView.netError(throwable)
                }
            })
    }

    /**
     * Returns true as soon as any ticket has a non-blank passenger card number, and false when
     * none has one or when no detail or tickets are loaded; dispatch bill numbers play no part in
     * it.
     */
    fun hasBlankDispatchBill(): Boolean
    {
        quickOrderDetail?.tickets?.let{
            for (i in it)
            {
                if (!i.passengerCardNo.isNullOrBlank())
                {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Callbacks the presenter uses to update the screen; the loading, stopLoading, toast and
     * netError calls used above are not declared here and come through IBaseView.
     */
    interface DetailView : IBaseView
    {
        fun notifyDetail(detailResult: QuickOrderDetailResult?, buttonType: Int)
        fun notifyMemberCard(memberCardResult: MemberCardResultG?)
        fun notifyServicePackage(servicePackageResult: ServicePackageResultG?)
        fun showEvaluateData()
        fun notifyRefundRule()
        fun showRefundCheckPopup(isSingleRefund: Boolean)
        fun doBack()
        fun notifyCancelPopup()
        fun showRefundPricePopup(refundPrice: String?, priceList: List<PriceDetailBean>?, tickets: List<TicketInfo>?)
        fun refundSucceed()
        fun showChangeCheckPopup()
        fun showCommentedPopup(commentedInfo: CommentedInfo?)
        fun showCommentPopup(commentInfo: CommentInfo?, info: VehiclesInfo?)
        fun commentSuccessResult()
        fun commentFailResult()
        fun resetRefresh()
    }
}
