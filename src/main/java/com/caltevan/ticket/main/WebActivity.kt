/*
 * Hosts a web page on BaseWebActivity and answers its bridge calls for bus search. In initCreate
 * it registers three result launchers and reads bizType, back URL and order number from the intent
 * extras. It also falls back to the page URL's query for the pay back URL and the order number.
 * The bridge keys bus_start, bus_end, bus_date and bus_search open native city, calendar or
 * shift-list screens, and every other key, including null, is rebroadcast through
 * sendPushCustomBroadcast. City and date results return through the launchers and reach the page
 * as JSON through callHandler("bus_getParam"), while orderNo and bizType pick the targets of
 * jumpToPayResult and jumpToOrderDetail.
 */
package com.caltevan.ticket.main

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import constants.IntentKeys
import route.PageType
import com.caltevan.base.data.enums.BizType as TicketBizType
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.web.BaseWebActivity
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.bus.BusDateForWeb
import com.caltevan.ticket.data.entity.bus.EndCityForWeb
import com.caltevan.ticket.data.entity.bus.ShiftCityForWeb
import com.caltevan.ticket.data.entity.bus.StartCityForWeb
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity
import com.caltevan.ticket.expand.bus.BusShiftListActivity
import com.caltevan.ticket.expand.pay.TrainPaySucceedActivity
import com.caltevan.ticket.expand.train.TrainOrderActivity
import com.google.gson.Gson
import webbridge.CommonContentCallBack
import webbridge.CustomWebListener
import webbridge.ShareJsInterface

class WebActivity : BaseWebActivity() {

    /**
     * 订单编号
     */
    var orderNo: String? = null

    /**
     * 业务类型
     */
    var bizType: String? = null

    // 公共启动界面回调
    var busStartLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * All three launchers stay null until initCreate registers them; the bridge handler passes
     * them to customStartLauncher.
     */
    var busEndLauncher: ActivityResultLauncher<Intent>? = null
    var busDateLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 跳转到支付结果页
     */
    fun jumpToPayResult() {
        val url: String
        // TicketBizType is an import alias of the same BizType enum used in the next branch. Train
        // orders go to TrainPaySucceedActivity and errand refund tickets go to
        // BusOrderDetailActivity. Any other bizType, including null, opens a new WebActivity on
        // the refund page with orderNo appended to the query.
        val intent: Intent = if (TicketBizType.TRAIN.type == bizType) {
            // 火车
            Intent(this@WebActivity, TrainPaySucceedActivity::class.java).apply {
                putExtra("orderNo", orderNo)
            }
        } else if (BizType.ERRAND_REFUND_TICKET.type == bizType) {
            // 跑腿退票
            Intent(this@WebActivity, BusOrderDetailActivity::class.java).apply {
                putExtra("orderNo", orderNo)
            }
        } else {
            url = "https://page.ticket.example/uni-module/?&bussType=refund&orderNo=" + orderNo
            Intent(mContext, WebActivity::class.java).apply {
                putExtra("pageType", mPageType)
                putExtra("title", "")
                putExtra("url", url)
            }
        }
        startActivity(intent)
        // Passing 0, 0 removes the enter and exit animations for this switch, and
        // CacheActivity.finishActivity() is called last.
        overridePendingTransition(0, 0)
        CacheActivity.finishActivity()
    }

    /**
     * 跳转到订单详情页面
     */
    fun jumpToOrderDetail() {
        val intent: Intent
        // When mPageType already equals the train order detail type (or the bus one below), the
        // page only finishes, so no second detail screen is started. Otherwise it opens the detail
        // screen for orderNo and then finishes.
        if (TicketBizType.TRAIN.type == bizType) {
            if (PageType.MAIN_TRAIN_ORDER_DETAIL.type == mPageType) {
                finish()
                return
            }
            intent = Intent(mContext, TrainOrderActivity::class.java)
            intent.putExtra("orderNo", orderNo)
        } else {
            if (PageType.MAIN_BUS_ORDER_DETAIL.type == mPageType) {
                finish()
                return
            }
            intent = Intent(mContext, BusOrderDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
        }
        startActivity(intent)
        finish()
    }

    /**
     * 初始化配置信息
     */
    override fun initCreate() {
        // After the base setup, the three launchers are registered. registerForActivityResult must
        // run before the activity reaches STARTED, so this cannot wait for a bridge call. Each
        // callback only forwards its ActivityResult to the matching onXxxResult method.
        super.initCreate()

        // 选择上车地点
        busStartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onStartCityResult(it) }

        // 选择下车地点
        busEndLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEndCityResult(it) }

