package com.caltevan.client.car.intercity;

import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding;
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.car.client.databinding.FragmentCarIntercityBinding;
import com.caltevan.car.client.databinding.ActivityCarCreateIntercityBinding;
import com.caltevan.client.car.intercity.presenter.CreateQuickPresenter;
import com.caltevan.client.car.intercity.presenter.IntercityAddressPresenter;
import com.caltevan.client.car.intercity.presenter.IntercityShiftListPresenter;
import com.caltevan.client.car.intercity.presenter.QuickOrderPresenter;
import com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup;
import com.caltevan.client.car.intercity.widget.CreatePhone;
import com.caltevan.client.car.intercity.widget.RefundPricePopup;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.main.PayActivity;
import com.caltevan.client.widget.calendar.CarCalendarBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import cache.CarConfigCache;
import k4.IntercityChangeFragment;
import k4.ShiftFragment;
import route.OrderStatus2;
import stub.server.StandInServer;

/**
 * Intercity: a seat booked from the intercity tab through the shift list, the shift card, create order
 * and pay to the order detail; a shift with no seats left ends in the create page's sold-out notice.
 */
@RunWith(RobolectricTestRunner.class)
public class IntercityTest {

    /**
     * The ISO date string (yyyy-MM-dd, from LocalDate.toString) of the day after the run's current
     * date. It is computed once when the class loads, and both calendar cells and shift start
     * dates are matched against it as a plain string.
     */
    public static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Taps the child view {@code id} of the first row of the list holding one. */
    public static void tapRow(RecyclerView recycler, int id, int skip) {
        // Forces a measure and layout pass at a fixed exact size of 1080 by 4000 pixels so the
        // adapter's rows exist as child views. Only rows that fit within that height are searched.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        // The skip argument counts matching rows. skip-- == 0 compares before it decrements, and
        // rows without the view never reach it because of the short-circuit. For example, with
        // rows A (has id), B (none) and C (has id) and skip 1: A compares 1 and leaves skip at 0,
        // B is passed over, and C compares 0 and is clicked.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View target = recycler.getChildAt(i).findViewById(id);
            if (target != null && skip-- == 0) {
                target.performClick();
                return;
            }
        }
        // Reached when no laid-out row holds the view. The id is turned back into its resource
        // entry name so the failure names the view.
        throw new AssertionError("no row with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /**
     * Depth-first search from view that clicks the first shown TextView whose text equals text
     * exactly and returns true. contentEquals compares against the CharSequence, so styled text
     * still matches. isShown also requires every ancestor to be visible. It returns false when
     * nothing matched, and tests assert on that result.
     */
    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The cashier's notice that the order was paid (the stand-in's control call). */
    public static void payOrder(String orderNo) throws Exception {
        control("stand-in/car2/pay", "{\"orderNo\":\"" + orderNo + "\"}");
    }

