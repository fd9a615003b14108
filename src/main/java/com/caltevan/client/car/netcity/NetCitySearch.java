/*
 * Screen where the user picks a start point (pageType 0) or an end point (pageType 1) for a car
 * trip, working with NetCitySearchPresenter and an embedded TxNetCityMap. initCreate reads the
 * intent extras and asks the server for start or target cities through a business-specific API. It
 * wires the search box, city chooser and address choices to this activity. notifyCity and
 * notifyArea, the SearchView callbacks, render the cities, areas and cached history the presenter
 * holds in its shared fields. Typed text goes to map.doSearchQuery, and results return through the
 * map's search listener to showSearchResult. Choosing an entry ends in saveSearchBean, which may
 * cache the bean, then returns it as the activity result and finishes.
 */
package com.caltevan.client.car.netcity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarNetCitySearchBinding;
import com.caltevan.client.car.netcity.presenter.HireStartCitiesCallback;
import com.caltevan.client.car.netcity.presenter.HireTargetCitiesCallback;
import com.caltevan.client.car.netcity.presenter.NetCitySearchPresenter;
import com.caltevan.client.car.netcity.presenter.QuickStartCitiesCallback;
import com.caltevan.client.car.netcity.presenter.QuickTargetCitiesCallback;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.data.tmap.PoiSearchResult.DistrictInfo;
import com.caltevan.client.data.tmap.PoiSearchResult.PoiItem;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.widget.tmap.TxNetCityMap;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import citysearch.CityChoiceCallback;
import k4.LocationCallback;
import helper.CityFinder;
import model.NetCityModel;
import route.CityAreaType;
import route.PoiType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网约车选择。
 */
public class NetCitySearch extends BaseCarActivity implements NetCitySearchPresenter.SearchView {

    /**
     * Marks the start-point page; the end-point page is the literal 1. The page value is also the
     * result code passed to setResult.
     */
    public static final int NO_PAGE_TYPE = 0;//选择等级(起点，终点)

    /**
     * Created in initCreate; every lifecycle override forwards to it, so it must exist before
     * those run.
     */
    public TxNetCityMap map;

    /**
     * City shown in the chooser, taken from the "city" extra; its number and name are stamped on
     * searches and saved beans.
     */
    public CarCityResult cityResult; //当前城市

    /**
     * Any value other than 0 or 1 skips both setup cases but still wires the listeners.
     */
    public int pageType = 0;

    /**
     * Parsed only on the start page; notifyArea falls back to it when the device position is not
     * inside the service polygons.
     */
    public LatLng location;

    /**
     * Device coordinates, 0 until set; OnlineHelper.isValid decides whether they are used for
     * distances.
     */
    public double latitude = 0;

    public double longitude = 0;

    /**
     * History beans that fall inside the service polygons; rebuilt by each notifyArea, which then
     * appends pointList.
     */
    public final ArrayList<SearchBean> cachedList = new ArrayList<>();

    /**
     * Fixed pick-up points from the area list, deduplicated with contains, so it relies on
     * SearchBean equality.
     */
    public final ArrayList<SearchBean> pointList = new ArrayList<>();

    /**
     * Builds the layout, reads the extras, starts the start-city or target-city request for the
     * page type, and attaches listeners.
     */
    @Override
    public final void initCreate() {
        // mPresenter is the instance made by initPresenter, so this cast always holds.
        NetCitySearchPresenter presenter = (NetCitySearchPresenter) mPresenter;
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_net_city_search);
        map = new TxNetCityMap(mContext);
        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchMap.addView(map);

        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchTitle.setOnBackListener(this::doBack);

