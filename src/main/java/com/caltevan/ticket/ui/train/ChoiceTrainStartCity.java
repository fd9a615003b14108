/*
 * Lets the user pick a train station and hands it back to the calling screen as the "data" extra
 * with result code 1. Station data is read from the local greenDAO tables on a worker thread, and
 * cityLoadHandler then either shows it or, when both tables are empty, fetches it from the network
 * and stores it. The full list has an inflated header holding the located station, history and hot
 * grids. A side bar jumps through that list, and a debounced search box swaps in a separate
 * filtered list. An AMap location client supplies coordinates, which a network lookup turns into
 * the nearest station shown in the header.
 */
package com.caltevan.ticket.ui.train;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.dao.TrainTargetHot;
import com.caltevan.ticket.data.entity.train.TrainCityResult;
import com.caltevan.ticket.data.entity.train.TrainLocationStationModel;
import com.caltevan.ticket.data.gen.DaoMaster;
import com.caltevan.ticket.data.gen.DaoSession;
import com.caltevan.ticket.data.gen.TrainLocationStationModelDao;
import com.caltevan.ticket.data.gen.TrainTargetDao;
import com.caltevan.ticket.data.gen.TrainTargetHotDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.DividerGridItemDecoration;
import com.caltevan.ticket.ui.adapter.GridTrainCityAdapter;
import com.caltevan.ticket.ui.adapter.SearchTrainCityAdapter;
import com.caltevan.ticket.ui.adapter.TrainCityAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.SideBar;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.caltevan.lib.util.PinyinComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as both the AMap location listener and the map's location source, so the map drives
 * activate and deactivate while the client reports fixes back to onLocationChanged.
 */
public class ChoiceTrainStartCity extends BaseActivity implements AMapLocationListener, LocationSource {

    @BindView(R.id.title_choice_start_city)
    Title titleView;
    @BindView(R.id.layout_choice_city_list_no_data)
    NoDataView noDataView;
    @BindView(R.id.input_search_start_city)
    ClearEditText inputSearch;
    @BindView(R.id.search_start_city_list)
    RecyclerView searchListView;
    @BindView(R.id.layout_choice_start_city_list)
    FrameLayout listDataView;
    @BindView(R.id.start_city_list)
    RecyclerView listView;
    @BindView(R.id.start_city_sidebar_contact)
    TextView sideBarView;

    @BindView(R.id.sideBar_start_city)
    SideBar sideBar;

    private RecyclerView hotListView, historyListView;
    private TextView hotNoticeView, historyNoticeView, locationView, locationNoticeView;
    private ImageView locationIcon;

    private GridTrainCityAdapter hotAdapter, historyAdapter;
    private TrainCityAdapter cityAdapter;
    private SearchTrainCityAdapter searchAdapter;

    /**
     * Inflated once in showExpirePopup and set as the only header of cityAdapter, so it occupies
     * adapter position 0 and every city row is shifted down by one.
     */
    private View headerView;
    /**
     * 所有列表
     */
    private List<TrainTarget> cityList = new ArrayList<>();
    /**
     * Copy of cityList taken in refreshCityList; it is the source for both search filtering and
     * the side bar letters, so hot and history entries are searchable only if they also appear in
     * stations.
     */
    private List<TrainTarget> allCities = new ArrayList<>();
    /**
     * 搜索结果
     */
    private List<TrainTarget> searchResults = new ArrayList<>();

