/*
 * Shows the fare explanation for a real-time or reserved order, built from the intent extras.
 * initCreate reads the route quote, falling back to the call quote. It fills the price header
 * through setPriceViews, asks OnlinePricePresenter to build fee items, and binds the two
 * RecyclerViews to the presenter's priceItems and feeItems lists. It then registers a
 * PriceRuleReceiver, which is released in onDestroy, and requests the common Q&A content. The
 * OnlinePriceView callbacks onReqCommonContentCompleted and showRuleDialog later refresh the Q&A
 * list and open the rule dialog.
 */
package com.caltevan.client.car.online.price

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceBinding
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter
import com.caltevan.client.car.online.adapter.OnlineQAAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.TextUtil
import model.CarOrderModel
import action.AddressChoiceListener
import action.AgreementToggleListener
import action.BuyClickHandler
import w4.PriceRuleReceiver
import rule.RuleDialog

/**
 * Description:实时，预约订单计价说明
 */
class OnlinePriceActivity:BaseCarActivity<OnlinePricePresenter, ActivityCarOnlinePriceBinding>(), OnlinePricePresenter.OnlinePriceView {


    companion object{
        const val DEFAULT_CODE = 0
    }

    /**
     * Quote read from "prePrice"; when present it takes priority over callInfo for both the header
     * and the fee items.
     */
    private var routeInfo: RouteBusinessInfo? = null
    private var callInfo: CallBusinessInfo? = null
    var cityNo=""
    var tradeTypeNo=""
    var isReserved
    =false//默认非预约
    /**
     * Created on the first showRuleDialog call that has rules, then reused by later calls.
     */
    private var ruleDialog: RuleDialog? = null
    private var priceRuleReceiver: PriceRuleReceiver? = null
    private var qaAdapter: OnlineQAAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun initCreate() {
        mDataBinding=DataBindingUtil.setContentView(this,R.layout.activity_car_online_price)

        intent.extras?.let {
            routeInfo=it.getParcelable("prePrice")
            callInfo=it.getParcelable("businessInfo")
            // Missing string extras become empty strings, so tradeTypeNo and cityNo are never null
            // after this block.
            tradeTypeNo=it.getString("tradeTypeNo")?:""
            cityNo=it.getString("cityNo")?:""
            // Defaults to false when the extra is absent; it picks the title text and is passed to
            // the rule dialog.
            isReserved =it.getBoolean("isReserved",false)
        }

        // Stays empty when neither quote is present, so the title then starts directly with the
        // fixed text.
        var bizName=""

        /*---------------------------报价部分----------------------------*/
        // 路线报价缺失或未能交给 presenter 时，改用叫车报价
        routeInfo?.let {
            bizName=it.bizName?:""
            this@OnlinePriceActivity.setPriceViews(
                    it.amount, it.disAmount, it.disDes, it.realAmount)
            mPresenter?.buildRouteFeeItems(it)
        }?:apply {
            callInfo?.let {
                bizName=it.bizName?:""
                this@OnlinePriceActivity.setPriceViews(
                        it.preAmount, it.preDisAmount,it.preDisDes ,it.preRealAmount)
                mPresenter?.buildCallFeeItems(it)
            }
        }

        /*----------------------------------title部分-------------------------------*/
        mDataBinding?.apply {
            // With bizName "A", a reserved order shows "A预约计价说明" and the reserved tips; otherwise
            // it shows "A实时订单" and hides the tips.
            if(isReserved){
                onlinePriceNormal.text="${bizName}预约计价说明"
                tvPriceReservedTips.visibility=View.VISIBLE
            }else{
                onlinePriceNormal.text="${bizName}实时订单"
                tvPriceReservedTips.visibility=View.GONE
            }


        }


        /*-----------------------------------费用明细部分-----------------------------------*/
        val lm=LinearLayoutManager(mContext)
        mDataBinding?.onlinePriceRecycler?.layoutManager=lm
        // The fee-item build call above runs before this adapter takes mPresenter?.priceItems.
        val adapter= OnlinePriceAdapter(this, mPresenter?.priceItems)
        mDataBinding?.onlinePriceRecycler?.adapter=adapter


        /*-------------------------------规则部分-----------------------------------*/
        RxViewUtils.clicks(mDataBinding?.onlinePriceRule, BuyClickHandler(11, this))


        /*------------------------------常规问题部分----------------------------*/
        qaAdapter= OnlineQAAdapter(mPresenter?.feeItems).apply {
            setOnItemChildClickListener(AddressChoiceListener(12,this@OnlinePriceActivity))
        }
        val manager=LinearLayoutManager(this)
        mDataBinding?.rvQaContent?.layoutManager=manager
        mDataBinding?.rvQaContent?.adapter=qaAdapter
        /*------------------------------通知刷新部分---------------------------*/
        //数据更新广播
        priceRuleReceiver= PriceRuleReceiver(AgreementToggleListener(10,this))
        // Only broadcasts whose action equals this exact string reach the receiver.
        val filter = IntentFilter()
        filter.addAction("com.caltevan.client.car.online.presenter.PriceRuleReceiver")
        // Registered here for the activity's lifetime; onDestroy unregisters it.
        customRegisterReceiver(priceRuleReceiver, filter)


        //获取常规内容
        mPresenter?.let { OnlinePricePresenter.loadCommonContent(it) }



    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips unregistering when no receiver was created, and clears the field so it is not
        // unregistered a second time.
        if (priceRuleReceiver != null) {
            mContext?.unregisterReceiver(priceRuleReceiver)
            priceRuleReceiver = null
        }
    }

