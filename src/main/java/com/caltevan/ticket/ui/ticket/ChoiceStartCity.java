/*
 * Lets the user pick a departure city and hands the choice back to the calling screen as an
 * activity result. create binds the views, then loadStartCities inflates a list header (located
 * city, search history, hot cities), wires the main list, the search list and the letter side bar,
 * creates the map, and sends network queries for all start places and for hot cities. The map,
 * acting as location source, drives activate and onLocationChanged; a fix is turned into a city by
 * initStartCityData and cached. The shared lists startCities, cityList, historyCities and
 * hotCities, plus whether location is set, decide which entries buildSideBarLetters puts on the
 * side bar. Every pick ends in returnCity.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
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
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DefaultCityResult;
import com.caltevan.ticket.data.entity.ticket.HotCityResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.gen.DefaultCityResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.DividerGridItemDecoration;
import com.caltevan.ticket.ui.adapter.GridStartCityAdapter;
import com.caltevan.ticket.ui.adapter.SearchStartCityAdapter;
import com.caltevan.ticket.ui.adapter.StartCityAdapter;
import com.caltevan.ticket.ui.fragment.TabMainNew;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.SideBar;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.caltevan.lib.util.PinyinComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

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
 * 选择出发地城市
 */
public class ChoiceStartCity extends BaseActivity implements AMapLocationListener, LocationSource {
    /**
     * These fields are filled by ButterKnife.bind in create, so none of them may be read before
     * that call.
     */
    @BindView(R.id.title_choice_start_city)
    Title                   titleView;
    @BindView(R.id.start_city_list)
    RecyclerView            listView;
    @BindView(R.id.search_start_city_list)
    RecyclerView            searchListView;
    @BindView(R.id.input_search_start_city)
    ClearEditText           inputSearch;
    @BindView(R.id.sideBar_start_city)
    SideBar                 sideBar;//右侧滑动条
    @BindView(R.id.layout_choice_city_list_no_data)
    NoDataView              noDataView;
    @BindView(R.id.layout_choice_city_no_search)
    NoDataView              noSearchLayout;
    @BindView(R.id.start_city_sidebar_contact)
    TextView                sideBarView;//触摸侧边栏时显示当前字母的控件
    @BindView(R.id.layout_choice_start_city_list)
    FrameLayout             listDataView;
    /**
     * Assigned in loadStartCities and used by the side bar listener to scroll with a pixel offset.
     */
    private LinearLayoutManager   listLayoutManager;

    /**
     * The header widgets below come from the header layout inflated in registerResultReceiver, not
     * from the activity layout, so ButterKnife does not bind them.
     */
    private LinearLayout    historyNoticeLayout;
    private RecyclerView    historyListView;
    private RecyclerView    hotListView;
    private GridStartCityAdapter  hotAdapter;
    private  GridStartCityAdapter  historyAdapter;
    private TextView              locationText;
    private ImageView             locationIcon;
    private TextView              historyNotice;
    private TextView              hotNotice;
    private TextView              locationNotice;
    private StartCityAdapter      startCityAdapter;
    private SearchStartCityAdapter       searchAdapter;
    //高德地图
    public MapView                    mapView;
    private AMap                      aMap;
    public AMapLocationClient         mlocationClient;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMapLocationClientOption                 locationOption;
    /**
     * Starts as the "location" intent extra, which may be absent, is replaced by the app-wide
     * cached fix and by each new fix, and is reset to null when the server cannot resolve a city;
     * buildSideBarLetters shows the "定位" entry only while it is non-null.
     */
    private LatLng                       location;

