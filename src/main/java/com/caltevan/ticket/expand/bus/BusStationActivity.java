/*
 * Shows one bus station taken from the intent: its name, address, hours and phone, and a marker on
 * an embedded map. Buttons let the user call the station or open navigation in an installed map
 * app. Navigation first lists the supported map apps found on the device. It then needs
 * stationLocation and startName as the trip start, and asks for location permission instead when
 * stationLocation is null. Every activity lifecycle event is passed on to the map view after the
 * super call.
 */
package com.caltevan.ticket.expand.bus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusOrderStationBinding;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.expand.bus.presenter.BusMapStationPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

import listener.LocationPermissionCallback;

import distance.DistanceFormat;

import popup.ListPopup;

public class BusStationActivity extends BaseTicketActivity<BusMapStationPresenter, ActivityBusOrderStationBinding> implements BusMapStationPresenter.StationView {
    /**
     * Read from the "data" Parcelable inside the "data" bundle extra; it stays null if either is
     * missing, and then the header, address and marker are not filled.
     */
    public MapStationInfo stationInfo;
    public String stationPhone;
    public LatLng stationLocation;
    public String startName = "";

    @Override
    public final BusMapStationPresenter initPresenter() {
        return new BusMapStationPresenter(this, this, new BusModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_order_station);

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            stationInfo = bundle.getParcelable("data");
            if (stationInfo != null) {
                mDataBinding.busOrderStationTitle.setTitle(stationInfo.getName());
                mDataBinding.busOrderStationAddressLayout.setVisibility(View.VISIBLE);
                mDataBinding.busOrderStationName.setText(stationInfo.getName());
                mDataBinding.busOrderStationAddress.setText(stationInfo.getFormattedAddress());
                mDataBinding.busOrderStationTime.setText(stationInfo.getBusinessTime());
                stationPhone = stationInfo.getTelephone();
                // The call button is hidden when there is no phone; the click handler still
                // checks, showing a retry toast if the number is empty.
                mDataBinding.busOrderStationTel.setVisibility(TextUtil.isEmptyString(stationPhone) ? View.GONE : View.VISIBLE);
            }
        }

        RxViewUtils.clicks(mDataBinding.busOrderStationNavigation, (v) -> showMapAppChooser());

        RxViewUtils.clicks(mDataBinding.busOrderStationTel, (v) -> {
            if (!TextUtil.isEmptyString(stationPhone))
                doCall(stationPhone);
            else toast("请稍后再试");
        });

        if (stationInfo != null) {
            // Centres the camera on the station and adds a marker whose view is inflated from
            // map_location with the station name as its title.
            mDataBinding.busOrderStationMap.moveCamera(stationInfo.getLatitudeValue(), stationInfo.getLongitudeValue());
            View view = LayoutInflater.from(mContext).inflate(R.layout.map_location, null);
            ((TextView) view.findViewById(R.id.map_location_title)).setText(stationInfo.getName());
            mDataBinding.busOrderStationMap.addPointCustomMark(
                    stationInfo.getLatitudeValue(),
                    stationInfo.getLongitudeValue(),
                    view
            );
        }
    }

    private void showMapAppChooser() {
        // Only apps found by package name are offered, so the popup lists between one and three
        // entries.
        ArrayList<String> list = new ArrayList<>();
        if (TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            list.add("高德地图");
        }
        if (TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            list.add("百度地图");
        }
        if (TicketAppUtil.getApplicationInfo("com.tencent.map") != null) {
            list.add("腾讯地图");
        }

        // With no map app installed, the user gets a toast and no popup.
        if (list.isEmpty()) {
            toast("请先安装高德、百度或者腾讯地图！");
            return;
        }

        // No popup is shown on a null or finishing activity.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        ListPopup popup = new ListPopup(mContext);
        popup.setItems(list);
        popup.listener = (itemPopup, itemView, position) -> {
            itemPopup.dismiss();

            // The chosen display name is passed through, and DistanceFormat.getAppType turns it
            // into the app type.
            navigateWithMapApp(list.get(position));
        };
        popup.showPopup();
    }

    public final void navigateWithMapApp(String appName) {
        // Without a start location it asks for location permission, handing the chosen app name to
        // LocationPermissionCallback, and does not navigate.
        if (stationLocation == null) {
            doLocation(true,
                    "授权位置权限，将用于帮助您准确查找周边车站", new LocationPermissionCallback(this, appName));
            return;
        }

        LatLng endLatLng = new LatLng(stationInfo.getLatitudeValue(), stationInfo.getLongitudeValue());
        String endName = stationInfo.getName();

        // Logs the start and end coordinates as JSON at error level.
        LogF.e("startToMapNavigationByAPPName", JasonParsons.parseToString(stationLocation) + JasonParsons.parseToString(endLatLng));

        // Starts navigation in the chosen app from the stored start name and location to the
        // station.
        DistanceFormat.startNavigation(
                this,
                DistanceFormat.getAppType(appName),
                startName,
                endName,
                stationLocation,
                endLatLng);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The map view gets each lifecycle event after the activity's own handling, here and in
        // the overrides below.
        mDataBinding.busOrderStationMap.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mDataBinding.busOrderStationMap.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mDataBinding.busOrderStationMap.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        mDataBinding.busOrderStationMap.onRestart();
    }

    @Override
    public final void onStart() {
        super.onStart();
        mDataBinding.busOrderStationMap.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mDataBinding.busOrderStationMap.onStop();
    }
}
