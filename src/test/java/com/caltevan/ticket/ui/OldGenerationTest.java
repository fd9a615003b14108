/*
 * Drives the app's older screens under Robolectric, each launched with the intent its callers
 * build, while StandInServer answers their network calls and holds the records the assertions read
 * back. The screens make their calls off the main thread, so most tests act on a view and then
 * call await, which keeps idling the main looper until a condition holds or 15 seconds pass.
 * Shared helpers build the starting states: signIn puts a server token into MyApplication's user
 * info, and shiftsOfTomorrow, shiftDetailWithRider and lockedOrderPayIntent walk the bus-ticket
 * path one step further each. The server is started once for the whole class, so tests count its
 * lists before acting and put back any handler or list they change in finally blocks.
 */
package com.caltevan.ticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderList;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.ShuttleOrderState;
import com.caltevan.ticket.ui.auth.AddPassword;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.auth.Register;
import com.caltevan.ticket.ui.shuttle.ShuttleAddEvaluate;
import com.caltevan.ticket.ui.shuttle.ShuttleAppointment;
import com.caltevan.ticket.ui.shuttle.ShuttleList;
import com.caltevan.ticket.ui.shuttle.ShuttleOrderDetail;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.alipay.sdk.app.PayTask;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerResult;
import com.caltevan.ticket.service.networks.NetShuttle;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.ticket.Charter;
import com.caltevan.ticket.ui.auth.Coupon;
import com.caltevan.ticket.ui.invoice.Invoice;
import com.caltevan.ticket.ui.ticket.MessageCenter;
import com.caltevan.ticket.ui.ticket.OrderDetail;
import com.caltevan.ticket.ui.ticket.RefundTicket;
import com.caltevan.ticket.ui.ticket.TicketNoticeActivity;
import com.caltevan.ticket.ui.ticket.Web;
import com.caltevan.ticket.ui.widget.ImageText;
import com.caltevan.ticket.ui.ticket.ChoiceAddress;
import com.caltevan.ticket.ui.ticket.ChoiceContact;
import com.caltevan.ticket.ui.ticket.ChoiceDate;
import com.caltevan.ticket.ui.ticket.ChoiceStartCity;
import com.caltevan.ticket.ui.ticket.ContactList;
import com.caltevan.ticket.ui.ticket.UpdateTicketPassengerAdult;
import com.caltevan.ticket.ui.widget.view.AdultTicketPassengerView;
import com.caltevan.ticket.ui.ticket.Pay;
import com.caltevan.ticket.ui.ticket.PayFinish;
import com.caltevan.ticket.ui.ticket.TicketShiftDetail;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailOrderView;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;
import com.caltevan.ticket.ui.ticket.TicketOrderList;
import com.caltevan.ticket.ui.ticket.TicketShiftList;
import com.caltevan.ticket.ui.ticket.TabOwnMapStation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.InputText;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StandInData;
import stub.server.StandInServer;
import stub.server.base.Accounts;

