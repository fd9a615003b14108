/*
 * Shows the user's bus ticket orders as a paged list and sends each row button to payment,
 * rescheduling, refund, deletion, order detail or rating. The Activity keeps only view state:
 * pageIndex, the rating popup and the result launcher. BusOrderPresenter owns orderList, and the
 * adapter holds that same list, so the Activity changes nothing in it and only redraws in
 * notifyOrderList. Replies come back through callbacks built with the presenter and a row
 * position, and the overridden BusOrderView methods here are how that side moves the screen on.
 * Screens opened through resultLauncher reload page 1 when they return RESULT_OK, and setting
 * needRefresh forces the same reload on the next onResume.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.enums.BizType as BizCode
import b6.LoadMoreState
import b6.OrderStatus
import route.PageType
import enums.RefundMode
import c6.ReloadTask
import c6.RecyclerTouchListener
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.widget.evaluate.EvaluatePopup
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityTicketBusOrderBinding
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo
import com.caltevan.ticket.expand.bus.adapter.BusOrderAdapter
import com.caltevan.ticket.expand.bus.presenter.BusOrderPresenter
import com.caltevan.ticket.expand.bus.presenter.CommentCallback
import com.caltevan.ticket.expand.bus.presenter.PayForwardCallback
import com.caltevan.ticket.expand.bus.presenter.ScheduleCallback
import com.caltevan.ticket.expand.bus.presenter.UserInfoCallback
import com.caltevan.ticket.expand.pay.BusPayActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.TicketAppUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import submit.CommentSubmitData
import kotlin.jvm.JvmField
import helper.MapHelper

/**
 * @功能描述:车票订单列表页面
 */
class BusOrderListActivity : BaseTicketActivity<BusOrderPresenter, ActivityTicketBusOrderBinding>(), BusOrderPresenter.BusOrderView {
    /**
     * Built over mPresenter.orderList itself, so rows change whenever the presenter changes that
     * list and show once the adapter is notified.
     */
    var adapter: BusOrderAdapter? = null
    /**
     * The last page requested. Load-more increments it before asking, and a failed load decrements
     * it so the retry asks for the same page again. Example: at 3, load-more asks for page 4; on
     * failure it drops back to 3, and the next load-more asks for 4 again.
     */
    private var pageIndex = 1
    /**
     * Only one rating popup is kept at a time; each show method dismisses the previous one before
     * replacing it.
     */
    private var evaluatePopup: EvaluatePopup? = null
    /**
     * Used for the detail, native pay and refund screens so that a RESULT_OK return reloads page 1
     * without a loading indicator (isNoLoading = true).
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The binding and adapter have to exist before any listener refers to them. The result
     * launcher is registered here because registerForActivityResult is only allowed before the
     * Activity is started, not at click time.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_bus_order)
        mDataBinding.busTicketOrderRecycler.layoutManager = LinearLayoutManager(mContext)
        adapter = BusOrderAdapter(mContext, mPresenter.orderList)
        mDataBinding.busTicketOrderRecycler.adapter = adapter
        mDataBinding.busTicketOrderRecycler.addOnItemTouchListener(RecyclerTouchListener(this))
        // Each row button is dispatched by its view id in onItemChildClick, and i is the adapter
        // position, which indexes orderList directly.
        adapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, i -> onItemChildClick(view, i) }
        mDataBinding.orderRefresh.setOnRefreshListener {
            showLoadingAndReload()
        }
        adapter?.setEnableLoadMore(true)
        // The pre-increment means that from pageIndex 1 the first load-more requests page 2.
        adapter?.setOnLoadMoreListener({ mPresenter.loadOrderList(++pageIndex, false) }, mDataBinding.busTicketOrderRecycler)
        mDataBinding.busTicketOrderRecycler.adapter = adapter
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(it.resultCode == Activity.RESULT_OK){
                reloadFirstPage(true)
            }
        }
        // pageIndex already starts at 1, so the first load needs no reset.
        mPresenter.loadOrderList(1, true)
        mDataBinding.busTicketOrderNoData.setOnButtonClick { finish() }
        // An "orderNo" extra opens that order's detail on top of the list straight away. The title
        // comes from "title", or else from a "title" entry in the map parsed from "param", with 订单
        // appended. If neither is present, the layout's own title stays.
        val intent = intent.extras
        if (null != intent) {
            if (intent.containsKey("orderNo")) {
                stopLoading()
                openOrderDetail(intent.getString("orderNo"))
            }
            val title = intent.getString("title")
            if (title.isNullOrBlank()) {
                val param = intent.getString("param")
                if (!TextUtil.isEmptyString(param)) {
                    val map = JasonParsons.parseToMapString(param)
                    val paramTitle = map["title"]
                    paramTitle?.let { mDataBinding.busTicketOrderTitle.setTitle("${paramTitle}订单") }
                }
            } else {
                mDataBinding.busTicketOrderTitle.setTitle("${title}订单")
            }
        }
        RxViewUtils.clicks(mDataBinding.busTicketOrderContactService) {
            mPresenter.loadKefu()
        }
    }

    override fun onResume() {
        super.onResume()
        //需要时重新加载订单列表
        if (Companion.needRefresh) {
            // The flag is cleared before the reload so that one request causes only one refresh.
            Companion.needRefresh = false
            reloadFirstPage(true)
        }
    }

    /**
     * Loads page 1 again and sets pageIndex back to 1, so the next load-more asks for page 2.
     * Every reload of the first page (result return, onResume, pull-to-refresh, deleted order)
     * goes through here.
     */
    override fun reloadFirstPage(isNoLoading: Boolean) {
        pageIndex = 1
        mPresenter.loadOrderList(1, isNoLoading)
    }

