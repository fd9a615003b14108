/*
 * Drives the bus-ticket screens under Robolectric against StandInServer, which is started once for
 * the class and answers every call the app's BusModel and activities make. Static helpers build
 * the shift-list intent, wait for its rows, tap a shift, and lock or pay orders straight through
 * BusModel, so a test can begin at any step of the search, fill, pay, detail and refund path. The
 * server's data is shared by every test: tests that change a coupon, a ticket or a handler put it
 * back in a finally block, and PayTask's test result is cleared after each test. Most waits go
 * through TicketFlows.await, because screens load their data asynchronously after setup.
 */
package com.caltevan.ticket.expand;

import static com.caltevan.ticket.expand.TicketFlows.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.member.MemberCardPopup;
import com.caltevan.base.sdk.BstApiImpl;
import api.RecordApiImpl;
import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.bean.CalendarDay;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusOrderDetailBinding;
import com.caltevan.ticket.client.databinding.ActivityBusPayBinding;
import com.caltevan.ticket.client.databinding.ActivityBusRefundBinding;
import com.caltevan.ticket.client.databinding.ActivityBusShiftListBinding;
import com.caltevan.ticket.client.databinding.ActivityTicketCalendarBinding;
import com.caltevan.ticket.client.databinding.ActivityTicketEticketBinding;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;
import com.caltevan.ticket.data.entity.bus.CustomSchedules;
import com.caltevan.ticket.data.entity.bus.LockResult;
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity;
import com.caltevan.ticket.expand.bus.BusFragment;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.expand.bus.BusRefundActivity;
import com.caltevan.ticket.expand.bus.BusShiftCardActivity;
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity;
import com.caltevan.ticket.expand.bus.BusShiftListActivity;
import com.caltevan.ticket.expand.bus.BusStationActivity;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.expand.bus.presenter.BusRefundPresenter;
import com.caltevan.ticket.expand.bus.widget.BusSort;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;
import com.caltevan.ticket.expand.eticket.ETicketActivity;
import com.caltevan.ticket.expand.pay.BusPayActivity;
import com.caltevan.ticket.main.CalendarActivity;
import com.caltevan.ticket.main.WebActivity;
import com.caltevan.ticket.http.OkHttp3Utils;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.client.car.intercity.IntercityTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import b6.ItemType;
import common.BusCalendarFragment;
import home.OrderFragment;
import station.StationListResult;
import route.PageType;
import x5.ShiftItem;
import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * Bus tickets: each job started the way its callers start it, its calls answered by the stand-in.
 * Together they run the user's path: home tab search, shift list, order fill, pay (unpaid, then paid when the
 * test reports it), order detail and refund.
 */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    /**
     * Worked out once when the class loads, as LocalDate's ISO text (year-month-day). The list
     * intents, the BusModel searches and the locked orders all use it, so the shifts a screen
     * shows and the shifts an order is locked on come from the same day.
     */
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    static final String PHONE = "13800000001";

    /**
     * Runs before any test in the class. Every BusModel call and every activity built below sends
     * its requests to this server, so nothing here works until it has started.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void resetPayment() {
        // Clears PayTask's test answer after every test. payWithAlipay sets a result, and a later
        // pay submit would otherwise take that path instead of the unset one, under which the
        // first submit in payWithAlipay ends in 支付未完成.
        PayTask.setResultForTest(null);
    }

    /**
     * Every city in this class is built here from a display name and a city number; the third
     * constructor argument is "1" in all of them.
     */
    static BusCityInfo city(String name, String cityNo) {
        return new BusCityInfo(name, cityNo, "1");
    }

    /**
     * The start city is always 贵阳 (520100) and the date always TOMORROW; only the end city
     * changes. searchFromTheHomeTab shows that the home tab's own search sends the same endCity
     * and selectDate extras, so lists built from this intent load the way a user's search does.
     */
    static Intent shiftListIntent(String endName, String endCityNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusShiftListActivity.class);
        intent.putExtra("startCity", city("贵阳", "520100"));
        intent.putExtra("endCity", city(endName, endCityNo));
        intent.putExtra("selectDate", TOMORROW);
        intent.putExtra("pageType", PageType.MAIN_BUS_SEARCH.getType());
        return intent;
    }

    private static BusCalendarFragment page(BusShiftListActivity list) {
        // The calendar bar hosts one BusCalendarFragment per date in a pager, and this returns the
        // fragment it reports as current. It can be null, or have no view, before the pager has
        // built it, which is why every caller waits on it first.
        return ((ActivityBusShiftListBinding) list.mDataBinding).busShiftCalendar.getFragment();
    }

    /** The shift list 贵阳 -> 遵义 of tomorrow, its rows laid out. */
    static RecyclerView shiftRows(BusShiftListActivity list) throws InterruptedException {
        // The fragment and its view come after activity setup, so reading the recycler before this
        // wait would throw a NullPointerException.
        await(() -> page(list) != null && page(list).getView() != null);
        RecyclerView shifts = page(list).mDataBinding.busShiftRecycler;
        // Three conditions: an adapter, at least five items, and a laid-out holder at position 0.
        // findViewHolderForAdapterPosition returns null until layout has run, and tapShift clicks
        // through that holder, so a list has to reach five items here or the wait does not
        // succeed; sortByPriceAndTime relies on its 安顺 list meeting that count as well.
        await(() -> shifts.getAdapter() != null && shifts.getAdapter().getItemCount() >= 5
                && shifts.findViewHolderForAdapterPosition(0) != null);
        return shifts;
    }

    /**
     * Taps a shift of the list; answers the order-fill intent it starts. The app drops a second jump to the same
     * screen within a second (IBaseActivity.isFastJump, a static guard that outlives a test and reads the wall
     * clock), so the tap is repeated a second later when the first one was dropped.
     */
    private static Intent tapShift(BusShiftListActivity list, int position) throws InterruptedException {
        RecyclerView shifts = shiftRows(list);
        // At most three tries, stopping as soon as an activity start has been recorded.
        // peekNextStartedActivity leaves the intent in place, so checking it here does not take
        // away what the return statement reads.
        for (int i = 0; i < 3 && shadowOf(list).peekNextStartedActivity() == null; i++) {
            shifts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_point_shift_layout).performClick();
            // Moves Robolectric's main-looper clock forward 1100 ms and runs the work that was
            // posted, so a start the click scheduled is recorded before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            if (shadowOf(list).peekNextStartedActivity() == null) {
                // The real sleep only happens after a dropped click, so a tap that works the first
                // time costs no real waiting; after three dropped clicks the assertNotNull below
                // fails.
                Thread.sleep(1000);
            }
        }
        assertNotNull(shadowOf(list).peekNextStartedActivity());
        // getNextStartedActivity removes the intent it returns, so a later peek on the same list
        // sees only starts made after this tap.
        return shadowOf(list).getNextStartedActivity();
    }

    private static Intent orderFillIntent() throws InterruptedException {
        // Builds a new shift list for 贵阳 to 遵义 on each call and taps its first row. The intent it
        // returns is what BusShiftDetailActivity is built from in the order-fill tests.
        BusShiftListActivity list = Robolectric.buildActivity(BusShiftListActivity.class, shiftListIntent("遵义", "520300"))
                .setup().visible().get();
        return tapShift(list, 0);
    }

    /** An unpaid order of one adult on tomorrow's first shift, locked through the app's BusModel. */
    static String lockOrder() throws InterruptedException {
        return lockOrder("520100", "520300", TOMORROW, null);
    }

    /** The first shift of a day between two cities, as the app's BusModel searches it. */
    static BusShiftInfo firstShift(String startCityNo, String endCityNo, String date) throws InterruptedException {
        // The callback runs after getCustomSchedules returns, so its result is passed out through
        // this reference and polled by the await below.
        AtomicReference<BusShiftInfo> shift = new AtomicReference<>();
        Map<String, String> search = new HashMap<>();
        search.put("startCityNo", startCityNo);
        search.put("endCityNo", endCityNo);
        search.put("drvDate", date);
        new BusModel().getCustomSchedules(search, new SingleCallBack<BaseResult<CustomSchedules>>() {
            @Override
            public void onResult(BaseResult<CustomSchedules> result) {
                // Takes the day's first schedule. An empty schedule list makes get(0) throw inside
                // onResult before set is reached, so shift stays null.
                shift.set(result.getBody().getSchedules().get(0));
            }
        });
        await(() -> shift.get() != null);
        return shift.get();
    }

    /** An unpaid order of one adult on a day's first shift between two cities (insured when a code is given). */
    static String lockOrder(String startCityNo, String endCityNo, String date, String insuranceCode) throws InterruptedException {
        // Signs in as PHONE first, so the order belongs to the same user that orderList and the
        // detail tests sign in as and then expect to see.
        TicketFlows.signIn(PHONE);
        BusModel model = new BusModel();
        AtomicReference<BusShiftInfo> shift = new AtomicReference<>(firstShift(startCityNo, endCityNo, date));
        // One passenger with an ID card and an ADULT ticket. The map keys and values make up the
        // lock request that BusModel sends.
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("name", "张三");
        passenger.put("cardType", "ID_CARD");
        passenger.put("cardNo", "520102199001011234");
        passenger.put("ticketType", "ADULT");
        List<Map<String, Object>> passengers = new ArrayList<>();
        passengers.add(passenger);
        Map<String, Object> params = new HashMap<>();
        // The lock refers to the shift by the signId from firstShift's search, so the order is on
        // the first schedule of that date and route.
        params.put("signId", shift.get().getSignId());
        params.put("contactPhone", PHONE);
        params.put("passengers", passengers);
        // insuranceCode is only put in the request when a code is given; with null, the key is
        // missing from the request altogether.
        if (insuranceCode != null) {
            params.put("insuranceCode", insuranceCode);
        }
        AtomicReference<String> orderNo = new AtomicReference<>();
        // The order number comes from the lock's answer. The await below polls for it, so
        // lockOrder only returns once the server has created the order.
        model.lockTicket(params, new SingleCallBack<BaseResult<LockResult>>() {
            @Override
            public void onResult(BaseResult<LockResult> result) {
                orderNo.set(result.getBody().getOrderNo());
            }
        });
        await(() -> orderNo.get() != null);
        return orderNo.get();
    }

    static String paidOrder() throws Exception {
        return paidOrder("520100", "520300", TOMORROW, null);
    }

    static String paidOrder(String startCityNo, String endCityNo, String date, String insuranceCode) throws Exception {
        String orderNo = lockOrder(startCityNo, endCityNo, date, insuranceCode);
        // Reports the locked order as paid. payWithAlipay shows that this report moves the
        // server's order to sell_succeed, which is what the refund and list tests need.
        TicketFlows.providerReportsPaid(orderNo);
        return orderNo;
    }

    /** The home screen with its bus tab shown. */
    private static MainActivity home() throws InterruptedException {
        // Written into LocalCache before MainActivity is built, so the value is already in place
        // when the activity starts; cityPicker and orderListFromTheOrderPage repeat this step for
        // the same reason.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The home page creates its tab fragments after setup; the wait needs the "ticket" tab to
        // be a BusFragment and to have a view, because callers go straight to its data binding.
        await(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("ticket") instanceof BusFragment
                && main.mainFragment.tabFragments.get("ticket").getView() != null);
        return main;
    }

    /** Home tab -> bus tab: with start, end and date set, 查询 opens the shift list for them. */
    @Test
    public void searchFromTheHomeTab() throws Exception {
        MainActivity main = home();
        BusFragment bus = (BusFragment) main.mainFragment.tabFragments.get("ticket");
        bus.setStartData(city("贵阳", "520100"));
        bus.setEndData(city("遵义", "520300"));
        bus.showSelectedDate(TOMORROW);
        // The click starts the list activity directly, so getNextStartedActivity can read the
        // intent without waiting.
        bus.mDataBinding.busSearch.findViewById(R.id.tv_search_bg).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(BusShiftListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("520300", ((BusCityInfo) search.getParcelableExtra("endCity")).getCityNo());
        assertEquals(TOMORROW, search.getStringExtra("selectDate"));
    }

    /**
     * 热门线路 of the start city (getCityOrStationHotLines: the line with the most tickets bought first): a tap
     * searches that line with the cities' names and numbers in their places.
     */
    @Test
    public void hotLineSearch() throws Exception {
        MainActivity main = home();
        BusFragment bus = (BusFragment) main.mainFragment.tabFragments.get("ticket");
        bus.setStartData(city("贵阳", "520100"));
        View hot = bus.mDataBinding.busHotView;
        ((TabLayout) hot.findViewById(R.id.bus_hot_tab_layout)).getTabAt(1).select();
        RecyclerView lines = hot.findViewById(R.id.bus_line_recycler);
        // Exactly two lines are expected for 贵阳; the first row is the one this test taps.
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        IntercityTest.touchFirstRow(lines);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(BusShiftListActivity.class.getName(), search.getComponent().getClassName());
        BusCityInfo end = search.getParcelableExtra("endCity");
        assertEquals("520300", end.getCityNo());
        // The end city carries the line's own name as its display alias, not only its number.
        assertEquals("遵义", end.getDisplayAlias());
        assertEquals("520100", ((BusCityInfo) search.getParcelableExtra("startCity")).getCityNo());
    }

    /** The start-city picker of the bus tab lists the stand-in's start cities; a tap on 安顺's row picks it. */
    @Test
    public void cityPicker() throws Exception {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        await(() -> main.mainFragment != null && main.mainFragment.tabFragments.get("ticket") instanceof BusFragment
                && main.mainFragment.tabFragments.get("ticket").getView() != null);
        ((BusFragment) main.mainFragment.tabFragments.get("ticket")).mDataBinding.busStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        BusChoiceCityActivity picker = Robolectric.buildActivity(BusChoiceCityActivity.class, intent).setup().visible().get();
        // The picker's presenter loads its cities from the server; three are expected, with 贵阳's
        // number first.
        await(() -> picker.getMPresenter().allCities.size() == 3);
        assertEquals("520100", picker.getMPresenter().allCities.get(0).getCityNo());
        RecyclerView rows = picker.mDataBinding.busCityRecycler;
        // rows: location header and city, hot header and city (their own answer, which may come last), then A 安顺, G 贵阳, Z 遵义
        await(() -> TicketFlows.shows(rows, "安顺") && TicketFlows.shows(rows, "热门"));
        com.caltevan.base.account.AccountSecurityTest.tap(rows, 5);
        // A tap on a city row finishes the picker and puts the chosen city in the result intent
        // under "data".
        assertTrue(picker.isFinishing());
        assertEquals("安顺", ((BusCityInfo) shadowOf(picker).getResultIntent().getParcelableExtra("data")).getDisplayAlias());
    }

    /** The date calendar marks the holidays the stand-in gives. */
    @Test
    public void calendarWithHolidays() throws Exception {
        JsonObject holiday = new JsonObject();
        // A holiday three days ahead falls inside the calendar's range and on a day other than the
        // selected one.
        holiday.addProperty("date", LocalDate.now().plusDays(3).toString());
        holiday.addProperty("name", "测试假日");
        holiday.addProperty("play", "1");
        // The holiday is added to the server's list before CalendarActivity is built, so the
        // calendar's request receives it with the rest.
        StandInServer.data().list("ticketHolidays").add(holiday);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra("selectDate", TOMORROW);
        intent.putExtra("pageType", PageType.MAIN_BUS_CALENDAR.getType());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().visible().get();
        View widget = ((ActivityTicketCalendarBinding) calendar.mDataBinding).calendarWidget;
        // The calendar shows 休 on a holiday it has received; the wait passes once that text
        // appears anywhere in the widget.
        await(() -> TicketFlows.shows(widget, "休"));
    }

    /** A day picked in the shift list's calendar becomes the list's date: its page shows that day's shifts. */
    @Test
    public void dayPickedInTheListCalendar() throws Exception {
        BusShiftListActivity list = Robolectric.buildActivity(BusShiftListActivity.class, shiftListIntent("遵义", "520300"))
                .setup().visible().get();
        shiftRows(list);
        BusCalendarBar bar = ((ActivityBusShiftListBinding) list.mDataBinding).busShiftCalendar;
        // started runs the click and returns the intent the click started; the list's calendar
        // button opens CalendarActivity.
        Intent open = BusOrderServicesTest.started(list, bar.findViewById(R.id.bus_calendar_all)::performClick);
        assertEquals(CalendarActivity.class.getName(), open.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, open).setup().visible().get();
        String day = LocalDate.now().plusDays(3).toString();
        RecyclerView months = ((ActivityTicketCalendarBinding) calendar.mDataBinding).calendarWidget.findViewById(R.id.calendar_recycler);
        AtomicReference<RecyclerView> grid = new AtomicReference<>();
        AtomicReference<Integer> cell = new AtomicReference<>();
        // The month recycler only has children for the months that have been laid out, so the
        // search for the day is repeated inside await until it finds a month whose day grid holds
        // that date.
        await(() -> {
            for (int m = 0; m < months.getChildCount(); m++) {
                RecyclerView days = months.getChildAt(m).findViewById(R.id.item_lib_calendar_month_recycler);
                for (int d = 0; days != null && days.getAdapter() != null && d < days.getAdapter().getItemCount(); d++) {
                    // Each cell's adapter item is a CalendarDay; the ISO date it gives is compared
                    // with the day three days ahead to find the grid and cell to tap.
                    if (day.equals(((CalendarDay) ((BaseQuickAdapter<?, ?>) days.getAdapter()).getItem(d)).getDate())) {
                        grid.set(days);
                        cell.set(d);
                        return true;
                    }
                }
            }
            return false;
        });
        BusOrderServicesTest.tap(grid.get(), cell.get());
        await(calendar::isFinishing);
        // Feeds the calendar's result code and intent back to the list, as if the calendar had
        // returned to it.
        shadowOf(list).receiveResult(open, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        // The bar keeps its own list of dates; the pager's current page has to move to the picked
        // day's index.
        int index = bar.dateList.indexOf(day);
        await(() -> bar.viewPager.getCurrentItem() == index);
        // The pager also keeps neighbouring pages, so the wait looks for the fragment whose
        // selectDate argument is the picked day and whose recycler has rows.
        await(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BusCalendarFragment
                && f.getArguments() != null && day.equals(f.getArguments().getString("selectDate")) && f.getView() != null
                && ((BusCalendarFragment) f).mDataBinding.busShiftRecycler.getAdapter() != null
                && ((BusCalendarFragment) f).mDataBinding.busShiftRecycler.getAdapter().getItemCount() > 0));
        assertEquals(day, bar.getSelectDate());
    }

    /** The shift list of a date shows the stand-in's shifts of the line; a tap opens the order fill. */
    @Test
    public void shiftListOfADate() throws Exception {
        BusShiftListActivity list = Robolectric.buildActivity(BusShiftListActivity.class, shiftListIntent("遵义", "520300"))
                .setup().visible().get();
        RecyclerView rows = shiftRows(list);
        // TicketFlows.dump is the failure message, so a failing run shows what the rows held
        // instead of a bare false.
        assertTrue(TicketFlows.dump(rows), TicketFlows.shows(rows, "遵义市") && TicketFlows.shows(rows, "¥56"));
        Intent fill = tapShift(list, 0);
        assertEquals(BusShiftDetailActivity.class.getName(), fill.getComponent().getClassName());
        // The order fill gets the tapped shift as a parcelable "shift" extra; its target station
        // is the one the row stood for.
        assertEquals("遵义汽车站", ((BusShiftInfo) fill.getParcelableExtra("shift")).getTargetStationName());
    }

    /** Charter rows come after the intercity entry and the shifts that don't sell, as the list's layout puts them. */
    @Test
    public void chartersAfterTheShifts() throws Exception {
        BusShiftListActivity list = Robolectric.buildActivity(BusShiftListActivity.class, shiftListIntent("遵义", "520300"))
                .setup().visible().get();
        shiftRows(list);
        // buildShiftList is called directly with one empty charter and null as the second
        // argument, after the page has loaded. The charter item comes last, right after the
        // CUSTOM_QUICK_BOTTOM item, so the result has to hold at least two items.
        List<ShiftItem> items = page(list).mPresenter.buildShiftList(List.of(new CarBusHireInfo()), null);
        assertEquals(ItemType.CUSTOM_QUICK_BOTTOM.getType(), items.get(items.size() - 2).getItemType());
        assertEquals(ItemType.CAR_HIRE.getType(), items.get(items.size() - 1).getItemType());
    }

    /**
     * Sorting 贵阳 -> 安顺 (fares 39 from 贵阳客运总站, 37 from 贵阳金阳客运站): 价格 puts the dearest first, a
     * second tap the cheapest; 出发时间 turns the departures to the latest first.
     */
    @Test
    public void sortByPriceAndTime() throws Exception {
        BusShiftListActivity list = Robolectric.buildActivity(BusShiftListActivity.class, shiftListIntent("安顺", "520400"))
                .setup().visible().get();
        RecyclerView rows = shiftRows(list);
        // the sort of the page that holds these rows (the pager makes the next page too)
        BusSort sort = ((BusCalendarFragment) androidx.fragment.app.FragmentManager.findFragment(rows)).mDataBinding.busShiftSort;
        sort.priceTab.performClick();
        // Sorting rebinds the rows, so each await reads the holder at position 0 again instead of
        // keeping an earlier one.
        await(() -> rows.findViewHolderForAdapterPosition(0) != null
                && TicketFlows.shows(rows.findViewHolderForAdapterPosition(0).itemView, "¥39"));
        // A second tap on the same price tab turns the order around, from ¥39 first to ¥37 first.
        sort.priceTab.performClick();
        await(() -> rows.findViewHolderForAdapterPosition(0) != null
                && TicketFlows.shows(rows.findViewHolderForAdapterPosition(0).itemView, "¥37"));
        sort.timeTab.performClick();
        await(() -> rows.findViewHolderForAdapterPosition(0) != null
                && TicketFlows.shows(rows.findViewHolderForAdapterPosition(0).itemView, "15:40"));
    }

    /** No bus runs 贵阳 -> 六盘水: the page says there is no shift (the code's own empty path). */
    @Test
    public void searchWithNoShifts() throws Exception {
        BusShiftListActivity list = Robolectric.buildActivity(BusShiftListActivity.class, shiftListIntent("六盘水", "520200"))
                .setup().visible().get();
        // The empty path shows busShiftNo; the wait needs it to be VISIBLE before the recycler's
        // visibility and the text are checked.
        await(() -> page(list) != null && page(list).getView() != null
                && page(list).mDataBinding.busShiftNo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(list).mDataBinding.busShiftRecycler.getVisibility());
        assertTrue(TicketFlows.shows(page(list).mDataBinding.busShiftNo, "暂无班次"));
    }

    /**
     * Order fill: the signed-in user's passenger, phone, insurance, the coupon chosen in CouponChoice and the
     * protocol; 提交订单 locks seats with the coupon taken off and opens pay.
     */
    @Test
    public void orderFillLocksTheSeats() throws Exception {
        TicketFlows.signIn(PHONE);
        BusShiftDetailActivity fill = Robolectric.buildActivity(BusShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        // Two things load after setup: the schedule in the presenter and the signed-in user's
        // saved passengers (origins). Both have to be there before the passengers are chosen.
        await(() -> fill.getMPresenter().getSchedule() != null && !fill.mDataBinding.busShiftDetailPassenger.origins.isEmpty());
        // Makes every saved passenger a passenger of this order; passengerPopupKeepsTheChosen
        // shows there is one of them.
        fill.mDataBinding.busShiftDetailPassenger.setContacts(fill.mDataBinding.busShiftDetailPassenger.origins);
        fill.mDataBinding.busShiftDetailInsurance.findViewById(R.id.bus_shift_insurance_check).performClick();
        // Clicking the coupon row starts CouponChoice; the intent it started builds the coupon
        // screen below.
        Intent choice = BusOrderServicesTest.started(fill, fill.mDataBinding.busShiftDetailCoupon::performClick);
        CouponChoice coupons = Robolectric.buildActivity(CouponChoice.class, choice).setup().visible().get();
        RecyclerView rows = coupons.findViewById(R.id.lib_coupon_choice_recycle);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        BusOrderServicesTest.tap(rows, 1); // row 0: 不使用优惠券
        await(coupons::isFinishing);
        // Hands the chosen coupon back to the fill page as its activity result, the way the screen
        // would get it on return.
        shadowOf(fill).receiveResult(choice, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        fill.mDataBinding.busShiftDetailAddPhone.phoneInput.setText(PHONE);
        // The phone and the protocol check are set just before the submit, because
        // orderWithoutPassenger shows the submit stops with a message when something the order
        // needs is missing.
        fill.mDataBinding.busShiftProtocolTip.setCheck(true);
        try {
            fill.mDataBinding.busShiftDetailPrice.getPriceSubmit().performClick();
            await(() -> shadowOf(fill).peekNextStartedActivity() != null);
            Intent pay = shadowOf(fill).getNextStartedActivity();
            assertEquals(BusPayActivity.class.getName(), pay.getComponent().getClassName());
            // The order is looked up on the server by the number the pay intent carries, so these
            // checks read what the lock actually stored.
            JsonObject order = StandInServer.data().find("ticketBusOrders", "orderNo", pay.getStringExtra("orderNo"));
            assertEquals("pending", StandInData.text(order, "state"));
            assertEquals("C0001", StandInData.text(order, "couponNo"));
            assertEquals("5", StandInData.text(order, "discountPrice"));
            assertEquals("3", StandInData.text(order.getAsJsonArray("tickets").get(0).getAsJsonObject(), "insurePrice"));
            // the fare 56, the fee 2 and the insurance 3, less the coupon's 5
            assertTrue(TicketFlows.dump(fill.mDataBinding.busShiftDetailPrice), TicketFlows.shows(fill.mDataBinding.busShiftDetailPrice, "56"));
        } finally {
            // Whatever state the lock left coupon C0001 in, it is set back to ACTIVITY even when
            // an assertion above fails, so the coupon can be chosen again in later tests.
            StandInServer.data().find("coupons", "couponNo", "C0001").addProperty("state", "ACTIVITY");
        }
    }

    /**
     * 再次购买 on a line that sells a member card: the card chosen on the card page (立即开通) comes checked in the order
     * fill, the total adds its price 9.9 less its saving 50, and the lock buys it with the order.
     */
    @Test
    public void memberCardChosenGoesWithTheOrder() throws Exception {
        // A previous order on the route 遵义 to 贵阳 gives an order number to buy again from.
        String lastOrder = lockOrder("520300", "520100", TOMORROW, null);
        AtomicReference<BusShiftInfo> again = new AtomicReference<>();
        // getScheduleByOrderNo returns the previous order's shift, including the member line that
        // the card page is opened with.
        new BusModel().getScheduleByOrderNo(Map.of("orderNo", lastOrder), new SingleCallBack<BaseResult<BusShiftInfo>>() {
            @Override
            public void onResult(BaseResult<BusShiftInfo> result) {
                again.set(result.getBody());
            }
        });
        await(() -> again.get() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusShiftCardActivity.class);
        intent.putExtra("shift", again.get());
        intent.putParcelableArrayListExtra("cards", new ArrayList<>(List.of(again.get().getMemberLine())));
        BusShiftCardActivity cards = Robolectric.buildActivity(BusShiftCardActivity.class, intent).setup().visible().get();
        // Asks for card M001 at position 0. The card's popup shows when the answer arrives, and
        // that popup is what the wait below looks for.
        cards.mPresenter.queryMemberCard(0, "M001");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof MemberCardPopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_member_card_ensure);
        // Confirming in the popup (立即开通) starts the order fill with the card chosen.
        Intent fillIntent = BusOrderServicesTest.started(cards, open::performClick);
        BusShiftDetailActivity fill = Robolectric.buildActivity(BusShiftDetailActivity.class, fillIntent).setup().visible().get();
        await(() -> fill.getMPresenter().getSchedule() != null && !fill.mDataBinding.busShiftDetailPassenger.origins.isEmpty());
        fill.mDataBinding.busShiftDetailPassenger.setContacts(fill.mDataBinding.busShiftDetailPassenger.origins);
        assertTrue(TicketFlows.dump(fill.mDataBinding.busShiftDetailMember), TicketFlows.shows(fill.mDataBinding.busShiftDetailMember, "出行月卡"));
        // the fare 56 and the fee 2, with the card's 9.9 less its 50
        assertTrue(TicketFlows.dump(fill.mDataBinding.busShiftDetailPrice), TicketFlows.shows(fill.mDataBinding.busShiftDetailPrice, "17.9"));
        fill.mDataBinding.busShiftDetailAddPhone.phoneInput.setText(PHONE);
        fill.mDataBinding.busShiftProtocolTip.setCheck(true);
        fill.mDataBinding.busShiftDetailPrice.getPriceSubmit().performClick();
        await(() -> shadowOf(fill).peekNextStartedActivity() != null);
        JsonObject order = StandInServer.data().find("ticketBusOrders", "orderNo", shadowOf(fill).getNextStartedActivity().getStringExtra("orderNo"));
        // The lock sends the chosen card, so the server's order holds M001 as its memberCardId.
        assertEquals("M001", StandInData.text(order, "memberCardId"));
    }

    /** The passenger popup (添加乘车人) opens with the passengers already chosen ticked; 确定 keeps them. */
    @Test
    public void passengerPopupKeepsTheChosen() throws Exception {
        TicketFlows.signIn(PHONE);
        BusShiftDetailActivity fill = Robolectric.buildActivity(BusShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        await(() -> fill.getMPresenter().getSchedule() != null && !fill.mDataBinding.busShiftDetailPassenger.origins.isEmpty());
        fill.mDataBinding.busShiftDetailPassenger.setContacts(fill.mDataBinding.busShiftDetailPassenger.origins);
        // Opens the passenger popup; the next wait checks the application's latest popup window,
        // because the popup is not a view of the page.
        fill.mDataBinding.busShiftDetailPassenger.findViewById(R.id.add_shortcuts_contact).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_contact_ensure).performClick();
        // Confirming without changing anything keeps the one saved passenger that setContacts
        // chose before the popup opened.
        assertEquals(1, fill.mDataBinding.busShiftDetailPassenger.contacts.size());
        assertEquals("张三", fill.mDataBinding.busShiftDetailPassenger.contacts.get(0).getName());
    }

    /** An order without a passenger stops in the page with the code's own message; nothing is booked. */
    @Test
    public void orderWithoutPassenger() throws Exception {
        TicketFlows.signIn(PHONE);
        // The server's order count before the submit; if it is the same afterwards, no order was
        // locked.
        int orders = StandInServer.data().list("ticketBusOrders").size();
        BusShiftDetailActivity fill = Robolectric.buildActivity(BusShiftDetailActivity.class, orderFillIntent()).setup().visible().get();
        // Only the schedule is waited for, and no passenger is chosen, so the submit reaches the
        // page's own check for passengers.
        await(() -> fill.getMPresenter().getSchedule() != null);
        fill.mDataBinding.busShiftDetailAddPhone.phoneInput.setText(PHONE);
        fill.mDataBinding.busShiftProtocolTip.setCheck(true);
        fill.mDataBinding.busShiftDetailPrice.getPriceSubmit().performClick();
        // The message is read from the latest toast, so the wait passes once the page has shown
        // it.
        await(() -> "请添加乘车人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, StandInServer.data().list("ticketBusOrders").size());
        assertFalse(fill.isFinishing());
    }

    /**
     * Pay with Alipay: cancelled in Alipay the order stays unpaid; paid (the test sets Alipay's answer) the pay
     * result page opens, and the provider's notice makes the stand-in's order sold.
     */
    @Test
    public void payWithAlipay() throws Exception {
        String orderNo = lockOrder();
        // The record API is set before the pay page is built, so it is already in place during the
        // pay page's setup and the submits below.
        BstApiImpl.getInstance().setRecordApi(new RecordApiImpl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        BusPayActivity pay = Robolectric.buildActivity(BusPayActivity.class, intent).setup().visible().get();
        ActivityBusPayBinding binding = (ActivityBusPayBinding) pay.mDataBinding;
        // Pay channels are rows of payChoiceModel; the row at position 1 is the channel whose code
        // is ALIPAY, as the assertion checks.
        await(() -> binding.payChoiceModel.findViewHolderForAdapterPosition(1) != null);
        binding.payChoiceModel.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("ALIPAY", pay.getPayInfo().getPayChannel().getCode());

        binding.layoutPayBottom.getPriceSubmit().performClick();
        await(() -> ShadowToast.showedToast("支付未完成"));
        // After the unfinished payment the server's order is still pending: the page's submit
        // alone does not change it.
        assertEquals("pending", TicketFlows.serverState("ticketBusOrders", orderNo));

        // With this result set, the second submit opens WebActivity instead of showing the
        // unfinished-payment toast.
        PayTask.setResultForTest("9000");
        binding.layoutPayBottom.getPriceSubmit().performClick();
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), success.getComponent().getClassName());
        // The result page's url carries the order number, so it shows this order.
        assertTrue(success.getStringExtra("url").contains(orderNo));
        TicketFlows.providerReportsPaid(orderNo);
        // Only the provider's report moves the order to sell_succeed; the app's payment result
        // alone left it pending above.
        assertEquals("sell_succeed", TicketFlows.serverState("ticketBusOrders", orderNo));
    }

    /** The pay page counts down the time left to pay inside its sentence. */
    @Test
    public void payCountdown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusPayActivity.class);
        intent.putExtra("orderNo", lockOrder());
        BusPayActivity pay = Robolectric.buildActivity(BusPayActivity.class, intent).setup().visible().get();
        android.widget.TextView time = ((ActivityBusPayBinding) pay.mDataBinding).payTimeLimit.findViewById(R.id.widget_time_text);
        await(() -> time.getText().length() > 0);
        // The time left is shown as two two-digit groups split by a colon inside the sentence; the
        // regex checks that form, not the amount of time left.
        assertTrue(time.getText().toString(), time.getText().toString().matches("请在 \\d\\d:\\d\\d 内完成支付.*"));
    }

    /** The sold order's price rows (two adults): the fare of a ticket times the passengers. */
    @Test
    public void orderDetailPriceRows() throws Exception {
        TicketFlows.signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
        // SOLD_ORDER comes from the server's data file and has two adult tickets, so each price
        // row should read x 2人.
        intent.putExtra("orderNo", SOLD_ORDER);
        BusOrderDetailActivity detail = Robolectric.buildActivity(BusOrderDetailActivity.class, intent).setup().visible().get();
        await(() -> detail.findViewById(R.id.bus_order_price_amount) != null);
        // The price rows are shown after the amount is clicked; the wait below gives them time to
        // bind.
        detail.findViewById(R.id.bus_order_price_amount).performClick();
        View rows = detail.findViewById(R.id.bus_order_price_recycle);
        await(() -> TicketFlows.shows(rows, "¥56 x 2人"));
        assertTrue(TicketFlows.dump(rows), TicketFlows.shows(rows, "¥3 x 2人"));
    }

    /** The order page's 汽车票订单 grid opens the bus order list under that name. */
    @Test
    public void orderListFromTheOrderPage() throws Exception {
        TicketFlows.signIn(PHONE);
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The bottom bar belongs to the app module, so its id comes from that module's R class,
        // not from the ticket client's.
        RecyclerView bottom = main.findViewById(com.caltevan.gz.ticket.R.id.main_bottom_recycler);
        await(() -> bottom.getAdapter() != null && bottom.getAdapter().getItemCount() == 3);
        IntercityTest.touchRow(bottom, 1); // 订单
        // IntercityTest.next returns the intent main started for the tab; the order page is built
        // from it.
        ChangeToActivity page = Robolectric.buildActivity(ChangeToActivity.class, IntercityTest.next(main)).setup().visible().get();
        await(() -> page.fragment instanceof OrderFragment && !((OrderFragment) page.fragment).mPresenter.getOrders().isEmpty());
        OrderFragment orders = (OrderFragment) page.fragment;
        int grid = 0;
        // Looks for the grid entry whose name is 汽车票订单. If no entry has that name, the index runs
        // past the list and get throws.
        while (!"汽车票订单".equals(orders.mPresenter.getOrders().get(grid).getBizName())) {
            grid++;
        }
        IntercityTest.touchRow(orders.mDataBinding.ticketOrderNameRecycler, grid);
        Intent intent = IntercityTest.next(page);
        assertEquals(BusOrderListActivity.class.getName(), intent.getComponent().getClassName());
        BusOrderListActivity list = Robolectric.buildActivity(BusOrderListActivity.class, intent).setup().visible().get();
        // The order list's title bar shows the name it was opened under.
        assertEquals("汽车票订单", list.mDataBinding.busTicketOrderTitle.getTitle());
    }

    /** A paid order's detail offers 申请退票; the ticket tapped, the refund quote is confirmed and it is refunded. */
    @Test
    public void orderDetailAndRefund() throws Exception {
        String orderNo = paidOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        BusOrderDetailActivity detail = Robolectric.buildActivity(BusOrderDetailActivity.class, intent).setup().visible().get();
        ActivityBusOrderDetailBinding binding = (ActivityBusOrderDetailBinding) detail.mDataBinding;
        // The button's text depends on the order's state; 申请退票 appears only once the detail has
        // loaded and shows the paid order.
        await(() -> binding.busOrderCancel.isShown() && "申请退票".equals(binding.busOrderCancel.getText().toString()));
        binding.busOrderCancel.performClick();
        Intent refundIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BusRefundActivity.class.getName(), refundIntent.getComponent().getClassName());

        BusRefundActivity refund = Robolectric.buildActivity(BusRefundActivity.class, refundIntent).setup().visible().get();
        // Tapping the first ticket marks it as chosen for the refund; the assertion reads that
        // flag from the presenter's list.
        BusOrderServicesTest.tap(((ActivityBusRefundBinding) refund.mDataBinding).busRefundRecycler, 0);
        assertTrue(((BusDetailInfo) ((BusRefundPresenter) refund.mPresenter).ticketList.get(0)).isChecked());
        ((ActivityBusRefundBinding) refund.mDataBinding).busRefundEnsure.performClick();
        // Confirming opens the refund quote popup; its left button agrees to the quote and the
        // refund page finishes.
        await(() -> refund.refundPopup != null && refund.refundPopup.isShowing());
        refund.refundPopup.contentView.findViewById(R.id.refund_ticket_left).performClick();
        await(refund::isFinishing);
        // The server's order has moved to give_back_ticket, so the refund went through the server
        // and not just the page.
        assertEquals("give_back_ticket", TicketFlows.serverState("ticketBusOrders", orderNo));
    }

    /** The refund quote of both tickets when only 张三's is insured (李四's insurance taken off here): its insurance row counts one. */
    @Test
    public void refundCountsTheInsuredTickets() throws Exception {
        TicketFlows.signIn(PHONE);
        // The second ticket of SOLD_ORDER, changed in place in the server's data so the refund
        // quote sees it as uninsured.
        JsonObject second = StandInServer.data().find("ticketBusOrders", "orderNo", SOLD_ORDER).getAsJsonArray("tickets").get(1).getAsJsonObject();
        // remove returns the element that was taken out, so the finally block can put the same
        // value back.
        JsonElement insureNo = second.remove("insureNo");
        second.addProperty("insurePrice", "0");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
            intent.putExtra("orderNo", SOLD_ORDER);
            BusOrderDetailActivity detail = Robolectric.buildActivity(BusOrderDetailActivity.class, intent).setup().visible().get();
            ActivityBusOrderDetailBinding binding = (ActivityBusOrderDetailBinding) detail.mDataBinding;
            await(() -> binding.busOrderCancel.isShown() && "申请退票".equals(binding.busOrderCancel.getText().toString()));
            Intent refundIntent = BusOrderServicesTest.started(detail, binding.busOrderCancel::performClick);
            BusRefundActivity refund = Robolectric.buildActivity(BusRefundActivity.class, refundIntent).setup().visible().get();
            BusOrderServicesTest.tap(((ActivityBusRefundBinding) refund.mDataBinding).busRefundRecycler, 0);
            BusOrderServicesTest.tap(((ActivityBusRefundBinding) refund.mDataBinding).busRefundRecycler, 1);
            ((ActivityBusRefundBinding) refund.mDataBinding).busRefundEnsure.performClick();
            await(() -> refund.refundPopup != null && refund.refundPopup.isShowing());
            // The refund popup's item at index 2 is its insurance row: the price 3.0 with suffix
            // 1, meaning the one insured ticket at 3.
            PriceDetailBean insurance = (PriceDetailBean) refund.refundPopup.refundItems.get(2);
            assertEquals("3.0", insurance.getPrice());
            assertEquals("1", insurance.getSuffix());
        } finally {
            // Puts back the second ticket's insurance number and price, so SOLD_ORDER's other
            // tests still see two insured tickets.
            second.add("insureNo", insureNo);
            second.addProperty("insurePrice", "3");
        }
    }

    /** The paid (sold) and the unpaid order the data file holds for the user. */
    static final String SOLD_ORDER = "B202612011020001";
    /**
     * Both orders are in the server's data file for PHONE's user; tests read them by these numbers
     * and do not create them.
     */
    static final String UNPAID_ORDER = "B202912312000002";

    /** The order list shows the signed-in user's orders, newest first: the data file's unpaid one on top. */
    @Test
    public void orderList() throws Exception {
        String orderNo = paidOrder();
        BusOrderListActivity list = Robolectric.buildActivity(BusOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderListActivity.class)).setup().visible().get();
        // The wait is on the order just paid, so the list has finished loading before its first
        // row is checked.
        await(() -> list.getMPresenter().orderList.stream().anyMatch(o -> orderNo.equals(o.getOrderNo())));
        // The data file's unpaid order comes first even though an order has just been created in
        // this test.
        assertEquals(UNPAID_ORDER, list.getMPresenter().orderList.get(0).getOrderNo());
        RecyclerView rows = list.findViewById(R.id.bus_ticket_order_recycler);
        assertTrue(TicketFlows.dump(rows), TicketFlows.shows(rows, "待支付"));
        // With orders loaded, the page's no-data view stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.bus_ticket_order_no_data).getVisibility());
    }

    /** The sold order's detail offers its e-ticket: one page per ticket with its codes. */
    @Test
    public void eTicket() throws Exception {
        TicketFlows.signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class);
        intent.putExtra("orderNo", SOLD_ORDER);
        BusOrderDetailActivity detail = Robolectric.buildActivity(BusOrderDetailActivity.class, intent).setup().visible().get();
        View entry = detail.findViewById(R.id.bus_tip_electron_ticket);
        // The e-ticket entry appears only after the sold order's detail has loaded.
        await(entry::isShown);
        Intent eTicket = BusOrderServicesTest.started(detail, entry::performClick);
        assertEquals(ETicketActivity.class.getName(), eTicket.getComponent().getClassName());
        ETicketActivity ticket = Robolectric.buildActivity(ETicketActivity.class, eTicket).setup().visible().get();
        // One pager page per ticket; SOLD_ORDER has two.
        await(() -> ticket.pagerAdapter.getCount() == 2);
        await(() -> TicketFlows.shows(((ActivityTicketEticketBinding) ticket.mDataBinding).getRoot(), "767075"));
    }

    /** The station detail map of a station the stand-in gives (getStations): name, address, its map marker. */
    @Test
    public void stationDetailMap() throws Exception {
        AtomicReference<MapStationInfo> station = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        // The station number names a 遵义 station in the server's data; mapType "2" is sent with it,
        // as it stands.
        params.put("stationNo", "S520301");
        params.put("mapType", "2");
        new BusModel().getStations(params, new SingleCallBack<BaseResult<StationListResult>>() {
            @Override
            public void onResult(BaseResult<StationListResult> result) {
                // The first station of the answer is the one the map is opened with.
                station.set(result.getBody().getData().get(0));
            }
        });
        await(() -> station.get() != null);
        Bundle bundle = new Bundle();
        // The activity reads a Bundle extra named data, and the station is a parcelable inside it
        // under the same key.
        bundle.putParcelable("data", station.get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusStationActivity.class);
        intent.putExtra("data", bundle);
        BusStationActivity map = Robolectric.buildActivity(BusStationActivity.class, intent).setup().visible().get();
        assertTrue(TicketFlows.shows(map.getWindow().getDecorView(), "遵义汽车站"));
        assertTrue(TicketFlows.shows(map.getWindow().getDecorView(), "遵义市红花岗区"));
    }

    /** The station map opened without a station in its bundle (BusShiftCardActivity may pass none) opens unmarked. */
    @Test
    public void stationMapWithoutAStation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusStationActivity.class);
        // An empty bundle: the activity gets the data extra but no station in it, and must still
        // open without finishing.
        intent.putExtra("data", new Bundle());
        BusStationActivity map = Robolectric.buildActivity(BusStationActivity.class, intent).setup().visible().get();
        assertFalse(map.isFinishing());
    }

    /** A binary body (an image) comes through the ticket client as it was sent. */
    @Test
    public void imageBodyComesThroughTheTicketClientUnchanged() throws Exception {
        // Ten bytes, some of them above 0x7f; the test compares them as a whole, so any byte that
        // is changed, lost or added on the way fails it.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', (byte) 0xff, (byte) 0xd8};
        // newBuilder keeps the ticket client's own interceptors and adds this one after them, so
        // it answers every call itself while the client's interceptors still handle the response
        // on its way back.
        OkHttpClient client = OkHttp3Utils.getOkHttpClient().newBuilder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("image/png"), png)).build())
                .build();
        // The url is under the server's base, but the added interceptor answers before any network
        // call; try-with-resources closes the response body.
        try (Response response = client.newCall(new Request.Builder().url(StandInServer.url() + "ad/open_window.png").build()).execute()) {
            assertArrayEquals(png, response.body().bytes());
        }
    }

    /** The order fill whose shift detail fails to load stops its loading and says why. */
    @Test
    public void orderFillWhoseShiftFailsStopsLoading() throws Exception {
        // The intent is taken before the handler is replaced, so the shift list it comes from
        // loads with the server working.
        Intent fillIntent = orderFillIntent();
        // The working handler is kept so the finally block can put it back for later tests.
        stub.server.Handler works = StandInServer.handler("api.ticket.example", "ticket/", "getSignSchedule");
        // Every getSignSchedule call now throws on the server while the order fill loads.
        StandInServer.on("api.ticket.example", "ticket/", "getSignSchedule", call -> {
            throw new IllegalStateException("down");
        });
        try {
            // Clears earlier toasts, so the wait below can only pass on a toast shown by this
            // page.
            ShadowToast.reset();
            BusShiftDetailActivity fill = Robolectric.buildActivity(BusShiftDetailActivity.class, fillIntent).setup().visible().get();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络异常"));
            // After the failure the page's loading dialog is no longer showing, so the page is not
            // left waiting.
            assertFalse(fill.getLoadingDialog().isShowing());
        } finally {
            // The working handler goes back even when an assertion fails, so later order-fill
            // tests get their shift detail.
            StandInServer.on("api.ticket.example", "ticket/", "getSignSchedule", works);
        }
    }
}
