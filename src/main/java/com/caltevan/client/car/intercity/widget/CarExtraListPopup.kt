/*
 * Full-screen popup listing either member lines or service packages under a custom title. Both
 * setters replace the same items list that the adapter reads and then redraw it, so only the last
 * one called is shown. Tapping a child view in a row reports that row's position to the listener's
 * onRight and closes the popup. Tapping outside the panel, or tapping the delete icon, only
 * dismisses it.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarExtraListBinding
import com.caltevan.client.car.intercity.adapter.CarExtraListAdapter
import com.caltevan.lib.util.AppUtil
import e5.ExtraEntry

class CarExtraListPopup(activity: IBaseActivity) : PopupWindow(-1,-1) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * This is declared before the init block, so the binding is already inflated when init wires
     * up its views.
     */
    private val binding: PopupCarExtraListBinding = DataBindingUtil
            .inflate(LayoutInflater.from(activity),
                    R.layout.popup_car_extra_list, null, false)
    private val items = ArrayList<ExtraEntry>()

    private var adapter: CarExtraListAdapter? = null

    var listener: OnExtraListListener? = null

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root
        AppUtil.isNavigationBarExist(activity, binding.popupCarExtraLayout)
        // The panel's top margin is a third of the screen height, so on an 1800 px display it
        // starts 600 px down.
        val layoutParams = binding.popupCarExtraLayout.layoutParams
        (layoutParams as FrameLayout.LayoutParams).topMargin = activity.resources.displayMetrics.heightPixels / 3
        binding.popupCarExtraLayout.layoutParams = layoutParams
        binding.popupCarExtraRoot.setOnClickListener { dismiss() }
        // Empty handler that swallows taps on the panel so the root's dismiss handler doesn't
        // fire.
        binding.popupCarExtraLayout.setOnClickListener { }
        binding.popupCarExtraDelete.setOnClickListener { dismiss() }
        binding.popupCarExtraRecycler.layoutManager = LinearLayoutManager(activity)
        adapter = CarExtraListAdapter(activity, items, 0.0)
        binding.popupCarExtraRecycler.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, _, position ->
            if (position < 0 || position > adapter.data.size) {
                return@setOnItemChildClickListener
            }
            listener?.onRight(position)
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setTitle(title: String?) {
        binding.popupCarExtraTitle.text = "${title}产品列表"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMemberLines(lines: ArrayList<MemberLineResultG>?) {
        // A null list still clears the items, which leaves an empty list after the redraw.
        items.clear()
        if (lines != null) {
            for (line in lines) {
                // Each entry wraps exactly one source: here a member line with no package, and in
                // setServicePackages a package with no line.
                items.add(ExtraEntry(line, null))
            }
        }
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setServicePackages(packages: ArrayList<ServicePackageInfo>?) {
        items.clear()
        if (packages != null) {
            for (servicePackage in packages) {
                items.add(ExtraEntry(null, servicePackage))
            }
        }
        adapter?.notifyDataSetChanged()
    }

    interface OnExtraListListener {
        fun onSubmit(extraPosition: Int)
        fun onRight(extraPosition: Int)
    }

}