    /**
     * 显示加载提示并延时刷新
     */
    fun showLoadingAndReload(){
        // Pull-to-refresh only changes the hint and posts ReloadTask 500 ms later; the refresh
        // spinner is stopped at the start of notifyOrderList, whatever the result.
        mDataBinding.orderRefreshHint.text = resources.getString(R.string.loading)
        MyHandler(mContext).postDelayed(ReloadTask(this), 500)
    }

    /**
     * The pay button does two jobs. For UNPAY orders it asks for a pay-forward URL with tradeType
     * APP, the order number and the user token. For any other status it queries the schedule, just
     * as the "again" button does. The evaluate button shows the saved comment once the row's
     * comment is YesNo.TRUE, and otherwise loads a template for that row.
     */
    private fun onItemChildClick(view: View, position: Int) {
        val viewId = view.id
        if (viewId == R.id.item_bus_order_pay) {
            if (mPresenter.orderList[position].status == OrderStatus.UNPAY) {
                val map = HashMap<String, String>(3)
                map["tradeType"] = "APP"
                map["orderId"] = mPresenter.orderList[position].orderNo
                map["userToken"] = BaseApplication.getInstance().userToken
                mPresenter.mView.loadingNoCancel()
                mPresenter.mModel.getPayForwardUrl(map, PayForwardCallback(mPresenter, position))
            } else {
                queryScheduleByOrder(position)
            }
        } else if (viewId == R.id.item_bus_order_delete) {
            deleteOrder(mPresenter.orderList[position])
        } else if (viewId == R.id.item_bus_order_pre_cancel) {
            openOrderDetail(mPresenter.orderList[position].orderNo)
        } else if (viewId == R.id.item_bus_order_again) {
            queryScheduleByOrder(position)
        } else if (viewId == R.id.item_bus_order_refund) {
            refundOrder(mPresenter.orderList[position])
        } else if (viewId == R.id.item_bus_order_evaluate) {
            if (mPresenter.orderList[position].comment === YesNo.TRUE) {
                mPresenter.loadCommentContent(mPresenter.orderList[position].orderNo)
            } else {
                mPresenter.loadCommentTemplate(position)
            }
        }
    }

    /**
     * 删除订单
     */
    private fun deleteOrder(info: TicketOrderInfo) {
        // Only the right (ensure) button gets a listener here, so the order is cancelled only
        // after confirmation.
        val popup = TextPopup(this)
        popup.layoutMode = 1
        val contentTitle = resources.getString(R.string.delete_order)
        popup.setContentWithColor(ContextCompat.getColor(this, R.color.black), contentTitle)
        popup.setButtonTexts(resources.getString(R.string.cancel), resources.getString(R.string.ensure))
        popup.rightListener = View.OnClickListener { mPresenter.cancelOrder(info.orderNo) }
        popup.togglePopup()
    }

