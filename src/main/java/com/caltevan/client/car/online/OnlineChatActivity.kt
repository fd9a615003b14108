/*
 * Runs a chat screen for one order where messages are sent only as preset templates picked from a
 * wheel. The adapter shares presenter.chatList, so the presenter fills that list and the activity
 * only reports which range changed. Older messages come from pull-to-refresh and are inserted at
 * the top. New messages come from a 3-second poll and are appended at the end. initCreate must
 * read orderNo before requesting templates and starting polling, because both send that value.
 */
package com.caltevan.client.car.online

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityOnlineChatBinding
import com.caltevan.client.car.online.adapter.OnlineMsgAdapter
import com.caltevan.client.car.online.presenter.HistoryChatCallback
import com.caltevan.client.car.online.presenter.OnlineChatPresenter
import com.caltevan.client.car.online.presenter.SendMsgCallback
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.util.RxViewUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.RequestHelper
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * @function: 司乘交互
 */
class OnlineChatActivity : BaseOnlineActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), OnlineChatPresenter.OnlineChatView {
    //消息列表数据
    var msgAdapter: OnlineMsgAdapter? = null
    // 当前选择的消息模版
    var selectedTemplate: String? = null
    // 当前订单号
    var orderNo: String = ""

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * orderNo and the presenter title are read from the extras first. The toolbar, the template
     * request and the polling started below all use them.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_chat)
        intent.extras?.let {
            if (it.containsKey("orderNo")) {
                orderNo = it.getString("orderNo") ?: ""
            }
            if (it.containsKey("title")) {
                (mPresenter as OnlineChatPresenter).title = it.getString("title") ?: ""
            }
        }
        (mDataBinding as ActivityOnlineChatBinding).tbTitle.setTitle((mPresenter as OnlineChatPresenter).title)
        // 消息模版控件
        (mDataBinding as ActivityOnlineChatBinding).pvContent.visibility = View.INVISIBLE
        // 消息数据列表
        msgAdapter = OnlineMsgAdapter((mPresenter as OnlineChatPresenter).chatList)
        (mDataBinding as ActivityOnlineChatBinding).rvContent.layoutManager = LinearLayoutManager(mContext)
        (mDataBinding as ActivityOnlineChatBinding).rvContent.adapter = msgAdapter
        // 添加事件监听
        RxViewUtils.clicks((mDataBinding as ActivityOnlineChatBinding).tvSend) {
            // 发送消息请求服务端处理
            if ((mDataBinding as ActivityOnlineChatBinding).pvContent.isEnabled) {
                // pvContent is enabled only after templates loaded non-empty, so this check
                // together with the blank check stops sends while muted or before the templates
                // arrive.
                val templates = (mPresenter as OnlineChatPresenter).templates
                if (templates.isNotEmpty() && !selectedTemplate.isNullOrBlank()) {
                    // The template is matched by its content text, so with duplicate contents the
                    // first one wins. If nothing matches, nothing is sent.
                    templates.firstOrNull { model ->
                        model.content == selectedTemplate
                    }?.let { template ->
                        val presenter = mPresenter as OnlineChatPresenter
                        // A template without a templateNo is still sent, with an empty templateNo.
                        val templateNo = template.templateNo ?: ""
                        val map = HashMap<String, String>()
                        map["orderNo"] = orderNo
                        map["templateNo"] = templateNo
                        presenter.mView?.loading()
                        val model = presenter.mModel
                        if (model != null) {
                            val callback = SendMsgCallback(presenter)
                            // The body is built under the method name sendImMsg, and
                            // SendMsgCallback reports back through onReqSendMsgSuccess or
                            // onReqSendMsgError.
                            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                                RequestHelper.buildParams("sendImMsg", map)
                            )
                            model.setSubscribe(model.api.reqSendImMsg(body), callback)
                        }
                    }
                }
            }
        }
        // 下拉加载历史消息
        (mDataBinding as ActivityOnlineChatBinding).srlContainer.setOnRefreshListener {
            val presenter = mPresenter as OnlineChatPresenter
            val chatList = presenter.chatList
            // History is prepended, so index 0 holds the oldest loaded message, and its createTime
            // is the cursor for the next older page. An empty list sends an empty createTime.
            val createTime = if (chatList.isNotEmpty()) chatList[0].createTime ?: "" else ""
            // Each pull asks for up to 20 messages, with befored set to "1" alongside the cursor.
            val map = hashMapOf("orderNo" to this.orderNo, "limit" to "20")
            map["createTime"] = createTime
            map["befored"] = "1"
            presenter.mModel?.reqHistoryChatData(map, HistoryChatCallback(presenter))
        }
        (mDataBinding as ActivityOnlineChatBinding).pvContent.setConvertMultilineText(true)
        // 设置滚轮控件选中值改变事件回调
        (mDataBinding as ActivityOnlineChatBinding).pvContent.setOnSelectedChangeListener { _, value ->
            selectedTemplate = value
        }
        // 发送消息模板获取请求
        (mPresenter as OnlineChatPresenter).requestImTemplates(orderNo)
        // 获取新消息指令
        startPolling()
    }

    // 每3秒轮询一次新消息
    @Suppress("CheckResult")
    fun startPolling() {
        // Called from initCreate and again after every successful send. presenter.cancelPolling
        // runs before a new interval is added to the presenter's compositeDisposable.
        val presenter = mPresenter as OnlineChatPresenter
        // orderNo is captured once, so every tick of this interval polls the same order.
        val orderNo = this.orderNo
        presenter.cancelPolling()
        // The initial delay of 0 makes the first new-message request fire at once, then every 3000
        // ms.
        presenter.compositeDisposable.addAll(
            Observable.interval(0L, 3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe { presenter.reqNewChatData(orderNo) }
        )
    }

    /**
     * Restarting the interval triggers an immediate poll, so the sent message is fetched without
     * waiting up to 3 seconds.
     */
    override fun onReqSendMsgSuccess() {
        startPolling()
    }

    override fun onReqSendMsgError(error: String) {
        toast(error)
    }

    override fun onRetryReqImTemplate() {
        (mPresenter as OnlineChatPresenter).requestImTemplates(orderNo)
    }

    override fun onReqHistoryChatDataSuccess(size: Int) {
        // The refresh indicator is stopped only if it is showing.
        if ((mDataBinding as ActivityOnlineChatBinding).srlContainer.isRefreshing) {
            (mDataBinding as ActivityOnlineChatBinding).srlContainer.stopRefresh()
        }
        // 设置标题
        (mDataBinding as ActivityOnlineChatBinding).tbTitle.setTitle((mPresenter as OnlineChatPresenter).title)
        // 通知消息列表刷新
        if (size > 0) {
            // The presenter has put the older batch at positions 0 to size-1. Loading 5 messages
            // notifies positions 0–4 and scrolls to 4, the newest of that batch.
            msgAdapter?.notifyItemRangeInserted(0, size)
            (mDataBinding as ActivityOnlineChatBinding).rvContent.scrollToPosition(size - 1)
        }
    }

    override fun onReqHistoryChatDataError(error: String) {
        if ((mDataBinding as ActivityOnlineChatBinding).srlContainer.isRefreshing) {
            (mDataBinding as ActivityOnlineChatBinding).srlContainer.stopRefresh()
        }
    }

    /**
     * Polling errors are ignored and the interval keeps running.
     */
    override fun onReqNewChatDataError(error: String) {
    }

    override fun onReqNewChatDataSuccess(start: Int, size: Int) {
        // 设置标题
        (mDataBinding as ActivityOnlineChatBinding).tbTitle.setTitle((mPresenter as OnlineChatPresenter).title)
        // 通知消息列表刷新
        if (size > 0) {
            // This value stands when the layout manager is not a LinearLayoutManager: scroll only
            // when the list was empty before.
            var isBottom = start == 0
            ((mDataBinding as ActivityOnlineChatBinding).rvContent.layoutManager)?.let { lm ->
                if (lm is LinearLayoutManager) {
                    if (start == 0) {
                        isBottom = true
                    } else {
                        // The view follows new messages only if the previous last message was
                        // visible. With 10 items and 3 new (start 10), last visible 9 scrolls to
                        // 12, while last visible 5 leaves the position alone. This must be checked
                        // before the insert notification.
                        isBottom = lm.findLastVisibleItemPosition() == start - 1
                    }
                }
            }
            msgAdapter?.notifyItemRangeInserted(start, size)
            if (isBottom) {
                (mDataBinding as ActivityOnlineChatBinding).rvContent.scrollToPosition(start + size - 1)
            }
        }
    }

    /**
     * After the error toast this does the same setup as onReqImTemplateDataSuccess, using whatever
     * templates the presenter still holds.
     */
    override fun onReqImTemplateDataError(error: String) {
        toast(error)
        if ((mPresenter as OnlineChatPresenter).templates.isNotEmpty()) {
            (mDataBinding as ActivityOnlineChatBinding).pvContent.isEnabled = true
            val options = (mPresenter as OnlineChatPresenter).templates.map { it.content }.toTypedArray()
            (mDataBinding as ActivityOnlineChatBinding).pvContent.setValueData(options)
            // The first option is stored directly because the change listener only sets
            // selectedTemplate when the wheel selection changes.
            selectedTemplate = options[0]
        } else {
            // 不允许发送消息的处理方式
            (mDataBinding as ActivityOnlineChatBinding).pvContent.isEnabled = false
            (mDataBinding as ActivityOnlineChatBinding).pvContent.setValueData(arrayOf("禁言中"))
            // A blank selection plus the disabled picker keep the send click from doing anything
            // while muted.
            selectedTemplate = ""
        }
        (mDataBinding as ActivityOnlineChatBinding).pvContent.visibility = View.VISIBLE
    }

    /**
     * With templates, the wheel is filled with their contents and the first one is preselected.
     * With none, it shows "禁言中" and is disabled. Either way the picker becomes visible.
     */
    override fun onReqImTemplateDataSuccess() {
        if ((mPresenter as OnlineChatPresenter).templates.isNotEmpty()) {
            (mDataBinding as ActivityOnlineChatBinding).pvContent.isEnabled = true
            val options = (mPresenter as OnlineChatPresenter).templates.map { it.content }.toTypedArray()
            (mDataBinding as ActivityOnlineChatBinding).pvContent.setValueData(options)
            selectedTemplate = options[0]
        } else {
            // 不允许发送消息的处理方式
            (mDataBinding as ActivityOnlineChatBinding).pvContent.isEnabled = false
            (mDataBinding as ActivityOnlineChatBinding).pvContent.setValueData(arrayOf("禁言中"))
            selectedTemplate = ""
        }
        (mDataBinding as ActivityOnlineChatBinding).pvContent.visibility = View.VISIBLE
    }

    override fun initPresenter(): BaseCarPresenter<*, *> = OnlineChatPresenter(this, this)
}
