/*
 * Starts every activity the app declares under com.caltevan.ticket.ui, except those named in
 * JOB_TESTED, and feeds each one the intent its caller would build. A single assertion then
 * reports every screen that failed, so all broken screens show in one run. callerIntents builds
 * some of those extras from live answers fetched from StandInServer through NetTicket and from
 * helpers of OldGenerationTest and OldTrainTest. For that reason the server must be running and
 * the user signed in before it is called. Three smaller tests recreate a screen or tap a widget,
 * then check that the tabs, the back button and the evaluation labels still respond.
 */
package com.caltevan.ticket.ui;

import static com.caltevan.ticket.ui.OldGenerationTest.await;
import static com.caltevan.ticket.ui.OldGenerationTest.signIn;
import static com.caltevan.ticket.ui.OldGenerationTest.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.MapStationResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.ticket.AddEvaluate;
import com.caltevan.ticket.ui.ticket.AddTicketPassenger;
import com.caltevan.ticket.ui.ticket.TicketOrderList;
import com.caltevan.ticket.ui.widget.EvaluateEdit;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.StandInServer;

/**
 * Every screen of the older generation that the manifest declares starts from the intent its caller builds (the
 * screens of the job tests in OldGenerationTest and OldTrainTest are left to them).
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /**
     * Screen names are written as they look once the "com.caltevan.ticket.ui." prefix is cut off,
     * for example "train.TrainPay". A name is skipped only when it matches that short form
     * exactly.
     */
    private static final List<String> JOB_TESTED = Arrays.asList("auth.Login", "ticket.ChoiceStartCity",
            "ticket.TicketShiftList", "ticket.TicketShiftDetail", "ticket.Pay", "shuttle.ShuttleOrderDetail",
            "train.TrainList", "train.TrainDetail", "train.TrainPay", "train.TrainOrderList", "train.TrainOrder",
            "train.GrabTrainTicketSubmit");

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class. Both the helpers in callerIntents and the screens that get
        // started send their network calls to this server.
        StandInServer.start();
    }

    /** The extras the callers put, by screen (the rest are started without extras, as their callers start them). */
    private static Map<String, Intent> callerIntents() throws Exception {
        // The map is keyed by the same short activity names as JOB_TESTED. Any screen without an
        // entry here is started from an empty Intent in everyDeclaredScreenStarts.
        Map<String, Intent> intents = new HashMap<>();
        intents.put("auth.AddPhoneNumber", new Intent().putExtra("type", 1));
        InvoiceTitleResult title = new InvoiceTitleResult();
        title.setName("贵阳某某公司");
        intents.put("invoice.InvoiceChangeTitle", new Intent().putExtra("title", title));
        intents.put("ticket.ChoiceContact", new Intent().putExtra("type", 0).putExtra("checkedContact", new ArrayList<>())
                .putExtra("limit", 5).putExtra("amount", 45).putExtra("ticketLimit", 5));
        CityModel start = new CityModel();
        start.setCityNo("520100");
        start.setAlias("贵阳市");
        start.setType(PlaceType.CITY);
        intents.put("ticket.ChoiceTargetCity", new Intent().putExtra("city", start));
        Bundle shuttle = new Bundle();
        shuttle.putString("productNum", "SH10001");
        intents.put("shuttle.ShuttleAddEvaluate", new Intent().putExtra("bundle", shuttle));
        intents.put("shuttle.ShuttleDetailEnd", new Intent().putExtra("bundle", shuttle));
        intents.put("ticket.Web", new Intent().putExtra("title", "购票须知").putExtra("url", "https://innerapiv2.ticket.example/notice.html").putExtra("type", 1));
        intents.put("ticket.WebActivity", new Intent().putExtra("title", "购票须知").putExtra("url", "https://innerapiv2.ticket.example/notice.html").putExtra("type", 1));

        // bus: a shift of the list, its start station, and a locked order's detail
        TicketShiftModel shift = (TicketShiftModel) ((BaseQuickAdapter) OldGenerationTest.shiftsOfTomorrow().getAdapter()).getItem(0);
        // The shift is the first item of tomorrow's bus list, which OldGenerationTest loads. Its
        // start station number drives the station query below.
        Bundle sale = new Bundle();
        sale.putSerializable("shift", shift);
        sale.putParcelable("date", tomorrow());
        intents.put("ticket.PreSale", new Intent().putExtra("bundle", sale));
        AtomicReference<MapStationResult> stations = new AtomicReference<>();
        // NetTicket answers through a callback, and the AtomicReference carries that answer across
        // threads. await polls until the reference is set, so the get(0) below only runs once a
        // result exists.
        NetTicket.getStations(shift.getStartStationNo(), stations::set);
        await(() -> stations.get() != null);
        Bundle station = new Bundle();
        station.putParcelable("data", stations.get().getData().get(0));
        intents.put("ticket.MapStation", new Intent().putExtra("data", station));
        // The order number is read from the pay intent of an order that OldGenerationTest has
        // locked. This means a real order exists at the server when the detail is queried.
        String orderNo = OldGenerationTest.lockedOrderPayIntent().getBundleExtra("bundle").getString("orderId");
        AtomicReference<TicketOrderDetailResult> order = new AtomicReference<>();
        NetTicket.queryOrderDetail(false, orderNo, order::set);
        await(() -> order.get() != null);
        TicketOrderDetailResult.TicketOrderDetailModel detail = order.get().getData().get(0);
        intents.put("ticket.AddEvaluate", new Intent().putExtra("result", detail));
        intents.put("ticket.EvaluateList", new Intent().putExtra("result", detail));
        Bundle price = new Bundle();
        price.putSerializable("data", detail);
        price.putString("orderId", orderNo);
        intents.put("ticket.OrderPriceDetail", new Intent().putExtra("bundle", price));
        Bundle refund = new Bundle();
        // The tickets are copied into an ArrayList so they can be stored with putSerializable,
        // since ArrayList is Serializable.
        refund.putSerializable("tickets", new ArrayList<>(detail.getTicketDetails()));
        refund.putString("refundType", detail.getRefundType());
        intents.put("ticket.RefundTicket", new Intent().putExtra("bundle", refund));
        Bundle bundle = new Bundle();
        bundle.putString("type", "ShuttleList");
        bundle.putString("orderNum", orderNo);
        intents.put("ticket.OrderDetail", new Intent().putExtra("bundle", bundle));

        // train: a listed train, a passenger of the 12306 account, a booked order
        OldTrainTest.cacheTrainSettings();
        // cacheTrainSettings runs first so the train list finds the global config already cached,
        // in the same state as OldTrainTest's set-up leaves it.
        TrainModel train = OldTrainTest.train("G2961");
        intents.put("train.GrabNoticeActivity", new Intent().putExtra("bundle", grabNotice(train)));
        intents.put("train.GrabTrainTicket", new Intent().putExtra("model", train).putExtra("checked", tomorrow()));
        intents.put("train.TrainStationList", new Intent().putExtra("fromStationNo", "GIW").putExtra("toStationNo", "ZIW")
                .putExtra("trainNo", "G2961").putExtra("trainType", "高铁").putExtra("date", tomorrow()));
        intents.put("train.UpdatePassengerAdult", new Intent().putExtra("data", OldTrainTest.passengers().get(0)));
        intents.put("train.UpdatePassengerChild", new Intent().putExtra("data", OldTrainTest.passengers().get(0)).putExtra("type", 1));
        // Every call books a new order, so each run of callerIntents adds one more order to
        // StandInServer's data.
        String trainOrder = OldTrainTest.bookOrder();
        intents.put("train.GrabTicketOrderDetail", new Intent().putExtra("orderNo", trainOrder));
        intents.put("train.TrainPaySucceed", new Intent().putExtra("orderNo", trainOrder));
        return intents;
    }

    /**
     * Builds the grab notice bundle with the keys "day" and "train".
     */
    private static Bundle grabNotice(TrainModel train) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("day", tomorrow());
        bundle.putParcelable("train", train);
        return bundle;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredScreenStarts() throws Exception {
        // Sign-in has to come before callerIntents, because that method's order and passenger
        // queries are made as this user.
        signIn("13800000001");
        Map<String, Intent> callers = callerIntents();
        // The activity list comes from the package manager and is filtered with GET_ACTIVITIES, so
        // it covers exactly what the manifest declares.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        int started = 0;
        for (ActivityInfo activity : activities) {
            String name = activity.name.replace("com.caltevan.ticket.ui.", "");
            // Activities outside the ui package, such as those added by libraries, are passed
            // over, and so are the screens the job tests cover.
            if (!activity.name.startsWith("com.caltevan.ticket.ui.") || JOB_TESTED.contains(name)) {
                continue;
            }
            // The caller's intent is copied so that setClassName does not change the entry stored
            // in the map.
            Intent intent = new Intent(callers.getOrDefault(name, new Intent()));
            intent.setClassName(RuntimeEnvironment.getApplication(), activity.name);
            try {
                // setup drives the activity through create, start and resume, and visible attaches
                // its window. Any Throwable thrown along the way, errors included, lands in the
                // catch below, so the loop goes on to the next screen.
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(activity.name), intent).setup().visible();
                ShadowLooper.idleMainLooper();
                started++;
            } catch (Throwable t) {
                // Only the first stack frame from com.caltevan code is kept, or null if there is
                // none. This way each message points at the app line that threw rather than at
                // framework code.
                failed.add(name + ": " + t + " at " + Arrays.stream(t.getStackTrace())
                        .filter(e -> e.getClassName().startsWith("com.caltevan")).findFirst().orElse(null));
            }
        }
        // the answers still on their way land here, not in the next test's set-up
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 100 ms give late answers about three seconds to arrive and run on
            // the main looper.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Comparing against "" puts every failure, one per line, into the assertion message.
        assertEquals("", String.join("\n", failed));
        // This guards against a loop that skips nearly everything, for example if the package
        // prefix stopped matching. More than 70 screens must actually have started.
        assertTrue(started > 70);
    }

    @Test
    public void orderTabsWorkAfterRecreation() {
        signIn("13800000001");
        ActivityController<TicketOrderList> orders = Robolectric.buildActivity(TicketOrderList.class).setup().visible();
        // recreate destroys the activity and builds a new one. orders.get() returns that new
        // instance, which is the one whose tabs are tried next.
        orders.recreate();
        // Selecting the second tab must move the pager to index 1 once the main looper has run.
        orders.get().tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertEquals(1, orders.get().viewPager.getCurrentItem());
    }

    @Test
    public void passengerBackWorksAfterRecreation() {
        // No sign-in here: the screen is started without extras and recreated before its back view
        // is tapped.
        ActivityController<AddTicketPassenger> passenger = Robolectric.buildActivity(AddTicketPassenger.class).setup().visible();
        passenger.recreate();
        ((Title) passenger.get().findViewById(R.id.title_add_passenger)).getBackView().performClick();
        assertTrue(passenger.get().isFinishing());
    }

    @Test
    public void pickAndGiveLabelsAreChosenByATap() {
        // An empty detail model is enough for AddEvaluate to start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEvaluate.class)
                .putExtra("result", new TicketOrderDetailResult().new TicketOrderDetailModel());
        AddEvaluate evaluate = Robolectric.buildActivity(AddEvaluate.class, intent).setup().visible().get();
        for (int id : new int[]{R.id.evaluate_pick, R.id.evaluate_give}) {
            // A fresh Mark is created on each pass, so a checked state from the first widget
            // cannot satisfy the assertion for the second.
            Mark mark = new Mark();
            mark.setTitle("准时");
            EvaluateEdit edit = evaluate.findViewById(id);
            edit.setMarks(new ArrayList<>(Arrays.asList(mark)), true);
            ((ViewGroup) edit.findViewById(R.id.evaluate_edit_mark)).getChildAt(0).performClick();
            // Tapping the first child of the mark container must set the checked flag on the very
            // Mark object that was passed in.
            assertTrue(mark.isChecked());
        }
    }
}
