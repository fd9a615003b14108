/*
 * Hosts the ride-hailing home panel: it inflates a bound layout with address entry, notices, a
 * resource area and floating buttons, and forwards each click to the optional OnClickPoint
 * listener. Three flags (resources, banner, elder-help banner) decide whether refreshLayout
 * reconfigures the bottom sheet that holds the panel. refreshIconMargin measures the laid-out
 * views to place the location button and free-insurance badge above the sheet, and reports the
 * resulting offset through onLogo. Most setters that change the notice area call refreshIconMargin
 * again unless the sheet is expanded.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.banner.InfiniteBanner
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOnlineHomeChoiceBinding
import com.caltevan.client.data.entity.online.OnlineOrderInfo
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import route.OldHelpType

@SuppressLint("ViewConstructor")
class OnlineChoiceAddressView(context: Context, var listener: OnClickPoint ?= null): RelativeLayout(context){

    private var binding: WidgetCarOnlineHomeChoiceBinding ?=  null
    /**
     * Assigned only in setBehavior; until then it is null and every call made through it does
     * nothing.
     */
    private var sheetBehavior: BottomSheetBehavior<LinearLayout> ?=  null

    companion object {
        /**
         * Used both as the type passed to setBehavior and as an extra offset added to the scroll
         * height when clamping icon margins; at 0 it adds nothing.
         */
        const val defaultValue = 0
    }

    /**
     * The search type passed to onSearch is 1 for the start field and 2 for the end field; onLogo
     * receives the icon margin in pixels plus any badge height.
     */
    interface OnClickPoint{
        fun onSearch(type: Int)
        fun onHelpOld()
        fun onPolice()
        fun onJumpToAds(ad: AdvertisementResultG?)
        fun onOrder()
        fun onLocation()
        fun onNotice(info: NoticeInfo?)
        fun onRunning(order: OnlineOrderInfo?)
        fun canSlide(): Boolean
        fun onLogo(height: Int)
    }

    init {
        // Attaching to this view makes the inflated layout its only child tree; every later lookup
        // goes through binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_online_home_choice, this, true, null)
        binding?.onlineMapResource?.setOnResourceListener(CommonContentCallBack(this))
        binding?.onlineMapResource?.hideOldBanner()
        RxViewUtils.clicks(binding?.onlineMapOldFloat){ listener?.onHelpOld() }
        binding?.onlineMapMain?.tipView?.text = "\u5f53\u524d\u4e0a\u8f66\u70b9\u4e0d\u5728\u670d\u52a1\u8303\u56f4\u5185\uff0c\u53eb\u8f66\u4f1a\u4ea7\u751f\u8fd0\u8c03\u670d\u52a1\u8d39"
        RxViewUtils.clicks(binding?.onlineMapMain?.startClick){ listener?.onSearch(1) }
        RxViewUtils.clicks(binding?.onlineMapMain?.endClick){ listener?.onSearch(2) }
        RxViewUtils.clicks(binding?.onlineMapSos){ listener?.onPolice() }
        binding?.onlineMapNotice?.setNoticeListener(object : PointNotice.NoticeListener {
            override fun onNotice(info: NoticeInfo?) {
                listener?.onNotice(info)
            }

            override fun onOrderClick(orderInfo: OnlineOrderInfo?) {
                listener?.onRunning(orderInfo)
            }
        })
        binding?.onlineMapLocation?.setOnClickListener{ listener?.onLocation() }
        RxViewUtils.clicks(binding?.onlineMapOrder){ listener?.onOrder() }

        // Posting waits for the first layout pass, because refreshIconMargin reads view heights
        // that are zero before measurement.
        binding?.onlineMapAddressMiddleRoot?.post {
            refreshIconMargin()
        }
        hideRunningOrder()
        // This callback is registered once at construction and stays attached, separate from the
        // sheetBehavior reference set later.
        val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.online_map_point_behavior))
        behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback(){
            @SuppressLint("WrongConstant")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING -> {
                        // When the listener forbids sliding, the sheet gets the same setState(4) call
                        // setBehavior uses for non-3 types.
                        if (!canSlide()) {
                            sheetBehavior?.setState(4)
                        }
                    }
                    // State constants follow the material library: expanding the sheet hides the
                    // running-order card, and collapsing it recomputes icon positions.
                    BottomSheetBehavior.STATE_EXPANDED -> hideRunningOrder()
                    BottomSheetBehavior.STATE_COLLAPSED -> refreshIconMargin()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    // Without a listener the sheet may always be dragged
    private fun canSlide(): Boolean = listener?.canSlide() ?: true

    /**
     * Peek height is 38% of the address root's current height, e.g. 500 px gives a 190 px peek; if
     * that root is not yet measured the peek is 0.
     */
    private fun setBehavior(type: Int) {
        this.type = type
        val pointBehavior = binding?.onlineMapPointBehavior ?: return
        sheetBehavior = BottomSheetBehavior.from(pointBehavior)
        var height = binding?.onlineMapAddressMiddleRoot?.height?:0
        height = (height * 0.38f).toInt()
        sheetBehavior?.setPeekHeight(height)
        // Fit-to-contents is turned off only for type 3 so the half-expanded state (6) can stop at
        // a ratio; every other type collapses (4) with content fitting.
        sheetBehavior?.setFitToContents(type!=3)
        sheetBehavior?.setHideable(false)
        sheetBehavior?.isDraggable = true
        // Resets the scroll content to the top so a re-collapsed sheet does not show a mid-scroll
        // position.
        binding?.onlineMapScroll?.scrollTo(0, 0)
        if(type == 3) {
            sheetBehavior?.setHalfExpandedRatio(if(type == 3) 0.5f else 0.38f)
            sheetBehavior?.setState(6)
        }else{
            sheetBehavior?.setState(4)
        }
    }

    /**
     * These three flags are the only inputs refreshLayout and refreshIconMargin use to decide
     * whether the resource sheet is in use.
     */
    var isHasRes = false
    var isHasBanner = false
    var isHasOld = false
    var type = 0

    /**
     * The child view always receives the value, but the layout is rebuilt only when the flag
     * actually changes, so repeated calls are cheap.
     */
    fun setResList(hasRes: Boolean){
        binding?.onlineMapResource?.setHasRes(hasRes)
        if(hasRes == this.isHasRes)
            return
        this.isHasRes = hasRes
        refreshLayout()
    }

    fun setBannerList(hasBanner: Boolean){
        binding?.onlineMapResource?.setHasBanner(hasBanner)
        if(hasBanner == this.isHasBanner)
            return
        this.isHasBanner = hasBanner
        refreshLayout()
    }

    /**
     * Starts by hiding both the floating button and the banner, so any entry missing from oldShow
     * ends up hidden.
     */
    fun setHelpOld(helpOld: Boolean, oldShow: String){
        binding?.onlineMapOldFloat?.visibility = View.GONE
        binding?.onlineMapResource?.hideOldBanner()
        var hasOld = false
        if(helpOld){
            val list = ArrayList<OldHelpType>()
            if(!TextUtil.isEmptyString(oldShow)){
                // oldShow is a comma-separated list; entries mapping to NONE are dropped, BANNER
                // shows the banner and FLOAT shows the floating button.
                oldShow.split(",").forEach {
                    val type = OldHelpType.fromValue(it)
                    if(type != OldHelpType.NONE)
                        list.add(type!!)
                }
            }
            list.forEach {
                if(it == OldHelpType.BANNER) {
                    hasOld = true
                    binding?.onlineMapResource?.showOldBanner()
                }
                if(it == OldHelpType.FLOAT){
                    binding?.onlineMapOldFloat?.visibility = View.VISIBLE
                }
            }
        }
        // Only the banner case counts toward the layout flag; showing just the floating button
        // does not trigger refreshLayout.
        if(hasOld == this.isHasOld)
            return
        this.isHasOld = hasOld
        refreshLayout()
    }

    /**
     * When any flag is set the sheet is re-created with type 0 (collapsed) and the resource area
     * gets 30 dp of bottom padding; when all are false the sheet is left as it was and only the
     * icons move.
     */
    fun refreshLayout(){
        if(isHasRes || isHasBanner || isHasOld){
            setBehavior(defaultValue)
            binding?.onlineMapResource?.setBottomPadding(Dip.dip2px(30))
        }
        refreshIconMargin()
    }

    fun getGmvContent(): GridMenuView ?= binding?.onlineMapResource?.gmvContent

    fun getIbContent(): InfiniteBanner ?= binding?.onlineMapResource?.ibContent

    fun getGawContent(): GirdAdvertWidget ?= binding?.onlineMapResource?.gawContent

    /**
     * State 3 is expanded; icon margins are skipped then, and also recomputed when sheetBehavior
     * is still null because null differs from 3.
     */
    fun setNoticeText(list: List<NoticeInfo>?) {
        binding?.onlineMapNotice?.setNoticeList(list)
        if(sheetBehavior?.state != 3) {
            refreshIconMargin()
        }
    }

    fun setOrderViewBgRes(resId: Int){
        binding?.onlineMapNotice?.setOrderViewBgRes(resId)
    }

    fun setNoticeViewBgRes(resId: Int){
        binding?.onlineMapNotice?.setNoticeViewBgRes(resId)
    }

    fun setNoticeViewTextColor(textColor: Int){
        binding?.onlineMapNotice?.setNoticeViewTextColor(textColor)
    }

    fun setNoticeViewNextIcon(showNextIcon: Boolean){
        binding?.onlineMapNotice?.setNoticeViewNextIcon(showNextIcon)
    }

    fun setRunningOrder(order: OnlineOrderInfo?) {
        binding?.onlineMapNotice?.setRunningOrder(order)
        if(sheetBehavior?.state != 3) {
            refreshIconMargin()
        }
    }

    /**
     * The margin is 38% of the address root height clamped to the scroll view height, e.g. root
     * 500 px and scroll 150 px gives min(190, 150) = 150.
     */
    fun refreshIconMargin(){
        var logoHeight = binding?.onlineMapAddressMiddleRoot?.height?:0
        logoHeight = (logoHeight * 0.38f).toInt()
        if(isHasRes || isHasOld || isHasBanner){
            val bottomHeight = binding?.onlineMapScroll?.height?:0
            setIconMargin(if(logoHeight > bottomHeight + defaultValue) bottomHeight + defaultValue else logoHeight)
        }else {
            // Without any resource content the scroll height may not be settled yet, so the
            // measurement is deferred until after the main layout's next pass.
            binding?.onlineMapMainLayout?.post{
                val bottomHeight = binding?.onlineMapScroll?.height?:0
                setIconMargin(if(logoHeight > bottomHeight + defaultValue) bottomHeight + defaultValue else logoHeight)
            }
        }
    }

    fun setCityNo(fromHailingCityNo: String, isGiftInsure: Boolean) {
        binding?.onlineMapFreeInsure?.visibility = if(isGiftInsure) View.VISIBLE else View.GONE
        binding?.onlineMapFreeInsure?.setCityNo(fromHailingCityNo)
    }

    /**
     * Setting a real start address also recolours the end address with the dim colour, while
     * setStartHint uses the grey colour for it instead.
     */
    fun setStartText(start: String?) {
        binding?.onlineMapMain?.setStartAddress(start, ContextCompat.getColor(context, R.color.text_dim))
        binding?.onlineMapMain?.setEndAddressColor(ContextCompat.getColor(context, R.color.text_dim))
    }

    fun setStartHint(start: String?) {
        binding?.onlineMapMain?.setStartHint(start, ContextCompat.getColor(context, R.color.text_dim))
        binding?.onlineMapMain?.setEndAddressColor(ContextCompat.getColor(context, R.color.car_grey_2))
    }

    fun setEndText(end: String?) {
        binding?.onlineMapMain?.setEndAddress(end, ContextCompat.getColor(context, R.color.text_dim))
    }

    fun setEndHint(end: String?) {
        binding?.onlineMapMain?.setEndAddress(end, ContextCompat.getColor(context, R.color.text_dim))
    }

    /**
     * The out-of-range tip is shown when isSupport is true; its height changes the panel, so icons
     * are re-placed unless the sheet is expanded.
     */
    fun setOutside(isSupport: Boolean) {
        binding?.onlineMapMain?.tipView?.visibility = if(isSupport) View.VISIBLE else View.GONE
        if(sheetBehavior?.state != 3) {
            refreshIconMargin()
        }
    }

    fun showStartOften(isOften: Boolean){
        binding?.onlineMapMain?.showStartOften(isOften)
    }

    /**
     * Replaces the floating button's layout params entirely: 10 dp from the right edge, and 50 dp
     * from the top when isNoWifi, else 10 dp.
     */
    fun setOldFloatLayoutParam(isNoWifi: Boolean){
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, if(isNoWifi) Dip.dip2px(50) else Dip.dip2px(10), Dip.dip2px(10), 0)
        params.addRule(ALIGN_PARENT_RIGHT)
        binding?.onlineMapOldFloat?.layoutParams = params
    }

    fun setMapOrderViewGone(gone: Boolean){
        binding?.onlineMapOrder?.visibility = if(gone) View.GONE else View.VISIBLE
    }

    fun setShowLimitAddressTips(showLimitAddressTips: Boolean){
        binding?.onlineMapMain?.setShowLimitAddressTips(showLimitAddressTips)
    }

    /**
     * A zero or negative height means the views were not measured, so nothing is moved and onLogo
     * is not called.
     */
    fun setIconMargin(height: Int) {
        if(height <= 0){
            return
        }
        val params = binding?.onlineMapLocation?.layoutParams as LayoutParams
        // The location button sits 5 dp lower than the computed height, so it overlaps the sheet's
        // top edge slightly.
        params.bottomMargin = height - Dip.dip2px(5)
        params.addRule(ALIGN_PARENT_RIGHT)
        params.addRule(ALIGN_PARENT_BOTTOM)
        binding?.onlineMapLocation?.layoutParams = params

        var freeHeight = 0
        // The badge is only positioned when visible; its assumed height of 50 dp is added to what
        // onLogo reports, e.g. 150 px plus dip2px(50).
        if(binding?.onlineMapFreeInsure?.visibility == View.VISIBLE){
            val freeParams = binding?.onlineMapFreeInsure?.layoutParams as LayoutParams
            freeParams.bottomMargin = height
            freeParams.addRule(ALIGN_PARENT_BOTTOM)
            binding?.onlineMapFreeInsure?.layoutParams = freeParams
            freeHeight = Dip.dip2px(50)
        }
        listener?.onLogo(height + freeHeight)
    }

    fun setStartDistance(distance: Double) {
        binding?.onlineMapMain?.setStartDistance(distance)
    }

    fun hideStartDistance(){
        binding?.onlineMapMain?.hideStartDistance()
    }

    /**
     * Like setRunningOrder, the detail may resize the notice area, so icon margins are refreshed
     * unless the sheet is expanded.
     */
    fun setRunningOrderDetail(orderDetail: OrderDetailResult?) {
        binding?.onlineMapNotice?.setRunningOrderDetail(orderDetail)
        if(sheetBehavior?.state != 3) {
            refreshIconMargin()
        }
    }

    /**
     * Also called during init and on expansion; during init sheetBehavior is null, so the margin
     * refresh still runs.
     */
    fun hideRunningOrder() {
        binding?.onlineMapNotice?.setHideOrder()
        if(sheetBehavior?.state != 3) {
            refreshIconMargin()
        }
    }

    fun onStopNoticeTimer() {
        binding?.onlineMapNotice?.setHideNotice()
    }

    fun showLocationWarn(isWarn: Boolean) {
        binding?.onlineMapNotice?.setBgRes(isWarn)
    }
}
