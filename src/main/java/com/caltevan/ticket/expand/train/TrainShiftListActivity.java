/*
 * Shows the train list for one route and date, keeping route, date and filter state in fields of
 * TrainShiftListPresenter while this activity owns the views, popups and navigation. initCreate
 * copies the launch extras into the presenter, builds the pre-sale date strip from a config value,
 * hands the adapter the presenter's trainTypeOptions list and starts the first load. Date picks,
 * city swaps, filter changes and calendar or city results all write presenter fields and then
 * reload, usually through loadShifts, which empties that shared list first. The view callbacks
 * notifyShiftData, notifyNoData and notifyNoNet then redraw the rows or the empty view. Tapping a
 * train opens the grab-notice page when it has no seats, or, inside the configured purchase hours,
 * requests its detail before notifyTrainDetail opens the detail page.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import enums.ConfigKey;
import route.PageType;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.popup.loading.LoadingPage;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainShiftListBinding;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.ScreenInfo;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.grab.GrabNoticeActivity;
import com.caltevan.ticket.expand.train.adapter.TrainShiftAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainDetailCallback;
import com.caltevan.ticket.expand.train.presenter.TrainShiftListPresenter;
import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.caltevan.ticket.expand.train.widget.TrainSort;
import com.caltevan.ticket.main.CalendarActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import s6.RecyclerTouchListener;
import s6.SortChangeListener;

import viewclick.ClickObservables;

/**
 * 功能：车次列表
 */
public class TrainShiftListActivity extends BaseTicketActivity implements TrainShiftListPresenter.TrainShiftListView {

    /**
     * Pre-sale dates as yyyy-MM-dd strings, in the same order as the strip labels built in
     * initCreate, so a strip index is also an index into this list.
     */
    public final ArrayList<String> dates = new ArrayList<>();
    public TrainShiftAdapter mAdapter;
    //弹窗
    public TrainScreenListPopup mScreenListPopup;
    public LoadingPage mLoadingPage;
    public TextPopup mTextPopup;
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Passed as the request code when opening the city chooser, but onActivityResult compares it
     * with resultCode, so the chooser has to return 2 as its result code for the new city to be
     * used.
     */
    private final static int REQUEST_CODE_SELECT_CITY = 2;//切换城市
    /**
     * Set by onTrainItemClick and read by openGrabNotice, which does nothing while it is still
     * null.
     */
    public TrainResult.TrainInfo mSelectTrain;
    //是否往返
    public boolean isRoundTrip;

    /**
     * Passed unchanged to every loadTrainList call made from this class.
     */
    public int pageIndex, pageSize;
    public boolean isStudent;
    /**
     * The order item being changed, read from the "changePresenter" extra in change mode and
     * forwarded to the detail page; it stays null unless that extra is present.
     */
    public TrainOrder.TrainOrderItem presenter;

    @Override
    public final BaseTicketPresenter initPresenter() {
        // The activity is passed as both the context and the view that the presenter reports back
        // to.
        return new TrainShiftListPresenter(this, this, new TrainModel());
    }

    @Override
    public final void initCreate() {
        // Must run first, because every later step casts mDataBinding to the generated binding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_shift_list);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //选中出发站
            ((TrainShiftListPresenter) mPresenter).fromCity = bundle.getParcelable("startCity");
            //选中到达站
            ((TrainShiftListPresenter) mPresenter).toCity = bundle.getParcelable("endCity");
            //选中日期
            ((TrainShiftListPresenter) mPresenter).travelDate = bundle.getString("selectDate");
            //是否仅展示高铁
            ((TrainShiftListPresenter) mPresenter).isHighSpeedOnly = bundle.getBoolean("isHighSpeed");
            //是否学生专线
            isStudent = bundle.getBoolean("isStudent");
            //是否改签页
            ((TrainShiftListPresenter) mPresenter).isStandbyTicket = bundle.getBoolean("isChange");
            // With "bookBack" set, the calendar opens at once, before the list has loaded; the
            // rest of the setup still runs underneath it.
            if (bundle.containsKey("bookBack") && bundle.getBoolean("bookBack", false)) {
                openCalendar();
            }
            // In change mode the title menu reads 变更到站 only when isChangeStation is set; outside
            // change mode it reads 查返程. Both menus go to swapOrChooseCity.
            if (((TrainShiftListPresenter) mPresenter).isStandbyTicket) {
                if (bundle.containsKey("isChangeStation") && bundle.getBoolean("isChangeStation")) {
                    ((ActivityTrainShiftListBinding) mDataBinding).trainShiftListTitle.setMenuText("变更到站", R.color.black);
                }
                //改签前的
                if (bundle.containsKey("changePresenter")) {
                    presenter = (TrainOrder.TrainOrderItem) bundle.getSerializable("changePresenter");
                }
            } else {
                ((ActivityTrainShiftListBinding) mDataBinding).trainShiftListTitle.setMenuText("查返程", R.color.black);
            }
            // Reads both cities' station names, so startCity and endCity must be present in the
            // extras.
            updateTitle();
            if (((TrainShiftListPresenter) mPresenter).isHighSpeedOnly) {//高铁事件选中只要高铁
                ((ActivityTrainShiftListBinding) mDataBinding).trainShiftSort.setSortMore(true);
            }
        }
        //构建车次选项
        ((TrainShiftListPresenter) mPresenter).buildFilterOptions();