        // Without extras cityResult stays null and pageType stays 0, so the start-page branch runs
        // and opens the city chooser.
        if (null != getIntent().getExtras()) {
            // The same city object becomes both the displayed city and the presenter's departure
            // city, which case 1 needs to find reachable targets.
            presenter.departureCity = cityResult = (CarCityResult) getIntent().getExtras().getParcelable("city");
            pageType = getIntent().getExtras().getInt("pageType");
            String loc = getIntent().getExtras().getString("location");
            // "lat,lng" format: "31.2,121.5" gives LatLng(31.2, 121.5); the first field is
            // latitude.
            if (pageType == NO_PAGE_TYPE && !TextUtil.isEmptyString(loc)) {
                String[] arr = loc.split(",");
                location = new LatLng(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]));
            }
            presenter.bizType = getIntent().getExtras().getString("bizNo");
            // Service areas are optional; without them the presenter keeps its own savedAreas
            // value.
            if(getIntent().getExtras().containsKey("serviceArea"))
                presenter.savedAreas = getIntent().getExtras().getParcelableArrayList("serviceArea");
        }

        // Labelled block so case 1 can leave early with break setup and skip all listener wiring.
        setup:
        {
            switch (pageType) {
                case NO_PAGE_TYPE: {
                    // The "map" saleType is sent with the start-city request on the start page.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("saleType", "map");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            presenter.mModel.getGlobalBodyParam("findStartCities", params));
                    // The intercity business type uses the quick API and callback; every other
                    // bizType, null included, uses the hire API.
                    if (BizType.CAR_INTERCITY.getType().equals(presenter.bizType))
                        presenter.mModel.setSubscribe(presenter.mModel.quickApi.quickFindStartCities(body),
                                new QuickStartCitiesCallback(presenter));
                    else
                        presenter.mModel.setSubscribe(presenter.mModel.hireApi.hireFindStartCities(body),
                                new HireStartCitiesCallback(presenter));
                    // A known city is shown directly; otherwise the chooser opens so the user must
                    // pick one.
                    if (cityResult != null)
                        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.initCity(cityResult.getCityName());
                    else
                        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.choiceCity();
                    ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchTitle.setTitle(getResources()
                            .getString(R.string.choice_up_point));
                    ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setHint(getResources()
                            .getString(R.string.where_up));
                    ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setCityLocationView(mContext);
                    // Starts a location lookup whose result goes to LocationCallback.
                    doLocation(false, "", new LocationCallback(this));
                    break;
                }
                case 1: {
                    // End points depend on a departure city; without one the user is told, the
                    // screen closes, and listeners are not attached.
                    if (presenter.departureCity == null) {
                        toast("请先选择出发地");
                        doBack();
                        break setup;
                    }
                    ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchTitle.setTitle(getResources()
                            .getString(R.string.choice_down_point));
                    ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setHint(getResources()
                            .getString(R.string.where_down));
                    // The departure city number limits the target-city response to destinations
                    // reachable from it.
                    String startCityNo = presenter.departureCity.getCityNo();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("startCityNo", startCityNo);
                    params.put("saleType", "map");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            presenter.mModel.getGlobalBodyParam("findTargetCities", params));
                    if (BizType.CAR_INTERCITY.getType().equals(presenter.bizType))
                        presenter.mModel.setSubscribe(presenter.mModel.quickApi.quickFindTargetCities(body),
                                new QuickTargetCitiesCallback(presenter));
                    else
                        presenter.mModel.setSubscribe(presenter.mModel.hireApi.hireFindTargetCities(body),
                                new HireTargetCitiesCallback(presenter));
                    break;
                }
            }

            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setSearchListener(
                    content -> doSearch(content),
                    v -> clearAddressList(),
                    v -> doLocation(false, "", new LocationCallback(this)));

            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setOnCityChoice(new CityChoiceCallback(this));

            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setOnAddressChoice(searchBean ->
                    saveSearchBean(searchBean, true)
            ).setOnHistoryChoice(bean -> saveSearchBean(bean, true));
        }

        // Outside the labelled block, so the map's result listener is set even after the early
        // exit in case 1.
        map.setOnSearchListener((poiList, districtInfoList) -> showSearchResult(poiList, districtInfoList));
    }

    /**
     * On the start page, a current city found in the returned list is shown and its lines loaded;
     * otherwise, and always on the end page, the chooser asks for a city.
     */
    @Override
    public final void notifyCity() {
        NetCitySearchPresenter presenter = (NetCitySearchPresenter) mPresenter;
        ArrayList<CarCityResult> results = presenter.cityResults;
        // No list yet: the chooser is left unchanged.
        if (results == null) return;
        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setCityList(results);
        if (pageType != 1 && cityResult != null && CityFinder.findCity(cityResult.getCityNo(),
                presenter.cityResults) != null) {
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.initCity(cityResult.getCityName());
            presenter.loadLines(pageType, cityResult.getCityNo());
        } else {
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.initCity("请选择城市");
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.choiceCity();
        }
    }

    /**
     * Redraws the service areas and fills the history list according to the area type of
     * presenter.areaInfos.
     */
    @Override
    public final void notifyArea() {
        NetCitySearchPresenter presenter = (NetCitySearchPresenter) mPresenter;
        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setHistoryList(new ArrayList<>());
        CityAreaType areaType = CityFinder.getAreaType(presenter.areaInfos);

        // Old polygons and points are dropped before the new areas are drawn and points rebuilt.
        map.removeRanger();
        pointList.clear();
        List<SearchBean> historyList;
        if (areaType == CityAreaType.AREA || areaType == CityAreaType.MIX) {
            if (presenter.areaInfos != null) {
                map.initNetCityRanger(presenter.areaInfos);

                // Reloads cached beans for this page type and business type into the presenter's
                // shared cache list.
                if (presenter.searchBeanCache != null) {
                    presenter.cachedCities.clear();
                    presenter.cachedCities.addAll(presenter.searchBeanCache.query(
                            SearchBeanDao.Properties.Type.eq(pageType),
                            SearchBeanDao.Properties.BizNo.eq(presenter.bizType),
                            SearchBeanDao.Properties.History
                    ));
                }
                // Only cached entries whose coordinates fall inside the new polygons survive.
                cachedList.clear();
                for (int i = 0; i < presenter.cachedCities.size(); i++) {
                    if (isInArea(presenter.cachedCities.get(i)))
                        cachedList.add(presenter.cachedCities.get(i));
                }

                // Mixed areas also offer their fixed points alongside the history.
                if (areaType == CityAreaType.MIX) {
                    if (presenter.areaInfos != null && presenter.areaInfos.size() > 0) {
                        for (int i = 0; i < presenter.areaInfos.size(); i++) {
                            NetCityAreaInfo areaInfo = presenter.areaInfos.get(i);
                            List<NetCityPointInfo> pointInfos = areaInfo.getPoints();
                            List<SearchBean> points = CityFinder.toSearchBeans(cityResult.getCityNo(), cityResult.getCityName(), pointInfos);
                            LogF.w("ncTest", JasonParsons.parseToString(points));
                            for (int j = 0; j < points.size(); j++) {
                                // markAsPoint and the area number are applied only to the first
                                // copy of a duplicate point.
                                if (!pointList.contains(points.get(j))) {
                                    points.get(j).markAsPoint();
                                    points.get(j).setAreaNo(areaInfo.getAreaNo());
                                    pointList.add(points.get(j));
                                }
                            }
                        }
                    }
                }
            }

            // End page: leaves the list empty when no area has positive center coordinates or when
            // that center is inside the polygons.
            if (pageType != NO_PAGE_TYPE) {
                if (presenter.areaInfos == null || presenter.areaInfos.size() <= 0)
                    return;
                // only the first area with a center decides whether the history is shown
                LatLng center = null;
                for (int i = 0; i < presenter.areaInfos.size(); i++) {
                    NetCityAreaInfo areaInfo = presenter.areaInfos.get(i);
                    if (areaInfo.getLatitude() > 0 && areaInfo.getLongitude() > 0) {
                        center = new LatLng(areaInfo.getLatitude(), areaInfo.getLongitude());
                        break;
                    }
                }
                if (center == null || map.isInPolyGons(center))
                    return;
            } else {
                // Start page: the device position is the reference if it lies inside the polygons
                // and the departure city shares the current city's four-character prefix.
                LatLng myLocation = new LatLng(latitude, longitude);
                CarCityResult departure = presenter.departureCity;
                if (!map.isInPolyGons(myLocation) || departure == null ||
                        !departure.getCityNo().substring(0, 4).startsWith(cityResult.getCityNo().substring(0, 4))) {
                    // Second choice is the intent location, if it lies inside the polygons.
                    if (location != null && map.isInPolyGons(location)) {
                        myLocation = location;
                    } else {
                        LatLng nearest = null;
                        int nearDistance = 0;
                        // Distances are measured from the device when its coordinates are valid or
                        // no intent location exists, otherwise from the intent location.
                        boolean fromDevice = OnlineHelper.isValid(latitude, longitude) || location == null;
                        for (int i = 0; i < presenter.areaInfos.size(); i++) {
                            NetCityAreaInfo areaInfo = presenter.areaInfos.get(i);
                            // Only areas with a fence and positive center coordinates are
                            // candidates for the nearest center.
                            if (areaInfo.getFence() != null && areaInfo.getFence().size() > 0 && areaInfo.getLatitude() > 0 && areaInfo.getLongitude() > 0) {
                                //算出距离
                                String dis = BigDecimal.valueOf(TencentLocationUtils.distanceBetween(areaInfo.getLatitude(),
                                        areaInfo.getLongitude(),
                                        fromDevice ? latitude : location.getLatitude(),
                                        fromDevice ? longitude : location.getLongitude())).toPlainString();

                                // toPlainString avoids exponent notation before parsing; the cast
                                // truncates, so 1534.7 becomes 1534.
                                int distance = TextUtil.isEmptyString(dis) ? 0 : (int) Double.parseDouble(dis);

                                // nearDistance below 1 means no candidate yet, so a stored
                                // distance of 0 is replaced by the next area: 0 then 500 leaves
                                // 500.
                                if (nearDistance < 1 || distance < nearDistance) {
                                    nearest = new LatLng(areaInfo.getLatitude(), areaInfo.getLongitude());
                                    nearDistance = distance;
                                }
                            }
                        }
                        // No candidate area means no reference point, so the history stays empty.
                        if (nearest == null) return;
                        myLocation = nearest;
                    }
                }
                // The history and points are shown only when the chosen reference point is outside
                // the polygons.
                if (map.isInPolyGons(myLocation)) return;
            }

            // Fixed points follow the filtered history entries in the displayed list.
            cachedList.addAll(pointList);
            historyList = cachedList;
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setHistoryList(historyList);
        } else if (areaType == CityAreaType.POINT) {
            if (presenter.areaInfos != null && presenter.areaInfos.size() > 0) {
                for (int i = 0; i < presenter.areaInfos.size(); i++) {
                    NetCityAreaInfo areaInfo = presenter.areaInfos.get(i);
                    List<NetCityPointInfo> pointInfos = areaInfo.getPoints();
                    List<SearchBean> points = CityFinder.toSearchBeans(cityResult.getCityNo(), cityResult.getCityName(), pointInfos);
                    for (int j = 0; j < points.size(); j++) {
                        if (!pointList.contains(points.get(j))) {
                            points.get(j).markAsPoint();
                            points.get(j).setAreaNo(areaInfo.getAreaNo());
                            pointList.add(points.get(j));
                        }
                    }
                }
            }
            historyList = pointList;
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setHistoryList(historyList);
        } else if (areaType == CityAreaType.UN_KNOW && pageType == NO_PAGE_TYPE) {
            CarCityResult result = presenter.departureCity;
            if (result != null && result.getCityNo().substring(0, 4).startsWith(cityResult.getCityNo().substring(0, 4))) {
                LatLng myLocation;
                if (OnlineHelper.isValid(latitude, longitude)) {
                    myLocation = new LatLng(latitude, longitude);
                }
            }
        }
    }

    /**
     * With no area list every bean counts as inside; otherwise the map's polygon test on the
     * bean's coordinates decides.
     */
    public final boolean isInArea(SearchBean bean) {
        NetCitySearchPresenter presenter = (NetCitySearchPresenter) mPresenter;
        if (presenter.areaInfos != null && presenter.areaInfos.size() > 0) {
            LatLng search = new LatLng(bean.getLatitude(), bean.getLongitude());
            return map.isInPolyGons(search);
        }
        return true;
    }

    /**
     * Needs a chosen city; passes the device coordinates and page type to the map search, and
     * shows the tip view only for non-empty text.
     */
    public void doSearch(String content) {
        if (cityResult != null) {
            map.doSearchQuery(content, latitude, longitude, cityResult.getCityNo(), cityResult.getCityName(), pageType, false, true);
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.showTipView(content.length() > 0);
        } else
            ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
    }

    /**
     * Stamps the bean with city, business and page, caches it when allowed, then returns it to the
     * main activity and closes.
     */
    public final void saveSearchBean(SearchBean searchBean, boolean cache) {
        NetCitySearchPresenter presenter = (NetCitySearchPresenter) mPresenter;
        if (cityResult != null) {
            searchBean.setCityNo(cityResult.getCityNo());
            searchBean.setCityName(cityResult.getCityName());
        }
        searchBean.setBizNo(presenter.bizType);
        // Stored as the text "0" or "1"; notifyArea queries the Type property with the int
        // pageType.
        searchBean.setType("" + pageType);
        CityAreaType areaType = CityFinder.getAreaType(presenter.areaInfos);
        boolean canCache = areaType == CityAreaType.AREA || areaType == CityAreaType.MIX;
        // Caching happens only for beans inside the polygons when the area type is AREA or MIX.
        if (isInArea(searchBean) && canCache) {
            int index = -1;
            // An entry with exactly equal coordinates is removed so the new insert replaces it
            // with a fresh timestamp.
            for (int i = 0; i < presenter.cachedCities.size(); i++) {
                if (presenter.cachedCities.get(i).getLatitude() == searchBean.getLatitude() &&
                        presenter.cachedCities.get(i).getLongitude() == searchBean.getLongitude()) {
                    index = i;
                    break;
                }

                // Reaching index 2 with no match deletes the last cached entry: with five entries
                // and no match among the first three, the one at index 4 goes; later entries are
                // never compared.
                boolean isFullStart = i >= 2 && pageType == NO_PAGE_TYPE || i >= 2 && pageType == 1;

                if (isFullStart) {
                    // history is full: drop the last cached entry
                    presenter.searchBeanCache.deleteById(
                            presenter.cachedCities.get(presenter.cachedCities.size() - 1).getId());
                    index = -1;
                    break;
                }
            }
            // Removes the matching old row before the new copy is inserted.
            if (index >= 0)
                presenter.searchBeanCache.deleteById(presenter.cachedCities.get(index).getId());
            // Millisecond timestamp stored as text in the history column.
            searchBean.setHistory("" + System.currentTimeMillis());
            LogF.w("getSearchCache","保存："+JasonParsons.parseToString(searchBean));
            presenter.searchBeanCache.insert(searchBean);
        }

        SoftInput.hideSoftInput(mContext,
                ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.getEditView());
        // Targets the main activity class the application reports, with the chosen bean as
        // "choice".
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("choice", searchBean);
        // On the start page, currentCity is added when there is no departure or its number lacks
        // the chosen city's four-character prefix: departure "310115", choice "310104" share
        // "3101", so nothing is added.
        boolean loadCurrentCity = presenter.departureCity == null
                || !presenter.departureCity.getCityNo().startsWith(searchBean.getCityNo().substring(0, 4));
        if (pageType == NO_PAGE_TYPE && loadCurrentCity)
            intent.putExtra("currentCity", new CarCityResult(searchBean.getCityName(), searchBean.getCityNo()));
        // The page type is the result code, telling the caller which point was chosen.
        setResult(pageType, intent);
        finish();
    }

    /**
     * Hides the keyboard before closing; used by the title's back button, the back key and the
     * missing-departure case.
     */
    public final void doBack() {
        SoftInput.hideSoftInput(mContext,
                ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.getEditView());
        finish();
    }

    /**
     * Model and view are supplied here; initCreate then casts mPresenter back to this type.
     */
    @Override
    public final BaseCarPresenter initPresenter() {
        return new NetCitySearchPresenter(this, this, new NetCityModel());
    }

    @Override
    public final void onDestroy() {
        // The map and chooser are released after the base class's own teardown.
        super.onDestroy();
        map.onDestroy();
        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.onDestroy();
    }

    /**
     * The back key closes through doBack; the event still goes to the superclass.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                doBack();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each lifecycle override calls the superclass first, then forwards the same event to the map.
     */
    @Override
    public final void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        map.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        map.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        map.onStop();
    }

    /**
     * Turns map search results into SearchBeans; district entries whose parent id matches a result
     * become its sub-entries.
     */
    public void showSearchResult(List<PoiItem> poiList, List<DistrictInfo> districtInfoList) {
        if (poiList.size() > 0) {
            LogF.w("ncTest", "搜索:" + latitude + "," + longitude);
            List<SearchBean> list = new ArrayList<>();
            for (int i = 0; i < poiList.size(); i++) {
                SearchBean searchBean = new SearchBean();
                searchBean.setTitle(poiList.get(i).getTitle());
                searchBean.setAddress(poiList.get(i).getAddress());
                searchBean.setLatitude(poiList.get(i).getLocation().getLat());
                searchBean.setLongitude(poiList.get(i).getLocation().getLng());
                searchBean.setCityNo(poiList.get(i).getAdCode());
                searchBean.setCityName(poiList.get(i).getCity());
                searchBean.setPoiId(poiList.get(i).getId());
                searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
                // Distance is filled only when the device coordinates are valid.
                if (OnlineHelper.isValid(latitude, longitude))
                    searchBean.setDistance(String.valueOf(poiList.get(i).getDistance()));
                List<SearchBean> subList = new ArrayList<>();
                for (int j = 0; j < districtInfoList.size(); j++) {
                    if (poiList.get(i).getId().equals(districtInfoList.get(j).getParentId())) {
                        SearchBean subSearchBean = new SearchBean();
                        // Sub-entry titles join parent and child titles: "Station" and "Exit A"
                        // give "Station-Exit A".
                        subSearchBean.setTitle(searchBean.getTitle() + "-" + districtInfoList.get(j).getTitle());
                        subSearchBean.setAddress(districtInfoList.get(j).getAddress());
                        subSearchBean.setLatitude(districtInfoList.get(j).getLocation().getLat());
                        subSearchBean.setLongitude(districtInfoList.get(j).getLocation().getLng());
                        subSearchBean.setCityNo(districtInfoList.get(j).getAdCode() + "");
                        subSearchBean.setCityName(districtInfoList.get(j).getCity());
                        subSearchBean.setSubTitle(districtInfoList.get(j).getTitle());
                        subSearchBean.setPoiId(districtInfoList.get(j).getId());
                        subSearchBean.setPoiType(PoiType.POI_ADDRESS.getType());
                        subList.add(subSearchBean);
                    }
                }
                // Sub-entries are stored as a JSON string, even when the list is empty.
                searchBean.setSubPois(JasonParsons.parseToString(subList));
                list.add(searchBean);
            }
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice
                    .showNoData(false);

            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice
                    .setAddressList(list);
        } else {
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice
                    .showNoData(true);
        }
    }

    /**
     * Used when the search field is cleared, emptying the shown address results.
     */
    public void clearAddressList() {
        ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice
                .setAddressList(new ArrayList<>());
    }

    /**
     * An empty code shows the location-failed text; otherwise the matching city from the list is
     * used, or a new one built from the given code and name.
     */
    public void showLocationCity(String cityCode, String cityName) {
        if (TextUtil.isEmptyString(cityCode)) {
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setCityName("定位失败");
        } else {
            CarCityResult locatedCity = CityFinder.findCity(cityCode, ((NetCitySearchPresenter) mPresenter).cityResults);
            if (locatedCity == null)
                locatedCity = new CarCityResult(cityName, cityCode);
            ((ActivityCarNetCitySearchBinding) mDataBinding).carNetSearchChoice.setLocationCity(locatedCity);
        }
    }
}
