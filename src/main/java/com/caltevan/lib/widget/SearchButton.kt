/*
 * A search button view that inflates its layout through data binding and attaches it to itself.
 * Each setter acts on one bound child: tvSearchBg for background, clickability and clicks,
 * tvSearch for the label, and tvTag for an optional tag.
 */
package com.caltevan.lib.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding.view.RxView
import com.caltevan.lib.R
import com.caltevan.lib.databinding.WidgetLibSearchButtonBinding
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class SearchButton(context: Context, var attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var binding: WidgetLibSearchButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_lib_search_button, this, true)

    fun buttonBackground(resId: Int) {
        binding.tvSearchBg.setBackgroundResource(resId)
    }
    fun buttonBackground(drawable: GradientDrawable) {
        binding.tvSearchBg.background = drawable
    }
    fun buttonClickable(clickAble: Boolean) {
        binding.tvSearchBg.isClickable = clickAble
    }
    fun buttonClicks(action: Action1<Void?>) {
        // Throttling lets the first click through and drops any other clicks in the next second.
        // Each call adds another subscription, and none of them is stored.
        RxView.clicks(binding.tvSearchBg)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(action)
    }
    fun buttonText(text: String?){
        binding.tvSearch.text = text
    }
    fun tagText(text: String?){
        // Null or blank text hides the tag with GONE, so it takes no space. Any other text shows
        // the tag and sets its text.
        text?.takeUnless { it.isBlank() }?.run {
           binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = text
        } ?: run {
            binding.tvTag.visibility = View.GONE
        }
    }
}
