/*
 * Shows one protocol page in a web view, chosen by the position argument. newInstance packs the
 * shift detail, position and boarding coordinates into the arguments, and onCreateView reads them
 * back, initializes the web view and calls loadPage when a shift detail is present. loadPage
 * builds a JSON request through the HireModel, subscribes to it and renders the reply. A protocol
 * loads as a URL or HTML, a booking notice as lines joined by breaks, and refund rules as
 * paragraphs.
 */
package com.caltevan.client.car.intercity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.enums.ContentType
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarWebBinding
import com.caltevan.client.data.entity.car.QuickRefundRuleV2Result
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.mvp.BlankPresenter
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * 城际协议页的一页：0 用车协议，1 预订须知，2 退改签规则（按上车点的经纬度）。
 */
class ProtocolFragment : BaseCarFragment<BlankPresenter, FragmentCarWebBinding>() {

    /**
     * Null when the arguments lack it; then no page is loaded and the web view stays empty.
     */
    private var shiftDetail: QuickShiftDetailResult? = null
    private var position = 0
    private var fromLatitude: String? = null
    private var fromLongitude: String? = null

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(mContext, this, HireModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_web, container, false)
        arguments?.let {
            shiftDetail = it.getSerializable("shiftDetail") as QuickShiftDetailResult?
            position = it.getInt("position")
            fromLatitude = it.getString("fromLatitude")
            fromLongitude = it.getString("fromLongitude")
        }
        mDataBinding.vWebView.customInitWeb()
        shiftDetail?.let { loadPage(it) }
        return mDataBinding.root
    }

    private fun loadPage(detail: QuickShiftDetailResult) {
        // initPresenter builds the BlankPresenter with a HireModel, which this cast relies on.
        val model = mPresenter.mModel as HireModel
        when (position) {
            0 -> {
                // The protocol request sends the shift's protocol code and bizType with the fixed
                // type "protocol".
                val params = HashMap<String, Any?>(3)
                params["code"] = detail.protocol
                params["bizType"] = detail.bizType
                params["type"] = "protocol"
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyObjectParam("findUniqueContent", params))
                model.setSubscribe(model.commonApi.getProtocol(body), object : SingleCallBack<BaseResult<NoticeInfo>> {
                    override fun onResult(result: BaseResult<NoticeInfo>) {
                        // A null body leaves the web view as it was; this callback overrides only
                        // onResult.
                        val info = result.body ?: return
                        // An H5 notice with a non-blank URL loads as a page; any other notice
                        // renders its content as HTML, and null content gives an empty page.
                        if (info.contentType == ContentType.H5 && !info.url.isNullOrBlank()) {
                            mDataBinding.vWebView.customLoadUrl(info.url, false)
                        } else {
                            mDataBinding.vWebView.customLoadDataWithBaseUrl(info.content ?: "")
                        }
                    }
                })
            }
            1 -> {
                val params = HashMap<String, String>(2)
                // Missing line or product numbers are sent as empty strings rather than left out.
                params["lineNo"] = detail.lineNo ?: ""
                params["productNo"] = detail.productNo ?: ""
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyParam("query-booking-notice", params))
                model.setSubscribe(model.api.getBookingNotice(body), object : SingleCallBack<BaseResult<List<String>>> {
                    override fun onResult(result: BaseResult<List<String>>) {
                        // Each notice line becomes one HTML line, so ["A", "B"] renders as
                        // A<br/>B; a null body renders an empty page.
                        mDataBinding.vWebView.customLoadDataWithBaseUrl(result.body?.joinToString("<br/>") ?: "")
                    }
                })
            }
            else -> {
                // Any position other than 0 or 1 loads refund rules, which also send the boarding
                // coordinates as empty strings when absent.
                val params = HashMap<String, String>(4)
                params["lineNo"] = detail.lineNo ?: ""
                params["productNo"] = detail.productNo ?: ""
                params["fromLatitude"] = fromLatitude ?: ""
                params["fromLongitude"] = fromLongitude ?: ""
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyParam("queryLineRefundRuleV2", params))
                model.setSubscribe(model.api.queryLineRefundRuleV2(body), object : SingleCallBack<BaseResult<QuickRefundRuleV2Result>> {
                    override fun onResult(result: BaseResult<QuickRefundRuleV2Result>) {
                        val rule = result.body ?: return
                        val html = StringBuilder()
                        rule.header?.content?.let { html.append("<p>").append(it).append("</p>") }
                        // The header content, when present, comes first; then each rule becomes
                        // one paragraph of condition, a full-width colon and description, with
                        // null parts left blank.
                        rule.rules?.forEach {
                            html.append("<p>").append(it.condition ?: "").append("：").append(it.description ?: "").append("</p>")
                        }
                        mDataBinding.vWebView.customLoadDataWithBaseUrl(html.toString())
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // Destroys the web view before the superclass tears the view down.
        mDataBinding.vWebView.customWebDestroy()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(shiftDetail: QuickShiftDetailResult, position: Int, fromLatitude: String?, fromLongitude: String?): ProtocolFragment {
            val args = Bundle()
            args.putSerializable("shiftDetail", shiftDetail)
            args.putInt("position", position)
            args.putString("fromLatitude", fromLatitude)
            args.putString("fromLongitude", fromLongitude)
            return ProtocolFragment().apply { arguments = args }
        }
    }
}
