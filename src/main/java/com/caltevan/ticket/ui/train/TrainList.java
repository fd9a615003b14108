/*
 * Shows the trains running between a chosen origin and destination on a chosen date, and lets the
 * user query again by changing the date, swapping the stations, switching the sort order,
 * preferring trains with tickets or applying filters from a popup. Every one of those actions ends
 * in loadTrainList, which builds the request from shared fields (stations, date, sort flags,
 * ticket preference, screenResult). On a response it refills trainList and the filter's station
 * lists, then shows exactly one of the list, the no-data view or the no-internet view. create
 * binds the views and wires the list and buttons before reading the launch bundle, because reading
 * the bundle starts the first load and that load's result handler needs the adapter and layout
 * manager. Tapping a train opens the grab-notice page when no seats are left; otherwise it checks
 * the configured purchase window and, inside it, fetches the train detail before opening the
 * detail page.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.ScreenTrainShiftType;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeModel;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.TrainListAdapter;
import com.caltevan.ticket.ui.widget.NoticeDialog;
import com.caltevan.ticket.ui.widget.TitleShift;
import com.caltevan.ticket.ui.widget.popup.EnsurePopup;
import com.caltevan.ticket.ui.widget.popup.ScreenTrainListPopup;
import com.caltevan.ticket.ui.widget.view.NoInternetView;
import com.caltevan.ticket.ui.widget.view.NoTrainDataView;
import com.caltevan.ticket.ui.widget.view.ScreenIconView;
import com.caltevan.ticket.ui.widget.view.ShiftDayView;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.NetWorkTool;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the day strip's listener so that picking a date calls onDateChanged on this activity.
 */
public class TrainList extends BaseActivity implements ShiftDayView.OnDateChangeListener {

    @BindView(R.id.title_train_list)
    TitleShift titleView;

    @BindView(R.id.title_train_day)
    ShiftDayView dayView;//日期切换

    @BindView(R.id.train_list_view)
    RecyclerView listView;//车次列表

    @BindView(R.id.train_list_no_data)
    NoTrainDataView noDataView;//无数据

    @BindView(R.id.train_list_no_internet)
    NoInternetView noInternetView;//无网络

    /**
     * Backing list shared with the adapter. loadTrainList clears and refills it in place, and item
     * clicks index into it by row position, so it must keep the same order as the rows on screen.
     */
    private List<TrainModel> trainList = new ArrayList<>();

