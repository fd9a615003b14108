/*
 * Shows a hailing car's pricing rules in a dialog with one tab per rule. The caller passes the
 * rules in through setPriceRule before the view is built. onCreateView then creates one
 * RuleFragment per rule, titled from its weekend flag, and hands fragments and titles in matching
 * order to the tab view. Each RuleFragment receives its rule as a Parcelable argument and fills a
 * series of RecyclerViews, hiding any whose list comes out empty.
 */
package rule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.car.client.databinding.DialogCarPriceRuleV2Binding
import com.caltevan.car.client.databinding.FragmentCarOnlineRuleBinding
import com.caltevan.client.car.online.adapter.OnlineRuleAdapter
import com.caltevan.client.car.online.adapter.OnlineRuleExtraAdapter
import com.caltevan.client.data.entity.online.RuleItemModel
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil

/**
 * 网约车计价规则弹框：每条规则（工作日 / 周末）一个标签页，页内列出起步价、里程费、时长费、
 * 等候费、远途费、城郊加价、其他费用、定时段加价和取消规则。
 */
class RuleDialog : DialogFragment() {

    /**
     * Set only by setPriceRule. It is null when no list was given, which onCreateView treats as no
     * rules and so no tabs.
     */
    private var rules: List<RuleResult>? = null
    private var reserve = false
    private var binding: DialogCarPriceRuleV2Binding? = null

    /**
     * @param rules   计价规则
     * @param reserve 是否预约单（标题不同）
     */
    fun setPriceRule(rules: List<*>?, reserve: Boolean) {
        // Only elements that are RuleResult are kept, so a list of other types becomes empty
        // rather than failing.
        this.rules = rules?.filterIsInstance<RuleResult>()
        this.reserve = reserve
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogCarPriceRuleV2Binding.inflate(inflater, container, false)
        binding = b
        // The reserve flag is read here, so setPriceRule has to run before the view is created for
        // the title to match.
        b.onlineRuleTitle.text = if (reserve) "预约用车计价规则" else "实时用车计价规则"
        b.onlineRuleClose.setOnClickListener { dismiss() }
        val list = rules ?: emptyList()
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        for (rule in list) {
            fragments.add(RuleFragment.newInstance(rule))
            // A weekday rule followed by a weekend rule gives the tabs 工作日 then 周末; two rules with
            // the same flag get the same title.
            titles.add(if (rule.isWeekend) "周末" else "工作日")
        }
        b.onlineRuleTitleTab.initAutoHeightTab(childFragmentManager, fragments, *titles.toTypedArray())
        // 只有一条规则时不需要标签
        b.onlineRuleTitleTab.setTabLine(list.size > 1)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 一条计价规则的内容页。
     */
    class RuleFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val b = FragmentCarOnlineRuleBinding.inflate(inflater, container, false)
            // Without the argument, the layout is returned as inflated, with no rows filled in.
            val rule = arguments?.getParcelable<RuleResult>(KEY_RULE) ?: return b.root

            // 起步价：阶梯起步价优先，其次工作日/周末起步价，最后单一起步价
            val base = ArrayList<Any>()
            val fares = rule.startingFarePrices
            if (!fares.isNullOrEmpty()) {
                // A step with both limits is titled start-end公里, and one with a blank limitEnd is
                // titled start公里以上.
                fares.forEach { base.add(TabBean(range(it.limitStart, it.limitEnd, "公里"), null, it.rulePrice)) }
            } else if (!rule.basePrices.isNullOrEmpty()) {
                // The unit is empty here, so a row without ruleDes shows a bare range.
                rule.basePrices.forEach { base.add(item(it, "")) }
            } else if (!rule.basePrice.isNullOrBlank()) {
                base.add(TabBean("起步价", null, rule.basePrice))
            }
            b.onlineRuleBaseTitle.text = "起步价"
            // When none of the three sources is set, base stays empty and fill hides the list.
            fill(b.onlineRuleBaseRecycler, base)

            fill(b.onlineRuleMileRecycler, items(rule.mileagePrice, "公里"))
            fill(b.onlineRuleTimeRecycler, items(rule.timePrice, "分钟"))
            fill(b.onlineRuleWaitRecycler, items(rule.waitTime, "分钟"))
            b.onlineRuleWaitTime.text = if (rule.freeWaitTime.isNullOrBlank()) "" else "免费等待${rule.freeWaitTime}分钟"
            b.onlineRuleWaitTime.visibility = if (rule.freeWaitTime.isNullOrBlank()) View.GONE else View.VISIBLE
            fill(b.onlineRuleLongRecycler, items(rule.longMileagePrice, "公里"))

            val outside = ArrayList<Any>()
            // Only totals above zero get a row; when both are zero, the surcharge list is empty
            // and hidden.
            if (rule.fromOutsideTotal > 0) outside.add(TabBean("起点城郊加价", null, rule.fromOutsideTotal.toString()))
            if (rule.toOutsideTotal > 0) outside.add(TabBean("终点城郊加价", null, rule.toOutsideTotal.toString()))
            fill(b.onlineRuleOutsideRecycler, outside)

            val other = ArrayList<Any>()
            rule.otherPrice?.forEach { other.add(TabBean(it.ruleDes, null, it.rulePrice)) }
            fill(b.onlineRuleOtherRecycler, other)

            // 定时段加价：名称、时间段、金额
            val extra = ArrayList<Any>()
            // Each row keeps its name and price, and setTabNo attaches the time window, built with
            // no unit.
            rule.fixUpPrice?.forEach {
                val bean = TabBean(it.ruleDes, null, it.rulePrice)
                bean.setTabNo(range(it.limitStart, it.limitEnd, ""))
                extra.add(bean)
            }
            // This list uses OnlineRuleExtraAdapter, so it is set up here rather than through
            // fill, with the same hide-when-empty rule.
            b.onlineRuleExtraRecycler.layoutManager = LinearLayoutManager(context)
            b.onlineRuleExtraRecycler.adapter = OnlineRuleExtraAdapter(extra)
            b.onlineRuleExtraRecycler.visibility = if (extra.isEmpty()) View.GONE else View.VISIBLE

            val cancel = rule.cancelRule
            if (cancel == null) {
                b.onlineRuleCancelLayout.visibility = View.GONE
            } else {
                b.onlineRuleCancelLayout.visibility = View.VISIBLE
                b.onlineRuleCancelOnline.text = if (cancel.freeTime.isNullOrBlank()) "" else "司机接单后${cancel.freeTime}分钟内可免费取消"
                val decs = ArrayList<Any>()
                // Each charge is titled by a minute range and priced by rulePrice; a null decs
                // list leaves the recycler empty and hidden.
                cancel.decs?.forEach { decs.add(TabBean(range(it.limitStart, it.limitEnd, "分钟"), null, it.rulePrice)) }
                fill(b.onlineRuleCancelRecycler, decs)
            }
            b.onlineRuleRemark.visibility = View.GONE
            return b.root
        }

