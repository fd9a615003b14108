/*
 * Fetches one protocol document and caches it for the presenter's lifetime. loadProtocol builds a
 * request map, sends it to the model as a JSON body and stores the returned body in
 * protocolResult. It then signals the view through notifyProtocol. Once protocolResult is
 * non-null, later calls skip the network and only notify again. urlEncode is an independent
 * helper.
 */
package com.caltevan.client.car.intercity.presenter

import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.car.intercity.presenter.IntercityProtocolPresenter.ProtocolView
import com.caltevan.client.mvp.BaseCarPresenter
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import protocol.ProtocolInfo
import java.net.URLEncoder

class IntercityProtocolPresenter(
    context: IBaseActivity,
    iView: ProtocolView,
    model: HireModel
) : BaseCarPresenter<IntercityProtocolPresenter.ProtocolView, HireModel>(context, iView, model) {

    var protocolResult: NoticeInfo? = null
    var protocolType: String? = null
    var extraParams: ProtocolInfo? = null

    fun loadProtocol(
        code: String,
        id: String,
        type: String = "",
        isYG: Boolean = false,
        params: ProtocolInfo? = null
    ) {
        // A cached result is served whatever code, id or type is passed now, so a caller wanting a
        // different document must set protocolResult back to null first.
        if (protocolResult != null) {
            mView.notifyProtocol()
        } else {
            // channel is always sent empty and isTemplate is the string "1" when isYG is true,
            // otherwise "0"; type defaults to an empty string.
            val intiList = mutableMapOf<String, Any>(
                "code" to code,
                "bizType" to id,
                "type" to type,
                "channel" to "",
                "isTemplate" to if (isYG) {
                    "1"
                } else {
                    "0"
                }
            )
            // When params is null the key is left out of the map entirely rather than sent as
            // null.
            params?.let {
                intiList["params"] = it
            }
            mModel.setSubscribe(
                mModel.commonApi.getProtocol(
                    RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        mModel.getGlobalBodyObjectParam("findUniqueContent", intiList)
                    )
                ),
                object : SingleCallBack<BaseResult<NoticeInfo>> {
                    override fun onResult(result: BaseResult<NoticeInfo>) {
                        // The safe cast gives null when the body is absent or of another type;
                        // protocolResult then stays null, so the next call requests again, yet the
                        // view is still notified.
                        val model = result.body as? NoticeInfo
                        protocolResult = model
                        mView.notifyProtocol()
                    }

                    // Errors leave protocolResult untouched and do not call notifyProtocol.
                    override fun onError(e: Throwable) {
                        mView.netError(e)
                    }
                })
        }
    }

    /**
     * Uses form-style UTF-8 encoding, so "a b&c" becomes "a+b%26c"; if encoding throws, the input
     * comes back unchanged.
     */
    fun urlEncode(url: String): String {
        return try {
            URLEncoder.encode(url, "UTF-8")
        } catch (e: Exception) {
            url
        }
    }

    /**
     * Of these callbacks, this presenter itself only calls notifyProtocol.
     */
    interface ProtocolView : IBaseView {
        fun notifyProtocol()

        fun notifyRule()

        fun notifyInstructions()
    }
}
