/*
 * Lets the user pick a car type and a travel date for a line charter product, then passes both on
 * to the order screen. Car types reach notifyCarType, which builds tabs and selects the first one.
 * selectCarType calls notifyCharterConfig once the line config is loaded; that method rebuilds
 * priceMap from the type's date prices and fills a five-month calendar. calcPrice reads priceMap
 * and falls back to the type's flat price, and refreshPrice shows that price for selectedDate.
 * Picking a date reloads the car types, and goNext needs a car type, a config and a logged-in
 * user, detouring through login otherwise.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import popup.CharterPricePopup;

import calendar.CalendarDay;
import calendar.CalendarMonth;

import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterLineChoiceBinding;
import com.caltevan.client.car.charter.presenter.CharterLineChoicePresenter;
import com.caltevan.client.data.entity.charter.CharterCarType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import login.LoginChecker;

import model.CharterModel;

import route.PageType;

public class CharterLineChoice extends BaseCarActivity<CharterLineChoicePresenter, ActivityCarCharterLineChoiceBinding>
        implements CharterLineChoicePresenter.CharterView {

    public static final int CHARTER_REQUEST_CODE = 0;

    /**
     * 产品编号
     */
    public String productNo, productName;
    /**
     * 出发城市
     */
    public String cityName, cityNo;
    /**
     * 使用时间
     */
    public String selectedDate = "";
    /**
     * Kept so that onDestroy can dismiss the last popup opened by showPicker.
     */
    public CharterPricePopup pickerDialog;

    /**
     * The car type whose tab is selected. It is null before types load or when none are returned,
     * which hides the price bar and makes goNext and showPicker do nothing.
     */
    public CharterCarType carType;

    /**
     * Number of days ahead that can be booked, 15 when the extra is missing; notifyCharterConfig
     * turns it into the last open month and that month's last day.
     */
    public int useDays;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_choice);
        productNo = getIntent().getStringExtra("productNo");
        useDays = getIntent().getIntExtra("useDays", 15);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("productName")) {
            productName = getIntent().getStringExtra("productName");
        }
        cityName = getIntent().getStringExtra("cityName");
        cityNo = getIntent().getStringExtra("cityNo");

        // The first query uses today's date; notifyCharterConfig may replace it with the sale
        // start date.
        selectedDate = DateUtil.getTodayDate();

        mDataBinding.charterLineChoicePriceView.setPriceTitle("总额：");
        mDataBinding.charterLineChoicePriceView.setPayButton("下一步");
        mDataBinding.charterLineChoicePriceView.setSubmitOnClick(v -> goNext());
        RxViewUtils.clicks(mDataBinding.charterLineChoiceCarDec, o -> showPicker(this));
        mDataBinding.charterLineChoiceCalendar.setOnClickListener((String date) -> changeDate(this, date));
        mPresenter.loadCarTypes(productNo, selectedDate);
    }

    @Override
    public final CharterLineChoicePresenter initPresenter() {
        return new CharterLineChoicePresenter(mContext, this, new CharterModel());
    }

    @Override
    public final void notifyCharterConfig(String nowDate) {
        // Without the line config there is no start date, so neither the calendar nor prices are
        // built.
        if (mPresenter.lineConfig == null) {
            return;
        }
        // Cleared first so the prices of a previously selected type are never reused. A missing
        // price list leaves the map empty, and calcPrice then uses the type's flat price.
        priceMap.clear();
        if (carType != null) {
            List<CharterCarType.DatePrice> priceList = carType.getPriceList();
            if (priceList != null) {
                for (int i = 0; i < priceList.size(); i++) {
                    // Keyed by the date string exactly as the entry gives it, so it only matches
                    // lookups in the same yyyy-MM-dd form that is built below.
                    priceMap.put(priceList.get(i).getDate(), priceList.get(i).getPrice());
                }
            }
        }
        String indexDate = mPresenter.lineConfig.getStartDate();
        // 起售日期晚于当前日期时，以起售日期重新查询
        if (DateUtil.getDateTime(indexDate, "yyyy-MM-dd") > DateUtil.getDateTime(nowDate, "yyyy-MM-dd")) {
            // The calendar is not built in this pass; selectedDate now holds the start date used
            // for the new query.
            selectedDate = indexDate;
            mPresenter.loadCarTypes(productNo, indexDate);
        } else {
            // Months from index maxMonth-1 on are cut short or blocked below; the calendar always
            // has five months starting at the month DateUtil.getMonth returns.
            int maxMonth = (int) DateUtil.getPreMonth(useDays);
            int indexMonth = DateUtil.getMonth();
            int indexMonthOfConfig = Integer.parseInt(DateUtil.getDateTime(mPresenter.lineConfig.getStartDate(), "yyyy-MM-dd", "MM"));
            int indexDayOfConfig = Integer.parseInt(DateUtil.getDateTime(mPresenter.lineConfig.getStartDate(), "yyyy-MM-dd", "dd"));
            int indexYearOfConfig = Integer.parseInt(DateUtil.getDateTime(mPresenter.lineConfig.getStartDate(), "yyyy-MM-dd", "yyyy"));

            ArrayList<CalendarMonth> charterList = new ArrayList<>();

            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < 5; i++) {
                CalendarMonth calendarMonth = new CalendarMonth();
                int month = i + indexMonth;
                // Wraps past December. With indexMonth 11, i = 2 gives 13, which becomes 1, and
                // the next line moves the year to year + 1. Because i stays below 5, the sum is at
                // most 16, so one wrap is enough.
                month = (month <= 12) ? month : (month % 12);
                int currentYear = (i+indexMonth <= 12) ? year : (year+1);
                // Only the month of the config start date, in its year, begins at the start day;
                // other months begin at 0, which the calendar reads as from today in the current
                // month. Day cells start at 1.
                int beginDay = (indexMonthOfConfig == month && indexYearOfConfig == currentYear) ? indexDayOfConfig : 0;
                calendarMonth.minDay = beginDay;

                // Zero-pads the month so dateValue and the day keys below match the yyyy-MM-dd
                // form; for example, month 3 gives "-03" and day 7 gives "-07".
                String dateValue = currentYear+"-" + ((month < 10) ? "0"+month : month);
                String dataYear = dateValue+"-01";
                // One past the month's last day, because the day loop stops before endDay: a
                // 30-day month gives 31, which makes cells 1 to 30.
                int endDay = DateUtil.getDaysOfMonth(dataYear) + 1;
                // The last open month ends at getPreEndDay(useDays) and records it as maxDay.
                // Months after it get endDay 0 and so have no day cells.
                if (i == maxMonth-1) {
                    endDay = (int) DateUtil.getPreEndDay(useDays);
                    calendarMonth.maxDay = endDay;
                } else if (i > maxMonth-1) {
                    endDay = 0;
                }
                ArrayList<CalendarDay> dayList = new ArrayList<>();
                // Starts at 1 when beginDay is 0, and at the start day in the config's own month.
                for (int j = Math.max(beginDay, 1); j < endDay; j++) {
                    CalendarDay calendarDay = new CalendarDay();
                    calendarDay.isChoice = (false);
                    calendarDay.day = j;
                    String priceDate = dateValue+"-" + ((j < 10) ? "0"+j : j);
                    // Each cell shows its own date's price, or the flat price when the map has no
                    // entry; an empty price leaves the label blank.
                    String price = calcPrice(priceDate);
                    calendarDay.label = (TextUtil.isEmptyString(price) ? "" : "¥" + price);
                    calendarDay.labelColor = (R.color.blue_3);
                    calendarDay.dayColor = (R.color.dim);
                    dayList.add(calendarDay);
                }
                calendarMonth.dayInfos = (dayList);
                // Months past the last open one are marked blocked as well as emptied.
                calendarMonth.blocked = (i > maxMonth-1);
                calendarMonth.month = (month);
                charterList.add(calendarMonth);
            }
            // The calendar gets nowDate along with the months, and refreshPrice then updates the
            // bar for selectedDate.
            mDataBinding.charterLineChoiceCalendar.setCalendarList(nowDate, charterList);
            refreshPrice();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from login with a result, goNext resumes only if the user is now logged in.
        if (requestCode == PageType.CHARTER_LINE.getCode()) {
            if (data != null && data.getExtras() != null) {
                if (LoginChecker.isLogin()) {
                    goNext();
                }
            }
        } else {
            // Any other request, including the order screen started with code 1 in goNext, reloads
            // the car types for the current date when it returns result code 1.
            if (resultCode == 1) {
                if (productNo != null && selectedDate != null) {
                    mPresenter.loadCarTypes(productNo, selectedDate);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshPrice() {
        // With no car type the bar is reset to 0, its detail is disabled and the bar is hidden.
        if (carType == null) {
            mDataBinding.charterLineChoicePriceView.setPrice("0");
            mDataBinding.charterLineChoicePriceView.setCanClickDetail(false);
            mDataBinding.charterLineChoicePriceView.setVisibility(View.GONE);
        } else {
            mDataBinding.charterLineChoicePriceView.setVisibility(View.VISIBLE);
            // All price displays use calcPrice(selectedDate), so they show the date's own price
            // when priceMap has it and the flat price otherwise.
            mDataBinding.charterLineChoiceCarPrice.setText("¥" + calcPrice(selectedDate));
            mDataBinding.charterLineChoicePriceView.setPrice(calcPrice(selectedDate));
            ArrayList<PriceDetailBean> list = new ArrayList<>();
            list.add(new PriceDetailBean("线路包车产品", "", "¥" + calcPrice(selectedDate)));
            mDataBinding.charterLineChoicePriceView.setCanClickDetail(true);
            mDataBinding.charterLineChoicePriceView.setDetailList(mContext, list);
        }
    }

    @Override
    public final void notifyCarType() {
        // Nothing changes until the presenter holds a list; an empty list is handled in the else
        // branch below.
        if (mPresenter.carTypes == null) {
            return;
        }
        ArrayList<TabBean> tabList = new ArrayList<>();
        for (int j = 0; j < mPresenter.carTypes.size(); j++) {
            // The tab label is the seat count, "座", then the type name. Only the first tab starts
            // selected, which matches selectCarType(0) below.
            tabList.add(new TabBean(mPresenter.carTypes.get(j).getSeatNum() + "座" + mPresenter.carTypes.get(j).getCarType(), j == 0));
        }
        if (tabList.size() > 0) {
            if (mDataBinding.charterLineChoiceLayout.getVisibility() == View.GONE) {
                mDataBinding.charterLineChoiceNoData.setVisibility(View.GONE);
                mDataBinding.charterLineChoiceLayout.setVisibility(View.VISIBLE);
            }
            mDataBinding.charterLineChoiceTabAlter.setFixList(tabList, (com.caltevan.lib.inter.OnChoiceListener) index -> selectCarType(index));
            // Keeps carType in step with the preselected first tab; once the config is loaded its
            // prices are shown too, else notifyCharterConfig shows them.
            selectCarType(0);
        } else {
            // With no types the no-data view replaces the layout, and carType is cleared so that
            // refreshPrice hides the bar.
            carType = null;
            mDataBinding.charterLineChoiceNoData.setVisibility(View.VISIBLE);
            mDataBinding.charterLineChoiceLayout.setVisibility(View.GONE);
            refreshPrice();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void selectCarType(int position) {
        // A tab index equals the index into mPresenter.carTypes because the tabs were built in
        // that order.
        carType = mPresenter.carTypes.get(position);
        PicassoUtil.picasso(mContext, carType.getCarImage(), R.drawable.shape_grey_4, mDataBinding.charterLineChoiceCarIcon);
        mDataBinding.charterLineChoiceCarBrand.setText(carType.getCarBrand());
        mDataBinding.charterLineChoiceCarType.setText(carType.getCarType());
        mDataBinding.charterLineChoiceCarTip.setText("可座" + carType.getPassengerNum() + "人 ・ 行李" + carType.getLuggageNum() + "件");
        // the chosen type's prices, in the calendar and the price bar
        if (mPresenter.lineConfig != null && selectedDate != null) {
            notifyCharterConfig(selectedDate);
        }
    }

    public final void goNext() {
        // Both the type and the config are sent on, so nothing happens until both are loaded.
        if (carType == null || mPresenter.lineConfig == null) {
            return;
        }
        if (LoginChecker.isLogin()) {
            Intent intent = new Intent(mContext, CharterLineCreate.class);
            intent.putExtra("productName", productName);
            intent.putExtra("productNo", productNo);
            intent.putExtra("productTime", selectedDate);
            intent.putExtra("productConfig", mPresenter.lineConfig);
            intent.putExtra("typeInfo", carType);
            intent.putExtra("cityNo", cityNo);
            intent.putExtra("cityName", cityName);
            intent.putExtra("price", calcPrice(selectedDate));
            // Request code 1 falls into the else branch of onActivityResult, where result code 1
            // reloads the car types.
            customStartActivity(intent, 1);
        } else {
            // The login screen is started with the CHARTER_LINE code so that onActivityResult can
            // call goNext again after login.
            BstApiImpl.getInstance().getAccountApi().toLogin(intent -> customStartActivity(intent, PageType.CHARTER_LINE.getCode()));
        }
    }

    /**
     * Looks up the date's entry in priceMap first, then the selected type's flat price, then the
     * first loaded type's price. The result is trimmed by TextUtil.subZeroAndDot, and "" is
     * returned when no price is found.
     */
    public final String calcPrice(String date) {
        String price = "";
        if (priceMap.size() > 0) {
            if (!TextUtil.isEmptyString(priceMap.get(date))) {
                price = priceMap.get(date);
            } else {
                price = carType.getPrice();
            }
        } else if (carType != null) {
            price = carType.getPrice();
        } else if (mPresenter.carTypes.size() > 0) {
            price = mPresenter.carTypes.get(0).getPrice();
        }
        if (price == null) {
            return "";
        } else {
            return TextUtil.subZeroAndDot(price);
        }
    }

    /**
     * Maps a date string to its price for the selected car type; notifyCharterConfig rebuilds it
     * and calcPrice reads it.
     */
    public final HashMap<String, String> priceMap = new HashMap<>();

    public static void changeDate(CharterLineChoice activity, String date) {
        // The calendar can return the localized today and tomorrow labels instead of a date; these
        // are turned into real dates before the query.
        if (date.equals(activity.getResources().getString(R.string.today))) {
            date = DateUtil.getTodayDate();
        } else if (date.equals(activity.getResources().getString(R.string.tomorrow))) {
            date = DateUtil.getTomorrowDate();
        }
        // Set before the reload so that later price lookups use the new date.
        activity.selectedDate = date;
        activity.mPresenter.loadCarTypes(activity.productNo, date);
    }

    public static void showPicker(CharterLineChoice activity) {
        if (activity.carType != null) {
            CharterPricePopup dialog = new CharterPricePopup(activity.mContext);
            // The title joins the seat count and car type with no separator, then adds the brand.
            String title = activity.carType.getSeatNum() + activity.carType.getCarType() + " 车型：" + activity.carType.getCarBrand();
            dialog.setData(title, activity.carType.getPassengerNum(), activity.carType.getLuggageNum());
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
                dialog.showAtLocation(dialog.anchorView, Gravity.TOP, 0, 0);
            }
            // Stored so that onDestroy can dismiss it.
            activity.pickerDialog = dialog;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so the popup does not outlive the activity.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }
}
