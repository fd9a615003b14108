/*
 * Drives the ticket search form of the home screen: a start city, an end city, a travel date, a
 * search button and an optional notice banner. onCreateView binds the views, fills the form from
 * the app-wide start city and today's date, wires click handlers, and loads the list of bookable
 * dates. Picker activities return through onActivityResult, which updates the shared fields
 * startCityData, endCityData, currentDate and travelDateSection. The swap button asks the server
 * for the reverse route, then runs an out animation, swaps the city models when it ends, and runs
 * an in animation. Search and "buy again" pass the fields to the shift list in one Bundle.
 */
package com.caltevan.ticket.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.ChangeCityResult;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.ticket.StationModel;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.gen.TourismResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.ticket.ChoiceDate;
import com.caltevan.ticket.ui.ticket.ChoiceStartCity;
import com.caltevan.ticket.ui.ticket.ChoiceTargetCity;
import com.caltevan.ticket.ui.ticket.TicketNoticeActivity;
import com.caltevan.ticket.ui.ticket.TicketShiftList;
import com.caltevan.ticket.ui.widget.IconTextDrawRight;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MainTicket extends Fragment {
    /**
     * Used as request codes when picker screens are started, and matched against resultCode in
     * onActivityResult.
     */
    public static final int START_CITY = 1;
    public static final int END_CITY = 2;
    public static final int DAY = 3;
    // shift
    @BindView(R.id.main_new_change_start_end) ImageView changeView;
    @BindView(R.id.layout_main_new_start_city) LinearLayout startLayout;
    @BindView(R.id.layout_main_new_end_city) LinearLayout endLayout;
    @BindView(R.id.main_new_end_city_address) TextView endAddressView;
    @BindView(R.id.main_new_start_city_address) TextView startAddressView;
    @BindView(R.id.main_new_choice_day) IconTextDrawRight dayView;
    @BindView(R.id.click_main_new_search_shift) TextView clickSearch;
    
    // ad
    @BindView(R.id.main_advertisement) TextView publishAdvert;
    @BindView(R.id.layout_main_advertisement) LinearLayout advertLayout;
    
    // 旋转动画
    private RotateAnimation changeRotateAnimation;
    private AnimationSet startOutAnimation,endOutAnimation,startInAnimation,endInAnimation;
    /**
     * Holds the server's reverse-route answer from the network callback until the out animation
     * ends and the swap is applied.
     */
    private ChangeCityResult cityExchangeResult;

    private Context context;
    private DateModel currentDate;
    /**
     * Number of days ahead that can be booked; overwritten from the cached "preSellDays" value in
     * loadTravelDates.
     */
    private int preSellDays = 15;
    /**
     * Starts with today alone from initData, so the search check passes before the holiday request
     * answers; later replaced by the network result or by the date picker's list.
     */
    public List<DateModel> travelDateSection = new ArrayList<>();
    public CityModel startCityData,endCityData;
    
    @BindView(R.id.layout_main_ticket) LinearLayout rootLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(R.layout.include_main_shift_new, container, false);
        // Must run before initData, which writes to the bound views.
        ButterKnife.bind(this, rootView);
        initData();
        // Runs after initData, so the list already holds today if the request is slow or fails.
        loadTravelDates();
        return rootView;
    }

    private void initData() {
        currentDate = CalendarUtil.getCurrentDay();
        // Only seeds today when the list is empty, so a list already loaded on this fragment
        // instance is kept when its view is rebuilt.
        if (travelDateSection.size() == 0) {
            travelDateSection.add(currentDate);
        }
        // For example, month 3 and date 5 give "3月5日 " followed by the week text.
        dayView.setText(currentDate.getMonth() + "月" + currentDate.getDate()+"日 "+currentDate.getWeek());
        
        startCityData = MyApplication.getInstance().getStartCity();
        if (startCityData != null) {
            startAddressView.setText(startCityData.getAlias());
        }
        
        // endCityData is not reloaded here; it is shown only if this fragment instance already
        // held one from an earlier view.
        if(endCityData != null){
          endAddressView.setText(endCityData.getAlias());
        }
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Each handler below, apart from the swap button, drops repeat clicks within 2 seconds so
        // a picker or list is not opened twice.
        RxView.clicks(changeView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        exchangeCity();
                    }
                });
        RxView.clicks(startLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent startCityIntent = new Intent(context, ChoiceStartCity.class);
                        // Requires the host activity to be Main; the cast fails otherwise. The map
                        // tab's location goes to the picker.
                        startCityIntent.putExtra("location",((Main)context).adapter.getTabMain().getLatlng());
                        startActivityForResult(startCityIntent, START_CITY);
                    }
                });
        RxView.clicks(endLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The end picker needs a start city with a city number, which it gets as
                        // the "city" extra.
                        if (startCityData == null || TextUtil.isEmptyString(startCityData.getCityNo())) {
                            Toast.showShortToast(getActivity(), "请先设置起点");
                        } else {
                            Intent endCityIntent = new Intent(context, ChoiceTargetCity.class);
                            endCityIntent.putExtra("city", startCityData);
                            startActivityForResult(endCityIntent, END_CITY);
                        }
                    }
                });
        RxView.clicks(dayView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The date picker needs both cities with city numbers, plus the date
                        // currently shown.
                        if (startCityData == null || TextUtil.isEmptyString(startCityData.getCityNo())) {
                            Toast.showShortToast(getActivity(), "请先设置起点");
                        } else if(endCityData == null || TextUtil.isEmptyString(endCityData.getCityNo())){
                            Toast.showShortToast(getActivity(), "请先设置终点");
                        } else {
                            Intent dayIntent = new Intent(getActivity(), ChoiceDate.class);
                            dayIntent.putExtra("start",startCityData);
                            dayIntent.putExtra("end",endCityData);
                            dayIntent.putExtra("time", currentDate);
                            dayIntent.putExtra("startType",0);
                            startActivityForResult(dayIntent, DAY);
                        }
                    }
                });
        RxView.clicks(clickSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startShiftList(currentDate);
                    }
                });
        RxView.clicks(publishAdvert)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Logs an analytics event before opening the notice screen.
                        MobclickAgent.onEvent(getActivity(), Count.Count_Main_Advert);
                        startActivity(new Intent(context, TicketNoticeActivity.class));
                    }
                });
    }

    /**
     * Hides the whole banner row for a null or empty notice; otherwise shows the text.
     */
    public void initAdvertList(String publishNotice) {
        if(TextUtil.isEmptyString(publishNotice)){
            advertLayout.setVisibility(View.GONE);
        } else {
            publishAdvert.setText(publishNotice);
            advertLayout.setVisibility(View.VISIBLE);
        }
    }

    public void reStartShift(DateModel time){
        // A null time falls back to the date currently chosen on the form.
        startShiftList(time == null ? currentDate : time);
    }

    private void startShiftList(DateModel time){
        if(startCityData == null){
            Toast.showShortToast(getActivity(), R.string.toast_choice_start_city);
        } else if(endCityData == null){
            Toast.showShortToast(getActivity(), R.string.toast_choice_end_city);
        } else if (currentDate == null || travelDateSection.size() < 1) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_time);
        } else {
            MobclickAgent.onEvent(getActivity(), Count.Count_Main_Search);
            Intent shiftIntent = new Intent(getActivity(), TicketShiftList.class);
            Bundle shiftData = new Bundle();
            // The shift list reads all four values from the "data" Bundle; the cities go as
            // Serializable and the chosen day as Parcelable.
            shiftData.putSerializable("startCity", startCityData);
            shiftData.putSerializable("endCity", endCityData);
            shiftData.putParcelable("time", time);
            // The cast needs the list to be Serializable at run time; an ArrayList is.
            shiftData.putSerializable("dates", (Serializable) travelDateSection);
            shiftIntent.putExtra("data",shiftData);
            // Request code 0 matches none of the constants handled in onActivityResult.
            startActivityForResult(shiftIntent, 0);
        }
    }
    
    private void exchangeCity() {
        // With neither city set, the click is ignored silently; with one set, a toast says which
        // is missing.
        if(startCityData == null && endCityData == null){
            return;
        } else if(startCityData == null){
            Toast.showShortToast(context, "请先设置起点");
        } else if(endCityData == null){
            Toast.showShortToast(context, "请先设置终点");
        } else if(startCityData.getType() == PlaceType.DESTINATION ||
                endCityData.getType() == PlaceType.DESTINATION){
            Toast.showShortToast(context, "没有对应的返程线路，请重新设置");
        } else {
            // Captures the pair sent so a late answer can be matched to it.
            final CityModel requestStart = startCityData, requestEnd = endCityData;
            NetTicket.cityExchange(startCityData, endCityData, new SingleCallBack<ChangeCityResult>() {
                @Override
                public void onResult(ChangeCityResult cityResult) {
                    // Identity check: if either city was changed while the request was pending,
                    // the answer is for an old pair and is dropped.
                    if(startCityData != requestStart || endCityData != requestEnd){
                        return;
                    }
                    if(cityResult.isSucceedWithOutMsg()){
                        cityExchangeResult = cityResult;
                        animateCityExchange();
                    } else {
                        Toast.showShortToast(context,cityResult.getErrorMessage());
                    }
                }
            });
        }
    }
    
    /**
     * Starts the out animations and the icon rotation together; the swap itself waits for the
     * start view's out animation to end.
     */
    private void animateCityExchange(){
        prepareOutAnimations();
        prepareInAnimations();
        
        startAddressView.startAnimation(startOutAnimation);
        endAddressView.startAnimation(endOutAnimation);
        changeView.startAnimation(changeRotateAnimation);
        
        // The listener is set after startAnimation but before the next frame, so onAnimationEnd
        // still fires for this run.
        startOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                CityModel startCity = new CityModel();
                PlaceType startType = cityExchangeResult.getStartPlaceType();
                startAddressView.setText(cityExchangeResult.getStartPlaceName());

                // For a station start, the old end city model is reused and its station list is
                // replaced by one station holding the server's start place; that model is also
                // changed in place.
                if(startType == PlaceType.STATION){//起点是场站
                    startCity = endCityData;
                    // With no stations, a new StationModel is used; otherwise the first one is
                    // edited in place.
                    List<StationModel> stationList = startCity.getStations();
                    StationModel station;
                    if(stationList == null || stationList.size() == 0){
                        station = new StationModel();
                    } else {
                        station = stationList.get(0);
                    }
                    station.setAlias(cityExchangeResult.getStartPlaceName());
                    station.setStationNo(cityExchangeResult.getStartPlaceNo());
                    stationList = new ArrayList<>();
                    stationList.add(station);
                    startCity.setStations(stationList);
                } else {
                    startCity.setAlias(cityExchangeResult.getStartPlaceName());
                    startCity.setCityNo(cityExchangeResult.getStartPlaceNo());
                    startCity.setType(startType);
                    startCity.setStations(null);
                }

                CityModel endCity = new CityModel();
                PlaceType endType = cityExchangeResult.getTargetPlaceType();
                endAddressView.setText(cityExchangeResult.getTargetPlaceName());
                // Mirrors the start branch: a station end reuses the old start city model with one
                // station holding the server's target place.
                if(endType == PlaceType.STATION){//终点是场站
                    endCity = startCityData;
                    List<StationModel> stationList = endCity.getStations();
                    StationModel station;
                    if(stationList == null || stationList.size() == 0){
                        station = new StationModel();
                    } else {
                        station = stationList.get(0);
                    }
                    station.setAlias(cityExchangeResult.getTargetPlaceName());
                    station.setStationNo(cityExchangeResult.getTargetPlaceNo());
                    stationList = new ArrayList<>();
                    stationList.add(station);
                    endCity.setStations(stationList);
                } else {
                    endCity.setAlias(cityExchangeResult.getTargetPlaceName());
                    endCity.setCityNo(cityExchangeResult.getTargetPlaceNo());
                    endCity.setType(endType);
                    endCity.setStations(null);
                }

                // Both fields are assigned only after both models are built, since each branch
                // above reads the other field's old value.
                startCityData = startCity;
                endCityData = endCity;
                // Cleared so a later play of the shared startOutAnimation does not reapply the
                // swap unless animateCityExchange sets it again.
                startOutAnimation.setAnimationListener(null);
                playInAnimations();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 动画准备—出场
     */
    private void prepareOutAnimations(){
        // Each animation is built once on first use and then reused for every later swap.
        if(startOutAnimation == null){
            startOutAnimation = new AnimationSet(false);
            // Moves the start label 40 pixels down over 50 ms while fading it from full to half
            // opacity; fillAfter holds it there until the in animation starts.
            TranslateAnimation animationMove = new TranslateAnimation(0,0,
                    0,40);
            animationMove.setDuration(50);
            AlphaAnimation animationAlpha = new AlphaAnimation(1, 0.5f);
            startOutAnimation.addAnimation(animationMove);
            startOutAnimation.addAnimation(animationAlpha);
            startOutAnimation.setFillAfter(true);
        }
        if(endOutAnimation == null){
            endOutAnimation = new AnimationSet(false);
            // The end label moves 40 pixels up instead, so the two labels move in opposite
            // directions.
            TranslateAnimation animationMove = new TranslateAnimation(0,0,
                    0,-40);
            animationMove.setDuration(50);
            AlphaAnimation animationAlpha = new AlphaAnimation(1, 0.5f);
            endOutAnimation.addAnimation(animationMove);
            endOutAnimation.addAnimation(animationAlpha);
            endOutAnimation.setFillAfter(true);
        }
        if(changeRotateAnimation == null){
            // Type 1 is Animation.RELATIVE_TO_SELF, so both 0.5 pivots put the turn at the icon's
            // centre: 180 degrees over 200 ms, held at the end and started again from 0 on the
            // next swap.
            changeRotateAnimation = new RotateAnimation(0,180,1,0.5f,1,0.5f);
            changeRotateAnimation.setDuration(200);
            changeRotateAnimation.setFillAfter(true);
        }
    }

    /**
     * 动画准备—入场
     */
    private void prepareInAnimations(){
        if(startInAnimation == null){
            startInAnimation = new AnimationSet(false);
            // Reverses the out move: from 40 pixels down back to 0, and from half opacity to full.
            TranslateAnimation animationMove = new TranslateAnimation(0,0,
                    40,0);
            animationMove.setDuration(50);
            AlphaAnimation animationAlpha = new AlphaAnimation(0.5f, 1);
            startInAnimation.addAnimation(animationMove);
            startInAnimation.addAnimation(animationAlpha);
            startInAnimation.setFillAfter(true);
        }
        if(endInAnimation == null){
            endInAnimation = new AnimationSet(false);
            // Reverses the end label's move: from 40 pixels up back to 0.
            TranslateAnimation animationMove = new TranslateAnimation(0,0,
                    -40,0);
            animationMove.setDuration(50);
            AlphaAnimation animationAlpha = new AlphaAnimation(0.5f, 1);
            endInAnimation.addAnimation(animationMove);
            endInAnimation.addAnimation(animationAlpha);
            endInAnimation.setFillAfter(true);
        }
    }

    private void playInAnimations(){
        // Called from the out animation's end callback, after the labels have the new names.
        startAddressView.startAnimation(startInAnimation);
        endAddressView.startAnimation(endInAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Branches on resultCode against the request constants; any other result, such as a plain
        // cancel, leaves the form unchanged.
        if(resultCode == START_CITY){
            CityModel cityBean = (CityModel)data.getSerializableExtra("data");
            if (cityBean != null) {
                startCityData = cityBean;
                // Also stored app-wide, so initData shows this start city the next time the view
                // is built.
                MyApplication.getInstance().setStartCity(startCityData);
                // 根据起点类型刷新名字
                if(startCityData.getType() == PlaceType.STATION){//场站
                    // A station-type start shows the first station's name; this requires a
                    // non-empty station list.
                    startAddressView.setText(startCityData.getStations().get(0).getAlias());
                } else {
                    startAddressView.setText(startCityData.getAlias());
                }
                ((Main)context).adapter.getTabMain().setTicketNeedLocation(false);
            }
        } else if (resultCode == END_CITY){
            CityModel cityBean = (CityModel)data.getSerializableExtra("data");
            if (cityBean != null) {
                endCityData = cityBean;
                // 根据终点类型刷新名字
                if(endCityData.getType() == PlaceType.STATION){//场站
                    endAddressView.setText(endCityData.getStations().get(0).getAlias());
                } else {
                    endAddressView.setText(endCityData.getAlias());
                }
                // 刷新可出行天数
                loadTravelDates();
            }
        } else if (resultCode == DAY){
            // Expects a "bundle" extra holding the date under "data" and the whole bookable list
            // under "travelData".
            Bundle bundle = data.getBundleExtra("bundle");
            currentDate = bundle.getParcelable("data");
            travelDateSection = bundle.getParcelableArrayList("travelData");
            // Uses the date's own getText here, unlike initData, which builds the month and day
            // text itself.
            dayView.setText(currentDate.getText() + " " + currentDate.getWeek());
        }
    }

    private void loadTravelDates(){
        TourismResultDao tourismDB = GreenDaoManager.getInstance(context).getDaoSession().getTourismResultDao();
        // Reads the cached tourism settings row; with none cached, the current preSellDays is
        // kept.
        TourismResult tourismResult = (TourismResult) GreenDaoManager.getInstance(context).getObject(tourismDB);
        if(tourismResult != null){
            String tourismDay = tourismResult.getValue("preSellDays");
            if(!TextUtil.isEmptyString(tourismDay)){
                // A value that is not a whole number throws NumberFormatException here.
                preSellDays = Integer.parseInt(tourismDay);
            }
        }
        // The holiday result's content is not read; only its success picks the day count. Success
        // uses preSellDays, failure falls back to 15 days.
        NetTicket.getHoliday(false, preSellDays, new SingleCallBack<HolidayResult>() {
            @Override
            public void onResult(HolidayResult holidayResult) {
                if (holidayResult.isSucceedWithOutMsg()) {
                    travelDateSection = CalendarUtil.getTravelDateSectionNew(preSellDays);
                } else {
                    travelDateSection = CalendarUtil.getTravelDateSectionNew(15);
                }
            }
        });
    }

    /**
     * 再次购票
     */
    public void buyTicketAgain(CityModel startCity,CityModel endCity){
        Intent shiftIntent = new Intent(getActivity(), TicketShiftList.class);
        Bundle shiftData = new Bundle();
        shiftData.putSerializable("startCity", startCity);
        shiftData.putSerializable("endCity", endCity);
        // Unlike startShiftList, there are no null checks here, and the time is always today
        // rather than the date chosen on the form.
        shiftData.putParcelable("time", CalendarUtil.getCurrentDay());
        shiftData.putSerializable("dates", (Serializable) travelDateSection);
        shiftIntent.putExtra("data",shiftData);
        startActivityForResult(shiftIntent, 0);
    }
}