    /**
     * The orderNo may be null when it comes from the extras. The screen opens through
     * resultLauncher, so a RESULT_OK return reloads the list.
     */
    internal fun openOrderDetail(orderNo: String?) {
        val intent = Intent(mContext, BusOrderDetailActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        customStartLauncher(resultLauncher, intent)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyOrderList(type: LoadMoreState) {
        if (mDataBinding.orderRefresh.isRefreshing) {
            mDataBinding.orderRefresh.stopRefresh()
        }
        // LOADING_NO_DATA swaps the list for the empty view, whose button finishes the Activity.
        // LOADING_FAIL keeps pageIndex at 1 or above, so a failed first page never becomes page 0.
        when (type) {
            LoadMoreState.LOADING_COMPLETE -> {
                adapter?.notifyDataSetChanged()
                adapter?.loadMoreComplete()
            }
            LoadMoreState.LOADING_FAIL -> {
                if (pageIndex > 1) pageIndex--
                adapter?.loadMoreFail()
            }
            LoadMoreState.LOADING_NO_DATA -> {
                mDataBinding.busTicketOrderRecycler.visibility = View.GONE
                mDataBinding.busTicketOrderNoData.visibility = View.VISIBLE
                adapter?.loadMoreEnd(false)
            }
            LoadMoreState.LOADING_END -> adapter?.loadMoreEnd(false)
            else -> {
            }
        }
    }

    /**
     * 底部按钮根据订单状态重新查询当前行车情况跳转
     */
    private fun queryScheduleByOrder(position: Int) {
        // The departure time is cut from "yyyy-MM-dd HH:mm" down to its "yyyy-MM-dd" day part, and
        // that day string goes to ScheduleCallback along with the presenter.
        val info = mPresenter.orderList[position]
        val date = DateUtil.getDateTime(info.drvTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
        val map = HashMap<String, String>(1)
        map["orderNo"] = info.orderNo
        mPresenter.mView.loadingNoCancel()
        mPresenter.mModel.getScheduleByOrderNo(map, ScheduleCallback(mPresenter, date))
    }

    /**
     * SDK channel builds pay through sdkToPay with the order number. Otherwise BusPayActivity
     * opens through the launcher, tagged with the order-list page type, so a successful return
     * reloads page 1.
     */
    override fun jumpToNativePay(position: Int) {
        if (TicketAppUtil.isSdkChannel()) {
            sdkToPay(mPresenter.orderList[position].orderNo)
        } else {
            val intent = Intent(mContext, BusPayActivity::class.java)
            intent.putExtra("orderNo", mPresenter.orderList[position].orderNo)
            intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.type)
            customStartLauncher(resultLauncher,intent)
        }
    }

    override fun jumpToWebPay(url: String) {
        customStartSingleWeb("收银台", url, BizCode.TICKET.code)
    }

    /**
     * 开启取消订单页面
     */
    private fun refundOrder(info: TicketOrderInfo) {
        // An errandRefundMode of ORDER opens BusRunRefundActivity, and any other mode opens
        // BusArtificialActivity with the order's refundType added. Both get the order number and
        // page type, and both go through the launcher.
        val intent: Intent = if(info.errandRefundMode == RefundMode.ORDER) {
            Intent(mContext, BusRunRefundActivity::class.java)
        } else{
            Intent(mContext, BusArtificialActivity::class.java)
                .apply { putExtra("refundType", info.refundType) }
        }
        intent.putExtra("orderNo", info.orderNo)
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.type)
        customStartLauncher(resultLauncher,intent)
    }

    /**
     * Builds the comment submission. sourceType is fixed to MANUAL, isAnonymity to "1" and
     * rate_target_no to empty. userNo carries the user token, phone is the rater's phone, and
     * rateTargetPhone comes from the order. CommentCallback gets the row position so the result
     * can be tied back to that row.
     */
    override fun notifyUserPhone(position: Int,phone: String,templateNo:String,evaluateReq:CommentSubmitData) {
        val info = mPresenter.orderList[position]
        val orderNo = info.orderNo
        val userToken = BaseApplication.getInstance().userToken
        val bizType = BizType.TICKET.type
        val rateTargetPhone = info.rateTargetPhone
        mPresenter.mView.loadingNoCancel()
        val map = HashMap<String, Any>(10)
        map["orderNo"] = orderNo
        map["rate_target_no"] = ""
        map["userNo"] = userToken
        map["templateNo"] = templateNo
        map["phone"] = phone
        map["sourceType"] = "MANUAL"
        map["isAnonymity"] = "1"
        map["bizType"] = bizType
        map["commentDimensionList"] = evaluateReq.commentDimensionList
        map["rateTargetPhone"] = rateTargetPhone
        mPresenter.mModel.commitComment(map, CommentCallback(mPresenter, position))
    }

    /**
     * Read-only mode (switchAdapter(true)) for a comment already saved; a null result shows
     * nothing.
     */
    override fun showCommentedPopup(commentedInfo: CommentedInfo?) {
        if(null == commentedInfo) return
        if (null != evaluatePopup) evaluatePopup!!.dismiss()
        evaluatePopup = EvaluatePopup(mContext)
        evaluatePopup!!.switchAdapter(true)
        evaluatePopup!!.setEvaluateData(commentedInfo)
        evaluatePopup!!.toggle()
    }

    /**
     * Editable mode (switchAdapter(false)). The listener below captures this position and
     * orderInfo, so its callbacks always act on the row that opened it.
     */
    override fun showCommentPopup(commentInfo: CommentInfo?,position:Int) {
        val orderInfo = if(null != mPresenter.orderList[position]) mPresenter.orderList[position] else null
        if(null == commentInfo || null == orderInfo) return
        if (null != evaluatePopup) evaluatePopup!!.dismiss()
        evaluatePopup = EvaluatePopup(mContext)
        evaluatePopup!!.switchAdapter(false)
        evaluatePopup!!.setUnEvaluateData(commentInfo)
        evaluatePopup!!.submitListener = object : EvaluatePopup.OnSubmitListener{
            override fun onShow() {
                mPresenter.loadCommentContent(orderInfo.orderNo)
            }

            override fun onBack() {
                mPresenter.loadCommentTemplate(position)
            }

            // The rater's phone is looked up in order: first the presenter's cached userInfo, then
            // the first row of the local user table, and finally the server through
            // UserInfoCallback, which returns early here. A row found locally is cached in the
            // presenter, so later submits skip the table.
            override fun onSubmit(evaluateReq: CommentSubmitData) {
                val templateNo = commentInfo.templateNo
                var userInfo: UserInfoResultG? = mPresenter.userInfo
                if (null == userInfo) {
                    // 本地没有缓存的用户信息时先从服务端获取
                    val userList = mPresenter.userDao.queryAll()
                    if (userList.count <= 0) {
                        val map = HashMap<String, String>(1)
                        MapHelper.putUserToken(map, "userNo")
                        mPresenter.mView.loadingNoCancel()
                        mPresenter.mModel.getUserInfo(map, UserInfoCallback(mPresenter, position, templateNo, evaluateReq))
                        return
                    }
                    userInfo = userList.get(0)
                    mPresenter.userInfo = userInfo
                }
                mPresenter.mView.notifyUserPhone(position, userInfo.phone, templateNo, evaluateReq)
            }
        }
        evaluatePopup!!.toggle()
    }

    override fun commentFailResult() {
        evaluatePopup?.showFailResult()
    }

    /**
     * Marks the row as commented in the shared list, so the next evaluate tap shows the saved
     * comment instead of a template without a reload.
     */
    override fun commentSuccessResult(position: Int) {
        evaluatePopup?.showSuccessResult()
        mPresenter.orderList[position].comment = YesNo.TRUE
    }

    /**
     * The shift and the member line cards are passed as Parcelable extras.
     */
    override fun notifyToCard(shiftModel: BusShiftInfo,cardList:ArrayList<MemberLineResultG>) {
        val intent = Intent(mContext, BusShiftCardActivity::class.java)
        intent.putExtra("shift",shiftModel)
        intent.putParcelableArrayListExtra("cards",cardList)
        customStartSingleActivity(intent)
    }

    override fun notifyToShiftDetail(shiftModel: BusShiftInfo) {
        val intent = Intent(mContext, BusShiftDetailActivity::class.java)
        intent.putExtra("shift",shiftModel)
        customStartSingleActivity(intent)
    }

    override fun notifyToShiftList(shiftModel: BusShiftInfo, date: String) {
        val intent = Intent(mContext, BusShiftListActivity::class.java)
        intent.putExtra("startCity",shiftModel.startBusCityInfo)
        intent.putExtra("endCity",shiftModel.targetBusCityInfo)
        intent.putExtra("selectDate",date)
        // FLAG_ACTIVITY_SINGLE_TOP reuses a shift list that is already at the top of the stack
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        customStartSingleActivity(intent)
    }

    override fun initPresenter(): BusOrderPresenter {
        return BusOrderPresenter(this,this, BusModel())
    }

    companion object {
        /**
         * Static so that other screens can ask for a reload; JvmField exposes it as a plain field
         * to Java callers.
         */
        @JvmField
        var needRefresh = false
    }
}
