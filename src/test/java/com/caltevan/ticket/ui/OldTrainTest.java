/*
 * Drives the train and grab screens through Robolectric, answered by StandInServer. Checks each
 * result either on the screen or in the server's "ticketTrainOrders" records through state().
 * train() opens TrainList and picks a train by its number, and detail() opens TrainDetail for that
 * train. bookOrder and issuedOrder create orders through NetTicket and the server's pay path, and
 * grabOrder submits a grab order through GrabTrainTicketSubmit. Several of these helpers are
 * package-visible and are reused by OldScreensTest. Before each test signInAndCacheSettings signs
 * in and caches the global config, and PayTask's test result is cleared both before and after each
 * test.
 */
package com.caltevan.ticket.ui;

import static com.caltevan.ticket.ui.OldGenerationTest.await;
import static com.caltevan.ticket.ui.OldGenerationTest.signIn;
import static com.caltevan.ticket.ui.OldGenerationTest.tap;
import static com.caltevan.ticket.ui.OldGenerationTest.toastText;
import static com.caltevan.ticket.ui.OldGenerationTest.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.train.BookTrainTicketResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.entity.train.ShiftSeatModel;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.entity.ticket.PassengerResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.train.AddPassenger;
import com.caltevan.ticket.ui.train.ChoicePassengerList;
import com.caltevan.ticket.ui.train.ChoiceTrainStartCity;
import com.caltevan.ticket.ui.train.GrabTicketOrderDetail;
import com.caltevan.ticket.ui.train.GrabTrainTicketSubmit;
import com.caltevan.ticket.ui.train.LoginMobileTicket;
import com.caltevan.ticket.ui.train.TrainDetail;
import com.caltevan.ticket.ui.train.TrainList;
import com.caltevan.ticket.ui.train.TrainInsurance;
import com.caltevan.ticket.ui.train.TrainNoticeActivity;
import com.caltevan.ticket.ui.train.TrainOrder;
import com.caltevan.ticket.ui.train.TrainOrderList;
import com.caltevan.ticket.ui.train.TrainPay;
import com.caltevan.ticket.ui.train.TrainPaySucceed;
import com.caltevan.ticket.ui.widget.popup.RefundNoticePopup;
import com.caltevan.ticket.ui.widget.popup.RefundPopup;
import com.caltevan.ticket.ui.widget.InputMobileTicketAccount;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.StandInServer;

/**
 * The older generation's train and grab jobs (com.caltevan.ticket.ui.train), each screen started from an intent as
 * its callers build it, with its calls answered by the stand-in server (its trains, seats and 12306 account).
 */
