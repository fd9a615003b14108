/*
 * Lets the user pick a place on a map. With a "startInfo" extra it shows that address and moves
 * the camera there; without one it asks for the current location through doLocation and
 * MapChoiceCallback. Camera movements go to CameraChangeListener, and requestGeoAddress resolves a
 * position through GeoAddressCallback. confirmChoice returns whatever startBean holds under
 * "choiceAddress", the key ReportCorrectAddress reads. The map view gets every lifecycle call the
 * activity receives.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarReportMapBinding;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import callback.CameraChangeListener;
import callback.GeoAddressCallback;
import callback.MapChoiceCallback;

import model.JsonParams;

public class ReportMapChoice extends BaseCarActivity {
    /**
     * The place that confirmChoice returns; showAddress and the camera move dereference it.
     */
    public SearchBean startBean;
    /**
     * Becomes true when a start place was given.
     */
    public boolean addressSelected = false;
    public static final int DEFAULT_PAGE_TYPE = 0;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_report_map);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            startBean = bundle.getParcelable("startInfo");
        }
        ActivityCarReportMapBinding binding = (ActivityCarReportMapBinding) mDataBinding;
        binding.carReportMap.setLogoPosition(0);
        RxViewUtils.clicks(binding.carReportMapLocation, view -> doLocation(false,
                "通过授权位置权限，选择您要新增或上报的具体位置", new MapChoiceCallback(this)));
        RxViewUtils.clicks(binding.carReportMapSubmit, view -> confirmChoice(this));
        binding.carReportMap.getTencentMap().setOnCameraChangeListener(new CameraChangeListener(this));
        // Without a start place, the map waits for a located position; with one, its address and
        // camera position are shown at once.
        if(null == startBean) {
            doLocation(false, "通过授权位置权限，选择您要新增或上报的具体位置", new MapChoiceCallback(this));
        } else {
            showAddress();
            addressSelected = true;
            binding.carReportMap.moveCamera(startBean.getLatAsDouble(), startBean.getLngAsDouble());
        }
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new BlankPresenter(this, this, new JsonParams());
    }

    /**
     * Confirming with no place only shows a toast and keeps the picker open; otherwise the place
     * is returned under "choiceAddress" and the activity finishes.
     */
    public static void confirmChoice(ReportMapChoice choice) {
        if(null != choice.startBean) {
            Intent intent = new Intent(choice.mContext, ReportAddAddress.class);
            intent.putExtra("choiceAddress", choice.startBean);
            choice.setResult(choice.mPageType, intent);
            choice.finish();
        } else {
            choice.toast("地图选点失败");
        }

    }

    // Resolves the address of the given map position
    public static void requestGeoAddress(ReportMapChoice choice, LatLng latLng) {
        ((ActivityCarReportMapBinding) choice.mDataBinding).carReportMap.toGeoAddress(latLng,
                new GeoAddressCallback(choice, latLng));
    }

    /**
     * Both getters return the same binding.
     */
    public static ViewDataBinding getBinding(ReportMapChoice choice) {
        return choice.mDataBinding;
    }

    public static ViewDataBinding getMapBinding(ReportMapChoice choice) {
        return choice.mDataBinding;
    }

    /**
     * startBean must be non-null; its snippet becomes the shown address.
     */
    public final void showAddress() {
        ((ActivityCarReportMapBinding) mDataBinding).carReportMapAddress.setText(startBean.getSnippet());
    }

    /**
     * Each lifecycle call is forwarded to the map view after the activity's own handling.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((ActivityCarReportMapBinding) mDataBinding).carReportMap.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ActivityCarReportMapBinding) mDataBinding).carReportMap.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((ActivityCarReportMapBinding) mDataBinding).carReportMap.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ActivityCarReportMapBinding) mDataBinding).carReportMap.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ActivityCarReportMapBinding) mDataBinding).carReportMap.onDestroy();
    }
}
