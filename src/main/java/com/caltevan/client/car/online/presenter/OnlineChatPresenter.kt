package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.LogCode
import com.caltevan.client.data.entity.online.ChatHistoryItem
import com.caltevan.client.data.entity.online.ChatMessage
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import disposable.DisposableBag
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import io.reactivex.disposables.Disposable
import model.CarOrderModel
import model.JsonParams

class OnlineChatPresenter(context: Context, iView: OnlineChatView) : BaseCarPresenter<OnlineChatPresenter.OnlineChatView, CarOrderModel>(context, iView, CarOrderModel()) {

    val templates: ArrayList<ChatMessage> = ArrayList()
    val chatList: ArrayList<ChatHistoryItem> = ArrayList()
    private val disposables = DisposableBag()

    var requestDisposable: Disposable? = null
    var orderNo: String? = null

    fun releaseDisposables() {
        requestDisposable?.dispose()
        // disposes the tracked items but keeps the bag usable
        if (!disposables.disposed) {
            val resources = synchronized(disposables) {
                if (disposables.disposed) {
                    return
                }
                val set = disposables.resources
                disposables.resources = null
                set
            }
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
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonParams.build("getImTemplateList", params))
            it.setSubscribe(it.api.reqImTemplateData(body), callback)
        }
    }

    override fun dispose() {
        super.dispose()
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
