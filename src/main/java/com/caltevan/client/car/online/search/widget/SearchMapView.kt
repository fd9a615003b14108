/*
 * Shows a picked map point with its address, hint text, a guide card and a list of recommended
 * points, and reports user taps to an OnMapListener. Callers push state in through setPointBean or
 * setPointText and setRecommendList, and the current searchBean they store is read later by the
 * click handlers and by notifyWalkNavGuide. Click handlers call the listener with !!, so
 * setOnMapListener should run before the view can be tapped. The popup animations toggle the
 * middle text layout, and the middleTextHidden flag keeps the off and on animations in step.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarSearchMapViewBinding
import com.caltevan.client.car.online.search.adapter.HailingRecommendAdapter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Locale
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import listener.ChildClickListener
import com.bumptech.glide.request.RequestOptions

/**
 * 叫车模块view
 */
class SearchMapView constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Callbacks the host implements; each click in initView and each list choice is routed to one
     * of these.
     */
    interface OnMapListener {
        /**
         * touch marker
         * @param searchBean point
         */
        fun onActionMarkerPoint(searchBean: SearchBean)

        /**
         * recommend point
         * @param searchBean point
         */
        fun onChoicePoint(searchBean: SearchBean?)

        /**
         * ensure start or end
         */
        fun onEnsure(searchBean: SearchBean?)

        /**
         * touch location
         */
        fun onLocation()

        /**
         * touch walk nav guide
         */
        fun onActionWalkNavGuide(searchBean: SearchBean)
    }

    /**
     * Inflated straight into this layout with attachToRoot true; it is declared above init, so it
     * is ready when initView runs.
     */
    private val binding: WidgetCarSearchMapViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_car_search_map_view, this, true, null
    )
    /**
     * Stays null until setOnMapListener; the click lambdas dereference it with !!, so a tap with
     * no listener throws NullPointerException.
     */
    private var mapListener: OnMapListener? = null
    /**
     * The same list instance is handed to the adapter, so setRecommendList changes it in place
     * rather than replacing it.
     */
    private val recommendItems: ArrayList<SearchBean>
    var adapter: HailingRecommendAdapter? = null

    /**
     * line
     */
    private var lineAnimation: Animation? = null
    /**
     * True once the off animation has been started, which makes repeated startOffAnimation calls
     * no-ops and lets startOnAnimation animate only after an off.
     */
    private var middleTextHidden = false
    /**
     * The point now shown; setPointText clears it, and then the guide clicks do nothing and ensure
     * or choice report null.
     */
    var searchBean: SearchBean? = null

    /**
     * recommendItems must be assigned before initView, because initView passes it to the adapter.
     */
    init {
        recommendItems = ArrayList()
        initView()
    }

    /**
     * initView
     */
    fun initView() {
        // Loaded once here and reused on every startLineAnimation call.
        lineAnimation = AnimationUtils.loadAnimation(context, R.anim.image_hand_anim)
        //location
        RxViewUtils.clicks(
            binding!!.searchMapPointLocation
        ) { _: Void? -> mapListener!!.onLocation() }

        //ensure
        RxViewUtils.clicks(
            binding!!.searchMapPointButton
        ) { _: Void? -> mapListener!!.onEnsure(if (searchBean == null) null else searchBean) }

        // Tapping the hint text reports the current point, which may be null, as a choice.
        RxViewUtils.clicks(
            binding!!.searchMapPointDec
        ) { _: Void? -> mapListener!!.onChoicePoint(if (searchBean == null) null else searchBean) }

        //Guide
        RxViewUtils.clicks(
            binding!!.carMapGuideView
        ) { _: Void? -> searchBean?.let { mapListener!!.onActionMarkerPoint(it) } }
        // The guide image and the whole guide card share a point but fire different callbacks, and
        // both are skipped while searchBean is null.
        RxViewUtils.clicks(
            binding!!.carMapGuideView.guideImageView
        ) { _: Void? -> searchBean?.let { mapListener!!.onActionWalkNavGuide(it) } }

        //recommend
        binding!!.searchMapPointRecycler.setLayoutManager(LinearLayoutManager(context))
        // The adapter reads recommendItems directly, so any change must be followed by
        // notifyDataSetChanged.
        adapter = HailingRecommendAdapter(context, recommendItems)
        binding!!.searchMapPointRecycler.setAdapter(adapter)
        // Child clicks in the list go to choiceRecommendPoint with the tapped position.
        binding!!.searchMapPointRecycler.addOnItemTouchListener(
            object : ChildClickListener() {
                override fun onChildClick(
                    parent: RecyclerView?,
                    clickView: View?,
                    position: Int
                ) {
                    choiceRecommendPoint(position)
                }
            })
    }

    /**
     * set point
     * @param searchBean bean
     * @param type type
     */
    fun setPointBean(searchBean: SearchBean?, type: Int) {
        // Stored first so the click handlers and notifyWalkNavGuide see the new point.
        this.searchBean = searchBean
        val pointTypeText = if (type == 0) "" else ""
        // Both flags are false for a null bean, so a null bean gets the plain, non-guide layout.
        val isWalkNavGuide = searchBean != null && searchBean.isWalkNavGuide
        val isRecommend = searchBean != null && searchBean.isRecommend()
        val title = searchBean?.title ?: ""
        // Only recommended points get a suffix; otherwise the address is just the title.
        val address = title + (if (isRecommend) "" + pointTypeText else "")
        val navigationContentNo =
            if (searchBean == null) null else searchBean.navigationContentNo
        // A null or blank navigationContentNo, such as "  ", gives false, which hides the guide
        // box and skips the image load.
        val urlNav =
            navigationContentNo != null && !navigationContentNo.isBlank()
        if (urlNav) {
            // Corners are rounded to 4dp converted to pixels, the default guide icon covers
            // loading and failure, and DATA caches the source data on disk.
            val requestOptions = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(Dip.dip2px(4)))
                .placeholder(R.mipmap.car_icon_guide_default)
                .error(R.mipmap.car_icon_guide_default)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this@SearchMapView.context)
                .load(if (searchBean == null) "" else searchBean.navigationContentAbstractImgUrl ?: "")
                .apply(requestOptions)
                .into(binding!!.carMapGuideView.guideImageView)
        }

        //top
        binding!!.carMapGuideView
            .updateTopTagTextView("" + pointTypeText)
            .updateTopTagGone(!isRecommend || !isWalkNavGuide)
            .updateGuideTextView(if (urlNav) "" else "")
            .updateGuideBoxGone(!urlNav)
            .updateActionTagGone(true)
            .updateAddressView(if (isWalkNavGuide) title else address)

        //address
        binding!!.searchMapPointName.text = address

        binding!!.searchMapPointButton.text = String.format(
            Locale.getDefault(), "", pointTypeText
        )
        // Default hint, swapped for a coloured span only when the point is a walk guide with guide
        // content.
        var decText: CharSequence? = "点击下方其他选项，可更改" + pointTypeText
        // With a point the hint is decText. With no point and an empty list it is the drag-the-map
        // prompt, and otherwise decText.
        binding!!.searchMapPointDec.text =
            if (this.searchBean != null) {
                if (isWalkNavGuide && urlNav) {
                    val spannableString =
                        SpannableString(
                            "" + pointTypeText + "，点击图文步行引导 >"
                        )
                    // The colour span covers the whole string, from 0 to its length.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("")),
                        0,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    decText = spannableString
                }
                decText
            } else if (recommendItems.isEmpty()) {
                "拖动地图可更改选中位置"
            } else {
                decText
            }
        // Unlike setPointText, this always shows the point panel and the location button.
        binding!!.searchMapPointLayout.visibility = View.VISIBLE
        binding!!.searchMapPointLocation.visibility = View.VISIBLE
    }

    /**
     * set point text
     * @param text address text
     * @param isShowLocation show the location button
     */
    fun setPointText(
        text: String,
        isShowLocation: Boolean = false
    ) {
        // Clearing the point turns the guide and marker clicks into no-ops until setPointBean is
        // called again.
        this.searchBean = null
        binding!!.carMapGuideView
            .updateTopTagGone(true)
            .updateGuideBoxGone(true)
            .updateActionTagGone(true)
            .updateAddressView(text)
        // The point panel is hidden. The location button shows only when asked, and the default is
        // false.
        binding!!.searchMapPointLayout.visibility = View.GONE
        if (isShowLocation) {
            binding!!.searchMapPointLocation.visibility = View.VISIBLE
        } else {
            binding!!.searchMapPointLocation.visibility = View.GONE
        }
    }

    /**
     * touch walk nav guide
     */
    fun notifyWalkNavGuide() {
        // Nothing to report without a point.
        if (searchBean == null) return
        val isWalkNavGuide = searchBean!!.isWalkNavGuide
        val navigationContentNo =
            searchBean!!.navigationContentNo
        val urlNav =
            navigationContentNo != null && !navigationContentNo.isBlank()
        // Needs both the walk-guide flag and guide content. The safe call skips the callback
        // silently when no listener is set.
        if (isWalkNavGuide && urlNav) {
            mapListener?.onActionWalkNavGuide(searchBean!!)
        }
    }

    /**
     * choice item
     * @param position position
     */
    @SuppressLint("NotifyDataSetChanged")
    fun choiceRecommendPoint(position: Int) {
        // Keeps a single selection: for position 2 in four items the flags become false, false,
        // true, false.
        for ((iIndex, value) in recommendItems.withIndex()) {
            value.setChoice(iIndex == position)
        }
        if (adapter != null) adapter!!.notifyDataSetChanged()
        // Any exception from scrolling is swallowed so the selection still reaches the listener.
        kotlin.runCatching {
            binding!!.searchMapPointRecycler.scrollToPosition(position)
        }
        // recommendItems[position] is not guarded, so a position outside the list throws
        // IndexOutOfBoundsException.
        if (mapListener != null) mapListener!!.onChoicePoint(recommendItems[position])
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    fun setOnMapListener(listener: OnMapListener?) {
        mapListener = listener
    }

    /**
     * set recommend list
     * @param recommendList list
     * @param type - type
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRecommendList(recommendList: List<SearchBean>, type: Int) {
        // Changed in place so the adapter keeps the same list reference.
        recommendItems.clear()
        recommendItems.addAll(recommendList)
        // A non-empty list gives a hint to change the pick-up point when type is 0 and the
        // drop-off point otherwise. An empty list gives the drag-the-map prompt.
        binding!!.searchMapPointDec.text = if (recommendList.isNotEmpty()) {
            if (type == 0) {
                "点击下方其他选项，可更改上车点"
            } else {
                "点击下方其他选项，可更改下车点"
            }
        } else {
            "拖动地图可更改选中位置"
        }
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    /**
     * start line
     */
    fun startLineAnimation() {
        // Restarts the shared animation loaded in initView on the middle line.
        binding!!.onlineMapAddressMiddleLine.startAnimation(lineAnimation)
    }

    /**
     * start off popup
     */
    fun startOffAnimation() {
        // Already hidden, so the off animation is not replayed.
        if (middleTextHidden) {
            return
        }
        LogF.w("ONLINE_LOG_CAMERA", "startOffAnimation")
        val offAnimation = AnimationUtils.loadAnimation(context, R.anim.image_popup_anim_off)
        binding!!.searchMapMiddleTextLayout.startAnimation(offAnimation)
        offAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Once the animation finishes the text is removed from layout and the button takes the
            // grey background.
            override fun onAnimationEnd(animation: Animation) {
                binding!!.searchMapMiddleTextLayout.visibility = View.GONE
                binding!!.searchMapPointButton.setBackgroundResource(R.drawable.car_shape_grey_8_1)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Set right away, not at the end, so calls made during the animation are ignored too.
        middleTextHidden = true
    }

    /**
     * start on popup
     */
    fun startOnAnimation() {
        LogF.w("ONLINE_LOG_CAMERA", "startOnAnimation")
        // Visibility and the blue background are restored on every call, but the on animation
        // plays only after an off.
        binding!!.searchMapMiddleTextLayout.visibility = View.VISIBLE
        binding!!.searchMapPointButton.setBackgroundResource(R.drawable.shape_blue_gradient_8)
        if (middleTextHidden) {
            middleTextHidden = false
            val onAnimation = AnimationUtils.loadAnimation(context, R.anim.image_popup_anim_on)
            binding!!.searchMapMiddleTextLayout.startAnimation(onAnimation)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
