/*
 * Carpool price tab that builds its view from arguments. It creates an OnlinePricePresenter with a
 * new CarOrderModel, fills the total, discount and real amount from route pricing if given,
 * otherwise from call pricing, choosing the carpool or plain fields by isCarpooled. The presenter
 * then builds the fee items that the adapter lists. A tap on the rule entry asks the presenter for
 * rules, and the presenter answers through showRuleDialog. City, trade type and reserved flag are
 * kept in fields for that query and the dialog.
 */
package x4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.mvp.IFragment
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarOnlinePriceCarpoolBinding
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.lib.util.TextUtil
import model.CarOrderModel
import rule.RuleDialog

/**
 * 拼车报价页（OnlinePriceCarpool）的一个标签：未拼成 / 拼成（参数 isCarpooled）时的价格、优惠和费用明细。
 * 参数与计价说明页相同（prePrice 路线报价或 businessInfo 叫车报价、tradeTypeNo、cityNo、isReserved）。
 */
class CarpoolOrderFragment : IFragment(), OnlinePricePresenter.OnlinePriceView {

    /**
     * Nullable because onDestroyView clears it; setPrice returns early while it is null.
     */
    private var binding: FragmentCarOnlinePriceCarpoolBinding? = null
    private var presenter: OnlinePricePresenter? = null
    private var ruleDialog: RuleDialog? = null
    private var cityNo = ""
    private var tradeTypeNo = ""
    private var isReserved = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<FragmentCarOnlinePriceCarpoolBinding>(inflater, R.layout.fragment_car_online_price_carpool, container, false)
        binding = b
        val p = OnlinePricePresenter(mContext, this, CarOrderModel())
        presenter = p
        // Missing arguments act as an empty bundle: no pricing, empty strings and false flags.
        val args = arguments ?: Bundle()
        val routeInfo = args.getParcelable<RouteBusinessInfo>("prePrice")
        val callInfo = args.getParcelable<CallBusinessInfo>("businessInfo")
        // Null strings become "", so the rule query always gets non-null values.
        tradeTypeNo = args.getString("tradeTypeNo") ?: ""
        cityNo = args.getString("cityNo") ?: ""
        isReserved = args.getBoolean("isReserved", false)
        val matched = args.getBoolean("isCarpooled", false)

        b.priceCarpoolAmountTitle.text = if (matched) "拼成价" else "未拼成价"
        b.priceCarpoolReserved.visibility = if (isReserved) View.VISIBLE else View.GONE
        b.priceCarpoolTip.text = if (matched) "与其他乘客拼成时按拼成价支付" else "未与其他乘客拼成时按未拼成价支付"
        // Route pricing wins when both are present; with neither, only the titles, tip and
        // reserved label are set and no fee items are built.
        if (routeInfo != null) {
            if (matched) {
                setPrice(routeInfo.carpoolAmount, routeInfo.carpoolDisAmount, routeInfo.carpoolCouponDes, routeInfo.carpoolRealAmount)
            } else {
                setPrice(routeInfo.amount, routeInfo.disAmount, routeInfo.disDes, routeInfo.realAmount)
            }
            // Fee items are built before the adapter is made over the presenter's priceItems at
            // the end of this method.
            p.buildRouteFeeItems(routeInfo)
        } else if (callInfo != null) {
            if (matched) {
                setPrice(callInfo.carpoolAmount, callInfo.carpoolDisAmount, callInfo.carpoolCouponDes, callInfo.carpoolRealAmount)
            } else {
                setPrice(callInfo.preAmount, callInfo.preDisAmount, callInfo.preDisDes, callInfo.preRealAmount)
            }
            p.buildCallFeeItems(callInfo)
        }
        b.priceCarpoolRecycler.layoutManager = LinearLayoutManager(mContext)
        b.priceCarpoolRecycler.adapter = OnlinePriceAdapter(mContext, p.priceItems)
        // Each tap queries again; showing the dialog waits for the presenter's callback.
        b.priceCarpoolRule.setOnClickListener { p.queryRules(cityNo, tradeTypeNo, isReserved) }
        return b.root
    }

    /** 合计；有优惠时再列出优惠和实付 */
    private fun setPrice(amount: String?, disAmount: String?, disDes: String?, realAmount: String?) {
        val b = binding ?: return
        b.priceCarpoolAmount.text = TextUtil.subZeroAndDot(TextUtil.strToDouble(amount))
        val dis = TextUtil.strToDouble(disAmount)
        // A discount of 0 or below hides the discount row and real amount, leaving only the total.
        // With disAmount "5" the row shows "- " followed by the formatted 5 and 元, and the real
        // amount is shown too.
        if (dis > 0) {
            b.priceCarpoolDisLayout.visibility = View.VISIBLE
            b.priceCarpoolDisName.text = disDes
            b.priceCarpoolDisPrice.text = "- ${TextUtil.subZeroAndDot(dis)}元"
            b.priceCarpoolAmountReal.visibility = View.VISIBLE
            b.priceCarpoolAmountReal.text = TextUtil.subZeroAndDot(TextUtil.strToDouble(realAmount))
        } else {
            b.priceCarpoolDisLayout.visibility = View.GONE
            b.priceCarpoolAmountReal.visibility = View.GONE
        }
    }

    override fun showRuleDialog() {
        val p = presenter ?: return
        // Without rules no dialog is shown.
        if (p.ruleList.isEmpty()) return
        // The dialog is built and given the rule list and reserved flag only on the first call;
        // later calls show that same instance again.
        val dialog = ruleDialog ?: RuleDialog().also {
            it.setPriceRule(p.ruleList, isReserved)
            ruleDialog = it
        }
        dialog.show(childFragmentManager, "dialog")
    }

    override fun onReqCommonContentCompleted() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps setPrice from writing to views of a destroyed layout.
        binding = null
    }
}