/**
 * The older generation's jobs, each started from an intent as its callers build it, with its calls
 * answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OldGenerationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before every test in the class; the data the server holds is shared by all
        // tests that follow, so its lists only grow and tests read their own new entry by index
        // rather than assuming an empty list.
        StandInServer.start();
    }

    /** Runs the main looper until the condition holds (the calls go to the stand-in on io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, so a condition that never becomes true
        // fails the test after 15 seconds instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // On timeout, collects the text of every toast shown so the failure message says
                // what the screen reported, since failed calls are usually shown to the user as a
                // toast.
                StringBuilder toasts = new StringBuilder();
                for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                    // The app's own toast util puts its text in a custom_toast_text view; a toast
                    // without a view, or without that view, falls back to the text of the latest
                    // plain toast, so that text can appear once per such toast.
                    TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.custom_toast_text);
                    toasts.append(' ').append(text == null ? ShadowToast.getTextOfLatestToast() : text.getText());
                }
                // Also adds the last message logged under the BaseNetWork tag, if any, which
                // usually holds the most recent network failure.
                java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("BaseNetWork");
                fail("timed out; toasts:" + toasts + (logs.isEmpty() ? "" : "; " + logs.get(logs.size() - 1).msg));
            }
            // Runs the work posted to the main looper, where the network answers are handled, then
            // sleeps 20 ms so the background threads can move on before the condition is checked
            // again.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Signs a user in without going through the login screen: the user record is found by phone in
     * the server's data, data.login issues a token for it, and only the token and the login flag
     * are stored in MyApplication's user info. Other fields such as the phone stay unset, so tests
     * that check the phone must log in through the screen instead.
     */
    static void signIn(String phone) {
        StandInData data = StandInServer.data();
        JsonObject user = data.find("users", "phone", phone);
        UserInfoResult info = new UserInfoResult();
        info.setUserToken(data.login(user));
        info.setLogin(true);
        MyApplication.getInstance().setUserInfo(info);
    }

    /** A tap on the item at a position of a laid-out list (the older lists take taps through a touch listener). */
    static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // must scroll to the row and let the list lay it out first, or this line throws
        // NullPointerException.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Aims at the centre of the row in the list's own coordinates; for example a row with top
        // 100 and height 60 is touched at y = 130.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // Down and up share one down time and are 10 ms apart, so the listener sees a short tap at
        // one point rather than a drag or a long press.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Tomorrow by the device clock, with the month stored as 1 to 12; LocalDate rolls the month
     * and year over at their ends, so the result is always a real day.
     */
    static DateModel tomorrow() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DateModel day = new DateModel();
        day.setYear(tomorrow.getYear());
        day.setMonth(tomorrow.getMonthValue());
        day.setDate(tomorrow.getDayOfMonth());
        return day;
    }

    /**
     * setup runs the activity through create, start and resume, so its views exist and can be
     * filled and clicked as soon as this returns.
     */
    private static Login startLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login.class);
        intent.putExtra("type", 0);
        return Robolectric.buildActivity(Login.class, intent).setup().get();
    }

    @Test
    public void loginByPassword() throws Exception {
        Login login = startLogin();
        ((InputPhoneEdit) login.findViewById(R.id.input_name)).getInput().setText("13800000001");
        ((InputPhoneEdit) login.findViewById(R.id.input_password)).getInput().setText("abc12345");
        login.findViewById(R.id.login).performClick();
        // The user info gets this phone only once the login flow has completed, which happens on a
        // later looper pass, so the test waits for it instead of asserting right after the click.
        await(() -> "13800000001".equals(MyApplication.getInstance().getUserInfo().getPhone()));
        assertTrue(MyApplication.getInstance().getUserInfo().isLogin());
        assertFalse(MyApplication.getInstance().getUserInfo().getUserToken().isEmpty());
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneSignInSendsTheUsersPassword() throws Exception {
        startLogin();
        AtomicReference<LoginResult> answer = new AtomicReference<>();
        // Goes through the network layer directly instead of the screen; the callback stores the
        // parsed LoginResult, and the screen opened above is not used further.
        NetTicket.loginPhone("13800000001", "abc12345", answer::set);
        await(() -> answer.get() != null);
        // Any non-empty token counts as success.
        assertFalse(answer.get().getUserToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Login login = startLogin();
        ((InputPhoneEdit) login.findViewById(R.id.input_name)).getInput().setText("13800000001");
        ((InputPhoneEdit) login.findViewById(R.id.input_password)).getInput().setText("wrong123");
        login.findViewById(R.id.login).performClick();
        // The older Toast util shows its text in a custom view (custom_toast_text).
        await(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            TextView text = toast == null || toast.getView() == null ? null
                    : toast.getView().findViewById(R.id.custom_toast_text);
            // Only this exact text in the util's custom view ends the wait, so a different server
            // message, or one shown as a plain toast, times out.
            return text != null && "用户名或密码错误".equals(text.getText().toString());
        });
        // A rejected password must leave the user signed out and the login screen open for another
        // try.
        assertFalse(MyApplication.getInstance().getUserInfo().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginByCode() throws Exception {
        Login login = startLogin();
        ((ViewPager) login.findViewById(R.id.login_account_view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ((InputPhoneEdit) login.findViewById(R.id.input_code_name)).getInput().setText("13800000002");
        // The code already recorded for this phone, possibly by an earlier test, is kept so the
        // wait below ends only when a new code was sent; Objects.equals also handles a null
        // earlier value.
        String earlier = Accounts.sentCode("13800000002");
        login.findViewById(R.id.click_verification_code).performClick();
        await(() -> !java.util.Objects.equals(earlier, Accounts.sentCode("13800000002")));
        ((InputPhoneEdit) login.findViewById(R.id.input_code_password)).getInput().setText(Accounts.sentCode("13800000002"));
        login.findViewById(R.id.click_ensure).performClick();
        // the profile loaded after the login keeps the user signed in
        await(() -> "13800000002".equals(MyApplication.getInstance().getUserInfo().getPhone()));
        assertFalse(MyApplication.getInstance().getUserInfo().getUserToken().isEmpty());
        assertTrue(MyApplication.getInstance().getUserInfo().isLogin());
    }

    /**
     * Register (as the login screen's menu opens it): the phone and the code it was sent open AddPassword, whose
     * password signs the new user up at the stand-in.
     */
    @Test
    public void register() throws Exception {
        // Register is built with no intent extras, as the test's javadoc says the login menu opens
        // it.
        Register register = Robolectric.buildActivity(Register.class).setup().visible().get();
        ((InputPhoneEdit) register.findViewById(R.id.input_code_name)).getInput().setText("13900000007");
        register.findViewById(R.id.click_verification_code).performClick();
        // Waits until Accounts has recorded a code for this new phone, meaning the code request
        // reached the server.
        await(() -> Accounts.sentCode("13900000007") != null);
        ((InputPhoneEdit) register.findViewById(R.id.input_code_password)).getInput().setText(Accounts.sentCode("13900000007"));
        register.findViewById(R.id.click_ensure).performClick();
        // peekNextStartedActivity leaves the started intent queued, so getNextStartedActivity on
        // the next line can still take it and build AddPassword from it.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        AddPassword add = Robolectric.buildActivity(AddPassword.class, shadowOf(register).getNextStartedActivity()).setup().visible().get();
        ((InputPhoneEdit) add.findViewById(R.id.input_password_add)).getInput().setText("abc98765");
        ((InputPhoneEdit) add.findViewById(R.id.input_password_add_repeat)).getInput().setText("abc98765");
        add.findViewById(R.id.click_add_password).performClick();
        // AddPassword finishes only after the sign-up call has been answered, so waiting for that
        // means the server already holds the user.
        await(add::isFinishing);
        // The server's user record must hold the password as typed in both fields.
        assertEquals("abc98765", StandInServer.data().find("users", "phone", "13900000007").get("password").getAsString());
    }

    /** A day of the calendar (ChoiceDate as the train tab opens it) answers a tap on its cell with that day. */
    @Test
    public void calendarDayAnswersATap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceDate.class);
        // The preselected day passed to ChoiceDate is tomorrow, and tomorrow is also the day
        // looked for below.
        intent.putExtra("time", tomorrow());
        intent.putExtra("startType", 2);
        ChoiceDate screen = Robolectric.buildActivity(ChoiceDate.class, intent).setup().visible().get();
        // Waits until the calendar list exists in the layout before reading its adapter.
        await(() -> screen.findViewById(R.id.choice_date_list) != null);
        RecyclerView month = screen.findViewById(R.id.choice_date_list);
        DateModel day = tomorrow();
        // Finds the adapter position of tomorrow by matching day and month; if nothing matches,
        // cell ends equal to the data size and tap fails on a missing holder.
        int cell = 0;
        for (Object item : ((BaseQuickAdapter) month.getAdapter()).getData()) {
            if (((DateModel) item).getDate() == day.getDate() && ((DateModel) item).getMonth() == day.getMonth()) {
                break;
            }
            cell++;
        }
        // The calendar takes taps through a touch listener, so performClick on the row would not
        // select it.
        tap(month, cell);
        assertTrue(screen.isFinishing());
        assertEquals(3, shadowOf(screen).getResultCode());
        // The chosen day comes back as a parcelable under data inside the bundle extra of the
        // result intent.
        DateModel chosen = shadowOf(screen).getResultIntent().getBundleExtra("bundle").getParcelable("data");
        assertEquals(day.getDate(), chosen.getDate());
    }

    /** The charter's destination opens the address choice with its type (2). */
    @Test
    public void charterAddressesKeepTheirType() throws Exception {
        Charter charter = Robolectric.buildActivity(Charter.class).setup().visible().get();
        charter.findViewById(R.id.input_carter_end).performClick();
        // getNextStartedActivity only records the intent the click started; ChoiceAddress itself
        // is not run here.
        Intent choice = shadowOf(charter).getNextStartedActivity();
        assertEquals(ChoiceAddress.class.getName(), choice.getComponent().getClassName());
        // ChoiceAddress answers with its type as the result code, which Charter.onActivityResult reads
        assertEquals(2, choice.getIntExtra("type", 0));
    }

    /** An address found in the charter's address choice shows on the charter once (city and district, then street). */
    @Test
    public void charterShowsTheChosenAddressOnce() throws Exception {
        Charter charter = Robolectric.buildActivity(Charter.class).setup().visible().get();
        charter.findViewById(R.id.input_carter_start).performClick();
        Intent start = shadowOf(charter).getNextStartedActivity();
        ChoiceAddress choice = Robolectric.buildActivity(ChoiceAddress.class, start).setup().visible().get();
        ((TextView) choice.findViewById(R.id.input_choice_address)).setText("贵阳客运");
        RecyclerView places = choice.findViewById(R.id.choice_address_list);
        await(() -> places.getAdapter().getItemCount() > 0);
        // One more idle lets the list lay out its rows, since tap needs a holder for position 0.
        ShadowLooper.idleMainLooper();
        tap(places, 0);
        // Robolectric does not pass results between activities built separately, so
        // ChoiceAddress's result code and intent are handed to Charter by hand.
        shadowOf(charter).receiveResult(start, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // The start field's hint must hold only the city and district text of the chosen place.
        assertEquals("贵阳市云岩区", ((ChoiceText) charter.findViewById(R.id.input_carter_start)).getHintView().getText().toString());
    }

    /** A charter request with its addresses, contact and riders reaches the stand-in, and the screen closes. */
    @Test
    public void charterRequest() throws Exception {
        Charter charter = Robolectric.buildActivity(Charter.class).setup().visible().get();
        charter.findViewById(R.id.input_carter_start).performClick();
        // The address choice is answered by hand with result code 1 for the start and, below, 2
        // for the destination, each carrying an address and a title.
        shadowOf(charter).receiveResult(shadowOf(charter).getNextStartedActivity(), 1,
                new Intent().putExtra("address", "贵阳市云岩区").putExtra("title", "贵阳客运总站"));
        charter.findViewById(R.id.input_carter_end).performClick();
        shadowOf(charter).receiveResult(shadowOf(charter).getNextStartedActivity(), 2,
                new Intent().putExtra("address", "遵义市红花岗区").putExtra("title", "遵义汽车站"));
        ((InputText) charter.findViewById(R.id.input_carter_name)).setText("张三");
        ((InputText) charter.findViewById(R.id.input_carter_phone)).setText("13800000001");
        ((InputText) charter.findViewById(R.id.input_carter_people)).setText("12");
        // Counting before the submit makes get(requests) below pick exactly the charter request
        // this test added, whatever earlier tests stored.
        int requests = StandInServer.data().list("oldCharters").size();
        charter.findViewById(R.id.click_carter_service).performClick();
        await(charter::isFinishing);
        JsonObject request = StandInServer.data().list("oldCharters").get(requests).getAsJsonObject();
        // Only the destination address is checked in the stored request.
        assertEquals("遵义市红花岗区", request.get("endAddress").getAsString());
    }

    @Test
    public void busStartCities() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceStartCity.class);
        // The start-city screen needs no extras; its list fills from the server's answer.
        ChoiceStartCity screen = Robolectric.buildActivity(ChoiceStartCity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.start_city_list);
        // The test passes once at least four start cities are listed.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
    }

    /**
     * Builds the bundle TicketShiftList reads: the start and end cities, the travel day and the
     * list of dates to choose from, here just tomorrow.
     */
    private static Intent shiftListIntent() {
        CityModel start = new CityModel();
        start.setCityNo("520100");
        start.setAlias("贵阳市");
        start.setType(PlaceType.CITY);
        CityModel end = new CityModel();
        end.setCityNo("520300");
        end.setAlias("遵义市");
        end.setType(PlaceType.CITY);
        DateModel day = tomorrow();
        ArrayList<DateModel> dates = new ArrayList<>();
        dates.add(day);
        Bundle data = new Bundle();
        // The cities and the date list are put as serializables and the day as a parcelable, under
        // the keys the shift list is given by this test.
        data.putSerializable("startCity", start);
        data.putSerializable("endCity", end);
        data.putParcelable("time", day);
        data.putSerializable("dates", dates);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketShiftList.class);
        intent.putExtra("data", data);
        return intent;
    }

    /**
     * Opens the shift list for tomorrow and returns it once its shifts have arrived; the detail
     * and pay helpers start from its first item.
     */
    static RecyclerView shiftsOfTomorrow() throws InterruptedException {
        TicketShiftList screen = Robolectric.buildActivity(TicketShiftList.class, shiftListIntent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.ticket_shift_list);
        // Two stations in 贵阳 to one in 遵义, four departures each.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 8);
        return list;
    }

    @Test
    public void busShiftsOfTomorrow() throws Exception {
        RecyclerView list = shiftsOfTomorrow();
        // Item 0 is the first shift the list shows; its start station must belong to the start
        // city.
        TicketShiftModel first = (TicketShiftModel) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertTrue(first.getStartStationName().startsWith("贵阳"));
    }

    /**
     * The shift list's tap opens the detail (with its intent); with the riders the picker returns and a phone,
     * submit locks the seats at the stand-in and opens Pay as the detail builds it.
     */
    static Intent lockedOrderPayIntent() throws InterruptedException {
        TicketShiftDetail detail = shiftDetailWithRider();
        ((TicketShiftDetailOrderView) detail.findViewById(R.id.ticket_shift_detail_submit)).getSubmitView().performClick();
        // The submit first locks the seats at the server, so Pay is started only when that answer
        // has come.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    /** The shift detail as the shift list opens it, with the rider the picker (ChoiceContact) returns and a phone. */
    static TicketShiftDetail shiftDetailWithRider() throws InterruptedException {
        // The detail and rider calls need a signed-in user's token, so signing in comes first.
        signIn("13800000001");
        RecyclerView list = shiftsOfTomorrow();
        Bundle data = new Bundle();
        // The first listed shift and tomorrow are passed under the keys the shift list uses when
        // one of its rows is tapped.
        data.putSerializable("shift", (TicketShiftModel) ((BaseQuickAdapter) list.getAdapter()).getItem(0));
        data.putParcelable("date", tomorrow());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketShiftDetail.class);
        intent.putExtra("bundle", data);
        TicketShiftDetail detail = Robolectric.buildActivity(TicketShiftDetail.class, intent).setup().visible().get();
        // The detail's scroll layout turns visible once the shift's data has arrived, which is
        // when its controls can be used.
        await(() -> detail.findViewById(R.id.layout_shift_ticket_scroll).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.shift_detail_add_contact).performClick();
        // The add-contact control must open ChoiceContact; the picker is not run, its result is
        // built below.
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChoiceContact.class.getName(), picker.getComponent().getClassName());
        AtomicReference<TicketPassengerResult> riders = new AtomicReference<>();
        // Fetches the signed-in user's riders straight from the network layer with the stored
        // token, to answer the picker with real rider records.
        NetTicket.getPassengerV2(false, MyApplication.getInstance().getUserInfo().getUserToken(), riders::set);
        await(() -> riders.get() != null);
        Bundle chosen = new Bundle();
        // Takes the first rider only, so the user needs at least one; the subList view is copied
        // into an ArrayList because the view itself is not serializable.
        chosen.putSerializable("data", new ArrayList<>(riders.get().getData().subList(0, 1)));
        // The picker's answer is delivered by hand with result code 0 and the riders under data in
        // the bundle extra.
        shadowOf(detail).receiveResult(picker, 0, new Intent().putExtra("bundle", chosen));
        ((TrainDetailAddPhone) detail.findViewById(R.id.ticket_shift_detail_add_phone)).setInputText("13800000001");
        return detail;
    }

    /** The chosen riders' rows on the shift detail carry no 本人 label (the older rows never set one). */
    @Test
    public void busShiftDetailRidersAreNotLabelledSelf() throws Exception {
        TicketShiftDetail detail = shiftDetailWithRider();
        // Idling lets the rider list lay out its first row before its holder is read.
        ShadowLooper.idleMainLooper();
        RecyclerView riders = detail.findViewById(R.id.shift_detail_contact_list);
        // The self-label view of the first rider row must be GONE.
        assertEquals(View.GONE, riders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_checked_self).getVisibility());
    }

    @Test
    public void busShiftDetailLocksTheSeats() throws Exception {
        // Counts the server's orders first so the check below proves exactly one order was added.
        int orders = StandInServer.data().list("oldOrders").size();
        Intent pay = lockedOrderPayIntent();
        assertEquals(Pay.class.getName(), pay.getComponent().getClassName());
        assertEquals(orders + 1, StandInServer.data().list("oldOrders").size());
        // The Pay intent carries the new order's id under orderId in its bundle extra.
        assertFalse(pay.getBundleExtra("bundle").getString("orderId").isEmpty());
    }

    /** Pay with Alipay: cancelled in Alipay the order stays to pay; paid (the test sets Alipay's answer) PayFinish opens. */
    @Test
    public void busPayWithAlipay() throws Exception {
        Pay pay = Robolectric.buildActivity(Pay.class, lockedOrderPayIntent()).setup().visible().get();
        RecyclerView channels = pay.findViewById(R.id.pay_choice_model);
        // Waits for all three pay channels; the channel list also takes taps by touch, so it must
        // be laid out before tap.
        await(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        // Position 1 selects the second channel, the Alipay one according to the test's javadoc.
        tap(channels, 1);
        pay.findViewById(R.id.click_pay).performClick();
        // With no preset answer the Alipay call does not succeed, and the retry message appears
        // either as a plain toast or in the util's custom view, so both are checked.
        await(() -> ShadowToast.showedToast("支付遇到问题，请重新支付") || toastText("支付遇到问题，请重新支付"));
        // A pay attempt that did not succeed must not open any screen.
        assertNull(shadowOf(pay).peekNextStartedActivity());
        // Presets the answer PayTask gives to the next pay call; with this answer the second tap
        // is expected to open PayFinish.
        PayTask.setResultForTest("9000");
        try {
            pay.findViewById(R.id.click_pay).performClick();
            await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        } finally {
            // Cleared in finally so that a timeout here does not leave later tests paying
            // successfully.
            PayTask.setResultForTest(null);
        }
        assertEquals(PayFinish.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** The bus order list (as the order tab opens it) shows the user's orders, the paid ones of the data file too. */
    @Test
    public void busOrderList() throws Exception {
        signIn("13800000001");
        // The order list is opened with type 0, as the order tab does for bus orders.
        TicketOrderList screen = Robolectric.buildActivity(TicketOrderList.class, new Intent().putExtra("type", 0)).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.ticket_order_list_recycler_list);
        // The list counts as shown once it is visible with at least two orders.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getVisibility() == View.VISIBLE);
    }

    /** The older Toast util shows its text in a custom view (custom_toast_text). */
    static boolean toastText(String text) {
        // Looks through every toast shown, not just the latest, and compares the text of the
        // util's custom view; toasts without that view are skipped.
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView view = toast.getView() == null ? null : toast.getView().findViewById(R.id.custom_toast_text);
            if (view != null && text.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The first row of a laid-out list, once its answer has come. */
    private static View firstRow(RecyclerView list) throws InterruptedException {
        // With an empty list the first row never appears, so this waits out await's 15 seconds and
        // fails the test.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A message of the message centre (as the own tab opens it) opens its page. */
    @Test
    public void aMessageOpensItsPage() throws Exception {
        signIn("13800000001");
        MessageCenter screen = Robolectric.buildActivity(MessageCenter.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.base_activity_list_view);
        firstRow(list);
        // Tapping the first message must start Web with an https address taken from the message.
        tap(list, 0);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("https://"));
    }

    /** A next page of the message centre that failed is asked for again by the next load-more, not skipped. */
    @Test
    public void aFailedMessagePageIsAskedForAgain() throws Exception {
        signIn("13800000001");
        // Keeps the server's current handler for the user service, so calls the test does not
        // alter are still answered normally and the handler can be put back at the end.
        stub.server.Handler works = StandInServer.handler("innerapi.ticket.example", "user", null);
        // A thread-safe list, because the handler is called on the server's side while the test
        // polls it from the main thread.
        java.util.List<String> pages = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The replacement handler records the pageNo of every paged call in order.
        StandInServer.on("innerapi.ticket.example", "user", null, call -> {
            JsonObject body = call.bodyObject().getAsJsonObject("body");
            // Calls whose body has no pageNo are passed to the kept handler unchanged.
            if (body == null || !body.has("pageNo")) {
                return works.handle(call);
            }
            pages.add(body.get("pageNo").getAsString());
            // The second paged call, the first load-more, is answered with an error head and an
            // empty body instead of messages.
            if (pages.size() == 2) {
                return new stub.server.Reply.Raw(com.google.gson.JsonParser.parseString(
                        "{\"head\":{\"statusCode\":\"9001\",\"statusMessage\":\"暂不可用\"},\"body\":\"\"}"));
            }
            stub.server.Reply.Raw answer = (stub.server.Reply.Raw) works.handle(call);
            // Successful pages get their count set to 45, so the list sees more messages than it
            // holds and keeps offering a next page.
            answer.json.getAsJsonObject().getAsJsonObject("body").addProperty("count", "45");
            return answer;
        });
        try {
            MessageCenter screen = Robolectric.buildActivity(MessageCenter.class).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.base_activity_list_view);
            firstRow(list);
            // Waits until the failed page has been asked for and the adapter has stopped loading.
            await(() -> pages.size() == 2 && !((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading());
            // The last adapter position is the load-more footer; rebinding it starts the next
            // load-more, as scrolling to the end would.
            list.getAdapter().notifyItemChanged(list.getAdapter().getItemCount() - 1);
            await(() -> pages.size() >= 3 && !((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading());
            // pages holds each requested pageNo in order; its third entry must be 2, the same page
            // whose answer failed, not the one after it.
            assertEquals("2", pages.get(2));
            // the page's loading dialog is dismissed here, not in the next test
            ShadowLooper.idleMainLooper();
        } finally {
            // Puts the kept handler back even if an assertion failed, so later tests see normal
            // message answers.
            StandInServer.on("innerapi.ticket.example", "user", null, works);
        }
    }

    /** The web page's sign-in bridge takes a token from the opened site's pages, not from another site it led to. */
    @Test
    public void onlyTheOpenedSiteSignsInThroughTheWebPage() throws Exception {
        Intent intent = new Intent().putExtra("title", "购票须知").putExtra("url", "https://innerapiv2.ticket.example/notice.html");
        Web screen = Robolectric.buildActivity(Web.class, intent).setup().visible().get();
        WebView view = screen.findViewById(R.id.web_view);
        // Waits until the Web screen has set its client on the view, which is when the bridge is
        // in place.
        await(() -> shadowOf(view).getWebViewClient() != null);
        // Fetches the object registered as the Share JavaScript interface and calls its
        // login(String) by reflection, as page script would.
        Object bridge = shadowOf(view).getJavascriptInterface("Share");
        Method login = bridge.getClass().getDeclaredMethod("login", String.class);
        login.setAccessible(true);

        // onPageStarted is called by hand so the view's current page belongs to another site; a
        // login call from there must leave the stored token unchanged.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://other.example/page.html", null);
        login.invoke(bridge, "token-of-other-site");
        assertFalse("token-of-other-site".equals(MyApplication.getInstance().getUserInfo().getUserToken()));

        // Back on a page of the site the screen was opened with, the same call must store the
        // given token.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://innerapiv2.ticket.example/login.html", null);
        login.invoke(bridge, "token-of-the-site");
        assertEquals("token-of-the-site", MyApplication.getInstance().getUserInfo().getUserToken());
    }

    /** A bus notice (as the home tab's notice line opens them) opens its page. */
    @Test
    public void aNoticeOpensItsPage() throws Exception {
        TicketNoticeActivity screen = Robolectric.buildActivity(TicketNoticeActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.base_activity_list_view);
        // Waits for the first notice row, since the notices come from a network answer.
        firstRow(list);
        tap(list, 0);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("https://"));
    }

    /** An unpaid order cancelled from its detail shows as failed, and its payment countdown no longer writes over it. */
    @Test
    public void anUnpaidOrderCancelledFromItsDetailStopsItsCountdown() throws Exception {
        Bundle bundle = new Bundle();
        // Locks a new order through the shift-detail path and opens its detail by the order id
        // that was passed to Pay.
        bundle.putString("orderNum", lockedOrderPayIntent().getBundleExtra("bundle").getString("orderId"));
        OrderDetail detail = Robolectric.buildActivity(OrderDetail.class, new Intent().putExtra("bundle", bundle)).setup().visible().get();
        TextView state = detail.findViewById(R.id.order_detail_state_text);
        // The state text reads the unpaid state once the order's detail has arrived.
        await(() -> "待支付".equals(state.getText().toString()));
        detail.findViewById(R.id.order_detail_unpay_cancel).performClick();
        // The cancel asks in a popup window; clicking its ensure button confirms the cancel.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_delete_ensure).performClick();
        await(() -> "订票失败".equals(state.getText().toString()));
        // Advances the main looper two seconds so pending countdown ticks run; the state notice
        // must still read refund_will_back after them.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(detail.getString(R.string.refund_will_back),
                ((TextView) detail.findViewById(R.id.order_detail_state_notice)).getText().toString());
        // The cancel control is hidden once the order is cancelled.
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_unpay_cancel).getVisibility());
    }

    /** A paid order of a shift yet to leave (the data file's T202401100001) offers its refund in its detail. */
    @Test
    public void aPaidFutureOrderOffersItsRefund() throws Exception {
        signIn("13800000001");
        Bundle bundle = new Bundle();
        // This order number is one the server's data already holds for this user, a paid order
        // whose shift has not yet left.
        bundle.putString("orderNum", "T202401100001");
        OrderDetail detail = Robolectric.buildActivity(OrderDetail.class, new Intent().putExtra("bundle", bundle)).setup().visible().get();
        TextView state = detail.findViewById(R.id.order_detail_state_text);
        // Any state text means the order's detail has been shown, which is when the refund
        // control's visibility is settled.
        await(() -> state.getText().length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_refund).getVisibility());
    }

    /** A ticket of that order, chosen in the refund its detail opens, is refunded at the stand-in. */
    @Test
    public void aTicketOfThePaidOrderIsRefunded() throws Exception {
        signIn("13800000001");
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", "T202401100001");
        OrderDetail detail = Robolectric.buildActivity(OrderDetail.class, new Intent().putExtra("bundle", bundle)).setup().visible().get();
        await(() -> detail.findViewById(R.id.order_detail_refund).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.order_detail_refund).performClick();
        // The refund control starts RefundTicket; the intent is taken here to read the tickets it
        // carries and to build the refund screen.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The first ticket passed under tickets in the bundle extra is the one expected to be
        // refunded.
        String ticketNo = ((TicketOrderDetailResult.TicketDetailModel) ((java.util.List<?>) intent.getBundleExtra("bundle")
                .getSerializable("tickets")).get(0)).getTicketNo();
        RefundTicket refund = Robolectric.buildActivity(RefundTicket.class, intent).setup().visible().get();
        RecyclerView tickets = refund.findViewById(R.id.refund_ticket_info_list);
        // tapChild, shared with OldTrainTest, is given the list and the refund_ticket_layout of
        // the first row, which selects that ticket.
        OldTrainTest.tapChild(tickets, firstRow(tickets).findViewById(R.id.refund_ticket_layout));
        refund.findViewById(R.id.refund_ticket_ensure).performClick();
        // The refund asks in a popup window; the wait ends when it is showing, then its ensure
        // button confirms.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_back_ticket_ensure).performClick();
        await(refund::isFinishing);
        // Only the stored ticket with the chosen number is checked; if no ticket matches, the loop
        // asserts nothing.
        for (com.google.gson.JsonElement ticket : StandInServer.data().find("oldOrders", "orderNo", "T202401100001").getAsJsonArray("ticketDetails")) {
            if (ticketNo.equals(ticket.getAsJsonObject().get("ticketNo").getAsString())) {
                assertEquals("backed", ticket.getAsJsonObject().get("state").getAsString());
            }
        }
    }

    /** 编辑 on the user's own rider of the contacts opens its form, with the birthday of its ID card. */
    @Test
    public void aContactOpensItsEditForm() throws Exception {
        signIn("13800000001");
        ContactList screen = Robolectric.buildActivity(ContactList.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.add_passenger_list_view);
        // Taps the edit control inside the first contact row, again through tapChild since the
        // list takes touches.
        OldTrainTest.tapChild(list, firstRow(list).findViewById(R.id.choice_passenger_check_edit));
        UpdateTicketPassengerAdult edit = Robolectric.buildActivity(UpdateTicketPassengerAdult.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        // The form's birthday text must be 1990-01-01 for the user's own rider.
        assertEquals("1990-01-01", ((AdultTicketPassengerView) edit.findViewById(R.id.input_update_ticket_passenger_adult)).getBirthdayStr());
    }

    /** The coupons (as the own tab opens them) show the amount a coupon needs: 满 ¥30 for the bus coupon. */
    @Test
    public void couponsShowTheirThreshold() throws Exception {
        signIn("13800000001");
        Coupon screen = Robolectric.buildActivity(Coupon.class).setup().visible().get();
        View row = firstRow(screen.findViewById(R.id.coupon_list));
        // The rule text is compared whole, spacing and currency sign included.
        assertEquals("满 ¥30使用", ((TextView) row.findViewById(R.id.coupon_rule)).getText().toString());
    }

    /** The orders to invoice (as the own tab opens the invoices) show the day of their shift. */
    @Test
    public void invoiceOrdersShowTheirDay() throws Exception {
        signIn("13800000001");
        Invoice screen = Robolectric.buildActivity(Invoice.class).setup().visible().get();
        // Waits until the invoice list exists, since it is not in the layout right away.
        await(() -> screen.findViewById(R.id.no_invoice_recycler) != null);
        View row = firstRow(screen.findViewById(R.id.no_invoice_recycler));
        // Only the leading 20 of the time text is checked, not the full day.
        assertTrue(((ImageText) row.findViewById(R.id.item_no_invoice_time)).getImageText().startsWith("20"));
    }

    /** A shuttle order of the list shows when it leaves. */
    @Test
    public void shuttleOrdersShowTheirTime() throws Exception {
        signIn("13800000001");
        ShuttleList screen = Robolectric.buildActivity(ShuttleList.class).setup().visible().get();
        View row = firstRow(screen.findViewById(R.id.shuttle_order_list));
        // The first shuttle order must show its month and day as two digits each, then the hour
        // and minute.
        assertEquals("01月01日 09:00", ((TextView) row.findViewById(R.id.item_shuttle_order_detail_time)).getText().toString());
    }

    @Test
    public void shuttleOrderDetail() throws Exception {
        signIn("13800000001");
        Bundle bundle = new Bundle();
        // The order is found by this product number in the server's data.
        bundle.putString("productNum", "SH10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuttleOrderDetail.class);
        intent.putExtra("bundle", bundle);
        ShuttleOrderDetail screen = Robolectric.buildActivity(ShuttleOrderDetail.class, intent).setup().get();
        IconText phone = screen.findViewById(R.id.shuttle_order_detail_phone);
        // The phone field is filled once the order's detail has arrived.
        await(() -> "13800000001".equals(phone.getText()));
        // The detail's main layout is shown only when the order loaded.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shuttle_order_detail_layout).getVisibility());
    }

    /** The appointment's addresses are chosen within the open shuttle cities; the booking opens the shuttle orders. */
    @Test
    public void shuttleBooking() throws Exception {
        signIn("13800000001");
        ShuttleAppointment screen = Robolectric.buildActivity(ShuttleAppointment.class).setup().visible().get();
        AtomicReference<Intent> choice = new AtomicReference<>();
        // The click is repeated inside await because the open shuttle cities arrive
        // asynchronously; each pass takes the newest started intent and checks its areaMap for
        // this city code.
        await(() -> {
            screen.findViewById(R.id.shuttle_location_start_location).performClick();
            choice.set(shadowOf(screen).getNextStartedActivity());
            return ((Map<?, ?>) choice.get().getBundleExtra("bundle").getSerializable("areaMap")).containsKey("520100");
        });
        assertEquals(ChoiceAddress.class.getName(), choice.get().getComponent().getClassName());
        // The address choice is answered by hand with result code 6, a place name and its latitude
        // and longitude; the end address below gets the same.
        shadowOf(screen).receiveResult(choice.get(), 6,
                new Intent().putExtra("place", "贵阳客运总站").putExtra("lat", 26.610).putExtra("lon", 106.680));
        screen.findViewById(R.id.shuttle_location_end_location).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 6,
                new Intent().putExtra("place", "贵阳金阳客运站").putExtra("lat", 26.630).putExtra("lon", 106.620));
        ((TextView) screen.findViewById(R.id.shuttle_appointment_phone)).setText("13800000001");
        screen.findViewById(R.id.shuttle_read).performClick();
        // Counted before the confirm, so get(orders) below reads the order this test placed.
        int orders = StandInServer.data().list("shuttleOrders").size();
        screen.findViewById(R.id.shuttle_appointment_click_confirm).performClick();
        // The confirm first sends the booking, so the shuttle order list starts only once the
        // server has answered.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ShuttleList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = StandInServer.data().list("shuttleOrders").get(orders).getAsJsonObject();
        // The stored order must carry the end place chosen above.
        assertEquals("贵阳金阳客运站", order.get("endPlace").getAsString());
    }

    /** A finished shuttle order of the list opens its evaluation; the stars and words given are kept. */
    @Test
    public void shuttleEvaluation() throws Exception {
        signIn("13800000001");
        ShuttleList screen = Robolectric.buildActivity(ShuttleList.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.shuttle_order_list);
        // Waits for at least two orders and the list shown, so row 1 exists.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getVisibility() == View.VISIBLE);
        list.scrollToPosition(1);
        // Scrolling posts its layout work, so each pass idles the looper 20 ms until row 1 has a
        // holder that tap can use.
        await(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        // Row 1 is the finished order, whose tap opens the evaluation instead of the order detail.
        tap(list, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShuttleAddEvaluate.class.getName(), intent.getComponent().getClassName());
        ShuttleAddEvaluate evaluate = Robolectric.buildActivity(ShuttleAddEvaluate.class, intent).setup().visible().get();
        TextView price = evaluate.findViewById(R.id.shuttle_evaluate_add_price);
        // The price text is filled once the order's data for the evaluation has arrived.
        await(() -> price.getText().length() > 0);
        ((android.view.ViewGroup) evaluate.findViewById(R.id.evaluate_shuttle_edit_star)).getChildAt(4).performClick();
        ((TextView) evaluate.findViewById(R.id.input_evaluate_shuttle_edit_content)).setText("司机很准时");
        evaluate.findViewById(R.id.click_shuttle_evaluate_add).performClick();
        await(() -> StandInServer.data().list("shuttleComments").size() > 0);
        JsonObject comment = StandInServer.data().list("shuttleComments").get(0).getAsJsonObject();
        // The stored comment must name the evaluated order, the level and the words typed.
        assertEquals("SH10002", comment.get("productNum").getAsString());
        assertEquals("5", comment.get("level").getAsString());
        assertEquals("司机很准时", comment.get("content").getAsString());
    }

    /** An order cancelled from its detail goes back to the shuttle orders, which list it as closed. */
    @Test
    public void shuttleCancelFromTheDetail() throws Exception {
        // A second user is used so that, at the end, the shuttle list can be expected to hold
        // exactly the one order placed here.
        signIn("13800000002");
        HashMap<String, Object> booking = new HashMap<>();
        // The booking fields go in as strings, with a use time tomorrow at 09:00 so the order can
        // still be cancelled.
        for (String[] field : new String[][]{{"startPlace", "贵阳客运总站"}, {"startLat", "26.61"}, {"startLon", "106.68"},
                {"endPlace", "贵阳金阳客运站"}, {"endLat", "26.63"}, {"endLon", "106.62"}, {"personNum", "1"},
                {"useTime", LocalDate.now().plusDays(1) + " 09:00:00"}, {"phone", "13800000002"}}) {
            booking.put(field[0], field[1]);
        }
        AtomicReference<Object> placed = new AtomicReference<>();
        // The order is placed straight through the network layer; any non-null answer ends the
        // wait.
        NetShuttle.placeOrder(false, booking, placed::set);
        await(() -> placed.get() != null);
        ShuttleList screen = Robolectric.buildActivity(ShuttleList.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.shuttle_order_list);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ShuttleOrderDetail detail = Robolectric.buildActivity(ShuttleOrderDetail.class, intent).setup().visible().get();
        // The detail layout shows once the order has loaded, which is when its cancel control is
        // ready.
        await(() -> detail.findViewById(R.id.shuttle_order_detail_layout).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.click_shuttle_order_detail_cancel).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The cancel asks in a popup window; clicking its ensure button confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_delete_ensure).performClick();
        await(detail::isFinishing);
        // The detail's result is passed back to the list by hand, as Robolectric does not deliver
        // it between separately built activities.
        shadowOf(screen).receiveResult(intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list must end with one row in the CLOSED state; the wait covers the list asking the
        // server again.
        await(() -> rows.getData().size() == 1 && ((BookingOrderList.ShuttleOrder) rows.getItem(0)).getState() == ShuttleOrderState.CLOSED);
    }

    /** The station map asks for every station (no number): standing at one, its marker's tap opens the window of its views. */
    @Test
    public void stationMapMarkerOpensItsWindow() throws Exception {
        // The station map needs the fine location permission to find the device's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Sets the position the location client reports to this station's coordinates and place
        // names; resetPosition in finally undoes it for later tests.
        com.amap.api.location.AMapLocationClient.setPosition(26.61, 106.68, "贵州省", "贵阳市", "云岩区", "贵阳客运总站");
        try {
            TabOwnMapStation screen = Robolectric.buildActivity(TabOwnMapStation.class).setup().visible().get();
            com.amap.api.maps.MapView map = screen.findViewById(R.id.tab_map);
            // Taps just above the map's centre, where the marker of the current station sits,
            // repeating until the popup's title view appears in the map.
            await(() -> {
                long now = SystemClock.uptimeMillis();
                map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f - 4, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - 4, 0));
                return map.findViewById(R.id.tab_map_popup_title) != null;
            });
            assertEquals("贵阳客运总站", ((TextView) map.findViewById(R.id.tab_map_popup_title)).getText().toString());
            // The window must also hold its content and go views.
            assertTrue(map.findViewById(R.id.tab_map_popup_content) != null && map.findViewById(R.id.tab_map_popup_station_go) != null);
            map.findViewById(R.id.tab_map_popup_close).performClick();
            // The close control removes the window's views from the map.
            assertNull(map.findViewById(R.id.tab_map_popup_title));
        } finally {
            com.amap.api.location.AMapLocationClient.resetPosition();
        }
    }

    /** A shuttle booked for half past twelve shows 12:30 in the shuttle orders, not 00:30. */
    @Test
    public void aShuttleAtNoonShowsItsTime() throws Exception {
        signIn("13800000001");
        LocalDate day = LocalDate.now().plusDays(1);
        HashMap<String, Object> booking = new HashMap<>();
        for (String[] field : new String[][]{{"startPlace", "贵阳客运总站"}, {"startLat", "26.61"}, {"startLon", "106.68"},
                {"endPlace", "贵阳金阳客运站"}, {"endLat", "26.63"}, {"endLon", "106.62"}, {"personNum", "1"},
                {"useTime", day + " 12:30:00"}, {"phone", "13800000001"}}) {
            booking.put(field[0], field[1]);
        }
        AtomicReference<Object> placed = new AtomicReference<>();
        NetShuttle.placeOrder(false, booking, placed::set);
        await(() -> placed.get() != null);
        ShuttleList screen = Robolectric.buildActivity(ShuttleList.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.shuttle_order_list);
        // At least three orders, the new one among them, and the list shown.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3 && list.getVisibility() == View.VISIBLE);
        // The new order is expected in the last row.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Scrolling posts its layout work, so each pass idles 20 ms until the last row has a
        // holder.
        await(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(last) != null;
        });
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        // %02d pads the month and day to two digits, so a single-digit month shows with a leading
        // zero, and the time must read 12:30.
        assertEquals(String.format("%02d月%02d日 12:30", day.getMonthValue(), day.getDayOfMonth()),
                ((TextView) row.findViewById(R.id.item_shuttle_order_detail_time)).getText().toString());
    }

    /** The launch screen left by back before its one-second timeout opens no screen afterwards. */
    @Test
    public void splashLeftByBackOpensNothingLater() {
        org.robolectric.android.controller.ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup().visible();
        // Back is pressed before the one-second timeout, then the activity is paused, stopped and
        // destroyed as leaving it would do.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Two seconds of looper time let any delayed start run; none may have been started.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }

    /** Back on AddPassword after registering asks first: the screen stays until the user answers its confirm popup. */
    @Test
    public void backAfterRegisteringAsksFirst() throws Exception {
        Register register = Robolectric.buildActivity(Register.class).setup().visible().get();
        ((InputPhoneEdit) register.findViewById(R.id.input_code_name)).getInput().setText("13900000008");
        register.findViewById(R.id.click_verification_code).performClick();
        await(() -> Accounts.sentCode("13900000008") != null);
        ((InputPhoneEdit) register.findViewById(R.id.input_code_password)).getInput().setText(Accounts.sentCode("13900000008"));
        register.findViewById(R.id.click_ensure).performClick();
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        // Registers a fresh phone as in register, then builds AddPassword from the intent Register
        // started.
        AddPassword add = Robolectric.buildActivity(AddPassword.class, shadowOf(register).getNextStartedActivity()).setup().visible().get();
        // Back is sent as key down and key up so the activity's own key handling runs rather than
        // calling onBackPressed.
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // The screen must still be open, waiting on the confirm popup.
        assertFalse(add.isFinishing());
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Confirming the popup finishes AddPassword, and the user stays signed in from the
        // registration.
        popup.getContentView().findViewById(R.id.popup_delete_ensure).performClick();
        assertTrue(add.isFinishing());
        assertTrue(MyApplication.getInstance().getUserInfo().isLogin());
    }

    /** Back on the add-title screen after it was made again (turned) closes it. */
    @Test
    public void addInvoiceTitleClosesAfterItWasMadeAgain() throws Exception {
        signIn("13800000001");
        org.robolectric.android.controller.ActivityController<com.caltevan.ticket.ui.invoice.AddInvoiceTitle> controller =
                Robolectric.buildActivity(com.caltevan.ticket.ui.invoice.AddInvoiceTitle.class).setup().visible();
        // recreate rebuilds the activity as a rotation would; controller.get() now returns the new
        // instance.
        controller.recreate();
        // The back control inside the title bar of the new instance must finish it.
        controller.get().findViewById(R.id.invoice_add_title).findViewById(R.id.back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /** Tags checked at one star level and left by choosing another are not sent with the evaluation. */
    @Test
    public void shuttleEvaluationSendsOnlyTheShownTags() throws Exception {
        signIn("13800000001");
        // list returns the server's own array, so the test copies it, empties it so its comment
        // ends at index 0, and restores it in finally.
        com.google.gson.JsonArray comments = StandInServer.data().list("shuttleComments");
        com.google.gson.JsonArray before = comments.deepCopy();
        while (comments.size() > 0) comments.remove(0);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("productNum", "SH10002");
            ShuttleAddEvaluate evaluate = Robolectric.buildActivity(ShuttleAddEvaluate.class,
                    new Intent().putExtra("bundle", bundle)).setup().visible().get();
            android.view.ViewGroup stars = evaluate.findViewById(R.id.evaluate_shuttle_edit_star);
            android.view.ViewGroup tags = evaluate.findViewById(R.id.evaluate_shuttle_edit_mark);
            // Clicking star 1 then star 5 changes the level each pass; the loop repeats until the
            // tag group has children to click.
            await(() -> {
                stars.getChildAt(0).performClick();
                stars.getChildAt(4).performClick();
                return tags.getChildCount() > 0;
            });
            // Checks the first tag shown at level 5.
            tags.getChildAt(0).performClick();
            // Choosing three stars replaces the tags shown, so the tag checked at level 5 is no
            // longer among them.
            stars.getChildAt(2).performClick();
            evaluate.findViewById(R.id.click_shuttle_evaluate_add).performClick();
            await(() -> comments.size() > 0);
            assertEquals("3", comments.get(0).getAsJsonObject().get("level").getAsString());
            // The comment must carry level 3 and an empty labels string, so no tag left from level
            // 5 is sent.
            assertEquals("", comments.get(0).getAsJsonObject().get("labels").getAsString());
        } finally {
            while (comments.size() > 0) comments.remove(0);
            comments.addAll(before);
        }
    }

    /** The train tab of the home page opens after the main screen was made again (turned). */
    @Test
    public void trainTabOpensAfterTheMainScreenWasMadeAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup().visible();
        // Idling before and after recreate lets the main screen's pages attach to the new
        // instance.
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        com.google.android.material.tabs.TabLayout tabs = controller.get().findViewById(R.id.main_tab_layout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Selecting tab 1 on the new instance must move its pager to page 1.
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    /** A departure given without its time of day has no weekday text, so the shift detail shows the chosen date. */
    @Test
    public void aDepartureWithoutItsTimeHasNoWeekdayText() {
        // A date with no time of day gives an empty weekday text.
        assertEquals("", com.caltevan.ticket.util.DateUtil.getWeekFromDate("2026-05-20"));
    }

    /** A pager whose scrolling is off stays on its page when a swipe crosses pages that take no touch. */
    @Test
    public void aPagerWithScrollingOffIsNotSwiped() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        com.caltevan.ticket.ui.widget.headmain.BaseViewPager pager =
                new com.caltevan.ticket.ui.widget.headmain.BaseViewPager(screen);
        // The pager is the whole content at 400 by 200 pixels, so a swipe's distance can be
        // compared with the page width.
        screen.setContentView(pager, new android.view.ViewGroup.LayoutParams(400, 200));
        // Three plain pages; each view is its own key object, so isViewFromObject compares them
        // directly.
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(android.view.ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Idling lays out the pager and creates its pages before scrolling is turned off.
        ShadowLooper.idleMainLooper();
        pager.setScrollable(false);
        long down = SystemClock.uptimeMillis();
        // The swipe goes from x 350 to x 50 in ten 30-pixel moves over 110 ms, a 300-pixel
        // leftward drag, far more than half the 400-pixel page width.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 350, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 350 - i * 30, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 50, 100, 0));
        // With scrolling off the pager must still be on page 0.
        assertEquals(0, pager.getCurrentItem());
    }
}