        //构建时间选项，未配置时取默认值
        ConfigKey preSaleKey = ConfigKey.PRE_SALE_DAY;
        // An empty config value falls back to the key's default; a value that is not a number
        // makes parseInt throw NumberFormatException.
        String preSaleValue = ((TrainShiftListPresenter) mPresenter).findConfigValue(preSaleKey.getName());
        int preSaleDay = Integer.parseInt(TextUtil.isEmptyString(preSaleValue) ? preSaleKey.getDefaultValue() : preSaleValue);
        //添加预售时间
        dates.clear();
        dates.addAll(DateUtil.getPreDate(preSaleDay));
        //设置默认选中
        int selectedDate = 0;
        List<String> times = new ArrayList<>();
        // One pass finds the strip position of travelDate, where the last match wins and 0 is kept
        // if there is no match, and builds each label as MM月dd日, a space and the week name.
        for (int i = 0; i < dates.size(); i++) {
            if (((TrainShiftListPresenter) mPresenter).travelDate.equals(dates.get(i))) {
                selectedDate = i;
            }
            times.add(DateUtil.getDateTime(dates.get(i), "yyyy-MM-dd", "MM月dd日") + " " +
                    DateUtil.getDateWeek(dates.get(i) + " 00:00:00"));
        }
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftListCalendar.setDates(selectedDate, times,
                index -> onDateSelected(this, index), v -> openCalendar());
        //列表适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is given the presenter's trainTypeOptions, the same list that loadShifts
        // empties and that onTrainItemClick and notifyTrainDetail index by position.
        mAdapter = new TrainShiftAdapter(((TrainShiftListPresenter) mPresenter).trainTypeOptions);
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftRecycler.addOnItemTouchListener(new RecyclerTouchListener(this));
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftRecycler.setAdapter(mAdapter);
        //筛选、排序
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftSort.setOnChangeListener(new SortChangeListener(this));
        loadShifts();
        //返回
        ClickObservables.clicks(((ActivityTrainShiftListBinding) mDataBinding).trainShiftListTitle.getBackView())
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> doBack());
        //设置标题事件
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftListTitle.setOnMenuListener(() -> swapOrChooseCity(this));
    }

    /**
     * Dismisses any loading dialog, hides the empty view and clears and redraws the shared list so
     * stale rows vanish, then fetches again using the presenter's current city, date and filter
     * fields.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void loadShifts() {
        stopLoading();
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftNo.setVisibility(View.GONE);
        ((TrainShiftListPresenter) mPresenter).trainTypeOptions.clear();
        mAdapter.notifyDataSetChanged();
        //获取列表
        ((TrainShiftListPresenter) mPresenter).loadTrainList(pageIndex, pageSize, isRoundTrip);
    }

    /**
     * The index comes from the date strip, so it maps straight into dates; the strip highlight
     * moves and the list reloads for that day.
     */
    public static void onDateSelected(TrainShiftListActivity activity, int index) {
        ((TrainShiftListPresenter) activity.mPresenter).travelDate = activity.dates.get(index);
        ((ActivityTrainShiftListBinding) activity.mDataBinding).trainShiftListCalendar.setDates(index);
        activity.loadShifts();
    }


    /**
     * 打开日历
     */
    public final void openCalendar() {
        // Sends the current travelDate and uses the MAIN_TRAIN_CALENDAR type both as the pageType
        // extra and as the request code; onActivityResult takes the chosen date when the result
        // code equals that type.
        Intent intent = new Intent(mContext, CalendarActivity.class);
        intent.putExtra("selectDate", ((TrainShiftListPresenter) mPresenter).travelDate);
        intent.putExtra("pageType", PageType.MAIN_TRAIN_CALENDAR.getType());
        startActivityForResult(intent, PageType.MAIN_TRAIN_CALENDAR.getType());
    }

    /**
     * Position indexes trainTypeOptions. With no seats left, the train goes to the grab-notice
     * page, and students first see a notice whose 知道了 button continues there. With seats, the
     * purchase-time window decides between loading the detail and showing a popup.
     */
    public static void onTrainItemClick(TrainShiftListActivity activity, int position) {
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) activity.mPresenter;
        activity.mSelectTrain = presenter.trainTypeOptions.get(position);
        if (activity.mSelectTrain.getTotalSeatCount() <= 0) {
            if (activity.isStudent) {
                TextPopup popup = new TextPopup(activity);
                String content = "学生票只支持普通购票，暂不支持预售抢票，正在进行成人票预售抢票";
                popup.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black), content);
                popup.setLayoutMode(0);
                popup.setButtonTexts("", "知道了");
                popup.setOnRightListener(o -> activity.openGrabNotice());
                popup.togglePopup();
                activity.mTextPopup = popup;
            } else {
                activity.openGrabNotice();
            }
        } else {
            ConfigKey limitKey = ConfigKey.PURCHASE_LIMIT_TIME;
            String limitValue = presenter.findConfigValue(limitKey.getName());
            // Spaces are stripped, then the text is split at the first '-'; for example " 6:00 -
            // 23:00 " gives a start of "6:00" and an end of "23:00". A value without '-' makes
            // substring throw.
            String timeRange = (TextUtil.isEmptyString(limitValue) ? limitKey.getDefaultValue() : limitValue).replace(" ", "");
            String startTime = timeRange.substring(0, timeRange.indexOf("-"));
            String endTime = timeRange.substring(timeRange.indexOf("-") + 1);
            // The callback carries position, the same row index that notifyTrainDetail later reads
            // as beanIndex.
            if (DateUtil.middleOfTime(startTime, endTime)) {
                //查询车次详情
                String trainNo = activity.mSelectTrain.getTrainNo();
                HashMap<String, String> map = new HashMap<>(4);
                map.put("fromStationNo", presenter.trainTypeOptions.get(position).getFromStationNo());
                map.put("toStationNo", presenter.trainTypeOptions.get(position).getToStationNo());
                map.put("drvDate", presenter.travelDate);
                map.put("trainNo", trainNo);
                // The loading dialog is shown before the asynchronous model call.
                presenter.mView.loading();
                presenter.mModel.getTrainDetail(map, new TrainDetailCallback(presenter, position));
            } else {
                // Outside the window, the popup quotes the stripped range text and has a single
                // 知道了 button; it is kept in mTextPopup so that back closes it.
                TextPopup popup = new TextPopup(activity);
                String content = "火车票订购时间限" + timeRange + "，为您带来的不便，敬请谅解";
                popup.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black), content);
                popup.setLayoutMode(0);
                popup.leftButton.setText("知道了");
                popup.togglePopup();
                activity.mTextPopup = popup;
            }
        }

    }

    /**
     * The title reads "from — to" from the two station names, so both presenter cities must be
     * non-null.
     */
    public final void updateTitle() {
        String fromCity = ((TrainShiftListPresenter) mPresenter).fromCity.getStationName();
        String toCity = ((TrainShiftListPresenter) mPresenter).toCity.getStationName();
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftListTitle.setTitle(fromCity + " — " + toCity);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so each key press is consumed and back is handled only by
        // doBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return true;
    }

    /**
     * Each press closes at most one layer, in a fixed order: the text popup, then the filter
     * popup, then the activity itself.
     */
    public final void doBack() {
        if (mTextPopup != null && mTextPopup.isShowing()) {
            mTextPopup.dismiss();
            return;
        }
        if (mScreenListPopup != null && mScreenListPopup.isShowing()) {
            mScreenListPopup.dismiss();
            return;
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent or extras are ignored, which covers results returned with no
        // data.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Dispatch is on resultCode, not requestCode, so the calendar and city pages must set
        // these values as their result codes.
        if (resultCode == PageType.MAIN_TRAIN_CALENDAR.getType()) {
            //选择日期
            String date = data.getExtras().getString("selectDate");
            ((TrainShiftListPresenter) mPresenter).travelDate = date;
            // travelDate has already been assigned, so a missing date stores null and no reload
            // happens.
            if (date != null) {
                // A date outside the strip leaves the highlight unchanged, but the list still
                // reloads.
                for (int i = 0; i < dates.size(); i++) {
                    if (date.equals(dates.get(i))) {
                        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftListCalendar.setDates(i);
                        break;
                    }
                }
                loadShifts();
            }
            if (isStudent) {
                // The month MM of the chosen date is matched against a comma-separated config
                // list; for example "07" matches "06,07,08". An empty config leaves isOpen false,
                // so the popup always appears.
                String key = DateUtil.getDateTime(date, "yyyy-MM-dd", "MM");
                boolean isOpen = false;
                String month = ((TrainShiftListPresenter) mPresenter).findConfigValue(ConfigKey.STUDENT_MONTH.getName());
                if (!TextUtil.isEmptyString(month)) {
                    String[] studentMonths = month.split(",");
                    for (String s : studentMonths) {
                        if (key.equals(s)) {
                            isOpen = true;
                            break;
                        }
                    }
                }
                // The left button 修改日期 reopens the calendar; the right button has no listener set
                // here.
                if (!isOpen && isStudent) {
                    String note = ((TrainShiftListPresenter) mPresenter).findConfigValue(ConfigKey.STUDENT_MONTH_DESC.getName());
                    TextPopup popup = new TextPopup(this);
                    String content = note + "，请修改出发日期。";
                    popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), content);
                    popup.setLayoutMode(5);
                    popup.setButtonTexts("修改日期", "购买成人票");
                    popup.setOnLeftListener(o -> openCalendar());
                    popup.togglePopup();
                }
            }
        } else if (resultCode == REQUEST_CODE_SELECT_CITY) {
            //目的地选择
            TrainCityInfo cityInfo = data.getParcelableExtra("data");
            // Only the destination is replaced; the reload calls loadTrainList directly, without
            // the list clearing that loadShifts does.
            if (cityInfo != null) {
                ((TrainShiftListPresenter) mPresenter).toCity = cityInfo;
                updateTitle();
                //重新加载列表
                ((TrainShiftListPresenter) mPresenter).loadTrainList(pageIndex, pageSize, isRoundTrip);
            }
        }
    }

    /**
     * Passes the current travelDate and the tapped train to the grab-notice page.
     */
    public final void openGrabNotice() {
        if (mSelectTrain == null) {
            return;
        }
        Intent intent = new Intent(this, GrabNoticeActivity.class);
        intent.putExtra("day", ((TrainShiftListPresenter) mPresenter).travelDate);
        intent.putExtra("train", mSelectTrain);
        startActivity(intent);
    }

    /**
     * One LoadingPage is created lazily and reused; touching outside it does not close it.
     */
    @Override
    public final void loadingNoCancel() {
        LogF.e("loading", ":执行loading" + mContext);
        if (mContext == null) {
            return;
        }
        if (mLoadingPage == null) {
            mLoadingPage = new LoadingPage(mContext);
        }
        mLoadingPage.setCanceledOnTouchOutside(false);
        mLoadingPage.showLoading();
    }

    /**
     * Closes the base class's loading as well as this activity's LoadingPage.
     */
    @Override
    public final void stopLoading() {
        super.stopLoading();
        if (mLoadingPage != null) {
            mLoadingPage.dismissLoading();
        }
    }

    /**
     * Hides the empty view and redraws rows from the shared trainTypeOptions list.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyShiftData() {
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftNo.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the network-error view; its retry button hides the view and repeats loadTrainList with
     * the same arguments.
     */
    @Override
    public final void notifyNoNet() {
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftNo.setVisibility(View.VISIBLE);
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftNo.setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry))
                .setOnButtonClick(v -> {
                    notifyShiftData();
                    ((TrainShiftListPresenter) mPresenter).loadTrainList(pageIndex, pageSize, isRoundTrip);
                });
    }

    /**
     * Shows the empty view with a message suggesting a different date or city; there is no retry
     * button.
     */
    @Override
    public final void notifyNoData() {
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftNo.setVisibility(View.VISIBLE);
        ((ActivityTrainShiftListBinding) mDataBinding).trainShiftNo.setText("没有找到当天该线路车次\n换个日期和城市试试吧").setImage(R.mipmap.ticket_icon_train_shift_no);
    }

    /**
     * beanIndex indexes the current trainTypeOptions; the change flag and the order item are
     * passed along so the detail page continues the change flow.
     */
    @Override
    public final void notifyTrainDetail(int beanIndex) {
        Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);
        intent.putExtra("trainNo", ((TrainShiftListPresenter) mPresenter).trainTypeOptions.get(beanIndex).getTrainNo());
        intent.putExtra("fromStationNo", ((TrainShiftListPresenter) mPresenter).trainTypeOptions.get(beanIndex).getFromStationNo());
        intent.putExtra("toStationNo", ((TrainShiftListPresenter) mPresenter).trainTypeOptions.get(beanIndex).getToStationNo());
        intent.putExtra("date", ((TrainShiftListPresenter) mPresenter).travelDate);
        intent.putExtra("isChange", ((TrainShiftListPresenter) mPresenter).isStandbyTicket);
        intent.putExtra("changePresenter", presenter);
        customStartActivity(intent);
    }

    @Override
    public final void notifyPopup(String content) {
        showPopup(content);
    }

    /**
     * In normal mode the two cities are swapped, so A — B becomes B — A, and the list reloads. In
     * change mode the city chooser opens with pageType 2 instead.
     */
    public static void swapOrChooseCity(TrainShiftListActivity activity) {
        TrainShiftListPresenter presenter = (TrainShiftListPresenter) getPresenter(activity);
        if (!presenter.isStandbyTicket) {

            TrainCityInfo switchCity = presenter.fromCity;
            presenter.fromCity = presenter.toCity;
            presenter.toCity = switchCity;
            //更新标题
            activity.updateTitle();
            //重新加载列表
            activity.loadShifts();
        } else {
            Intent intent = new Intent(activity.mContext, TrainChoiceCityActivity.class);
            intent.putExtra("pageType", 2);
            activity.customStartActivity(intent, REQUEST_CODE_SELECT_CITY);
        }
    }

    /**
     * clearFilter rebuilds the default filter options; otherwise a null filterConfig returns
     * before anything changes. With updateFilter, the list reloads and the sort widget is marked
     * when a custom filter is active.
     */
    public static void refreshShiftData(TrainShiftListActivity activity, boolean updateFilter, ScreenInfo filterConfig, boolean clearFilter) {
        if (clearFilter) {
            // 清空 -> 重置筛选
            ((TrainShiftListPresenter) getPresenter(activity)).buildFilterOptions();
        } else {
            if (filterConfig == null) {
                return;
            }
            ((TrainShiftListPresenter) getPresenter(activity)).trainFilter = filterConfig;
        }

        if (updateFilter) {
            // 需要刷新列表
            // 1. 重新加载列表
            activity.loadShifts();
            // 2. 更新筛选状态
            TrainSort trainSort = ((ActivityTrainShiftListBinding) activity.mDataBinding).trainShiftSort;
            TrainShiftListPresenter presenter = (TrainShiftListPresenter) getPresenter(activity);
            // True when at least one of the five filter lists is non-empty, for example when a
            // single seat type is chosen; false when all five are empty.
            boolean customizeFilter = presenter.trainFilter != null && (
                    presenter.trainFilter.getSeatList().size() > 0 ||
                            presenter.trainFilter.getMinPriceList().size() > 0 ||
                            presenter.trainFilter.getStartStationList().size() > 0 ||
                            presenter.trainFilter.getEndStationList().size() > 0 ||
                            presenter.trainFilter.getShiftList().size() > 0
            );
            trainSort.setSortMore(customizeFilter);
        }
    }

    /**
     * Resets the filter to its defaults and then reloads the list.
     */
    public static void reloadShifts(TrainShiftListActivity activity) {
        ((TrainShiftListPresenter) getPresenter(activity)).buildFilterOptions();
        activity.loadShifts();
    }

    public static BaseTicketPresenter getPresenter(TrainShiftListActivity activity) {
        return activity.mPresenter;
    }

    /**
     * A new popup is built on each call, seeded with the current trainFilter. Confirming goes
     * through refreshShiftData with updateFilter true, while clearing only reloads the list.
     */
    public final void showScreenPopup() {
        TrainScreenListPopup popup = new TrainScreenListPopup(mContext);
        popup.screenChangedListener = (ensure, screenInfo, resetFilter) -> TrainShiftListActivity.refreshShiftData(this, true, screenInfo, resetFilter);
        popup.clearListener = () -> {
            //清除
            loadShifts();
        };
        popup.updateScreenData(((TrainShiftListPresenter) mPresenter).trainFilter, true);
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(popup.contentView, Gravity.TOP, 0, 0);
        }
        // Kept so that doBack can dismiss it.
        mScreenListPopup = popup;
    }
}
