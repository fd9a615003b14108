/*
 * Runs the ticket-booking home screen: a two-page pager (page 0 for tickets, page 1 for trains)
 * under a tab bar, a cycling banner header, an icon grid and a row of web-link images, with the
 * pages' start places filled in from the device location. createView binds the views, builds the
 * tabs and then runs initData, which restores the cached city, wires pull-to-refresh, loads the
 * notice and banners and asks for location permission. Once permission is granted, the map's
 * location source starts a location client. The first good fix is stored in latLng and turned into
 * a ticket start city by a server lookup. The train start station is looked up when the train page
 * is first shown. The ticketNeedLocation and trainNeedLocation flags make each lookup run once,
 * and the client stops once neither flag is set.
 */
package com.caltevan.ticket.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caltevan.ticket.data.entity.ticket.BannerModel;
import com.caltevan.ticket.data.entity.ticket.BannerResult;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.ContentResult;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.DefaultCityResult;
import com.caltevan.ticket.data.entity.ticket.IndexHtmlModel;
import com.caltevan.ticket.data.entity.ticket.StartAdvertModel;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.TrainLocationStationModel;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.gen.DefaultCityResultDao;
import com.caltevan.ticket.service.networks.CallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.MainPagerAdapter;
import com.caltevan.ticket.ui.widget.HeadScrollView;
import com.caltevan.ticket.ui.widget.MostGridView;
import com.caltevan.ticket.ui.widget.MostViewPager;
import com.caltevan.ticket.ui.widget.SliderLayout;
import com.caltevan.ticket.ui.widget.headmain.CycleViewPager;
import com.caltevan.ticket.ui.widget.view.MainHeadImageView;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车票预定首页
 */
