/*
 * Shows the cost detail of one ride-hailing order: initCreate reads an OrderDetailResult from the
 * launch intent into the presenter, then fills status, provider, price and trip summaries, sets up
 * an embedded map, and asks the presenter for the driver rating and route track. Replies come back
 * through the OnlineView callbacks notifyOrderTrack, notifyPriceRule, setStarValue and
 * notifyCancelRule, which redraw the map line, show the rule dialog or set the star score. A row
 * of four tab labels follows the scroll view: a tab click scrolls to the section view with the
 * same tag, and manual scrolling highlights a tab by comparing section tops. fitMapToRoute frames
 * the camera on points from the device location or the order's start and end plus the presenter's
 * track lists, and is called again whenever any of these arrive. Most methods do nothing useful
 * until presenter.orderDetail is set in initCreate, and each guards it with a null check.
 */
package com.caltevan.client.car.online

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.StarRating
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarCostDetailBinding
import com.caltevan.client.car.online.adapter.OnlineFlowAdapter
import com.caltevan.client.car.online.presenter.DriverRateCallback
import com.caltevan.client.car.online.presenter.OnlineCostDetailPresenter
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.PriceRuleCallback
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import route.OrderState
import route.OrderStatus
import route.OrderType
import popup.TripDetailPopup
import rule.RuleDialog
import java.util.ArrayList
import java.util.HashMap

/**
 * The generic presenter type is the base class, but the private presenter getter casts mPresenter
 * to OnlineCostDetailPresenter, which initPresenter creates; returning any other presenter type
 * there would make every presenter access throw ClassCastException.
 */
class OnlineCostDetail : BaseOnlineActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), OnlineCostDetailPresenter.OnlineView {

    /**
     * Set by scrollToItem and cleared at the end of every scrollChange call, so the scroll event
     * caused by a tab click skips the position-based highlight and the clicked tab stays selected.
     */
    var scrollingByClick = false
    /**
     * Device location from doLocation; fitMapToRoute reads it only while the order is not
     * dispatched.
     */
    var currentLocation: LocationBean? = null
    /**
     * Created lazily by toggleRoutePopup and kept so a second tap dismisses the same instance and
     * onDestroy can close it.
     */
    var popupWindow: TripDetailPopup? = null
    var priceRuleDialog: RuleDialog? = null

    override fun initCreate() {
        // Must run before any binding access, because the binding getter casts mDataBinding and
        // returns null until it is set.
        mDataBinding = DataBindingUtil.setContentView<ActivityCarCostDetailBinding>(this, R.layout.activity_car_cost_detail)

        // If the extra is missing, the whole block under result != null below is skipped and the
        // screen keeps only its static layout and map.
        presenter.orderDetail = intent.extras?.getParcelable<OrderDetailResult>("orderDetail")

        // View.setOnScrollChangeListener exists only from API 23; on older devices the tabs change
        // only through clicks.
        if (Build.VERSION.SDK_INT >= 23) {
            binding?.onlineCostScroll?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                scrollChange(scrollY, oldScrollY)
            }
        }

        RxViewUtils.clicks(binding?.onlineCostDragging) {
            toggleRoutePopup()
        }

        // Each tab's tag must equal the tag of a section view inside the scroll view, because
        // scrollToItem and highlightCostItem both look views up by that tag.
        binding?.onlineCostOrderClick?.setOnClickListener { v -> scrollToItem(v) }
        binding?.onlineCostDriverClick?.setOnClickListener { v -> scrollToItem(v) }
        binding?.onlineCostTripClick?.setOnClickListener { v -> scrollToItem(v) }
        binding?.onlineCostAmountClick?.setOnClickListener { view -> scrollToItem(view) }

        binding?.onlineCostDriverView?.setOnDriverListener {
            openDriverDetail()
        }

        // Explicit bounds are needed because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        val drawable = ContextCompat.getDrawable(this, R.mipmap.car_next)
        drawable?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
        binding?.onlineCostPriceRule?.compoundDrawablePadding = Dip.dip2px(2)
        binding?.onlineCostPriceRule?.setCompoundDrawables(null, null, drawable, null)

        RxViewUtils.clicks(binding?.onlineCostPriceRefund) {
            openFeedback()
        }

        RxViewUtils.clicks(binding?.onlineCostPriceRule) {
            requestPriceRule()
        }

