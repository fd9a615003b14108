/*
 * Shows a guide marker built from an inflated layout with an image, a guide box, guide text, a top
 * tag, an action tag and an address line. Each update method changes one child view and returns
 * the same instance, so calls can be chained in any order, for example
 * updateGuideTextView(text).updateTopTagGone(true).
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import android.view.View
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetAddressGuideMarkViewBinding

class AddressGuideMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * as soon as the object is constructed.
     */
    val binding = DataBindingUtil.inflate<WidgetAddressGuideMarkViewBinding>(LayoutInflater.from(context), R.layout.widget_address_guide_mark_view,this,true)

    /**
     * Gives callers direct access to the guide image view, for example to load an image into it.
     */
    val guideImageView: AppCompatImageView
        get() = binding.ivGuideImage

    /**
     * Passing true uses GONE rather than INVISIBLE, so the tag also gives up its layout space.
     */
    fun updateActionTagGone(gone: Boolean): AddressGuideMarkView {
        binding.ivActionTag.visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }

    fun updateGuideBoxGone(gone :Boolean) : AddressGuideMarkView {
        binding.vGuideBox.visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }

    fun updateGuideTextView(text: CharSequence?) : AddressGuideMarkView {
        binding.tvGuideText.text = text
        return this
    }

    /**
     * Text and visibility of the top tag are set separately, so text set while the tag is gone is
     * kept and appears once it is made visible.
     */
    fun updateTopTagGone(gone: Boolean): AddressGuideMarkView {
        binding.tvTopTag.visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }

    fun updateTopTagTextView(text: CharSequence?): AddressGuideMarkView {
        binding.tvTopTag.text = text
        return this
    }

    fun updateAddressView(text: CharSequence?): AddressGuideMarkView {
        binding.tvAddress.text = text
        return this
    }
}