    private String[]                       sideBarLetters;
    private PinyinComparator               pinyinComparator;
    /**
     * A query longer than this many characters is treated as empty, which brings back the full
     * list.
     */
    private int                            maxSearchLength=60;
    /**
     * Replaced in create by 36dp in pixels; the side bar listener uses it as the height of one
     * section title.
     */
    private int                            itemHeight=36;
    /**
     * Pixel heights of the history and hot grids, set by calcHistoryHeight and calcHotHeight and
     * left at 0 while a grid has no cities.
     */
    private int                            historyHeight;
    private int                            hotHeight;
    //记录原始的高度；
    private int                            keyboardHeight=0;
    private View                           headerView;
    /**
     * Loaded from the GreenDao cache when the screen opens and replaced on each successful
     * resolve; the location text click reads its city number and name.
     */
    private DefaultCityResult              locationCity;//定位到的城市
    /**
     * Set by a tap on the relocate icon; the next successful resolve shows a toast and clears it.
     */
    private boolean                        relocating;//是否是重新定位
    /**
     * Lets the resolve error message be shown at most once per instance of this screen.
     */
    private boolean                        errorToastPending=true;//错误提示信息是否未显示

    /**
     * Server start places after TextUtil.sort, backing the main adapter; it is cleared and
     * refilled in place so the adapter keeps the same list.
     */
    private List<CityModel>                startCities=new ArrayList<>();
    /**
     * Copy of startCities that search filtering and side bar letters read.
     */
    private List<CityModel>                cityList=new ArrayList<>();
    /**
     * Backing list of the search adapter, cleared and refilled in place on every query.
     */
    private List<CityModel>                searchResults=new ArrayList<>();
    /**
     * Filled in place from LocalCache by refreshHistory.
     */
    private List<CityModel>                historyCities = new ArrayList<>();
    /**
     * Replaced by reference with the server list in loadHotCities, before the hot adapter is first
     * created over it.
     */
    private List<CityModel>                hotCities = new ArrayList<>();//热门城市列表
    /**
     * Order matters: loadStartCities must run before the locationText click binding, because that
     * field is assigned inside it.
     */
    @Override
    protected void create( Bundle savedInstanceState ) {
        setContentView( R.layout.choice_start_city );
        ButterKnife.bind(this);
        initStatusBar();
        // May be null; initLocationMap and later fixes replace it.
        location= this.getIntent().getParcelableExtra("location");
        itemHeight= Dip.dip2px(this,36);
        pinyinComparator=new PinyinComparator();
        loadStartCities();
        // Done or Enter only hides the keyboard and consumes the event; filtering is already live
        // through the text stream below.
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ChoiceStartCity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // RxBinding emits the current text when subscribed, so the first empty value shows the
        // full list; debounce emits on a background scheduler, hence the switch to the main thread
        // before any view is touched.
        RxTextView.textChanges(inputSearch)
                .debounce(50, java.util.concurrent.TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        // For example a 61-character paste becomes "", taking the empty branch
                        // below.
                        String searchStr=charSequence.toString();
                        if(searchStr.length()>maxSearchLength){
                            searchStr="";
                        }
                        return searchStr.toString();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Empty query: the full list shows and both search views hide.
                        if(TextUtil.isEmptyString(s)){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            noSearchLayout.setVisibility(View.GONE);
                            searchListView.setVisibility(View.GONE);
                        }else {
                            // Filters cityList, not startCities; matches are copied into
                            // searchResults so the adapter keeps its list.
                            List<CityModel> searchCityList=TextUtil.screenCity(s,cityList);
                           if(searchCityList!=null&&searchCityList.size()>0){
                               searchResults.clear();
                               searchResults.addAll(searchCityList);
                               searchAdapter.setNewData(searchResults);
                               searchAdapter.notifyDataSetChanged();
                               noDataView.setVisibility(View.GONE);
                               listDataView.setVisibility(View.GONE);
                               noSearchLayout.setVisibility(View.GONE);
                               searchListView.setVisibility(View.VISIBLE);
                           }else {
                               noDataView.setVisibility(View.GONE);
                               listDataView.setVisibility(View.GONE);
                               noSearchLayout.setVisibility(View.VISIBLE);
                               searchListView.setVisibility(View.GONE);
                               // Shown when nothing matches; the message quotes the query.
                               noSearchLayout.setText("暂无“"+s+"”出发的线路");
                           }
                        }
                    }
                });
        // throttleFirst drops further taps within 2 seconds of one that was handled.
        RxView.clicks(titleView.getBackView())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoftInput.hideSoftInput(ChoiceStartCity.this,inputSearch);
                        finish();
                    }
                });
        // Picking the located city builds a CITY-type model from locationCity and, only on this
        // path, also stores it as the app-wide start city before returning it.
        RxView.clicks(locationText)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CityModel cityModel=new CityModel();
                        cityModel.setCityNo(locationCity.getCityNo());
                        cityModel.setAlias(locationCity.getCityName());
                        cityModel.setType(PlaceType.CITY);
                        MyApplication.getInstance().setStartCity(cityModel);
                        returnCity(cityModel);
                    }
                });
            // Detects the soft keyboard from the gap between the root view height and the visible
            // frame bottom. Example: root 2000, bottom 1900 gives 100, under 200, so 100 is
            // recorded and padding cleared; with the keyboard open, bottom 1100 gives 900, so both
            // lists get 900 - 100 = 800 px bottom padding and their last rows stay above the
            // keyboard.
            inputSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    ChoiceStartCity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = ChoiceStartCity.this.getWindow().getDecorView().getRootView().getHeight();
                    int heightDifference = screenHeight - r.bottom;
                    if (heightDifference < 200) {
                        keyboardHeight=heightDifference;
                        listView.setPadding(0,0,0,0);
                        searchListView.setPadding(0,0,0,0);
                    } else {
                        listView.setPadding(0,0,0,heightDifference-keyboardHeight);
                        searchListView.setPadding(0,0,0,heightDifference-keyboardHeight);
                    }
                }
            });
    }

    /**
     * 更新热门城市选项卡
     */
    private void refreshHotCities() {
        // The adapter and its grid setup are created only once; later calls just notify it. The
        // computed height feeds the side bar scroll offsets.
        if(hotCities!=null&&hotCities.size()>0){
            hotNotice.setVisibility(View.VISIBLE);
            hotListView.setVisibility(View.VISIBLE);
            if(hotAdapter==null){
                hotListView.setLayoutManager(new GridLayoutManager(this,3));
                // Three columns with 6dp and 8dp spacing, the same layout the history grid uses.
                hotListView.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(this,6),Dip.dip2px(this,8)));
                hotAdapter=new GridStartCityAdapter(hotCities);
                // Plain item clicks do nothing; only a tap on the child view layout_city_special
                // picks a city.
                hotListView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if(view.getId()==R.id.layout_city_special){
                            // Guards against a position outside the current list; the picked model
                            // is forced to CITY type.
                            if(position<hotCities.size()){
                                CityModel cityModel = hotCities.get(position);
                                cityModel.setType(PlaceType.CITY);
                                returnCity(cityModel);
                            }
                        }
                    }
                });
                hotListView.setAdapter(hotAdapter);
            }else {
                hotAdapter.notifyDataSetChanged();
            }
            calcHotHeight(hotCities.size());
        }else {
            hotNotice.setVisibility(View.GONE);
            hotListView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化列表并加载数据
     */
    private void loadStartCities() {
        // The last resolved city is read from the cache so the header can show it before any new
        // fix.
        DefaultCityResultDao defaultCityResultDao = GreenDaoManager.getInstance(this).getDaoSession().getDefaultCityResultDao();
        locationCity = (DefaultCityResult)GreenDaoManager.getInstance(this).getObject(defaultCityResultDao);
        // Inflates the header; it must run before setHeaderView below, which would otherwise get a
        // null view.
        registerResultReceiver();
        //右侧字母索引栏
        sideBar.setTextView(sideBarView);
        // The three header entries scroll to adapter position 1 (the first city after the header)
        // with a pixel offset that exposes the chosen header block above it. For "热门" the offset
        // is hotHeight + itemHeight; for "历史", with itemHeight 108, hotHeight 500 and
        // historyHeight 300, it is 500 + 300 + 216 = 1016, covering both titles and grids.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Ignores touches until the main adapter is set.
                if(listView.getAdapter()!=null){
                    if(s.contains("定位")){
                        listLayoutManager.scrollToPositionWithOffset(0, 0);
                        listLayoutManager.setStackFromEnd(false);
                    }else if(s.contains("历史")) {
                        listLayoutManager.scrollToPositionWithOffset(1, hotHeight+historyHeight+(hotHeight>0? itemHeight*2: itemHeight) );
                        listLayoutManager.setStackFromEnd(false);
                    }else if(s.contains("热门")) {
                        listLayoutManager.scrollToPositionWithOffset(1, hotHeight + itemHeight);
                        listLayoutManager.setStackFromEnd(false);
                    }else {
                        // Letters map to the first city with that initial; position + 1 skips the
                        // header row.
                        int position = getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            listView.scrollToPosition(position);
                            listLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                            listLayoutManager.setStackFromEnd(false);
                        }
                    }
                }

            }
        });
        // Created after the side bar listener is registered; that listener only runs on touch, by
        // which time this field is set.
        listLayoutManager=new LinearLayoutManager(this);
        listView.setLayoutManager(listLayoutManager);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position outside startCities before returning the city
                // unchanged.
                if(position<startCities.size()) {
                    CityModel node = startCities.get(position);
                    returnCity(node);

                }
            }
        });
        startCityAdapter=new StartCityAdapter(startCities);
        startCityAdapter.setEnableLoadMore(false);
        // Clears any header first so the list carries exactly one.
        startCityAdapter.removeAllHeaderView();
        startCityAdapter.setHeaderView(headerView);
        listView.setAdapter(startCityAdapter);

        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A search result that has stations is returned as STATION type; only picks made
                // here are added to the search history.
                if (position < searchResults.size()) {
                    CityModel model = searchResults.get(position);
                    if (model.getStations() != null && model.getStations().size() > 0) {
                        model.setType(PlaceType.STATION);
                    }
                    LocalCache.addSearchHistoryStartCity(ChoiceStartCity.this, model);
                    returnCity(model);
                }
            }
        });
        searchAdapter=new SearchStartCityAdapter(searchResults);
        searchAdapter.setEnableLoadMore(false);
        searchListView.setAdapter(searchAdapter);

        //地图初始化
        mapView = new MapView(this);
        checkLocationPermissionOrInit();
        // Fetches all connected start places and fills the main list; the hot city query follows.
        checkLocationPermission();
        loadHotCities();
    }
    /**
     * 查询历史浏览
     */
    private void refreshHistory(){
        // Refilled in place so an existing adapter sees the change; called once from
        // registerResultReceiver.
        historyCities.clear();
        historyCities.addAll(LocalCache.getSearchHistoryStartCity(this));
        if(historyCities.size()>0){
            historyListView.setVisibility(View.VISIBLE);
            historyNotice.setVisibility(View.VISIBLE);
            if(historyAdapter==null){
                historyAdapter=new GridStartCityAdapter(historyCities);
                historyListView.setLayoutManager(new GridLayoutManager(this,3));
                historyListView.addItemDecoration(new DividerGridItemDecoration(3, Dip.dip2px(this,6),Dip.dip2px(this,8)));
                historyListView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if(view.getId()==R.id.layout_city_special){
                            if(position<historyCities.size()){
                                CityModel cityModel = historyCities.get(position);
                                returnCity(cityModel);
                            }
                        }
                    }
                });
                historyListView.setAdapter(historyAdapter);
            }else {
                historyAdapter.notifyDataSetChanged();
            }
            // Feeds historyHeight, used by the "历史" side bar offset.
            calcHistoryHeight(historyCities.size());
        }else {
            historyListView.setVisibility(View.GONE);
            historyNotice.setVisibility(View.GONE);
        }
    }
    /**
     * 查询热门出发城市
     */
    private void loadHotCities(){
        // On success replaces hotCities and rebuilds the side bar so "热门" appears; on failure
        // shows the server message.
        NetTicket.getStartHotCity(new SingleCallBack() {
            @Override
            public void onResult(Object entity) {
                HotCityResult result=(HotCityResult)entity;
                if(result.isSucceed()){
                    hotCities=result.getData();
                    if(listView!=null&&startCityAdapter!=null){
                        sideBarLetters=buildSideBarLetters();
                        sideBar.setBar(sideBarLetters);
                    }
                    refreshHotCities();
                }else {
                    Toast.showShortToast(ChoiceStartCity.this,result.getErrorMessage());
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mapView!=null)
            mapView.onDestroy();
        if(mlocationClient!=null){
            mlocationClient.onDestroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(mapView!=null)
            mapView.onResume();
        if(mlocationClient!=null){
            // Each resume starts locating again; onLocationChanged stops the client after the
            // first good fix.
            mlocationClient.startLocation();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if(mapView!=null)
            mapView.onPause();
        if(mlocationClient!=null){
            mlocationClient.stopLocation();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map state is saved before the activity's own state.
        if(mapView!=null)
            mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    /**
     * Sorts the server list into startCities, copies it into cityList and refreshes adapter and
     * side bar. The list area shows if any of the start, hot or history lists has cities,
     * otherwise the empty view does; on a failed request the lists are left as they were and only
     * visibility is decided.
     */
    private void checkLocationPermission() {
        //获取起点城市
        NetTicket.queryAllConnStartPlace(new SingleCallBack() {
            @Override
            public void onResult(Object entity) {
                CityModel.CityResult result= (CityModel.CityResult) entity;
                if (result.isSucceed()) {
                    if (null != result) {
                        List<CityModel> modecityList = result.getData();
                        if (null != modecityList&&modecityList.size()>0) {
                            startCities.clear();
                            List<CityModel> modelList=TextUtil.sort(modecityList);
                            startCities.addAll(modelList);
                        }
                    }
                    // Checked after the update, so a reply with no cities still shows the list
                    // when hot or history cities exist.
                    if((startCities!=null&& startCities.size()>0)||(hotCities!=null&&hotCities.size()>0)||(historyCities!=null&&historyCities.size()>0)){
                        cityList.clear();
                        cityList.addAll(startCities);
                        startCityAdapter.setNewData(startCities);
                        noDataView.setVisibility(View.GONE);
                        listDataView.setVisibility(View.VISIBLE);
                        noSearchLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.GONE);
                        sideBarLetters=buildSideBarLetters();
                        sideBar.setBar(sideBarLetters);
                    }else {
                        noDataView.setVisibility(View.VISIBLE);
                        listDataView.setVisibility(View.GONE);
                        noSearchLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.GONE);
                    }
                }else {
                    if((startCities!=null&& startCities.size()>0)||(hotCities!=null&&hotCities.size()>0)||(historyCities!=null&&historyCities.size()>0)){
                        noDataView.setVisibility(View.GONE);
                        listDataView.setVisibility(View.VISIBLE);
                        noSearchLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.GONE);
                    }else {
                        noDataView.setVisibility(View.VISIBLE);
                        listDataView.setVisibility(View.GONE);
                        noSearchLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    @Override
    public void onClick( View v ) {
        if ( v.getId() == R.id.back) {
            SoftInput.hideSoftInput(this,inputSearch);
            finish();
        }
    }
  
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            finish();
        }
        return true;
    }
    /**
     * Linear scan over startCities comparing the upper-cased first character of each short name,
     * with an empty short name counted as "#". Example: short names ["aq", "bj"] and section 'B'
     * give 1; no match gives -1, which the side bar listener skips.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < startCities. size(); i++) {
            String shortName = (startCities.get(i).getShortName());
            if (TextUtils.isEmpty(shortName)) {
                shortName ="#";
            }
            String pinyin = (shortName);
            String sortStr = pinyin.toUpperCase();
            if (sortStr.charAt( 0) == section) {
                return  i;
            }
        }
        return -1;
    }
    /**
     * The keyboard is hidden first; the caller gets result code 1 with the model under the "data"
     * extra.
     */
    private void returnCity(CityModel cityModel){
        SoftInput.hideSoftInput(this,inputSearch);
        Intent intent=new Intent(this,TabMainNew.class);
        intent.putExtra("data",cityModel);
        setResult(1,intent);
        finish();
    }
    /**
     * 针对6.0及以上系统动态申请定位权限
     */
    private void checkLocationPermissionOrInit() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (!PermissionsManager.getInstance().hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[] {
                        ("android.permission.ACCESS_FINE_LOCATION")}, new PermissionsResultAction() {
                    @Override public void onGranted(String permission) {
                        initLocationMap();
                    }

                    @Override public void onDenied(String permission) {
                        Toast.showShortToast(ChoiceStartCity.this,R.string.toast_location_permission_denied);
                    }
                });
            } else {
                initLocationMap();
            }
        }else {
            initLocationMap();
        }
    }
    /**
     * 直接加载地图
     */
    public void initLocationMap(){
        // The app-wide cached fix, when present, replaces the intent location.
        AMapLocation aMapLocation = MyApplication.getInstance().getAMapLocation();
        if (aMapLocation != null) {
            location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        initMap();
    }
    /**
     * The null check makes repeated calls set the map up only once.
     */
    private void initMap() {
            if (aMap == null) {
                aMap = mapView.getMap();
                setupMap();
            }
    }
    /**
     * 设置地图定位与控件
     */
    private void setupMap(){
        // 设置定位监听
        aMap.setLocationSource(this);
        // 隐藏默认定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 显示定位层并可触发定位
        aMap.setMyLocationEnabled(true);
        // With the location source set and my-location enabled, the map calls activate, which
        // creates the location client.
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//设置缩放比例
    }
    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is created once and reused; deactivate destroys it so a later activate builds
        // a new one.
        locationChangedListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(locationOption);
            // Requests updates every 2000 ms; in practice onLocationChanged stops after the first
            // good fix.
            locationOption.setInterval(2000);
            mlocationClient.startLocation();
        }
    }

    /**
     * 地图停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls the field, which the lifecycle methods check.
        locationChangedListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 marks a good fix: it is passed to the map, stored here and app-wide,
        // resolved to a city, and the client is stopped. Failed fixes are only logged and the
        // client keeps running.
        if (locationChangedListener != null && location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(location);
                this.location=null;
                this.location=new LatLng(location.getLatitude(), location.getLongitude());
                MyApplication.getInstance().setAMapLocation(location);
                initStartCityData();
                if(mlocationClient!=null){
                    mlocationClient.stopLocation();
                }
            } else {
                Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }
    /**
     * 获取出发城市初始化数据
     */
    public void initStartCityData() {
        // Does nothing without a location. The server reply takes one of three paths: success with
        // both name and number is cached, shown in the header and stops locating; error code
        // "2047" or a missing name or number clears location and rebuilds the side bar without
        // "定位"; any other failure is toasted at most once.
        if(location!=null){
            String longtitude = String.valueOf(location.longitude);
            String latitude = String.valueOf(location.latitude);
            NetTicket.getLocationCity(longtitude, latitude, new SingleCallBack() {
                @Override
                public void onResult(Object entity) {
                    DefaultCityResult defaultCityResult=(DefaultCityResult)entity;
                    if((defaultCityResult.isSucceedWithOutMsg()&&!TextUtil.isEmptyString(defaultCityResult.getCityName())&&!TextUtil.isEmptyString(defaultCityResult.getCityNo()))){
                        GreenDaoManager greenDaoManager=GreenDaoManager.getInstance(ChoiceStartCity.this);
                        greenDaoManager.addOrUpdate(defaultCityResult,GreenDaoManager.getInstance(ChoiceStartCity.this).getDaoSession().getDefaultCityResultDao());
                        if(relocating){
                            Toast.showShortToast(context,"已为您重新定位");
                            relocating=false;
                        }
                        locationCity=defaultCityResult;
                        locationText.setText(locationCity.getCityName());
                        //获取到地址之后停止定位
                        if(mlocationClient!=null){
                            mlocationClient.stopLocation();
                        }
                        // Shows the location and history title rows once a city is known.
                        historyNoticeLayout.setVisibility(View.VISIBLE);
                        locationNotice.setVisibility(View.VISIBLE);
                    }else if("2047".equals(defaultCityResult.getErrorCode())||(TextUtil.isEmptyString(defaultCityResult.getCityNo())||TextUtil.isEmptyString(defaultCityResult.getCityName()))){
                        if(listView!=null&&startCityAdapter!=null){
                            location=null;
                            sideBarLetters=buildSideBarLetters();
                            sideBar.setBar(sideBarLetters);
                        }
                        }else {
                            if(errorToastPending){
                                Toast.showShortToast(ChoiceStartCity.this,defaultCityResult.getErrorMessage());
                                errorToastPending=false;
                            }
                    }
                }
            });
        }
    }
    /**
     * 构建首字母
     */
    private String[] buildSideBarLetters() {
        // Entries come in a fixed order: "定位" if location is set, "历史" if there is history, "热门"
        // if there are hot cities, then the distinct upper-cased initials of cityList, then "#" if
        // any short name is empty or starts with a non-English character. Example: short names
        // "bj", "Bx", "sh", "" give B and S, ordered by pinyinComparator, then "#".
        Map<String, String> word_map = new HashMap<String, String>();
        List<String>             sortList=new ArrayList<>();
        List<String>sideBarList=new ArrayList<>();
        if(location!=null){
            sideBarList.add("定位");
        }
        if (historyCities!=null&&historyCities.size()>0){
            sideBarList.add("历史");
        }
        if (hotCities!=null&&hotCities.size()>0){
            sideBarList.add("热门");
        }
        boolean hasOther=false;
        for(CityModel cityModel:cityList){
            if(!TextUtil.isEmptyString(cityModel.getShortName())&&TextUtil.isEnglish(String.valueOf(cityModel.getShortName().charAt(0)))){
                    // The map serves as a set, so "bj" and "Bx" yield a single "B".
                    word_map.put(String.valueOf(cityModel.getShortName().toUpperCase().charAt(0)), "0");
            }else {
                hasOther=true;
            }
        }
        Object[] initials = word_map.keySet().toArray();
        for(int i=initials.length-1;i>=0;i--){
            sortList.add((String)initials[i]);
        }
        // The reverse copy above does not affect the result, as the list is sorted here.
        Collections.sort(sortList, pinyinComparator);
        sideBarList.addAll(sortList);

        if(hasOther){
            sideBarList.add("#");
        }
        return sideBarList.toArray(new String[0]);
    }

    /**
     * 计算热门城市列表高度
     */
    private void calcHotHeight(int count){
        // Rows are count / 3 rounded up; height is rows x 35dp plus (rows - 1) x 6dp gaps plus
        // 16dp padding. Example: 7 cities give 3 rows, 105 + 12 + 16 = 133dp in pixels.
        int line=count/3;
        if(count%3>0){
            line++;
        }
        hotHeight=(line*Dip.dip2px(this,35)+(line-1)*Dip.dip2px(this,6)+Dip.dip2px(this,16));
    }
    /**
     * 动态计算历史城市列表高度
     */
    private void calcHistoryHeight(int count){
        // Same formula as the hot grid; 4 cities give 2 rows, 70 + 6 + 16 = 92dp in pixels.
        int line=count/3;
        if(count%3>0){
            line++;
        }
        historyHeight=(line*Dip.dip2px(this,35)+(line-1)*Dip.dip2px(this,6)+Dip.dip2px(this,16));
    }
    /**
     * 初始化列表头部（定位、历史、热门）
     */
    private void registerResultReceiver(){
        // Inflates the list header and looks up its widgets; refreshHistory runs at the end
        // because it needs historyListView.
        headerView = getLayoutInflater().inflate(R.layout.include_city_header, null);
        hotListView=(RecyclerView) headerView.findViewById(R.id.choice_start_city_hot);
        historyListView= (RecyclerView) headerView.findViewById(R.id.choice_start_city_history);
        locationText=(TextView)headerView.findViewById(R.id.choice_start_city_location);
        historyNotice=(TextView) headerView.findViewById(R.id.choice_start_city_history_notice);
        hotNotice=(TextView) headerView.findViewById(R.id.choice_start_city_hot_notice);
        locationIcon=(ImageView) headerView.findViewById(R.id.choice_start_city_location_icon);
        locationNotice=(TextView)headerView.findViewById(R.id.choice_start_city_location_notice);
        historyNoticeLayout=(LinearLayout)headerView.findViewById(R.id.layout_choice_start_city_history_notice);
        refreshHistory();

        // Relocate only works once a location client exists; it sets relocating so the next
        // successful resolve shows a toast, and throttleFirst ignores taps within 2 seconds.
        RxView.clicks(locationIcon)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(mlocationClient!=null){
                            mlocationClient.startLocation();
                            relocating=true;
                        }
                    }
                });
    }
}