        // The widget is kept in tMapWidget so later callbacks can draw on it; the repeated
        // location started here is stopped in onDestroy.
        val map = TxOnlineMap(mContext)
        tMapWidget = map
        binding?.onlineCostTripMap?.addView(map)
        tMapWidget?.setExternalScrollView(binding?.onlineCostScroll)
        tMapWidget?.refreshMap()
        tMapWidget?.startRepeatLocation()

        binding?.onlineCostZoom?.setOnClickListener { fitMapToRoute() }

        binding?.onlineCostDriverRecycler?.layoutManager = LinearLayoutManager(mContext)
        // The adapter receives the presenter's routeCache list itself; that list is filled further
        // down from the order's flow list.
        binding?.onlineCostDriverRecycler?.adapter = OnlineFlowAdapter(presenter.routeCache)

        val drawTrip = ContextCompat.getDrawable(this, R.mipmap.car_routed)
        drawTrip?.setBounds(0, 0, Dip.dip2px(17), Dip.dip2px(9))
        binding?.onlineCostRealTrip?.compoundDrawablePadding = Dip.dip2px(2)
        binding?.onlineCostRealTrip?.setCompoundDrawables(drawTrip, null, null, null)
        val drawPre = ContextCompat.getDrawable(this, R.mipmap.car_pre_route)
        drawPre?.setBounds(0, 0, Dip.dip2px(17), Dip.dip2px(9))
        binding?.onlineCostPreTrip?.compoundDrawablePadding = Dip.dip2px(2)
        binding?.onlineCostPreTrip?.setCompoundDrawables(drawPre, null, null, null)

