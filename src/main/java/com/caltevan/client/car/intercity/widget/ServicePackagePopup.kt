/*
 * Full-screen popup that presents a service package: the constructor inflates the panel, pushes it
 * down a third of the screen height and wires click handlers, and bindResult fills the header, the
 * benefit list and a consent line whose agreement titles are clickable. The recycler adapter is
 * created once over the products list, and bindResult refills that same list in place before
 * notifying the adapter. toggle shows or hides the window, and OnServicePackageListener is the
 * callback surface for protocol taps and submission.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapteritem.AdapterItemClickListener
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarServicePackageOneBinding
import com.caltevan.client.car.intercity.adapter.CarExtraPopupRightAdapter
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.TextUtil
import e5.NetCityMustItem
import layoutclick.LayoutClickListener
import q3.DeleteClickListener
import popupbutton.SubmitClickListener
import callback.PopupRootClickListener
import productlayout.ProductLayoutClickListener

class ServicePackagePopup(activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {

    companion object {
        const val defaultValue: Int = 0
    }

    val binding: PopupCarServicePackageOneBinding
    val activity: Activity
    var adapter: CarExtraPopupRightAdapter? = null
    /**
     * Backing list shared with the adapter; it must stay this same instance, because bindResult
     * clears and refills it and then only calls notifyDataSetChanged.
     */
    val products: ArrayList<NetCityMustItem> = ArrayList()
    var listener: OnServicePackageListener? = null

    init {
        this.activity = activity
        // Inflated without a parent; the root is shown only through being set as contentView
        // below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.popup_car_service_package_one, null, false
        )

        // 设置
        isOutsideTouchable = false
        // Turning clipping off lets the full-screen window extend past the screen bounds, and
        // focusable lets the popup receive key events such as back.
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root

        AppUtil.isNavigationBarExist(activity, binding.popupCarPackageLayout)
        val spLayout = binding.popupCarPackageLayout.layoutParams
        val slp: RelativeLayout.LayoutParams = (spLayout as RelativeLayout.LayoutParams)
        // The panel starts one third down the screen, e.g. a 2400 px tall display gives an 800 px
        // top margin. The cast above holds only while the panel's parent in the layout is a
        // RelativeLayout.
        slp.topMargin = activity.resources.displayMetrics.heightPixels / 3
        binding.popupCarPackageLayout.layoutParams = slp

        binding.run {
            popupCarPackageRoot.setOnClickListener(PopupRootClickListener(3, this@ServicePackagePopup))
            popupCarPackageLayout.setOnClickListener(LayoutClickListener(1))
            popupCarPackageProductLayout.setOnClickListener(ProductLayoutClickListener(1))
            popupCarPackageDelete.setOnClickListener(DeleteClickListener(4, this@ServicePackagePopup))
            popupCarPackageProductSubmit.setOnClickListener(SubmitClickListener(1, this@ServicePackagePopup))
            popupCarPackageRecycler.layoutManager = LinearLayoutManager(activity)
            // The adapter keeps the products reference, which stays empty until bindResult runs.
            adapter = CarExtraPopupRightAdapter(activity, products)
            popupCarPackageRecycler.adapter = adapter
            popupCarPackageRecycler.isNestedScrollingEnabled = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindResult(result: ServicePackageResultG?) {
        binding.run {
            // A null result still binds: name and label fall back to empty strings and the tip
            // reports zero benefits.
            popupCarPackageName.text = result?.name ?: ""
            popupCarPackageLabel.text = result?.label ?: ""
            popupCarPackageDec.text = result?.describe
            val atString = result?.totalPrice ?: ""
            val atNumber = result?.benefits?.size ?: 0
            // E.g. three benefits and a totalPrice of 199 give 3大权益，总价值199.
            popupCarPackageTip.text = "${atNumber}大权益，总价值${atString}"

            val insurances: ArrayList<NetCityMustItem> = ArrayList()
            // The package's own agreement comes first, included whenever contentName is non-null;
            // its code may be empty and its trade type null.
            if (result?.contentName != null) insurances.add(
                NetCityMustItem(
                    "《${result.contentName}》", result?.contentCode ?: "", result?.contentTradeType
                )
            )
            products?.clear()
            // Each benefit adds one display row with the default insure icon plus its iconPath,
            // and contributes to the agreement list only those insurances whose name and code are
            // both non-blank.
            result?.benefits?.forEach { benefit ->
                val item =
                    NetCityMustItem(benefit.name, benefit.describe, R.mipmap.car_icon_insure_default, benefit.iconPath)
                products?.add(item)
                benefit?.insurances?.forEach { insurance ->
                    if (!insurance.contentName.isNullOrBlank()
                        && !insurance.contentCode.isNullOrBlank()
                    ) insurances.add(
                        NetCityMustItem(
                            "《${insurance.contentName}》", insurance?.contentCode ?: "", insurance?.contentTradeType
                        )
                    )
                }
            }

            // The consent sentence is the fixed prefix followed by every agreement title in order,
            // e.g. 选择即代表同意《A》《B》; sbList holds the same titles so each can be styled as a span.
            val sbTitle = StringBuilder("选择即代表同意")
            val sbList: ArrayList<String> = ArrayList()
            insurances.forEach { insurance ->
                sbTitle.append(insurance.name)
                sbList.add(insurance.name)
            }
            // Styled with R.color.blue_8; AdapterItemClickListener receives this popup and the
            // insurances list that produced the titles.
            popupCarPackageProductProtocol.text =
                TextUtil.getSpannableStrings(
                    this@ServicePackagePopup.activity, sbTitle.toString(),
                    sbList, R.color.blue_8, AdapterItemClickListener(
                        this@ServicePackagePopup,
                        insurances
                    )
                )
            popupCarPackageProductProtocol.highlightColor =
                ContextCompat.getColor(this@ServicePackagePopup.activity, R.color.trans_0)
            // LinkMovementMethod routes taps on the text to its clickable spans; without it the
            // agreement titles would not respond.
            popupCarPackageProductProtocol.movementMethod = LinkMovementMethod.getInstance()
            // Products was mutated in place above, so the adapter has to be told to rebind
            // everything.
            this@ServicePackagePopup.adapter?.notifyDataSetChanged()
            // With detail present its content is loaded into the web view and shown; without it
            // only the detail title is hidden.
            result?.detail?.let {
                popupCarPackageProductWeb.customLoadDataWithBaseUrl(it)
                popupCarPackageProductWeb.visibility = View.VISIBLE
            } ?: run {
                popupCarPackageProductTitle.visibility = View.GONE
            }
        }
    }

    fun toggle() {
        // Shows the window with Gravity.TOP and no offset, passing binding.root as the parent
        // view.
        if (isShowing) dismiss() else showAtLocation(binding?.root, Gravity.TOP, 0, 0)
    }

    /**
     * Callbacks a host implements: onProtocol with a protocol string and business type, and
     * onSubmit.
     */
    interface OnServicePackageListener {
        fun onProtocol(protocol: String, bizType: String)
        fun onSubmit()
    }
}