    /**
     * 设置报价界面
     * */
    @SuppressLint("SetTextI18n")
    private fun setPriceViews(
            amount:String?,disAmount:String?,disDes:String?,realAmount:String?){
        var price=TextUtil.strToDouble(amount)
        mDataBinding?.onlinePriceAmount1?.text= TextUtil.subZeroAndDot(price)
        var discount=TextUtil.strToDouble(disAmount)
        // Only a positive discount changes the header. For amount "30", disAmount "5" and
        // realAmount "25", the first line shows the formatted 30, the title becomes "合计", the
        // discount row reads "- 5元" with disDes, and the second line shows the formatted 25. With
        // a zero or negative discount, the title, discount row and second amount keep whatever the
        // layout sets.
        if(discount>0){
            mDataBinding?.onlinePriceTitle1?.text="合计"
            mDataBinding?.onlinePriceDisLayout?.visibility= View.VISIBLE
            mDataBinding?.onlinePriceDisPrice?.text="- ${TextUtil.subZeroAndDot(discount)}元"
            mDataBinding?.onlinePriceDisName?.text=disDes
            // price is reused here, so the second amount comes from realAmount, not amount.
            price=TextUtil.strToDouble(realAmount)
            mDataBinding?.onlinePriceAmount2?.text=TextUtil.subZeroAndDot(price)
        }

    }


    override fun initPresenter(): OnlinePricePresenter =
            OnlinePricePresenter(this,this, CarOrderModel())

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            // The back key finishes the activity on key release; returning false reports the event
            // as not consumed.
            finish()
        }
        return false
    }

    override fun onReqCommonContentCompleted() {
        // Hides the Q&A box when the presenter or its feeItems is missing or empty. The adapter's
        // reset runs before notifyDataSetChanged redraws every row.
        mDataBinding?.vQaBox?.visibility=if(mPresenter?.feeItems.isNullOrEmpty())
            View.GONE else View.VISIBLE
        qaAdapter?.apply {
            reset()
            notifyDataSetChanged()
        }
    }

    override fun showRuleDialog() {
        //容错处理
        if(mPresenter?.ruleList.isNullOrEmpty()){
            // Nothing is shown when the presenter is missing or its rule list is null or empty.
            return
        }
        // The rule list and isReserved are applied only when the dialog is first built; later
        // calls show that same instance with the values it received then.
        if (ruleDialog == null) {
            ruleDialog=RuleDialog().apply {
                setPriceRule(mPresenter?.ruleList,isReserved)
            }
        }
        // The style is set again before every show, under the tag "dialog".
        ruleDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog)
        ruleDialog?.show(supportFragmentManager, "dialog")
    }

}