    private List<TrainTarget> historyCities = new ArrayList<>();
    private List<TrainTarget> hotCities = new ArrayList<>();
    /**
     * Raw station list, either loaded from TrainTargetDao or replaced by a successful network
     * response, before sorting into cityList.
     */
    private List<TrainTarget> stations = new ArrayList<>();
    /**
     * Queries longer than this are turned into an empty string, which restores the full list
     * instead of filtering.
     */
    private int maxQueryLength = 60;
    /**
     * 下边搞字母
     */
    private PinyinComparator pinyinComparator;
    private LinearLayoutManager layoutManager;
    /**
     * Overwritten in create with 36dp converted to pixels, so the initial value is only used
     * before that point.
     */
    private int sectionHeaderHeight = 36;
    /**
     * Baseline bottom inset (for example a navigation bar) recorded while the keyboard is hidden,
     * subtracted later so list padding covers only the keyboard itself.
     */
    private int keyboardHeight = 0;
    /**
     * Pixel heights of the hot and history grids from the calculate methods; the side bar uses
     * them as scroll offsets and they stay 0 when a grid is empty.
     */
    private int hotSectionHeight, historySectionHeight;
    /**
     * 地图模块
     */
    public MapView mapView;
    /**
     * Last known coordinates; non-null enables the first special side bar label and is required
     * before initDefaultCity sends a lookup.
     */
    private LatLng currentLatLng;
    private AMap aMap;
    private LinearLayout historyNoticeLayout;

    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged ignores fixes while
     * it is null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    public AMapLocationClient mLocationClient;
    private AMapLocationClientOption locationClientOption;
    /**
     * Nearest station, first read from the database in initViews and replaced by each successful
     * lookup; tapping locationView does nothing while it is null, and onResume restarts locating
     * only while it is null.
     */
    private TrainLocationStationModel locationStation;
    /**
     * True only after the user taps the location icon, so the success or error toast in
     * initDefaultCity appears for user-triggered re-locates and not for the automatic first fix.
     */
    private boolean locating;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Views must be bound before initViews, which touches the list, side bar and search views.
        setContentView(R.layout.choice_start_city);
        ButterKnife.bind(this);

        initStatusBar();

