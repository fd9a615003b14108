/*
 * Lets the user pick a charter pick-up address and returns it to the caller. City and service-area
 * settings come from the launching intent; for day charter the city list and then that city's day
 * config are loaded first, and both paths end in refreshServiceArea. refreshServiceArea draws the
 * allowed range on the map and fills the list with history, the current fix, fixed pick-up points
 * and recommended points. Typed text runs a map keyword search whose results come back through
 * showSearchResults. A picked entry is saved to the history DAO when it lies inside the range,
 * then sent back through setResult.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterSearchBinding;
import com.caltevan.client.car.charter.presenter.CharterLineSearchPresenter;
import com.caltevan.client.car.charter.presenter.TemplateCallBack;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterPoint;
import com.caltevan.client.data.entity.charter.CharterRangePoint;
import com.caltevan.client.data.entity.charter.CharterServiceArea;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.data.tmap.PoiSearchResult;
import com.caltevan.client.http.TxMapApis;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.tmap.TxCharterMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import route.CityAreaType;
import route.PageType;
import route.PoiType;
import route.ProductType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.CityChoiceListener;
import callback.LocationRetryRunnable;
import callback.RecommendCallBack;

import helper.CityAreaHelper;
import entity.LocationCityResult;
import model.CharterModel;

/**
 * Implements CharterView so the presenter can report city lists, day configs and located cities
 * back through the notify methods at the end of the class.
 */