        // 选择日期
        busDateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBusDateResult(it) }

        // Without extras none of these fields are set, and the URL is not inspected either,
        // because that check sits inside this block.
        val bundle = intent.extras
        bundle?.let {
            // 设置业务类型
            if (it.containsKey(IntentKeys.KEY_BIZ_TYPE) && !TextUtil.isEmptyString(it.getString(IntentKeys.KEY_BIZ_TYPE))) {
                bizType = it.getString(IntentKeys.KEY_BIZ_TYPE)
            }
            // 设置页面返回地址
            if (it.containsKey(IntentKeys.KEY_BACK_URL)) {
                addBackUrl(it.getString(IntentKeys.KEY_BACK_URL))
            }
            // 设置订单编号
            if (it.containsKey(IntentKeys.KEY_ORDER_NO)) {
                orderNo = it.getString(IntentKeys.KEY_ORDER_NO)
            }
            // 获取url中的参数
            if (!TextUtil.isEmptyString(url)) {
                // Only URLs with a query string are parsed. An order number from the extras wins,
                // and businessNo is read only when orderNo is still empty.
                if (url!!.contains("?")) {
                    val uri = Uri.parse(url)
                    // 支付返回地址
                    val backUrl = uri.getQueryParameter("backUrl")
                    if (!TextUtil.isEmptyString(backUrl)) {
                        var payBackUrl = backUrl
                        // Everything from the first '[' onward is dropped, e.g. a backUrl of
                        // pay/paysucc[opid,orderNum] becomes pay/paysucc.
                        if (payBackUrl!!.contains("[")) {
                            payBackUrl = payBackUrl.substring(0, payBackUrl.indexOf("["))
                        }
                        setPayBackUrl(payBackUrl)
                    }
                    // 订单编号
                    if (TextUtil.isEmptyString(orderNo)) {
                        orderNo = uri.getQueryParameter("businessNo")
                    }
                }
            }
        }
        // Bridge calls from the page go to handleBusBridgeCall; a custom web listener and a
        // JavaScript interface named Share are also attached.
        setCustomBridgeListener { key, value -> handleBusBridgeCall(key, value) }
        setCustomWebListener(CustomWebListener(this))
        bstWebWidget.addJavascriptInterface(ShareJsInterface(this), "Share")
    }

    /**
     * 处理网页桥接调用
     */
    private fun handleBusBridgeCall(key: String?, value: String?) {
        // A null key cannot match a bus action, so it is forwarded unchanged, the same as an
        // unknown key.
        if (key == null) {
            sendPushCustomBroadcast(CommonParam(key, value))
            return
        }
        when (key) {
            "bus_start" -> {
                // 选择出发地
                val startIntent = Intent(mContext, BusChoiceCityActivity::class.java)
                startIntent.putExtra("pageType", PageType.MAIN_BUS_START.type)
                customStartLauncher(busStartLauncher, startIntent)
            }

            "bus_end" -> {
                // 选择到达地
                value?.let {
                    // The page sends its current search state as JSON. The end-city picker opens
                    // only when isStartEmpty() returns true, with the start city passed as city;
                    // otherwise a toast asks for a departure. A null value does nothing.
                    val web = JasonParsons.parseToObject(it, ShiftCityForWeb::class.java)
                    if (web?.isStartEmpty() == true) {
                        val endIntent = Intent(mContext, BusChoiceCityActivity::class.java)
                        endIntent.putExtra("pageType", PageType.MAIN_BUS_END.type)
                        endIntent.putExtra("city", web.toStartBusCityInfo())
                        customStartLauncher(busEndLauncher, endIntent)
                    } else {
                        toast("请选择出发地！")
                    }
                }
            }

            "bus_date" -> {
                // 选择出行日期
                value?.let {
                    // The calendar opens even when parsing yields null, and in that case
                    // selectDate is passed as null.
                    val web = JasonParsons.parseToObject(it, ShiftCityForWeb::class.java)
                    val dateIntent = Intent(mContext, CalendarActivity::class.java)
                    dateIntent.putExtra("selectDate", web?.selectDate)
                    dateIntent.putExtra("pageType", PageType.MAIN_BUS_CALENDAR.type)
                    customStartLauncher(busDateLauncher, dateIntent)
                }
            }

            "bus_search" -> {
                // 搜索车次
                value?.let {
                    val web = JasonParsons.parseToObject(it, ShiftCityForWeb::class.java)
                    // The checks run in order (start, end, then date), and the first one that
                    // fails shows its toast; a null parse result counts as a missing start.
                    // BusShiftListActivity opens only when isStartEmpty() and isEndEmpty() are
                    // true and selectDate is not blank.
                    if (web != null && web.isStartEmpty()) {
                        if (web.isEndEmpty()) {
                            if (web.selectDate.isNullOrBlank()) {
                                toast("请选择出行时间")
                            } else {
                                val searchIntent = Intent(mContext, BusShiftListActivity::class.java)
                                searchIntent.putExtra("startCity", web.toStartBusCityInfo())
                                searchIntent.putExtra("endCity", web.toEndBusCityInfo())
                                searchIntent.putExtra("selectDate", web.selectDate)
                                customStartSingleActivity(searchIntent)
                            }
                        } else {
                            toast("请选择到达地！")
                        }
                    } else {
                        toast("请选择出发地！")
                    }
                }
            }

            else -> sendPushCustomBroadcast(CommonParam(key, value))
        }
    }

    /**
     * 处理出发地选择结果
     */
    private fun onStartCityResult(result: ActivityResult) {
        // The result code is not checked, so any result carrying a BusCityInfo under data is sent.
        // If the data, the extras or the city is missing, the page receives nothing.
        val data = result.data
        data?.extras?.let {
            val city = it.getParcelable<BusCityInfo>("data")
            city?.let { info ->
                val web = StartCityForWeb(info)
                // setBusStartPage is applied before the payload is serialized with Gson and passed
                // to the page's bus_getParam handler.
                web.setBusStartPage()
                bstWebWidget.callHandler("bus_getParam", arrayOf(Gson().toJson(web)), CommonContentCallBack())
            }
        }
    }

    /**
     * 处理到达地选择结果
     */
    private fun onEndCityResult(result: ActivityResult) {
        val data = result.data
        data?.extras?.let {
            val city = it.getParcelable<BusCityInfo>("data")
            city?.let { info ->
                val web = EndCityForWeb(info)
                // Same flow as onStartCityResult, using EndCityForWeb and setPageBusEnd.
                web.setPageBusEnd()
                bstWebWidget.callHandler("bus_getParam", arrayOf(Gson().toJson(web)), CommonContentCallBack())
            }
        }
    }

    /**
     * 处理日期选择结果
     */
    private fun onBusDateResult(result: ActivityResult) {
        val data = result.data
        data?.extras?.let {
            // The chosen date arrives as a string under selectDate and is wrapped in
            // BusDateForWeb; a missing date sends nothing.
            val date = it.getString("selectDate")
            date?.let { str ->
                val web = BusDateForWeb(str)
                web.setBusDatePage()
                bstWebWidget.callHandler("bus_getParam", arrayOf(Gson().toJson(web)), CommonContentCallBack())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shareDestroy on the shared share API runs after the base teardown each time this page is
        // destroyed.
        BstApiImpl.getInstance().shareApi.shareDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
