/*
 * A LinearLayout widget shows an order's payable amount, its discount and refund labels, and a
 * list of fee rows that can be collapsed. setOrderDetail fills the header labels. It then builds
 * the rows through refreshOrderAmount into the shared amountList field and gives that list to a
 * new OnlineAmountAdapter. Later calls to refreshOrderAmount clear and refill the same list and
 * notify the adapter. Whether the list is expanded is kept in mShowAmount, which the show button
 * or setExpandAmount changes and updateExpandState applies. Taps on the refund label go to the
 * listener set through setOnOrderRefundListener.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.CardInfo
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOrderAmountViewBinding
import com.caltevan.client.car.online.adapter.OnlineAmountAdapter
import com.caltevan.client.data.entity.online.AmountInfo
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import listener.OrderAmountTouchListener
import route.OrderStatus
import kotlin.math.abs

/**
 * attrs defaults to null, so the view can be built in Kotlin with only a context and also inflated
 * from XML through the two-argument constructor.
 */
class OrderAmountView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Holds the last order passed to setOrderDetail. refreshOrderAmount does not update it.
     */
    var result: OrderDetailResult? = null
    /**
     * Stays null until setOrderDetail runs, so an earlier refreshOrderAmount call fills the list
     * but skips the notify.
     */
    var adapter: OnlineAmountAdapter? = null
    var listener: OrderRefundListener? = null

    //是否展开
    private var mShowAmount = true
    //数据收集
    private val amountList=ArrayList<AmountInfo>()
    private var binding: WidgetCarOrderAmountViewBinding? = null

    init {
        // Passing true for attachToRoot makes the inflated views children of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_order_amount_view,this,true, null)
        // No updateExpandState call happens at construction, so the icon, text and list keep the
        // layout's own first state until the first toggle or setExpandAmount, even though
        // mShowAmount starts true.
        RxViewUtils.clicks(binding?.onlineOrderShow) {
            mShowAmount = !mShowAmount
            updateExpandState()
        }

        RxViewUtils.clicks(binding?.onlineOrderRefundAmount) { listener?.onRefund() }
    }

    //设置订单详情信息
    fun setOrderDetail(result: OrderDetailResult) {
        this.result = result
        val settle = (result.isSettled && result.hasStatus(OrderStatus.SERVICE_COMPLETED))
        // A cash payment or a settled, service-completed order shows payAmount. Any other order,
        // such as an online payment that is not yet settled, shows cashPayAmount.
        val amount = if (result.isCashPay || settle) result.payAmount else result.cashPayAmount

        binding?.onlineOrderPayAmount?.text=TextUtil.subZeroAndDot(amount)
        //优惠金额
        val discountAmount = result.discountAmount
        // Whether the label shows depends on discountAmount, but its text is built from
        // discountPrice.
        if (discountAmount > 0){
            binding?.onlineOrderDiscount?.visibility=VISIBLE
            binding?.onlineOrderDiscount?.text="优惠" + TextUtil.subZeroAndDot(result.discountPrice) + "元"
        }else
            binding?.onlineOrderDiscount?.visibility=GONE
        //退款
        if (result.refundAmount > 0) {
            binding?.onlineOrderRefundAmount?.visibility=VISIBLE
            binding?.onlineOrderRefundAmount?.text="已退" + TextUtil.subZeroAndDot(result.refundPrice) + "元"
            val msgIcon= ContextCompat.getDrawable(context, R.mipmap.car_white_next)
            // setCompoundDrawables draws the icon with the bounds it already has, so it needs this
            // 10dp square; without it the icon would have no size.
            msgIcon?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
            binding?.onlineOrderRefundAmount?.compoundDrawablePadding=Dip.dip2px(1)
            binding?.onlineOrderRefundAmount?.setCompoundDrawables(null, null, msgIcon, null)
        }else{
            binding?.onlineOrderRefundAmount?.visibility=GONE
        }

        //获取数据列表
        refreshOrderAmount(result)
        // This runs after refreshOrderAmount, so the new adapter gets a list that is already full.
        // The notify inside that call went to the old adapter, or to none on the first call.
        binding?.onlineOrderRecycler?.layoutManager=LinearLayoutManager(context)
        adapter = OnlineAmountAdapter(context,amountList,R.color.dim)
        binding?.onlineOrderRecycler?.addOnItemTouchListener(OrderAmountTouchListener(this))
        binding?.onlineOrderRecycler?.adapter=adapter
        // With nested scrolling off, the list scrolls together with its parent and not on its own.
        binding?.onlineOrderRecycler?.isNestedScrollingEnabled = false
    }


    //展开收起
    fun updateExpandState() {
        if(mShowAmount){
            binding?.onlineOrderShowIcon?.setImageResource(R.mipmap.base_grey_up)
            binding?.onlineOrderShowText?.text="收起"
            binding?.onlineOrderRecycler?.visibility=View.VISIBLE
        }else{
            binding?.onlineOrderShowIcon?.setImageResource(R.mipmap.base_grey_down)
            binding?.onlineOrderShowText?.text="展开明细"
            binding?.onlineOrderRecycler?.visibility=View.GONE
        }
    }

    fun hideOrderAmount() {
        binding?.onlineOrderAmountLayout?.visibility=View.GONE
    }

    /**
     * Rebuilds the rows in this order: carpool row, prepay row, member card rows, order total,
     * plain fees, discount rows, then the trade number row.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun refreshOrderAmount(result: OrderDetailResult?,cardInfo:CardInfo?=null) {
        if (result == null) return
        // This local list hides the amountList field. It holds copies made with copy(), because
        // the loop below changes amount, isLine and colour on each entry.
        val amountList = ArrayList<AmountInfo>()
        //增加订单数据
        result.amountList?.forEach {
            amountList.add(it.copy())
        }
        // The two card rows reach the display only through the loop below, which keeps just the
        // rows with a nonzero amountValue.
        cardInfo?.let { amount ->
            //会员卡信息
            val memberAmount = AmountInfo()
            memberAmount.name=amount.name
            memberAmount.amount= amount.amount
            amountList.add(memberAmount)
            //会员卡本单立省
            AmountInfo().apply {
                this.name="会员卡本单立省"
                this.amount=TextUtil.subZeroAndDot(amount.amountValue)
                markAsDiscountAmount()
                amountList.add(this)
            }
        }
        val orderAmount = ArrayList<AmountInfo>()
        val preAmount = ArrayList<AmountInfo>()
        // The field is cleared only after the source rows are collected, so the adapter's list is
        // refilled from scratch on every call.
        this.amountList.clear()
        //判断是否拼车
        val isCarpool = result.isCarpool
        if(isCarpool){
            AmountInfo().apply {
                isLine=false
                name="拼车"
                // A null carpoolNum is shown as "1人".
                amount="${result.carpoolNum?:"1"}人"
                isCopy=false
                markBold()
                this@OrderAmountView.amountList.add(this)
            }
        }

        //需要展示预付费用
        val prepayAmount = result.prepayAmount > 0
        if (prepayAmount) {
            AmountInfo().apply {
                // The prepay row gets isLine only when a carpool row comes before it.
                this.isLine = isCarpool
                name = "预付费支付"
                amount = TextUtil.subZeroAndDot(result.prepayPrice) + "元"
                this.isCopy=false
                markBold()
                this@OrderAmountView.amountList.add(this)
            }
        }
        //是否存在会员卡信息
        var onlyMember=false
        // Rows with a zero amountValue are dropped. For example, a "dis_amount" row with
        // amountValue -5.0 uses abs to get 5.0 and is shown in orange as "-" plus
        // subDoubleText(5.0) plus "元".
        amountList.forEachIndexed { index, amountInfo ->
            //参与支付的部分
            val amountKey = amountInfo.amountType.orEmpty()
            val amountValue = abs(amountInfo.amountValue)
            if (amountValue > 0){
                when (amountKey) {
                    "coupon_card_amount" -> {
                        //会员卡
                        AmountInfo().apply {
                            // This row goes straight into the field list during the loop, so it
                            // sits before the order total added after the loop.
                            this.isLine = (prepayAmount || isCarpool)
                            name = "会员卡"
                            amount = TextUtil.subDoubleText(amountValue)+ "元"
                            isCopy=false
                            markBold()
                            this@OrderAmountView.amountList.add(this)
                        }
                        // Records that a member card row was added, which gives the order total
                        // its isLine.
                        onlyMember=true
                    }
                    "pre_pay_amount","dis_amount","carpool_dis_amount" -> {
                        amountInfo.markOrange()
                        //优惠
                        amountInfo.amount = "-"+TextUtil.subDoubleText(amountValue)  + "元"
                        // Only the first discount row gets isLine, so the discount group is marked
                        // once.
                        if(preAmount.size==0)
                            amountInfo.isLine=true
                        preAmount.add(amountInfo)
                    }
                    else->{
                        // Every other amountType keeps its source order and is placed after the
                        // order total.
                        amountInfo.amount = TextUtil.subDoubleText(amountValue) + "元"
                        orderAmount.add(amountInfo)
                    }
                }
            }
        }

        //加入订单总额
        AmountInfo().apply {
            this.isLine = (prepayAmount || isCarpool ||onlyMember)
            name = "订单总额"
            amount = TextUtil.subZeroAndDot(result.totalAmount) + "元"
            isCopy=false
            markBold()
            this@OrderAmountView.amountList.add(this)
        }
        this.amountList.addAll(orderAmount)
        //增加优惠支出
        this.amountList.addAll(preAmount)
        // The trade number is listed only when the order has COMPLETE status and tradeNo is not
        // empty. It is the only row with isCopy set.
        if (result.hasStatus(OrderStatus.COMPLETE) && !TextUtil.isEmptyString(result.tradeNo)) {
            AmountInfo().apply {
                isLine = true
                name = "交易流水号"
                amount = result.tradeNo
                isCopy=true
                this@OrderAmountView.amountList.add(this)
            }
        }
        // The whole list is notified because every row may have changed.
        adapter?.notifyDataSetChanged()
    }


    @SuppressLint("SetTextI18n")
    fun refreshOrderPrice(price:String?,disPrice:String?) {
        // The price is shown as given, without the subZeroAndDot formatting that setOrderDetail
        // uses. A null price turns into the text "null".
        binding?.onlineOrderPayAmount?.text="" + price
        // Only a null disPrice hides the discount. An empty string still shows "优惠元".
        if (disPrice == null) {
            binding?.onlineOrderDiscount?.visibility=GONE
        } else {
            binding?.onlineOrderDiscount?.visibility=VISIBLE
            binding?.onlineOrderDiscount?.text="优惠" + disPrice + "元"
        }
    }

    /**
     * The new state is applied at once, unlike the constructor, which leaves the views as
     * inflated.
     */
    fun setExpandAmount(isShowAmount: Boolean) {
        mShowAmount=isShowAmount
        updateExpandState()
    }

    fun setOnOrderRefundListener(listener: OrderRefundListener) {
        this.listener=listener
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda to
     * setOnOrderRefundListener.
     */
    fun interface OrderRefundListener {
        fun onRefund()
    }
}
