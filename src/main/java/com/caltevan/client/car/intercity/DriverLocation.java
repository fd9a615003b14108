/*
 * Shows a map with the driver's live position and the passenger's boarding points, and keeps the
 * camera framing both. On create it asks for passenger positions through one of two APIs chosen by
 * bizNo and asks once for the driver position. It then gives the presenter a listener that
 * requests the driver position again on a 5-second delay until onDestroy clears it. Answers come
 * back through notifyPresenterList and updateDriverLocation, which redraw markers and call
 * updateMapBounds. The direction field picks which coordinate pair of each point is used, for both
 * the markers and the camera bounds.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import entity.DriverLocation2;
import bean.PositionPoint;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarDriverLocationBinding;
import com.caltevan.client.car.intercity.presenter.DriverLocationPresenter;
import com.caltevan.client.car.intercity.presenter.PassengerPositionCallback;
import com.caltevan.client.car.intercity.presenter.DispatchPositionCallback;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;

import paramutil.ParamMapUtil;

public class DriverLocation extends BaseCarActivity implements DriverLocationPresenter.LocationView {
    public String orderNo;
    public String vehicleNo;
    public String dispatchNo;
    /**
     * Defaults to empty so the bizNo comparisons still run when the extra is absent.
     */
    public String bizNo = "";

    /**
     * 0 uses each point's latitude and longitude, 1 uses its getMarsLatitude and getMarsLongitude
     * pair; changed only in switchDirection.
     */
    public int direction = 0;

    /**
     * Rebuilt on each updateMapBounds call and holds at most two points: the last passenger point
     * and the driver.
     */
    public final ArrayList<LatLng> driverLatLngs = new ArrayList<>();
    /**
     * Size of driverLatLngs when the camera last moved; the camera moves again only when that size
     * changes.
     */
    public int lastPointCount = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_driver_location);

        // orderNo, vehicleNo and dispatchNo stay null when no extras are passed.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            vehicleNo = getIntent().getStringExtra("vehicleNo");
            dispatchNo = getIntent().getStringExtra("dispatchNo");
            String extraBizNo = getIntent().getStringExtra("bizNo");
            if (extraBizNo != null) {
                bizNo = extraBizNo;
            }

            // the coordinate number is read but not used
            getIntent().getStringExtra("coordinateNo");
        }

        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.startRepeatLocation();
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.setShowLocationMarker(true);

        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverUp.setOnClickListener(view -> switchDirection(0));
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverDown.setOnClickListener(view -> switchDirection(1));

        // Both branches send the same token, orderNo and vehicleNo under the name
        // passengerPosition and show loading first. The CAR_INTERCITY business uses api with
        // PassengerPositionCallback; any other uses hireApi with DispatchPositionCallback.
        if (bizNo.equals(BizType.CAR_INTERCITY.getCode())) {
            DriverLocationPresenter presenter = (DriverLocationPresenter) mPresenter;
            HashMap<String, String> map = new HashMap<>(3);
            ParamMapUtil.putWithToken(map, "userToken", "orderNo", orderNo);
            map.put("vehicleNo", vehicleNo);
            presenter.mView.loading();
            HireModel model = presenter.mModel;
            PassengerPositionCallback callback = new PassengerPositionCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("passengerPosition", map));
            model.setSubscribe(model.api.passengerPosition(body), callback);
        } else {
            DriverLocationPresenter presenter = (DriverLocationPresenter) mPresenter;
            HashMap<String, String> map = new HashMap<>(3);
            ParamMapUtil.putWithToken(map, "userToken", "orderNo", orderNo);
            map.put("vehicleNo", vehicleNo);
            presenter.mView.loading();
            HireModel model = presenter.mModel;
            DispatchPositionCallback callback = new DispatchPositionCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("passengerPosition", map));
            model.setSubscribe(model.hireApi.passengerPosition(body), callback);
        }

        // The first driver position is requested at once, so the map does not wait for the first
        // 5-second delay.
        requestDriverPosition(this);

        // poll the driver position every 5 seconds
        DriverLocationPresenter presenter = (DriverLocationPresenter) mPresenter;
        presenter.delayMillis = 5000;
        presenter.delayListener = () -> requestDriverPosition(DriverLocation.this);
        // delayMillis and delayListener are set before delayRunnable is posted, so both are in
        // place when the presenter's runnable first runs after 5000 ms.
        presenter.handler.postDelayed(presenter.delayRunnable, 5000);
    }

    /**
     * Static so initCreate and the delay listener share one path; it passes orderNo, dispatchNo
     * and bizNo to the presenter's loadDriverLocation.
     */
    public static void requestDriverPosition(DriverLocation mActivity) {
        ((DriverLocationPresenter) mActivity.mPresenter).loadDriverLocation(mActivity.orderNo, mActivity.dispatchNo, mActivity.bizNo);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        DriverLocationPresenter presenter = (DriverLocationPresenter) mPresenter;
        // Clearing the listener and removing the pending runnable stop further position requests
        // for this destroyed activity. The map's repeated locating is stopped before the map view
        // itself is destroyed.
        presenter.delayListener = null;
        presenter.handler.removeCallbacks(presenter.delayRunnable);
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.stopRepeatLocation();
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.onDestroy();
    }

    /**
     * Type 0 highlights the up button and 1 the down button. The markers are then redrawn with the
     * coordinate pair that matches.
     */
    public final void switchDirection(int type) {
        direction = type;
        if (direction == 0){
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverUp.setBackgroundResource(R.drawable.shape_blue_left_23);
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverDown.setBackgroundResource(R.drawable.shape_white_right_23);
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverDown.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        } else {
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverUp.setBackgroundResource(R.drawable.shape_white_left_23);
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverUp.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverDown.setBackgroundResource(R.drawable.shape_blue_right_23);
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverDown.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.setDriverMarks(((DriverLocationPresenter) mPresenter).presenterList, direction);
        // Resetting the count forces updateMapBounds to move the camera even when the number of
        // points is unchanged, because the coordinates just switched.
        lastPointCount = 0;
        updateMapBounds();
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new DriverLocationPresenter(this, this, new HireModel());
    }

    @Override
    public final void notifyPresenterList() {
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.setDriverMarks(((DriverLocationPresenter)mPresenter).presenterList, direction);
        updateMapBounds();
    }

    @Override
    public final void updateDriverLocation(DriverLocation2 latLng) {
        // Coordinates arrive as longitude then latitude, so "120.1,30.2" becomes LatLng(30.2,
        // 120.1). An empty string is ignored and the previous driver marker stays.
        if (!TextUtil.isEmptyString(latLng.getCoordinates())){
            String[] locationLatLng = latLng.getCoordinates().split(",");
            LatLng driver = new LatLng(Double.parseDouble(locationLatLng[1]), Double.parseDouble(locationLatLng[0]));
            ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.addDriver(driver);
            updateMapBounds();
        }
    }

    @Override
    public final void onPause() {
        // The map view needs the activity's pause and resume forwarded to it, as onResume does
        // below.
        super.onPause();
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.onResume();
    }

    public final void updateMapBounds() {
        driverLatLngs.clear();
        LatLng userLatLng = null;
        // Each pass overwrites userLatLng, so only the last point of presenterList is kept; an
        // empty list leaves it null.
        for (int i = 0; i < ((DriverLocationPresenter)mPresenter).presenterList.size(); i++){
            PositionPoint item = (PositionPoint) ((DriverLocationPresenter)mPresenter).presenterList.get(i);
            userLatLng = direction == 0 ? new LatLng(item.getLatitude(), item.getLongitude()) : new LatLng(item.getMarsLatitude(), item.getMarsLongitude());
        }
        if (userLatLng != null){
            driverLatLngs.add(userLatLng);
        }
        LatLng driverLatLng = ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.getDriverLatLng();
        if (driverLatLng != null){
            driverLatLngs.add(driverLatLng);
        }
        // Example: a passenger point plus a driver gives size 2, so the map zooms to span both,
        // and later polls that still give 2 leave the camera alone. A size of 1 centres the camera
        // on that point; any other changed size goes to zoomToSpan.
        if (lastPointCount != driverLatLngs.size()){
            lastPointCount = driverLatLngs.size();
            if (driverLatLngs.size() == 1){
                ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.moveCamera(driverLatLngs.get(0).latitude, driverLatLngs.get(0).longitude);
            } else {
                ((ActivityCarDriverLocationBinding) mDataBinding).intercityDriverAMap.zoomToSpan(driverLatLngs);
            }
        }
    }
}