    /** A control call of the stand-in (what the cashier or the dispatcher does). */
    static void control(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // try-with-resources closes the body stream before the response code is read, so the whole
        // body is written first.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer. Any status other than 200
        // fails the calling test.
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * Waits until the activity has started another page, then takes that intent off the shadow's
     * queue. peekNext only looks, while getNext removes the intent, so each started page is
     * consumed once. The latest toast's text goes into the failure message so a refused action
     * shows why no page opened.
     */
    public static Intent next(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a page opened (" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", intent);
        return intent;
    }

    /** Home tab -> intercity tab: 贵阳 -> 遵义 tomorrow opens the shift list. */
    static Intent searchFromTab() throws InterruptedException {
        // Searches for tomorrow; most booking flows use this overload.
        return searchFromTab(TOMORROW);
    }

    /** Home tab -> intercity tab: 贵阳 -> 遵义 on that day opens the shift list. */
    static Intent searchFromTab(String day) throws InterruptedException {
        // Sets the start city, end city and date directly on the tab's search widget instead of
        // going through the city and calendar pickers. It then clicks the search button's
        // background view and requires the shift list to open.
        IntercityFragment tab = intercityTab();
        Activity main = tab.requireActivity();
        FragmentCarIntercityBinding binding = tab.mDataBinding;
        binding.intercityMainWidget.refreshStartCity(new CarCityResult("贵阳市", "520100"));
        binding.intercityMainWidget.refreshEndCity(new CarCityResult("遵义市", "520300"));
        binding.intercityMainWidget.refreshSelectDate(day);
        binding.intercityMainWidget.getSearchButtonView().findViewById(com.caltevan.lib.R.id.tv_search_bg).performClick();
        // The started intent is checked to name IntercityShiftActivity; callers build the shift
        // list from it.
        Intent list = next(main);
        assertEquals(IntercityShiftActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    /** Home tab -> intercity tab. */
    static IntercityFragment intercityTab() throws InterruptedException {
        // Delegates to CarTestSupport.homeTab with the intercity tab code and the fragment class
        // expected there.
        return com.caltevan.client.car.online.CarTestSupport.homeTab("shift_intercity", IntercityFragment.class);
    }

    /** Taps the first row of a list whose rows answer item clicks (BaseQuickAdapter's touch listener). */
    public static void touchFirstRow(RecyclerView recycler) {
        // Position 0 is the list's first adapter row.
        touchRow(recycler, 0);
    }

    /** Taps the row at {@code position} of a list whose rows answer item clicks. */
    public static void touchRow(RecyclerView recycler, int position) {
        // The same fixed measure and layout as tapRow, so findViewByPosition can return the row. A
        // position that is not laid out gives null and the next line throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        View row = recycler.getLayoutManager().findViewByPosition(position);
        long now = SystemClock.uptimeMillis();
        // The row's left and top are relative to the RecyclerView, so x and y are the row's centre
        // in the list's own coordinates, which is what dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point, with the up 50 ms after the down, read as a tap.
        // Dispatching to the list, not the row, reaches adapters that find the touched item
        // through a touch listener on the RecyclerView.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The tab's popular-lines block leads through the more-lines page to a shift list whose end
     * city comes from the tapped line.
     */
    @Test
    public void popularLinesLeadToTheShiftList() throws Exception {
        // Sets the app's cached city before the tab is built, so the tab starts from 贵阳市 with code
        // 520100. The test clears it again at its end.
        com.caltevan.lib.bean.LocationBean city = new com.caltevan.lib.bean.LocationBean(); // the home page's chosen city
        city.setCity("贵阳市");
        city.setCenterAdCode("520100");
        com.caltevan.base.BaseApplication.getInstance().setCacheCity(city);
        IntercityFragment tab = intercityTab();
        TextView date = tab.getView().findViewById(R.id.intercity_main_date); // today's date, with its day word
        // The tab's date label for today carries the day word 今天 at its end.
        assertTrue(date.getText().toString(), date.getText().toString().endsWith("今天"));
        // The popular-lines view is added to the layout once its data arrives, so the test waits
        // for the layout's first child.
        waitFor(() -> tab.mDataBinding.intercityMoreLayout.getChildCount() > 0);
        com.caltevan.client.car.intercity.widget.IntercityMoreView lines =
                (com.caltevan.client.car.intercity.widget.IntercityMoreView) tab.mDataBinding.intercityMoreLayout.getChildAt(0);
        lines.nextView.performClick();
        Intent moreIntent = next(tab.requireActivity());
        IntercityMoreActivity more = Robolectric.buildActivity(IntercityMoreActivity.class, moreIntent).setup().visible().get();
        waitFor(() -> more.adapter.getItemCount() > 0);
        // The more-lines list answers item touches, so the row is touched rather than clicked.
        touchFirstRow(((com.caltevan.car.client.databinding.ActivityCarMoreLineBinding) more.mDataBinding).intercityMoreRecycler);
        Intent listIntent = next(more);
        assertEquals(IntercityShiftActivity.class.getName(), listIntent.getComponent().getClassName());
        IntercityShiftActivity list = Robolectric.buildActivity(IntercityShiftActivity.class, listIntent).setup().visible().get();
        // The shift list has loaded once tomorrow's page holds shifts.
        waitFor(() -> tomorrowsPage(list) != null);
        assertEquals("遵义市", ((CarCityResult) listIntent.getParcelableExtra("endCity")).getCityName());
        // Clears the cached city again.
        com.caltevan.base.BaseApplication.getInstance().setCacheCity(null);
    }

    /** The tab's date opens the calendar, which offers the pre-sale days; the day tapped there shows on the tab. */
    @Test
    public void choosesTheDateOnTheTab() throws Exception {
        // The calendar hands its chosen day back as an activity result. The tab is expected to
        // show that day with its day word.
        IntercityFragment tab = intercityTab();
        Activity main = tab.requireActivity();
        tab.mDataBinding.intercityMainWidget.findViewById(R.id.intercity_main_date).performClick();
        Intent open = next(main);
        assertEquals(CalendarActivity.class.getName(), open.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, open).setup().visible().get();
        RecyclerView months = calendar.findViewById(com.caltevan.lib.R.id.calendar_recycler);
        // tomorrowsCell returns -1 until the calendar has laid out a month that holds tomorrow as
        // a day that can be chosen.
        waitFor(() -> tomorrowsCell(months) >= 0);
        int cell = tomorrowsCell(months);
        assertTrue("tomorrow can be chosen", cell >= 0);
        // The cell code splits back into a month row and a day position. For example, 103 gives
        // month row 103 / 100 = 1 and day position 103 % 100 = 3. That day is then touched in that
        // month's inner list.
        touchRow(months.getChildAt(cell / 100).findViewById(com.caltevan.lib.R.id.item_lib_calendar_month_recycler), cell % 100);
        // Robolectric does not route results by itself, so the calendar's result code and intent
        // are handed to the main activity by hand.
        shadowOf(main).receiveResult(open, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        TextView date = tab.getView().findViewById(R.id.intercity_main_date);
        // After the result, the label's day word is 明天.
        assertTrue(date.getText().toString(), date.getText().toString().endsWith("明天"));
    }

    /** A later day searched on the tab: the shift list's page of that day loads that day's shifts, with their trip time. */
    @Test
    public void aLaterDaysPageShowsItsOwnShifts() throws Exception {
        // The day after tomorrow. The shift list opens on that day, and its page must show shifts
        // whose first start date is that day.
        String later = LocalDate.now().plusDays(2).toString();
        IntercityShiftActivity list = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab(later)).setup().visible().get();
        // pageOf finds the page by the start date of its first shift, so a page holding another
        // day's shifts would not match.
        waitFor(() -> pageOf(list, later) != null);
        assertNotNull("the page of " + later + " loaded its shifts", pageOf(list, later));
        assertEquals("GYZY-D2-0800", ((com.caltevan.client.data.entity.car.QuickShiftInfo)
                pageOf(list, later).mPresenter.getQuickShiftList().get(0)).getProductNo());
        // The trip time view is waited for on its own because the page's rows may bind after its
        // presenter has data.
        waitFor(() -> pageOf(list, later).requireView().findViewById(R.id.intercity_shift_trip_time) != null);
        assertEquals("2小时30分", ((TextView) pageOf(list, later).requireView().findViewById(R.id.intercity_shift_trip_time)).getText().toString());
    }

    /** Opened on the day after tomorrow, the page of the day before shows that day's own shifts. */
    @Test
    public void anEarlierDaysPageShowsItsOwnShifts() throws Exception {
        // Opened on the day after tomorrow, the pager also builds the previous day's page. That
        // page must load tomorrow's own shifts, found by the start date of its first shift.
        IntercityShiftActivity list = Robolectric.buildActivity(IntercityShiftActivity.class,
                searchFromTab(LocalDate.now().plusDays(2).toString())).setup().visible().get();
        waitFor(() -> tomorrowsPage(list) != null);
        assertNotNull("the page of " + TOMORROW + " loaded its shifts", tomorrowsPage(list));
    }

    /** 出发最晚 puts the day's latest shift first; a chosen time slot keeps only the shifts in it. */
    @Test
    public void theFilterBarSortsAndFiltersTheShifts() throws Exception {
        IntercityShiftActivity list = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab()).setup().visible().get();
        waitFor(() -> tomorrowsPage(list) != null);
        // The page is kept so the checks below read the same fragment after sorting and filtering.
        ShiftFragment day = tomorrowsPage(list);
        ((com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding) list.mDataBinding).vIntercityFilterDown.performClick();
        // The down control of the filter bar sorts latest first, so tomorrow's three shifts read
        // 14:00, 10:30, 08:00.
        waitFor(() -> "[14:00, 10:30, 08:00]".equals(shownTimes(day)));
        assertEquals("[14:00, 10:30, 08:00]", shownTimes(day));
        // The slot is added straight to the activity's selected times, and refreshFilterState
        // applies it. Only 10:30 and 08:00 lie within 06:00 to 11:59, so the 14:00 shift drops out
        // while the latest-first order stays.
        list.getSelectedTimes().add(new e5.IntercitySelectItem("上午 06:00-11:59", "06:00", "11:59"));
        list.refreshFilterState();
        waitFor(() -> "[10:30, 08:00]".equals(shownTimes(day)));
        assertEquals("[10:30, 08:00]", shownTimes(day));
    }

    /** 时间筛选: 清除, or a chosen slot's delete, unmarks the slot in the popup's list. */
    @Test
    public void clearingTheTimeSlotsUnmarksThemInTheList() throws Exception {
        // The time filter opens as a popup window, which the application's shadow returns as the
        // latest popup.
        IntercityShiftActivity list = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab()).setup().visible().get();
        ((ActivityCarIntercityShiftListBinding) list.mDataBinding).vIntercityFilterTime.performClick();
        com.caltevan.client.car.intercity.widget.IntercitySelectPopup popup = (com.caltevan.client.car.intercity.widget.IntercitySelectPopup)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 2 of the popup's source list is the morning slot. Touching it marks that source
        // item as selected.
        touchRow(popup.getBinding().rvSelectSource, 2); // 上午 06:00-11:59
        assertTrue(popup.getSourceItems().get(2).isSelected());
        // 清除 must unmark the source item, not just empty the chosen chips.
        popup.getBinding().tvSelectClear.performClick();
        org.junit.Assert.assertFalse(popup.getSourceItems().get(2).isSelected());
        // and so does the delete of a chosen slot's chip
        touchRow(popup.getBinding().rvSelectSource, 2);
        // After the slot is chosen again, its chip sits at index 1 of the flow layout. That chip's
        // delete must also unmark the source item.
        popup.getBinding().vSelectFlow.getChildAt(1).findViewById(R.id.item_select_delete).performClick();
        org.junit.Assert.assertFalse(popup.getSourceItems().get(2).isSelected());
    }

    /**
     * The date bar of the shift list, read through the activity's data binding.
     */
    private static CarCalendarBar dateBar(IntercityShiftActivity list) {
        return ((ActivityCarIntercityShiftListBinding) list.mDataBinding).intercityShiftCalendar;
    }

    /**
     * The shift list's date bar: opened again after the pre-sale days changed, it builds its tabs from the
     * cached config and again from the fetched one, and shows each day once.
     */
    @Test
    public void shiftListOpenedAgainAfterThePreSaleDaysChangedShowsEachDayOnce() throws Exception {
        IntercityShiftActivity first = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab()).setup().visible().get();
        // The bar's tabs appear once the config has been read, so the test waits for at least one
        // tab.
        waitFor(() -> dateBar(first).getBinding().carCalendarLayout.getTabCount() > 0);
        int days = dateBar(first).getBinding().carCalendarLayout.getTabCount();
        // More than two days are needed so the cache can be made to offer two fewer without
        // reaching zero.
        assertTrue("the date bar offers several days", days > 2);
        // the config cached on an earlier day offered two days fewer
        CarConfigCache<CarConfigResult, ?> cache = ((IntercityShiftListPresenter) first.mPresenter).getConfigDao();
        // The presenter writes the fetched config into this cache. The test waits for that before
        // editing the cached row.
        waitFor(() -> !cache.loadAll().isEmpty());
        CarConfigResult cached = cache.loadAll().get(0);
        // Lowers the cached pre-sale day count by two and stores it, so the next shift list first
        // builds tabs from the smaller cached value and then from the fetched, larger one.
        cached.setMaxPerSold(String.valueOf(days - 2));
        cache.insertOrReplace(cached);

        IntercityShiftActivity again = Robolectric.buildActivity(IntercityShiftActivity.class, searchFromTab()).setup().visible().get();
        CarCalendarBar bar = dateBar(again);
        // Waits until the second list has at least the full day count. The exact count is asserted
        // next, so tabs added twice when the bar rebuilds would give more than days and fail.
        waitFor(() -> bar.getBinding().carCalendarLayout.getTabCount() >= days);
        assertEquals(days, bar.getBinding().carCalendarLayout.getTabCount());
        // The pager's page count must equal the tab count, so every tab has one page.
        assertEquals(bar.getBinding().carCalendarPage.getAdapter().getCount(), bar.getBinding().carCalendarLayout.getTabCount());
    }

    /** The departure times of the rows a day's page shows. */
    static String shownTimes(ShiftFragment day) {
        // Reads the adapter's whole data list in adapter order, not only the laid-out rows.
        // List.toString then gives the "[a, b]" form the tests compare against.
        java.util.List<String> times = new java.util.ArrayList<>();
        for (Object shift : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) day.mDataBinding.intercityShiftRecycler.getAdapter()).getData()) {
            times.add(((com.caltevan.client.data.entity.car.QuickShiftInfo) shift).getStartTime());
        }
        return times.toString();
    }

    /** Month row * 100 + cell of tomorrow in the calendar, while tomorrow can be chosen; else -1. */
    static int tomorrowsCell(RecyclerView months) {
        // The month list is given a fixed layout so its month rows, each with an inner day list,
        // exist as children. Only months within the 4000 pixel height are searched.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 4000);
        for (int m = 0; m < months.getChildCount(); m++) {
            RecyclerView days = months.getChildAt(m).findViewById(com.caltevan.lib.R.id.item_lib_calendar_month_recycler);
            java.util.List<?> cells = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) days.getAdapter()).getData();
            for (int i = 0; i < cells.size(); i++) {
                com.caltevan.lib.bean.CalendarDay day = (com.caltevan.lib.bean.CalendarDay) cells.get(i);
                // Tomorrow counts only while the cell is not disabled, which ties the result to
                // the calendar's offered days.
                if (TOMORROW.equals(day.getDate()) && !day.isDisabled()) {
                    // The month row times 100 plus the day's position. Decoding with / 100 and %
                    // 100 holds while a month's list has fewer than 100 cells.
                    return m * 100 + i;
                }
            }
        }
        return -1;
    }

    /** The page of tomorrow's shifts, once loaded (the pager also makes the next day's page). */
    static ShiftFragment tomorrowsPage(IntercityShiftActivity list) {
        // Tomorrow's page in the shift list, or null while no such page has loaded.
        return pageOf(list, TOMORROW);
    }

    /** The page of that day's shifts, once loaded. */
    static ShiftFragment pageOf(IntercityShiftActivity list, String day) {
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            // A page matches only when its presenter already holds shifts and the first shift's
            // start date equals day. Empty pages never match, so callers can wait on a non-null
            // result as the sign that loading finished.
            if (f instanceof ShiftFragment && !((ShiftFragment) f).mPresenter.getQuickShiftList().isEmpty()
                    && day.equals(((com.caltevan.client.data.entity.car.QuickShiftInfo)
                    ((ShiftFragment) f).mPresenter.getQuickShiftList().get(0)).getStartDate())) {
                return (ShiftFragment) f;
            }
        }
        return null;
    }

    /** The shift list of the search: a tap on the n-th shift opens its card, whose plain row opens create order. */
    static Intent createOrderIntent(Intent listIntent, int shift) throws InterruptedException {
        // The list is built from the search's intent, and tomorrow's page is waited for, so shift
        // indexes refer to tomorrow's shifts in the page's order.
        IntercityShiftActivity list = Robolectric.buildActivity(IntercityShiftActivity.class, listIntent).setup().visible().get();
        waitFor(() -> tomorrowsPage(list) != null);
        ShiftFragment day = tomorrowsPage(list);
        // The shift index is passed as tapRow's skip, so 0 taps the first row holding the shift
        // layout.
        tapRow(day.mDataBinding.intercityShiftRecycler, R.id.intercity_shift_layout, shift);
        Intent cardIntent = next(list);
        assertEquals(IntercityShiftCard.class.getName(), cardIntent.getComponent().getClassName());

        IntercityShiftCard card = Robolectric.buildActivity(IntercityShiftCard.class, cardIntent).setup().visible().get();
        // The card's rows bind from the shift detail, so the detail must be loaded before its rows
        // are tapped.
        waitFor(() -> card.mPresenter.getQuickShiftDetail() != null);
        RecyclerView rows = ((com.caltevan.car.client.databinding.ActivityCarIntercityShiftCardBinding) card.mDataBinding).intercityShiftCardRecycler;
        // Taps the next control of the first row holding the plain-ticket view. That row's tap is
        // what opens create order.
        tapRow(rows, R.id.car_card_normal_next_click, 0);
        // the plain ticket row shows the shift's price
        assertEquals("¥" + com.caltevan.lib.util.TextUtil.subZeroAndDot(card.mPresenter.getQuickShiftDetail().getTicketPrice()),
                ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.car_card_normal_amount)).getText().toString());
        Intent create = next(card);
        assertEquals(CreateQuickActivity.class.getName(), create.getComponent().getClassName());
        return create;
    }

    /** Opens the points page of create order (0 pick-up, 1 drop-off), taps its first stop and confirms it. */
    static void choosePoint(CreateQuickActivity create, int type) throws InterruptedException {
        // Type 0 opens the points page for pick-up and type 1 for drop-off.
        create.notifyToAddress(type);
        Intent addressIntent = next(create);
        IntercityAddress address = Robolectric.buildActivity(IntercityAddress.class, addressIntent).setup().visible().get();
        IntercityAddressPresenter points = (IntercityAddressPresenter) address.mPresenter;
        // The points page has loaded once its presenter has matched stop points.
        waitFor(() -> !points.matchedPoints.isEmpty());
        // Selects the first matched point as if its map marker were tapped, then confirms it. The
        // page must be finishing afterwards, which shows the choice was accepted.
        IntercityAddress.onPointMarkerSelected(address, 0);
        address.confirmSelectedPoint();
        assertTrue(address.isFinishing());
        // Hands the points page's result back to create order by hand.
        shadowOf(create).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
    }

    /** Pick-up and drop-off searched inside the line's areas, away from their stops: create order keeps both. */
    @Test
    public void keepsBothPointsChosenInsideTheAreas() throws Exception {
        // A fresh login gives this test its own user, separate from the users of other tests.
        loginNew("13700001024");
        CreateQuickActivity create = Robolectric.buildActivity(CreateQuickActivity.class, createOrderIntent(searchFromTab(), 0)).setup().visible().get();
        CreateQuickPresenter presenter = (CreateQuickPresenter) create.mPresenter;
        // Create order can take points only after both the shift detail and the line's areas have
        // loaded.
        waitFor(() -> presenter.shiftDetail != null && presenter.lineAreaResult != null);
        // Each pair is latitude then longitude, indexed by type: 0 for pick-up and 1 for drop-off.
        double[][] places = {{26.621, 106.639}, {27.699, 106.927}}; // 观山湖公园, 遵义会议会址
        for (int type = 0; type < 2; type++) {
            create.notifyToAddress(type);
            Intent addressIntent = next(create);
            IntercityAddress address = Robolectric.buildActivity(IntercityAddress.class, addressIntent).setup().visible().get();
            // Here the wait is for matched areas rather than stop points, because the places
            // chosen lie inside the areas and away from the stops.
            waitFor(() -> !((IntercityAddressPresenter) address.mPresenter).matchedAreas.isEmpty());
            // Locates and selects each place under the label place0 or place1. Those labels are
            // what the create page must show afterwards.
            address.locateAndSelect(places[type][0], places[type][1], "place" + type, "", false);
            address.confirmSelectedPoint();
            shadowOf(create).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        }
        assertEquals("place0", ((TextView) create.findViewById(R.id.tv_shift_start)).getText().toString());
        assertEquals("place1", ((TextView) create.findViewById(R.id.tv_shift_end)).getText().toString());
    }

    /** Books one seat on tomorrow's 08:00 shift from the intercity tab; answers the cashier's intent. */
    static Intent placeOrder(String phone) throws Exception {
        // Places the order without a coupon.
        return placeOrder(phone, false);
    }

    /** As placeOrder; with a coupon, once the user's coupon is matched and chosen. */
    static Intent placeOrder(String phone, boolean coupon) throws Exception {
        // Each caller passes its own phone, so each order belongs to a new user and order lists
        // and limits do not mix across tests.
        loginNew(phone);
        Intent createIntent = createOrderIntent(searchFromTab(), 0);
        CreateQuickActivity create = Robolectric.buildActivity(CreateQuickActivity.class, createIntent).setup().visible().get();
        CreateQuickPresenter presenter = (CreateQuickPresenter) create.mPresenter;
        waitFor(() -> presenter.shiftDetail != null && presenter.lineAreaResult != null);
        // The first shift of tomorrow's page is the 08:00 shift of the first line.
        assertEquals("GYZY-D1-0800", presenter.shiftDetail.getProductNo());

        // the pick-up and drop-off points: the points pages of the line's areas
        choosePoint(create, 0);
        choosePoint(create, 1);
        ActivityCarCreateIntercityBinding page = (ActivityCarCreateIntercityBinding) create.mDataBinding;
        // the price of the two points, and the contact phone the user's profile fills in
        waitFor(() -> presenter.priceInfo != null && (!coupon || presenter.selectedCoupon != null)
                && ((CreatePhone) page.intercityCreateLayout.findViewWithTag("CreatePhone")).getPhone().length() == 11);

        // submit, agree to the protocol: the order is placed and the cashier opens
        ViewGroup pay = page.intercityCreatePay;
        // The last child of the pay bar is the submit control.
        pay.getChildAt(pay.getChildCount() - 1).performClick();
        // Submitting shows the protocol popup. If none appears, the latest toast's text becomes
        // the failure message.
        android.widget.PopupWindow protocol = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), protocol);
        // Tapping 同意 places the order, and the page then opens the cashier with the new order's
        // number.
        assertTrue(clickText(protocol.getContentView(), "同意"));
        Intent payIntent = next(create);
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertNotNull(payIntent.getStringExtra("orderNo"));
        return payIntent;
    }

    /**
     * A seat paid through the cashier's return URL leads to an order detail in the made state.
     */
    @Test
    public void booksASeatFromTheTabThroughPayToTheOrderDetail() throws Exception {
        Intent payIntent = placeOrder("13700001001");
        String orderNo = payIntent.getStringExtra("orderNo");
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        payOrder(orderNo);
        // Feeds the cashier its own pay-back URL as if the payment page had returned to it, which
        // makes the cashier open the order detail.
        cashier.handleUrl(null, cashier.getPayBackUrl());
        Intent detailIntent = next(cashier);
        assertEquals(QuickOrderDetail.class.getName(), detailIntent.getComponent().getClassName());
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, detailIntent).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        assertEquals(OrderStatus2.MADE, detail.mPresenter.getQuickOrderDetail().getStateType());
    }

    /** A coupon of the user: the order is placed at the price create order showed, the coupon off. */
    @Test
    public void placesTheOrderLessTheCoupon() throws Exception {
        // The coupon variant waits until create order has chosen the user's coupon before
        // submitting.
        Intent payIntent = placeOrder("13800000001", true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", payIntent.getStringExtra("orderNo"));
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        // the user's coupon is a 9折 one: ¥65 less 10 %
        assertEquals("58.5", detail.mPresenter.getQuickOrderDetail().getRealAmount());
        // Cancels the order at the end and waits until the cancel succeeds.
        detail.mPresenter.cancelQuickOrder(payIntent.getStringExtra("orderNo"));
        waitFor(() -> detail.mPresenter.getCancelSucceeded());
    }

    /** Back from the cashier, the unpaid order's detail opens. */
    @Test
    public void backFromTheCashierOpensTheOrder() throws Exception {
        Intent payIntent = placeOrder("13700001023");
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // Pressing back on the cashier leaves the order unpaid and must open that order's detail.
        cashier.onBackPressed();
        Intent detailIntent = next(cashier);
        assertEquals(QuickOrderDetail.class.getName(), detailIntent.getComponent().getClassName());
    }

    /** The intercity tab lists the user's paid trip (seeded in the data file) as a trip card. */
    @Test
    public void showsThePaidTripOnTheTab() throws Exception {
        loginNew("13800000001");
        IntercityFragment tab = intercityTab();
        // The tab's travel list comes from the server for the logged-in user. The test waits until
        // it is non-empty.
        waitFor(() -> !tab.mPresenter.getTravelList().isEmpty());
        // QK900001 is the seeded paid order of this user, and it must be the first trip listed.
        assertEquals("QK900001", ((com.caltevan.client.data.entity.car.QuickLatestTripResult) tab.mPresenter.getTravelList().get(0)).getOrderNo());
        assertEquals(android.view.View.VISIBLE, tab.mDataBinding.intercityTravelView.getVisibility());
    }

    /** The 10:30 shift has no seat left: create order shows the sold-out notice, whose button goes back to the shifts. */
    @Test
    public void soldOutShiftSendsTheUserBackToTheShifts() throws Exception {
        loginNew("13700001002");
        // Create order is opened straight from an intent carrying a product number and line
        // number, without the shift list and card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQuickActivity.class);
        intent.putExtra("productNo", "GYZY-D1-1030");
        intent.putExtra("lineNo", "GY-ZY-01");
        CreateQuickActivity create = Robolectric.buildActivity(CreateQuickActivity.class, intent).setup().visible().get();
        CreateQuickPresenter presenter = (CreateQuickPresenter) create.mPresenter;
        waitFor(() -> presenter.shiftDetail != null);

        // With no seat left, the sold-out notice is the latest popup once the shift detail has
        // loaded.
        android.widget.PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(notice);
        // The notice's 重新选择班次 button must open the shift list for the same line, checked by the
        // end city.
        assertTrue(clickText(notice.getContentView(), "重新选择班次"));
        Intent shifts = next(create);
        assertEquals(IntercityShiftActivity.class.getName(), shifts.getComponent().getClassName());
        assertEquals("遵义市", ((CarCityResult) shifts.getParcelableExtra("endCity")).getCityName());
        // The presenter's ticket limit for the sold-out shift is 0.
        assertEquals(0, presenter.ticketLimit);
    }

    /** Order list: the user's unpaid order is listed; a tap opens its detail, where it is cancelled. */
    @Test
    public void listsAndCancelsAnUnpaidOrder() throws Exception {
        String orderNo = placeOrder("13700001005").getStringExtra("orderNo");
        QuickOrderList list = Robolectric.buildActivity(QuickOrderList.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickOrderList.class)).setup().visible().get();
        QuickOrderPresenter orders = (QuickOrderPresenter) list.mPresenter;
        // The list's presenter holds the user's orders once loaded. The order just placed must
        // come first.
        waitFor(() -> !orders.orders.isEmpty());
        assertEquals(orderNo, orders.orders.get(0).getOrderNo());
        RecyclerView recycler = ((ActivityCarOrderBinding) list.mDataBinding).orderRecycler;
        // Order rows answer item touches, so the row is touched. The detail intent must carry the
        // same order number.
        touchFirstRow(recycler);
        Intent detailIntent = next(list);
        assertEquals(orderNo, detailIntent.getStringExtra("orderNo"));

        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, detailIntent).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        // An unpaid order loads in the placed state.
        assertEquals(OrderStatus2.PLACED, detail.mPresenter.getQuickOrderDetail().getStateType());
        detail.showCancelConfirm();
        ((com.caltevan.lib.popup.TextPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).rightButton.performClick();
        waitFor(() -> detail.mPresenter.getCancelSucceeded());
        assertTrue(detail.mPresenter.getCancelSucceeded());
    }

    /** Pay finish: the city chosen on the re-buy widget's city page shows on the widget. */
    @Test
    public void payFinishShowsTheCityChosenToBuyAgain() throws Exception {
        // Built with no intent, so the page starts without order extras.
        IntercityPayFinish finish = Robolectric.buildActivity(IntercityPayFinish.class).setup().visible().get();
        finish.findViewById(R.id.intercity_main_start).performClick();
        Intent cityIntent = next(finish);
        assertEquals(IntercityCity.class.getName(), cityIntent.getComponent().getClassName());
        // Hands back a city result as the city page would: the city under "city" and type 0, the
        // start side.
        Intent chosen = new Intent().putExtra("city", new CarCityResult("贵阳市", "520100")).putExtra("type", 0);
        shadowOf(finish).receiveResult(cityIntent, Activity.RESULT_OK, chosen);
        assertEquals("贵阳市", ((TextView) finish.findViewById(R.id.intercity_main_start)).getText().toString());
    }

    /** Unpaid order: loaded again, its pay countdown still goes down one second a second. */
    @Test
    public void reloadedUnpaidOrderCountsDownOnce() throws Exception {
        String orderNo = placeOrder("13700001025").getStringExtra("orderNo");
        // openDetail returns only after the detail has loaded, so the countdown's view is already
        // in the layout.
        QuickOrderDetail detail = openDetail(orderNo);
        ViewGroup layout = detail.mDataBinding.intercityDetailLayout;
        // The layout's first child holds the countdown. Reloading replaces it, which the wait
        // below detects by identity.
        View shown = layout.getChildAt(0);
        detail.mPresenter.loadOrderDetail(orderNo);
        waitFor(() -> layout.getChildAt(0) != shown);
        // Moves the main looper's clock ten seconds ahead and runs what falls due. After that, the
        // countdown text must contain 14分50秒.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        String time = ((TextView) layout.getChildAt(0).findViewById(com.caltevan.lib.R.id.widget_time_text)).getText().toString();
        assertTrue(time, time.contains(" 14分50秒 "));
    }

    /** City picker: a city tapped as the start is handed back and listed in the picker's history next time. */
    @Test
    public void cityPickerKeepsHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntercityCity.class);
        intent.putExtra("type", 0);
        intent.putExtra("bizTabCode", "shift_intercity");
        // Type 0 asks for a start city, and the tab code selects the intercity city list.
        IntercityCity picker = Robolectric.buildActivity(IntercityCity.class, intent).setup().visible().get();
        waitFor(() -> !picker.mPresenter.getSortedCities().isEmpty());
        CarCityResult guiyang = null;
        for (CarCityResult city : picker.mPresenter.getSortedCities()) {
            // Finds the city by its number. If it appears more than once, the last match is kept.
            if ("520100".equals(city.getCityNo())) guiyang = city;
        }
        assertNotNull(guiyang);
        // The adapter's header count is added because the cities sit below the headers in the
        // RecyclerView's positions.
        int row = picker.mPresenter.getSortedCities().indexOf(guiyang) + picker.cityAdapter.getHeaderLayoutCount();
        RecyclerView rows = picker.mDataBinding.intercityCityRecycler;
        waitFor(() -> rows.getLayoutManager().findViewByPosition(row) != null);
        // The tap is done by the account security test's tap helper at that adapter position.
        com.caltevan.base.account.AccountSecurityTest.tap(rows, row);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("贵阳市", ((CarCityResult) shadowOf(picker).getResultIntent().getParcelableExtra("city")).getCityName());

        // A second picker built from the same intent must list the chosen city first in its
        // history.
        IntercityCity again = Robolectric.buildActivity(IntercityCity.class, intent).setup().visible().get();
        waitFor(() -> !again.mPresenter.getHistoryCities().isEmpty());
        assertEquals("520100", again.mPresenter.getHistoryCities().get(0).getCityNo());
    }

    /** E-ticket: a paid order's ticket opens from its detail with the boarding QR code and the server's time. */
    @Test
    public void showsThePaidTicketsQrCode() throws Exception {
        String orderNo = placeOrder("13700001006").getStringExtra("orderNo");
        payOrder(orderNo);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        // Opens the electronic ticket of the detail's first ticket, index 0.
        detail.startElectronicTicket(0);
        Intent ticketIntent = next(detail);
        assertEquals(IntercityElectronic.class.getName(), ticketIntent.getComponent().getClassName());

        IntercityElectronic ticket = Robolectric.buildActivity(IntercityElectronic.class, ticketIntent).setup().visible().get();
        // The page has loaded its data once it has a server time above zero.
        waitFor(() -> ticket.getServiceTime() > 0);
        assertNotNull(ticket.mDataBinding.intercityElectronicQrCode.getDrawable());
        assertEquals(orderNo, ticket.mDataBinding.intercityElectronicOrderNo.getText().toString());
        // The ticket's time text ends with the shift's 08:00 departure.
        assertTrue(ticket.mDataBinding.intercityElectronicTime.getText().toString().endsWith("08:00"));
        assertEquals(orderNo + "1", ticket.getDetailItems().get(0).getDesc());
        assertEquals("东广场2号检票口", ticket.getDetailItems().get(1).getDesc());
        assertEquals("3号上车口", ticket.getDetailItems().get(2).getDesc());
    }

    /** E-ticket: a bar code mode that the server names in small letters draws the bar code. */
    @Test
    public void drawsTheBarCodeOfAModeInSmallLetters() {
        // A ticket built from JSON alone, whose bar mode is in lower case. The page must still
        // draw a bar code drawable for it.
        com.caltevan.client.data.entity.car.TicketInfo ticket = new com.google.gson.Gson().fromJson(
                "{\"ticketCode\":\"QK1\",\"ticketCodeQr\":\"QK1\",\"ticketCodeBarMode\":\"code_128\",\"departDate\":\"2026-01-01\"}",
                com.caltevan.client.data.entity.car.TicketInfo.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IntercityElectronic.class);
        // The ticket is passed in the intent's "tickets" list, so no server call is needed to show
        // it.
        open.putParcelableArrayListExtra("tickets", new java.util.ArrayList<>(java.util.List.of(ticket)));
        open.putExtra("orderNo", "QK1");
        IntercityElectronic page = Robolectric.buildActivity(IntercityElectronic.class, open).setup().visible().get();
        assertNotNull(page.mDataBinding.intercityElectronicBarCode.getDrawable());
    }

    /** Driver location: a paid order with a car dispatched shows the car and the pick-up point on the map. */
    @Test
    public void showsTheDispatchedCarOfAPaidOrder() throws Exception {
        String orderNo = placeOrder("13700001021").getStringExtra("orderNo");
        payOrder(orderNo);
        // Plays the dispatcher, assigning a car to the paid order with a driver and a coordinate
        // string in longitude,latitude order. The assertions below read latitude 26.62 and
        // longitude 106.68.
        control("stand-in/car2/dispatch", "{\"orderNo\":\"" + orderNo + "\",\"vehicleNo\":\"贵A12345\",\"driverName\":\"王师傅\","
                + "\"driverPhone\":\"13800000001\",\"coordinates\":\"106.68,26.62\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        // The detail's dragging view opens the driver location map.
        detail.mDataBinding.intercityDetailDragging.performClick();
        Intent mapIntent = next(detail);
        assertEquals(DriverLocation.class.getName(), mapIntent.getComponent().getClassName());

        DriverLocation map = Robolectric.buildActivity(DriverLocation.class, mapIntent).setup().visible().get();
        com.caltevan.car.client.databinding.ActivityCarDriverLocationBinding binding =
                (com.caltevan.car.client.databinding.ActivityCarDriverLocationBinding) map.mDataBinding;
        // The map is ready once the driver's position is set and the activity holds two positions,
        // the car and the pick-up point.
        waitFor(() -> binding.intercityDriverAMap.getDriverLatLng() != null && map.driverLatLngs.size() == 2);
        // Compared within 1e-6, since the coordinates pass through parsing into doubles.
        assertEquals(26.62, binding.intercityDriverAMap.getDriverLatLng().latitude, 1e-6);
        assertEquals(106.68, binding.intercityDriverAMap.getDriverLatLng().longitude, 1e-6);
    }

    /** Remarks: create order's 备注 page offers the stand-in's options; the one tapped comes back to the create page. */
    @Test
    public void addsARemarkToTheOrder() throws Exception {
        loginNew("13700001022");
        CreateQuickActivity create = Robolectric.buildActivity(CreateQuickActivity.class, createOrderIntent(searchFromTab(), 0)).setup().visible().get();
        CreateQuickPresenter presenter = (CreateQuickPresenter) create.mPresenter;
        waitFor(() -> presenter.shiftDetail != null && presenter.lineAreaResult != null);
        // Both points are chosen first because the remark row shows only after that, as the inline
        // note says.
        choosePoint(create, 0); // the remark row shows once both points are chosen
        choosePoint(create, 1);
        ActivityCarCreateIntercityBinding page = (ActivityCarCreateIntercityBinding) create.mDataBinding;
        // The remark row's view is found by its class anywhere in the page, since its place in the
        // layout is not fixed.
        waitFor(() -> findView(page.getRoot(), com.caltevan.client.car.intercity.widget.CreateOtherView.class) != null);
        com.caltevan.client.car.intercity.widget.CreateOtherView other =
                (com.caltevan.client.car.intercity.widget.CreateOtherView) findView(page.getRoot(), com.caltevan.client.car.intercity.widget.CreateOtherView.class);
        other.findViewById(R.id.create_coupon_notes).performClick();
        Intent notesIntent = next(create);
        IntercityNotesActivity notes = Robolectric.buildActivity(IntercityNotesActivity.class, notesIntent).setup().visible().get();
        waitFor(() -> !notes.mPresenter.getNotesList().isEmpty());
        assertTrue(clickText(notes.mDataBinding.intercityNotesTabAlter, "携带儿童"));
        notes.mDataBinding.intercityNotesSubmit.performClick();
        // The notes page's result goes back to create order by hand. The remark view must then
        // hold 携带儿童.
        shadowOf(create).receiveResult(notesIntent, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        assertEquals("携带儿童", other.getNotes());
    }

    /**
     * Depth-first search that returns view itself when it is an instance of type, otherwise the
     * first match among its descendants in child order. It returns null when there is none.
     */
    static View findView(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The order's detail page as the order list opens it, once its detail has come. */
    static QuickOrderDetail openDetail(String orderNo) throws InterruptedException {
        // Opened from a bare intent with only the order number, as the order list opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        return detail;
    }

    /** Change: the detail's first ticket is checked and moved to the first shift of the change page's day. */
    static void changeFirstTicket(QuickOrderDetail detail) throws InterruptedException {
        // The check popup lists the order's passengers. The first one is touched and submitted,
        // which opens the change page.
        detail.showChangeCheckPopup();
        CarCheckPassengerPopup check = (CarCheckPassengerPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touchFirstRow(check.getBinding().rvCarCheck);
        check.getBinding().tvCarCheckSubmit.performClick();
        Intent changeIntent = next(detail);
        assertEquals(IntercityChangeActivity.class.getName(), changeIntent.getComponent().getClassName());
        IntercityChangeActivity change = Robolectric.buildActivity(IntercityChangeActivity.class, changeIntent).setup().visible().get();
        // The change page builds day fragments. One with a view and a non-empty shift list is
        // needed before a row can be tapped, and the same condition picks it out below.
        waitFor(() -> change.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IntercityChangeFragment
                && f.getView() != null && !((IntercityChangeFragment) f).mPresenter.getDataList().isEmpty()));
        IntercityChangeFragment day = (IntercityChangeFragment) change.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntercityChangeFragment && f.getView() != null
                        && !((IntercityChangeFragment) f).mPresenter.getDataList().isEmpty()).findFirst().get();
        // Taps the first shift of that day, then confirms the change in the text popup. The change
        // page must then finish.
        tapRow(day.mDataBinding.intercityShiftRecycler, R.id.intercity_shift_layout, 0);
        ((com.caltevan.lib.popup.TextPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).rightButton.performClick();
        waitFor(change::isFinishing);
        assertTrue(change.isFinishing());
    }

    /** Refund: a paid order's tickets are quoted by the line's rules and refunded from the order detail. */
    @Test
    public void refundsThePaidTickets() throws Exception {
        String orderNo = placeOrder("13700001007").getStringExtra("orderNo");
        payOrder(orderNo);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);

        // Asks for the refund quote of all tickets of the order. The quote appears as a
        // RefundPricePopup.
        detail.mPresenter.queryRefundPrice(detail.mPresenter.getQuickOrderDetail().getTickets());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RefundPricePopup);
        RefundPricePopup quote = (RefundPricePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The quote's left button confirms the refund. The detail's state must then become
        // refunded.
        quote.getContentView().findViewById(R.id.intercity_refund_price_left).performClick();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail().getStateType() == OrderStatus2.REFUNDED);
        assertEquals(OrderStatus2.REFUNDED, detail.mPresenter.getQuickOrderDetail().getStateType());
    }

    /** 退票 on a paid order: the order's tickets are refunded through the cancel the button sends. */
    @Test
    public void refundsAPaidOrderFromItsButton() throws Exception {
        String orderNo = placeOrder("13700001011").getStringExtra("orderNo");
        payOrder(orderNo);
        QuickOrderDetail detail = openDetail(orderNo);
        // The refund button's visibility depends on the cancel limit, so the test waits for the
        // limit before checking it.
        waitFor(() -> detail.mPresenter.getLimitResult() != null);
        assertEquals(android.view.View.VISIBLE, detail.mDataBinding.intercityOrderRefund.getVisibility());
        detail.mDataBinding.intercityOrderRefund.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.caltevan.lib.popup.TextPopup);
        ((com.caltevan.lib.popup.TextPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).rightButton.performClick();
        waitFor(() -> detail.mPresenter.getCancelSucceeded());
        // The detail is reloaded so the refunded state comes from the server.
        detail.mPresenter.loadOrderDetail(orderNo);
        waitFor(() -> detail.mPresenter.getQuickOrderDetail().getStateType() == OrderStatus2.REFUNDED);
        assertEquals(OrderStatus2.REFUNDED, detail.mPresenter.getQuickOrderDetail().getStateType());
    }

    /** Change of one passenger: of the seeded paid order's two tickets only the one checked moves to 14:00. */
    @Test
    public void changesOnlyTheCheckedPassengersTicket() throws Exception {
        loginNew("13800000001");
        // QK900001 is the seeded paid order with two tickets, both on the 08:00 shift.
        QuickOrderDetail detail = openDetail("QK900001");
        changeFirstTicket(detail);

        detail.mPresenter.loadOrderDetail("QK900001");
        // After reloading, only the first ticket is on 14:00 and marked as changed. The second
        // stays at 08:00, and the order keeps its 08:00 product number.
        waitFor(() -> "14:00".equals(detail.mPresenter.getQuickOrderDetail().getTickets().get(0).getDepartTime()));
        java.util.List<com.caltevan.client.data.entity.car.TicketInfo> tickets = detail.mPresenter.getQuickOrderDetail().getTickets();
        assertEquals("14:00", tickets.get(0).getDepartTime());
        assertTrue(tickets.get(0).isTicketState(route.RefundState.CHANGED));
        assertEquals("08:00", tickets.get(1).getDepartTime());
        assertEquals("GYZY-D1-0800", detail.mPresenter.getQuickOrderDetail().getProductNo());
    }

    /** Change shift: the paid ticket is checked in the detail and moved to the line's 14:00 shift. */
    @Test
    public void changesThePaidTicketToAnotherShift() throws Exception {
        String orderNo = placeOrder("13700001009").getStringExtra("orderNo");
        payOrder(orderNo);
        QuickOrderDetail detail = openDetail(orderNo);
        changeFirstTicket(detail);

        detail.mPresenter.loadOrderDetail(orderNo);
        // With its single ticket changed, the whole order reports the 14:00 product number.
        waitFor(() -> "GYZY-D1-1400".equals(detail.mPresenter.getQuickOrderDetail().getProductNo()));
        assertEquals("GYZY-D1-1400", detail.mPresenter.getQuickOrderDetail().getProductNo());
    }

    /** Edit points: the paid order's drop-off point is chosen again in its line's area and saved once. */
    @Test
    public void editsTheDropOffPoint() throws Exception {
        String orderNo = placeOrder("13700001010").getStringExtra("orderNo");
        payOrder(orderNo);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        QuickOrderDetail detail = Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible().get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        detail.mDataBinding.intercityOrderEdit.performClick();
        Intent editIntent = next(detail);

        IntercityEditActivity edit = Robolectric.buildActivity(IntercityEditActivity.class, editIntent).setup().visible().get();
        // Taps the drop-off field of the edit page, which opens the points page for the line's
        // areas.
        edit.mDataBinding.vIntercityEditEndAddress.performClick();
        Intent addressIntent = next(edit);
        IntercityAddress address = Robolectric.buildActivity(IntercityAddress.class, addressIntent).setup().visible().get();
        IntercityAddressPresenter points = (IntercityAddressPresenter) address.mPresenter;
        waitFor(() -> !points.matchedPoints.isEmpty());
        IntercityAddress.onPointMarkerSelected(address, 0);
        address.confirmSelectedPoint();
        shadowOf(edit).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The first matched stop becomes the new drop-off, checked by its address 遵义站出站口.
        assertEquals("遵义站出站口", edit.getEndPoint().getAddress());

        edit.mDataBinding.tvIntercityEditSubmit.performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        detail.mPresenter.loadOrderDetail(orderNo);
        // After the save and a reload, the changed-address flag reads "1".
        waitFor(() -> "1".equals(detail.mPresenter.getQuickOrderDetail().getChangeOrderAddress()));
        assertEquals("1", detail.mPresenter.getQuickOrderDetail().getChangeOrderAddress());
    }

    /** Edit of the phone alone: the phone is changed, the points stay as they were and may still be changed. */
    @Test
    public void editsThePhoneAndKeepsThePoints() throws Exception {
        String orderNo = placeOrder("13700001012").getStringExtra("orderNo");
        payOrder(orderNo);
        QuickOrderDetail detail = openDetail(orderNo);
        // The drop-off is read before the edit so the test can check that saving only the phone
        // leaves it unchanged.
        String dropOff = detail.mPresenter.getQuickOrderDetail().getToAddress();
        detail.mDataBinding.intercityOrderEdit.performClick();
        IntercityEditActivity edit = Robolectric.buildActivity(IntercityEditActivity.class, next(detail)).setup().visible().get();
        // Only the phone field is edited before submitting.
        edit.mDataBinding.etIntercityEditPhone.setText("13900001012");
        edit.mDataBinding.tvIntercityEditSubmit.performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());

        detail.mPresenter.loadOrderDetail(orderNo);
        // The changed-phone flag reads "1" after reloading.
        waitFor(() -> "1".equals(detail.mPresenter.getQuickOrderDetail().getChangeOrderPhone()));
        assertEquals("13900001012", detail.mPresenter.getQuickOrderDetail().getContactPhone());
        assertEquals(dropOff, detail.mPresenter.getQuickOrderDetail().getToAddress());
        // The drop-off's address and latitude are unchanged.
        assertEquals("27.72", detail.mPresenter.getQuickOrderDetail().getToLatitude());
        // The address flag stays empty, and the edit button is still visible so the points may
        // still be changed.
        assertEquals("", detail.mPresenter.getQuickOrderDetail().getChangeOrderAddress());
        assertEquals(android.view.View.VISIBLE, detail.mDataBinding.intercityOrderEdit.getVisibility());
    }

    /** Order detail: the fare row of tickets at decimal prices shows their plain sum. */
    @Test
    public void showsTheFareOfDecimalPricesAsAPlainSum() {
        // Built but not set up, since the page only serves as the context of the amount view.
        Activity page = Robolectric.buildActivity(QuickOrderDetail.class).get();
        com.caltevan.client.car.intercity.widget.OrderAmount amount = new com.caltevan.client.car.intercity.widget.OrderAmount(page);
        // Two ticket amounts, 32.1 and 32.2, with a real amount of 64.3. The fare row must show
        // their sum as ¥64.3.
        amount.setQuickAmountData(new com.google.gson.Gson().fromJson(
                "{\"tickets\":[{\"amount\":\"32.1\"},{\"amount\":\"32.2\"}],\"realAmount\":\"64.3\"}",
                com.caltevan.client.data.entity.car.QuickOrderDetailResult.class));
        assertEquals("票价", amount.amountItems.get(0).getName());
        assertEquals("¥64.3", amount.amountItems.get(0).getTabNo());
    }

    /** A car page opens another with a fresh intent: the mix event it was opened with goes along. */
    @Test
    public void aPageOpenedWithAFreshIntentGetsTheMixEvent() {
        // The page is opened with a mixEvent extra of "mix-1".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IntercityPayFinish.class).putExtra("mixEvent", "mix-1");
        IntercityPayFinish finish = Robolectric.buildActivity(IntercityPayFinish.class, open).setup().get();
        // transferStartActivity gets a new intent with no extras. The started intent must carry
        // the same mixEvent value.
        finish.transferStartActivity(new Intent(finish, IntercityCity.class));
        assertEquals("mix-1", shadowOf(finish).getNextStartedActivity().getStringExtra("mixEvent"));
    }

    /** Unpaid order: once its detail page is left and destroyed, the pay countdown stops. */
    @Test
    public void leftUnpaidOrderStopsItsCountdown() throws Exception {
        String orderNo = placeOrder("13700061066").getStringExtra("orderNo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        // The controller is kept so the page can be paused, stopped and destroyed later.
        org.robolectric.android.controller.ActivityController<QuickOrderDetail> page =
                Robolectric.buildActivity(QuickOrderDetail.class, open).setup().visible();
        QuickOrderDetail detail = page.get();
        waitFor(() -> detail.mPresenter.getQuickOrderDetail() != null);
        TextView time = detail.mDataBinding.intercityDetailLayout.getChildAt(0).findViewById(com.caltevan.lib.R.id.widget_time_text);
        // The page is destroyed, and the countdown text is read after that.
        page.pause().stop().destroy();
        String left = time.getText().toString();
        // Ten seconds of main-looper time pass, and the text must not change.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(left, time.getText().toString());
    }

    /** Order detail: asking for the cancel limit without its popup shows none, though the limit is already known. */
    @Test
    public void cachedCancelLimitShowsNoPopupUnasked() throws Exception {
        loginNew("13800000001");
        QuickOrderDetail detail = openDetail("QK900001");
        waitFor(() -> detail.mPresenter.getLimitResult() != null);
        // Remembers the latest popup before the call.
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asks for the cancel limit with false, after the limit has already loaded. The latest
        // popup must be the same object afterwards, so no new popup was shown.
        detail.mPresenter.checkCancelLimit(false);
        org.junit.Assert.assertSame(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Extras list: tapping a service package's submit part hands the chosen row to the listener. */
    @Test
    public void extraListReportsTheChosenExtra() {
        IntercityPayFinish page = Robolectric.buildActivity(IntercityPayFinish.class).setup().get();
        com.caltevan.client.car.intercity.widget.CarExtraListPopup popup = new com.caltevan.client.car.intercity.widget.CarExtraListPopup(page);
        java.util.ArrayList<com.caltevan.base.data.global.ServicePackageInfo> packages = new java.util.ArrayList<>();
        // One service package, given only as this constructor's fields.
        packages.add(new com.caltevan.base.data.global.ServicePackageInfo("P1", "出行无忧", "5", "5", "", "", null));
        popup.setServicePackages(packages);
        // A one-element array lets the anonymous listener write back which row it received. It
        // starts at -1 so a missing callback fails the check.
        int[] chosen = {-1};
        popup.setListener(new com.caltevan.client.car.intercity.widget.CarExtraListPopup.OnExtraListListener() {
            @Override
            public void onSubmit(int extraPosition) {
            }

            @Override
            public void onRight(int extraPosition) {
                chosen[0] = extraPosition;
            }
        });
        // Tapping the first row's submit area must reach onRight, not onSubmit, with row position
        // 0.
        tapRow(popup.getContentView().findViewById(R.id.popup_car_extra_recycler), R.id.item_car_extra_submit_click, 0);
        assertEquals(0, chosen[0]);
    }
}