@RunWith(RobolectricTestRunner.class)
public class OldTrainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, before any helper sends a query.
        StandInServer.start();
    }

    /** Signed in, with the train settings cached as the train tab (MainTrain) caches them at start. */
    @Before
    public void signInAndCacheSettings() throws Exception {
        com.caltevan.ticket.util.Log.LogF.DEBUG = true;
        // Clears any payment result a previous test left behind. With the result null,
        // payWithAlipay shows that a payment ends in the failure toast.
        PayTask.setResultForTest(null);
        signIn("13800000001");
        // The cached settings match what the train tab would have left, so screens opened directly
        // start from that same state.
        cacheTrainSettings();
    }

    static void cacheTrainSettings() throws InterruptedException {
        // The flag is set only after the config has been written to LocalTrainCache. So await
        // returns once the cache is filled, not merely once the answer has arrived.
        AtomicBoolean cached = new AtomicBoolean();
        NetTicket.getGlobalConfig(false, result -> {
            LocalTrainCache.cacheTrainGlobalConfig(RuntimeEnvironment.getApplication(), result);
            cached.set(true);
        });
        await(cached::get);
    }

    @After
    public void resetPayment() {
        // Clearing again after each test keeps a result like the "9000" that payWithAlipay sets
        // from reaching tests that run later in the same JVM.
        PayTask.setResultForTest(null);
    }

    /**
     * Builds a station holding only its number and name, which are the two fields the list intent
     * carries.
     */
    private static TrainTarget station(String no, String name) {
        TrainTarget station = new TrainTarget();
        station.setStationNo(no);
        station.setStationName(name);
        return station;
    }

    /** 贵阳北 -> 遵义 tomorrow, as the train tab (MainTrain.startSearch) opens the list. */
    private static Intent listIntent() {
        // The search starts from "GIW" and goes to "ZIW", the pair that trainList checks on the
        // returned train.
        return listIntent(station("GIW", "贵阳北"));
    }

    private static Intent listIntent(TrainTarget start) {
        // TrainList reads these keys: "startCity", "endCity", "time", "dates" and
        // "isScreenChecked". All of them travel inside one bundle under the extra "data".
        Bundle data = new Bundle();
        data.putParcelable("startCity", start);
        data.putParcelable("endCity", station("ZIW", "遵义"));
        data.putParcelable("time", tomorrow());
        ArrayList<DateModel> dates = new ArrayList<>();
        // The list of dates holds only tomorrow, the same date put under "time".
        dates.add(tomorrow());
        data.putParcelableArrayList("dates", dates);
        data.putSerializable("isScreenChecked", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainList.class);
        intent.putExtra("data", data);
        return intent;
    }

    /**
     * Package-visible so OldScreensTest can use it. Each call opens a new TrainList and runs a new
     * search.
     */
    static TrainModel train(String trainNo) throws InterruptedException {
        return train(trainNo, listIntent());
    }

    private static TrainModel train(String trainNo, Intent listIntent) throws InterruptedException {
        // The activity is set up but not made visible, because only the adapter's data is read
        // here.
        TrainList screen = Robolectric.buildActivity(TrainList.class, listIntent).setup().get();
        RecyclerView list = screen.findViewById(R.id.train_list_view);
        // Waits until at least two trains are listed. The adapter is null or empty until the
        // search answer arrives.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // Scans the trains in list order and returns the first one whose number matches.
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            if (trainNo.equals(((TrainModel) item).getTrainNo())) {
                return (TrainModel) item;
            }
        }
        // Fails with the train number in the message if no listed train matches.
        throw new AssertionError(trainNo + " not listed");
    }

    /** The detail of a listed train, as TrainList opens it after its detail query. */
    private static TrainDetail detail(TrainModel train) throws InterruptedException {
        // The default search station is "GIW", matching listIntent().
        return detail(train, "GIW");
    }

    /** The detail as TrainList opens it from a search of the station fromStationNo. */
    private static TrainDetail detail(TrainModel train, String fromStationNo) throws InterruptedException {
        // The destination is always "ZIW" and the date is always tomorrow. Only the departure
        // station changes between callers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainDetail.class);
        intent.putExtra("info", train);
        intent.putExtra("fromStationNo", fromStationNo);
        intent.putExtra("toStationNo", "ZIW");
        intent.putExtra("date", tomorrow());
        TrainDetail detail = Robolectric.buildActivity(TrainDetail.class, intent).setup().visible().get();
        RecyclerView seats = detail.findViewById(R.id.train_detail_sits);
        // The seat list fills after the detail query. The screen is returned only once at least
        // one seat is shown, so callers can tap or read it straight away.
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** The passengers the passenger list (ChoicePassengerList) loads and hands back (user.contacts.list). */
    static ArrayList<PassengerModel> passengers() throws InterruptedException {
        AtomicReference<PassengerResult> result = new AtomicReference<>();
        // The passenger query is keyed by the account number passed in this map.
        Map<String, String> account = new HashMap<>();
        account.put("accountNo", "zhangsan12306");
        NetTicket.getPassengerList(false, account, result::set);
        await(() -> result.get() != null);
        ArrayList<PassengerModel> one = new ArrayList<>();
        // Only the first contact is returned, in a new list. grabSubmitSaysWhenNoChildFits needs
        // five entries, so it calls this five times, each call a new query.
        one.add(result.get().getContacts().get(0));
        return one;
    }

    /** The chosen passengers returned as ChoicePassengerList returns them (request 3, "bundle"/"data"). */
    private static void choosePassengers(android.app.Activity screen) throws InterruptedException {
        // Tapping the add-passenger view asks the screen to start ChoicePassengerList. The shadow
        // records that intent instead of launching the screen.
        screen.findViewById(R.id.train_detail_add_passenger_people).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoicePassengerList.class.getName(), chooser.getComponent().getClassName());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", passengers());
        // The passengers are delivered under "bundle" then "data" with RESULT_CANCELED as the
        // code. detailAndBooking and grabOrder go on to book, so the screen reads them from this
        // intent.
        shadowOf(screen).receiveResult(chooser, android.app.Activity.RESULT_CANCELED, new Intent().putExtra("bundle", bundle));
    }

    /** A train order of tomorrow's G2961 (二等座, one adult) booked through the older NetTicket.bookTrainTicket. */
    static String bookOrder() throws InterruptedException {
        // One passenger with all five fields filled in, as bookTrainTicket receives it inside the
        // "passengers" list.
        Map<String, String> passenger = new HashMap<>();
        passenger.put("passengerId", "TP01");
        passenger.put("passengerType", "ADULT");
        passenger.put("passengerName", "张三");
        passenger.put("cardType", "ID_CARD");
        passenger.put("cardNo", "520102199001011234");
        List<Map<String, String>> passengers = new ArrayList<>();
        passengers.add(passenger);
        Map<String, Object> map = new HashMap<>();
        map.put("trainNo", "G2961");
        // The travel date comes from tomorrow(), so the booking always lies after the day the test
        // runs.
        map.put("drvDate", tomorrow().getDateString());
        map.put("seatClass", "EDZ");
        map.put("fromStationNo", "GIW");
        map.put("toStationNo", "ZIW");
        map.put("contactPhone", "13800000001");
        map.put("orderType", "0");
        map.put("passengers", passengers);
        AtomicReference<BookTrainTicketResult> result = new AtomicReference<>();
        NetTicket.bookTrainTicket(map, result::set);
        await(() -> result.get() != null);
        // The order number comes from the server's answer. Each call adds one order to
        // "ticketTrainOrders".
        return result.get().getOrderNo();
    }

    private static String state(String orderNo) {
        // Reads the server's record directly, without going through the app. It answers null when
        // no order has that number.
        JsonObject order = StandInServer.data().find("ticketTrainOrders", "orderNo", orderNo);
        return order == null ? null : order.get("state").getAsString();
    }

    /** Whether the screen has started the given one since the last look (other started intents are passed over). */
    private static boolean started(android.app.Activity screen, Class<?> started) {
        // Each getNextStartedActivity call removes one intent from the queue. Intents passed over
        // before a match, and the match itself, are consumed, so a later call will not see them
        // again.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            // Implicit intents have no component and are skipped, not compared.
            if (next.getComponent() != null && started.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the view tree depth first for a TextView whose text contains the string. Because it
     * is a substring match, "G2961" is also found inside a longer line.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void trainList() throws Exception {
        // The train is looked up in the default search from "GIW" to "ZIW".
        TrainModel g = train("G2961");
        assertEquals("GIW", g.getFromStationNo());
        assertEquals("ZIW", g.getToStationNo());
    }

    /** The start station choice (as the train tab opens it) shows the hot stations by their names. */
    @Test
    public void hotStationsShowTheirNames() throws Exception {
        // Started without extras, the same way the train tab starts it.
        ChoiceTrainStartCity screen = Robolectric.buildActivity(ChoiceTrainStartCity.class).setup().visible().get();
        // The view is looked up again on each poll, and the checks short-circuit, so a view or
        // adapter that does not exist yet gives false instead of throwing.
        await(() -> screen.findViewById(R.id.choice_start_city_hot) != null
                && ((RecyclerView) screen.findViewById(R.id.choice_start_city_hot)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.choice_start_city_hot)).getAdapter().getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (Object station : ((BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.choice_start_city_hot)).getAdapter()).getData()) {
            // The shown name is taken from getShowAlias, so the check is against what the screen
            // displays.
            shown.add(((TrainTarget) station).getShowAlias());
        }
        assertTrue(shown.toString(), shown.contains("贵阳北"));
    }

    /** The train notices (as the train tab's notice opens them) list the stand-in's notices. */
    @Test
    public void trainNotices() throws Exception {
        TrainNoticeActivity notices = Robolectric.buildActivity(TrainNoticeActivity.class).setup().visible().get();
        RecyclerView list = notices.findViewById(R.id.base_activity_list_view);
        // The test passes once at least two notices are listed. It fails only if await gives up.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    /** The detail of G2961 with a passenger and a phone: submit books the seat at the stand-in. */
    @Test
    public void detailAndBooking() throws Exception {
        TrainDetail detail = detail(train("G2961"));
        // A passenger and a phone are supplied before the submit is tapped.
        choosePassengers(detail);
        ((TrainDetailAddPhone) detail.findViewById(R.id.train_detail_add_phone)).setInputText("13800000001");
        // The count before the submit lets the test spot exactly one new order.
        int orders = StandInServer.data().list("ticketTrainOrders").size();
        detail.findViewById(R.id.train_detail_submit).performClick();
        await(() -> StandInServer.data().list("ticketTrainOrders").size() == orders + 1);
        // Reads the new order at index orders, which assumes the server appends new orders at the
        // end of the list.
        JsonObject order = StandInServer.data().list("ticketTrainOrders").get(orders).getAsJsonObject();
        assertEquals("G2961", order.get("trainNo").getAsString());
        // the seat's default insurance (铁路乘意险, 20) is taken with the ticket
        assertEquals("20", order.getAsJsonArray("tickets").get(0).getAsJsonObject().get("insurancePrice").getAsString());
    }

    /** G2961's 商务座 has no tickets at the stand-in: the detail leaves it out of the seats it offers. */
    @Test
    public void soldOutSeatIsNotOffered() throws Exception {
        TrainDetail detail = detail(train("G2961"));
        List<?> seats = ((BaseQuickAdapter) ((RecyclerView) detail.findViewById(R.id.train_detail_sits)).getAdapter()).getData();
        // Exactly two seat classes must be offered. The loop below checks that none of them is of
        // type "SWZ".
        assertEquals(2, seats.size());
        for (Object seat : seats) {
            assertFalse("SWZ".equals(((TrainDetailResult.SeatModel) seat).getSeatClass().getType()));
        }
    }

    /** A train of another station of the searched city (G2961 from 贵阳北, searched from 贵阳) shows its seats. */
    @Test
    public void aTrainOfAnotherStationOfTheCityShowsItsSeats() throws Exception {
        // The search starts from "GYW" while the train's own departure is "GIW". The detail is
        // then opened with "GYW" and must still fill its seats, since detail() waits for them.
        TrainModel g = train("G2961", listIntent(station("GYW", "贵阳")));
        assertEquals("GIW", g.getFromStationNo());
        detail(g, "GYW");
    }

    /** An issued order (as the order list opens it) shows its 取票号. */
    @Test
    public void anIssuedOrderShowsItsPickupNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrder.class);
        // issuedOrder takes the order all the way through payment and issue before the screen
        // opens it.
        intent.putExtra("orderNo", issuedOrder());
        intent.putExtra("from", "TrainOrderList");
        TrainOrder order = Robolectric.buildActivity(TrainOrder.class, intent).setup().visible().get();
        TextView number = order.findViewById(R.id.train_order_ticket_num);
        // The number field becomes visible only once the order's answer has arrived.
        await(() -> number.getVisibility() == View.VISIBLE);
        // The text must be "取票号: E" followed by exactly nine digits, for example "取票号:
        // E123456789".
        assertTrue(number.getText().toString(), number.getText().toString().matches("取票号: E\\d{9}"));
    }

    /** Pay with Alipay as the order list opens TrainPay: cancelled the order stays unpaid; paid, TrainPaySucceed opens. */
    @Test
    public void payWithAlipay() throws Exception {
        String orderNo = bookOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPay.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("from", "TrainOrderList");
        TrainPay pay = Robolectric.buildActivity(TrainPay.class, intent).setup().visible().get();
        RecyclerView channels = pay.findViewById(R.id.train_pay_choice_model);
        // Waits for all three payment channels to be listed.
        await(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 3);
        // Runs pending main-thread work so the channel items exist before the tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Taps the channel at index 1, the second one in the list.
        tap(channels, 1);
        pay.findViewById(R.id.click_pay).performClick();
        // With PayTask's result still null, the payment fails with this toast. The server keeps
        // the order as "book_succeed".
        await(() -> toastText("支付遇到问题，请重新支付"));
        assertEquals("book_succeed", state(orderNo));
        // started() is called before the second attempt, so it drains every intent started so far.
        // The check after the paid attempt then sees only new intents.
        assertFalse(started(pay, TrainPaySucceed.class));
        // With this result set, the same click must lead to TrainPaySucceed.
        PayTask.setResultForTest("9000");
        pay.findViewById(R.id.click_pay).performClick();
        await(() -> started(pay, TrainPaySucceed.class));
    }

    /** The order list shows the user's order; its detail (TrainOrder, as the list opens it) shows the train. */
    @Test
    public void orderListAndDetail() throws Exception {
        String orderNo = bookOrder();
        TrainOrderList list = Robolectric.buildActivity(TrainOrderList.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOrderList.class)).setup().visible().get();
        // The list view is looked up inside the lambda and null-checked, so polling works even
        // before the view has been made.
        await(() -> {
            RecyclerView orders = list.findViewById(R.id.train_order_list_recycler_list);
            return orders != null && orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrder.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("from", "TrainOrderList");
        TrainOrder order = Robolectric.buildActivity(TrainOrder.class, intent).setup().visible().get();
        // The detail counts as loaded once "G2961" shows anywhere in its window.
        await(() -> shows(order.getWindow().getDecorView(), "G2961"));
    }

    /** A booked order paid (the payment provider's notice, which only a test sends) and issued (出票成功). */
    private static String issuedOrder() throws Exception {
        String orderNo = bookOrder();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The answer is thrown away by the empty callback. Only the server record is then watched
        // until it reads "book_succeed".
        NetTicket.getTrainOrderState(false, params, result -> { });
        await(() -> "book_succeed".equals(state(orderNo)));
        // POSTs a JSON body like {"orderNo":"..."} to the server's pay path, and ignores the
        // response. The state is then read again through the server's data.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(StandInServer.url() + "stand-in/ticket/pay"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"orderNo\":\"" + orderNo + "\"}")).build(), HttpResponse.BodyHandlers.ofString());
        // The state is queried once more and the test waits for "issue_succeed". That state is the
        // precondition for the refund and pickup-number tests.
        NetTicket.getTrainOrderState(false, params, result -> { });
        await(() -> "issue_succeed".equals(state(orderNo)));
        return orderNo;
    }

    /** A tap on a child view of a laid-out list's item (the older lists take child taps through a touch listener). */
    static void tapChild(RecyclerView list, View child) {
        // Both screen positions are needed to turn the child's center into coordinates relative to
        // the list.
        int[] at = new int[2];
        int[] origin = new int[2];
        child.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        // Example: a child at screen position (100, 400) of size 200 by 50 has its center at (200,
        // 425). With the list at (0, 300), the event is placed at (200, 125).
        float x = at[0] + child.getWidth() / 2f;
        float y = at[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN is stamped at now and UP ten milliseconds later, at the same point, so the
            // list's touch listener sees a short tap rather than a drag.
            MotionEvent event = MotionEvent.obtain(now, action == MotionEvent.ACTION_DOWN ? now : now + 10, action, x, y, 0);
            // MotionEvent positions must be relative to the view that receives them, so the list's
            // origin is subtracted.
            event.offsetLocation(-origin[0], -origin[1]);
            // The events are dispatched to the list, not clicked on the child, so the list's own
            // touch listener handles them.
            list.dispatchTouchEvent(event);
        }
    }

    private static View shownChild(RecyclerView list, int id) {
        // Only the first item of the list is looked at.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View child = holder == null ? null : holder.itemView.findViewById(id);
        // Answers null until the child exists, is shown and has been laid out with a width above
        // 0. A caller's await therefore waits until it can be tapped, and tapChild gets a real
        // size.
        return child != null && child.isShown() && child.getWidth() > 0 ? child : null;
    }

    /**
     * An issued ticket in its order (TrainOrder, as the order list opens it): 退票 shows the refund quote, confirming it
     * refunds the ticket at the stand-in; 退款进度 then shows the refund's steps, accepted at least.
     */
    @Test
    public void refundAndProgress() throws Exception {
        String orderNo = issuedOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrder.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("from", "TrainOrderList");
        TrainOrder order = Robolectric.buildActivity(TrainOrder.class, intent).setup().visible().get();
        RecyclerView tickets = order.findViewById(R.id.train_order_recycler);
        // The refund action only appears once the issued order's tickets are bound.
        await(() -> shownChild(tickets, R.id.train_info_refund) != null);
        tapChild(tickets, shownChild(tickets, R.id.train_info_refund));
        // The popup is taken from the application shadow's latest popup window and must be a
        // RefundNoticePopup.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RefundNoticePopup);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_refund_confirm).performClick();
        // The first ticket of the server's record for this order is looked up once. The awaits
        // below read it for refundApplyTime and, later, refundAmount.
        JsonObject ticket = StandInServer.data().find("ticketTrainOrders", "orderNo", orderNo).getAsJsonArray("tickets").get(0).getAsJsonObject();
        await(() -> ticket.has("refundApplyTime"));
        // After the refund, the progress action must show on the same first item.
        await(() -> shownChild(tickets, R.id.train_info_refund_progress) != null);
        tapChild(tickets, shownChild(tickets, R.id.train_info_refund_progress));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RefundPopup);
        View progress = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<?> steps = ((BaseQuickAdapter) ((RecyclerView) progress.findViewById(R.id.popup_refund_recycler)).getAdapter()).getData();
        // The step at index 1 must be titled "申请已受理".
        assertEquals("申请已受理", ((RefundPopup.RefundInfo) steps.get(1)).getTitle());
        // The shown price must contain "¥" followed by the server's refundAmount with trailing
        // zeros cut. For example "52.50" becomes "52.5" and "100.00" becomes "100".
        assertTrue(((TextView) progress.findViewById(R.id.popup_refund_price)).getText().toString()
                .contains("¥" + new java.math.BigDecimal(ticket.get("refundAmount").getAsString()).stripTrailingZeros().toPlainString()));
    }

    /** The passenger list as TrainDetail opens it (ChoicePassengerList, up to 5 passengers). */
    private static ChoicePassengerList passengerList() {
        // The options start with no checked passengers, a limit of 5 and a "startType" of
        // "TrainDetail".
        Bundle options = new Bundle();
        options.putParcelableArrayList("checkedContact", new ArrayList<PassengerModel>());
        options.putInt("seats", 5);
        options.putInt("limit", 5);
        options.putString("startType", "TrainDetail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoicePassengerList.class);
        intent.putExtra("bundle", options);
        return Robolectric.buildActivity(ChoicePassengerList.class, intent).setup().visible().get();
    }

    /** A passport passenger's form (UpdatePassengerAdult, as the passenger list's 编辑 opens it): the birthday opens its picker. */
    @Test
    public void aPassportPassengersBirthdayOpensItsPicker() throws Exception {
        PassengerModel passenger = passengers().get(0);
        // The passenger is switched to a passport, with a birthday given.
        passenger.setCardType(com.caltevan.ticket.data.enums.IdType.PASSPORT);
        passenger.setBirthday("1990-01-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.ticket.ui.train.UpdatePassengerAdult.class);
        // The cast to Parcelable picks the Parcelable overload of putExtra for the passenger.
        android.app.Activity edit = Robolectric.buildActivity(com.caltevan.ticket.ui.train.UpdatePassengerAdult.class,
                intent.putExtra("data", (android.os.Parcelable) passenger)).setup().visible().get();
        edit.findViewById(R.id.input_add_adult_passenger_birthday).performClick();
        // The latest dialog must be the app's DatePickerDialog, and it must be showing.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof com.caltevan.ticket.ui.widget.DatePickerDialog && picker.isShowing());
    }

    /** With the 12306 account signed in, the passenger list shows its checked passengers as 通过校验. */
    @Test
    public void passengersShowTheirPassedCheck() throws Exception {
        MobileTicketLoginResult account = new MobileTicketLoginResult();
        account.setAccountNo("zhangsan12306");
        // The app-wide account is set before the list starts, so the list loads that account's
        // passengers.
        MyApplication.getInstance().setMobileTicketLoginInfo(account);
        RecyclerView list = passengerList().findViewById(R.id.add_passenger_list_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Runs pending main-thread work so the first item's holder is bound before its text is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("通过校验", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.choice_passenger_check_buy_state)).getText().toString());
    }

    /**
     * The passenger list without a 12306 account (ChoicePassengerList as TrainDetail opens it): 登录12306 opens
     * LoginMobileTicket; signed in there, the list takes the account and shows its passengers.
     */
    @Test
    public void login12306FromThePassengerList() throws Exception {
        // Clearing the account leaves the list with nothing to load, so the login button is the
        // path under test.
        MyApplication.getInstance().setMobileTicketLoginInfo(null);
        ChoicePassengerList chooser = passengerList();
        chooser.findViewById(R.id.click_add_choice_mobile_passenger).performClick();
        Intent start = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LoginMobileTicket.class.getName(), start.getComponent().getClassName());
        LoginMobileTicket login = Robolectric.buildActivity(LoginMobileTicket.class, start).setup().visible().get();
        ((InputMobileTicketAccount) login.findViewById(R.id.input_mobile_ticket_account)).getInputView().setText("zhangsan12306");
        ((InputMobileTicketAccount) login.findViewById(R.id.input_mobile_ticket_password)).getInputView().setText("Train2026");
        login.findViewById(R.id.click_login_mobile_ticket).performClick();
        await(login::isFinishing);
        // Hands the login screen's result code and intent back to the chooser, as the system would
        // when the login screen finishes.
        shadowOf(chooser).receiveResult(start, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("zhangsan12306", MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo());
        RecyclerView list = chooser.findViewById(R.id.add_passenger_list_view);
        // The list must end up holding a passenger of that account with the name given in the
        // server's data.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().anyMatch(p -> "王五".equals(((PassengerModel) p).getName())));
    }

    /**
     * A 12306 account whose phone is not yet checked (lisi12306 waits for an SMS from its phone): LoginMobileTicket
     * says so and stays open, with no account taken.
     */
    @Test
    public void login12306WaitsForThePhoneCheck() throws Exception {
        MyApplication.getInstance().setMobileTicketLoginInfo(null);
        // Started with "startType" 2, the same value login12306TurnedStaysOpen uses.
        LoginMobileTicket login = Robolectric.buildActivity(LoginMobileTicket.class, new Intent().putExtra("startType", 2)).setup().visible().get();
        ((InputMobileTicketAccount) login.findViewById(R.id.input_mobile_ticket_account)).getInputView().setText("lisi12306");
        ((InputMobileTicketAccount) login.findViewById(R.id.input_mobile_ticket_password)).getInputView().setText("Train2026");
        login.findViewById(R.id.click_login_mobile_ticket).performClick();
        // Searches every shown dialog for one that is showing and whose notice text matches
        // exactly.
        await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(R.id.popup_notice_content) != null
                && "该账号关联的手机号未校验".equals(((TextView) dialog.findViewById(R.id.popup_notice_content)).getText().toString())));
        assertFalse(login.isFinishing());
        // The assertion dereferences the login info, so it passes only if an info object is
        // present with no account number set.
        assertTrue(MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo() == null);
    }

    /** The grab notice of a listed train (as TrainList opens it for a sold-out seat) goes on to GrabTrainTicket. */
    @Test
    public void grabNoticeOpensGrab() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("day", tomorrow());
        bundle.putParcelable("train", train("G2961"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.ticket.ui.train.GrabNoticeActivity.class);
        intent.putExtra("bundle", bundle);
        // The activity is set up but not made visible. Only the button's click and the next
        // started intent are checked.
        android.app.Activity notice = Robolectric.buildActivity(com.caltevan.ticket.ui.train.GrabNoticeActivity.class, intent).setup().get();
        notice.findViewById(R.id.go_grab_ticket).performClick();
        // Runs the main looper so a start that was posted rather than made directly is recorded
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(com.caltevan.ticket.ui.train.GrabTrainTicket.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The train choice of GrabTrainTicket (opened for G2961, as the grab notice opens it): a spare taken (K1133), then
     * the primary unchecked and taken again, the spare stays chosen: the screen shows "G2961(优先),K1133".
     */
    @Test
    public void aSpareStaysWhenThePrimaryIsTakenAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.ticket.ui.train.GrabTrainTicket.class);
        intent.putExtra("model", train("G2961"));
        intent.putExtra("checked", tomorrow());
        android.app.Activity grab = Robolectric.buildActivity(com.caltevan.ticket.ui.train.GrabTrainTicket.class, intent).setup().visible().get();
        grab.findViewById(R.id.grab_train_ticket_shift).performClick();
        // Waits until the popup is the grab shift chooser and its spare list holds at least two
        // trains.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketShiftPopup
                && ((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.grab_ticket_choice_shift_list_pre)).getAdapter().getItemCount() >= 2);
        com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketShiftPopup popup =
                (com.caltevan.ticket.ui.widget.popup.ChoiceGrabTicketShiftPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View shown = popup.getContentView();
        List<?> spares = ((BaseQuickAdapter) ((RecyclerView) shown.findViewById(R.id.grab_ticket_choice_shift_list_pre)).getAdapter()).getData();
        assertEquals("K1133", ((TrainModel) spares.get(0)).getTrainNo());
        // There are three calls: one with 1 as the first argument, then two identical ones with 0.
        // The text at the end must still list K1133 after the primary train.
        popup.notifyShiftChange(1, 0);
        List<?> trains = ((BaseQuickAdapter) ((RecyclerView) shown.findViewById(R.id.grab_ticket_choice_shift_list)).getAdapter()).getData();
        assertEquals("G2961", ((TrainModel) trains.get(0)).getTrainNo());
        popup.notifyShiftChange(0, 0);
        popup.notifyShiftChange(0, 0);
        shown.findViewById(R.id.click_grab_ticket_choice_shift).performClick();
        // The primary train is shown first, followed by "(优先)", with the spare after a comma.
        assertEquals("G2961(优先),K1133", ((com.caltevan.ticket.ui.widget.view.ChoiceNoticeText) grab.findViewById(R.id.grab_train_ticket_shift)).getContentText());
    }

    /** Grab dates across a year's end are counted in days: Dec 31 to Jan 2 is two days. */
    @Test
    public void grabDatesAcrossAYearsEndAreDaysApart() {
        DateModel start = new DateModel();
        start.setYear(2026);
        start.setMonth(12);
        start.setDate(31);
        DateModel end = new DateModel();
        end.setYear(2027);
        end.setMonth(1);
        end.setDate(2);
        // The span crosses both a month boundary and a year boundary. Counted in calendar days it
        // gives 2.
        assertEquals(2, DateUtil.getSectionDate(start, end));
    }

    /** Five passengers on the grab submit (the most an order takes): 添加儿童 says so in the screen's notice. */
    @Test
    public void grabSubmitSaysWhenNoChildFits() throws Exception {
        TrainModel g = train("G2961");
        // The check type is set to 2, the same as in grabOrder, before the train goes into the
        // bundle.
        g.setCheckType(2);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dates", new ArrayList<>(List.of(tomorrow())));
        bundle.putParcelableArrayList("shifts", new ArrayList<>(List.of(g)));
        bundle.putParcelableArrayList("sits", new ArrayList<>(g.getSeatList()));
        bundle.putParcelable("checkedModel", g);
        bundle.putParcelable("currentDate", tomorrow());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabTrainTicketSubmit.class).putExtra("bundle", bundle);
        GrabTrainTicketSubmit submit = Robolectric.buildActivity(GrabTrainTicketSubmit.class, intent).setup().visible().get();
        ArrayList<PassengerModel> five = new ArrayList<>();
        // Five calls add the same first passenger five times, filling the screen up to its limit.
        for (int i = 0; i < 5; i++) {
            five.addAll(passengers());
        }
        ((com.caltevan.ticket.ui.widget.view.TrainDetailAddPassenger) submit.findViewById(R.id.grab_ticket_submit_add_passenger)).setContactModels(five);
        submit.findViewById(R.id.train_detail_add_passenger_child).performClick();
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog must carry exactly this limit notice.
        assertEquals("最多添加5位乘客！", ((TextView) notice.findViewById(R.id.popup_notice_content)).getText().toString());
    }

    /** A grab order (G2961's sold-out 商务座) submitted as GrabTrainTicket opens the submit screen: TrainPay opens for it. */
    @Test
    public void grabSubmit() throws Exception {
        // A state that is not null means the server holds an order with the number TrainPay was
        // opened for.
        assertTrue(state(grabOrder()) != null);
    }

    /** The grab order's detail loaded again (TrainPay handed back 10): its payment countdown still takes a second a second. */
    @Test
    public void grabOrderCountdownKeepsTimeAfterAReload() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabTicketOrderDetail.class).putExtra("orderNo", grabOrder());
        GrabTicketOrderDetail detail = Robolectric.buildActivity(GrabTicketOrderDetail.class, intent).setup().visible().get();
        // The loaded detail is read through reflection from the private field orderDetail.
        // Renaming that field breaks this test.
        java.lang.reflect.Field loaded = GrabTicketOrderDetail.class.getDeclaredField("orderDetail");
        loaded.setAccessible(true);
        // Field.get throws the checked IllegalAccessException, so it is wrapped for use inside the
        // lambda.
        await(() -> { try { return loaded.get(detail) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        Object first = loaded.get(detail);
        detail.findViewById(R.id.grab_ticket_order_detail_click).performClick();
        // The pay screen's result is answered with code 10 and no data. The wait below then
        // compares references, so it ends only when a newly loaded object replaces the first.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), 10, null);
        await(() -> { try { return loaded.get(detail) != first; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        TextView desc = detail.findViewById(R.id.grab_ticket_order_desc);
        int left = secondsToPay(desc);
        // Advances the main looper's clock by one second. The countdown must drop by exactly one,
        // not by two or more from timers left over from the first load.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(left - 1, secondsToPay(desc));
    }

    private static int secondsToPay(TextView desc) {
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("请在(\\d+)分(\\d+)秒").matcher(desc.getText());
        assertTrue(desc.getText().toString(), time.find());
        // For example, "请在14分05秒" gives 14 × 60 + 5 = 845 seconds.
        return Integer.parseInt(time.group(1)) * 60 + Integer.parseInt(time.group(2));
    }

    /** The detail of a grab order (as the order list opens it) shows its seat class and offers its payment. */
    @Test
    public void grabOrderDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabTicketOrderDetail.class).putExtra("orderNo", grabOrder());
        GrabTicketOrderDetail detail = Robolectric.buildActivity(GrabTicketOrderDetail.class, intent).setup().visible().get();
        TextView seat = detail.findViewById(R.id.grab_ticket_order_detail_sit);
        await(() -> seat.getText().length() > 0);
        assertEquals("商务座", seat.getText().toString());
        // The action button must read "立即支付" for an unpaid grab order.
        assertEquals("立即支付", ((TextView) detail.findViewById(R.id.grab_ticket_order_detail_click)).getText().toString());
    }

    /** Submits the grab order and answers its number (TrainPay opens for it). */
    private static String grabOrder() throws Exception {
        TrainModel g = train("G2961");
        g.setCheckType(2);
        ArrayList<TrainModel> shifts = new ArrayList<>();
        shifts.add(g);
        ArrayList<ShiftSeatModel> seats = new ArrayList<>();
        // Only seats of type "SWZ" are kept, so the grab order is for that class alone.
        for (ShiftSeatModel seat : g.getSeatList()) {
            if ("SWZ".equals(seat.getSeatClass().getType())) {
                seats.add(seat);
            }
        }
        ArrayList<DateModel> dates = new ArrayList<>();
        dates.add(tomorrow());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dates", dates);
        bundle.putParcelableArrayList("shifts", shifts);
        bundle.putParcelableArrayList("sits", seats);
        bundle.putParcelable("checkedModel", g);
        bundle.putParcelable("currentDate", tomorrow());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabTrainTicketSubmit.class);
        intent.putExtra("bundle", bundle);
        GrabTrainTicketSubmit submit = Robolectric.buildActivity(GrabTrainTicketSubmit.class, intent).setup().visible().get();
        choosePassengers(submit);
        ((TrainDetailAddPhone) submit.findViewById(R.id.grab_ticket_submit_add_phone)).setInputText("13800000001");
        // Both the shown train and the private trainDetail field are awaited, so the submit is not
        // tapped before the screen has its detail.
        await(() -> shows(submit.getWindow().getDecorView(), "G2961"));
        java.lang.reflect.Field detail = GrabTrainTicketSubmit.class.getDeclaredField("trainDetail");
        detail.setAccessible(true);
        await(() -> { try { return detail.get(submit) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        submit.findViewById(R.id.grab_ticket_submit).performClick();
        // peekNextStartedActivity does not consume the intent, so the next line can still take it
        // and check its class.
        await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(TrainPay.class.getName(), pay.getComponent().getClassName());
        return pay.getStringExtra("orderNo");
    }

    /** The back key on the detail asks first (确定离开 / 点错了) and leaves the detail open. */
    @Test
    public void backOnTheDetailAsksFirst() throws Exception {
        TrainDetail detail = detail(train("G2961"));
        // A DOWN and UP pair makes up one full press of the back key.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The latest popup must be showing and the detail must not be finishing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(detail.isFinishing());
    }

    /** Submit tapped twice in a row on the detail books one order. */
    @Test
    public void aDoubleTapOnSubmitBooksOnce() throws Exception {
        TrainDetail detail = detail(train("G2961"));
        choosePassengers(detail);
        ((TrainDetailAddPhone) detail.findViewById(R.id.train_detail_add_phone)).setInputText("13800000001");
        int orders = StandInServer.data().list("ticketTrainOrders").size();
        detail.findViewById(R.id.train_detail_submit).performClick();
        // The second click comes straight after the first, before any answer has arrived.
        detail.findViewById(R.id.train_detail_submit).performClick();
        await(() -> StandInServer.data().list("ticketTrainOrders").size() > orders);
        // Waits half a second and runs the main looper, so a second booking would have time to
        // reach the server before the count is checked.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(orders + 1, StandInServer.data().list("ticketTrainOrders").size());
    }

    /** The insurance choice (TrainInsurance) opened with a product it doesn't list, left by back: no choice goes back. */
    @Test
    public void insuranceLeftWithoutAChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainInsurance.class);
        // "NOT-LISTED" is an insurance product number that is not among the ones the screen lists.
        intent.putExtra("price", "100");
        intent.putExtra("stationNo", "GIW");
        intent.putExtra("no", "NOT-LISTED");
        TrainInsurance insurance = Robolectric.buildActivity(TrainInsurance.class, intent).setup().visible().get();
        RecyclerView list = insurance.findViewById(R.id.train_insurance_list);
        // The list must hold more than one item before back is tapped.
        await(() -> list.getAdapter().getItemCount() > 1);
        ((Title) insurance.findViewById(R.id.title_train_insurance)).getBackView().performClick();
        assertTrue(insurance.isFinishing());
        // No result intent is set, so the caller gets nothing back.
        assertEquals(null, shadowOf(insurance).getResultIntent());
    }

    /** The train orders turned (recreated) and a tab then chosen: the tab's list loads again. */
    @Test
    public void trainOrdersTurnedThenATabChosen() throws Exception {
        org.robolectric.android.controller.ActivityController<TrainOrderList> controller = Robolectric.buildActivity(TrainOrderList.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOrderList.class)).setup().visible();
        controller.recreate();
        ((com.google.android.material.tabs.TabLayout) controller.get().findViewById(R.id.train_order_list_tab_layout)).getTabAt(1).select();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) controller.get().findViewById(R.id.train_order_list_view_pager)).getCurrentItem());
    }

    /** The 12306 login (as ChoicePassengerList opens it) turned (recreated): it is not closed as cancelled. */
    @Test
    public void login12306TurnedStaysOpen() throws Exception {
        org.robolectric.android.controller.ActivityController<LoginMobileTicket> controller = Robolectric.buildActivity(LoginMobileTicket.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginMobileTicket.class).putExtra("startType", 2)).setup().visible();
        // The instance is kept from before recreate. The check is that the screen did not call
        // finish while it was being recreated.
        LoginMobileTicket turned = controller.get();
        controller.recreate();
        assertFalse(turned.isFinishing());
    }

    /** The new passenger screen (AddPassenger) turned (recreated), then left by its title's back. */
    @Test
    public void newPassengerTurnedThenLeft() throws Exception {
        org.robolectric.android.controller.ActivityController<AddPassenger> controller = Robolectric.buildActivity(AddPassenger.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPassenger.class)).setup().visible();
        controller.recreate();
        ((Title) controller.get().findViewById(R.id.title_add_passenger)).getBackView().performClick();
        // After recreate, the back view of the new instance must finish it.
        assertTrue(controller.get().isFinishing());
    }
}
