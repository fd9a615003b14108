/*
 * Screen where the user builds a ticket-grab request for one route: departure and arrival cities,
 * one or more travel dates, a first-choice train with backups, and seat classes. The presenter
 * holds the shared state in dateInfos, trainInfos and seatInfos, plus checkedModel for the route,
 * and the update methods write new choices into that state. The choices form a chain: dates must
 * exist before trains can be picked, and trains before seats. Changing an earlier choice clears
 * the later ones. When all three lists are non-empty the end-time layout appears and
 * submitGrabInfo proceeds, querying train detail first when only one train is chosen.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import enums.CheckState;
import enums.SeatClass;
import route.PageType;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityGrabTrainTicketBinding;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.data.entity.train.TrainDateGroup;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketDateAdapter;
import com.caltevan.ticket.expand.grab.presenter.GrabTrainPresenter;
import com.caltevan.ticket.expand.grab.presenter.HolidayCallBack;
import com.caltevan.ticket.expand.grab.presenter.TrainDetailCallBack;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;
import com.caltevan.ticket.expand.train.TrainChoiceCityActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listener.ActivityResultCallback;
import listener.CalendarClickListener;
import listener.CalendarDateListener;
import listener.ChildBirthdayClickListener;
import listener.ContactNameRuleClickListener;
import listener.ElectronTicketClickListener;
import listener.MenuClickListener;
import listener.MoreTipClickListener;
import listener.RateCallBack;

import clicks.ExchangeClickListener;

import actions.LoginCodeBackListener;
import actions.LoginCodeTimeClickConsumer;
import actions.TitleBackListener;

import handlers.ChildClickListener;

import callback.ShiftListCallBack;

/**
 * Desc: 抢票预下单
 */
public class GrabTrainTicketActivity extends BaseTicketActivity implements GrabTrainPresenter.GrabTrainView {
    public static final int NONE = 0;
    /**
     * Rebuilt on every showDatePopup call; kept as a field so dismissPopups can close it.
     */
    public ChoiceGrabTicketDatePopup datePopup;//选择乘车日期弹框
    /**
     * Created on the first showShiftPopup call and reused afterwards; onActivityResult and
     * exchangeCities keep its fromStation and toStation in step with the route.
     */
    public ChoiceGrabTicketShiftPopup shiftPopup;//选择车次弹框
    /**
     * Rebuilt on every showSitPopup call; kept as a field so dismissPopups can close it.
     */
    public ChoiceGrabTicketSitPopup sitPopup;//选择坐席弹框
    /**
     * Set by showNoticeDialog so that a back press can close the notice.
     */
    public TextPopup noticePopup;//提示框

    @Override
    public final void initCreate() {
        // The binding is stored in the base-class field mDataBinding and cast back to the
        // generated binding type wherever views are needed.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_train_ticket);
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) mDataBinding;
        //选择坐席
        RxViewUtils.clicks(binding.grabTrainTicketSit, new ContactNameRuleClickListener(18, this));
        //选择车次
        RxViewUtils.clicks(binding.grabTrainTicketShift, new ElectronTicketClickListener(16, this));
        //选择出行时间
        RxViewUtils.clicks(binding.grabTrainTicketTime, new MoreTipClickListener(16, this));
        //提交
        RxViewUtils.clicks(binding.clickGrabTrainTicket, new TitleBackListener(13, this));
        //交换城市
        RxViewUtils.clicks(binding.grabTrainTicketChange, new ExchangeClickListener(13, this));
        //选择始发地
        RxViewUtils.clicks(binding.grabTrainTicketStart, new LoginCodeTimeClickConsumer(14, this));
        //选择目的地
        RxViewUtils.clicks(binding.grabTrainTicketEnd, new LoginCodeBackListener(17, this));
        // The title bar's back view and menu get their own handlers, each built with this activity
        // like the row handlers above.
        RxViewUtils.clicks(binding.titleGrabTrainTicket.getBackView(), new CalendarClickListener(16, this));
        binding.titleGrabTrainTicket.setOnMenuListener(new MenuClickListener(this, 12));

