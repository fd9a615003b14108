/*
 * A home or work shortcut widget. At inflation it reads its icon, name, description text,
 * description visibility and icon margin from XML attributes. setCommonAddress later replaces the
 * description with the saved address, or with a prompt to set one.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarCommonAddressViewBinding
import com.caltevan.lib.util.Dip
import route.AddressType

class CommonAddressView @JvmOverloads constructor(
    context: Context,
    var attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Declared above the init block, so it is inflated and attached to this layout before init
     * reads it.
     */
    val binding: WidgetCarCommonAddressViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.widget_car_common_address_view, this, true)

    init {
        // With null attrs, every value below falls back to its default.
        val typed: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonAddressView,0,0)
        val hideDec = typed.getBoolean(R.styleable.CommonAddressView_cav_dec_hide, false)
        val decText = typed.getString(R.styleable.CommonAddressView_cav_dec_text)
        val name = typed.getString(R.styleable.CommonAddressView_cav_name)
        // Without a cav_icon attribute, R.drawable.trans_icon is used.
        val iconId = typed.getResourceId(R.styleable.CommonAddressView_cav_icon, R.drawable.trans_icon)
        // The default is 8 dp converted to pixels. A given dimension is already in pixels and is
        // truncated by toInt, so 12.7 px becomes 12.
        val margin = typed.getDimension(R.styleable.CommonAddressView_cav_margin, Dip.dip2px(8).toFloat())
        binding.commonAddressDec.visibility = if (hideDec) View.GONE else View.VISIBLE
        binding.commonAddressDec.text = decText

        // This cast requires the icon's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        val params = binding.commonAddressIcon.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = margin.toInt()
        binding.commonAddressIcon.layoutParams = params

        binding.commonAddressIcon.setImageResource(iconId)
        binding.commonAddressName.text = name

        // Recycled only after every attribute has been read; reading from it afterwards is not
        // allowed.
        typed.recycle()
    }

    @SuppressLint("SetTextI18n")
    fun setCommonAddress(address: CommonAddressResultG) {
        val addressType = AddressType.fromCode(address.type)
        // Only a HOME address hides the divider line. Other types leave its visibility as it is.
        if (addressType == AddressType.HOME) {
            binding.commonAddressLine.visibility = View.GONE
        }
        if (address.isSet)
            // A saved address is shown as is. Otherwise the prompt is built from the type's name
            // between 设置 and 地址.
            binding.commonAddressDec.text = address.address
        else
            binding.commonAddressDec.text = "设置${addressType.getName()}地址"
    }

}
