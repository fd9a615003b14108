/*
 * Lists the bus shifts between a start place and an end place for one travel date, with optional
 * car-hire and train entries shown above the list. initListeners reads the cities, the date and
 * the date list from the launching intent's "data" bundle, then calls loadSchedule. The request
 * callback fills shiftList and allData and decides which of the list, header entries, filter bar
 * and no-data view are visible. allData keeps the unfiltered result, while shiftList is what the
 * adapter shows: station filtering rebuilds shiftList from allData, sorting reorders shiftList,
 * and both move shifts with amount 0 to the end. Tapping a shift, the car entry or the train entry
 * opens a pre-sale screen, a detail screen, a web page or the train list.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.ticket.ShiftCarResult;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.entity.ticket.TicketShiftResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.service.networks.CallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.TicketShiftAdapter;
import com.caltevan.ticket.ui.train.TrainList;
import com.caltevan.ticket.ui.widget.ShiftTitle;
import com.caltevan.ticket.ui.widget.popup.ChoiceItemPopup;
import com.caltevan.ticket.ui.widget.view.NoTicketShiftView;
import com.caltevan.ticket.ui.widget.view.TicketShiftCarView;
import com.caltevan.ticket.ui.widget.view.TicketShiftDayView;
import com.caltevan.ticket.ui.widget.view.TicketShiftScreenView;
import com.caltevan.ticket.ui.widget.view.TicketShiftTrainView;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.NetWorkTool;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.sort.SortPriceDownCompare;
import com.caltevan.ticket.util.sort.SortPriceUpCompare;
import com.caltevan.ticket.util.sort.SortTimeDownCompare;
import com.caltevan.ticket.util.sort.SortTimeUpCompare;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TicketShiftList extends BaseActivity {
    /**
     * Stays at 1 unless loadHolidayDates finds a cached global config; it is sent with the holiday
     * request and sizes the travel-date section built for the train list.
     */
    private int preSaleDay = 1;

    /**
     * Dates shown by dayView; showNoData offers the entry one past dayView's position as the next
     * day to try.
     */
    private List<DateModel> dateList = new ArrayList<>();
    /**
     * Same list instance given to the adapter constructor, so every refresh clears and refills it
     * in place instead of replacing the reference.
     */
    private List<TicketShiftModel> shiftList = new ArrayList<>();
    /**
     * Full, unfiltered result of the last successful request; filterByStation always rebuilds from
     * here, so clearing it together with shiftList keeps old shifts from coming back through a
     * filter.
     */
    private List<TicketShiftModel> allData = new ArrayList<>();
    private TicketShiftAdapter adapter;

    //shift_title
    @BindView(R.id.title_ticket_shift_list)
    ShiftTitle titleView;

    /**
     * dataLayout and loadLayout are always toggled opposite each other: registerResultReceiver
     * shows loading and showExpirePopup shows the data.
     */
    @BindView(R.id.layout_shift_data)
    LinearLayout dataLayout;
    //loading
    @BindView(R.id.dialog_load)
    LinearLayout loadLayout;
    //day
    @BindView(R.id.ticket_shift_list_day)
    TicketShiftDayView dayView;
    //listView
    @BindView(R.id.ticket_shift_list)
    RecyclerView listView;
    //head
    private View headView;
    //carHire
    private TicketShiftCarView carView;
    //train
    @BindView(R.id.head_ticket_shift_train)
    TicketShiftTrainView trainView;
    //noData
    @BindView(R.id.ticket_shift_no_data)
    NoTicketShiftView noDataView;
    //screen
    @BindView(R.id.ticket_shift_screen)
    TicketShiftScreenView screenView;

    //data
    private CityModel startCity, endCity; // 出发城市， 终点城市
    /**
     * Filled asynchronously by loadHolidayDates and passed to TrainList; it stays null until that
     * callback has run at least once.
     */
    private ArrayList<DateModel> travelDates; // 日期列表
    /**
     * travelDate is used by every schedule request and web URL; nextDate is set by showNoData to
     * the following entry of dateList, or null when none exists, and is read by the next-day click
     * handler.
     */
    private DateModel travelDate, nextDate;               // 日期

    //sort
    private SortPriceUpCompare priceUpComparator;   //价格升序
    private SortPriceDownCompare priceDownComparator;//价格降序
    private SortTimeUpCompare timeUpComparator;   //时间升序
    private SortTimeDownCompare timeDownComparator;//时间降序

    /**
     * Current station filter; the empty string means no filter.
     */
    private String selectedStation;
    /**
     * After a result with shifts, this is the server's station list with "" inserted at index 0,
     * so the first popup choice clears the filter.
     */
    private List<String> stationList = new ArrayList<>();
    /**
     * Both URLs stay empty until requestBizTransferUrl succeeds; they are fetched again on each
     * car or shift tap that needs them.
     */
    private String carHireUrl = "";
    private String carBizUrl = "";
    private boolean isUpdate = false;
    /**
     * Both schedules come from the last successful result and are read by the header click
     * handlers and by openCarHireWeb.
     */
    private TicketShiftResult.CarBizSchedule carHireSchedule;
    private TicketShiftResult.TrainSchedule trainSchedule;
    /**
     * Chooses the page opened after requestBizTransferUrl: 2 opens the carBiz page for
     * selectedShift, any other value opens the car-hire page. A shift tap sets 2, a car entry tap
     * sets 1, and the initial value is -1.
     */
    private int carType = -1;
    /**
     * Set only when an item with amount above 0 is tapped; openCarBizWeb reads its sign id and
     * schedule id.
     */
    private TicketShiftModel selectedShift;

    /**
     * Binding has to happen before initListeners, because that method uses the bound views and
     * starts the first load.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.ticket_shfit_list);
        ButterKnife.bind(this);
        initStatusBar();
        initListeners();
    }

    /**
     * Shows the loading layout and hides the data; loadSchedule calls it just before sending the
     * request.
     */
    private void registerResultReceiver() {
        dataLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses registerResultReceiver; it is the first step of both the success and failure paths
     * of the schedule request.
     */
    private void showExpirePopup() {
        dataLayout.setVisibility(View.VISIBLE);
        loadLayout.setVisibility(View.GONE);
    }

    /**
     * When the device is offline, it returns before the loading view appears, so the current list
     * and filters stay on screen.
     */
    private void loadSchedule() {
        if (!NetWorkTool.isNetAvailable(TicketShiftList.this)) {
            com.caltevan.ticket.util.Toast.showShortToast(TicketShiftList.this, "网络中断，请检查设备的网络连接");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // For a STATION place, the number of its first station is sent, which requires a non-empty
        // station list; otherwise the city number is sent. The end place follows the same rule.
        if (startCity.getType() == PlaceType.STATION) {
            params.put("startNo", startCity.getStations().get(0).getStationNo());
        } else {
            params.put("startNo", startCity.getCityNo());
        }
        params.put("startType", startCity.getType().getType());
        params.put("targetType", endCity.getType().getType());
        if (endCity.getType() == PlaceType.STATION) {
            params.put("targetNo", endCity.getStations().get(0).getStationNo());
        } else {
            params.put("targetNo", endCity.getCityNo());
        }
        params.put("beginDrvTime", travelDate.getDateString());
        registerResultReceiver();
        // The request is asynchronous; every view change for the new date happens inside this
        // callback.
        NetTicket.getSchedule(params, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                handleResult((TicketShiftResult) object);
            }

            @Override
            public void onFailure(String message) {

                // On failure, both lists are emptied and the adapter is told, so neither the list
                // nor a later filter shows shifts from the previous date.
                showExpirePopup();
                shiftList.clear();
                allData.clear();
                adapter.notifyDataSetChanged();
                Toast.showShortToast(TicketShiftList.this, R.string.network_error);
            }

            // Decision order: a failed result shows the no-data view. A successful result with
            // shifts shows them together with whichever header entries exist. With no shifts, car
            // hire wins over train, and train is shown only without car hire. With nothing at all,
            // the extra code picks the message.
            private void handleResult(TicketShiftResult result) {

                showExpirePopup();

                if (isUpdate) {
                    isUpdate = false;
                }

                if (result.isSucceed()) {
                    List<TicketShiftModel> resultSchedule = result.getTicketSchedules();

                    carHireSchedule = result.getCarHireSchedule();
                    trainSchedule = result.getTrainSchedule();
                    // The list stays visible if any one of shifts, car hire or train is present,
                    // because the car and train entries live in the adapter's header.
                    if ((resultSchedule != null && resultSchedule.size() > 0) || carHireSchedule != null || trainSchedule != null) {
                        listView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        if (resultSchedule != null && resultSchedule.size() > 0) {
                            shiftList.clear();
                            shiftList.addAll(resultSchedule);
                            allData.clear();
                            allData.addAll(resultSchedule);
                            // The station list from the server receives a leading "" so the popup
                            // can offer an "all stations" choice.
                            stationList = result.getCarryStaList();
                            stationList.add(0, "");
                            screenView.setVisibility(View.VISIBLE);
                            adapter.setNewData(shiftList);
                            if (carHireSchedule != null) {
                                //汽车票
                                carView.setVisibility(View.VISIBLE);
                                carView.setText(carHireSchedule);
                            } else {
                                carView.setVisibility(View.GONE);
                            }
                            if (trainSchedule != null) {
                                //动车票
                                trainView.setVisibility(View.VISIBLE);
                                trainView.setText(trainSchedule);
                                // Holiday dates are requested whenever a train entry is shown, so
                                // travelDates is usually ready by the time the train entry is
                                // tapped.
                                loadHolidayDates();
                            } else {
                                trainView.setVisibility(View.GONE);
                            }
                        } else {
                            // 显示无班次
                            screenView.setVisibility(View.GONE);
                            shiftList.clear();
                            allData.clear();
                            adapter.notifyDataSetChanged();
                            // With no shifts but car hire present, the train view is hidden even
                            // if trainSchedule is set.
                            if (carHireSchedule != null) {
                                //汽车票
                                carView.setVisibility(View.VISIBLE);
                                trainView.setVisibility(View.GONE);
                                carView.setText(carHireSchedule);
                            } else {
                                carView.setVisibility(View.GONE);
                                if (trainSchedule != null) {
                                    //动车票
                                    trainView.setVisibility(View.VISIBLE);
                                    trainView.setText(trainSchedule);
                                    // Extra code "002" shows the no-data view with a next-day
                                    // offer; "001" shows the server's message instead. Any other
                                    // code leaves the views as set above.
                                    if ("002".equals(result.getExtra().getCode())) {
                                        showNoData();
                                    } else if ("001".equals(result.getExtra().getCode())) {
                                        showExtraMessage(result.getExtra());
                                    }
                                    // Travel dates for the train page are also loaded here, when
                                    // the result has a train schedule but neither bus schedules
                                    // nor car hire.
                                    loadHolidayDates();
                                } else {
                                    trainView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // Nothing came back at all: both header entries and the filter bar are
                        // hidden, the lists are emptied, and the extra code picks what noDataView
                        // shows.
                        trainView.setVisibility(View.GONE);
                        carView.setVisibility(View.GONE);
                        screenView.setVisibility(View.GONE);
                        shiftList.clear();
                        allData.clear();
                        adapter.notifyDataSetChanged();
                        if ("002".equals(result.getExtra().getCode())) {
                            showNoData();
                        } else if ("001".equals(result.getExtra().getCode())) {
                            showExtraMessage(result.getExtra());
                        }
                    }
                } else {
                    // An unsuccessful result always leads to the no-data view, whatever the extra
                    // code is.
                    showNoData();
                }
            }
        });
    }

    /**
     * 展示无票
     */
    private void showNoData() {
        listView.setVisibility(View.GONE);
        screenView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);

        // Worked example: with 5 dates and dayView at position 2, next is 3 < 5, so the button
        // offers dateList[3]. At position 4, next is 5, so nextDate becomes null and the button is
        // hidden.
        int next = dayView.getPosition() + 1;
        if (next < dateList.size()) {
            noDataView.getAgainView().setVisibility(View.VISIBLE);
            DateModel currentDate = dayView.getDate();
            if (null != currentDate) {
                // Dates whose alias is 今天 or 明天 get a message built from their week text, with 天
                // replaced by 日. Other dates get a generic message.
                if ("今天".equals(currentDate.getWeekAlias()) || "明天".equals(currentDate.getWeekAlias())) {
                    noDataView.setText(currentDate.getWeek().replace("天", "日") + "已无票可售");
                } else {
                    noDataView.setText("所选日期已无票可售");
                }
            }
            nextDate = dateList.get(next);
            // The button shows the week alias in parentheses only for the aliases 今天, 明天 and 后天;
            // other dates show only their text.
            if ("今天".equals(nextDate.getWeekAlias()) || "明天".equals(nextDate.getWeekAlias()) || "后天".equals(nextDate.getWeekAlias())) {
                noDataView.setButtonText("查看" + nextDate.getText() + "（" + nextDate.getWeekAlias() + "）的票");
            } else {
                noDataView.setButtonText("查看" + nextDate.getText() + "的票");
            }
        } else {
            nextDate = null;
            noDataView.setText("所选日期已无票可售");
            noDataView.getAgainView().setVisibility(View.GONE);
        }
    }

    /**
     * 显示额外的描述信息
     */
    private void showExtraMessage(TicketShiftResult.Extra extra) {
        // Shows the server's message with no next-day button, because no next date is offered
        // here.
        listView.setVisibility(View.GONE);
        screenView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setText(extra.getMsg());
        noDataView.getAgainView().setVisibility(View.GONE);
    }

    /**
     * 打开用车页面
     */
    private void openCarHireWeb() {
        // The separator depends on whether the base already has a query: a base ending in "/page"
        // gets "?", and a base ending in "/page?a=1" gets "&" before the added parameters.
        String url = carHireUrl;
        if (carHireUrl.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        try {
            // Only the station names are URL-encoded as UTF-8; ids, date and token are appended as
            // they are. If encoding throws, the whole += is skipped, so the page opens with the
            // base URL plus separator only.
            url += "cdqcp_startid=" + carHireSchedule.getStartStationNo()
                    + "&cdqcp_startname=" + URLEncoder.encode(carHireSchedule.getStartStationName(), "utf-8")
                    + "&cdqcp_targetId=" + carHireSchedule.getTargetStationNo()
                    + "&cdqcp_targetname=" + URLEncoder.encode(carHireSchedule.getTargetStationName(), "utf-8")
                    + "&cdqcp_choosdate=" + travelDate.getDateString()
                    + "&cityLineHP=" + "1"
                    + "&from=Android"
                    + "&openId=" + MyApplication.getInstance().getUserInfo().getUserToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentUtil.startWeb(TicketShiftList.this, "", url, 5);
    }

    /**
     * 获取用车跳转地址
     */
    private void requestBizTransferUrl() {
        // Both URLs are fetched on each call. Nothing opens unless the result succeeds, and
        // carType, read at callback time, chooses which page opens.
        NetTicket.getBizTransferUrl(new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleCarHire((ShiftCarResult) object);
            }

            private void handleCarHire(ShiftCarResult result) {
                if (result.isSucceed()) {
                    carHireUrl = result.getCarHire();
                    carBizUrl = result.getCarBiz();
                    if (carType == 2) {
                        onCarBizReady();
                    } else {
                        onCarHireReady();
                    }
                }
            }
        });
    }


    private void onCarHireReady() {
        openCarHireWeb();
    }

    private void initHeadView() {
        // Inflated with no parent so it can be handed to the adapter as a header; carView lives
        // inside it. Both must exist before initListeners builds the adapter and click handlers.
        headView = getLayoutInflater().inflate(R.layout.head_ticket_shift, null);
        carView = (TicketShiftCarView) headView.findViewById(R.id.head_ticket_shift_car);
    }

    /**
     * 获取预售期
     */
    private void loadHolidayDates() {

        // preSaleDay keeps its previous value (initially 1) when no config is cached.
        GlobalConfigModel.GlobalConfigResult config = LocalTrainCache.getTrainGlobalConfig(this);
        if (null != config) {
            preSaleDay = config.getConfigIntValue(TrainGlobalConfig.PRE_SALE_DAY);
        }
        NetTicket.getHoliday(false, preSaleDay, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handleHoliday((HolidayResult) object);
            }

            private void handleHoliday(HolidayResult result) {
                // Only success of the holiday call is checked: success builds travelDates from
                // preSaleDay days, and failure falls back to a 30-day section.
                if (result.isSucceedWithOutMsg()) {
                    travelDates = CalendarUtil.getTravelDateSectionNew(preSaleDay);
                } else {
                    travelDates = CalendarUtil.getTravelDateSectionNew(30);
                }
            }
        });
    }

    private void onCarBizReady() {
        openCarBizWeb();
    }

    /**
     * 打开留坐页面
     */
    private void openCarBizWeb() {
        // Same "?" or "&" choice as openCarHireWeb. Nothing here is URL-encoded, and the user's
        // token and phone are taken at the moment of the call.
        String url = carBizUrl;
        if (carBizUrl.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += "lineNo=" + selectedShift.getSignId()
                + "&shiftNo=" + selectedShift.getSchId()
                + "&bookDate=" + travelDate.getDateString()
                + "&cityLineHP=" + "1"
                + "&from=Android"
                + "&openId=" + MyApplication.getInstance().getUserInfo().getUserToken()
                + "&contactPhone=" + MyApplication.getInstance().getUserInfo().getPhone();
        IntentUtil.startWeb(TicketShiftList.this, "", url, 5);
    }


    /**
     * Order matters: the header view must exist before the adapter gets it, and the comparators
     * and intent data are set up last, just before the first loadSchedule. With no "data" bundle,
     * nothing loads.
     */
    private void initListeners() {
        initHeadView();
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TicketShiftAdapter(this, shiftList);
        // Clearing headers first ensures the adapter holds headView as its only header.
        adapter.removeAllHeaderView();
        adapter.setHeaderView(headView);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shifts with amount 0 ignore taps; only available shifts open anything.
                if (shiftList.get(position).getAmount() > 0) {
                    MobclickAgent.onEvent(TicketShiftList.this, Count.Count_Shift_Item_Click);
                    selectedShift = shiftList.get(position);
                    MyApplication.getInstance().setShiftDate(travelDate);
                    // SHIFT_BST shifts open PreSale unless forbidden. Other shifts of type "1"
                    // open TicketShiftDetail with request code 1, and every other type fetches the
                    // transfer URLs and opens the carBiz page.
                    if (selectedShift.getScheduleType() == ScheduleType.SHIFT_BST) {
                        if (!selectedShift.getIsForbid().isType()) {
                            Bundle data = new Bundle();
                            data.putSerializable("shift", (Serializable) shiftList.get(position));
                            data.putParcelable("date", travelDate);
                            Intent intent = new Intent(TicketShiftList.this, PreSale.class);
                            intent.putExtra("bundle", data);
                            startActivity(intent);
                        }
                    } else {
                        if ("1".equals(selectedShift.getType())) {
                            Bundle data = new Bundle();
                            data.putSerializable("shift", (Serializable) shiftList.get(position));
                            data.putParcelable("date", travelDate);
                            Intent intent = new Intent(TicketShiftList.this, TicketShiftDetail.class);
                            intent.putExtra("bundle", data);
                            startActivityForResult(intent, 1);
                        } else {
                            carType = 2;
                            requestBizTransferUrl();
                        }
                    }
                }
            }
        });
        //screen
        screenView.setOnScreenListener(new TicketShiftScreenView.OnTicketShiftScreenListener() {
            @Override
            public void onScreen(int type, boolean isSelect) {
                // Type 0 opens the station popup, 1 sorts by time and 2 sorts by price; isSelect
                // is passed on as the ascending flag.
                if (type == 0) {
                    showStationPopup();
                } else if (type == 1) {
                    sortByTime(isSelect);
                } else if (type == 2) {
                    sortByPrice(isSelect);
                }
            }
        });
        // 查看下一天的票
        RxView.clicks(noDataView.getAgainView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks are throttled to one per second. The handler only acts when showNoData
                // has set a next date; it then clears the filter bar, moves dayView to that date
                // and reloads.
                if (nextDate != null) {
                    isUpdate = true;
                    travelDate = nextDate;
                    if (screenView != null) {
                        screenView.clearScreenView();
                    }
                    dayView.initData(travelDate, dateList);
                    loadSchedule();
                }
            }
        });

        RxViewUtils.clicks(carView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap does nothing until a result with car hire has arrived; carType 1 routes
                // the fetched URL to the car-hire page.
                if (carHireSchedule != null) {
                    carType = 1;
                    requestBizTransferUrl();
                }
            }
        });

        RxViewUtils.clicks(trainView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The train list receives stations built from the train schedule, plus the current
                // date and travelDates, which may still be null if the holiday request has not
                // returned. Request code 22 is used.
                TrainTarget startCity = new TrainTarget();
                startCity.setStationName(trainSchedule.getFromStation());
                startCity.setStationNo(trainSchedule.getFromStationNo());
                TrainTarget endCity = new TrainTarget();
                endCity.setStationName(trainSchedule.getToStation());
                endCity.setStationNo(trainSchedule.getToStationNo());
                Intent intent = new Intent(TicketShiftList.this, TrainList.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("startCity", startCity);
                bundle.putParcelable("endCity", endCity);
                bundle.putParcelable("time", travelDate);
                bundle.putParcelableArrayList("dates", travelDates);
                bundle.putSerializable("isScreenChecked", false);
                intent.putExtra("data", bundle);
                TicketShiftList.this.startActivityForResult(intent, 22);
            }
        });

        // Comparators are created once and reused by each sort.
        priceDownComparator = new SortPriceDownCompare();
        priceUpComparator = new SortPriceUpCompare();
        timeUpComparator = new SortTimeUpCompare();
        timeDownComparator = new SortTimeDownCompare();
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            if (data.containsKey("startCity")) {
                startCity = (CityModel) data.getSerializable("startCity");
            }
            if (data.containsKey("endCity")) {
                endCity = (CityModel) data.getSerializable("endCity");
            }
            if (data.containsKey("time")) {
                travelDate = data.getParcelable("time");
            }
            dateList.clear();
            if (data.containsKey("dates")) {
                // The date list arrives as a Serializable list, while the date itself is a
                // Parcelable.
                dateList.addAll((List<DateModel>) data.getSerializable("dates"));
            }
            dayView.initData(travelDate, dateList);
            dayView.setStartCityData(startCity);
            dayView.setEndCityData(endCity);
            // A date change clears the filter bar and reloads; shiftList and allData are replaced
            // only when the new result arrives.
            dayView.setOnDateChangeListener(new TicketShiftDayView.OnDateChangeListener() {
                @Override
                public void onDateChanged(DateModel date) {
                    if (screenView != null) {
                        screenView.clearScreenView();
                    }
                    travelDate = date;
                    loadSchedule();
                }
            });
            // Uses the first station's alias only for a STATION place with a non-empty station
            // list, and otherwise the place's own alias. The end place follows the same rule.
            String startAlias = startCity.getType() == PlaceType.STATION && startCity.getStations() != null && startCity.getStations().size() > 0 ? startCity.getStations().get(0).getAlias() : startCity.getAlias();
            String endAlias = endCity.getType() == PlaceType.STATION && endCity.getStations() != null && endCity.getStations().size() > 0 ? endCity.getStations().get(0).getAlias() : endCity.getAlias();
            titleView.init(startAlias, endAlias);

            loadSchedule();
        }
    }

    private void showStationPopup() {
        View stationView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        // The chosen position indexes stationList; position 0 is "", which filterByStation treats
        // as showing all shifts.
        ChoiceItemPopup<String> stationPopup = new ChoiceItemPopup<>(this, stationView, selectedStation, -1, -1);
        stationPopup.setCallBack(new ChoiceCallBack() {
            @Override
            public void choiceItem(int position) {
                selectedStation = stationList.get(position);
                filterByStation(selectedStation);
            }
        });
        stationPopup.setNewList(stationList);
        stationPopup.setStation(selectedStation);

        if (stationPopup.isShowing()) {
            stationPopup.dismiss();
        } else {
            stationPopup.showAtLocation(stationView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 根据站点过滤
     */
    private void filterByStation(String station) {
        MobclickAgent.onEvent(TicketShiftList.this, Count.Count_Shift_Station);
        // Worked example: allData [A(X, amount 2), B(Y, 0), C(X, 0), D(X, 5)] filtered by X gives
        // [A, D, C], with available shifts first and server order kept within each group. Because
        // it starts from allData, any earlier sort is lost.
        if (!station.equals("")) {
            List<TicketShiftModel> data = new ArrayList<>();
            List<TicketShiftModel> sale = new ArrayList<>();
            for (TicketShiftModel shift : allData) {
                if (station.equals(shift.getStartStationName())) {
                    if (shift.getAmount() == 0)
                        sale.add(shift);
                    else
                        data.add(shift);
                }
            }
            shiftList.clear();
            shiftList.addAll(data);
            shiftList.addAll(sale);
            adapter.setNewData(shiftList);

        } else {
            // The empty choice restores allData in server order.
            shiftList.clear();
            shiftList.addAll(allData);
            adapter.setNewData(shiftList);
        }
    }

    /**
     * 按照时间排序
     */
    private void sortByTime(boolean isUp) {
        MobclickAgent.onEvent(TicketShiftList.this, Count.Count_Shift_Sort_Time);
        // Sorts a copy of the currently shown list, so an active station filter is kept; sold-out
        // shifts are then moved to the end.
        List<TicketShiftModel> data = new ArrayList<>();
        data.addAll(shiftList);
        if (isUp) {
            Collections.sort(data, timeUpComparator);
        } else {
            Collections.sort(data, timeDownComparator);
        }
        shiftList.clear();
        shiftList.addAll(moveSoldOutToEnd(data));
        adapter.setNewData(shiftList);
    }

    /**
     * 排序后，将已经售罄的放在最后
     */
    private List<TicketShiftModel> moveSoldOutToEnd(List<TicketShiftModel> data) {
        // Splits the list in place without reordering inside each group and returns the same list
        // it was given. Example: [P(0), Q(3), R(0), S(1)] becomes [Q, S, P, R].
        List<TicketShiftModel> shift = new ArrayList<>();
        List<TicketShiftModel> sale = new ArrayList<>();
        for (TicketShiftModel shiftModel : data) {
            if (shiftModel.getAmount() == 0)
                sale.add(shiftModel);
            else
                shift.add(shiftModel);
        }
        data.clear();
        data.addAll(shift);
        data.addAll(sale);
        return data;
    }

    /**
     * 按照价格排序
     */
    private void sortByPrice(boolean isUp) {
        MobclickAgent.onEvent(TicketShiftList.this, Count.Count_Shift_Sort_Price);
        // Same steps as sortByTime, with the price comparators.
        List<TicketShiftModel> data = new ArrayList<>();
        data.addAll(shiftList);
        if (isUp) {
            Collections.sort(data, priceUpComparator);
        } else {
            Collections.sort(data, priceDownComparator);
        }
        shiftList.clear();
        shiftList.addAll(moveSoldOutToEnd(data));
        adapter.setNewData(shiftList);
    }

    /**
     * recovery
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计
    }

    /**
     * pause
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 统计
    }

    /**
     * activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 10 and 14 both set result 14 for the caller and finish this screen.
        // Otherwise, request code 3 with data resets the date and the date list from its "bundle"
        // and reloads.
        if (resultCode == 10) {
            setResult(14, new Intent(TicketShiftList.this, Main.class));
            finish();
        } else if (resultCode == 14) {
            setResult(14, new Intent(TicketShiftList.this, Main.class));
            finish();
        } else if (requestCode == 3 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            travelDate = bundle.getParcelable("data");
            // Here dateList is replaced by the returned list instead of being cleared and
            // refilled, so dayView and showNoData work from that new list.
            dateList = bundle.getParcelableArrayList("travelData");
            dayView.initData(travelDate, dateList);
            loadSchedule();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
