/*
 * Lets the user set up a train-ticket grab request and then opens GrabTrainTicketSubmit. It starts
 * from the train and date passed in the launching intent. The user then changes stations, travel
 * dates, trains and seat types through popups. Three lists hold the selection: checkedDates,
 * checkedTrains and checkedSeats. Each earlier choice clears the later ones: a station change or
 * swap clears all three, a date change clears trains and seats, and a train change clears seats. A
 * holiday request fills monthList, which the date popup and the reset logic read and write, and
 * the Next button needs all three lists to be non-empty.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.ShiftSeatModel;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketDatePopup;
import com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketShiftPopup;
import com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketSitPopup;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.popup.GrabNoticeDialog;
import com.caltevan.ticket.ui.widget.view.ChoiceNoticeText;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.sort.SortShiftSeatPriceComparator;
import com.caltevan.ticket.util.sort.SortUpTrainTimeCompare;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import rx.functions.Action1;

/**
 * 抢火车票
 */
public class GrabTrainTicket extends BaseActivity {
    //标头
    @BindView(R.id.title_grab_train_ticket)
    Title titleView;
    //出发地
    @BindView(R.id.grab_train_ticket_start)
    TextView startStationView;
    //目的地
    @BindView(R.id.grab_train_ticket_end)
    TextView endStationView;
    //车次
    @BindView(R.id.grab_train_ticket_shift)
    ChoiceNoticeText shiftView;
    //乘车时间
    @BindView(R.id.grab_train_ticket_time)
    ChoiceNoticeText timeView;
    //座席类型
    @BindView(R.id.grab_train_ticket_sit)
    ChoiceNoticeText sitView;
    /**
     * Swap button; its click exchanges the departure and arrival stations and clears every
     * selection.
     */
    @BindView(R.id.grab_train_ticket_change)
    ImageView changeView;
    //下一步
    @BindView(R.id.click_grab_train_ticket)
    TextView clickNextView;
    /**
     * Shown only while dates, trains and seats are all selected, as decided in
     * updateNextVisibility.
     */
    @BindView(R.id.layout_grab_ticket_end_time)
    LinearLayout endTimeLayout;

    /**
     * START_CITY and END_CITY are the request codes passed when launching the two station pickers.
     * onActivityResult branches by comparing these same values against the returned result code.
     */
    public static final int START_CITY = 1, END_CITY = 2;
    public static final int DAY = 3, BACK_DAY = 4;
    //用户选中的车次
    private TrainModel train;
    //当前日期
    private DateModel currentDate;
    /**
     * Defaults used when no cached global config exists; create overwrites both from the config.
     * grabTimeInterval is exposed through getLimitDay, and grabTrainNum is handed to the shift
     * popup through setShiftLimit as its train limit.
     */
    private int grabTimeInterval = 5, grabTrainNum = 6;
    /**
     * sitPopup and datePopup are rebuilt on each opening. shiftPopup is built once and kept, so
     * its checked state and station codes carry over between openings. dismissPopupsOrFinish
     * checks all of them.
     */
    private ChoiceGrabTicketSitPopup sitPopup;
    private ChoiceGrabTicketDatePopup datePopup;
    private ChoiceGrabTicketShiftPopup shiftPopup;
    private SortUpTrainTimeCompare trainTimeComparator;
    private SortShiftSeatPriceComparator seatPriceComparator;

    /**
     * Suggestion popup, built and wired on first need and reused by every later showSuggestPopup
     * call.
     */
    private DeletePopup deletePopup;
    /**
     * Built lazily with a fixed message and reused by showIncompleteNotice.
     */
    private GrabNoticeDialog noticeDialog;
    //可售天数
    private int preSaleDay;
    //所有的可售日期
    private List<MouthModel> monthList = new ArrayList<>();
    private List<String> dateStrings = new ArrayList<>();
    //选中的日期
    public ArrayList<DateModel> checkedDates = new ArrayList<>();
    //选中的车次及余票信息
    private ArrayList<TrainModel> checkedTrains = new ArrayList<>();
    //选中的座位
    private ArrayList<ShiftSeatModel> checkedSeats = new ArrayList<>();

    /**
     * Returns grabTimeInterval, which is 5 unless the cached config supplied another value.
     */
    public int getLimitDay() {
        return grabTimeInterval;
    }

    public DateModel getCurrentDate() {
        return currentDate;
    }


    /**
     * Joins the date strings of checkedDates with commas in list order. For two dates with strings
     * A and B the loop builds ",A,B" and cutting the first character gives "A,B". An empty list
     * leaves result empty, which is why the cut is guarded by the length check.
     */
    public String getCheckedDates() {
        String result = "";
        for (DateModel date : checkedDates) {
            result += "," + date.getDateString();
        }
        if (result.length() > 0) {
            result = result.substring(1, result.length());
        }
        return result;
    }

