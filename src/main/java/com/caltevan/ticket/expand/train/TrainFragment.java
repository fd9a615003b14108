/*
 * Runs the train-ticket search form on a home-screen fragment. It binds the start, end, date,
 * high-speed and student controls, shows recent routes and nearby stations, and opens the city
 * picker, calendar, station list, result list and map-app chooser. Picker and calendar screens
 * report back through onActivityResult, which routes each pick into setStartData, setEndData or
 * setSelectedDate. The presenter owns the history and station lists that the two adapters display,
 * and it reaches this view through the TrainView methods overridden here. startCity, endCity and
 * selectedDate are the shared form state that searchTrains checks before it saves a history line
 * and opens the results.
 */
package com.caltevan.ticket.expand.train;

import mapapp.MapAppInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import enums.ConfigKey;
import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.ContentType;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.bean.OnCouponLabelListener;
import com.caltevan.base.data.enums.AdvertLocation;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.FragmentTicketOldTrainBinding;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBeanDao;
import com.caltevan.ticket.expand.train.adapter.TrainHistoryAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainStationAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainStationsCallback;
import com.caltevan.ticket.expand.train.presenter.TrainLocationStationCallback;
import com.caltevan.ticket.expand.train.presenter.TrainNoticeCallback;
import com.caltevan.ticket.expand.train.presenter.TrainPresenter;
import com.caltevan.ticket.main.CalendarActivity;
import com.caltevan.ticket.main.StationActivity;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import query.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import listener.HistoryItemTouchListener;
import listener.StationItemTouchListener;

import dao.BaseCityDao;
import dialogs.MapChooserDialog;
import viewclick.ClickObservables;

/**
 * note 主页火车票
 *
 */