public class TabMainNew extends BaseFragment implements AMapLocationListener,
        LocationSource, HeadScrollView.ScrollToRefreshListener {
    /**
     * Pull-to-refresh container; initData makes this fragment its listener, so a pull ends in
     * onRefresh.
     */
    @BindView(R.id.layout_tan_main)
    HeadScrollView headScrollView;

    public static final int START_CITY = 1;
    public static final int END_CITY = 2;
    public static final int DAY = 3;

    /**
     * Its adapter is borrowed from the host Main activity's gridAdapter in initData.
     */
    @BindView(R.id.main_other_icon_list)
    public MostGridView otherIcons;
    /**
     * Handed to headScrollView in initData as the view it shows while refreshing.
     */
    @BindView(R.id.main_head_load)
    TextView refreshHeadView;

    /**
     * Cleared and refilled by initHtmls, one image per link model.
     */
    @BindView(R.id.layout_main_other_adverts)
    LinearLayout advertLayout;

    @BindView(R.id.line_main_grid)
    public View lineGrid;
    /**
     * Tied to viewPager in initTabs, so tab taps and page swipes stay in step.
     */
    @BindView(R.id.main_tab_layout)
    TabLayout tabLayoutView;
    @BindView(R.id.main_view_pager)
    public MostViewPager viewPager;
    @BindView(R.id.main_top_head_fragment)
    MainHeadImageView mainHeadView;
    /**
     * Moved by the SliderOnPageChangeListener that initTabs adds to viewPager.
     */
    @BindView(R.id.main_tab_slider_layout)
    SliderLayout sliderLayout;

    /**
     * Host activity, or the application context when createView runs with no activity attached;
     * several methods cast it to Main, so those calls need the activity.
     */
    private Context context;

    /**
     * Created in initTabs; getMainTicket and getMainTrain return the two pages that the network
     * callbacks write into, so it must exist before any of those callbacks run.
     */
    public MainPagerAdapter adapter;

    /*
    * 用户位置及相关
    * */
    private CityModel startCity;
    /**
     * Null until a train station lookup succeeds; onResume restarts location while this or
     * startCity is still null.
     */
    private TrainTarget trainStartStation;
    /**
     * Last known coordinates, seeded from the application's stored location and replaced on each
     * good fix; the city and station lookups do nothing while it is null.
     */
    private LatLng latLng;
    /**
     * Taken from mapView once; the null check in initMap keeps setupMap from running a second
     * time.
     */
    private AMap aMap;
    /**
     * Created in activate and set back to null in deactivate, so every other use checks it for
     * null first.
     */
    public AMapLocationClient mLocationClient;
    /**
     * Given by the map in activate; onLocationChanged forwards fixes to it only while it is set.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * Built in code by initData rather than found in the layout.
     */
    public MapView mapView;

    /**
     * Emptied and rebuilt on every showBanners call.
     */
    private List<ImageView> bannerViews = new ArrayList<>();
    public List<DateModel> travelDateSection = new ArrayList<>();

    /**
     * True until the first good fix starts the city lookup; setTicketNeedLocation can also clear
     * it from outside.
     */
    private boolean ticketNeedLocation = true;
    /**
     * True until the train page is first shown through the tab bar or checkTrain.
     */
    private boolean trainNeedLocation = true;

    public LatLng getLatlng() {
        return latLng;
    }

    /**
     * The client is stopped only when both flags are false; clearing one while the other is still
     * true leaves it running.
     */
    public void setTrainNeedLocation(boolean trainNeedLocation) {
        this.trainNeedLocation = trainNeedLocation;
        if (!this.trainNeedLocation && !this.ticketNeedLocation && mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void setTicketNeedLocation(boolean ticketNeedLocation) {
        this.ticketNeedLocation = ticketNeedLocation;
        if (!this.trainNeedLocation && !this.ticketNeedLocation && mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Order matters: binding must come before initTabs and initData because both use bound views.
     * initTabs creates the adapter that initData's notice and banner callbacks write into.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_new, container, false);
        context = getActivity();
        // Falls back to the application context so the DAO and view calls below still get a
        // context.
        if (context == null) {
            context = MyApplication.getInstance().getContext();
        }

        ButterKnife.bind(this, view);
        initTabs();
        initData();
        return view;
    }

    /*
    * 跳转火车票tab
    * */
    public void setTrainTab() {
        // Index 1 is the train page, the same index that onTabSelected treats as the train tab.
        viewPager.setCurrentItem(1);
    }

    /*
    * 车票tab
    * */
    public void setTicketTab() {
        viewPager.setCurrentItem(0);
    }

    /*
    * 火车票返程
    * */
    public void setTrainBack(Bundle bundle) {
        // Both keys must be present or nothing happens; the values are read as Parcelable
        // TrainTarget objects.
        if (bundle.containsKey("startStation") && bundle.containsKey("endStation")) {
            adapter.getMainTrain().setBackTicket(
                    (TrainTarget) bundle.getParcelable("startStation"),
                    (TrainTarget) bundle.getParcelable("endStation"));
        }
    }

    /*
    * 车票再次购票
    * */
    public void setTicketAgain(Bundle bundle) {
        // Same guard as setTrainBack, but here the values are read as Serializable CityModel
        // objects.
        if (bundle.containsKey("startStation") && bundle.containsKey("endStation")) {
            adapter.getMainTicket().buyTicketAgain(
                    (CityModel) bundle.getSerializable("startStation"),
                    (CityModel) bundle.getSerializable("endStation")
            );
        }
    }

    /*
    * 车票班次日期设置
    * */
    public void setTicketShift() {
        // Passes the shift date kept on the application object to the ticket page.
        adapter.getMainTicket().reStartShift(MyApplication.getInstance().getShiftDate());
    }

    private void initTabs() {
        tabLayoutView.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new MainPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayoutView.setupWithViewPager(viewPager);
        // Page changes move the slider indicator under the tabs.
        viewPager.addOnPageChangeListener(new SliderLayout.SliderOnPageChangeListener(tabLayoutView, sliderLayout));

        tabLayoutView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Position 0 switches the pager to ticket mode; position 1 switches it to train
                // mode and also records an analytics event.
                if (tab.getPosition() == 0) {
                    viewPager.reSetType(MostViewPager.TICKET);
                } else if (tab.getPosition() == 1) {
                    MobclickAgent.onEvent(context, Count.Count_Train_Main_Tab);
                    viewPager.reSetType(MostViewPager.TRAIN);
                    // On the first selection only, the train page is initialised and the flag is
                    // cleared before the station lookup. If latLng is still null, the lookup does
                    // nothing and is not retried from here.
                    if (trainNeedLocation) {
                        adapter.getMainTrain().initTrainData();
                        trainNeedLocation = false;
                        /*定位火车城市*/
                        initTrainStartCityData();
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        /*缓存的城市信息*/
        DefaultCityResultDao dao = GreenDaoManager.getInstance(context).getDaoSession().getDefaultCityResultDao();
        // A city saved by an earlier successful lookup becomes startCity and the application's
        // start city before any new fix arrives.
        DefaultCityResult result = (DefaultCityResult) GreenDaoManager.getInstance(context).getObject(dao);
        if (result != null) {
            startCity = new CityModel();
            startCity.setCityNo(result.getCityNo());
            startCity.setAlias(result.getCityName());
            startCity.setType(PlaceType.CITY);
            if (startCity != null) {
                MyApplication.getInstance().setStartCity(startCity);
            }
        }

        /*刷新事件*/
        headScrollView.setImageView(refreshHeadView);
        headScrollView.setOnRefreshListener(this);

        /*更多*/
        otherIcons.setAdapter(((Main) getActivity()).gridAdapter);

        /*车票业务*/
        initMainTicketData();

        /*地图*/
        mapView = new MapView(context);
        // mapView must already exist, because a granted permission leads to initMap, which calls
        // mapView.getMap().
        initGrantMap();

        /*版本更新*/
        ((Main) context).getVersionInfo();
    }

    /*
    * 地图
    * */
    public void initGrantMap() {
        /*检测是否有定位权限*/
        new RxPermissions(getActivity()).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    // The permission request delivers its result here.
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handlePermission(permission);
                    }

                    // Granted starts the map. Denied with the rationale flag false shows a toast.
                    // Denied with the rationale flag still true does nothing.
                    public void handlePermission(Permission permission) throws Exception {
                        if (permission.granted) {
                            initLocationMap();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            Toast.showShortToast(getContext(), R.string.toast_location_permission_denied);
                        }
                    }
                });
    }

    public void initLocationMap() {
        // Seeds latLng from the location stored on the application so lookups can run before a
        // fresh fix.
        AMapLocation lastLocation = MyApplication.getInstance().getAMapLocation();
        if (lastLocation != null) {
            latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }

    private void setupMap() {
        // Making this fragment the location source leads the map to call activate, which starts
        // the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // Starts the camera at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * The client is built and started only when none exists; later calls just replace the
     * listener.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            mLocationClient.startLocation();//启动定位
        }
    }

    /**
     * Stops and destroys the client, then nulls it, so the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Only fixes with error code 0 are handled; other fixes are ignored and the client keeps
     * running. After the first good fix the client stops until onResume or onRefresh starts it
     * again.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                locationChangedListener.onLocationChanged(aMapLocation);
                //定位完成，赋值
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                MyApplication.getInstance().setAMapLocation(aMapLocation);
                // The flag is cleared before the request, so later fixes never repeat the city
                // lookup, even if this request fails.
                if (ticketNeedLocation) {
                    ticketNeedLocation = false;
                    requestCityByLocation();
                }
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Longitude is passed before latitude, as getLocationCity takes them.
     */
    private void requestCityByLocation() {
        if (latLng != null) {
            NetTicket.getLocationCity(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), new SingleCallBack() {
                @Override
                public void onResult(Object o) {
                    handleCityResult((DefaultCityResult) o);
                }

                public void handleCityResult(DefaultCityResult result) {
                    // Success with an empty city number clears the ticket page's start city.
                    // Success with a number builds the city, stores it on the application and
                    // saves the result to GreenDao so initData can restore it next time. Error
                    // code "2047" clears the city like the empty case. Any other error shows the
                    // server's message.
                    if (result.isSucceedWithOutMsg()) {
                        if (TextUtil.isEmptyString(result.getCityNo())) {
                            startCity = null;
                            adapter.getMainTicket().startCityData = startCity;
                            adapter.getMainTicket().startAddressView.setText("");
                        } else {
                            startCity = new CityModel();
                            startCity.setCityNo(result.getCityNo());
                            startCity.setAlias(result.getCityName());
                            startCity.setType(PlaceType.CITY);
                            if (startCity != null) {
                                MyApplication.getInstance().setStartCity(startCity);
                                DefaultCityResultDao dao = GreenDaoManager.getInstance(context).getDaoSession().getDefaultCityResultDao();
                                GreenDaoManager.getInstance(context).addOrUpdate(result, dao);
                                adapter.getMainTicket().startCityData = startCity;
                                adapter.getMainTicket().startAddressView.setText(startCity.getAlias());
                            }
                        }
                    } else if ("2047".equals(result.getErrorCode())) {
                        startCity = null;
                        adapter.getMainTicket().startCityData = startCity;
                        adapter.getMainTicket().startAddressView.setText("");
                    } else {
                        Toast.showShortToast(getActivity(), result.getErrorMessage());
                    }
                }
            });
        }
    }

    /*
    * 获取用户当前位置获取火车起始站
    * */
    public void initTrainStartCityData() {
        // Does nothing while latLng is null, for example before any fix or stored location exists.
        if (latLng != null) {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", String.valueOf(latLng.longitude));
            params.put("latitude", String.valueOf(latLng.latitude));
            NetTicket.getTrainLocationStation(params, new SingleCallBack() {
                @Override
                public void onResult(Object o) {
                    handleTrainStation((TrainLocationStationModel) o);
                }

                public void handleTrainStation(TrainLocationStationModel result) {
                    // Only a present head with a code other than "0000" counts as failure; a
                    // missing head is handled as success.
                    if ((result.getHead() != null) && !(result.getHead().getCode().equals("0000"))) {
                        Toast.showShortToast(context, result.getErrorMessage());
                    } else {
                        trainStartStation = new TrainTarget();
                        trainStartStation.setStationNo(result.getStationNo());
                        trainStartStation.setStationName(result.getStationName());
                        trainStartStation.setAlias(result.getStationName());
                        MyApplication.getInstance().setTrainStartCity(trainStartStation);
                        adapter.getMainTrain().startCityData = trainStartStation;
                        adapter.getMainTrain().startAddressView.setText(trainStartStation.getStationName());
                        /*火车截止站*/
                        GlobalConfigModel.GlobalConfigResult configResult = LocalTrainCache.getTrainGlobalConfig(context);
                        if (configResult != null) {
                            adapter.getMainTrain().setDefaultEndAddress(configResult);
                        }
                    }
                }
            });
        }
    }

    /**
     * For three banners [A,B,C] the views become C,A,B,C,A: a copy of the last at the front and of
     * the first at the end lets the pager wrap. Cycling is on, with auto-scroll every 3000 ms. A
     * single banner gives one view with cycling and auto-scroll off. A null or empty list gives
     * one default picture with no models.
     */
    private void showBanners(List<BannerModel> bannerList) {
        bannerViews.clear();
        if (bannerList != null && bannerList.size() > 0) {
            bannerViews.add(createBannerView(bannerList.get(bannerList.size() - 1)));
            if (bannerList.size() > 1) {
                for (BannerModel model : bannerList) {
                    bannerViews.add(createBannerView(model));
                }
                bannerViews.add(createBannerView(bannerList.get(0)));
                mainHeadView.setCycle(true);
                mainHeadView.setData(bannerViews, bannerList, bannerClickListener);
                mainHeadView.setWheel(true);
                mainHeadView.setTime(3000);
            } else {
                mainHeadView.setCurrentPosition(1);
                mainHeadView.setCycle(false);
                mainHeadView.setData(bannerViews, bannerList, bannerClickListener);
                mainHeadView.setWheel(false);
            }
        } else {
            bannerViews.add(createBannerView((BannerModel) null));
            mainHeadView.setCycle(false);
            mainHeadView.setData(bannerViews, null, bannerClickListener);
        }
    }

    /**
     * Acts only on a banner with a jump URL. It reports the click, logs an event whose name ends
     * in position plus one (position 0 gives suffix 1), and hands the jump target to Main to open.
     */
    private CycleViewPager.ImageCycleViewListener bannerClickListener = new CycleViewPager.ImageCycleViewListener() {
        /**
         * 单击图片事件
         *
         * @param imageView
         */
        @Override
        public void onImageClick(BannerModel model, int postion, View imageView) {
            if (model != null && !TextUtil.isEmptyString(model.getJumpUrl())) {
                reportAdClick(model.getAdNo());
                MobclickAgent.onEvent(getActivity(), Count.Count_HeadPicture + (postion + 1));
                StartAdvertModel jumpTarget = new StartAdvertModel();
                jumpTarget.setJumpUrl(model.getJumpUrl());
                jumpTarget.setJumpType(model.getJumpType());
                ((Main) context).setStartAdvertModel(jumpTarget);
                ((Main) context).startLinkActivity();
            }
        }
    };


    /**
     * The server's reply is received but not acted on.
     */
    private void reportAdClick(String adNo) {
        /*上报广告点击量*/
        NetTicket.addAdClickNumber(adNo, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                handleAdClick((BaseTrainResult) o);
            }

            public void handleAdClick(BaseTrainResult result) {

            }
        });
    }

    /*
    * 检测是否需要自动转到火车票界面
    * */
    public void checkTrain() {
        // Does the same as choosing the train tab, but sets the page directly and logs no
        // analytics event.
        viewPager.setCurrentItem(1);
        viewPager.reSetType(MostViewPager.TRAIN);
        if (trainNeedLocation) {
            adapter.getMainTrain().initTrainData();
            trainNeedLocation = false;
            /*定位火车城市*/
            initTrainStartCityData();
        }
    }

    /**
     * A null model gets the default picture and no tag; otherwise Picasso loads the URL with the
     * default as placeholder, and the model is kept as the tag.
     */
    private ImageView createBannerView(BannerModel model) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (model == null) {
            imageView.setImageResource(R.mipmap.picture_default);
        } else {
            PicassoUtil.Picasso(context, model.getPidUrl(), R.mipmap.picture_default, imageView);
            imageView.setTag(model);
        }
        return imageView;
    }

    /**
     * The ticket page gets the first item's title, or an empty string on failure, an unsuccessful
     * result or an empty list.
     */
    private void loadNoticeAdvert() {
        NetTicket.getContentList(false, "notice", new CallBack() {
            @Override
            public void onSuccess(Object o) {
                handleContentResult((ContentResult) o);
            }

            public void handleContentResult(ContentResult result) {
                if (result.isSucceedWithOutMsg() && result.getData() != null && result.getData().size() > 0) {
                    ContentResult.ContentModel model = result.getData().get(0);
                    adapter.getMainTicket().initAdvertList(model.getTitle());
                } else {
                    adapter.getMainTicket().initAdvertList("");
                }
            }

            @Override
            public void onFailure(String msg) {
                adapter.getMainTicket().initAdvertList("");
            }
        });
    }

    /**
     * Cached banners are shown first, and a successful network result then replaces them; a failed
     * result leaves whatever is already shown.
     */
    public void initMainTicketData() {
        //获取公告
        loadNoticeAdvert();
        /*读取缓存*/
        GreenDaoManager nm = GreenDaoManager.getInstance(context);
        BannerResult cachedBanners = (BannerResult) nm.getObject(nm.getDaoSession().getBannerResultDao());
        if (cachedBanners != null && cachedBanners.getData() != null) {
            showBanners(cachedBanners.getData());
        }
        /*加载广告栏*/
        NetTicket.getBannerList(new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                handleBannerResult((BannerResult) o);
            }

            public void handleBannerResult(BannerResult result) {
                if (result.isShuttleSucceedWithOutMsg()) {
                    showBanners(result.getData());
                }
            }
        });
    }

    /**
     * Location is restarted if a client exists, otherwise permission is asked for again. Because
     * ticketNeedLocation is already false after the first fix, a refresh updates latLng but does
     * not repeat the city lookup.
     */
    @Override
    public void onRefresh() {
        initMainTicketData();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        } else {
            initGrantMap();
        }
        adapter.getMainTrain().refresh();
        ((Main) context).initIconList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Drops the support library's saved fragment state so the pager's child fragments are
            // not restored from it.
            outState.remove("android:support:fragments");
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Main's showMain runs first, then the result goes only to the page currently shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((Main) getActivity()).showMain();
        if (viewPager.getCurrentItem() == 0) {
            adapter.getMainTicket().onActivityResult(requestCode, resultCode, data);
        } else {
            adapter.getMainTrain().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location restarts only when a client exists and either start place is still unknown.
        if (mLocationClient != null && (trainStartStation == null || startCity == null)) {
            mLocationClient.startLocation();
        }
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        // Location stops while the fragment is paused; onResume may start it again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * A null or empty list leaves the current images in place. Otherwise the row is rebuilt with
     * 120 by 80 dp images and 8 dp margins. A tap opens the link in a web page with mode 1 when
     * the title is "旅游" and -1 for any other title.
     */
    public void initHtmls(List<IndexHtmlModel> models) {
        if (models != null && models.size() > 0) {
            advertLayout.removeAllViews();
            int width = Dip.dip2px(context, 120);
            int height = Dip.dip2px(context, 80);
            int margin = Dip.dip2px(context, 8);
            for (IndexHtmlModel model : models) {
                ImageView view = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMargins(margin, margin, margin, margin);
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                PicassoUtil.Picasso(context, model.getImageAccessUrl(), R.mipmap.html_default, view);
                view.setTag(model);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), Count.Count_bottom_Advert);
                        IndexHtmlModel model = (IndexHtmlModel) v.getTag();
                        if ("旅游".equals(model.getTitle())) {
                            IntentUtil.startWeb(getActivity(), model.getTitle(), model.getUrl(), 1);
                        } else {
                            IntentUtil.startWeb(getActivity(), model.getTitle(), model.getUrl(), -1);
                        }
                    }
                });
                advertLayout.addView(view);
            }
        }
    }
}
