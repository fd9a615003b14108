/*
 * Keeps the chat state for one order: the message templates and the loaded message history.
 * Requests go through CarOrderModel, and results go to OnlineChatView callbacks. reqNewChatData
 * asks for messages newer than the last loaded one and appends them. requestImTemplates replaces
 * the templates. dispose clears the polling subscriptions and releases request subscriptions.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.LogCode
import com.caltevan.client.data.entity.online.ChatHistoryItem
import com.caltevan.client.data.entity.online.ChatMessage
import com.caltevan.client.data.entity.online.ImMsgListResult
import io.reactivex.disposables.CompositeDisposable
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import disposable.DisposableBag
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import io.reactivex.disposables.Disposable
import model.CarOrderModel
import model.JsonParams

class OnlineChatPresenter(context: Context, iView: OnlineChatView) : BaseCarPresenter<OnlineChatPresenter.OnlineChatView, CarOrderModel>(context, iView, CarOrderModel()) {

    /**
     * Replaced as a whole on each template response and cleared on failure, so a failed load
     * leaves it empty.
     */
    val templates: ArrayList<ChatMessage> = ArrayList()
    /**
     * New messages are appended at the end, so the last item's createTime serves as the cursor for
     * the next new-message request.
     */
    val chatList: ArrayList<ChatHistoryItem> = ArrayList()
    private val disposables = DisposableBag()

    /**
     * Holds only the latest reqNewChatData subscription, which releaseDisposables disposes.
     */
    var requestDisposable: Disposable? = null
    var orderNo: String? = null
    /** 页面标题（打开聊天页时带入） */
    var title: String = ""
    /** 新消息轮询 */
    val compositeDisposable = CompositeDisposable()

    /** 停止轮询新消息 */
    fun cancelPolling() {
        compositeDisposable.clear()
    }

    /**
     * 新消息：取已加载的最新一条之后的消息（befored=0），追加到列表末尾。
     */
    fun reqNewChatData(orderNo: String?) {
        // The cursor is the createTime of the last loaded message.
        val createTime = if (chatList.isNotEmpty()) chatList[chatList.size - 1].createTime ?: "" else ""
        val map = hashMapOf("orderNo" to (orderNo ?: ""), "limit" to "20", "createTime" to createTime, "befored" to "0")
        requestDisposable = mModel?.reqHistoryChatData(map, object : SingleCallBack<BaseResult<ImMsgListResult>> {
            override fun onResult(result: BaseResult<ImMsgListResult>) {
                if (!result.isSuccessWithOutMsg) {
                    // On failure chatList stays as it was.
                    mView?.onReqNewChatDataError(result.pubResponse?.msg ?: "")
                    return
                }
                val list = result.body?.list ?: emptyList()
                // start is taken before addAll so the view can insert exactly the new rows. For
                // example, with 10 loaded messages and 3 received, the call is
                // onReqNewChatDataSuccess(10, 3) for rows 10 to 12.
                val start = chatList.size
                chatList.addAll(list)
                mView?.onReqNewChatDataSuccess(start, list.size)
            }

            override fun onError(e: Throwable) {
                mView?.onReqNewChatDataError(LogCode.errorCode(e))
            }
        })
    }

    fun releaseDisposables() {
        requestDisposable?.dispose()
        // disposes the tracked items but keeps the bag usable
        if (!disposables.disposed) {
            // The check is repeated under the lock because the bag can be disposed between the
            // outer check and locking. synchronized is inline, so this return leaves
            // releaseDisposables. Swapping the set for null makes each item dispose only once
            // while the bag stays usable.
            val resources = synchronized(disposables) {
                if (disposables.disposed) {
                    return
                }
                val set = disposables.resources
                disposables.resources = null
                set
            }
            // Disposal runs outside the lock, so dispose callbacks never hold it.
            DisposableBag.disposeAll(resources)
        }
    }

    fun requestImTemplates(orderNo: String) {
        val params: MutableMap<String, Any> = HashMap(1)
        params["orderNo"] = orderNo
        mView?.apply {
            loading()
        }
        mModel?.let {
            val callback = object : SingleCallBack<BaseResult<List<ChatMessage>>> {
                override fun onResult(result: BaseResult<List<ChatMessage>>) {
                    mView?.apply {
                        stopLoading()
                    }
                    // Cleared before the success check, so a failed response also empties the
                    // templates.
                    templates.clear()
                    if (result.isSuccessWithOutMsg) {
                        result.body?.let {
                            templates.addAll(it)
                        }
                        mView?.onReqImTemplateDataSuccess()
                    } else {
                        mView?.onReqImTemplateDataError(result.pubResponse?.msg ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    templates.clear()
                    mView?.apply {
                        stopLoading()
                    }
                    mView?.onReqImTemplateDataError(LogCode.errorCode(e))
                }
            }
            // Wraps the parameters in a JSON request named getImTemplateList.
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonParams.build("getImTemplateList", params))
            it.setSubscribe(it.api.reqImTemplateData(body), callback)
        }
    }

    /**
     * The base class disposes first, then polling is cleared, then request subscriptions are
     * released.
     */
    override fun dispose() {
        super.dispose()
        compositeDisposable.clear()
        releaseDisposables()
    }

    interface OnlineChatView : BaseCarView {
        fun onReqImTemplateDataSuccess()
        fun onReqImTemplateDataError(error: String)
        fun onRetryReqImTemplate()
        fun onReqNewChatDataSuccess(start: Int, size: Int)
        fun onReqNewChatDataError(error: String)
        fun onReqHistoryChatDataSuccess(size: Int)
        fun onReqHistoryChatDataError(error: String)
        fun onReqSendMsgSuccess()
        fun onReqSendMsgError(error: String)
    }
}
