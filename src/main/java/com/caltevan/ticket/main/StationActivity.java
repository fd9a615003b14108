/*
 * Shows bus stations on a Tencent map, with one marker for each station that has a valid latitude.
 * Each marker's title holds the station's list index. Tapping a marker builds an info window with
 * the station's name, address, phone and action buttons. Building that window sets
 * selectedStationIndex, which showMapChooser and returnStationAndFinish later use to pick the
 * station, so those two act on the last station whose window was shown, or index 0 if none was.
 * The activity forwards its lifecycle calls to the map view and hands the chosen station back to
 * its caller as the activity result.
 */
package com.caltevan.ticket.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTicketStationBinding;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.main.presenter.TicketMapStationPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;

import constants.IntentKeys;
import mapapp.MapAppInfo;
import actions.NavigationClickListener;
import handlers.CloseClickListener;
import handlers.LocationPermissionListener;
import callbacks.StationStartClickListener;
import listeners.MarkerClickListener;
import clicks.ChildClickListener;
import dialogs.MapChooserDialog;

public class StationActivity extends BaseTicketActivity implements TicketMapStationPresenter.MapStationView {

    public static final int DEFAULT_PAGE_TYPE = 0;
    /**
     * Shared between the info window and the static helpers; it keeps its default of 0 until a
     * window is built.
     */
    public int selectedStationIndex;
    /**
     * Read from the intent; the value 2 shows the extra start button in the info window.
     */
    public int customType;
    public MapStationInfo selectedStation;

    /**
     * Builds the whole custom info-window view; getInfoContents returns null so that only this
     * view is used.
     */
    public final TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {

        public View infoView;

        @Override
        @SuppressLint("SetTextI18n")
        public final View getInfoWindow(Marker marker) {
            // A null marker yields no window.
            if (null != marker) {
                // A fresh view is inflated on every call, so listeners from an earlier window are
                // not reused.
                infoView = View.inflate(mContext, R.layout.popup_ticket_show_station, null);

                TextView stationName = infoView.findViewById(R.id.popup_station_name);
                // Marker titles hold the station's index in the presenter's list
                selectedStationIndex = Integer.parseInt(marker.getTitle());
                stationName.setText(((TicketMapStationPresenter) mPresenter).stations.get(selectedStationIndex).getName());

                TextView stationAddress = infoView.findViewById(R.id.popup_station_address);

                TextView stationStart = infoView.findViewById(R.id.popup_station_start);
                if (customType == 2) {
                    stationStart.setVisibility(View.VISIBLE);
                    stationStart.setOnClickListener(new StationStartClickListener(8, StationActivity.this));
                }

                // The address and phone lines are prefixed with the Chinese labels for "Address:"
                // and "Phone:".
                stationAddress.setText("地址：" + ((TicketMapStationPresenter) mPresenter).stations.get(selectedStationIndex).getFormattedAddress());

                TextView stationPhone = infoView.findViewById(R.id.popup_station_phone);
                // An empty phone number hides the row entirely instead of showing a bare label.
                if(TextUtil.isEmptyString(((TicketMapStationPresenter) mPresenter).stations.get(selectedStationIndex).getTelephone())){
                    stationPhone.setVisibility(View.GONE);
                }else {
                    stationPhone.setVisibility(View.VISIBLE);
                    stationPhone.setText("电话：" + ((TicketMapStationPresenter) mPresenter).stations.get(selectedStationIndex).getTelephone());
                }

                // The close button gets the marker so it can act on this window's own marker.
                infoView.findViewById(R.id.popup_station_close).setOnClickListener(new CloseClickListener(6, marker));
                infoView.findViewById(R.id.popup_station_navigation).setOnClickListener(new NavigationClickListener(8, StationActivity.this));

                return infoView;
            }

            return null;
        }

        @Override
        public final View getInfoContents(Marker marker) {
            return null;
        }

    };

