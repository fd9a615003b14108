/*
 * Shows the free insurance offer for the city passed in the launch extras. initCreate builds a
 * one-entry JSON request for the gift insurance rule and subscribes a GiftInsureRuleObserver to
 * it. The result comes back through the presenter into notifyFreeInsure. That method builds a
 * clickable agreement line from protocolList and loads the HTML content into the web view.
 */
package com.caltevan.client.car.online

import androidx.databinding.ViewDataBinding
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarFreeInsureBinding
import com.caltevan.client.car.online.presenter.FreeInsurePresenter
import com.caltevan.client.car.online.presenter.GiftInsureRuleObserver
import com.caltevan.client.data.entity.online.FreeInsureResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.lib.util.TextUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.RequestHelper
import java.util.ArrayList
import java.util.HashMap

/**
 * @function:免费保活动
 */
class FreeInsureActivity : BaseOnlineActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), FreeInsurePresenter.OnlineView {
    //界面初始化
    override fun initCreate() {
        // The layout is set first because every later binding cast reads mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_free_insure)
        // With no extras, no rule request is made and the screen stays as the bare layout.
        intent.extras?.let {
            // A missing cityNo is sent as an empty hailingCityNo rather than skipping the request.
            val cityNo = it.getString("cityNo") ?: ""
            // 请求免费保规则
            val presenter = mPresenter as FreeInsurePresenter
            // Capacity 1 because the body carries only hailingCityNo.
            val map = HashMap<String, String>(1)
            map["hailingCityNo"] = cityNo
            presenter.mView?.loading()
            val model = presenter.mModel
            if (model != null) {
                val observer = GiftInsureRuleObserver(presenter)
                // The map is wrapped by RequestHelper.buildParams under the method name
                // getGiftInsureRule and sent as a UTF-8 JSON body.
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    RequestHelper.buildParams("getGiftInsureRule", map)
                )
                model.setSubscribe(model.api.getGiftInsureRule(body), observer)
            }
        }
    }

    override fun initPresenter(): BaseCarPresenter<*, *> = FreeInsurePresenter(this, this)

    //免费保
    override fun notifyFreeInsure(result: FreeInsureResult) {
        //协议点击
        result.protocolList?.let { items ->
            var list = ArrayList<String>()
            // One entry is added per item, and a null title becomes an empty string, so list index
            // i always matches items[i] in the click callback. For titles A, null, B the list is
            // ["《A》", "", "《B》"].
            for (item in items) {
                list.add(if (item.title != null) "《${item.title}》" else "")
            }
            // For the example above the text becomes "请点击查看：《A》《B》", and each bracketed title is
            // styled by TextUtil and opens its own item's url.
            val builder = SpannableStringBuilder()
            builder.append("请点击查看：")
            for (text in list) {
                builder.append(text)
            }
            val spannableString = TextUtil.getSpannableStrings(mContext, builder.toString(), list, R.color.blue_8) { i ->
                startWebActivity(true, items[i].url, items[i].title)
            }
            (mDataBinding as ActivityCarFreeInsureBinding).onlineFreeInsureProtocol.text = spannableString
            (mDataBinding as ActivityCarFreeInsureBinding).onlineFreeInsureProtocol.movementMethod = LinkMovementMethod.getInstance()
        }
        (mDataBinding as ActivityCarFreeInsureBinding).onlineFreeInsureWeb.customLoadDataWithBaseUrl(result.content)
        (mDataBinding as ActivityCarFreeInsureBinding).onlineFreeInsureWeb.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