    /**
     * Reads the launching intent: "model" must hold the starting TrainModel and "checked" the
     * starting DateModel. Neither is null-checked, so a missing extra fails at the first method
     * call on it.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gtab_train_ticket);
        ButterKnife.bind(this);
        initStatusBar();
        // Binds every click handler. The handlers read train only when clicked, so they can be
        // bound before train is assigned from the intent below.
        showExpirePopup();
        trainTimeComparator = new SortUpTrainTimeCompare();
        seatPriceComparator = new SortShiftSeatPriceComparator();
        train = getIntent().getParcelableExtra("model");
        // Gives the starting train check type 2, the value getPriorTrainNo searches for when
        // picking the train number for the detail request.
        train.setCheckType(2);
        checkedTrains.add(train);
        //始发站
        startStationView.setText(train.getFromStation());
        //终点站
        endStationView.setText(train.getToStation());
        //车次
        shiftView.setContentText(train.getTrainNo().trim());
        // A field's notice view is shown when exactly one item is chosen for it and hidden
        // otherwise; dates, trains and seats all follow this rule.
        shiftView.getNoticeView().setVisibility(View.VISIBLE);
        //时间
        currentDate = getIntent().getParcelableExtra("checked");
        checkedDates.add(currentDate);
        timeView.setContentText(currentDate.getFullText().trim());
        sitView.getNoticeView().setVisibility(View.GONE);
        //初始化配置
        GlobalConfigModel.GlobalConfigResult config = LocalTrainCache.getTrainGlobalConfig(this);
        if (config != null) {
            preSaleDay = config.getConfigIntValue(TrainGlobalConfig.PRE_SALE_DAY);
            grabTimeInterval = config.getConfigIntValue(TrainGlobalConfig.GRAB_TIME_INTERVAL);
            grabTrainNum = config.getConfigIntValue(TrainGlobalConfig.GRAB_AXUTRAIN_NUM);
        }
        // Must run after the config is read, because the holiday request and the calendar it
        // builds use preSaleDay.
        registerResultReceiver();
        // Clearing and re-adding leaves checkedDates holding just currentDate, now flagged as
        // checked.
        checkedDates.clear();
        currentDate.setChecked(true);
        //初始化时间
        checkedDates.add(currentDate);
    }

    /**
     * 初始化节假日
     */
    private void registerResultReceiver() {
        // Requests holiday data for the sale window. On success it builds monthList and marks the
        // day equal to currentDate as checked. Every month is scanned, stopping at the first equal
        // day in each, since the month holding currentDate is not known in advance. A failed
        // result leaves monthList as it was, so the date popup gets no months.
        NetTicket.getHoliday(true, preSaleDay, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                onHolidayResult((HolidayResult) result);
            }

            public void onHolidayResult(HolidayResult result) {
                if (result.isSucceed()) {
                    //生成所有日期
                    monthList = CalendarUtil.getTicketDateSectionNew(preSaleDay, result.getData());
                    for (int i = 0; i < monthList.size(); i++) {
                        MouthModel month = monthList.get(i);
                        ArrayList<DateModel> days = month.getList();
                        for (int j = 0; j < days.size(); j++) {
                            DateModel date = days.get(j);
                            if (currentDate.equals(date)) {
                                date.setChecked(true);
                                days.set(j, date);
                                break;
                            }
                        }
                        month.setList(days);
                        monthList.set(i, month);
                    }
                    // Once the calendar exists, the selection is reset to the single starting
                    // date, whatever checkedDates held when the response arrived.
                    checkedDates.clear();
                    checkedDates.add(currentDate);
                }
            }
        });
    }

    /**
     * 设置各控件的点击事件
     */
    private void showExpirePopup() {
        //显示出座席选择弹框
        RxViewUtils.clicks(sitView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                // Each picker's handler first rejects identical departure and arrival station
                // codes with a toast. The seat picker also needs at least one date and one train,
                // because its options come from the seats of the checked trains.
                if (train.getFromStationNo().equals(train.getToStationNo())) {
                    Toast.showShortToast(GrabTrainTicket.this, "出发城市和目的城市不能相同");
                    return;
                }
                if (checkedDates.size() <= 0) {
                    Toast.showShortToast(GrabTrainTicket.this, "请选择出发日期");
                    return;
                }
                if (checkedTrains.size() <= 0) {
                    Toast.showShortToast(GrabTrainTicket.this, "请选择车次");
                    return;
                }
                MobclickAgent.onEvent(GrabTrainTicket.this, Count.Count_Train_Grab_Choice_Seat);
                showSitPopup();
            }
        });
        //显示车次选择弹框
        RxViewUtils.clicks(shiftView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                if (train.getFromStationNo().equals(train.getToStationNo())) {
                    Toast.showShortToast(GrabTrainTicket.this, "出发城市和目的城市不能相同");
                    return;
                }
                // The train picker needs at least one chosen date; the date picker below only
                // needs distinct stations.
                if (checkedDates.size() <= 0) {
                    Toast.showShortToast(GrabTrainTicket.this, "请选择出发日期");
                    return;
                }
                MobclickAgent.onEvent(GrabTrainTicket.this, Count.Count_Train_Grab_Choice_Shift);
                showShiftPopup();
            }
        });
        //显示日期选择弹框
        RxViewUtils.clicks(timeView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                if (train.getFromStationNo().equals(train.getToStationNo())) {
                    Toast.showShortToast(GrabTrainTicket.this, "出发城市和目的城市不能相同");
                    return;
                }
                // Each opening is reported as an analytics event before the popup appears.
                MobclickAgent.onEvent(GrabTrainTicket.this, Count.Count_Train_Grab_choice_date);
                showDatePopup();
            }
        });
        // Next-button clicks go through goNext, which runs its own completeness check.
        RxViewUtils.clicks(clickNextView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                goNext();
            }
        });
        RxViewUtils.clicks(changeView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                exchangeStations();
            }
        });
        // The title's menu button opens the grab-ticket help document via showNotice.
        RxViewUtils.clicks(titleView.getMenuView(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                showNotice();
            }
        });
        RxViewUtils.clicks(startStationView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                // The start-station picker is launched without extras, while the end picker below
                // gets the departure station in the "city" extra.
                Intent intent = new Intent(context, ChoiceTrainStartCity.class);
                startActivityForResult(intent, START_CITY);
            }
        });
        RxViewUtils.clicks(endStationView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                // Wraps the current departure station code and name as a TrainTarget for the
                // destination picker.
                TrainTarget start = new TrainTarget();
                start.setStationNo(train.getFromStationNo());
                start.setStationName(train.getFromStation());
                Intent intent = new Intent(context, ChoiceTrainTargetCity.class);
                intent.putExtra("city", start);
                startActivityForResult(intent, END_CITY);
            }
        });
        // The title back button behaves like the hardware back key: it closes open popups first
        // and leaves the screen only when none are showing.
        RxViewUtils.clicks(titleView.getBackView(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleClick(aVoid);
            }

            public void handleClick(Void aVoid) {
                dismissPopupsOrFinish();
            }
        });
    }

    /**
     * Fetches the notice stored under the key "train_grab_doc". On success it passes the returned
     * title and HTML URL to IntentUtil.startWeb; a failed result does nothing.
     */
    private void showNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("key", "train_grab_doc");
        NetTicket.getTrainNotification(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                onNoticeResult((NoticeResult) result);
            }

            public void onNoticeResult(NoticeResult result) {
                if (result.isSucceed()) {
                    IntentUtil.startWeb(GrabTrainTicket.this, result.getTitle(), result.getHtmlUrl());
                }
            }
        });
    }

    /**
     * Goes on only when dates, trains and seats are all chosen, otherwise shows the
     * incomplete-information dialog. With exactly one train, checkTrainDetail asks the server
     * first. With two or more trains the submit screen opens directly.
     */
    private void goNext() {
        if (checkedDates.size() <= 0
                || checkedTrains.size() <= 0
                || checkedSeats.size() <= 0) {
            showIncompleteNotice();
            return;
        }
        MobclickAgent.onEvent(this, Count.Count_Train_Grab_Ticket_Next);
        if (checkedTrains.size() == 1) {
            checkTrainDetail();
        } else {
            openSubmit();
        }
    }

    /**
     * Returns the highest getPriceInt among the checked seats, starting from 0, so a null or empty
     * list gives 0.0. For seats priced 100 and 250 the loop ends at 250, which checkTrainDetail
     * sends as "250.0".
     */
    private double maxSeatPrice() {
        double max = 0f;
        if (checkedSeats != null && checkedSeats.size() > 0) {
            for (ShiftSeatModel seat : checkedSeats) {
                max = Math.max(seat.getPriceInt(), max);
            }
        }
        return max;
    }

    /**
     * Returns the number of the first checked train with check type 2, else the first checked
     * train's number. checkedTrains must not be empty, since get(0) would throw. The loop variable
     * train hides the field of the same name.
     */
    private String getPriorTrainNo() {
        String result = "";
        for (TrainModel train : checkedTrains) {
            if (train.getCheckType() == 2) {
                result = train.getTrainNo();
                return result;
            }
        }
        return checkedTrains.get(0).getTrainNo();
    }

    /**
     * Asks for details of the single chosen train on the first checked date, with the highest
     * chosen seat price. A successful result with a schedule count of at most 1 opens the submit
     * screen. Any other result, or a request error, shows the spare-train suggestion instead.
     */
    private void checkTrainDetail() {
        //请求
        Map<String, String> params = new HashMap<>();
        params.put("fromStationNo", train.getFromStationNo());
        params.put("toStationNo", train.getToStationNo());
        // Only the first checked date is sent, even when several dates are selected.
        params.put("drvDate", checkedDates.get(0).getDateString());
        params.put("trainNo", getPriorTrainNo());
        // The parameter name is sent to the server exactly as spelled here, so changing the key
        // string changes the request.
        params.put("maxTicketPirce", String.valueOf(maxSeatPrice()));
        NetTicket.getTrainDetail(true, params, new CustomCallBack() {
            @Override
            public void onResult(Object result) {
                onTrainDetailResult((TrainDetailResult) result);
            }

            public void onTrainDetailResult(TrainDetailResult result) {
                if (result.isSucceed() && result.getScheduleNum() <= 1) {
                    openSubmit();
                } else {
                    showSuggestPopup();
                }
            }

            @Override
            public void onError(String error) {
                showSuggestPopup();
            }
        });
    }

    /**
     * Reuses one dialog and sets the content gravity on every call before showing it.
     */
    private void showIncompleteNotice() {
        if (noticeDialog == null) {
            noticeDialog = new GrabNoticeDialog(this, "请完善抢票信息");
        }
        noticeDialog.getContentText().setGravity(Gravity.CENTER_HORIZONTAL);
        noticeDialog.showDialog();
    }

    //开始提交
    private void openSubmit() {
        // Hands the whole selection to the submit screen in one Bundle under the "bundle" extra.
        // It carries the dates, trains and seats as parcelable lists, plus the current train and
        // the starting date.
        Intent intent = new Intent(this, GrabTrainTicketSubmit.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dates", checkedDates);
        bundle.putParcelableArrayList("shifts", checkedTrains);
        bundle.putParcelableArrayList("sits", checkedSeats);
        bundle.putParcelable("checkedModel", train);
        bundle.putParcelable("currentDate", currentDate);

        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    //显示备选车次建议
    private void showSuggestPopup() {
        LayoutInflater inflaer = LayoutInflater.from(this);
        View rootView = inflaer.inflate(R.layout.popup_delete, null);
        // The popup is built and wired only on the first call; later calls just show it again. The
        // ensure button goes straight to the submit screen, and the cancel button opens the train
        // picker so spare trains can be added.
        if (deletePopup == null) {
            deletePopup = new DeletePopup(rootView, -1, -1);
            deletePopup.setContent("建议您选择备选车次，可提升抢票成功率，保障您的出行哦~");
            deletePopup.setOnClickListener(new DeletePopup.onClickListener() {
                @Override
                public void onClickEnsure(View dialog) {
                    openSubmit();
                }

                @Override
                public void onClickCancel(View dialog) {
                    showShiftPopup();
                }
            });
            deletePopup.setEnsureButtonText("暂不需要");
            deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(this, R.color.train_list_sit_no));
            deletePopup.setCancelButtonText("去选择");
            deletePopup.setCancelButtonTextColor(ContextCompat.getColor(this, R.color.title));
        }
        // Dismissing a popup that is already showing lets it be shown afresh at the top.
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
        deletePopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    /**
     * Swaps the departure and arrival name, code and pass type through three temporaries. It
     * updates the shift popup's station codes if that popup exists and refreshes both labels. Then
     * it clears every selection, since trains, dates and seats chosen for the old direction no
     * longer apply.
     */
    private void exchangeStations() {
        String passType = train.getFromPassType();
        String name = train.getFromStation();
        String code = train.getFromStationNo();
        train.setFromPassType(train.getToPassType());
        train.setFromStation(train.getToStation());
        train.setFromStationNo(train.getToStationNo());
        train.setToPassType(passType);
        train.setToStation(name);
        train.setToStationNo(code);
        if (shiftPopup != null) {
            //设置默认值
            shiftPopup.setToStationNo(train.getToStationNo());
            shiftPopup.setFromStationNo(train.getFromStationNo());
        }
        startStationView.setText(train.getFromStation());
        endStationView.setText(train.getToStation());
        resetSelections();
    }

    //显示车次选择弹框
    private void showShiftPopup() {
        // The popup is created on first use only, so its listener and earlier checks persist. Each
        // call still refreshes its checked list, train limit and data, then toggles it: an open
        // popup is dismissed, a closed one shown.
        LayoutInflater inflaer = LayoutInflater.from(this);
        View rootView = inflaer.inflate(R.layout.popup_choice_grab_ticket_shift, null);
        if (shiftPopup == null) {
            shiftPopup = new ChoiceGrabTicketShiftPopup(rootView, this, train.getFromStationNo(), train.getToStationNo(), trainTimeComparator);
            shiftPopup.setOnChoiceGrabTicketShiftListener(new ChoiceGrabTicketShiftPopup.OnChoiceGrabTicketShiftListener() {
                @Override
                public void onShiftChecked(List<TrainModel> showList, List<TrainModel> checkedSpare, List<TrainModel> checkedList) {
                    // Builds the label for the chosen trains. It starts with the first showList
                    // entry of check type 1, tagged "(优先)" when spares were checked, then adds
                    // each checked spare of check type 1. For lead G1 and spare G3 this gives
                    // "G1(优先),G3,", and the trailing comma is cut to leave "G1(优先),G3".
                    String trainName = "";
                    if (checkedSpare.size() > 0) {
                        for (TrainModel model : showList) {
                            if (model.getCheckType() == 1) {
                                trainName = model.getTrainNo() + "(优先)" + ",";
                                break;
                            }
                        }
                    } else {
                        for (TrainModel model : showList) {
                            if (model.getCheckType() == 1) {
                                trainName = model.getTrainNo() + ",";
                                break;
                            }
                        }
                    }

                    for (TrainModel model : checkedSpare) {
                        if (model.getCheckType() == 1) {
                            trainName += model.getTrainNo() + ",";
                        }
                    }
                    if (trainName.length() > 1) {
                        trainName = trainName.substring(0, trainName.length() - 1);
                    }
                    // If the label matches the current text nothing changes. A different label
                    // clears the chosen seats and replaces checkedTrains with checkedList, because
                    // seat options depend on the checked trains.
                    if (!trainName.equals(shiftView.getContentText().trim())) {
                        //选中车次变化
                        sitView.setContentHintText("请选择座席");
                        sitView.getNoticeView().setVisibility(View.GONE);
                        checkedSeats.clear();
                        //显示车次
                        checkedTrains.clear();
                        checkedTrains.addAll(checkedList);
                        // With spares, the label goes through highlightPriority so that the tag is
                        // coloured.
                        if (checkedSpare.size() > 0) {
                            shiftView.setContentText(highlightPriority(trainName.trim()));
                        } else {
                            shiftView.setContentText(trainName.trim());
                        }
                        if (checkedTrains.size() == 1) {
                            shiftView.getNoticeView().setVisibility(View.VISIBLE);
                        } else {
                            shiftView.getNoticeView().setVisibility(View.GONE);
                        }
                        updateNextVisibility();
                    }
                }
            });
        }
        // Passes the activity's own list so the popup opens with the current train selection.
        shiftPopup.setCheckedList(checkedTrains);
        shiftPopup.setShiftLimit(grabTrainNum);
        shiftPopup.initShiftData();
        if (shiftPopup.isShowing()) {
            shiftPopup.dismiss();
        } else {
            shiftPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
        }
    }

    //处理车次选中颜色
    private SpannableStringBuilder highlightPriority(String name) {
        // Colours the "(优先)" tag with the train_station_no colour; the input must contain the tag.
        // The span starts where the tag begins and ends just after it, so for "G1(优先),G3" it
        // covers indexes 2 to 6.
        int start = name.indexOf("(优先)");
        int end = start + "(优先)".length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(name);
        //设置指定位置文字的颜色
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.train_station_no)), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Shows the end-time layout only when dates, trains and seats are all non-empty; called after
     * every change to one of these lists.
     */
    private void updateNextVisibility() {
        if (checkedDates.size() > 0
                && checkedTrains.size() > 0
                && checkedSeats.size() > 0) {
            endTimeLayout.setVisibility(View.VISIBLE);
        } else {
            endTimeLayout.setVisibility(View.GONE);
        }
    }

    //显示日期选择弹框
    private void showDatePopup() {
        LayoutInflater inflaer = LayoutInflater.from(this);
        View rootView = inflaer.inflate(R.layout.popup_choice_grab_ticket_date, null);
        // A new date popup is created on each call, with a fresh listener.
        datePopup = new ChoiceGrabTicketDatePopup(rootView, this);
        datePopup.setOnGrabTicketChoiceDateListener(new ChoiceGrabTicketDatePopup.OnGrabTicketChoiceDateListener() {
            @Override
            public void onDateChecked(List<DateModel> dates) {
                // Joins the full texts of the chosen dates with commas and compares them with the
                // label; equal text means no change. A new set of dates replaces checkedDates and
                // clears trains and seats, since the chosen trains belonged to the old dates.
                String date = "";
                if (dates != null && dates.size() > 0) {
                    for (DateModel model : dates) {
                        date += model.getFullText() + ",";
                    }
                    if (date.length() > 1) {
                        date = date.substring(0, date.length() - 1);
                    }
                }
                if (!date.equals(timeView.getContentText().trim())) {
                    if (dates.size() == 1) {
                        //时间只选了一个
                        timeView.getNoticeView().setVisibility(View.VISIBLE);
                    } else {
                        timeView.getNoticeView().setVisibility(View.GONE);
                    }
                    timeView.setContentText(date.trim());
                    checkedDates.clear();
                    checkedDates.addAll(dates);
                    //处理车次联动
                    shiftView.setContentHintText("请选择车次");
                    shiftView.getNoticeView().setVisibility(View.GONE);
                    checkedTrains.clear();
                    //处理座席联动
                    sitView.setContentHintText("请选择座席");
                    sitView.getNoticeView().setVisibility(View.GONE);
                    checkedSeats.clear();
                    updateNextVisibility();
                }
            }
        });
        // getNewList rebuilds every day's checked flag from checkedDates, so the popup shows the
        // current selection rather than flags left on the month data.
        datePopup.setNewDate(getNewList());
        if (datePopup.isShowing()) {
            datePopup.dismiss();
        } else {
            datePopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Builds the months the date popup shows, marking each day equal to a date in checkedDates as
     * checked. The checked dates are first cloned into a working list, and each match is removed
     * from it, so one checked date marks at most one day. The returned list holds the same month
     * objects as monthList.
     */
    public List<MouthModel> getNewList() {
        //不同引用关系
        ArrayList<DateModel> dates = new ArrayList<>();
        for (DateModel date : checkedDates) {
            dates.add(date.clone());
        }
        List<MouthModel> result = new ArrayList<>();
        for (int i = 0; i < monthList.size(); i++) {
            MouthModel month = monthList.get(i);
            ArrayList<DateModel> days = month.getList();
            for (int j = 0; j < days.size(); j++) {
                DateModel date = days.get(j).clone();
                boolean isChecked = false;
                // For example, with checked dates D1 and D2, a day equal to D2 fails against D1,
                // then matches D2. That day is marked and D2 is dropped, leaving only D1 for the
                // days after it.
                for (int k = 0; k < dates.size(); k++) {
                    if (!date.equals(dates.get(k))) {
                        date.setChecked(false);
                    } else {
                        date.setChecked(true);
                        dates.remove(k);
                        k--;
                        isChecked = true;
                        break;
                    }
                }
                // Covers the case where the working list is already empty and the inner loop does
                // not run.
                if (!isChecked) {
                    date.setChecked(false);
                }
                // Writes the clone back into the month's list, so the flags set here also end up
                // in the lists reached through monthList.
                days.set(j, date);
            }
            month.setList(days);
            result.add(month);
        }
        return result;
    }

    //显示座席弹框
    private void showSitPopup() {
        // Seat options come from the checked trains, so this must run after checkedTrains is
        // filled; a new popup is built on each opening.
        List<ShiftSeatModel> list = buildSeatList();
        LayoutInflater inflaer = LayoutInflater.from(this);
        View rootView = inflaer.inflate(R.layout.popup_choice_grab_ticket_sit, null);
        sitPopup = new ChoiceGrabTicketSitPopup(rootView, this, list);
        sitPopup.setOnGrabTicketChoiceSitListener(new ChoiceGrabTicketSitPopup.OnGrabTicketChoiceSitListener() {
            @Override
            public void onSitChecked(List<ShiftSeatModel> checkedList) {
                // A null or empty choice is ignored and the earlier seats stay selected. The
                // joined names are compared with the label, so confirming the same seats again
                // changes nothing.
                if (checkedList != null && checkedList.size() > 0) {
                    String sitName = "";
                    for (ShiftSeatModel model : checkedList) {
                        sitName += model.getSeatName() + ",";
                    }
                    if (sitName.length() > 1) {
                        sitName = sitName.substring(0, sitName.length() - 1);
                    }
                    if (!sitName.equals(sitView.getContentText())) {
                        sitView.setContentText(sitName);
                        checkedSeats.clear();
                        checkedSeats.addAll(checkedList);
                        if (checkedSeats.size() == 1) {
                            sitView.getNoticeView().setVisibility(View.VISIBLE);
                        } else {
                            sitView.getNoticeView().setVisibility(View.GONE);
                        }
                        updateNextVisibility();
                    }
                }
            }
        });
        if (sitPopup.isShowing()) {
            sitPopup.dismiss();
        }
        sitPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    /**
     * Keeps one seat per seat name, using a TreeSet ordered by name; when names collide, the seat
     * added first stays. The returned list is in name order, and buildSeatList re-sorts it by
     * price.
     */
    private ArrayList<ShiftSeatModel> uniqueSeats(List<ShiftSeatModel> models) {
        Set<ShiftSeatModel> result = new TreeSet<>(new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareSeats((ShiftSeatModel) o1, (ShiftSeatModel) o2);
            }

            public int compareSeats(ShiftSeatModel o1, ShiftSeatModel o2) {
                return o1.getSeatName().compareTo(o2.getSeatName());
            }
        });
        result.addAll(models);
        return new ArrayList<>(result);
    }

    /**
     * Gathers the seats of all checked trains, groups them by SeatType and keeps one seat per
     * group: the only one, or the dearest. Classes other than the eleven listed are dropped. The
     * kept seats are deduplicated by name and sorted with the price comparator. Seats whose names
     * match a checked seat are then replaced by checked clones, so the popup opens showing the
     * current choice.
     */
    private List<ShiftSeatModel> buildSeatList() {
        List<ShiftSeatModel> hardSeats = new ArrayList<>();
        List<ShiftSeatModel> softSeats = new ArrayList<>();
        List<ShiftSeatModel> firstClassSeats = new ArrayList<>();
        List<ShiftSeatModel> secondClassSeats = new ArrayList<>();
        List<ShiftSeatModel> hardSleepers = new ArrayList<>();
        List<ShiftSeatModel> softSleepers = new ArrayList<>();
        List<ShiftSeatModel> emuSleepers = new ArrayList<>();
        List<ShiftSeatModel> standingSeats = new ArrayList<>();
        List<ShiftSeatModel> businessSeats = new ArrayList<>();
        List<ShiftSeatModel> premiumSeats = new ArrayList<>();
        List<ShiftSeatModel> otherSeats = new ArrayList<>();

        for (TrainModel trainModel : checkedTrains) {
            List<ShiftSeatModel> seats = trainModel.getSeatList();
            if (seats != null && seats.size() > 0) {
                for (ShiftSeatModel shiftSeatModel : seats) {
                    if (shiftSeatModel.getSeatClass() == SeatType.YZ) {//硬座
                        hardSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.RZ) {
                        //软座
                        softSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.YDZ) {
                        //一等座
                        firstClassSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.EDZ) {
                        //二等座
                        secondClassSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.YW) {
                        //硬卧
                        hardSleepers.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.RW) {
                        //软卧
                        softSleepers.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.DW) {
                        //动卧
                        emuSleepers.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.WZ) {
                        //无座
                        standingSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.SWZ) {
                        //商务座
                        businessSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.TDZ) {
                        //特等座
                        premiumSeats.add(shiftSeatModel);
                    } else if (shiftSeatModel.getSeatClass() == SeatType.OTHER) {
                        //其他
                        otherSeats.add(shiftSeatModel);
                    }
                }
            }
        }
        List<ShiftSeatModel> result = new ArrayList<>();
        // A group with one seat adds it directly. With two or more, the first seat is the starting
        // pick and a later one replaces it only when strictly dearer, so ties keep the earlier
        // seat. For hard seats priced 50, 80 and 80, the result is a clone of the first 80 seat.
        // The same pattern repeats for each group below.
        if (hardSeats.size() == 1) {
            result.add(hardSeats.get(0));
        } else if (hardSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = hardSeats.get(0);
            for (int i = 1; i < hardSeats.size(); i++) {
                ShiftSeatModel candidate = hardSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (softSeats.size() == 1) {
            result.add(softSeats.get(0));
        } else if (softSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = softSeats.get(0);
            for (int i = 1; i < softSeats.size(); i++) {
                ShiftSeatModel candidate = softSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (firstClassSeats.size() == 1) {
            result.add(firstClassSeats.get(0));
        } else if (firstClassSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = firstClassSeats.get(0);
            for (int i = 1; i < firstClassSeats.size(); i++) {
                ShiftSeatModel candidate = firstClassSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (secondClassSeats.size() == 1) {
            result.add(secondClassSeats.get(0));
        } else if (secondClassSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = secondClassSeats.get(0);
            for (int i = 1; i < secondClassSeats.size(); i++) {
                ShiftSeatModel candidate = secondClassSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (hardSleepers.size() == 1) {
            result.add(hardSleepers.get(0));
        } else if (hardSleepers.size() >= 1) {
            ShiftSeatModel dearestSeat = hardSleepers.get(0);
            for (int i = 1; i < hardSleepers.size(); i++) {
                ShiftSeatModel candidate = hardSleepers.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (softSleepers.size() == 1) {
            result.add(softSleepers.get(0));
        } else if (softSleepers.size() >= 1) {
            ShiftSeatModel dearestSeat = softSleepers.get(0);
            for (int i = 1; i < softSleepers.size(); i++) {
                ShiftSeatModel candidate = softSleepers.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (emuSleepers.size() == 1) {
            result.add(emuSleepers.get(0));
        } else if (emuSleepers.size() >= 1) {
            ShiftSeatModel dearestSeat = emuSleepers.get(0);
            for (int i = 1; i < emuSleepers.size(); i++) {
                ShiftSeatModel candidate = emuSleepers.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (standingSeats.size() == 1) {
            result.add(standingSeats.get(0));
        } else if (standingSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = standingSeats.get(0);
            for (int i = 1; i < standingSeats.size(); i++) {
                ShiftSeatModel candidate = standingSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (businessSeats.size() == 1) {
            result.add(businessSeats.get(0));
        } else if (businessSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = businessSeats.get(0);
            for (int i = 1; i < businessSeats.size(); i++) {
                ShiftSeatModel candidate = businessSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (premiumSeats.size() == 1) {
            result.add(premiumSeats.get(0));
        } else if (premiumSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = premiumSeats.get(0);
            for (int i = 1; i < premiumSeats.size(); i++) {
                ShiftSeatModel candidate = premiumSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        if (otherSeats.size() == 1) {
            result.add(otherSeats.get(0));
        } else if (otherSeats.size() >= 1) {
            ShiftSeatModel dearestSeat = otherSeats.get(0);
            for (int i = 1; i < otherSeats.size(); i++) {
                ShiftSeatModel candidate = otherSeats.get(i);
                if (dearestSeat.getPriceInt() < candidate.getPriceInt()) {
                    dearestSeat = candidate.clone();
                }
            }
            result.add(dearestSeat);
        }
        // Different groups can hold seats with the same name, and uniqueSeats collapses these to
        // one entry.
        List<ShiftSeatModel> newResult = uniqueSeats(result);
        // Sorts with the SortShiftSeatPriceComparator created once in create.
        Collections.sort(newResult, seatPriceComparator);
        //不同的引用集合
        List<ShiftSeatModel> temp = new ArrayList<>();
        // The checked seats are cloned, so the marking below works on objects separate from
        // checkedSeats.
        for (ShiftSeatModel model : checkedSeats) {
            temp.add(model.clone());
        }
        //遍历所有的选中
        for (ShiftSeatModel checkedSeat : temp) {
            //在newResult中找到
            for (int j = 0; j < newResult.size(); j++) {
                // Matching is by seat name only. The matched entry is replaced by a clone with its
                // check flag set, and the search stops at the first match.
                ShiftSeatModel seat = newResult.get(j).clone();
                if (checkedSeat.getSeatName().equals(seat.getSeatName())) {
                    seat.setCheck(true);
                    newResult.set(j, seat);
                    break;
                }
            }
        }
        return newResult;
    }

    /**
     * Reads the picked station from the "data" extra. The START_CITY branch updates the departure
     * station, stores it as the app's train start city and updates the shift popup. The END_CITY
     * branch does the same for the arrival station, without the app-level store. Either branch
     * clears all selections, and a null station leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (resultCode == START_CITY) {
            TrainTarget result = data.getParcelableExtra("data");
            if (result != null) {
                train.setFromStation(result.getStationName());
                train.setFromStationNo(result.getStationNo());
                MyApplication.getInstance().setTrainStartCity(result);
                startStationView.setText(train.getFromStation());
                if (shiftPopup != null) {
                    //设置默认值
                    shiftPopup.setFromStationNo(result.getStationNo());
                }
                //清空选中
                resetSelections();
            }
        } else if (resultCode == END_CITY) {
            TrainTarget result = data.getParcelableExtra("data");
            if (result != null) {
                train.setToStation(result.getStationName());
                train.setToStationNo(result.getStationNo());
                endStationView.setText(train.getToStation());
                if (shiftPopup != null) {
                    //设置默认值
                    shiftPopup.setToStationNo(result.getStationNo());
                }
                //清空选中
                resetSelections();
            }
        }
    }

    //清空选中，车次，座席
    private void resetSelections() {
        //车次
        shiftView.setContentHintText("请选择车次");
        shiftView.getNoticeView().setVisibility(View.GONE);
        //时间
        timeView.setContentHintText("请选择日期");
        timeView.getNoticeView().setVisibility(View.GONE);
        //座席
        sitView.setContentHintText("请选择座席");
        sitView.getNoticeView().setVisibility(View.GONE);
        // Seats and trains are cleared outright, and so are the shift popup's own checks, so it
        // reopens with nothing checked.
        checkedSeats.clear();
        checkedTrains.clear();
        if (shiftPopup != null) {
            shiftPopup.clearShiftChecked();
        }
        // Each checked date is looked up in monthList. When an equal day is found, it is replaced
        // there by an unchecked clone and removed from checkedDates, and i steps back so the next
        // element is not skipped. A checked date with no equal day, for example while monthList is
        // still empty before the holiday response, stays in checkedDates.
        if (checkedDates.size() > 0) {
            for (int i = 0; i < checkedDates.size(); i++) {
                DateModel date = checkedDates.get(i);
                for (int j = 0; j < monthList.size(); j++) {
                    MouthModel month = monthList.get(j);
                    ArrayList<DateModel> days = monthList.get(j).getList();
                    boolean isFinish = false;
                    for (int k = 0; k < days.size(); k++) {
                        DateModel day = days.get(k);
                        if (day.equals(date)) {
                            date = day.clone();
                            date.setChecked(false);
                            days.set(k, date);
                            month.setList(days);
                            monthList.set(j, month);
                            isFinish = true;
                            checkedDates.remove(i);
                            i--;
                            break;
                        }
                    }
                    if (isFinish)
                        break;
                }
            }
        }
        // checkedTrains was just cleared, so this hides the end-time layout.
        updateNextVisibility();
    }

    /**
     * Returns true for every key, so no key event reaches the default handling. Back goes through
     * dismissPopupsOrFinish instead of the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissPopupsOrFinish();
        }
        return true;
    }

    //关闭正在显示的弹框，没有弹框时关闭页面
    private void dismissPopupsOrFinish() {
        // Dismisses every popup that is showing, not only one, and finishes the activity only when
        // none was open.
        boolean isDismiss = false;
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
            isDismiss = true;
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
            isDismiss = true;
        }
        if (shiftPopup != null && shiftPopup.isShowing()) {
            shiftPopup.dismiss();
            isDismiss = true;
        }
        if (sitPopup != null && sitPopup.isShowing()) {
            sitPopup.dismiss();
            isDismiss = true;
        }
        if (!isDismiss) {
            finish();
        }
    }

    /**
     * Paired with onPause to report page sessions to the analytics library.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
