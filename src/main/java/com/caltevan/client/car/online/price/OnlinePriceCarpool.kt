/*
 * Shows a carpool order's fares as two tabs, unmatched and matched, each a CarpoolOrderFragment.
 * initCreate reads the same intent extras as OnlinePriceActivity and takes the route quote, or
 * else the call quote. From it, setupFragments builds one argument Bundle per tab through
 * buildArguments, and both fragments go to the tab widget with their titles. As in the real-time
 * screen, the Q&A list is bound to the presenter's feeItems and a PriceRuleReceiver is registered,
 * which onDestroy unregisters. Common content is requested and then shown by
 * onReqCommonContentCompleted; showRuleDialog does nothing here.
 */
package com.caltevan.client.car.online.price

import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceCarpoolBinding
import com.caltevan.client.car.online.adapter.OnlineQAAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.mvp.BaseCarActivity
import model.CarOrderModel
import action.ClickListener
import listener.GoRefundListener
import w4.PriceRuleReceiver
import x4.CarpoolOrderFragment
import androidx.fragment.app.Fragment

/**
 * Description:拼车订单详情
 */
class OnlinePriceCarpool:BaseCarActivity<OnlinePricePresenter, ActivityCarOnlinePriceCarpoolBinding>()
        , OnlinePricePresenter.OnlinePriceView {


    companion object{
        const val DEFAULT_CODE = 0

        /**
         * 构建拼车报价页面参数
         * */
        @JvmStatic
        fun buildArguments(routeInfo: RouteBusinessInfo?
                           ,callInfo: CallBusinessInfo?
                           ,isMatched: Boolean
                           ,tradeTypeNo: String?
                           ,cityNo: String?
                           ,isReserved: Boolean): Bundle {
            // Writes the keys read by both screens ("prePrice", "businessInfo", "tradeTypeNo",
            // "cityNo", "isReserved") plus "isCarpooled". A null quote is left out of the bundle,
            // while null strings are stored as null.
            val bundle = Bundle()
            if (routeInfo != null) {
                bundle.putParcelable("prePrice", routeInfo)
            }
            if (callInfo != null) {
                bundle.putParcelable("businessInfo", callInfo)
            }
            bundle.putString("tradeTypeNo", tradeTypeNo)
            bundle.putString("cityNo", cityNo)
            bundle.putBoolean("isReserved", isReserved)
            bundle.putBoolean("isCarpooled", isMatched)
            return bundle
        }
    }

    /**
     * Tab pages in display order: index 0 pairs with "未拼成" and index 1 with "拼成".
     */
    private val fragments=ArrayList<Fragment?>()
    private var unmatchedFragment: CarpoolOrderFragment? =null
    private var matchedFragment: CarpoolOrderFragment? =null

    private var priceRuleReceiver: PriceRuleReceiver? = null
    private var qaAdapter: OnlineQAAdapter? = null

    override fun initCreate() {
        mDataBinding=DataBindingUtil.setContentView(this,R.layout.activity_car_online_price_carpool)

        // All page and title setup runs only when the intent has extras; without them, the tab
        // widget is never initialized.
        intent.extras?.let {
            val routeInfo=it.getParcelable<RouteBusinessInfo>("prePrice")
            val callInfo=it.getParcelable<CallBusinessInfo>("businessInfo")
            val tradeTypeNo=it.getString("tradeTypeNo")
            val cityNo=it.getString("cityNo")
            val isReserved=it.getBoolean("isReserved",false)

            var  bizName=""
            // apply returns its receiver, so the callInfo branch runs only when routeInfo is null
            // and only one quote reaches setupFragments.
            routeInfo?.apply {
                bizName=routeInfo.bizName?:""
                setupFragments(this,null,tradeTypeNo,cityNo,isReserved)
            }?:callInfo?.apply {
                bizName=this.bizName?:""
                setupFragments(null,this,tradeTypeNo,cityNo,isReserved)
            }

            mDataBinding?.priceCarpoolName?.visibility=View.VISIBLE
            // With bizName "A" and isReserved true, the title reads "A预约拼车订单"; otherwise it reads
            // "A实时拼车订单".
            mDataBinding?.priceCarpoolName?.text=bizName+(if(isReserved) "预约" else "实时")+"拼车订单"

            // setupFragments must already have run; this order must match the titles array below.
            fragments.add(unmatchedFragment)
            fragments.add(matchedFragment)
            val titles= arrayOf("未拼成","拼成")
            // The spread operator passes the two titles as separate vararg values, matched by
            // position to the fragments list.
            mDataBinding?.priceCarpoolTabWidget?.initAutoHeightTab(supportFragmentManager,fragments,*titles)
        }


        /*------------------------------常规问题部分----------------------------*/
        qaAdapter= OnlineQAAdapter(mPresenter?.feeItems).apply {
            setOnItemChildClickListener(
                    GoRefundListener(7,this@OnlinePriceCarpool)
            )
        }
        val manager=LinearLayoutManager(this)
        mDataBinding?.rvQaContent?.layoutManager=manager
        mDataBinding?.rvQaContent?.adapter=qaAdapter
        /*------------------------------通知刷新部分---------------------------*/
        //数据更新广播
        priceRuleReceiver= PriceRuleReceiver(ClickListener(
                11,this))
        val filter = IntentFilter()
        filter.addAction("com.caltevan.client.car.online.presenter.PriceRuleReceiver")
        // Registered with the same action string as the real-time screen; onDestroy unregisters
        // it.
        customRegisterReceiver(priceRuleReceiver, filter)


        //获取常规内容
        mPresenter?.let { OnlinePricePresenter.loadCommonContent(it) }



    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips unregistering when no receiver was created, and clears the field afterwards.
        if (priceRuleReceiver != null) {
            mContext?.unregisterReceiver(priceRuleReceiver)
            priceRuleReceiver = null
        }
    }


    /**
     * Builds two bundles that differ only in isCarpooled (false for unmatchedFragment, true for
     * matchedFragment) and gives each to a new fragment. Each call replaces both fragment fields.
     */
    private fun setupFragments(routeInfo:RouteBusinessInfo?
                          ,callInfo: CallBusinessInfo?
                          ,tradeTypeNo:String?
                          ,cityNo:String?
                          ,reserved:Boolean){
        //未拼成
        val bundleUnmatched=buildArguments(
                routeInfo,callInfo,
                isMatched = false,tradeTypeNo = tradeTypeNo,cityNo = cityNo,
                isReserved = reserved)
        unmatchedFragment= CarpoolOrderFragment()
        unmatchedFragment?.arguments=bundleUnmatched

        //拼成
        val bundleMatched=buildArguments(
                routeInfo,callInfo,
                isMatched = true,tradeTypeNo = tradeTypeNo,cityNo = cityNo,
                isReserved = reserved)
        matchedFragment= CarpoolOrderFragment()
        matchedFragment?.arguments=bundleMatched

    }

    override fun initPresenter(): OnlinePricePresenter =
            OnlinePricePresenter(this,this, CarOrderModel())

    /**
     * The back key finishes the activity on key release; returning false reports the event as not
     * consumed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            finish()
        }
        return false
    }

    override fun onReqCommonContentCompleted() {
        // Hides the Q&A box when the presenter or its feeItems is missing or empty, then resets
        // the adapter and redraws all rows.
        mDataBinding?.vQaBox?.visibility=if(mPresenter?.feeItems.isNullOrEmpty())
            View.GONE else View.VISIBLE
        qaAdapter?.apply {
            reset()
            notifyDataSetChanged()
        }
    }

    override fun showRuleDialog() {
        // This screen has no rule dialog, so the view callback returns at once.
        return
    }


}