        GrabTrainPresenter presenter = (GrabTrainPresenter) mPresenter;
        // The route comes from the "model" extra written by start; as checkedModel it is the route
        // the rest of the screen reads and edits.
        presenter.checkedModel = (TrainResult.TrainInfo) getIntent().getParcelableExtra("model");
        String checkedDate = getIntent().getStringExtra("checked");
        if (presenter.checkedModel != null) {
            // 传入的车次作为首选车次
            presenter.checkedModel.setCheckType(2);
            // The passed train becomes the only entry in trainInfos.
            presenter.trainInfos.add(presenter.checkedModel);
            ArrayList<TrainDateInfo> dateInfos = presenter.dateInfos;
            // dateInfos is emptied so the passed date ends up as the only selected date.
            dateInfos.clear();
            TrainDateInfo dateInfo = new TrainDateInfo();
            // Parses the "checked" extra in the yyyy-MM-dd form that start documents.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                date = format.parse(checkedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the date fields stay unset, yet the bare TrainDateInfo is
                // still marked checked and added below.
                date = null;
            }
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so March reads 2 and is stored as 3.
                int month = calendar.get(Calendar.MONTH) + 1;
                dateInfo.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                dateInfo.setMonth(month);
                dateInfo.setYear(year);
                dateInfo.setWeek(DateUtil.getDateWeek(checkedDate));
            }
            // selectedDate and the single dateInfos entry are the same object.
            presenter.selectedDate = dateInfo;
            dateInfo.setChecked(true);
            dateInfos.add(presenter.selectedDate);
        }
        // The seat row starts without its notice, while the train row shows it because exactly one
        // train is preselected; the update methods apply the same one-item rule.
        binding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
        binding.grabTrainTicketStart.setText(presenter.checkedModel.getFromCity());
        binding.grabTrainTicketEnd.setText(presenter.checkedModel.getToCity());
        binding.grabTrainTicketShift.setContentText(presenter.checkedModel.getTrainNo().trim());
        binding.grabTrainTicketShift.getNoticeView().setVisibility(View.VISIBLE);
        binding.grabTrainTicketTime.setContentText(presenter.selectedDate.getShowText().trim());
        // The capacity of 1 fits the single entry. preSaleDays is sent as text, so 15 becomes
        // "15".
        HashMap map = new HashMap<>(1);
        map.put("preSellDays", "" + presenter.preSaleDays);
        // Requests holiday data for the presale window; HolidayCallBack receives the presenter to
        // handle the reply.
        presenter.mModel.getHoliday(map, new HolidayCallBack(presenter));
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        // The activity serves as both context and view for the presenter; every other method casts
        // mPresenter back to GrabTrainPresenter.
        return new GrabTrainPresenter(this, this, new GrabModel());
    }

    /**
     * Opens the grab choice for a train ("model", the first choice) on a date ("checked",
     * yyyy-MM-dd).
     */
    public static void start(Context context, String day, TrainResult.TrainInfo trainInfo) {
        // The extra keys "model" and "checked" match the ones initCreate reads.
        Intent intent = new Intent(context, GrabTrainTicketActivity.class);
        intent.putExtra("model", trainInfo);
        intent.putExtra("checked", day);
        context.startActivity(intent);
    }

    @Override
    public final void startToGrabSubmit() {
        GrabTrainPresenter presenter = (GrabTrainPresenter) mPresenter;
        Intent intent = new Intent(this, GrabTrainSubmitActivity.class);
        // The three selection lists, the route and the current date travel together in one Bundle
        // carried as the "bundle" extra, under the keys dates, shifts, sits, checkedModel and
        // currentDate.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dates", presenter.dateInfos);
        bundle.putParcelableArrayList("shifts", presenter.trainInfos);
        bundle.putParcelableArrayList("sits", presenter.seatInfos);
        bundle.putParcelable("checkedModel", presenter.checkedModel);
        bundle.putParcelable("currentDate", presenter.selectedDate);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Desc: 提交抢票信息
     */
    public static void submitGrabInfo(GrabTrainTicketActivity activity) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        // Submission needs at least one date, one train and one seat, the same test
        // updateSubmitVisibility uses to show the end-time layout.
        if (presenter.dateInfos.size() > 0
                && presenter.trainInfos.size() > 0
                && presenter.seatInfos.size() > 0) {
            // With a single train the detail query is sent and the method returns; with two or
            // more trains the submit screen opens directly.
            if (presenter.trainInfos.size() == 1) {
                // 只选了一个车次时先查询车次详情
                TrainResult.TrainInfo checkedModel = presenter.checkedModel;
                // Only the first selected date is sent as drvDate.
                String drvDate = presenter.dateInfos.get(0).getDateString();
                HashMap<String, String> map = new HashMap<>(5);
                map.put("fromStationNo", checkedModel.getFromStationNo());
                map.put("toStationNo", checkedModel.getToStationNo());
                map.put("drvDate", drvDate);
                // Takes the first train in check state 2, falling back to the first entry; with
                // exactly one train both paths yield that train.
                TrainResult.TrainInfo priorityInfo = presenter.trainInfos.get(0);
                for (TrainResult.TrainInfo info : presenter.trainInfos) {
                    if (info.getCheckState() == 2) {
                        priorityInfo = info;
                        break;
                    }
                }
                map.put("trainNo", priorityInfo.getTrainNo());
                ArrayList<TrainShiftSeatInfo> seatInfos = presenter.seatInfos;
                // maxPrice is the highest seat price, never below 0.0; seats priced 120.5 and 88
                // send "120.5" under the key spelled as shown.
                double maxPrice = 0.0;
                if (seatInfos != null && seatInfos.size() > 0) {
                    for (TrainShiftSeatInfo info : seatInfos) {
                        maxPrice = Math.max(info.getPriceValue(), maxPrice);
                    }
                }
                map.put("maxTicketPirce", String.valueOf(maxPrice));
                // TrainDetailCallBack receives the presenter; this method does nothing further
                // after sending the request.
                presenter.mModel.getTrainDetail(map, new TrainDetailCallBack(presenter));
                return;
            }
            activity.startToGrabSubmit();
        } else {
            // Incomplete selections show a one-button notice instead of submitting.
            TextPopup popup = new TextPopup(activity);
            popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black), "请完善抢票信息");
            popup.setLayoutMode(0);
            String knowText = activity.getResources().getString(R.string.know);
            popup.singleButton.setText(knowText);
            popup.togglePopup();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GrabTrainPresenter presenter = (GrabTrainPresenter) mPresenter;
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) mDataBinding;
        // Results are told apart by resultCode, compared with the same PageType values that
        // chooseStartCity and chooseEndCity use as request codes.
        if (resultCode == PageType.MAIN_TRAIN_START.getValue()) {
            TrainCityInfo startInfo = data.getParcelableExtra("data");
            // A missing city in the result leaves the route and the selections untouched.
            if (startInfo == null) {
                return;
            }
            presenter.checkedModel.setFromCity(startInfo.getCityName());
            presenter.checkedModel.setFromStationNo(startInfo.getStationNo());
            binding.grabTrainTicketStart.setText(presenter.checkedModel.getFromCity());
            // The shift popup queries with its own station fields, so they are updated alongside
            // checkedModel when the popup exists.
            if (shiftPopup != null) {
                shiftPopup.fromStation = startInfo.getStationNo();
            }
        } else if (resultCode == PageType.MAIN_TRAIN_END.getValue()) {
            TrainCityInfo endInfo = data.getParcelableExtra("data");
            if (endInfo == null) {
                return;
            }
            presenter.checkedModel.setToCity(endInfo.getCityName());
            presenter.checkedModel.setToStationNo(endInfo.getStationNo());
            binding.grabTrainTicketEnd.setText(presenter.checkedModel.getToCity());
            if (shiftPopup != null) {
                shiftPopup.toStation = endInfo.getStationNo();
            }
        } else {
            // Any other result code returns before resetSelections, keeping the current choices.
            return;
        }
        // A changed city invalidates the chosen trains and seats and the matched dates.
        resetSelections();
    }

    /**
     * Desc: 重置选择列表
     */
    public final void resetSelections() {
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) mDataBinding;
        // Only hint texts are set and notices hidden here; the content texts are not written.
        binding.grabTrainTicketShift.setContentHintText("请选择车次");
        binding.grabTrainTicketShift.getNoticeView().setVisibility(View.GONE);
        binding.grabTrainTicketTime.setContentHintText("请选择日期");
        binding.grabTrainTicketTime.getNoticeView().setVisibility(View.GONE);
        binding.grabTrainTicketSit.setContentHintText("请选择座席");
        binding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);

        // Every train in both shiftList and preShiftList is set to CheckState.NOT_CHECK; each set
        // call writes back the same object it read.
        if (shiftPopup != null) {
            TrainResult.TrainInfo trainInfo;
            for (int i = 0; i < shiftPopup.shiftList.size(); i++) {
                trainInfo = shiftPopup.shiftList.get(i);
                trainInfo.setCheckType(CheckState.NOT_CHECK.getValue());
                shiftPopup.shiftList.set(i, trainInfo);
            }
            for (int i = 0; i < shiftPopup.preShiftList.size(); i++) {
                trainInfo = shiftPopup.preShiftList.get(i);
                trainInfo.setCheckType(CheckState.NOT_CHECK.getValue());
                shiftPopup.preShiftList.set(i, trainInfo);
            }
        }
        GrabTrainPresenter presenter = (GrabTrainPresenter) mPresenter;
        // Seats and trains are cleared outright, while dates are handled by the matching loop
        // below.
        presenter.seatInfos.clear();
        presenter.trainInfos.clear();

        TrainDateGroup group;
        ArrayList<TrainDateInfo> dateInfos;
        TrainDateInfo dateInfo, infoClone;
        boolean isDelete;
        // A selected date that equals an entry in some orderItems group is removed from dateInfos,
        // and that group entry is replaced by an unchecked copy. A selected date with no match
        // stays selected.
        for (int i = 0; i < presenter.dateInfos.size(); i++) {
            dateInfo = presenter.dateInfos.get(i);
            isDelete = false;
            for (int j = 0; j < presenter.orderItems.size(); j++) {
                group = presenter.orderItems.get(j);
                dateInfos = presenter.orderItems.get(j).getDateList();
                for (int k = 0; k < dateInfos.size(); k++) {
                    infoClone = dateInfos.get(k);
                    if (infoClone.equals(dateInfo)) {
                        TrainDateInfo cloneInfo = infoClone.copy();
                        cloneInfo.setChecked(false);
                        dateInfos.set(k, cloneInfo);
                        group.setDateList(dateInfos);
                        presenter.orderItems.set(j, group);
                        presenter.dateInfos.remove(i);
                        // Steps back after the removal so the element shifted into slot i is not
                        // skipped. The break leaves the k loop and isDelete then leaves the j
                        // loop, so each date is matched at most once.
                        i--;
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete) {
                    break;
                }
            }
        }
        // With trains and seats now empty, this always hides the end-time layout.
        updateSubmitVisibility();
    }

    /**
     * Desc: 交换出发地和目的地
     */
    public static void exchangeCities(GrabTrainTicketActivity activity) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) activity.mDataBinding;
        // All six route fields are read before any is written. The local names pair oddly, but
        // each from field ends up holding the old to value and each to field the old from value.
        String departStation = presenter.checkedModel.getFromStation();
        String departName = presenter.checkedModel.getFromCity();
        String departCode = presenter.checkedModel.getFromStationNo();
        String arriveStation = presenter.checkedModel.getToStationNo();
        String arriveName = presenter.checkedModel.getToCity();
        String arriveCode = presenter.checkedModel.getToStation();
        presenter.checkedModel.setFromStation(arriveCode);
        presenter.checkedModel.setFromCity(arriveName);
        presenter.checkedModel.setFromStationNo(arriveStation);
        presenter.checkedModel.setToStation(departStation);
        presenter.checkedModel.setToCity(departName);
        presenter.checkedModel.setToStationNo(departCode);

        // Keeps the popup's query stations in step with the swapped route.
        if (activity.shiftPopup != null) {
            activity.shiftPopup.toStation = presenter.checkedModel.getToStationNo();
            activity.shiftPopup.fromStation = presenter.checkedModel.getFromStationNo();
        }
        binding.grabTrainTicketStart.setText(presenter.checkedModel.getFromCity());
        binding.grabTrainTicketEnd.setText(presenter.checkedModel.getToCity());
        // A swapped route clears trains, seats and matched dates, just as a city change does.
        activity.resetSelections();
    }

    /**
     * Desc: 选择出发城市
     */
    public static void chooseStartCity(GrabTrainTicketActivity activity) {
        Intent intent = new Intent(activity.mContext, TrainChoiceCityActivity.class);
        // The same PageType value serves as both the pageType extra and the request code.
        intent.putExtra("pageType", PageType.MAIN_TRAIN_START.getValue());
        activity.startActivityForResult(intent, PageType.MAIN_TRAIN_START.getValue());
    }

    /**
     * Desc: 选择目的城市
     */
    public static void chooseEndCity(GrabTrainTicketActivity activity) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        TrainCityInfo cityInfo = new TrainCityInfo();
        cityInfo.setStationNo(presenter.checkedModel.getFromStationNo());
        cityInfo.setStationName(presenter.checkedModel.getFromCity());
        Intent intent = new Intent(activity.mContext, TrainChoiceCityActivity.class);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_END.getValue());
        // The departure city name goes to the picker as the "cityName" extra.
        intent.putExtra("cityName", presenter.checkedModel.getFromCity());
        activity.startActivityForResult(intent, PageType.MAIN_TRAIN_END.getValue());
    }

    /**
     * Desc: 显示出发日期弹框
     */
    public static void showDatePopup(GrabTrainTicketActivity activity) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        // Equal start and end station numbers block the date picker; showShiftPopup and
        // showSitPopup repeat this check.
        if (presenter.checkedModel.getFromStationNo().equals(presenter.checkedModel.getToStationNo())) {
            activity.toast("出发城市和目的城市不能相同");
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_date, null);
        // A new popup and listener are made on every call, so datePopup always refers to the
        // latest one.
        activity.datePopup = new ChoiceGrabTicketDatePopup(activity, view);
        activity.datePopup.listener = new RateCallBack(17, activity);

        // allDates holds copies of the selected dates and acts as a pool; each match removes its
        // entry, so one selected date checks only one calendar cell.
        ArrayList<TrainDateInfo> allDates = new ArrayList<>();
        for (TrainDateInfo info : presenter.dateInfos) {
            allDates.add(info.copy());
        }
        TrainDateGroup group;
        ArrayList<TrainDateGroup> orderItems = new ArrayList<>();
        TrainDateInfo clone;
        boolean matched;
        // Every date in every presenter group is replaced by a copy that is checked only when it
        // equals a date still in the pool. group.setDateList writes the rewritten list back into
        // the presenter's own group objects.
        for (int i = 0; i < presenter.orderItems.size(); i++) {
            group = presenter.orderItems.get(i);

            ArrayList<TrainDateInfo> dates = group.getDateList();
            for (int j = 0; j < dates.size(); j++) {
                clone = dates.get(j).copy();
                matched = false;
                for (int k = 0; k < allDates.size(); k++) {
                    if (clone.equals(allDates.get(k))) {
                        matched = true;
                        clone.setChecked(true);
                        allDates.remove(k);
                        break;
                    } else {
                        clone.setChecked(false);
                    }
                }

                // Clears the flag when the inner loop found no match, including an empty pool
                // where that loop never runs.
                if (!matched) {
                    clone.setChecked(false);
                }
                dates.set(j, clone);
            }
            group.setDateList(dates);
            orderItems.add(group);
        }
        // preSaleDays bounds the adapter. The adapter is built only when the popup has none yet;
        // otherwise the existing one is refreshed.
        int maxSize = presenter.preSaleDays;
        activity.datePopup.dateList.removeAllViews();
        RecyclerView.Adapter adapter = activity.datePopup.dateAdapter;
        if (adapter == null) {
            activity.datePopup.dateAdapter = new ChoiceGrabTicketDateAdapter(activity.datePopup.context, orderItems, maxSize);
            activity.datePopup.dateList.setAdapter(activity.datePopup.dateAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Toggles the popup: one that is showing is dismissed, otherwise it opens at the top of
        // the screen.
        if (activity.datePopup.isShowing()) {
            activity.datePopup.dismiss();
        } else {
            activity.datePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Desc: 显示车次弹框
     */
    public final void showShiftPopup() {
        GrabTrainPresenter presenter = (GrabTrainPresenter) mPresenter;
        if (presenter.checkedModel.getFromStationNo().equals(presenter.checkedModel.getToStationNo())) {
            toast("出发城市和目的城市不能相同");
            return;
        }
        // Trains are queried for the chosen dates, so at least one date must exist first.
        if (presenter.dateInfos.size() <= 0) {
            toast("请选择出发日期");
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_shift, null);
        // Built once with the current station numbers; later route changes update its station
        // fields directly.
        if (shiftPopup == null) {
            shiftPopup = new ChoiceGrabTicketShiftPopup(view, this
                    , presenter.checkedModel.getFromStationNo(), presenter.checkedModel.getToStationNo());
            shiftPopup.listener = new CalendarDateListener(17, this);
        }

        // The popup gets the presenter's trainInfos list itself, not a copy, and its maxCount
        // comes from grabTrainNum and is shown in the notice text.
        shiftPopup.selectedList = presenter.trainInfos;
        shiftPopup.maxCount = presenter.grabTrainNum;
        shiftPopup.noticeText.setText("选择首选车次后，还可以选择" + shiftPopup.maxCount + "个备选车次");

        StringBuilder builder = new StringBuilder();
        for (TrainDateInfo info : presenter.dateInfos) {
            builder.append(",");
            builder.append(info.getDate());
        }
        // Each date is appended after a comma, then the first character is dropped: dates A and B
        // give ",A,B" and then "A,B". With no dates the result is an empty string.
        String drvDates = builder.length() > 0 ? builder.substring(1, builder.length()) : builder.toString();
        // A capacity of 12 matches the twelve entries put below.
        HashMap<String, Object> map = new HashMap<>(12);
        // Stations come from the popup's own fields rather than from checkedModel.
        map.put("fromStationNo", shiftPopup.fromStation);
        map.put("toStationNo", shiftPopup.toStation);
        map.put("drvDate", drvDates);
        map.put("drvDatePrefer", "0");
        map.put("ticketPrefer", "0");
        map.put("spentSpanPrefer", "2");
        // The filter lists are all sent empty.
        map.put("trainType", new ArrayList<>());
        map.put("departureRange", new ArrayList<>());
        map.put("arrivalRange", new ArrayList<>());
        map.put("startStationNos", new ArrayList<>());
        map.put("endStationNos", new ArrayList<>());
        map.put("querySym", "grab");
        // Both layouts are hidden before the request, and ShiftListCallBack receives the popup to
        // handle the reply.
        shiftPopup.emptyLayout.setVisibility(View.GONE);
        shiftPopup.dataLayout.setVisibility(View.GONE);
        shiftPopup.grabModel.getTrainList(map, new ShiftListCallBack(shiftPopup));

        // The request is sent even when this call ends up dismissing a popup that was already
        // showing.
        if (shiftPopup.isShowing()) {
            shiftPopup.dismiss();
        } else {
            shiftPopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Desc: 显示选择坐席
     */
    public static void showSitPopup(GrabTrainTicketActivity activity) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        if (presenter.checkedModel.getFromStationNo().equals(presenter.checkedModel.getToStationNo())) {
            activity.toast("出发城市和目的城市不能相同");
            return;
        }
        if (presenter.dateInfos.size() <= 0) {
            activity.toast("请选择出发日期");
            return;
        }
        if (presenter.trainInfos.size() <= 0) {
            activity.toast("请选择车次");
            return;
        }
        // One bucket for each SeatClass value tested below; a seat whose class matches none of the
        // eleven tests is left out.
        ArrayList<TrainShiftSeatInfo> yzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> rzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> ydzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> edzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> ywList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> rwList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> dwList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> wzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> swzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> tdzList = new ArrayList<>();
        ArrayList<TrainShiftSeatInfo> otherList = new ArrayList<>();
        // 按座席类型分组
        for (TrainResult.TrainInfo trainInfo : presenter.trainInfos) {
            List<TrainShiftSeatInfo> seatList = trainInfo.getSeatList();
            if (seatList != null && seatList.size() > 0) {
                for (TrainShiftSeatInfo seatInfo : seatList) {
                    if (seatInfo.getSeatClass() == SeatClass.YZ) {
                        yzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.RZ) {
                        rzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.YDZ) {
                        ydzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.EDZ) {
                        edzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.YW) {
                        ywList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.RW) {
                        rwList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.DW) {
                        dwList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.WZ) {
                        wzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.SWZ) {
                        swzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.TDZ) {
                        tdzList.add(seatInfo);
                    } else if (seatInfo.getSeatClass() == SeatClass.OTHER) {
                        otherList.add(seatInfo);
                    }
                }
            }
        }
        // The buckets pass through GrabTrainPresenter.pickPriciestSeat in a fixed order, and the
        // combined list is then sorted using presenter.grabTimer as the comparator.
        ArrayList<TrainShiftSeatInfo> infoList = new ArrayList<>();
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(yzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(rzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(ydzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(edzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(ywList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(rwList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(dwList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(wzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(swzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(tdzList));
        infoList.addAll(GrabTrainPresenter.pickPriciestSeat(otherList));
        Collections.sort(infoList, presenter.grabTimer);

        // 标记已选中的座席
        ArrayList<TrainShiftSeatInfo> checkedSeats = new ArrayList<>();
        for (TrainShiftSeatInfo seatInfo : presenter.seatInfos) {
            checkedSeats.add(seatInfo.copy());
        }
        for (TrainShiftSeatInfo checkedSeat : checkedSeats) {
            for (int i = 0; i < infoList.size(); i++) {
                TrainShiftSeatInfo seatCopy = infoList.get(i).copy();
                if (checkedSeat.getSeatName().equals(seatCopy.getSeatName())) {
                    seatCopy.setCheck(true);
                    infoList.set(i, seatCopy);
                    break;
                }
            }
        }
        View view = activity.getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_sit, null);
        // A new popup is built each time from infoList, replacing the previous sitPopup.
        activity.sitPopup = new ChoiceGrabTicketSitPopup(view, activity, infoList);
        activity.sitPopup.listener = new ChildClickListener(15, activity);
        if (activity.sitPopup.isShowing()) {
            activity.sitPopup.dismiss();
        }
        activity.sitPopup.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    /**
     * Applies a new date choice. It builds the comma-joined show texts, and only when that text
     * differs from the time row does it replace dateInfos and clear the trains and seats.
     */
    public static void updateDateText(GrabTrainTicketActivity activity, List<TrainDateInfo> dateInfos) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) activity.mDataBinding;
        StringBuilder builder = new StringBuilder();
        if (dateInfos != null && dateInfos.size() > 0) {
            for (TrainDateInfo info : dateInfos) {
                String text = info.getShowText();
                // An entry with an empty show text is left out of the label but is still copied
                // into dateInfos below.
                if (!TextUtil.isEmptyString(text)) {
                    builder.append(text);
                    builder.append(",");
                }
            }
            // Drops the trailing comma: texts X and Y build "X,Y," and become "X,Y".
            if (builder.length() > 1) {
                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
            }
        }
        String s = builder.toString().trim();
        // Reselecting the same dates changes nothing, so the chosen trains and seats survive.
        if (!s.equals(binding.grabTrainTicketTime.getContentText().trim())) {
            // The notice counts list entries, so it shows only for exactly one date.
            if (dateInfos.size() == 1) {
                binding.grabTrainTicketTime.getNoticeView().setVisibility(View.VISIBLE);
            } else {
                binding.grabTrainTicketTime.getNoticeView().setVisibility(View.GONE);
            }
            binding.grabTrainTicketTime.setContentText(s);
            presenter.dateInfos.clear();
            presenter.dateInfos.addAll(dateInfos);

            binding.grabTrainTicketShift.setContentHintText("请选择车次");
            binding.grabTrainTicketShift.getNoticeView().setVisibility(View.GONE);
            presenter.trainInfos.clear();

            binding.grabTrainTicketSit.setContentHintText("请选择座席");
            binding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
            presenter.seatInfos.clear();
            activity.updateSubmitVisibility();
        }
    }

    /**
     * Applies a train choice from two lists. The label holds the first primary train in state 2,
     * tagged with the priority mark, followed by every backup train in state 1.
     */
    public static void updateShiftText(GrabTrainTicketActivity activity, List<TrainResult.TrainInfo> primaryShifts,
                                       List<TrainResult.TrainInfo> preShifts) {
        GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) activity.mDataBinding;
        // Both lists are logged under the tag grabTest before anything is compared.
        LogF.e("grabTest", "1:" + JasonParsons.parseToString(primaryShifts));
        LogF.e("grabTest", "2:" + JasonParsons.parseToString(preShifts));
        // 状态2为首选车次，状态1为备选车次
        StringBuilder builder = new StringBuilder();
        for (TrainResult.TrainInfo info : primaryShifts) {
            if (info.getCheckState() == 2) {
                builder.append(info.getTrainNo());
                builder.append("(优先),");
                break;
            }
        }
        for (TrainResult.TrainInfo info : preShifts) {
            if (info.getCheckState() == 1) {
                builder.append(info.getTrainNo());
                builder.append(",");
            }
        }
        // Drops the trailing comma: primary G1 and backup G2 give "G1(优先),G2".
        String s = (builder.length() > 1 ? builder.substring(0, builder.length() - 1) : builder.toString()).trim();
        // An unchanged label skips all updates, so the chosen seats are kept.
        if (!s.equals(binding.grabTrainTicketShift.getContentText().trim())) {
            binding.grabTrainTicketSit.setContentHintText("请选择座席");
            binding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
            presenter.seatInfos.clear();

            presenter.trainInfos.clear();
            // When backups exist, preShifts alone becomes trainInfos; otherwise primaryShifts
            // does.
            if (preShifts.size() > 0) {
                presenter.trainInfos.addAll(preShifts);
            } else {
                presenter.trainInfos.addAll(primaryShifts);
            }
            if (preShifts.size() > 0) {
                ChoiceNoticeText noticeText = binding.grabTrainTicketShift;
                String text = s.trim();
                // Greys the four characters of the priority mark, starting at its index, using
                // ticket_grey_1.
                int index = text.indexOf("(优先)");
                SpannableStringBuilder spannable = new SpannableStringBuilder(text);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(presenter.mContext, R.color.ticket_grey_1)),
                        index, index + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                noticeText.setContentText(spannable);
            } else {
                binding.grabTrainTicketShift.setContentText(s);
            }

            // The notice shows only when exactly one train is selected.
            if (presenter.trainInfos.size() == 1) {
                binding.grabTrainTicketShift.getNoticeView().setVisibility(View.VISIBLE);
            } else {
                binding.grabTrainTicketShift.getNoticeView().setVisibility(View.GONE);
            }

            activity.updateSubmitVisibility();
        }
    }

    /**
     * A null or empty list is ignored, so seats are never cleared through this method.
     */
    public static void updateSitText(GrabTrainTicketActivity activity, List<TrainShiftSeatInfo> infos) {
        if (infos != null && infos.size() > 0) {
            GrabTrainPresenter presenter = (GrabTrainPresenter) activity.mPresenter;
            ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) activity.mDataBinding;
            StringBuilder builder = new StringBuilder();
            for (TrainShiftSeatInfo info : infos) {
                builder.append(info.getSeatName());
                builder.append(",");
            }
            // Joins the seat names with commas and drops the trailing one, so seats A and B give
            // "A,B".
            String s = builder.length() > 1 ? builder.substring(0, builder.length() - 1) : builder.toString();
            // Unlike the date and train labels, this comparison is made without trimming.
            if (s.equals(binding.grabTrainTicketSit.getContentText())) {
                return;
            }
            binding.grabTrainTicketSit.setContentText(s);
            presenter.seatInfos.clear();
            presenter.seatInfos.addAll(infos);

            if (presenter.seatInfos.size() == 1) {
                binding.grabTrainTicketSit.getNoticeView().setVisibility(View.VISIBLE);
            } else {
                binding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
            }

            activity.updateSubmitVisibility();
        }
    }

    @Override
    public final void showNoticeDialog() {
        // Uses the two-button layout with separate left and right listeners, and is stored in
        // noticePopup so the back key can close it.
        TextPopup popup = new TextPopup(this);
        String content = "建议您选择备选车次，可提升抢票成功率，保障您的出行哦~";
        popup.setContentWithColor(ContextCompat.getColor(this, R.color.black), content);
        popup.setLayoutMode(1);
        popup.rightListener = new ActivityResultCallback(20, this);
        popup.leftListener = new ChildBirthdayClickListener(18, this);
        popup.setButtonTexts("暂不需要", "去选择");
        popup.togglePopup();
        noticePopup = popup;
    }

    public final void dismissPopups() {
        // Closes every popup that is showing; the screen finishes only when none was showing, so a
        // back press closes popups before it leaves.
        boolean hasPopupShow = false;
        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
            hasPopupShow = true;
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
            hasPopupShow = true;
        }
        if (shiftPopup != null && shiftPopup.isShowing()) {
            shiftPopup.dismiss();
            hasPopupShow = true;
        }
        if (sitPopup != null && sitPopup.isShowing()) {
            sitPopup.dismiss();
            hasPopupShow = true;
        }
        if (!hasPopupShow) {
            finish();
        }
    }

    public final void updateSubmitVisibility() {
        GrabTrainPresenter presenter = (GrabTrainPresenter) mPresenter;
        ActivityGrabTrainTicketBinding binding = (ActivityGrabTrainTicketBinding) mDataBinding;
        // Uses the same three-list test as submitGrabInfo and runs after each change to any of the
        // lists.
        if (presenter.dateInfos.size() > 0
                && presenter.trainInfos.size() > 0
                && presenter.seatInfos.size() > 0) {
            binding.layoutGrabTicketEndTime.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGrabTicketEndTime.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key keeps the base class from handling it, so back finishes the
        // screen only through dismissPopups.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissPopups();
        }
        return true;
    }
}