public class TrainFragment extends BaseTicketFragment<TrainPresenter,
        FragmentTicketOldTrainBinding> implements TrainPresenter.TrainView{

    /**
     * Both codes are read from the fragment arguments in onCreateView. switchCode goes to the
     * maximum-discount request, and bizTabCode goes to the advert views.
     */
    public String switchCode,bizTabCode;

    /**
     * The current form endpoints. A null value means the field is unset, and both the calendar and
     * the search refuse to proceed while either one is null.
     */
    public TrainCityInfo endCity,startCity;
    /**
     * Set only when the location has real coordinates. It stays null otherwise, and the station
     * adapter and the map chooser then receive that null.
     */
    public LatLng startLatLng;
    /**
     * The position used for the station lookups. It is either the device position or a city
     * centre, as chosen in reSetLocation.
     */
    public LatLng currentLatLng;
    /**
     * Always in yyyy-MM-dd form, because searchTrains splits it on "-" and reads index 1 as the
     * month.
     */
    public String selectedDate;
    public TrainHistoryAdapter historyAdapter;
    public TrainStationAdapter stationAdapter;

    /**
     * Mirrors the high-speed toggle and is sent to the result list as "isHighSpeed".
     */
    public boolean isHighSpeed = false;

    public static final int DEFAULT_VALUE = 0;


    /**
     * Arguments go through a Bundle so they survive fragment recreation. onCreateView reads them
     * back under the same two keys.
     */
    public static TrainFragment newInstance(String bizTabCode, String switchCode){
        TrainFragment fragment = new TrainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bizTabCode",bizTabCode);
        bundle.putString("switchCode",switchCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TrainPresenter initPresenter() {
        return new TrainPresenter(mContext,this,new TrainModel());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be inflated first, because every following step wires or fills views
        // through mDataBinding.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_old_train, container, false, null);
        // Without arguments, both codes stay null.
        if (getArguments() != null){
            bizTabCode = getArguments().getString("bizTabCode");
            switchCode = getArguments().getString("switchCode");
        }

        // Clears any cities kept from an earlier view, so that the location callback or a picker
        // fills them anew.
        endCity = null;
        startCity = null;
        // throttleFirst passes the first tap and drops further taps for one second. This keeps a
        // double tap from opening the picker twice. The same pattern is used on the next three
        // views.
        ClickObservables.clicks(mDataBinding.trainStart).throttleFirst(1L , TimeUnit.SECONDS).subscribe(v -> openCityPicker(PageType.MAIN_TRAIN_START.getType()));

        ClickObservables.clicks(mDataBinding.trainEnd).throttleFirst(1L , TimeUnit.SECONDS).subscribe(v -> openCityPicker(PageType.MAIN_TRAIN_END.getType()));

        // The swap changes nothing unless both cities are set; see swapStartAndEnd.
        ClickObservables.clicks(mDataBinding.trainChange).throttleFirst(1L , TimeUnit.SECONDS).subscribe(v -> swapStartAndEnd());

        ClickObservables.clicks(mDataBinding.trainDate).throttleFirst(1L , TimeUnit.SECONDS).subscribe(v -> openCalendar());

        // The search button always saves the route to history before opening the results.
        mDataBinding.trainSearch.buttonClicks(v -> searchAndSaveHistory());

        // The high-speed toggle starts checked, but isHighSpeed is still false until the first
        // check callback arrives.
        mDataBinding.trainHighSpeed.setOnCheckListener(true, isCheck -> updateHighSpeedState(isCheck));

        mDataBinding.trainStudentTicket.setOnCheckListener(false, isCheck -> updateStudentTicketState(isCheck));

        mDataBinding.trainNotify.setOnClickListener(v -> mPresenter.openTrainNotice());

        initButtonColor(mDataBinding.trainSearch);

        // Shows today as the default date, so a search can run without opening the calendar.
        setSelectedDate(DateUtil.getTodayDate());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.trainHistoryRecycle.setLayoutManager(layoutManager);
        // The adapters wrap the presenter's own lists. The presenter fills those lists and the
        // view's notify methods only refresh the display, so both adapters must exist before
        // loadHistoryList below.
        historyAdapter = new TrainHistoryAdapter(mPresenter.historyList);
        mDataBinding.trainHistoryRecycle.setAdapter(historyAdapter);
        // Taps on history and station rows are handled by touch listeners that hold this fragment,
        // and they call back into its public methods.
        mDataBinding.trainHistoryRecycle.addOnItemTouchListener(new HistoryItemTouchListener(this));

        mDataBinding.trainStationRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        stationAdapter = new TrainStationAdapter(mPresenter.mapStations);
        mDataBinding.trainStationRecycle.setAdapter(stationAdapter);
        mDataBinding.trainStationRecycle.addOnItemTouchListener(new StationItemTouchListener(this));

        // Passing -1 opens the station list with no station preselected; see openStationPicker.
        RxViewUtils.clicks(mDataBinding.trainStationMore, aVoid -> openStationPicker(-1));

        RxViewUtils.clicks(mDataBinding.trainStationNext, obj -> onStationNextClick());

        // Loads the history into mPresenter.historyList. The view then refreshes through
        // notifyHistoryList.
        mPresenter.loadHistoryList();

        // The notice request asks for page 1 with page size 1, so at most one notice reaches
        // notifyTrainNotice.
        HashMap<String, String> noticeMap = new HashMap<>(5);
        noticeMap.put("bizType", BizType.TRAIN.getType());
        noticeMap.put("brand", "GZHX");
        noticeMap.put("type", ProtocolListType.NOTICE.getType());
        noticeMap.put("pageNum", "1");
        noticeMap.put("pageSize", "1");
        mPresenter.mModel.getTrainNotice(noticeMap, new TrainNoticeCallback(mPresenter));
        // Starts the station lookups from the cached city right away, without waiting for a fresh
        // location.
        reSetLocation(BaseApplication.getInstance().getCacheCity());
        return mDataBinding.getRoot();
    }



    /**
     * Keeps the flag and the label colour in step: blue when checked, grey otherwise.
     */
    private void updateHighSpeedState(boolean isCheck){
        isHighSpeed = isCheck;
        mDataBinding.trainHighSpeed.setTextColor(
                ContextCompat.getColor(mContext, isCheck ? R.color.blue_tab : R.color.grey));
    }
    private void updateStudentTicketState(boolean isCheck){
        if (!isCheck){
            mDataBinding.trainStudentTicket.setChecked(true);
            mDataBinding.trainSearch.buttonText("查询学生票");
            mDataBinding.trainStudentTicket.setTextColor( ContextCompat.getColor(mContext, R.color.blue_tab));
        }else{
            mDataBinding.trainStudentTicket.setChecked(false);
            mDataBinding.trainSearch.buttonText("查询");
            mDataBinding.trainStudentTicket.setTextColor( ContextCompat.getColor(mContext, R.color.grey));
        }
    }
    /**
     * Shows the discount text returned by reqMaxDiscount on the search button.
     */
    private void setSearchTag(String tag){
        mDataBinding.trainSearch.tagText(tag);
    }

    /**
     * Chooses a lookup position and requests nearby stations. The device coordinates are used only
     * when the location has them and isSameAdCode holds; in every other case the city centre is
     * used. A null location does nothing.
     */
    @Override
    public void reSetLocation(LocationBean locationBean) {
        if (locationBean!=null){
            // startLatLng is replaced only when real coordinates exist. Otherwise the previous
            // value is kept.
            if (locationBean.hasLatLng()){
                startLatLng = new LatLng(locationBean.getLatitude(),locationBean.getLongitude());
            }
            if (locationBean.isSameAdCode()){
                if (locationBean.hasLatLng()){
                    currentLatLng = startLatLng;
                }else {
                    currentLatLng = new LatLng(locationBean.getCenterLatAsDouble(),locationBean.getCenterLngAsDouble());
                }
            }else {
                currentLatLng = new LatLng(locationBean.getCenterLatAsDouble(),locationBean.getCenterLngAsDouble());
            }
            // currentLatLng is assigned on every branch above, so reading it here cannot hit an
            // unset value on the first call.
            double latitude = currentLatLng.getLatitude();
            double longitude = currentLatLng.getLongitude();
            // Skips the location-station request when either coordinate is exactly 0.0. The
            // station request below still runs, even with zeros.
            if (latitude != 0.0 && longitude != 0.0) {
                HashMap<String, String> locationMap = new HashMap<>(2);
                locationMap.put("latitude", String.valueOf(latitude));
                locationMap.put("longitude", String.valueOf(longitude));
                mPresenter.mModel.getTrainLocationStation(locationMap, new TrainLocationStationCallback(mPresenter));
            }
            // Sends an empty stationNo along with the coordinates. TrainStationsCallback hands the
            // result to the presenter.
            HashMap<String, String> stationMap = new HashMap<>(4);
            stationMap.put("stationNo", "");
            stationMap.put("mapType", "2");
            stationMap.put("latitude", "" + latitude);
            stationMap.put("longitude", "" + longitude);
            mPresenter.mModel.getStations(stationMap, new TrainStationsCallback(mPresenter));
        }
    }


    /**
     * address is an index into mPresenter.mapStations. Any value of 0 or more must be a valid
     * index, or get throws. A negative value only skips the preselected station.
     */
    public final void openStationPicker(int address) {
        Intent addressIntent = new Intent(mContext, StationActivity.class);
        if (address >= 0) {
            addressIntent.putExtra("mapStation", mPresenter.mapStations.get(address));
        }
        // The whole station list is passed as a parcelable list, so the picker shows the same
        // stations as this screen.
        addressIntent.putParcelableArrayListExtra("stationList", mPresenter.mapStations);
        addressIntent.putExtra("customType", 2);
        addressIntent.putExtra("pageType", PageType.MAIN_TRAIN_STATION.getType());
        // The picked station comes back under "station" with request code MAIN_TRAIN_STATION, and
        // onActivityResult then makes it the start.
        customStartActivity(addressIntent, PageType.MAIN_TRAIN_STATION.getType());
    }

    /**
     * The station picker of the start or end field: its pick comes back with that page type as the
     * result code and the station under "data".
     */
    public final void openCityPicker(int pageType) {
        Intent intent = new Intent(mContext, TrainChoiceCityActivity.class);
        intent.putExtra("pageType", pageType);
        if (startCity != null) {
            intent.putExtra("cityName", startCity.getShowName());
        }
        customStartActivity(intent, pageType);
    }

    /**
     * The first three branches test resultCode and the last two test requestCode. They are checked
     * in order, so a result code matching start, end or calendar wins over any request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Start and end picks both arrive as a TrainCityInfo under "data". A missing intent,
        // extras or parcel is ignored.
        if (resultCode == PageType.MAIN_TRAIN_START.getType()) {
            if (data != null && data.getExtras() != null) {
                TrainCityInfo city = data.getExtras().getParcelable("data");
                if (city != null) {
                    setStartData(city);
                }
            }
        } else if (resultCode == PageType.MAIN_TRAIN_END.getType()) {
            if (data != null && data.getExtras() != null) {
                TrainCityInfo city = data.getExtras().getParcelable("data");
                if (city != null) {
                    setEndData(city);
                }
            }
        } else if (resultCode == PageType.MAIN_TRAIN_CALENDAR.getType()) {
            if (data != null && data.getExtras() != null) {
                setSelectedDate(data.getExtras().getString("selectDate"));
            }
        } else if (requestCode == PageType.MAIN_TRAIN_SEARCH.getType()) {
            mPresenter.loadHistoryList();
        } else if (requestCode == PageType.MAIN_TRAIN_STATION.getType() && data != null && data.getExtras() != null) {
            MapStationInfo station = data.getExtras().getParcelable("station");
            if (station != null) {
                setStationAsStart(station);
            }
        }
    }

    /**
     * Copies the station's names and stop number into a new TrainCityInfo. It then goes through
     * setStartData, which can also fill a default end.
     */
    public final void setStationAsStart(MapStationInfo station) {
        toast("已设为出发站");
        TrainCityInfo stationCity = new TrainCityInfo();
        stationCity.setStationName(station.getStationName());
        stationCity.setStopName(station.getStopName());
        stationCity.setStopNo(station.getStopNo());
        setStartData(stationCity);
    }

    /**
     * The presenter advances its own station list first, so the refresh below shows the new
     * contents.
     */
    private void onStationNextClick() {
        mPresenter.nextStation();
        notifyStationList();
    }

    /**
     * Sets the old end as the start before setting the old start as the end. Because endCity is
     * still non-null at that point, setStartData does not put in the configured default end.
     */
    private void swapStartAndEnd() {
        TrainCityInfo tempStart = startCity;
        TrainCityInfo tempEnd = endCity;
        if (tempStart != null && tempEnd != null) {
            mPresenter.mView.setStartData(tempEnd);
            mPresenter.mView.setEndData(tempStart);
        }
    }

    /**
     * The date must be yyyy-MM-dd. It is suffixed with " 00:00:00" for the weekday lookup and
     * reformatted to month and day for display.
     */
    public final void setSelectedDate(String date) {
        selectedDate = date;
        String week = DateUtil.getDateWeek(date + " 00:00:00");
        String show = DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日") + "  " + week;
        mDataBinding.trainDate.setText(show, ContextCompat.getColor(mContext, R.color.black));
    }

    /**
     * A null city clears the start field. A non-null city also fills a default end from config
     * when no end is set, so the form is ready to search after one pick.
     */
    @Override
    public void setStartData(TrainCityInfo city) {
        if (city == null) {
            startCity = null;
            mDataBinding.trainStart.setText("");
        } else {
            startCity = city;
            mDataBinding.trainStart.setText(city.getShowName());
            // The default end uses the configured stop name as both its stop name and its station
            // name.
            if (endCity == null) {
                String stopName = mPresenter.findConfigValue(ConfigKey.DEFAULT_STOP_NAME.getName());
                String stopNo = mPresenter.findConfigValue(ConfigKey.DEFAULT_STOP_NO.getName());
                TrainCityInfo defaultEnd = new TrainCityInfo();
                defaultEnd.setStopName(stopName);
                defaultEnd.setStopNo(stopNo);
                defaultEnd.setStationName(stopName);
                mPresenter.mView.setEndData(defaultEnd);
            }
        }
    }

    /**
     * All changes are passed to setOnReadyViewListener rather than applied directly. An empty
     * title leaves the title view untouched, a null advertLocation skips the adverts, and the
     * discount tag is requested only when deductionSwitch is true.
     */
    @Override
    public void resetView(AdvertLocation advertLocation, String productTitle, Boolean deductionSwitch, Boolean clearRes) {
        setOnReadyViewListener(() -> {
            if (!TextUtil.isEmptyString(productTitle)) {
                mDataBinding.trainTitle.setVisibility(View.VISIBLE);
                mDataBinding.trainTitle.setTitle(productTitle);
            }
            if (advertLocation != null) {
                initAdvertView(advertLocation, bizTabCode, "", "", mDataBinding.trainTopBanner, mDataBinding.trainBottomBanner, mDataBinding.trainGridMenuView, mDataBinding.trainGridAdvertView, true);
            }
            // The discount callback writes its text as the search button tag.
            if (deductionSwitch) {
                mPresenter.reqMaxDiscount(switchCode, (OnCouponLabelListener) discount -> setSearchTag(discount));
            }
        });
    }

    /**
     * Unlike setStartData, there is no null branch here. city.getShowName() is called directly.
     */
    @Override
    public void setEndData(TrainCityInfo city) {
        endCity = city;
        mDataBinding.trainEnd.setText(city.getShowName());
    }

    /**
     * Restores form state from a bundle once the view is ready. The date is applied only when
     * "searchDateStamp" parses as a long, and high-speed defaults to false.
     */
    @Override
    public void reSetBundle(Bundle bundle) {
        setOnReadyViewListener(()->{
            if (bundle != null){
                if (TextUtil.isValidLong(bundle.getString("searchDateStamp"))){
                    setSelectedDate(DateUtil.getDateTime(bundle.getString("searchDateStamp"),DateUtil.UTC_DATE));
                }

                isHighSpeed = bundle.getBoolean("highSpeed", false);
                mDataBinding.trainHighSpeed.setChecked(isHighSpeed);
                // A student-ticket bundle clears both cities, so the user has to pick them again,
                // and it checks the student toggle.
                if (bundle.getBoolean("studentTicket",false)){
                    startCity = null;
                    endCity = null;
                    mDataBinding.trainStudentTicket.setChecked(true);
                }

            }
        });
    }

    /**
     * Both cities must be set before the calendar opens, start first. A missing city shows a toast
     * and nothing else happens.
     */
    public final void openCalendar() {
        if (startCity == null) {
            toast(getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        Intent intentCalendar = new Intent(mContext, CalendarActivity.class);
        intentCalendar.putExtra("start", startCity);
        intentCalendar.putExtra("end", endCity);
        intentCalendar.putExtra("selectDate", selectedDate);
        intentCalendar.putExtra("pageType", PageType.MAIN_TRAIN_CALENDAR.getType());
        // The calendar returns "selectDate" with result code MAIN_TRAIN_CALENDAR.
        customStartActivity(intentCalendar, PageType.MAIN_TRAIN_CALENDAR.getType());
    }

    public final void searchAndSaveHistory() {
        searchTrains(true,false);
    }

    /**
     * The checks run in order: start, end, date, then student month. The first failure stops the
     * search. booBack only adds a "bookBack" extra when it is true.
     */
    public final void searchTrains(boolean saveHistory, boolean booBack) {
        if (startCity == null) {
            toast(getResources().getString(R.string.toast_choice_start_city));
            return;
        }
        if (endCity == null) {
            toast(getResources().getString(R.string.toast_choice_end_city));
            return;
        }
        if (TextUtil.isEmptyString(selectedDate)) {
            toast(getResources().getString(R.string.toast_choice_time));
            return;
        }
        // Takes the month part of yyyy-MM-dd. A date without a "-" would throw here.
        String[] dd = selectedDate.split("-");
        String month = dd[1];
        if (mDataBinding.trainStudentTicket.isChecked()) {
            // 出发月份是否在配置的学生票月份中
            boolean isStudentMonth = false;
            if (!TextUtil.isEmptyString(month)) {
                // parseInt drops the leading zero, so a month of "03" becomes "3". That lets it
                // match config entries written without zeros.
                String monthValue = "" + Integer.parseInt(month);
                String studentMonths = mPresenter.findConfigValue(ConfigKey.STUDENT_MONTH.getName());
                if (!TextUtil.isEmptyString(studentMonths)) {
                    // The STUDENT_MONTH config is a comma-separated list of month numbers. An
                    // empty list means no month qualifies.
                    for (String studentMonth : studentMonths.split(",")) {
                        if (monthValue.equals(studentMonth)) {
                            isStudentMonth = true;
                            break;
                        }
                    }
                }
            }
            // Outside the allowed months, the search does not run. A popup offers to change the
            // date or to go on with an adult ticket, and it is shown only while the activity is
            // not finishing.
            if (!isStudentMonth) {
                String tips = mPresenter.findConfigValue(ConfigKey.STUDENT_MONTH_DESC.getName());
                if (mContext != null && !mContext.isFinishing()) {
                    TextPopup morePopup = new TextPopup(mContext);
                    String tip = tips + "，12月1日-3月31日，请修改出发日期。";
                    morePopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black),tip);
                    morePopup.setLayoutMode(5);
                    morePopup.setButtonTexts("修改日期", "购买成人票");
                    // The right button reopens the calendar, and the search has to be restarted
                    // after the new date is picked.
                    morePopup.rightListener = (view -> openCalendar());
                    // The left button unchecks the student toggle, resets the button text and
                    // searches again. With the toggle off, the month check is skipped.
                    morePopup.leftListener = (view -> {
                        mDataBinding.trainStudentTicket.setChecked(false);
                        mDataBinding.trainSearch.buttonText("查询");
                        searchAndSaveHistory();
                    });
                    morePopup.togglePopup();
                }

                // Returns even when no popup could be shown, so a search outside the allowed
                // months never goes ahead with the toggle on.
                return;
            }
        }

        // Saves the route, replacing any line with the same start and end stop numbers. Lines are
        // matched by stop number, not by name.
        if (saveHistory) {
            TrainCityLineBean lineBean = new TrainCityLineBean();
            lineBean.setEndCity(endCity);
            lineBean.setStartCity(startCity);
            lineBean.setLineName(startCity.getName() + "-" + endCity.getName());
            BaseCityDao<TrainCityLineBean, TrainCityLineBeanDao> lineDao = mPresenter.lineDao;
            QueryResult<TrainCityLineBean> historyLines = lineDao.loadAll();
            // 删除相同线路；已有3条及以上且无相同线路时删除第一条
            int count = historyLines.count;
            boolean exists = false;
            // Removes the first line whose start and end stop numbers both match. There is at most
            // one removal.
            for (int index = 0; index < count; index++) {
                TrainCityLineBean line = historyLines.get(index);
                if (line.getStartCity().getStopNo().equals(startCity.getStopNo())
                        && line.getEndCity().getStopNo().equals(endCity.getStopNo())) {
                    lineDao.deleteByKey(line.getId());
                    exists = true;
                    break;
                }
            }
            // Example: with three stored lines and no match, count is 3, so the first loaded line
            // is deleted before the insert and three lines remain. After a match, the count is
            // unchanged.
            if (count > 2 && !exists) {
                lineDao.deleteByKey(historyLines.get(0).getId());
            }
            // The time in milliseconds is stored as a string.
            lineBean.setUpdateTime("" + System.currentTimeMillis());
            lineDao.insert(lineBean);
        }
        Intent intentSearch = new Intent(mContext, TrainShiftListActivity.class);
        intentSearch.putExtra("startCity", startCity);
        intentSearch.putExtra("endCity", endCity);
        intentSearch.putExtra("selectDate", selectedDate);
        intentSearch.putExtra("isHighSpeed", isHighSpeed);
        intentSearch.putExtra("isStudent", mDataBinding.trainStudentTicket.isChecked());
        intentSearch.putExtra("pageType", PageType.MAIN_TRAIN_SEARCH.getType());
        // The "bookBack" extra is only ever added as true; otherwise it is left out.
        if (booBack){
            intentSearch.putExtra("bookBack",true);
        }
        customStartActivity(intentSearch, PageType.MAIN_TRAIN_SEARCH.getType());

    }

    /**
     * A station found from the location becomes the start. This passes through setStartData, which
     * also fills the default end when none is set.
     */
    @Override
    public void notifyTrainLocation(TrainCityInfo city) {
        setStartData(city);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyHistoryList() {
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the current start position to the adapter before refreshing. An empty list hides the
     * whole station section instead of showing an empty list.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyStationList() {
        stationAdapter.setStartLatLng(startLatLng);
        if (mPresenter.mapStations.size() > 0) {
            mDataBinding.trainStationLayout.setVisibility(View.VISIBLE);
            stationAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.trainStationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one notice, or hides the notice view when the notice is null.
     */
    @Override
    public void notifyTrainNotice(NoticeInfo notice) {
        // Returns early when the binding is not set, because every step below uses it.
        if (mDataBinding == null) {
            return;
        }
        if (notice == null) {
            mDataBinding.trainNotify.setVisibility(View.GONE);
            return;
        }
        mDataBinding.trainNotify.setVisibility(View.VISIBLE);
        // Prefers the title and falls back to the content when the title is empty.
        String content = TextUtil.isEmptyString(notice.getTitle()) ? notice.getContent() : notice.getTitle();
        mDataBinding.trainNotify.setNoticeText(content, ContextCompat.getColor(mContext, R.color.orange_3));
        // Replaces the click listener set in onCreateView, so a tap opens this notice's detail.
        mDataBinding.trainNotify.setOnClickListener(v -> toNoticeDetail(notice));
    }
    

    /**
     * Opens a notice: H5 notices by their url, others with their html body.
     */
    public void toNoticeDetail(NoticeInfo notice) {
        Intent intent = new Intent(mContext, RichActivity.class);
        if (notice.getContentType() == ContentType.H5) {
            intent.putExtra("url", notice.getUrl());
        } else {
            intent.putExtra("html", notice.getContent());
        }
        // Started without a request code, so nothing from this screen reaches onActivityResult.
        customStartActivity(intent);
    }

    /**
     * Offers navigation to the station at index i, which must be a valid index into
     * mPresenter.mapStations. Only installed map apps are listed, checked by package name in a
     * fixed order.
     */
    public void openMapNavigation(int i) {
        ArrayList<MapAppInfo> mapAppList = new ArrayList<>();
        if (TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            MapAppInfo gaodeApp = new MapAppInfo();
            gaodeApp.setName("高德地图");
            gaodeApp.setIcon(R.mipmap.ticket_map_gaode);
            gaodeApp.setPackageName("com.autonavi.minimap");
            mapAppList.add(gaodeApp);
        }
        if (TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            MapAppInfo baiduApp = new MapAppInfo();
            baiduApp.setName("百度地图");
            baiduApp.setIcon(R.mipmap.ticket_map_baidu);
            baiduApp.setPackageName("com.baidu.BaiduMap");
            mapAppList.add(baiduApp);
        }
        if (TicketAppUtil.getApplicationInfo("com.tencent.map") != null) {
            MapAppInfo tencentApp = new MapAppInfo();
            tencentApp.setName("腾讯地图");
            tencentApp.setIcon(R.mipmap.ticket_map_tencent);
            tencentApp.setPackageName("com.tencent.map");
            mapAppList.add(tencentApp);
        }
        // With none of the three apps installed, a toast is shown and no dialog opens.
        if (mapAppList.size() <= 0){
            toast("没有可用的地图");
            return;
        }
        double mapLat = mPresenter.mapStations.get(i).getLatitudeValue();
        double mapLng = mPresenter.mapStations.get(i).getLongitudeValue();
        // The dialog is shown only while the activity is not finishing.
        if (!mContext.isFinishing()) {
            String positionName = mPresenter.mapStations.get(i).getStationName();
            // The route starts at startLatLng, which may be null when the location had no
            // coordinates, and ends at the station's own coordinates.
            LatLng start = startLatLng;
            LatLng end = new LatLng(mapLat, mapLng);
            MapChooserDialog mapChooserDialog = new MapChooserDialog(mContext, mapAppList);
            mapChooserDialog.startLatLng = start;
            mapChooserDialog.endLatLng = end;
            mapChooserDialog.positionName = positionName;
            mapChooserDialog.showDialog();
        }
    }
}
