/*
 * Shows a centred dialog that pages through image ads in a ViewPager and moves to the next page
 * every five seconds; touching outside does not cancel it. setMobileAds filters the incoming ads,
 * inflates one page view for each ad it keeps, and sizes each image once its dimensions are known.
 * The ads and adViews lists stay index-aligned, so a tap on page n reports ads[n] to the
 * presenter. A handler-posted LoopRunnable reposts itself to keep paging, and touches pause and
 * resume it.
 */
package com.caltevan.base.widget.advent.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.databinding.DialogAdventPushBinding
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.GlideUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.lib.layout.RoundImageView
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler

import java.lang.ref.WeakReference

import v3.TextJoiner

/**
 * Taps on pages do nothing until setPresenter supplies a presenter, because every call goes
 * through presenter?.
 */
class AdventPushDialog(context: Context) : Dialog(context, com.caltevan.lib.R.style.lib_dialog) {
    private var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null
    private val binding = DialogAdventPushBinding.inflate(LayoutInflater.from(context))
    /**
     * setMobileAds fills ads and adViews together, so index n in one matches index n in the other.
     * The pager adapter holds the adViews list itself, not a copy.
     */
    private val ads = ArrayList<AdvertisementResultG>()
    private val adViews = ArrayList<View>()
    private val loopDelay: Long = 5000
    private val adWidth: Int
    private val adHeight: Int

    //目标View定时逻辑
    private var handler: MyHandler? = null
    private var loopRunnable: LoopRunnable? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // The dialog is the screen width less Dip.dip2px(76), and the pager box is 3:4. For
        // example, a width of 852 px gives a height of 852 * 4 / 3 = 1136.
        adWidth = context.resources.displayMetrics.widthPixels - Dip.dip2px(76)
        adHeight = adWidth * 4 / 3
        params?.width = adWidth
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // The handler and runnable are created before startLoop runs at the end of init, because
        // startLoop does nothing while either is null.
        handler = MyHandler(this.context)
        loopRunnable = LoopRunnable(this)
        // The click callback gets the pager position and looks it up in ads, which relies on ads
        // and adViews staying aligned.
        binding.popupImagePager.adapter = ImagePagerAdapter(adViews) { position -> presenter?.clickMobileAd(ads[position]) }
        val layoutParams = FrameLayout.LayoutParams(adWidth, adHeight)
        binding.popupImagePager.layoutParams = layoutParams
        RxViewUtils.clicks(binding.popupPushCancel) { dismiss() }
        setOnDismissListener { dismiss() }
        // If no ads have been set when the first tick fires, LoopRunnable sees a count of zero and
        // stops without reposting. After that, only startLoop restarts it, for example on a touch
        // release.
        startLoop()
    }

    /**
     * Pauses auto-advance while a finger is down and resumes it on release, cancel or an outside
     * touch. The event is always passed on to the default handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //按下时暂停轮播
                stopLoop()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                //抬起或取消时恢复轮播
                startLoop()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getCurrentItem(): Int {
        return binding.popupImagePager.currentItem
    }

    fun setCurrentItem(next: Int) {
        binding.popupImagePager.setCurrentItem(next, true)
    }

    fun getItemCount(): Int {
        return ads.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>) {
        // An empty list is ignored and the previous ads stay shown; any other list rebuilds both
        // lists from scratch.
        if (list.isNotEmpty()) {
            ads.clear()
            adViews.clear()
            for (item in list) {
                // Only ads whose position is payDownAd or home get a page, so the page count can
                // be smaller than the list size, or zero.
                if (item.position == "payDownAd" || item.position == "home") {
                    val adView = LayoutInflater.from(context).inflate(R.layout.widget_dialog_advent_push, null, false)
                    val advent = adView.findViewById<RoundImageView>(R.id.widget_advent_img)!!
                    val layout = adView.findViewById<FrameLayout>(R.id.widget_advent_layout)!!
                    val url = item.fidUrl
                    // The callback runs once the image size is known and fits the image into the
                    // adWidth by adHeight box, keeping its aspect ratio.
                    GlideUtil.showImageSizeWithGif(context, url, advent) { width: Int, height: Int ->
                        var adviceWidth = adWidth
                        var adviceHeight = adHeight
                        // Images wider than 3:4 fill the width, so 1000x500 in an 852x1136 box
                        // becomes 852x426. Narrower images fill the height, so 300x800 becomes
                        // 426x1136. A ratio of exactly 0.75 takes the height branch, and integer
                        // division truncates.
                        if (width.toDouble() / height > 0.75) {
                            adviceHeight = adWidth * height / width //以宽为基准 (大图模式,压扁压缩填充to Width模式)
                        } else {
                            adviceWidth = adHeight * width / height //以高为基准 (小图模式,加框补到宽高适合模式)
                        }
                        val imgParams = FrameLayout.LayoutParams(adviceWidth, adviceHeight)
                        imgParams.gravity = Gravity.CENTER
                        advent.layoutParams = imgParams
                        if (item.isLabelTypeOne) {
                            //启用显示
                            val lab = TextView(context)
                            val labParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The margins put the label at the top-left corner of the centred
                            // image. For 852x426, the left margin is 0 and the top margin is (1136
                            // - 426) / 2 = 355.
                            labParams.leftMargin = (adWidth - adviceWidth) / 2
                            labParams.topMargin = (adHeight - adviceHeight) / 2
                            lab.layoutParams = labParams
                            lab.setPadding(Dip.dip2px(7), Dip.dip2px(2), Dip.dip2px(7), Dip.dip2px(2))
                            lab.setTextColor(Color.parseColor("#FFFFFF"))
                            lab.setBackgroundResource(R.drawable.shape_grey_12_lt)
                            lab.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(10).toFloat())
                            lab.text = "广告"
                            layout.addView(lab)
                        }
                    }
                    adViews.add(adView)
                    ads.add(item)
                }
            }
            // Page indicator dots are set up only when there is more than one ad to page through.
            if (ads.size > 1) {
                //广告数大于1，设置小圆点
                val joiner = TextJoiner(context, binding.popupImageDot, ads.size)
                binding.popupImagePager.addOnPageChangeListener(joiner)
            }
            // The adapter reads adViews directly, so this refresh is what makes the pager show the
            // new pages.
            binding.popupImagePager.adapter?.notifyDataSetChanged()
        }
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }

    /**
     * Posts one advance after loopDelay milliseconds, and each run of LoopRunnable posts the next
     * one.
     */
    fun startLoop() {
        if (loopRunnable != null && handler != null) {
            handler!!.postDelayed(loopRunnable!!, loopDelay)
        }
    }

    fun stopLoop() {
        if (loopRunnable != null && handler != null) {
            handler!!.removeCallbacks(loopRunnable!!)
        }
    }

    /**
     * Reaches the dialog through a WeakReference, so once the dialog has been collected a run does
     * nothing and does not repost.
     */
    class LoopRunnable(dialog: AdventPushDialog) : Runnable {
        private val dialogRef = WeakReference(dialog)
        override fun run() {
            val dialog = dialogRef.get()
            dialog?.run {
                val sum = getItemCount()
                if (sum == 0) {
                    return
                }
                // Moves forward one page and wraps to the first: with 3 ads, item 2 becomes (2 +
                // 1) % 3 = 0.
                var item = getCurrentItem()
                item++
                item %= sum
                setCurrentItem(item)
                startLoop()
            }
        }
    }
}