        val result = presenter.orderDetail
        if (result != null) {
            binding?.onlineCostState?.text = result.getOrderStatus().getName()
            // No-charge orders lose the amount tab and its gap; scrollChange also never highlights
            // the amount tab for them.
            if (result.isNoCharge()) {
                binding?.onlineCostAmountClick?.visibility = View.GONE
                binding?.onlineCostAmountClickGap?.visibility = View.GONE
            }
            result.getFlowList()?.let { presenter.routeCache.addAll(it) }
            binding?.onlineCostDriverView?.setOrderDetail(result)

            // request the driver's rating by phone number
            val phone = result.getDriverPhone()
            // A null or blank phone sends no rating request, so setStarValue is not reached from
            // this screen.
            if (!phone.isNullOrBlank()) {
                val params = HashMap<String, String>(1)
                params["rateTargetPhone"] = phone
                presenter.mModel?.getDriverRate(params, DriverRateCallback(presenter))
            }

            val tripType = if (result.isReserved()) {
                ""
            } else {
                ""
            }
            binding?.onlineCostTripType?.text = tripType

            binding?.onlineCostProvider?.let {
                it.text = result.getProviderInfo()?.providerName ?: ""
            }
            PicassoUtil.picasso(mContext, result.getProviderInfo()?.providerPic, R.drawable.trans_icon, binding?.onlineCostProviderLogo)

            // Picks one of three price displays: no-charge hides the whole price layout, an
            // offline pay type swaps in the offline panel, and anything else, including a null
            // type from typeOf, fills the online panel.
            val type: OrderType? = OrderType.typeOf(result.getPayType())
            when {
                result.isNoCharge() -> {
                    binding?.onlineCostPriceLayout?.visibility = View.GONE
                }
                type == OrderType.OFFLINE -> {
                    binding?.onlineCostPriceOnline?.visibility = View.GONE
                    binding?.onlineCostPriceOffline?.visibility = View.VISIBLE
                }
                else -> {
                    binding?.onlineCostPriceView?.hideOrderAmount()
                    binding?.onlineCostPriceView?.setOrderDetail(result)
                    var feeDec = if (result.isOrderStatus(OrderStatus.SERVICE_COMPLETED)) "" else ""
                    if (!result.getPriceRemark().isNullOrBlank()) {
                        feeDec = "" + result.getPriceRemark() + "" + feeDec
                    }
                    binding?.onlineCostPriceDec?.text = feeDec

                    // The real price is shown when the order is paid, or when the fee is confirmed
                    // and service is completed; otherwise the predicted price. For example,
                    // completed with the fee confirmed but unpaid shows the real price, while
                    // completed, unconfirmed and unpaid shows the predicted one.
                    val isStop = result.isFeeConfirmed() && result.isOrderStatus(OrderStatus.SERVICE_COMPLETED)
                    val amount: String? = if (result.isPaid() || isStop) result.getRealPrice() else result.getPredictPrice()
                    binding?.onlineCostPriceAmount?.text = TextUtil.subZeroAndDot(amount)

                    // The refund row appears only for a non-blank refund price; clicking it opens
                    // feedback through openFeedback.
                    if (!result.getRefundPrice().isNullOrBlank()) {
                        binding?.onlineCostPriceRefund?.visibility = View.VISIBLE
                        val refundText = "" + TextUtil.subZeroAndDot(result.getRefundPrice()) + ""
                        binding?.onlineCostPriceRefund?.text = refundText

                        val refundArrow = ContextCompat.getDrawable(this, R.mipmap.car_white_next)
                        refundArrow?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                        binding?.onlineCostPriceRefund?.compoundDrawablePadding = Dip.dip2px(2)
                        binding?.onlineCostPriceRefund?.setCompoundDrawables(null, null, refundArrow, null)
                    }
                }
            }

            val planDistance = TextUtil.caluaDistance(TextUtil.strToDouble(result.getPredictDistance()))
            // A missing predicted duration is formatted as zero seconds.
            val planTime = DateUtil.secondToTime(result.getPredictDuration()?.toLong() ?: 0L)

            val state = result.getOrderState()
            // Cancelled chargeable orders report the cancel distance and duration, no-charge
            // orders report no actual figures, and all others report the real distance and
            // duration.
            val isCancel = state == OrderState.REVOKED || state == OrderState.DRIVER_REVOKED
            val actualTrip = if (!result.isNoCharge() && isCancel) {
                val actualDistance: String = TextUtil.caluaDistance(TextUtil.strToDouble(result.getCancelDistance()))
                val actualTime: String = DateUtil.secondToTime(result.getCancelDuration()?.toLong() ?: 0L)
                "" + actualDistance + "" + actualTime
            } else if (result.isNoCharge()) {
                ""
            } else {
                val actualDistance: String = TextUtil.caluaDistance(TextUtil.strToDouble(result.getRealDistance()))
                val actualTime: String = DateUtil.secondToTime(result.getRealDuration()?.toLong() ?: 0L)
                "" + actualDistance + "" + actualTime
            }
            val liTrip = "" + planDistance + "" + planTime + " " + actualTrip

            binding?.onlineCostTripDec?.text = liTrip

            val dispatch = result.isDispatched()
            val pickedUp = result.isPickedUp()
            // Only a dispatched and picked-up order counts as mid-route; it shows the pre-route
            // legend and requests track type "1", all others request type "3".
            val midRoute = dispatch && pickedUp

            binding?.onlineCostPreTrip?.visibility = if (midRoute) View.VISIBLE else View.GONE

            val routeType = if (midRoute) "1" else "3"
            presenter.loadTrack(result.getOrderNo() ?: "", routeType)

            if (!dispatch) {
                // Undispatched orders frame the device location instead of the order points; the
                // camera is refitted even when the location is null, and only a non-null location
                // gets a car marker.
                doLocation(false, "") {
                    currentLocation = it
                    fitMapToRoute()

                    if (it == null) return@doLocation

                    // Relies on tMapWidget having been assigned during this method, before the
                    // location callback runs.
                    tMapWidget!!.addCarMark(it.getLatitude(), it.getLongitude(), null)
                }
            } else {
                // The start marker is always placed; the end marker only after pickup.
                val start = OnlineHelper.searchBeanStart(result)
                val end = if (pickedUp) {
                    OnlineHelper.searchBeanEnd(result)
                } else {
                    null
                }

                tMapWidget?.addOrderMark(start, end)
            }

            // Frames whatever points are known now; later location and track results refit the
            // camera.
            fitMapToRoute()
        }
    }

    fun openDriverDetail() {
        val result = presenter.orderDetail
        if (result != null) {
            val intent = Intent(mContext, OnlineDriverDetail::class.java)
            // Passes the whole order under the same "orderDetail" key this screen reads from its
            // own intent.
            intent.putExtra("orderDetail", result)
            customStartActivity(intent)
        }
    }

    fun openFeedback() {
        // Uses a nullable cast and chain, so a missing order yields an empty order number instead
        // of a crash.
        val orderNo = (mPresenter as OnlineCostDetailPresenter?)?.orderDetail?.getOrderNo() ?: ""
        pushToFeedBack("", "", orderNo, BizType.CAR_HAILING.getCode())
    }

    fun requestPriceRule() {
        // Rules already held by the presenter are shown directly without a new request; otherwise
        // the loading state is shown and PriceRuleCallback handles the reply.
        if (presenter.rules != null) {
            val view = presenter.mView
            if (view != null) {
                view.notifyPriceRule()
                return
            }
        }
        val result = presenter.orderDetail
        if (result != null) {
            val params = HashMap<String, String>(4)
            params["cityNo"] = result.getCityNo()
            params[""] = result.getBizNo()
            params["reserved"] = if (result.isReserved()) "1" else "0"
            params["vehicleLevelNo"] = result.getVehicleLevelNo()
            presenter.mView?.loading()
            presenter.mModel?.getPriceRule(params, PriceRuleCallback(presenter))
        }
    }

    /**
     * A null route is ignored. In the second trackType branch a chargeable order triggers another
     * loadTrack with type "3", whose reply re-enters this method, so whether loading repeats
     * depends on the trackType the presenter reports back.
     */
    override fun notifyOrderTrack(route: List<RoutePathInfo>?, trackType: String) {
        if (route != null) {
            val color = if (trackType == "") {
                ""
            } else {
                if (presenter.orderDetail?.isNoCharge() != true) {
                    presenter.loadTrack(presenter.orderDetail?.getOrderNo() ?: "", "3")
                }
                ""
            }

            val lineColor = Color.parseColor(color)
            // The same colour is passed for both line colour arguments.
            tMapWidget?.drawOrderLine(route, lineColor, lineColor)

            fitMapToRoute()
        }
    }

    /**
     * Collects camera points: with two or more it fits all of them with 45 dp padding on each
     * side, with exactly one it centres on it, and with none it leaves the camera alone, as for an
     * undispatched order with no location and no detail track.
     */
    fun fitMapToRoute() {
        val result = presenter.orderDetail
        if (result != null) {
            val points = ArrayList<LatLng>()

            if (!result.isDispatched()) {
                val location = currentLocation

                if (location != null) {
                    val start = LatLng(location.getLatitude(), location.getLongitude())
                    points.add(start)
                }
            } else {
                val start = LatLng(result.getStartLatitude(), result.getStartLongitude())
                points.add(start)

                if (result.isPickedUp()) {
                    val end = LatLng(result.getEndLatitude(), result.getEndLongitude())
                    points.add(end)

                    // The presenter's trackRoutes are framed only after pickup, while
                    // detailTrackRoutes below are always added; coordinates are strings converted
                    // with strToDouble.
                    presenter.trackRoutes.forEach {
                        points.add(LatLng(TextUtil.strToDouble(it.lat), TextUtil.strToDouble(it.lng)))
                    }
                }
            }

            presenter.detailTrackRoutes.forEach {
                points.add(LatLng(TextUtil.strToDouble(it.lat), TextUtil.strToDouble(it.lng)))
            }

            if (points.size > 1) {
                val pad = Dip.dip2px(45)
                tMapWidget?.fitsWithRoute(points, pad, pad, pad, pad)
            } else if (points.size == 1) {
                tMapWidget?.moveCamera(points[0].latitude, points[0].longitude)
            }
        }
    }

    override fun notifyPriceRule() {
        // The dialog is built once, so the rules and reserved flag captured on the first show are
        // reused on every later show.
        if (priceRuleDialog == null) {
            val result = presenter.orderDetail
            val reserve = result != null && result.isReserved()
            priceRuleDialog = RuleDialog()
            priceRuleDialog?.setPriceRule(presenter.rules, reserve)
        }

        // Requires mContext to be a FragmentActivity, or the cast throws.
        priceRuleDialog?.show((mContext as FragmentActivity).supportFragmentManager, "dialog")
    }

    /**
     * Opens the rich-text page with the cancel rule title and the given HTML.
     */
    override fun notifyCancelRule(html: String?) {
        val intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("title", getString(R.string.cancel_rule))
        intent.putExtra("html", html)
        customStartActivity(intent)
    }

    override fun setStarValue(body: StarRating) {
        // A null score is passed as an empty string.
        binding?.onlineCostDriverView?.setStarValue(body.score ?: "")
    }

    fun toggleRoutePopup() {
        val result = presenter.orderDetail

        if (result != null) {
            val end = result.getTripEnd()
            val endTime = result.getTripEndTime()
            val start = result.getTripStart()

            // The popup is reused, and its trip data is refreshed on every tap, even a tap that
            // dismisses it.
            val pop = popupWindow ?: TripDetailPopup(this)
            pop.setCostData(start, end, endTime, result.getTripInfo())
            if (pop.isShowing) {
                pop.dismiss()
            } else {
                pop.animationStyle = R.style.PickerDialogStyle

                // The popup is anchored to its own root view with top gravity.
                pop.showAtLocation(pop.binding.root, Gravity.TOP, 0, 0)
            }

            popupWindow = pop
        }
    }

    /**
     * Null until initCreate sets mDataBinding.
     */
    private val binding: ActivityCarCostDetailBinding?
        get() = mDataBinding as ActivityCarCostDetailBinding?

    private val presenter: OnlineCostDetailPresenter
        get() = mPresenter as OnlineCostDetailPresenter

    /**
     * With increasing scrollY it highlights the first section, checked from amount up to order,
     * whose top minus 12 dp has been reached; with tops order 0, driver 400, trip 900 and amount
     * 1500 and an offset of 36 px, scrollY 1000 selects trip. With decreasing scrollY below
     * orderTop it highlights the section whose top lies between the new and old positions, and at
     * or above orderTop it selects order. A missing tagged view counts as top 0.
     */
    fun scrollChange(scrollY: Int, oldScrollY: Int) {
        if (!scrollingByClick) {
            val isScrollingUp = scrollY > oldScrollY

            val costTop = binding?.onlineCostScroll?.findViewWithTag<View>("cost_amount")?.top ?: 0
            val tripTop = binding?.onlineCostScroll?.findViewWithTag<View>("cost_trip")?.top ?: 0
            val driverTop = binding?.onlineCostScroll?.findViewWithTag<View>("cost_driver")?.top ?: 0
            val orderTop = binding?.onlineCostScroll?.findViewWithTag<View>("cost_order")?.top ?: 0

            val noCharge = presenter.orderDetail?.isNoCharge() == true
            if (isScrollingUp) {
                val offset = Dip.dip2px(12)

                if (scrollY >= costTop - offset && !noCharge) {
                    highlightCostItem("cost_amount")
                } else if (scrollY >= tripTop - offset) {
                    highlightCostItem("cost_trip")
                } else if (scrollY >= driverTop - offset) {
                    highlightCostItem("cost_driver")
                } else if (scrollY >= orderTop - offset) {
                    highlightCostItem("cost_order")
                }
            } else if (scrollY > orderTop) {
                if (scrollY <= driverTop && driverTop < oldScrollY) {
                    highlightCostItem("cost_driver")
                } else if (scrollY <= tripTop && tripTop < oldScrollY) {
                    highlightCostItem("cost_trip")
                } else if (scrollY <= costTop && costTop < oldScrollY) {
                    if (!noCharge) {
                        highlightCostItem("cost_amount")
                    }
                }
            } else {
                highlightCostItem("cost_order")
            }
        }

        // Cleared unconditionally so only the single event after a tab click is skipped.
        scrollingByClick = false
    }

    /**
     * A tag with no matching section scrolls to the top; the scrollTo call fires scrollChange with
     * the flag set, so the highlight set here is kept.
     */
    fun scrollToItem(view: View) {
        scrollingByClick = true

        val target = binding?.onlineCostScroll?.findViewWithTag<View>(view.tag)
        binding?.onlineCostScroll?.scrollTo(0, target?.top ?: 0)

        highlightCostItem(view.tag.toString())
    }

    public override fun initPresenter(): BaseCarPresenter<*, *> {
        return OnlineCostDetailPresenter(this, this)
    }

    /**
     * Resets all four tabs to the unselected style, then selects only the label in the click
     * layout whose tag matches; an unknown tag leaves every tab unselected.
     */
    fun highlightCostItem(tag: String) {
        setSelectedStyle(binding?.onlineCostOrderClick)
        setSelectedStyle(binding?.onlineCostDriverClick)
        setSelectedStyle(binding?.onlineCostTripClick)
        setSelectedStyle(binding?.onlineCostAmountClick)

        val view = binding?.onlineCostClickLayout?.findViewWithTag<TextView>(tag)

        view?.setBackgroundResource(R.drawable.cyclic_white)
        view?.setTextColor(ContextCompat.getColor(this, R.color.blue_8))
    }

    /**
     * Closes the popup and dialog and stops the repeated location started in initCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.dismiss()
        priceRuleDialog?.dismiss()
        tMapWidget?.stopRepeatLocation()
    }

    companion object {
        @JvmStatic
        fun setSelectedStyle(view: TextView?) {
            view?.setBackgroundResource(R.drawable.car_cyclic_white_frame)
            view?.setTextColor(Color.WHITE)
        }
    }
}