    private TrainListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.train_screen_more)
    ScreenIconView screenMoreView;//筛选更多

    @BindView(R.id.train_screen_time)
    ScreenIconView screenTimeView;//出发时间排序

    @BindView(R.id.train_screen_section)
    ScreenIconView screenSectionView;//耗时时间排序

    @BindView(R.id.train_screen_ticket)
    ScreenIconView screenTicketView;//优先显示有票车次

    @BindView(R.id.layout_train_screen)
    LinearLayout screenLayout;//筛选工具展示

    /**
     * Both must be set before any load, because loadTrainList and requestTrainDetail read their
     * station numbers. The swap button replaces both with clones.
     */
    private TrainTarget startTarget, endTarget;//车次查询的开始结束城市
    private DateModel date;//查询的出发时间
    /**
     * Date choices shown by dayView. They are filled from the launch bundle and replaced when the
     * detail page returns result code 1.
     */
    private ArrayList<DateModel> dates = new ArrayList<>();

    private TrainModel selectedTrain;//选中的车次

    /**
     * Copies of the from and to station lists in the last successful response. initScreenResult
     * builds the filter's default station lists from these with every entry unchecked.
     */
    private List<TrainModel.StationModel> startStations = new ArrayList<>();
    private List<TrainModel.StationModel> endStations = new ArrayList<>();

    private ScreenTrainListPopup screenPopup;//更多筛选条件展示的内容


    /**
     * Current filter state. The popup callback replaces it and initScreenResult rebuilds it.
     * loadTrainList reads it only after screenPopup has been created.
     */
    private TrainScreenResult screenResult;//筛选结果

    private EnsurePopup purchaseLimitPopup;//订购时间限制提示
    /**
     * Loaded from the local cache in registerResultReceiver and read when a train with seats is
     * tapped, to get the purchase window.
     */
    private GlobalConfigModel.GlobalConfigResult globalConfig;

    /**
     * Rebuilds screenResult with defaults before returning it, so any selection held in the field
     * is discarded by this call.
     */
    public TrainScreenResult getInitScreenResult() {
        initScreenResult();
        return screenResult;
    }

    //默认时间排序为出发时间顺序
    private boolean timeSortEnabled = true;
    /**
     * Each sort button enables its own sort and disables the other, so after any tap exactly one
     * of time or section sort is active. Before any tap, time sort is active with order 0.
     */
    private boolean sectionSortEnabled = false;
    /**
     * Toggled by the ticket button and sent as "1" or "0" in ticketPrefer.
     */
    private boolean ticketPreferred = false;
    /**
     * Taken from the launch bundle. While the filter popup has never been created, true makes
     * loadTrainList send train types "1" and "2" only, and makes initScreenResult pre-check those
     * two shift types. It is cleared when the filter popup is opened.
     */
    private boolean screenChecked = false;

    /**
     * Sent as drvDatePrefer while time sort is active. "2" is sent while time sort is inactive.
     */
    private int timeSortOrder = 0;//0：出发从早到晚，1：出发从晚到早
    private int sectionSortOrder = 0;//0：耗时从短到长，1：耗时从长到短

    @Override
    protected void create(Bundle savedInstancesState) {
        setContentView(R.layout.train_list);

        // Binding must happen first, because every step after it uses the bound views.
        ButterKnife.bind(this);

        initStatusBar();

        showExpirePopup();//初始化车次列表及点击事件

        // Runs last because it fills dayView and starts the first load, whose result handler uses
        // the adapter and layoutManager created just before.
        registerResultReceiver();//注册接收前一页面的跳转参数

    }

    private NoticeDialog noticeDialog;

    /**
     * Reads the launch bundle stored under "data". Every key is optional, and a missing key leaves
     * its field at its current value.
     */
    private void registerResultReceiver() {

        Intent data = getIntent();

        Bundle bundle = data.getBundleExtra("data");

        if (bundle != null) {
            if (bundle.containsKey("startCity")) {
                startTarget = bundle.getParcelable("startCity");
            }
            if (bundle.containsKey("endCity")) {
                endTarget = bundle.getParcelable("endCity");
            }
            if (bundle.containsKey("time")) {
                date = bundle.getParcelable("time");
            }

            if (bundle.containsKey("isScreenChecked")) {
                screenChecked = bundle.getBoolean("isScreenChecked");
                if (screenChecked) {
                    // Highlights the filter icon so the preset high-speed filter is visible before
                    // the popup is ever opened.
                    screenMoreView.setChecked(true, R.color.train_screen_checked,
                            R.mipmap.screen_blue);
                }
            }

            // Cleared first so that only the bundle's dates remain. If the "dates" key is absent,
            // the list stays empty.
            dates.clear();
            if (bundle.containsKey("dates")) {
                ArrayList<DateModel> dateData = bundle.getParcelableArrayList("dates");
                dates.addAll(dateData);
            }

            //界面展示赋值
            dayView.initData(date, dates);
            dayView.setStartCityData(startTarget);
            dayView.setEndCityData(endTarget);
            dayView.setOnDateChangeListener(this);
        }

        titleView.setStationView(startTarget.getShowAlias(), endTarget.getShowAlias());

        // Loaded here, before any train row can be tapped, because the tap handler reads it
        // without a null check.
        globalConfig = LocalTrainCache.getTrainGlobalConfig(this);
        loadTrainList();

        // Builds the default filter. handleTrainListResult also builds one if the field is still
        // null when a response arrives.
        initScreenResult();
    }

    @Override
    public void onDateChanged(DateModel date) {

        this.date = date;

        loadTrainList();

    }

    /**
     * Despite its name, this sets up the list: the layout manager, the adapter over trainList, the
     * row click handling, and then the toolbar and title button listeners.
     */
    private void showExpirePopup() {

        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);

        adapter = new TrainListAdapter(this, trainList);

        // Only child clicks on the row root view do anything; simple item clicks are ignored.
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_train_list_root://车次点击事件
                        // Stored in a field so that openGrabNotice, requestTrainDetail and its
                        // callback all see the tapped train.
                        selectedTrain = trainList.get(position);
                        // A seat count of zero or less sends the user to the grab-notice page
                        // instead of the detail flow.
                        if (selectedTrain.getIntTotalSeats() <= 0) {
                            MobclickAgent.onEvent(TrainList.this, Count.Count_Train_Grab_Selected_ticket);
                            openGrabNotice();
                        } else {
                            MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Checked);

                            // The window is a "start-end" string taken from the global config, or
                            // from the enum default when the config value is empty. For example,
                            // "07:00 - 23:00" becomes "07:00-23:00" after spaces are removed, then
                            // start "07:00" and end "23:00" by splitting at the first "-".
                            String configValue = globalConfig.getConfigValue(TrainGlobalConfig.PURCHASE_LIMIT_TIME);
                            if (TextUtil.isEmptyString(configValue)) {
                                configValue = TrainGlobalConfig.PURCHASE_LIMIT_TIME.getDefaultValue();
                            }
                            configValue = configValue.replace(" ", "");
                            String start = configValue.substring(0, configValue.indexOf("-"));
                            String end = configValue.substring(configValue.indexOf("-") + 1, configValue.length());
                            // When DateUtil.middleOfTime returns true the detail is fetched;
                            // otherwise the popup shows the whole window string without spaces.
                            if (DateUtil.middleOfTime(start, end)) {
                                requestTrainDetail();
                            } else {
                                showPurchaseLimitPopup(configValue);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Load-more is off because each response carries the whole schedule list.
        adapter.setEnableLoadMore(false);
        listView.setAdapter(adapter);

        bindClickListeners();

    }

    /**
     * Passes the day strip's current date and the tapped train to the grab page in a bundle under
     * the key "bundle".
     */
    private void openGrabNotice() {
        Intent intent = new Intent(this, GrabNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("day", dayView.getDate());
        bundle.putParcelable("train", selectedTrain);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Requests the detail of selectedTrain using the station numbers, the date string and the
     * train number. The detail page opens only when the result reports success. Error code
     * "10340023" shows a notice; other failures and onError show nothing beyond a log line.
     */
    private void requestTrainDetail() {
        Map<String, String> maps = new HashMap<>();
        maps.put("fromStationNo", startTarget.getStationNo());
        maps.put("toStationNo", endTarget.getStationNo());
        maps.put("drvDate", date.getDateString());
        maps.put("trainNo", selectedTrain.getTrainNo());
        NetTicket.getTrainDetail(true, maps, new CustomCallBack() {
            @Override
            public void onResult(Object object) {
                // The cast relies on getTrainDetail delivering a TrainDetailResult.
                TrainDetailResult result = (TrainDetailResult)object;
                openTrainDetail(result);
            }

            @Override
            public void onError(String message) {
                Log.e("error", message);
            }
            public void openTrainDetail(TrainDetailResult result) {

                if (result.isSucceedWithOutMsg()) {
                    Intent intent = new Intent(TrainList.this, TrainDetail.class);
                    intent.putExtra("info", selectedTrain);
                    intent.putExtra("fromStationNo", startTarget.getStationNo());
                    intent.putExtra("toStationNo", endTarget.getStationNo());
                    intent.putExtra("date", dayView.getDate());
                    // Started for a result so that onActivityResult can pick up a date change made
                    // on the detail page (result code 1).
                    startActivityForResult(intent, 0);
                } else {
                    if ("10340023".equals(result.getErrorCode())) {
                        showNotice("没有找到给定的车次的信息！");
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh default filter. It holds four shift types coded "1" to "4", four six-hour
     * departure slots and four six-hour arrival slots numbered 1 to 4, and station lists taken
     * from startStations and endStations.
     */
    public void initScreenResult() {
        screenResult = new TrainScreenResult();

        List<ScreenTrainShiftType> shiftType = new ArrayList<>();
        // When the page opened with the filter checked, types "1" and "2" start selected, matching
        // the types loadTrainList sends before the popup exists.
        if (screenChecked) {
            shiftType.add(new ScreenTrainShiftType("高铁/城际（G/C）", "1", true));
            shiftType.add(new ScreenTrainShiftType("动车（D）", "2", true));
            shiftType.add(new ScreenTrainShiftType("普通（K/T/Z）", "3"));
            shiftType.add(new ScreenTrainShiftType("其他", "4"));
        } else {
            shiftType.add(new ScreenTrainShiftType("高铁/城际（G/C）", "1"));
            shiftType.add(new ScreenTrainShiftType("动车（D）", "2"));
            shiftType.add(new ScreenTrainShiftType("普通（K/T/Z）", "3"));
            shiftType.add(new ScreenTrainShiftType("其他", "4"));
        }

        List<TrainScreenTimeModel> startTime = new ArrayList<>();
        startTime.add(new TrainScreenTimeModel("00:00-06:00", 1));
        startTime.add(new TrainScreenTimeModel("06:00-12:00", 2));
        startTime.add(new TrainScreenTimeModel("12:00-18:00", 3));
        startTime.add(new TrainScreenTimeModel("18:00-24:00", 4));

        List<TrainScreenTimeModel> endTime = new ArrayList<>();
        endTime.add(new TrainScreenTimeModel("00:00-06:00", 1));
        endTime.add(new TrainScreenTimeModel("06:00-12:00", 2));
        endTime.add(new TrainScreenTimeModel("12:00-18:00", 3));
        endTime.add(new TrainScreenTimeModel("18:00-24:00", 4));

        List<TrainModel.StationModel> defaultStart = new ArrayList<>();
        // The temp list copies references only, so setChecked(false) also clears the checked state
        // on the same objects held in startStations.
        List<TrainModel.StationModel> temp = new ArrayList<>();
        temp.addAll(startStations);
        for (TrainModel.StationModel model : temp) {
            model.setChecked(false);
            defaultStart.add(model);
        }

        List<TrainModel.StationModel> defaultEnd = new ArrayList<>();
        temp = new ArrayList<>();
        temp.addAll(endStations);
        for (TrainModel.StationModel model : temp) {
            model.setChecked(false);
            defaultEnd.add(model);
        }

        screenResult.setShiftList(shiftType);
        screenResult.setStartTimeList(startTime);
        screenResult.setEndTimeList(endTime);
        screenResult.setStartStationList(defaultStart);
        screenResult.setEndStationList(defaultEnd);
    }

    //绑定事件监听
    private void bindClickListeners() {

        // Opens the filter popup, creating it on the first tap.
        RxView.clicks(screenMoreView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Screen);
                        // Inflated on every tap, but used as the popup's content only when the
                        // popup is first created; after that it serves only as the anchor for
                        // showAtLocation.
                        View view = LayoutInflater.from(TrainList.this).inflate(R.layout.popup_screen_train_list, null);
                        // The popup is created once. From then on, loadTrainList takes all filter
                        // values from screenResult instead of the defaults.
                        if (screenPopup == null) {
                            screenPopup = new ScreenTrainListPopup(TrainList.this, view,
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            screenPopup.setOnTrainScreenChangedListener(new ScreenTrainListPopup.OnTrainScreenChangedListener() {
                                @Override
                                public void onScreenChanged(boolean isInit, TrainScreenResult result, boolean change) {
                                    // A null result resets the filter to defaults without
                                    // reloading. A non-null result is stored, and only when isInit
                                    // is true does it trigger a reload and update the filter icon.
                                    if (result == null) {
                                        initScreenResult();
                                    } else {
                                        screenResult = result;

                                        if (isInit) {
                                            MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Init_Again);
                                            loadTrainList();

                                            // The icon is highlighted while any of the five filter
                                            // selections is non-empty.
                                            if (hasScreenCondition()) {
                                                screenMoreView.setChecked(true, R.color.train_screen_checked,
                                                        R.mipmap.screen_blue);
                                            } else {
                                                screenMoreView.setChecked(false, R.color.WHITE,
                                                        R.mipmap.screen);
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        // Seeds the popup with the current filter every time it is opened.
                        screenPopup.setData(screenResult, true);

                        if (screenChecked) {
                            // Cleared so that later initScreenResult calls no longer pre-check the
                            // high-speed types.
                            screenChecked = false;
                        }

                        // Dismissed before showing so that showAtLocation is never called on a
                        // popup that is already showing.
                        if (screenPopup.isShowing()) {
                            screenPopup.dismiss();
                        }
                        screenPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

                    }
                });

        RxView.clicks(screenTimeView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Sort);
                        // The first tap while section sort is active switches to time sort with
                        // order 0. Later taps toggle the order: for example order 1 becomes 2, and
                        // 2 % 2 gives 0.
                        if (timeSortEnabled) {
                            timeSortOrder++;
                            timeSortOrder = timeSortOrder % 2;
                        } else {
                            timeSortOrder = 0;
                            timeSortEnabled = true;

                            sectionSortEnabled = false;
                            sectionSortOrder = 0;
                            screenSectionView.setChecked(false, R.color.WHITE,
                                    R.mipmap.screen_section_normal);
                            screenSectionView.setText("耗时");
                        }

                        screenTimeView.setChecked(true, R.color.train_screen_checked,
                                R.mipmap.screen_time_checked);

                        if (timeSortOrder == 0) {
                            screenTimeView.setText("出发从早到晚");
                        } else {
                            screenTimeView.setText("出发从晚到早");
                        }

                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Init_Again);
                        loadTrainList();

                    }
                });

        RxView.clicks(screenSectionView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Sort);
                        // Mirrors the time button. The first tap switches from time sort to
                        // section sort with order 0, and later taps alternate between 0 and 1.
                        if (sectionSortEnabled) {
                            sectionSortOrder++;
                            sectionSortOrder = sectionSortOrder % 2;
                        } else {
                            sectionSortOrder = 0;
                            sectionSortEnabled = true;

                            timeSortEnabled = false;
                            timeSortOrder = 0;

                            screenTimeView.setChecked(false, R.color.WHITE,
                                    R.mipmap.screen_time_normal);
                            screenTimeView.setText("出发时间");
                        }

                        screenSectionView.setChecked(true, R.color.train_screen_checked,
                                R.mipmap.screen_section_checked);

                        if (sectionSortOrder == 0) {
                            screenSectionView.setText("耗时从短到长");
                        } else {
                            screenSectionView.setText("耗时从长到短");
                        }

                        //网络请求
                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Init_Again);
                        loadTrainList();

                    }
                });

        RxView.clicks(screenTicketView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Sort);
                        // Flips the preference on each tap, updates the icon to match, and
                        // reloads.
                        ticketPreferred = !ticketPreferred;

                        if (ticketPreferred) {
                            screenTicketView.setChecked(true, R.color.train_screen_checked,
                                    R.mipmap.screent_ticket_checked);
                        } else {
                            screenTicketView.setChecked(false, R.color.WHITE,
                                    R.mipmap.screent_ticket_normal);
                        }

                        MobclickAgent.onEvent(TrainList.this, Count.Count_Train_List_Init_Again);
                        loadTrainList();
                    }
                });

        RxView.clicks(titleView.getChangeView())
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Swaps the endpoints by exchanging clones of the two targets, so the
                        // title and the next request both use the reversed route.
                        TrainTarget startClone = endTarget.clone();
                        TrainTarget endClone = startTarget.clone();

                        startTarget = startClone;
                        endTarget = endClone;

                        titleView.setStationView(startTarget.getShowAlias(), endTarget.getShowAlias());

                        //交换起止站后再次加载列表
                        loadTrainList();

                    }
                });

        // Routes through exitPage so that an open filter popup is closed before the page is.
        RxView.clicks(titleView.getBackView())
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        exitPage();
                    }
                });

        // Retry button on the no-internet view, which repeats the last query with the current
        // state.
        RxView.clicks(noInternetView.getButtonView())
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        loadTrainList();
                    }
                });
    }

    /**
     * Returns true when any of the five selection lists (train type, departure slot, arrival slot,
     * start station, end station) is non-empty. Null lists count as empty, and a null screenResult
     * gives false. The chain stops at the first non-empty list.
     */
    private boolean hasScreenCondition() {
        boolean has = false;

        if (screenResult == null) {
            return has;
        }

        List<String> routes = screenResult.getTrainType();
        if (routes != null && routes.size() > 0) {
            has = true;
        } else {
            routes = screenResult.getStartTime();
            if (routes != null && routes.size() > 0) {
                has = true;
            } else {
                routes = screenResult.getEndTime();
                if (routes != null && routes.size() > 0) {
                    has = true;
                } else {
                    routes = screenResult.getStartStation();
                    if (routes != null && routes.size() > 0) {
                        has = true;
                    } else {
                        routes = screenResult.getEndStation();
                        if (routes != null && routes.size() > 0) {
                            has = true;
                        }
                    }
                }
            }
        }

        return has;
    }

    /**
     * Builds the query from the current fields and replaces the list contents with the response.
     */
    private void loadTrainList() {

        Map<String, Object> params = new HashMap<>();
        params.put("fromStationNo", startTarget.getStationNo());
        params.put("toStationNo", endTarget.getStationNo());
        params.put("drvDate", date.getDateString());
        params.put("ticketPrefer", ticketPreferred ? "1" : "0");


        // Each sort sends 0 or 1 while active and "2" while inactive. For example, with section
        // sort active in order 1, drvDatePrefer is "2" and spentSpanPrefer is "1".
        params.put("drvDatePrefer", timeSortEnabled ? String.valueOf(timeSortOrder) : "2");
        params.put("spentSpanPrefer", sectionSortEnabled ? String.valueOf(sectionSortOrder) : "2");

        // Until the popup exists, every filter is sent as an empty list, except the preset types
        // "1" and "2" when screenChecked is true.
        if (screenPopup == null) {
            if (screenChecked) {
                List<String> trainTypes = new ArrayList<>();
                trainTypes.add("1");
                trainTypes.add("2");

                params.put("trainType", trainTypes);
            } else {
                params.put("trainType", new ArrayList<String>());
            }

            params.put("departureRange", new ArrayList<String>());
            params.put("arrivalRange", new ArrayList<String>());
            params.put("startStationNos", new ArrayList<String>());
            params.put("endStationNos", new ArrayList<String>());
        } else {
            params.put("trainType", screenResult.getTrainType());
            params.put("departureRange", screenResult.getStartTime());
            params.put("arrivalRange", screenResult.getEndTime());
            params.put("startStationNos", screenResult.getStartStation());
            params.put("endStationNos", screenResult.getEndStation());
        }

        NetTicket.getTrainList(true, params, new CustomCallBack() {
            @Override
            public void onResult(Object object) {
                // The cast relies on getTrainList delivering a TrainModel.TrainResult.
                TrainModel.TrainResult result = (TrainModel.TrainResult) object;
                handleTrainListResult(result);
            }

            public void handleTrainListResult(TrainModel.TrainResult result) {
                // Success means a non-null result whose head is absent or carries code "0000". Any
                // other result shows the no-data view and leaves trainList unchanged.
                if (result != null && (result.getHead() == null ||
                        (result.getHead() != null && "0000".equals(result.getHead().getCode())))) {
                    trainList.clear();
                    trainList.addAll(result.getScheduleList());

                    if (screenResult == null) {
                        initScreenResult();
                    }
                    // The filter's station lists become the response's lists, and copies are kept
                    // in startStations and endStations for later resets.
                    screenResult.setStartStationList(result.getFromList());
                    screenResult.setEndStationList(result.getToList());
                    startStations.clear();
                    if (result.getFromList() != null) startStations.addAll(result.getFromList());

                    endStations.clear();
                    if (result.getToList() != null) endStations.addAll(result.getToList());

                    if (trainList.size() > 0) {
                        listView.setVisibility(View.VISIBLE);

                        noDataView.setVisibility(View.GONE);
                        noInternetView.setVisibility(View.GONE);

                        // After the adapter gets the refilled list, the view jumps back to the
                        // first row so that each new query starts at the top.
                        adapter.setNewData(trainList);
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        layoutManager.setStackFromEnd(false);
                    } else {
                        listView.setVisibility(View.GONE);

                        noDataView.setVisibility(View.VISIBLE);
                        noInternetView.setVisibility(View.GONE);
                    }
                } else {
                    listView.setVisibility(View.GONE);

                    noDataView.setVisibility(View.VISIBLE);
                    noInternetView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                // The list is hidden on error. The no-internet view, with its retry button,
                // appears only when NetWorkTool reports no network; otherwise the no-data view is
                // shown.
                listView.setVisibility(View.GONE);

                if (!NetWorkTool.isNetAvailable()) {
                    noDataView.setVisibility(View.GONE);
                    noInternetView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    noInternetView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {

            if (resultCode == 1) {//从车次详情返回后，切换日期，重新更新列表

                Bundle bundle = data.getBundleExtra("bundle");
                date = bundle.getParcelable("data");
                dates = bundle.getParcelableArrayList("travelData");

                dayView.initData(date, dates);
                loadTrainList();

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return true;
    }

    /**
     * When the filter popup is showing, back only closes it. Otherwise the page finishes with
     * result code 22 for the caller.
     */
    private void exitPage() {
        if (screenPopup != null && screenPopup.isShowing()) {
            screenPopup.dismiss();
        } else {
            setResult(22);
            finish();
        }
    }

    /**
     * The dialog is created once with its title hidden and content centred, then reused with each
     * new message.
     */
    private void showNotice(String message) {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(TrainList.this);
            noticeDialog.setTitleVisible(View.GONE);
            noticeDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        }
        noticeDialog.setContentText(message);
        noticeDialog.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(TrainList.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(TrainList.this);
    }

    /**
     * The message text is built only when the popup is first created, so later calls keep the
     * first window string.
     */
    private void showPurchaseLimitPopup(String time) {
        View vContent = getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (purchaseLimitPopup == null) {
            String message = "火车票订购时间限" + time + "，为您带来的不便，敬请谅解";
            purchaseLimitPopup = new EnsurePopup(this, vContent, message,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            purchaseLimitPopup.dismiss();
                        }
                    });
            purchaseLimitPopup.setButtonText("知道了");
        }

        // When the popup is already showing, this call closes it and returns, so a second call
        // hides it instead of showing it again.
        if (purchaseLimitPopup.isShowing()) {
            purchaseLimitPopup.dismiss();
            return;
        }
        purchaseLimitPopup.showAtLocation(vContent, Gravity.CENTER, 0, 0);
    }

}