        sectionHeaderHeight = Dip.dip2px(this, 36);
        // 拼音比较器
        pinyinComparator = new PinyinComparator();
        // Must run before registerResultReceiver, because the header views such as locationView
        // are created here and the click subscription there needs them non-null.
        initViews();
        registerResultReceiver();
    }

    /**
     * Wires the keyboard, search, back and location-label listeners; the search pipeline is the
     * only path that switches between full list, search list and no-data view while the user
     * types.
     */
    private void registerResultReceiver() {
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Both the IME done action and a hardware Enter key close the keyboard; other
                // actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    handled = true;
                }
                return handled;
            }
        });

        // Runs on every layout pass and pads both lists by the keyboard height so their last rows
        // can scroll above it.
        inputSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                final int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // Insets below 200px are treated as "no keyboard" and stored as the baseline; for
                // example a baseline of 96 and a later inset of 800 gives 704px of bottom padding.
                if (keypadHeight < 200) {
                    keyboardHeight = keypadHeight;
                    listView.setPadding(0, 0, 0, 0);
                    searchListView.setPadding(0, 0, 0, 0);
                } else {
                    listView.setPadding(0, 0, 0, keypadHeight - keyboardHeight);
                    searchListView.setPadding(0, 0, 0, keypadHeight - keyboardHeight);
                }
            }
        });

        // debounce emits on a background scheduler in RxJava 1, so the switch to the main thread
        // before subscribe is needed because showSearchResults changes views.
        RxTextView.textChanges(inputSearch)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        String result = charSequence.toString();
                        if (result.length() > maxQueryLength) {
                            return "";
                        }

                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showSearchResults(s);
                    }
                });

        // Back arrow closes the keyboard first so it does not linger over the previous screen
        // after finish.
        RxView.clicks(titleView.getBackView()).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SoftInput.hideSoftInput(ChoiceTrainStartCity.this, inputSearch);
                finish();
            }
        });

        RxView.clicks(locationView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The located station is converted into a TrainTarget with its name used as the
                // alias, stored as the application's start city, and then returned like any other
                // pick.
                if (locationStation != null) {
                    TrainTarget cityModel = new TrainTarget();
                    cityModel.setStationNo(locationStation.getStationNo());
                    cityModel.setStationName(locationStation.getStationName());
                    cityModel.setAlias(locationStation.getStationName());
                    MyApplication.getInstance().setTrainStartCity(cityModel);
                    onCitySelected(cityModel);
                }
            }
        });
    }

    public void hideInput() {
        SoftInput.hideSoftInput(ChoiceTrainStartCity.this, inputSearch);
    }

    /**
     * An empty query restores the full list. A query with no match shows only the no-data view.
     */
    private void showSearchResults(String s) {
        if (TextUtil.isEmptyString(s)) {
            noDataView.setVisibility(View.GONE);
            listDataView.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
        } else {
            MobclickAgent.onEvent(this, Count.Count_Train_Search_Start_Station);
            // Matches are filtered from allCities only, so this returns nothing until
            // refreshCityList has filled that list.
            List<TrainTarget> cities = TextUtil.screenTrainCity(s, allCities);
            // The shared searchResults list is reused so the click listener below indexes the same
            // data the adapter shows.
            if (cities != null && cities.size() > 0) {
                searchResults.clear();
                searchResults.addAll(cities);
                searchAdapter.setNewData(searchResults);
                searchAdapter.notifyDataSetChanged();

                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                listDataView.setVisibility(View.GONE);
                searchListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the list header, caches its child views and fills the history grid; the location
     * icon starts a new fix and marks it as user-triggered.
     */
    private void showExpirePopup() {
        headerView = getLayoutInflater().inflate(R.layout.include_city_header, null);
        hotListView = (RecyclerView) headerView.findViewById(R.id.choice_start_city_hot);
        historyListView = (RecyclerView) headerView.findViewById(R.id.choice_start_city_history);
        locationView = (TextView) headerView.findViewById(R.id.choice_start_city_location);
        historyNoticeView = (TextView) headerView.findViewById(R.id.choice_start_city_history_notice);
        hotNoticeView = (TextView) headerView.findViewById(R.id.choice_start_city_hot_notice);
        locationIcon = (ImageView) headerView.findViewById(R.id.choice_start_city_location_icon);
        locationNoticeView = (TextView) headerView.findViewById(R.id.choice_start_city_location_notice);
        historyNoticeLayout = (LinearLayout) headerView.findViewById(R.id.layout_choice_start_city_history_notice);
        refreshHistory();
        RxView.clicks(locationIcon).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The client only exists after the map has called activate, which needs the
                // location permission, so the tap is ignored until then.
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                    locating = true;
                }
            }
        });
    }


    private void initViews() {
        //初始化数据库操作类
        TrainLocationStationModelDao trainLocationStationModelDao = GreenDaoManager.getInstance(this).getDaoSession().getTrainLocationStationModelDao();
        // Shows any previously stored nearest station immediately, before a new location fix
        // arrives.
        locationStation = (TrainLocationStationModel) GreenDaoManager.getInstance(this).getObject(trainLocationStationModelDao);
        showExpirePopup();

        sideBar.setTextView(sideBarView);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (listView.getAdapter() != null) {
                    // The first three labels jump into the header (adapter position 0 or just
                    // above city row 1); any other label is a letter looked up in cityList.
                    if (s.contains("定位")) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        layoutManager.setStackFromEnd(false);
                    } else if (s.contains("历史")) {
                        // Placing city row 1 that far below the top leaves only the bottom of the
                        // header visible; with hot entries present that span holds both grids and
                        // two section titles, otherwise only the history grid and one title.
                        layoutManager.scrollToPositionWithOffset(1, hotSectionHeight + historySectionHeight + (hotSectionHeight > 0 ? sectionHeaderHeight * 2 : sectionHeaderHeight));
                        layoutManager.setStackFromEnd(false);
                    } else if (s.contains("热门")) {
                        // The offset covers only the hot grid and its title, so the hot section
                        // sits at the bottom of the header, below history.
                        layoutManager.scrollToPositionWithOffset(1, hotSectionHeight + sectionHeaderHeight);
                        layoutManager.setStackFromEnd(false);
                    } else {
                        int position = getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            // Adds one because the header occupies adapter position 0; a letter
                            // with no matching station returns -1 and leaves the list where it is.
                            layoutManager.scrollToPositionWithOffset(position + 1, 0);
                            layoutManager.setStackFromEnd(true);
                        }
                    }
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a position outside the loaded list from throwing.
                if (position < cityList.size()) {
                    TrainTarget cityModel = cityList.get(position);
                    onCitySelected(cityModel);
                }
            }
        });

        // Adapter and cityList share one list object, so later clear/addAll in refreshCityList
        // changes what the adapter shows.
        cityAdapter = new TrainCityAdapter(cityList);
        cityAdapter.setEnableLoadMore(false);
        cityAdapter.removeAllHeaderView();
        cityAdapter.setHeaderView(headerView);
        listView.setAdapter(cityAdapter);

        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only picks made from search results are saved to the history cache; picks from
                // the full list are not.
                if (position < searchResults.size()) {
                    TrainTarget cityModel = searchResults.get(position);
                    LocalTrainCache.addSearchTrainHistoryStartCity(ChoiceTrainStartCity.this,cityModel);
                    onCitySelected(cityModel);
                }
            }
        });
        searchAdapter = new SearchTrainCityAdapter(searchResults);
        searchAdapter.setEnableLoadMore(false);
        searchListView.setAdapter(searchAdapter);

        // Starts the asynchronous load; the list stays empty until cityLoadHandler receives
        // message 1 or 2.
        loadCitiesFromDb();

        // The map view is created in code and only used for its AMap instance, which acts as the
        // trigger for the location client.
        mapView = new MapView(this);
        checkLocationPermission();
    }

    /**
     * Reloads history from LocalTrainCache into the shared list and shows or hides the history
     * grid; the adapter is created once and then keeps pointing at historyCities.
     */
    private void refreshHistory() {
        historyCities.clear();
        historyCities.addAll(LocalTrainCache.getSearchTrainHistoryStartCity(this));
        if (historyCities.size() > 0) {
            historyListView.setVisibility(View.VISIBLE);
            historyNoticeView.setVisibility(View.VISIBLE);

            if (historyAdapter == null) {
                historyAdapter = new GridTrainCityAdapter(historyCities);
                historyListView.setAdapter(historyAdapter);
            }

            // Three columns per row, matching the divide-by-3 row count in
            // calculateHistorySectionHeight.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            historyListView.setLayoutManager(gridLayoutManager);
            historyListView.addItemDecoration(new DividerGridItemDecoration(3, 6, 8));

            calculateHistorySectionHeight(historyCities.size());
            historyListView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // History picks return the stored entry directly, without the analytics event
                    // that onCitySelected sends.
                    if (position < historyCities.size()) {
                        hideInput();
                        Intent intent = new Intent();
                        intent.putExtra("data", historyCities.get(position));
                        setResult(1, intent);
                        finish();
                    }
                }
            });
        } else {
            historyListView.setVisibility(View.GONE);
            historyNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * 从数据库加载
     */
    private void loadCitiesFromDb() {
        // The database is read off the main thread. The results reach the UI only through
        // cityLoadHandler, whose messages are handled on the main thread.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh session on the writable database is opened inside the worker so the
                // queries stay off the main thread.
                DaoSession daoSession = (new DaoMaster(GreenDaoManager.getInstance(context).getWritableDatabase())).newSession();
                TrainTargetDao stationDao = daoSession.getTrainTargetDao();
                stations = stationDao.loadAll();

                TrainTargetHotDao stationHotDao = daoSession.getTrainTargetHotDao();
                List<TrainTargetHot> hotModels = stationHotDao.loadAll();
                // Hot rows are converted into TrainTarget entries so hot and normal stations share
                // one type in the adapters.
                hotCities = TrainTargetHot.getHotStations(hotModels);
                // Message 2 (both tables empty) triggers a network fetch; otherwise message 1
                // shows what was loaded, even if only one of the two lists has entries.
                if (stations.size() == 0 && hotCities.size() == 0) {
                    cityLoadHandler.sendEmptyMessage(2);
                } else {
                    cityLoadHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Fetches the station list with a progress text; on success it replaces both tables and
     * refreshes the screen, so the next visit can be served from the database.
     */
    private void loadCitiesFromNet() {
        NetTicket.getTrainCityList(true, "加载中...", new SingleCallBack<TrainCityResult>() {
            @Override
            public void onResult(TrainCityResult item) {
                if (item.isSucceed()) {
                    stations = item.getStations();
                    hotCities = item.getHotStations();

                    DaoSession daoSession = (new DaoMaster(GreenDaoManager.getInstance(ChoiceTrainStartCity.this).getWritableDatabase())).newSession();

                    TrainTargetDao stationDao = daoSession.getTrainTargetDao();
                    // Each table is emptied before the insert so stations from an older response
                    // do not remain next to the new ones.
                    stationDao.deleteAll();
                    stationDao.insertInTx(item.getStations());

                    TrainTargetHotDao stationHotDao = daoSession.getTrainTargetHotDao();
                    stationHotDao.deleteAll();
                    stationHotDao.insertInTx(item.getHotStationsDb());

                    refreshCityList();
                } else if ((cityList == null || cityList.size() <= 0) && (hotCities == null || hotCities.size() <= 0) && (historyCities == null || historyCities.size() <= 0)) {
                    noDataView.setVisibility(View.VISIBLE);
                    listDataView.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Rebuilds the hot grid and full list from stations and hotCities and decides between the list
     * and the no-data view.
     */
    private void refreshCityList() {
        refreshHotCities();

        // An empty stations list keeps the previous cityList instead of clearing it.
        if (stations != null && stations.size() > 0) {
            cityList.clear();
            cityList.addAll(TextUtil.sortTrain(stations));
        }

        // Any one of the three sources is enough to show the list, since the header alone can
        // offer hot or history choices.
        if ((cityList != null && cityList.size() > 0) || (hotCities != null && hotCities.size() > 0) || (historyCities != null && historyCities.size() > 0)) {
            allCities.clear();
            allCities.addAll(cityList);
            cityAdapter.setNewData(cityList);
            cityAdapter.notifyDataSetChanged();
            noDataView.setVisibility(View.GONE);
            listDataView.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);

            // Letters are rebuilt from allCities, so they always match the list just shown.
            sideBar.setBar(buildSideBarLetters());
        } else {
            noDataView.setVisibility(View.VISIBLE);
            listDataView.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);
        }
    }

    /**
     * 退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the keyboard before finishing, matching the title back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoftInput.hideSoftInput(this, inputSearch);
            finish();
        }
        return true;
    }

    /**
     * 根据汉字首字母查找位置
     */
    public int getPositionForSection(char section) {
        // Returns the first index in cityList whose short name starts with the letter, treating an
        // empty short name as "#"; the caller adds one for the header row. Example: short names
        // "bj", "cd" and section 'C' give index 1.
        for (int i = 0; i < cityList.size(); i++) {
            String sortStr = cityList.get(i).getShortName();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "#";
            }

            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Shows the hot grid when hotCities has entries; the adapter is created on first use and later
     * only notified, so it must keep holding the current list.
     */
    private void refreshHotCities() {
        if (hotCities != null && hotCities.size() > 0) {
            hotNoticeView.setVisibility(View.VISIBLE);
            hotListView.setVisibility(View.VISIBLE);

            if (hotAdapter == null) {
                hotAdapter = new GridTrainCityAdapter(hotCities);
                hotListView.setAdapter(hotAdapter);
            } else {
                hotAdapter.notifyDataSetChanged();
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            hotListView.setLayoutManager(gridLayoutManager);
            hotListView.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(this, 6), Dip.dip2px(this, 8)));

            // Height must be computed here because the side bar offsets read hotSectionHeight when
            // the user touches a label.
            calculateHotSectionHeight(hotCities.size());
            hotListView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Hot picks, like history picks, return the entry directly without going
                    // through onCitySelected.
                    if (position < hotCities.size()) {
                        hideInput();
                        Intent intent = new Intent();
                        intent.putExtra("data", hotCities.get(position));
                        setResult(1, intent);
                        finish();
                    }
                }
            });
        } else {
            hotNoticeView.setVisibility(View.GONE);
            hotListView.setVisibility(View.GONE);
        }
    }

    /**
     * Common exit for full-list, search and located-station picks: logs the event, hides the
     * keyboard and returns the city with result code 1.
     */
    private void onCitySelected(TrainTarget city) {
        MobclickAgent.onEvent(ChoiceTrainStartCity.this, Count.Count_Train_Checked_Start_Station);
        SoftInput.hideSoftInput(ChoiceTrainStartCity.this, inputSearch);
        Intent intent = new Intent();
        intent.putExtra("data", city);
        setResult(1, intent);
        finish();
    }

    /**
     * 权限申请
     */
    private void checkLocationPermission() {
        // Before Android 6.0 the permission is granted at install time, so the map is set up
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {
                        initLocationMap();
                    }

                    @Override
                    public void onDenied(String permission) {
                        // On denial the map is never set up, so activate is not called, no
                        // location client exists and the location icon does nothing.
                        Toast.showShortToast(ChoiceTrainStartCity.this, R.string.toast_location_permission_denied);
                    }
                });
            } else {
                initLocationMap();
            }
        } else {
            initLocationMap();
        }
    }

    /**
     * Seeds currentLatLng from the application's cached fix so the side bar can show its location
     * label before a new fix arrives.
     */
    public void initLocationMap() {
        AMapLocation aMapLocation = MyApplication.getInstance().getAMapLocation();
        if (aMapLocation != null) {
            //当前经纬度
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        initMap();
    }

    private void initMap() {
        // The null check makes map setup run once even if this path is reached again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }
    }

    /**
     * Registering this activity as the location source and enabling my-location is what leads the
     * map to call activate, which creates the client.
     */
    private void setupMapUi() {
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // Zoom level 15 is applied once at setup; the map view is not shown in this screen's
        // layout.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);

            locationClientOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationClient.setLocationOption(locationClientOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            locationClientOption.setInterval(2000);
            // Starts periodic fixes; onLocationChanged stops them after the first successful one.
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving after deactivate, or null results, are dropped.
        if (locationChangedListener == null || amapLocation == null) {
            return;
        }

        // Error code 0 is the success case; anything else is only logged and leaves the previous
        // coordinates in place.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            currentLatLng = null;
            currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());// 创建 LatLng对象,基于以后计算用的,不是必须的
            // The fix is cached in the application so the next opening of this screen can use it
            // in initLocationMap.
            MyApplication.getInstance().setAMapLocation(amapLocation);
            // Looks up the nearest station for the new coordinates, then stops updates so only one
            // fix is used per start.
            initDefaultCity();
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
        } else {
            String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }


    /**
     * Sends the coordinates to the station lookup; nothing happens while no position is known.
     */
    public void initDefaultCity() {
        if (currentLatLng != null) {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", String.valueOf(currentLatLng.longitude));
            params.put("latitude", String.valueOf(currentLatLng.latitude));

            NetTicket.getTrainLocationStation(params, new SingleCallBack<TrainLocationStationModel>() {
                @Override
                public void onResult(TrainLocationStationModel item) {
                    // A missing head or code "0000" counts as success; the result is saved so
                    // initViews can show it on the next visit.
                    if (item.getHead() == null || item.getHead().getCode().equals("0000")) {
                        TrainLocationStationModelDao trainLocationStationModelDao = GreenDaoManager.getInstance(ChoiceTrainStartCity.this).getDaoSession().getTrainLocationStationModelDao();
                        GreenDaoManager.getInstance(ChoiceTrainStartCity.this).addOrUpdate(item, trainLocationStationModelDao);
                        if (locating) {
                            Toast.showShortToast(context, "已为您重新定位");
                            locating = false;
                        }
                        locationStation = item;
                        locationView.setText(locationStation.getStationName());
                        // The client is stopped again here because a tap on the location icon
                        // restarts it.
                        mLocationClient.stopLocation();

                        // The notice views are revealed only after a station is known.
                        historyNoticeLayout.setVisibility(View.VISIBLE);
                        locationNoticeView.setVisibility(View.VISIBLE);
                    } else {
                        if (locating) {
                            Toast.showShortToast(ChoiceTrainStartCity.this, item.getErrorMessage());
                            locating = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds side bar labels in this order: up to three special labels, then sorted letters, then
     * "#". Example: location known, no history, hot present, short names "bj", "Sh", "" give
     * location label, hot label, "B", "S", "#".
     */
    private String[] buildSideBarLetters() {
        List<String> letterList = new ArrayList<>();

        if (currentLatLng != null)
            letterList.add("定位");
        if (historyCities != null && historyCities.size() > 0)
            letterList.add("历史");
        if (hotCities != null && hotCities.size() > 0)
            letterList.add("热门");


        boolean useOther = false;

        Map<String, String> letterMap = new HashMap<>();
        List<String> otherLetters = new ArrayList<>();
        for (TrainTarget city : allCities) {
            // isEnglish is checked on the first character as written, while the map key is its
            // upper-case form, so "bj" and "Bx" share the key "B".
            if ((!TextUtil.isEmptyString(city.getShortName())) && TextUtil.isEnglish(String.valueOf(city.getShortName().charAt(0)))) {
                letterMap.put(String.valueOf(city.getShortName().toUpperCase().charAt(0)), "0");
            } else {
                useOther = true;
            }
        }

        // The map is used as a set of distinct letters; the reverse copy is undone by the pinyin
        // sort that follows.
        Object[] letterArray = letterMap.keySet().toArray();
        for (int i = letterArray.length - 1; i >= 0; i--) {
            otherLetters.add((String) letterArray[i]);
        }
        Collections.sort(otherLetters, pinyinComparator);

        letterList.addAll(otherLetters);

        // "#" is added last whenever any short name is empty or starts with a non-English
        // character.
        if (useOther) {
            letterList.add("#");
        }
        return letterList.toArray(new String[0]);
    }

    //动态计算每一个section的高度
    private void calculateHotSectionHeight(int itemsSize) {
        // Rounds up to whole rows of three. Example: 7 items give 3 rows, so the height is 3×35dp
        // + 2×6dp + 16dp = 133dp in pixels.
        int rowNum = itemsSize / 3;
        if (itemsSize % 3 > 0)
            rowNum++;
        hotSectionHeight = rowNum * Dip.dip2px(this, 35) + (rowNum - 1) * Dip.dip2px(this, 6) + Dip.dip2px(this, 16);
    }

    //动态计算每一个section的高度
    private void calculateHistorySectionHeight(int itemsSize) {
        // Same formula as the hot grid; only called with a non-empty history, so rowNum is at
        // least 1.
        int rowNum = itemsSize / 3;
        if (itemsSize % 3 > 0)
            rowNum++;
        historySectionHeight = rowNum * Dip.dip2px(this, 35) + (rowNum - 1) * Dip.dip2px(this, 6) + Dip.dip2px(this, 16);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locating resumes only while no station is known, so a returning user with a stored
        // station does not trigger a new lookup.
        if (mLocationClient != null && locationStation == null) {
            mLocationClient.startLocation();
        }
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        // Stops fixes while the screen is hidden; onResume decides whether to restart them.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the client and map resources; the client is left non-null here, unlike in
        // deactivate.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Created in a field initializer on the main thread, so its messages are handled there and
     * refreshCityList and loadCitiesFromNet can touch views.
     */
    private Handler cityLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 means database data is ready to show, 2 means both tables were empty and the
            // network must be asked; other codes are ignored.
            switch (msg.what) {
                case 1:
                    refreshCityList();
                    break;
                case 2:
                    loadCitiesFromNet();
                    break;
                default:
                    break;
            }
        }
    };
}
