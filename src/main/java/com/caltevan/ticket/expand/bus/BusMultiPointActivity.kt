/*
 * Lets the user pick one boarding or alighting station from a map and a list. initCreate reads the
 * station lists and any preselected station from the intent extras and builds one BusPointBean per
 * station, marked checked when its id matches the preselection. It also adds a clickable marker
 * for each station that has a location, storing that station's index in its own list as the
 * snippet. selectPoint checks exactly one row by position, redraws the list and opens the info
 * window of the marker whose snippet matches that index. updateSelectButton then sets the select
 * button's background according to whether any row is checked.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import handlers.ItemTouchListener
import handlers.ZoomOnLoadCallback
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusMultiPointBinding
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.expand.bus.adapter.MultiPointAdapter
import com.caltevan.ticket.expand.bus.presenter.BusMultiPointPresenter
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import listeners.MarkerClickListener
import actions.AddressResultCallback

class BusMultiPointActivity : BaseTicketActivity<BusMultiPointPresenter, ActivityBusMultiPointBinding>(),
    BusMultiPointPresenter.BusMultiPointView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Either list is null when its extra is absent; when both are present, both feed pointBeans.
     */
    private var startBoards: ArrayList<PointStartBoard>? = null
    private var endBoards: ArrayList<PointEndBoard>? = null

    private var selectedStartBoard: PointStartBoard? = null
    private var selectedEndBoard: PointEndBoard? = null

    private var adapter: MultiPointAdapter? = null
    /**
     * Start stations come first, then end stations, so with both lists present a row position
     * equals a start index only for the first startBoards.size rows.
     */
    val pointBeans = ArrayList<BusPointBean>()

    /**
     * One adapter instance serves every marker's custom info window.
     */
    private val addressWindowAdapter: InfoWindowAdapter = InfoWindowAdapter()

    inner class InfoWindowAdapter : TencentMap.InfoWindowAdapter {

        private var infoView: View? = null

        @SuppressLint("SetTextI18n")
        override fun getInfoWindow(marker: Marker?): View? {
            if (marker != null) {
                // A fresh view is inflated on each call and shows the marker title, which is the
                // station name.
                infoView = View.inflate(
                    mContext,
                    R.layout.item_ticket_map_address,
                    null
                )
                infoView?.findViewById<TextView>(R.id.tv_address)?.text = marker.title
                return infoView
            }
            return null
        }

        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

    }

    override fun initCreate() {
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_bus_multi_point)

        this.intent.extras?.let {
            startBoards = it.getParcelableArrayList("boardings")
            endBoards = it.getParcelableArrayList("alightings")
            selectedStartBoard = it.getParcelable("choiceStart")
            selectedEndBoard = it.getParcelable("choiceEnd")


            // isChecked compares ids, so with no preselected start the comparison is against null.
            startBoards?.forEach {
                pointBeans.add(
                    BusPointBean(
                        it, null,
                        isChecked = it.id == selectedStartBoard?.id
                    )
                )
            }
            endBoards?.forEach {
                pointBeans.add(
                    BusPointBean(
                        null, it,
                        isChecked = it.id == selectedEndBoard?.id
                    )
                )
            }
        }

        mDataBinding.vBusMultiMap.apply {
            //显示定位点
            showLocationMark()
            //调整中心点位置
            tencentMap?.setCameraCenterProportion(0.5f, 0.35f)

            // Gathers every drawn station location, so the camera can fit them now and again once
            // the map has loaded.
            val allLatLng: ArrayList<LatLng> = ArrayList()
            startBoards?.forEachIndexed { index, value ->
                val currPointLatLng = value.locationLatLng
                if (currPointLatLng != null) {
                    allLatLng.add(currPointLatLng)
                    val endMarkerOptions =
                        BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_up)
                    tencentMap?.let {
                        it.addMarker(
                            MarkerOptions(currPointLatLng)
                                .icon(endMarkerOptions)
                                .anchor(0.5f, 1f)
                                .infoWindowEnable(true)
                        )?.apply {
                            isClickable = true
                            // The index is stored as text so showMarkerInfo can parse it back; for
                            // example, the third start station gets "2". Start and end markers
                            // each count from 0 in their own list.
                            snippet = "" + index
                            title = value.boardingName
                            marks.add(this)
                        }
                    }
                }

                // This check runs even for a start station that has no location.
                if (selectedStartBoard?.id == value.id) {
                    showMarkerInfo(index)
                }
            }

            endBoards?.forEachIndexed { index, value ->
                val currPointLatLng = value.locationLatLng
                if (currPointLatLng != null) {
                    allLatLng.add(currPointLatLng)
                    val endMarkerOptions =
                        BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_down)
                    tencentMap?.let {
                        it.addMarker(
                            MarkerOptions(currPointLatLng)
                                .icon(endMarkerOptions)
                                .anchor(0.5f, 1f)
                                .infoWindowEnable(true)
                        )?.apply {
                            isClickable = true
                            snippet = "" + index
                            title = value.alightingName
                            marks.add(this)
                        }
                    }

                    // Unlike the start loop, this check sits inside the location check, so an end
                    // station without a location is never opened as selected.
                    if (selectedEndBoard?.id == value.id) {
                        showMarkerInfo(index)
                    }
                }
            }
            // 以最合适的缩放级别显示全部坐标点
            zoomToSpan(allLatLng, null)

            // The same point list is given to ZoomOnLoadCallback together with the map view.
            tencentMap?.setOnMapLoadedCallback(ZoomOnLoadCallback(this, allLatLng))
            setOnMarkerClickListener(MarkerClickListener(9, this@BusMultiPointActivity))
        }

        mDataBinding.rvBusMulti.layoutManager = LinearLayoutManager(this)
        // The adapter holds pointBeans, the same list that selectPoint updates in place, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = MultiPointAdapter(pointBeans)
        mDataBinding.rvBusMulti.adapter = adapter
        mDataBinding.rvBusMulti.addOnItemTouchListener(ItemTouchListener(this))

        if (startBoards != null) {
            mDataBinding.tvBusSelect.text = "请选择上车点"
            mDataBinding.vBusMultiTitle.setTitle("选择上车站点")
        }

        // If both lists arrive, the alighting text and title win because they are set last.
        if (endBoards != null) {
            mDataBinding.tvBusSelect.text = "请选择下车点"
            mDataBinding.vBusMultiTitle.setTitle("选择下车站点")
        }

        RxViewUtils.clicks(mDataBinding.tvBusSelect, AddressResultCallback(12, this@BusMultiPointActivity))

        // Sets the first background from the preselection read above.
        updateSelectButton()
    }

    override fun initPresenter(): BusMultiPointPresenter {
        return BusMultiPointPresenter(this, this@BusMultiPointActivity, BusModel())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPoint(index: Int) {
        // index is a position in pointBeans, and every other row is unchecked. For example,
        // selectPoint(1) with three rows leaves only row 1 checked, while an out-of-range index
        // leaves no row checked.
        pointBeans.forEachIndexed { i, value ->
            value.isChecked = index == i
        }
        adapter?.notifyDataSetChanged()

        showMarkerInfo(index)
    }

    private fun showMarkerInfo(index: Int) {
        // find takes the first marker, in the order added, whose snippet parses to index; if none
        // matches, no window opens but the button is still refreshed.
        mDataBinding.vBusMultiMap.marks.find {
            it?.snippet?.toInt() == index
        }?.let {
            mDataBinding.vBusMultiMap.addCustomInfoWindow(it, addressWindowAdapter)
        }

        updateSelectButton()
    }

    /**
     * The checked state comes only from pointBeans, not from which marker window is open.
     */
    private fun updateSelectButton() {
        val checkBean = pointBeans.find {
            it.isChecked
        }

        mDataBinding.tvBusSelect.setBackgroundResource(
            if (checkBean != null) {
                R.drawable.shape_blue_gradient_8
            } else {
                R.drawable.ticket_shape_blue_8
            }
        )
    }

    /**
     * Each lifecycle callback calls the superclass first, then forwards to the map view.
     */
    override fun onStart() {
        super.onStart()
        mDataBinding.vBusMultiMap.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        mDataBinding.vBusMultiMap.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.vBusMultiMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.vBusMultiMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        mDataBinding.vBusMultiMap.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the map view is released here; this screen schedules no timer of its own.
        mDataBinding.vBusMultiMap.onDestroy()
    }
}