public class CharterSearch extends BaseCarActivity<CharterLineSearchPresenter, ActivityCarCharterSearchBinding>
        implements CharterLineSearchPresenter.CharterView {

    public static final int DEFAULT_INDEX = 0;

    public String cityName;
    public String cityNo;
    /**
     * The search pair is the centre for keyword searches and follows every new location fix. The
     * recommend pair moves to a fix only when that fix falls inside the range polygons. Both start
     * at 0.00 until the service area or a fix sets them.
     */
    public double searchLatitude = 0.00;
    public double recommendLatitude = 0.00;
    public double searchLongitude = 0.00;
    public double recommendLongitude = 0.00;
    public LocationBean location;
    /**
     * historyList is the combined list shown under the search box and is rebuilt by
     * loadRecommendPoints. pointHistory holds only the fixed pick-up points from the config.
     */
    public final ArrayList<SearchBean> historyList = new ArrayList<>();
    public final ArrayList<SearchBean> pointHistory = new ArrayList<>();

    /**
     * currentCity picks which stored history and ranges are used. choiceCity is set only from the
     * "choiceCity" extra and is compared in finishWithChoice to decide whether a new city must be
     * sent back.
     */
    public CharterCityResult currentCity, choiceCity;

    /**
     * Counts location retries made because a fix had no adCode, capped at 10. It is reset to 0
     * before each fresh request, so 0 also marks the first attempt.
     */
    public int retryCount = 0;
    public MyHandler handler;

    public TxCharterMap charterMap;

    @Override
    public final CharterLineSearchPresenter initPresenter() {
        return new CharterLineSearchPresenter(mContext, this, new CharterModel());
    }

    @Override
    public final void initCreate() {
        // The binding must exist before any line below that touches mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_search);
        // Posts the delayed location retries scheduled in requestLocation.
        handler = new MyHandler(mContext);

        // The map view is created in code and placed in the layout container; the lifecycle
        // overrides below forward each event to it.
        charterMap = new TxCharterMap(mContext);
        mDataBinding.charterSearchMap.addView(charterMap);

        mDataBinding.charterSearchTitle.setOnBackListener(() -> doBack());

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("cityName")) {
                cityName = bundle.getString("cityName");
                cityNo = bundle.getString("cityNo");
                currentCity = new CharterCityResult(cityName, cityNo);
                mDataBinding.charterSearchChoice.initCity(cityName);
            }
            if (bundle.containsKey("serviceArea"))
                mPresenter.config = (CharterServiceArea) getIntent().getExtras().getSerializable("serviceArea");
            // Read after "cityName", so when both extras are present the parcelable city replaces
            // currentCity, cityName and cityNo.
            if (bundle.containsKey("choiceCity")) {
                CharterCityResult cityResult = bundle.getParcelable("choiceCity");
                currentCity = choiceCity = cityResult;
                cityName = cityResult.getCityName();
                cityNo = currentCity.getCityNo();
            }
        }
        mDataBinding.charterSearchTitle.setTitle(getResources().getString(R.string.choice_up_point));
        mDataBinding.charterSearchChoice.setHint(getResources().getString(R.string.where_up));
        mDataBinding.charterSearchChoice.setOnAddressChoice(poiBean -> finishWithChoice(poiBean))
                .setOnHistoryChoice(searchBean -> finishWithChoice(searchBean));
        // Each text change runs searchAddress; the other two callbacks only empty the result list.
        mDataBinding.charterSearchChoice.setSearchListener(this::searchAddress, v -> clearAddressList(), cityNo -> clearAddressList());

        // Day charter has no service area yet, so the city list is requested with the DAY product
        // bizType. Other page types build their range from the "serviceArea" extra straight away.
        if (mPageType == PageType.CHARTER_DAY.getType()) {
            mDataBinding.charterSearchChoice.setCityLocationView(mContext);
            HashMap<String, String> params = new HashMap<>(1);
            params.put("bizType", ProductType.DAY.getType());
            mPresenter.mModel.getCityList(params, new TemplateCallBack(mPresenter));
            mDataBinding.charterSearchChoice.setOnCityChoice(new CityChoiceListener(this));
        } else {
            refreshServiceArea();
        }
        // Keyword searches run asynchronously in the map, which hands results to
        // showSearchResults.
        charterMap.setOnSearchListener(this::showSearchResults);
    }

    @Override
    public final void onStart() {
        super.onStart();
        charterMap.onStart();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        charterMap.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        charterMap.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        charterMap.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        charterMap.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        charterMap.onDestroy();
        mDataBinding.charterSearchChoice.onDestroy();
    }

    private void searchAddress(String addressText) {
        // Uses the current search centre and city, so results follow the latest location fix. The
        // tip view shows only while the text is non-empty.
        charterMap.doSearchQuery(addressText, searchLatitude, searchLongitude, cityNo, cityName, 0, false, true);
        mDataBinding.charterSearchChoice.showTipView(addressText.length() > 0);
    }

    /**
     * Builds one SearchBean per POI. Sub-places are attached by matching a district's parent id to
     * the POI id, so each POI is checked against every district. For example, POI "Station" with
     * two districts "North Exit" and "South Exit" whose parent ids match gets sub-entries titled
     * "Station-North Exit" and "Station-South Exit". The sub-list is stored as a JSON string in
     * subPois.
     */
    private void showSearchResults(List<PoiSearchResult.PoiItem> poiItems, List<PoiSearchResult.DistrictInfo> districtInfos) {
        if (poiItems.size() > 0) {
            LogF.w("ncTest", "搜索:" + searchLatitude + "," + searchLongitude);
            // The centre is copied once before the loop; distances are filled only when this
            // centre passes OnlineHelper.isValid.
            double latitude = searchLatitude;
            double longitude = searchLongitude;
            ArrayList<SearchBean> addressList = new ArrayList<>();
            for (int i = 0; i < poiItems.size(); i++) {
                SearchBean bean = new SearchBean();
                bean.setTitle(poiItems.get(i).getTitle());
                bean.setAddress(poiItems.get(i).getAddress());
                bean.setLat(poiItems.get(i).getLocation().getLat());
                bean.setLng(poiItems.get(i).getLocation().getLng());
                bean.setAdCode(poiItems.get(i).getAdCode());
                bean.setCityName(poiItems.get(i).getCity());
                bean.setPoiId(poiItems.get(i).getId());
                bean.setPoiType(PoiType.POI_ADDRESS.getType());
                if (OnlineHelper.isValid(latitude, longitude)) {
                    bean.setDistance(String.valueOf(poiItems.get(i).getDistance()));
                }
                //子地点
                ArrayList<SearchBean> subList = new ArrayList<>();
                for (int j = 0; j < districtInfos.size(); j++) {
                    if (poiItems.get(i).getId().equals(districtInfos.get(j).getParentId())) {
                        SearchBean subBean = new SearchBean();
                        subBean.setTitle(bean.getTitle() + "-" + districtInfos.get(j).getTitle());
                        subBean.setAddress(districtInfos.get(j).getAddress());
                        subBean.setLat(districtInfos.get(j).getLocation().getLat());
                        subBean.setLng(districtInfos.get(j).getLocation().getLng());
                        // The concatenation turns the value into a String whatever its type.
                        subBean.setAdCode("" + districtInfos.get(j).getAdCode());
                        subBean.setCityName(districtInfos.get(j).getCity());
                        subBean.setSubTitle(districtInfos.get(j).getTitle());
                        subBean.setPoiId(districtInfos.get(j).getId());
                        subBean.setPoiType(PoiType.POI_ADDRESS.getType());
                        subList.add(subBean);
                    }
                }
                bean.setSubPois(JasonParsons.parseToString(subList));
                addressList.add(bean);
            }
            // An empty POI list shows the no-data view instead of replacing the list.
            mDataBinding.charterSearchChoice.showNoData(false);
            mDataBinding.charterSearchChoice.setAddressList(addressList);
        } else
            mDataBinding.charterSearchChoice.showNoData(true);
    }

    private void clearAddressList() {
        mDataBinding.charterSearchChoice.setAddressList(new ArrayList<>());
    }

    /**
     * Stamps the choice with the charter biz type and page type and, when a current city exists,
     * swaps its adCode for that city's number.
     */
    public final void finishWithChoice(SearchBean choice) {

        choice.setBizNo(BizType.CAR_CHARTER.getType());
        choice.setPageType(mPageType + "");

        if (currentCity != null)
            choice.setAdCode(currentCity.getCityNo());

        // History is written only when the choice lies in range and the area type is AREA or MIX.
        CityAreaType type = CityAreaHelper.filterServiceArea(mPresenter.config);

        if (isInServiceArea(choice) && (type == CityAreaType.AREA || type == CityAreaType.MIX)) {
            // Before inserting, the first stored entry with the same title and address, or exactly
            // the same coordinates, is deleted so a repeated pick moves to the newest slot instead
            // of duplicating.
            if (mPresenter.locations != null) {
                int position = -1;
                for (int i = 0; i < mPresenter.locations.size(); i++) {
                    if ((mPresenter.locations.get(i).getTitle().equals(choice.getTitle()) && mPresenter.locations.get(i).getAddress().equals(choice.getAddress()))
                            || (mPresenter.locations.get(i).getLatAsDouble() == choice.getLatAsDouble() &&
                            mPresenter.locations.get(i).getLngAsDouble() == choice.getLngAsDouble())) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    mPresenter.searchDao.deleteById(mPresenter.locations.get(position).getId());
                }
            }
            // The current time in milliseconds is the History value that refreshServiceArea sorts
            // stored entries by.
            choice.setHistory(System.currentTimeMillis() + "");
            LogF.w("getSearchCache", "保存：" + JasonParsons.parseToString(choice));
            mPresenter.searchDao.insert(choice);
        }
        // The keyboard is hidden before finishing so it does not stay over the caller.
        SoftInput.hideSoftInput(mContext, mDataBinding.charterSearchChoice.getEditView());
        Intent intent = new Intent();
        intent.putExtra("choice", choice);
        boolean isDayReset = false;
        // Only day charter can ask the caller to reset its city. The two cities count as the same
        // when choiceCity's number starts with the first four characters of the choice's city
        // number. For example, "440300" against a choice city "440305" shares "4403", so no reset.
        // Against "440100" the prefix "4401" differs, so the caller gets a new currentCity.
        if (mPageType == PageType.CHARTER_DAY.getType())
            isDayReset = choiceCity == null || !choiceCity.getCityNo().startsWith(choice.getCityNo().substring(0, 4));
        if (isDayReset)
            intent.putExtra("currentCity", new CharterCityResult(choice.getCityName(), choice.getCityNo()));
        // The result code is the page type, so one caller can tell which page answered.
        setResult(mPageType, intent);
        finish();
    }

    /**
     * 切换服务范围
     */
    public final void refreshServiceArea() {
        // Without a config there is nothing to draw or list, so the current screen is left
        // unchanged.
        if (mPresenter.config == null) {
            LogF.w("charterTest", "服务范围为空");
            return;
        }
        // Clears the shown list, the map range and both local lists first, so switching cities
        // never mixes old entries with new ones.
        mDataBinding.charterSearchChoice.setHistoryList(new ArrayList<>());
        CityAreaType type = CityAreaHelper.filterServiceArea(mPresenter.config);
        charterMap.removeRanger();
        pointHistory.clear();
        historyList.clear();
        // AREA and MIX draw range polygons and use stored history; MIX also adds fixed points.
        // POINT skips the map range and location and lists only the fixed points.
        if (type == CityAreaType.AREA || type == CityAreaType.MIX) {
            List<CharterRangePoint> rangePoints = mPresenter.config.getRangeList();
            charterMap.initCharterRanger(rangePoints);
            //按页面类型、业务和城市读取历史记录
            String currentCityNo = currentCity.getCityNo();
            if (mPresenter.searchDao != null) {
                // The presenter's list is replaced rather than appended, so only this page type,
                // biz and city appear.
                mPresenter.locations.clear();
                mPresenter.locations.addAll(mPresenter.searchDao.queryOrderBy(
                        SearchBeanDao.Properties.Type.eq(mPageType),
                        SearchBeanDao.Properties.History,
                        SearchBeanDao.Properties.BizNo.eq(BizType.CAR_CHARTER.getType()),
                        SearchBeanDao.Properties.CityNo.eq(currentCityNo)));
            }
            if (type == CityAreaType.MIX) {
                List<CharterPoint> points = mPresenter.config.getPointList();
                List<SearchBean> pointBeans = CityAreaHelper.parseTransPoints(cityName, cityNo, points);
                for (int i = 0; i < pointBeans.size(); i++) {
                    // pointHistory was cleared above, so contains only filters duplicates within
                    // the config's own point list.
                    if (!pointHistory.contains(pointBeans.get(i))) {
                        pointBeans.get(i).markAsPoint();
                        pointHistory.add(pointBeans.get(i));
                    }
                }
            }
            // Both centres start at the configured area centre until a location fix moves them.
            recommendLatitude = searchLatitude = mPresenter.config.getLatitude();
            recommendLongitude = searchLongitude = mPresenter.config.getLongitude();
            if (!TextUtil.isEmptyString(cityNo))
                loadRecommendPoints();
            // Resets the retry budget before starting a new location request.
            retryCount = 0;
            requestLocation(false);
        } else {
            if (type == CityAreaType.POINT) {
                List<CharterPoint> points = mPresenter.config.getPointList();
                //保存接送点
                List<SearchBean> pointBeans = CityAreaHelper.parseTransPoints(cityName, cityNo, points);
                for (int i = 0; i < pointBeans.size(); i++) {
                    if (!pointHistory.contains(pointBeans.get(i))) {
                        pointBeans.get(i).markAsPoint();
                        pointHistory.add(pointBeans.get(i));
                    }
                }
                mDataBinding.charterSearchChoice.setHistoryList(pointHistory);
            }
        }
    }

    /**
     * 加载推荐点位/历史记录
     */
    public final void loadRecommendPoints() {
        // Rebuilds historyList in a fixed order: the current fix, then stored history inside the
        // range, then fixed points, then a request for recommended points. The list is pushed to
        // the view after each stage, so earlier entries appear before the network call returns.
        historyList.clear();
        //回显定位点
        if (location != null && location.getAdCode().startsWith(currentCity.getCityNo().substring(0, 4))
                && charterMap.isInPolyGons(new LatLng(location.getLatAsDouble(), location.getLngAsDouble()))) {
            SearchBean poi = OnlineHelper.changeLocationToSearchBean(location, 0);
            historyList.add(poi);
            mDataBinding.charterSearchChoice.setHistoryList(historyList);
        }

        if (mPresenter.locations != null) {
            for (int i = 0; i < mPresenter.locations.size(); i++) {
                if (isInServiceArea(mPresenter.locations.get(i)))
                    historyList.add(mPresenter.locations.get(i));
            }
            mDataBinding.charterSearchChoice.setHistoryList(historyList);
        }
        //接送点位
        if (pointHistory != null && pointHistory.size() > 0) {
            historyList.addAll(pointHistory);
            mDataBinding.charterSearchChoice.setHistoryList(historyList);
        }
        //推荐上车点
        if (OnlineHelper.isValid(recommendLatitude, recommendLongitude)) {
            LatLng latLng = new LatLng(recommendLatitude, recommendLongitude);
            if (charterMap.isInPolyGons(latLng)) {
                TxMapApis apis = TxMapApis.getInstance();
                String locationText = latLng.latitude + "," + latLng.longitude;
                String tencentMapKey = BaseLibUtil.getTencentMapKey();
                RecommendCallBack callBack = new RecommendCallBack(this);
                TxMapApis.subscribeWithCallback(apis.netMapApis.recommendUpPoint(BaseLibUtil.getTencentMapKey(), locationText, tencentMapKey), callBack);
            }
        }
    }

    /**
     * Returns true when there is no config or its range list is empty, so such configs accept any
     * point; otherwise it runs the polygon test.
     */
    public final boolean isInServiceArea(SearchBean choice) {
        return mPresenter.config == null
                || mPresenter.config.getRangeList().size() <= 0
                || charterMap.isInPolyGons(new LatLng(choice.getLatAsDouble(), choice.getLngAsDouble()));
    }

    @SuppressLint("CheckResult")
    public final void requestLocation(boolean isRefresh) {

        doLocation(isRefresh,
                "授权位置权限，将用于帮助您便捷输入上、下车地点",
                new OnLocationListener() {
                    @Override
                    public void onSuccess(LocationBean data) {
                        // A fix that arrives after the activity started finishing is dropped.
                        if (isFinishing()) return;
                        location = data;
                        // On a first attempt whose fix equals the current search centre, nothing
                        // is recomputed and only nearby places are looked up.
                        if (retryCount == 0 && searchLatitude == data.getLatAsDouble() && searchLongitude == data.getLngAsDouble()) {
                            mPresenter.locateNearby(searchLatitude, searchLongitude);
                        } else {
                            searchLatitude = data.getLatAsDouble();
                            searchLongitude = data.getLngAsDouble();
                            if (!TextUtil.isEmptyString(data.getAdCode())) {
                                // Recommendations are reloaded only when the fix is in the
                                // selected city by the four-character prefix; the recommend centre
                                // also moves when the fix is inside the polygons.
                                if (cityNo != null && cityNo.startsWith(data.getAdCode().substring(0, 4))) {
                                    LatLng choice = new LatLng(searchLatitude, searchLongitude);
                                    if (charterMap.isInPolyGons(choice)) {
                                        recommendLatitude = searchLatitude;
                                        recommendLongitude = searchLongitude;
                                    }
                                    loadRecommendPoints();
                                }
                                mPresenter.locateNearby(searchLatitude, searchLongitude);
                            } else {
                                // A fix without adCode is retried every 500 ms up to 10 times,
                                // roughly five seconds in all. After the first retry the shortcut
                                // above is skipped because retryCount is no longer 0.
                                if (retryCount < 10) {
                                    retryCount++;
                                    if (handler != null)
                                        handler.postDelayed(new LocationRetryRunnable(CharterSearch.this, isRefresh), 500L);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Still loads recommendations, which then use the centre taken from the
                        // config.
                        loadRecommendPoints();
                        LogF.w("charterSearch", "未获取到定位" + message);
                        mDataBinding.charterSearchChoice.setCityName("未获取到定位");
                    }

                    @Override
                    public void noPermission() {
                        // Only shows a status text; no retry is scheduled.
                        mDataBinding.charterSearchChoice.setCityName("无定位权限");
                    }

                    @Override
                    public void noService() {
                        // Like noPermission, only a status text is shown.
                        mDataBinding.charterSearchChoice.setCityName("未开启定位服务");
                    }
                });
    }

    /**
     * Leaves without a result, hiding the keyboard first.
     */
    public final void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.charterSearchChoice.getEditView());
        finish();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through doBack; the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void notifyLocation(LocationCityResult city) {

        if (mPresenter.cities != null && mPresenter.cities.size() > 0) {
            CharterCityResult result = CityAreaHelper.checkStartCity(city.getAdCode(), mPresenter.cities);
            if (result != null) {
                mDataBinding.charterSearchChoice.setLocationCity(result);
                return;
            }
        }
        mDataBinding.charterSearchChoice.setLocationErrorTip("当前城市未开通包车业务");
        mDataBinding.charterSearchChoice.setCityName(location.getCity());
    }

    @Override
    public final void notifyCity() {
        if (mPresenter.cities != null) {
            mDataBinding.charterSearchChoice.setCityList(mPresenter.cities);
        }
        //当前城市为空，或者当前切换的城市不支持城市包车，需要重新定位
        if (currentCity == null ||
                CityAreaHelper.checkStartCity(currentCity.getCityNo(), mPresenter.cities) == null) {
            mDataBinding.charterSearchChoice.showCityView();
            retryCount = 0;
            requestLocation(false);
        } else {
            //城市包车时，需要找到对应的城市包车
            if (CityAreaHelper.isInDayCharterCities(currentCity.getCityNo(), mPresenter.cities) != null) {
                mDataBinding.charterSearchChoice.initCity(currentCity.getCityName());
                mPresenter.loadDayConfig(currentCity.getCityNo());
            }
        }
    }

    @Override
    public final void notifyDayConfig() {
        if (mPresenter.dayConfig == null) {
            LogF.w("charterTest", "配置为空");
            return;
        }
        mPresenter.config = mPresenter.dayConfig.getServiceArea();
        refreshServiceArea();
    }
}
