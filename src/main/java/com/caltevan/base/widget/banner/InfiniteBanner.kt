/*
 * Builds a rounded-corner banner that reads its height, loop time and margins from the
 * InfiniteBanner attributes. It hands a shared ads list to a BannerAdapter inside the inflated
 * layout. setMobileAds refills that list with the first ad moved to the end, refreshes the adapter
 * and starts the banner, while an empty list hides the banner instead. Taps are passed to the
 * presenter as clicked ads once setPresenter has been called.
 */
package com.caltevan.base.widget.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.databinding.WidgetBannerInfiniteBinding
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.lib.util.Dip

import w3.BannerAdapter

class InfiniteBanner(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null
    var attrs: AttributeSet = attrs
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this FrameLayout.
     */
    private val binding: WidgetBannerInfiniteBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_banner_infinite,
        this,
        true,
        null
    )

    /**
     * The adapter is given this list itself, so setMobileAds can refill it in place and then
     * notify the adapter.
     */
    private val ads = ArrayList<AdvertisementResultG>()
    private var adapter: BannerAdapter? = null

    private var roundCorner: Float = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.InfiniteBanner, 0, 0)
        // A height of 0, the default, leaves the banner view with the height its layout defines.
        val viewHeight = array.getDimension(R.styleable.InfiniteBanner_ib_height, 0f)
        // Loop time is read in seconds with a default of 3, which becomes 3000 ms at setLoopTime.
        // A value of 0 or less leaves the banner's own loop time unchanged.
        val time = array.getInteger(R.styleable.InfiniteBanner_ib_time, 3).toFloat()
        if (viewHeight > 0) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, viewHeight.toInt())
            binding.widgetBannerView.layoutParams = layoutParams
        }
        roundCorner = Dip.dip2px(10).toFloat()
        val marginLeftRight = array.getDimension(R.styleable.InfiniteBanner_ib_marginHorizontal, 0f)
        val marginTop = array.getDimension(R.styleable.InfiniteBanner_ib_marginTop, 0f)
        val marginBottom = array.getDimension(R.styleable.InfiniteBanner_ib_marginBottom, 0f)
        // The outer layout's params are replaced only when at least one margin is positive, and
        // the one horizontal value is used for both sides.
        if (marginTop > 0 || marginBottom > 0 || marginLeftRight > 0) {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(marginLeftRight.toInt(), marginTop.toInt(), marginLeftRight.toInt(), marginBottom.toInt())
            binding.widgetBannerLayout.layoutParams = params
        }
        adapter = BannerAdapter(context, ads)
        binding.widgetBannerView.setAdapter(adapter)
        binding.widgetBannerView.removeIndicator()
        // Clicks do nothing until setPresenter supplies a presenter.
        binding.widgetBannerView.setOnBannerListener { presenter?.clickMobileAd(it as AdvertisementResultG) }
        if (time > 0) {
            binding.widgetBannerView.setLoopTime((time * 1000).toLong())
        }
        // The typed array is recycled only after every attribute has been read.
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clips the children to the measured bounds with corners of radius Dip.dip2px(10) before
        // they draw.
        if (roundCorner > 0) {
            val path = Path()
            path.addRoundRect(
                RectF(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat()),
                Dip.dip2px(10).toFloat(),
                Dip.dip2px(10).toFloat(),
                Path.Direction.CW
            )
            // From API 26 the one-argument clipPath is used, and Region.Op.REPLACE is used only on
            // older versions, because newer platforms restrict which region ops clipPath accepts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipPath(path)
            } else {
                canvas.clipPath(path, Region.Op.REPLACE)
            }
            roundCorner = 0f
        }
        super.dispatchDraw(canvas)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>) {
        // An empty list hides the whole banner layout and leaves the previous ads in the list.
        if (list.isEmpty()) {
            binding.widgetBannerLayout.visibility = GONE
        } else {
            binding.widgetBannerLayout.visibility = VISIBLE
            ads.clear()
            if (list.isNotEmpty()) {
                val sum = list.size
                // Moves the first ad to the end, so [A, B, C] becomes [B, C, A], while a single ad
                // stays as [A].
                for (index in 0 until sum) {
                    if (index != 0) {
                        ads.add(list[index])
                    }
                }
                ads.add(list[0])
            }
            adapter?.notifyDataSetChanged()
            if (list.isNotEmpty()) {
                binding.widgetBannerView.start()
            }
        }
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }
}