        private fun items(list: List<RuleItemModel>?, unit: String): List<Any> {
            val result = ArrayList<Any>()
            // A null list gives an empty result, so the matching recycler ends up hidden.
            list?.forEach { result.add(item(it, unit)) }
            return result
        }

        private fun item(model: RuleItemModel, unit: String): TabBean {
            // A non-blank ruleDes wins; otherwise the row is named by its limits and unit.
            val name = if (model.ruleDes.isNullOrBlank()) range(model.limitStart, model.limitEnd, unit) else model.ruleDes
            return TabBean(name, null, model.rulePrice)
        }

        private fun range(start: String?, end: String?, unit: String): String {
            // A null start is passed on as "0". A blank or null end makes the range open-ended
            // with 以上; otherwise start and end are joined by a dash before the unit.
            val s = TextUtil.subZeroAndDot(start ?: "0")
            return if (end.isNullOrBlank()) "${s}${unit}以上" else "${s}-${TextUtil.subZeroAndDot(end)}${unit}"
        }

        private fun fill(view: RecyclerView, list: List<Any>) {
            // The layout manager and adapter are replaced on every call, and an empty list hides
            // the view.
            view.layoutManager = LinearLayoutManager(context)
            view.adapter = OnlineRuleAdapter(list)
            view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }

        companion object {
            private const val KEY_RULE = "rule"

            fun newInstance(rule: RuleResult): RuleFragment {
                val fragment = RuleFragment()
                val bundle = Bundle()
                // The framework restores arguments when it recreates the fragment, so the rule
                // survives that.
                bundle.putParcelable(KEY_RULE, rule)
                fragment.arguments = bundle
                return fragment
            }
        }
    }
}
