/*
 * Lets the rider pick a boarding point (pageType 0) or a drop-off point (any other pageType) for
 * an intercity hire trip on a map. initCreate reads the intent extras and starts a line-area
 * request through the presenter's model. notifyArea then lays out one of three bottom panels
 * chosen by the presenter's addressState, and draws service polygons, fixed-point markers or both.
 * Marker taps, list choices, search results, location fixes and restored points all end in
 * showSelected, which stores selectedAddress and updates the labels. Confirming returns that point
 * through setResult with pageType as the result code, and every lifecycle callback is forwarded to
 * the embedded map.
 */
package com.caltevan.client.car.hire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityAddressBinding;
import com.caltevan.client.car.hire.presenter.HireAddressPresenter;
import com.caltevan.client.car.hire.presenter.LineAreaCallback;
import com.caltevan.client.car.hire.presenter.QuickFindCallback;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.intercity.IntercitySearch;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.car.intercity.widget.IntercityAreaAndPoint;
import com.caltevan.client.car.intercity.widget.IntercityMapArea;
import com.caltevan.client.car.intercity.widget.IntercityMapPoint;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.tmap.TxAddressMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import address.AddressPoint;

import entity.LineAreaResult;

import callback.CameraChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;

public class HireIntercityAddress
  extends BaseCarActivity<HireAddressPresenter, ActivityCarIntercityAddressBinding>
  implements HireAddressPresenter.AddressView
{
  public static final int DEFAULT_PAGE_TYPE = 0;

  /**
   * Only the panel matching the current addressState is created in notifyArea; the others stay
   * null, and selectLocation and showSelected test for null to find the active one.
   */
  public TxAddressMap mapView;
  public IntercityAreaAndPoint areaAndPointView;
  public IntercityMapPoint pointMapView;
  public IntercityMapArea areaMapView;

  /**
   * The current choice, or null when nothing is chosen. It is seeded from the extras so a previous
   * choice can be restored, and while it is null the delayed location fix and the fit retries keep
   * running.
   */
  public AddressPoint selectedAddress = null;

  /**
   * Cleared by showSelected whenever the camera is moved to a chosen point.
   */
  public boolean autoLocate = true;

  /**
   * 0 means boarding point and anything else means drop-off. The same value is used as the search
   * request code and as this activity's result code.
   */
  public int pageType = 0;
  /**
   * Counts scheduled retries of fitRetryFitRoute; the retries stop once it reaches 10.
   */
  public int fitRetryCount = 0;



  /**
   * 初始化
   */
  @SuppressLint("SetTextI18n")
  @Override
  public final void initCreate(){
    // The binding must be set before any mDataBinding access below.
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_address);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // getInt returns 0 when the key is missing, so the page defaults to boarding-point mode.
      pageType = bundle.getInt("pageType");

      if (bundle.containsKey("cityNo")) {
        mPresenter.startAddress = bundle.getString("cityNo");
      }

      if (bundle.containsKey("cityName")) {
        mPresenter.endAddress = bundle.getString("cityName");
      }

      // The previously chosen point is passed under a key that depends on the mode; it stays null
      // when absent.
      String key = pageType == 0 ? "startPoint" : "endPoint";
      selectedAddress = (AddressPoint) bundle.getSerializable(key);

      // productNo wins over lineNo: if both extras are present, only the quick-find request is
      // sent.
      if (bundle.containsKey("productNo")) {
        String productNo = bundle.getString("productNo");
        HashMap<String, String> map = new HashMap<>(3);
        map.put("productNo", productNo);
        // Boarding points are requested as departure areas and drop-off points as arrival areas.
        map.put("areaType", pageType != 0 ? "arrival" : "departure");
        map.put("cityNo", "");
        if (pageType == 0) {
          // This time-based flag is sent only for departure requests.
          map.put("blnByCurrentTime", "true");
        }
        mPresenter.mView.loadingNoCancel();
        mPresenter.mModel.quickFindLineArea(map, new QuickFindCallback(mPresenter));

      } else if (bundle.containsKey("lineNo")) {
        String lineNo = bundle.getString("lineNo");
        HashMap<String, String> map = new HashMap<>(3);
        map.put("lineNo", lineNo);
        map.put("areaType", pageType != 0 ? "arrival" : "departure");
        map.put("cityNo", "");
        mPresenter.mView.loadingNoCancel();
        HireModel hireModel = mPresenter.mModel;
        LineAreaCallback callback = new LineAreaCallback(mPresenter);
        // Unlike the productNo branch, the lineNo path builds the JSON body here from
        // getGlobalBodyParam with the method name "getLineArea". It then subscribes
        // hireFindLineArea with a LineAreaCallback.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                hireModel.getGlobalBodyParam("getLineArea", map));
        hireModel.setSubscribe(hireModel.hireApi.hireFindLineArea(requestBody), callback);
      }

      // The title and the search hint are set only when extras were supplied.
      mDataBinding.intercityAddressTitle.setTitle(getString(pageType == 0 ?  R.string.select_up : R.string.select_down));
      mDataBinding.mapAddressSearchText.setText("请输入关键字搜索地址");
    }


    // Search opens IntercitySearch with the mode and the current lineArea, using pageType as the
    // request code; the pick comes back in onActivityResult under "choice".
    mDataBinding.mapAddressSearch.setOnClickListener(view -> {
      Intent intent = new Intent(mContext, IntercitySearch.class);
      intent.putExtra("pageType", pageType);
      intent.putExtra("areas",mPresenter.lineArea);
      transferStartActivity(intent, pageType);
    });

    // The map is built in code and added to the container, and the activity itself is handed to
    // the camera listener.
    mapView = new TxAddressMap(mContext);
    mapView.showLocationMark();
    mapView.setCameraChangeListener(new CameraChangeListener(this));

    mDataBinding.intercityAddressTMap.addView(mapView);

    // After 3 s, if nothing was restored or picked, a fix is requested with out=true, so it is
    // only selected when it falls inside a service polygon.
    getWindow().getDecorView().postDelayed(() -> {
      if (selectedAddress == null) {
        startLocation(true, false);
      }
    }, 3000);
  }

  @Override
  public final void notifyArea(){
    // Existing polygons are cleared first, because the state branches below draw them again.
    mapView.removeRanger();

    int rightPx = 0;
    int bottomPx = 0;
    // 按展示类型调整地图底部留白
    switch (mPresenter.addressState) {
      case 2:
        bottomPx = Dip.dip2px(170);
        break;
      case 1:
        if (mPresenter.endAreas.size() >= 3) {
          bottomPx = Dip.dip2px(364);
        } else {
          bottomPx = Dip.dip2px(58) * mPresenter.endAreas.size() + Dip.dip2px(190);
        }
        break;
      case 0:
        if (mPresenter.endAreas.size() >= 3) {
          bottomPx = Dip.dip2px(283);
        } else {
          bottomPx = Dip.dip2px(58) * mPresenter.endAreas.size() + Dip.dip2px(109);
        }
        break;
      default:
        break;
    }
    // Layout is replaced only for states 0, 1 and 2, keeping the map under the title bar; rightPx
    // is never changed from 0.
    if (bottomPx > 0) {
      RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      mapParams.setMargins(0, 0, rightPx, bottomPx);
      mapParams.addRule(RelativeLayout.BELOW, mDataBinding.intercityAddressTitle.getId());
      mDataBinding.intercityAddressMapLayout.setLayoutParams(mapParams);
    }
    // State 2 shows service areas only, state 0 shows fixed points only, and state 1 shows both.
    switch (mPresenter.addressState) {
      case 2:
        if (mPresenter.lineArea != null && mPresenter.lineArea.getGroups() != null) {
          for (LineAreaResult.AreaGroup group : mPresenter.lineArea.getGroups()) {
            if (group == null) {
              continue;
            }
            // Each group's stations form one polygon; these polygons are what isInPolyGons later
            // tests against.
            ArrayList<LatLng> polygons = new ArrayList<>();
            for (int i = 0; i < group.getStations().size(); i++) {
              LineAreaResult.AreaStation areaStation = group.getStations().get(i);
              polygons.add(new LatLng(areaStation.getLatitude(), areaStation.getLongitude()));
            }
            mapView.initRanger(polygons);
          }
        }
        mDataBinding.mapAddressSearch.setVisibility(View.VISIBLE);
        mDataBinding.mapAddressMiddleLayout.setVisibility(View.VISIBLE);
        areaMapView = new IntercityMapArea(this);
        areaMapView.setLocationClick(view -> startLocation(false,true));
        areaMapView.setEnsureText(pageType == 0 ?  "确认上车点" : "确认下车点");
        areaMapView.setEnsureClick(v -> confirmIfInService());
        // 回显
        if (selectedAddress == null) {
          mapView.setMoveChangeForStart(true);
          fitRoute(Dip.dip2px(15));
        } else {
          selectAddress(selectedAddress);
        }
        mDataBinding.intercityAddressLayout.addView(areaMapView);

        break;
      case 0:
        mDataBinding.mapAddressSearch.setVisibility(View.GONE);
        mDataBinding.mapAddressMiddleLayout.setVisibility(View.GONE);
        // The marker icon depends on the mode: the up icon for boarding and the down icon for
        // drop-off.
        mapView.addPointCustomMark(mPresenter.endAreas,
                pageType == 0 ? R.mipmap.car_icon_up_1 : R.mipmap.car_icon_down_1);
        // The marker title is parsed as an index into endAreas. A non-numeric title falls back to
        // 0, so that tap selects the first point.
        mapView.setOnMarkerClickListener(marker -> {
          String title = marker.getTitle();
          int index = 0;
          try {
            index = Integer.valueOf(title);
          } catch (Exception ignore) {
          }
          selectPoint(index);
        });

        pointMapView = new IntercityMapPoint(this);
        pointMapView.setEnsureText(pageType == 0 ?  "确认上车点" : "确认下车点");
        pointMapView.setList(mPresenter.endAreas).setOnChoiceListener(pos -> selectPoint(pos));
        pointMapView.setEnsureClick(v -> confirmIfInService());

        // 回显
        if (selectedAddress == null) {
          // A single fixed point is chosen automatically. With several, the camera spans every
          // group's points and nothing is selected.
          if (mPresenter.endAreas != null && mPresenter.endAreas.size() == 1) {
            AddressPoint point = new AddressPoint(mPresenter.endAreas.get(0));
            showSelected(point, true);
          } else {
            ArrayList<LatLng> points = new ArrayList<>();
            if (mPresenter.lineArea != null && mPresenter.lineArea.getGroups().size() > 0) {
              for (int i = 0; i < mPresenter.lineArea.getGroups().size(); i++) {
                List<LineAreaResult.AreaPoint> groupPoints = mPresenter.lineArea.getGroups().get(i).getPoints();
                if (groupPoints != null && groupPoints.size() > 0) {
                  for (LineAreaResult.AreaPoint areaPoint : groupPoints) {
                    points.add(new LatLng(areaPoint.getLatitude(), areaPoint.getLongitude()));
                  }
                }
              }
            }
            mapView.zoomToSpan(points);
          }
        } else {
          selectAddress(selectedAddress);
        }
        mDataBinding.intercityAddressLayout.addView(pointMapView);
        break;
      case 1:
        if (mPresenter.lineArea != null && mPresenter.lineArea.getGroups() != null) {
          for (LineAreaResult.AreaGroup group : mPresenter.lineArea.getGroups()) {
            if (group == null) {
              continue;
            }
            ArrayList<LatLng> polygons = new ArrayList<>();
            for (int i = 0; i < group.getStations().size(); i++) {
              LineAreaResult.AreaStation areaStation = group.getStations().get(i);
              polygons.add(new LatLng(areaStation.getLatitude(), areaStation.getLongitude()));
            }
            mapView.initRanger(polygons);
          }
        }
        mDataBinding.mapAddressSearch.setVisibility(View.VISIBLE);
        mDataBinding.mapAddressMiddleLayout.setVisibility(View.VISIBLE);

        mapView.addPointCustomMark(mPresenter.endAreas,
                pageType == 0 ? R.mipmap.car_icon_up_1 : R.mipmap.car_icon_down_1);

        areaAndPointView = new IntercityAreaAndPoint(this);
        areaAndPointView.setLocationClick(v -> startLocation(false, true));
        areaAndPointView.setType(pageType == 0);
        // onEnsure ignores the isCheckArea flag; both panels confirm through confirmIfInService.
        areaAndPointView.setList(mPresenter.endAreas).setOnChoiceListener(new IntercityAreaAndPoint.OnAreaPointListener() {
      @Override
      public void onChoice(int position) {
        selectPoint(position);
      }

      @Override
      public void onEnsure(boolean isCheckArea) {
        confirmIfInService();
      }
    });
        mapView.setOnMarkerClickListener(marker -> {
          String title = marker.getTitle();
          int index = 0;
          try {
            index = Integer.valueOf(title);
          } catch (Exception ignore) {
          }
          selectPoint(index);
        });
        // 回显
        if (selectedAddress == null) {
          mapView.setMoveChangeForStart(true);
          fitRoute(Dip.dip2px(15));
        } else {
          selectAddress(selectedAddress);
        }

        mDataBinding.intercityAddressLayout.addView(areaAndPointView);
        break;
      default:
        break;
    }
  }

  /**
   * point must be a valid endAreas index. The info window is opened and the fixed point becomes
   * the selection, with the camera moved to it.
   */
  private void selectPoint(int point) {
    mapView.addPointInfoWindow(point);
    AddressPoint result = new AddressPoint(mPresenter.endAreas.get(point));
    showSelected(result, true);
  }

  /**
   * 适应线路
   */
  public final void fitRoute(int paddingPx){
    // All station coordinates of every group are collected, and zoomToSpan also receives the
    // presenter's latLng.
    ArrayList<LatLng> polygons = new ArrayList<>();
    if (mPresenter.lineArea != null && mPresenter.lineArea.getGroups().size() > 0) {
      for (int i = 0; i < mPresenter.lineArea.getGroups().size(); i++) {
        List<LineAreaResult.AreaStation> stations = mPresenter.lineArea.getGroups().get(i).getStations();
        if (stations != null && stations.size() > 0) {
          for (LineAreaResult.AreaStation areaStation : stations) {
            polygons.add(new LatLng(areaStation.getLatitude(), areaStation.getLongitude()));
          }
        }
      }
    }
    mapView.zoomToSpan(polygons, mPresenter.latLng, paddingPx);

    // This runs only in the mixed panel and only when the presenter has a latLng, which is
    // compared by exact equality with each fixed point. A match in state 1 selects that point;
    // otherwise selectedAddress is reselected, which does nothing when it is null.
    if (mPresenter.latLng != null && areaAndPointView != null) {
      int choice = -1;
      if (mPresenter.latLng != null && mPresenter.endAreas != null && mPresenter.endAreas.size() > 0) {
        for (int i = 0; i < mPresenter.endAreas.size(); i++) {
          LineAreaResult.AreaPoint areaPoint = mPresenter.endAreas.get(i);
          if (mPresenter.latLng.latitude == areaPoint.getLatitude() && mPresenter.latLng.longitude == areaPoint.getLongitude()) {
            choice = i;
            break;
          }
        }
      }
      if (mPresenter.addressState == 1 && choice >= 0) {
        LineAreaResult.AreaPoint areaPoint = mPresenter.endAreas.get(choice);
        AddressPoint point = new AddressPoint(areaPoint);
        showSelected(point, true);
      } else {
        selectAddress(selectedAddress);
      }
    }

    // On the boarding page every fit is followed by an automatic location fix.
    if(pageType == 0) {
      startLocation(true, false);
    }
  }

  /**
   * 图上定位
   */
  private void fitRetryFitRoute() {
    // Retries stop once something is selected or after 10 of them. Each run schedules the next one
    // a second later. Refits happen only outside state 0 and with more than one area group, using
    // 20 dp padding on even counts and 15 dp on odd counts.
    if (selectedAddress != null || fitRetryCount >= 10) {
      return;
    }
    if (mPresenter.addressState != 0 && mPresenter.lineArea.getAreaGroups().size() > 1) {
      int paddingPx = Dip.dip2px(15);
      if (fitRetryCount %2 == 0) {
        paddingPx = Dip.dip2px(20);
      }
      fitRoute(paddingPx);
    }
    if (fitRetryCount < 10) {
      getWindow().getDecorView().postDelayed(new RetryFitRunnable(), 1000);
      fitRetryCount++;
    }
  }

  /**
   * The coordinate is matched against fixed points with IntercityHelper.isSamePoint. On the first
   * match, that point is highlighted in whichever list panel exists and is used with its own data,
   * ignoring name and addr. With no match, it becomes a free point whose service flag comes from
   * the polygon test, and the mixed panel is switched to area mode.
   */
  public final void selectLocation(double lat, double lng, String name, String addr, boolean fit) {
    int choicePos = -1;
    for (int i = 0; i < mPresenter.endAreas.size(); i++) {
      if (IntercityHelper.isSamePoint(lat, lng, mPresenter.endAreas.get(i).getLatitude(), mPresenter.endAreas.get(i).getLongitude())) {
        choicePos = i;
        if (pointMapView != null) {
          pointMapView.setChoicePoint(choicePos);
        } else if (areaAndPointView != null) {
          areaAndPointView.setChoicePoint(choicePos);
        }
        break;
      }
    }
    AddressPoint result;
    if (choicePos >= 0) {
      result = new AddressPoint(mPresenter.endAreas.get(choicePos));
    } else {
      if (areaAndPointView != null) {
        areaAndPointView.setCheckArea(true);
      }
      boolean inPolyGons = mapView.isInPolyGons(new LatLng(lat, lng));
      result = new AddressPoint(lat, lng, name, addr, inPolyGons);
    }
    showSelected(result, fit);
  }

  /**
   * A null result is ignored, so callers may pass selectedAddress unchecked.
   */
  public final void selectAddress(AddressPoint result) {
    if (result != null) {
      selectLocation(result.getLatitude(), result.getLongitude(), result.getName(), result.getAddress(), true);
    }
  }

  /**
   * move=true turns off autoLocate and centres the camera on the point. The middle label shows the
   * name, or a not-in-service text. The area panel is checked first and returns early. In state 0
   * neither panel exists, so only that label, which is hidden there, changes.
   */
  public final void showSelected(AddressPoint result,
                            boolean move){
    if (move) {
      autoLocate = false;
      mapView.moveCamera(result.getLatitude(), result.getLongitude());
    }
    selectedAddress = result;
    if (result.isInService()) {
      mDataBinding.mapAddressMiddle.setText(result.getName());
    } else {
      mDataBinding.mapAddressMiddle.setText(R.string.location_not_in_service);
    }
    if (areaMapView != null) {
      areaMapView.showAddress(result.getName(), result.getAddress());
      areaMapView.setEnsureClickable(result.isInService());
      return;
    }
    if(areaAndPointView!= null){
      areaAndPointView.showAddress(result.getName(), result.getAddress());
      areaAndPointView.setEnsureClickable(result.isInService());
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        // 获取返回数据
        SearchBean choice = bundle.getParcelable("choice");
        if (choice != null) {
          selectLocation(choice.getLatAsDouble(), choice.getLngAsDouble(), choice.getTitle(), choice.getSnippet(), true);
        }
      }
    }
  }

  /**
   * 确认选择
   */
  public final void confirmIfInService() {
    // A null selection is ignored silently. An out-of-service selection shows a toast and keeps
    // the page open.
    if (null == selectedAddress) {
      return;
    }
    if (selectedAddress.isInService()) {
      confirmSelection();
    } else {
      ToastUtil.showShortToast(mContext, R.string.selected_address_not_in_service);
    }
  }
  /**
   * 确定选择
   */
  public final void confirmSelection(){
    // This toast is reached only when confirmSelection is called directly, because
    // confirmIfInService already returns on null.
    if (selectedAddress == null) {
      ToastUtil.showShortToast(mContext,"请选择" + (pageType == 0 ? "上" : "下") + "车点");
      return;
    }
    // The intent only carries the address back and is never started. The result code is pageType
    // rather than RESULT_OK, so the caller must tell the modes apart by that code.
    Intent intent = new Intent(this, CreateQuickActivity.class);
    intent.putExtra("address", selectedAddress);
    setResult(pageType, intent);
    finish();
  }

  @Override
  public final void onPause(){
    super.onPause();
    // Each lifecycle callback forwards to mapView after super, so the embedded map follows the
    // activity's lifecycle.
    mapView.onPause();
  }

  @Override
  public final void onRestart(){
    super.onRestart();
    LogF.w("mapTest", "address执行了onRestart");
    mapView.onRestart();
  }

  @Override
  public final void onResume(){
    super.onResume();
    mapView.onResume();
  }

  @Override
  public final void onStart(){
    super.onStart();
    mapView.onStart();
  }

  @Override
  public final void onStop(){
    super.onStop();
    mapView.onStop();
  }

  @Override
  public final void onDestroy(){
    // The log call is made before super; the map is destroyed after it.
    LogF.w("mapTest", "address执行了onDestroy");
    super.onDestroy();
    mapView.onDestroy();
  }

  /**
   * 初始化presenter
   */
  @Override
  public final HireAddressPresenter initPresenter(){
    // The presenter receives this activity twice and a fresh HireModel, which initCreate then
    // reaches as mPresenter.mModel.
    return new HireAddressPresenter(this, this, new HireModel());
  }

  /**
   * 开启定位
   */
  @Override
  public final void startLocation(boolean out, boolean guide){
    // guide and this rationale text are passed to doLocation. A fix is dropped once the map is
    // gone or in state 0, where only fixed points can be chosen. With out=true (automatic) it is
    // selected only inside a polygon; with out=false (the locate button) it is selected even if
    // out of service. Failures are ignored.
    String message = "通过授权位置权限，显示您的当前位置，以便捷输入上、下车点";
    doLocation(guide, message, new OnSimplifyListener() {
      @Override
      public void onSuccess(LocationBean location){
        if (mapView == null) {
          return;
        }
        if (mPresenter.addressState == 0) {
          return;
        }
        boolean mark = mapView.isInPolyGons(new LatLng(location.getLatAsDouble(), location.getLngAsDouble()));
        // 仅定位在服务区域内或非自动定位时才选中
        if (!out || mark) {
          selectLocation(location.getLatAsDouble(), location.getLngAsDouble(), location.getTitle(), location.getAddress(), true);
        }
      }

      @Override
      public void onFailed(String message){

      }
    });
  }

  /**
   * Posted on the decor view to run fitRetryFitRoute again one second later; the checks there end
   * the chain.
   */
  private class RetryFitRunnable
    implements Runnable
  {
    @Override
    public void run(){
      fitRetryFitRoute();
    }
  }
}
