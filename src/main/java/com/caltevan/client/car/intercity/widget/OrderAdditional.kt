/*
 * Shows an order's extra items, a service package and a member card, in one card whose package
 * detail panel opens and closes on header taps. Each setter stores its object and, when it is
 * non-null, reveals the card root and its own section and fills a list of benefit rows. Passing
 * null stores null but leaves views already shown untouched. Taps on the package detail or the
 * member name forward the stored object to the listener, and only when one is stored.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOrderAdditionalBinding
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import e5.NetCityMustItem
import org.json.JSONArray

/**
 * 订单增值项组件（服务包与会员卡）
 */
class OrderAdditional(context: Context) : LinearLayout(context) {
    companion object {
        const val ZERO = 0
    }

    private val binding: WidgetCarOrderAdditionalBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_order_additional, this, true)

    /**
     * Starts false, but init toggles it once, so the card opens expanded.
     */
    private var expanded: Boolean = false
    private var servicePackage: ServicePackageResultG? = null
    private var memberCard: MemberCardResultG? = null
    var listener: OnAdditionalListener? = null

    init {
        BaseLibUtil.setCustomBold(binding.carOrderAdditionalTitle)
        BaseLibUtil.setCustomBold(binding.carOrderPackageName)
        BaseLibUtil.setCustomBold(binding.carOrderPackageDetail)
        BaseLibUtil.setCustomBold(binding.carOrderMemberName)

        initStyle()

        binding.carOrderAdditionalLayout.setOnClickListener {
            toggleExpanded()
        }

        RxViewUtils.clicks(binding.carOrderPackageDetail) {
            servicePackage?.apply {
                listener?.onPackageDetail(this)
            }
        }

        binding.carOrderMemberName.setOnClickListener {
            memberCard?.apply {
                listener?.onMemberCard(this)
            }
        }

        // This single toggle flips expanded to true, showing the detail panel and the up arrow.
        toggleExpanded()
    }

    private fun initStyle() {
        // One drawable is shared by both text views, and its 12dp bounds are required because
        // setCompoundDrawables uses the bounds already set.
        val navi = ContextCompat.getDrawable(context, R.mipmap.icon_grey_next)
        navi?.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12))

        binding.carOrderMemberName.compoundDrawablePadding = Dip.dip2px(4)
        binding.carOrderMemberName.setCompoundDrawables(null, null, navi, null)
        binding.carOrderPackageDetail.compoundDrawablePadding = Dip.dip2px(2)
        binding.carOrderPackageDetail.setCompoundDrawables(null, null, navi, null)
    }

    private fun toggleExpanded() {
        expanded = !expanded
        binding.carOrderAdditionalDown.setImageResource(
            if (expanded) R.mipmap.car_icon_up_black else R.mipmap.car_icon_down_black
        )
        binding.carOrderPackageDetailLayout.visibility = if (expanded) VISIBLE else GONE
    }

    fun setOnAdditionalListener(listener: OnAdditionalListener) {
        this.listener = listener
    }

    fun setMemberCardData(result: MemberCardResultG?) {
        memberCard = result
        if (result == null) return

        binding.carOrderAdditionalRoot.visibility = VISIBLE
        binding.carOrderMemberLayout.visibility = VISIBLE

        binding.carOrderMemberName.text = result.cardName
        val memberList = ArrayList<NetCityMustItem>()
        val rights = result.rightDiscountShows
        if (rights != null) {
            // rightDiscountShows is parsed as a JSON array, one row per element; for example
            // '["A","B"]' gives two rows, and text that is not a valid JSON array makes the
            // JSONArray constructor throw.
            val getArray = JSONArray(rights)
            for (i in 0 until getArray.length()) {
                val iStr = getArray.getString(i)
                val item = NetCityMustItem(iStr, R.color.car_brown_text_1, R.mipmap.icon_correct_orange, "")
                memberList.add(item)
            }
        }
        binding.carOrderMemberRight.setIconText(memberList)
    }

    fun setServicePackageData(result: ServicePackageResultG?) {
        servicePackage = result
        if (result == null) return

        binding.carOrderAdditionalRoot.visibility = VISIBLE
        binding.carOrderPackageLayout.visibility = VISIBLE

        binding.carOrderPackageName.text = result.name
        val packageList = ArrayList<NetCityMustItem>()
        // Each benefit becomes a row carrying its name and description; null benefits leave the
        // list empty, and an empty list is still passed on.
        result.benefits?.forEach {
            val item = NetCityMustItem(it.name, R.color.car_blue_text_17, R.mipmap.icon_correct_blue, "")
            item.describe = it.describe
            packageList.add(item)
        }
        binding.carOrderPackageRight.setIconText(packageList)
    }

    interface OnAdditionalListener {
        fun onPackageDetail(servicePackage: ServicePackageResultG)
        fun onMemberCard(memberCard: MemberCardResultG)
    }
}
