/*
 * Tracks the user's unfinished order and sends them to the screen that fits it.
 * RunningMainPresenter drives the view methods: showRunningOrder fetches the running order for a
 * logged-in user. showRunningView then either hands that order to backView and may start a
 * 3-second poll (mode 0), or shows a two-button prompt (mode 1). hideRunningPopup stops the poll,
 * dismisses the prompt and tells backView. openOrder picks the target activity from the finish or
 * prepaid state, the order type and the navigation state. Because hideRunningPopup nulls the
 * handler, this instance cannot poll again afterwards.
 */
package com.caltevan.client.car.online.module.running

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.car.client.R
import com.caltevan.client.car.helpold.HelpOldFind
import com.caltevan.client.car.helpold.HelpOldRun
import com.caltevan.client.car.online.OnlineOrderDetail
import com.caltevan.client.car.online.OnlineRunActivity
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.entity.online.OnlineOrderInfo
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.MyHandler
import listener.PreviousClickListener
import login.LoginChecker
import route.OrderStatus
import route.OrderType2
import route.PageType

class RunningMainModule(private val activity: IBaseActivity, private val pageTypeProvider: PageType,
                        view: BaseCarView, private val backView: RunningBackView?, private val resultLauncher: ActivityResultLauncher<Intent>?) : RunningMainPresenter.RunningMainView {

    private val presenter = RunningMainPresenter(this, view)

    private var runningPopup: TextPopup? = null

    // 0 polls the running order, 1 shows the running order popup
    var mode = 0

    /**
     * Nullable because hideRunningPopup sets it to null, after which every post through it is
     * skipped.
     */
    private var handler: MyHandler? = MyHandler(activity)

    private val pollRunnable = PollRunnable()

    fun openOrder(orderInfo: OnlineOrderInfo?) {
        backView?.onBack()
        // orderInfo must not be null; the !! throws otherwise. Finished or prepaid orders go to
        // the detail page, and HELP_OLD orders there use HELP_HOME instead of the provider's page
        // type.
        if (OnlineHelper.isFinishState(orderInfo!!.serviceStatus, orderInfo.orderStatus) || OnlineHelper.isPrepaidPay(orderInfo)) {
            val pageType = if (orderInfo.orderType == OrderType2.HELP_OLD){
                PageType.HELP_HOME.code
            }else{
                pageTypeProvider.code
            }
            val intent = Intent(activity, OnlineOrderDetail::class.java)
            intent.putExtra("orderNo", orderInfo.orderNo)
            intent.putExtra("pageType", pageType)
            activity.customStartActivity(intent, pageType)
        } else {
            // Unfinished HELP_OLD orders open the running page while in the navigation state and
            // the find page otherwise.
            if (orderInfo.orderType == OrderType2.HELP_OLD) {
                if (OnlineHelper.isNaviState(orderInfo.serviceStatus)) {
                    HelpOldRun.startHelpOldRun(activity, orderInfo.orderNo, PageType.HELP_HOME.code)
                } else {
                    val intent = Intent(activity, HelpOldFind::class.java)
                    intent.putExtra("orderNo", orderInfo.orderNo)
                    intent.putExtra("pageType", PageType.HELP_HOME.code)
                    activity.customStartActivity(intent)
                }
            } else {
                val intent = Intent(activity, OnlineRunActivity::class.java)
                intent.putExtra("orderNo", orderInfo.orderNo)
                intent.putExtra("pageType", pageTypeProvider.code)
                // Other unfinished orders open only through resultLauncher, so with no launcher
                // nothing happens; passing 0, 0 turns off the transition animation.
                resultLauncher?.let {
                    it.launch(intent)
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

    fun showRunningPopup(orderInfo: OnlineOrderInfo?) {
        // Dismisses the old prompt before building a new one so two never stack.
        if (runningPopup != null && runningPopup!!.isShowing) {
            runningPopup?.dismiss()
        }
        runningPopup = activity.let {
            TextPopup(it).apply {
                setLayoutMode(TextPopup.TEXT_TWO_BUTTON)
                setContentWithColor(ContextCompat.getColor(it, R.color.black), it.getString(R.string.order_running))
                setButtonTexts(it.getString(R.string.cancel), it.getString(R.string.look_now))
                // The right button opens the same order that the prompt was built for.
                rightListener = {
                    openOrder(orderInfo)
                }
                leftListener = PreviousClickListener(13, backView)
            }
        }
        runningPopup!!.togglePopup()
    }

    override fun showRunningOrder() {
        if (runningPopup != null && runningPopup!!.isShowing) {
            runningPopup?.dismiss()
        }
        // A logged-out user gets no request; polling stops and the prompt closes instead.
        if (LoginChecker.isLogin()) {
            val params = HashMap<String, Any?>(0)
            presenter.model.getRunningOrder(params, RunningOrderCallBack(presenter))
        } else {
            hideRunningPopup()
        }
    }

    override fun showRunningView(orderInfo: OnlineOrderInfo?, showPopup: Boolean) {
        if (mode == 0) {
            backView?.onRunning(orderInfo)
            // orderInfo must not be null here. A DISPATCHED order also fetches its detail, which
            // returns through showRunningOrderDetail to backView.onDetail.
            if (orderInfo!!.orderStatus == OrderStatus.DISPATCHED) {
                val params = HashMap<String, Any?>(1)
                params["orderNo"] = orderInfo.orderNo
                presenter.model.getOrderDetail(params, OrderDetailCallBack(presenter))
            }
            if (showPopup) {
                // Posts at the front so the first poll runs ahead of queued messages; each run
                // reposts itself.
                handler?.postAtFrontOfQueue(pollRunnable)
            }
        } else if (mode == 1) {
            showRunningPopup(orderInfo)
        }
    }

    override fun hideRunningPopup() {
        if (handler != null) {
            handler!!.removeCallbacks(pollRunnable)
            handler = null
        }
        if (runningPopup != null) {
            if (runningPopup?.isShowing!!) {
                runningPopup?.dismiss()
            }
        }
        backView?.onHide()
    }

    override fun showRunningOrderDetail(orderDetail: OrderDetailResult) {
        backView?.onDetail(orderDetail)
    }

    /**
     * While mode is 0, each run requests the running order and schedules the next run 3000 ms
     * later. Once mode changes, the next run calls hideRunningPopup, which removes the callback
     * and nulls the handler to end the loop.
     */
    private inner class PollRunnable : Runnable {
        override fun run() {
            if (mode == 0) {
                val params = HashMap<String, Any?>(0)
                presenter.model.getRunningOrder(params, PollRunningOrderCallBack(presenter))
                handler?.postDelayed(this, 3000L)
            } else {
                hideRunningPopup()
            }
        }
    }

    /**
     * Callbacks that let the host screen react to the running order, its detail, hiding and
     * leaving.
     */
    interface RunningBackView {
        fun onRunning(orderInfo: OnlineOrderInfo?)
        fun onDetail(orderDetail: OrderDetailResult)
        fun onHide()
        fun onBack()
    }

}