    @Override
    public final void onPause() {
        super.onPause();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.onRestart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.stopRepeatLocation();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.onDestroy();
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_station);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey(IntentKeys.KEY_MAP_STATION)) {
                selectedStation = bundle.getParcelable(IntentKeys.KEY_MAP_STATION);
            }
            // Replaces the presenter's station list with the one passed in; without this key, the
            // loop below uses whatever list the presenter already holds.
            if (bundle.containsKey(IntentKeys.KEY_STATION_LIST)) {
                ((TicketMapStationPresenter) mPresenter).stations = bundle.getParcelableArrayList(IntentKeys.KEY_STATION_LIST);
            }
            // Defaults to 0 when the key is absent, which leaves the start button hidden.
            customType = bundle.getInt(IntentKeys.KEY_CUSTOM_TYPE);
        }

        RxViewUtils.clicks(((ActivityTicketStationBinding) mDataBinding).stationTicketLocation, new ChildClickListener(16, this));

        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.setOnMarkerClickListener(new MarkerClickListener(20, this));

        // Marker titles use the list index i rather than a running count, so skipped stations
        // leave gaps: if station 3 has latitude 120, the titles run 0, 1, 2, 4 and each still
        // matches its list position.
        for (int i = 0; i < ((TicketMapStationPresenter) mPresenter).stations.size(); i++) {
            MapStationInfo station = ((TicketMapStationPresenter) mPresenter).stations.get(i);
            // Latitudes must lie strictly between -90 and 90; stations outside that range get no
            // marker and are logged as JSON.
            if (station.getLatitudeValue() < 90 && station.getLatitudeValue() > -90) {
                LatLng latLng = new LatLng(station.getLatitudeValue(), station.getLongitudeValue());
                Marker marker = ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.addCustomMarker(
                        latLng,
                        R.mipmap.ticket_icon_bus_station,
                        0,
                        0.5f,
                        1f,
                        "" + i);

                // The info window opens at start only on the marker whose station number equals
                // that of the passed-in station.
                if (null != selectedStation) {
                    if (selectedStation.getStationNo().equals(station.getStationNo())) {
                        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.addCustomInfoWindow(marker, infoWindowAdapter);
                    }
                }
            }else {
                LogF.e("errorStation", JasonParsons.parseToString(((TicketMapStationPresenter) mPresenter).stations.get(i)));
            }

        }

        // The camera centres on the passed-in station, or on the first listed station if none was
        // passed in. With no stations at all, it falls back to asking for location permission.
        MapStationInfo currentStation = selectedStation;
        if (null == currentStation) {
            if (((TicketMapStationPresenter) mPresenter).stations.size() > 0) {
                currentStation = ((TicketMapStationPresenter) mPresenter).stations.get(0);
            }
        }
        if (null != currentStation) {
            ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.moveCamera(currentStation.getLatitudeValue(), currentStation.getLongitudeValue(), 12);
        } else {
            requestLocationPermission();
        }

        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.startRepeatLocation();
        ((ActivityTicketStationBinding) mDataBinding).stationTicketMap.setShowLocationMarker(true);
    }

    private static final String MAP_GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String MAP_BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String MAP_TENCENT_PACKAGE = "com.tencent.map";

    /**
     * Static helper that opens a navigation chooser from the given start point to the station at
     * selectedStationIndex.
     */
    public static void showMapChooser(StationActivity activity,
                                      double startLat,
                                      double startLng) {
        // Offer only the map apps that are installed on the device
        ArrayList<MapAppInfo> maps = new ArrayList<>();
        // Each of the three map app packages is offered only if its application info can be found
        // on the device.
        if (TicketAppUtil.getApplicationInfo(StationActivity.MAP_GAODE_PACKAGE) != null) {
            MapAppInfo info = new MapAppInfo();
            info.setName("高德地图");
            info.setIconRes(R.mipmap.ticket_map_gaode);
            info.setPackageName(StationActivity.MAP_GAODE_PACKAGE);
            maps.add(info);
        }
        if (TicketAppUtil.getApplicationInfo(StationActivity.MAP_BAIDU_PACKAGE) != null) {
            MapAppInfo info = new MapAppInfo();
            info.setName("百度地图");
            info.setIconRes(R.mipmap.ticket_map_baidu);
            info.setPackageName(StationActivity.MAP_BAIDU_PACKAGE);
            maps.add(info);
        }
        if (TicketAppUtil.getApplicationInfo(StationActivity.MAP_TENCENT_PACKAGE) != null) {
            MapAppInfo info = new MapAppInfo();
            info.setName("腾讯地图");
            info.setIconRes(R.mipmap.ticket_map_tencent);
            info.setPackageName(StationActivity.MAP_TENCENT_PACKAGE);
            maps.add(info);
        }

        // When none is installed, a toast says no map is available and no dialog is shown.
        if (maps.size() <= 0) {
            ToastUtil.showShortToast(activity, "没有可用的地图");
            return;
        }
        // Skips showing the dialog while the activity is finishing.
        if (activity.mContext.isFinishing()) {
            return;
        }
        MapChooserDialog dialog = new MapChooserDialog(activity, maps);
        // The station's alias becomes the destination name shown by the map app.
        String alias = ((TicketMapStationPresenter) activity.mPresenter).stations.get(activity.selectedStationIndex).getAlias();
        LatLng start = new LatLng(startLat, startLng);
        LatLng end = new LatLng(
                ((TicketMapStationPresenter) activity.mPresenter).stations.get(activity.selectedStationIndex).getLatitudeValue(),
                ((TicketMapStationPresenter) activity.mPresenter).stations.get(activity.selectedStationIndex).getLongitudeValue());
        dialog.startLatLng = start;
        dialog.endLatLng = end;
        dialog.positionName = alias;
        dialog.showDialog();
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TicketMapStationPresenter(this, this, new HomeModel());
    }

    /**
     * Binds the location button to a permission request, with a Chinese message saying the
     * location will be used to find nearby stations.
     */
    public final void requestLocationPermission() {
        RxViewUtils.clicks(((ActivityTicketStationBinding) mDataBinding).stationTicketLocation, new LocationPermissionListener(
                3,
                this,
                "授权位置权限，将用于帮助您准确查找周边车站"));
    }

    public static void addInfoWindow(StationActivity activity, Marker marker) {
        ((ActivityTicketStationBinding) activity.mDataBinding).stationTicketMap.addCustomInfoWindow(marker, activity.infoWindowAdapter);
    }

    /**
     * Returns the currently selected station under the "station" extra, using mPageType as the
     * result code, and then closes the screen.
     */
    public static void returnStationAndFinish(StationActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("station", (Parcelable) ((TicketMapStationPresenter) activity.mPresenter).stations.get(activity.selectedStationIndex));
        activity.setResult(activity.mPageType, intent);
        activity.finish();
    }

    /**
     * Static accessor that lets LocationCallbackListener reach this activity's map binding.
     */
    public static ViewDataBinding getDataBinding(StationActivity activity) {
        return activity.mDataBinding;
    }
}
