/*
 * Robolectric tests of help-old booking across HelpOldHome, HailingSearch, HelpOldFind, HelpOldRun
 * and the OldTakeView trip panel. Each test acts on one screen, reads the next started activity or
 * service intent from the Robolectric shadows, and builds the following screen from it. Driver
 * progress is pushed through CarTestSupport.driver with an order number and an action name. The
 * test then polls with waitFor until the app reacts. The two booking tests log in with different
 * phones, so each works on its own user and orders.
 */
package com.caltevan.client.car.helpold;

import static com.caltevan.client.car.online.CarTestSupport.driver;
import static com.caltevan.client.car.online.CarTestSupport.loginNew;
import static com.caltevan.client.car.online.CarTestSupport.point;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.caltevan.base.BaseApplication;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarHailingSearchBinding;
import com.caltevan.car.client.databinding.ActivityCarHelpOldHomeBinding;
import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.car.online.search.adapter.HailingAddressAdapter;
import com.caltevan.client.http.heart.HeartbeatService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

/**
 * Help-old booking: from the hailing home the help-old page shows the handed start, searches places for it, books a
 * car for a start and an end, waits for a driver, and opens the running page once the driver (the stand-in's
 * control call) accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpOldTest {

    /**
     * Runs once before all tests, so every test shares the same running server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void booksWaitsAndRunsWhenTheDriverAccepts() throws Exception {
        loginNew("13700000741");
        // openHome, shared from the hailing home test, builds the home at the given point. The
        // start info must be set before onHelpOld, because the help-old page is handed that start.
        OnlineHomeFragment home = com.caltevan.client.car.online.HailingHomeTest.openHome(point("贵阳北站", 26.6180, 106.6790), null);
        waitFor(() -> home.getStartInfo() != null);
        home.onHelpOld();
        // getNextStartedActivity removes the intent from the shadow's queue, so later reads on the
        // same activity only see newer starts.
        Intent oldIntent = shadowOf(home.requireActivity()).getNextStartedActivity();
        HelpOldHome old = Robolectric.buildActivity(HelpOldHome.class, oldIntent).setup().get();
        // The start is applied to the help-old page asynchronously, so the test waits for it
        // before reading the start label.
        waitFor(() -> old.startInfo != null);
        assertNotNull("start accepted", old.startInfo);
        assertEquals("贵阳北站", ((ActivityCarHelpOldHomeBinding) old.mDataBinding).helpOldHomeStart.getText());

        // Argument 0 opens the place search for the start. The search page is built only to check
        // that it lists places; its choice is not fed back.
        old.startHailing(0);
        HailingSearch startSearch = Robolectric.buildActivity(HailingSearch.class, shadowOf(old).getNextStartedActivity()).setup().get();
        ((EditText) startSearch.findViewById(R.id.search_choice_edit)).setText("花果园");
        HailingAddressAdapter rows = ((ActivityCarHailingSearchBinding) startSearch.mDataBinding).hailingSearchAddress.getAdapter();
        // More than one row is required because the list holds a search tip row, marked by item
        // type 1, besides the places.
        waitFor(() -> rows.getData().size() > 1);
        assertTrue("places listed with the search tip row", rows.getData().stream().anyMatch(row -> row.getItemType() == 1));

        // Argument 1 opens the search for the end. Instead of driving that page, the test delivers
        // its answer directly.
        old.startHailing(1);
        Intent search = shadowOf(old).getNextStartedActivity();
        Intent choice = new Intent().putExtra("choice", point("花果园", 26.5630, 106.6840));
        // receiveResult hands the choice, under "choice", to the page's result handling with code
        // 1, as though the search page had returned it.
        shadowOf(old).receiveResult(search, 1, choice);
        ((ActivityCarHelpOldHomeBinding) old.mDataBinding).helpOldHomeClick.performClick();
        // The order is created through a server call, so the find page starts only after the
        // response; the test polls until an intent appears.
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent findIntent = shadowOf(old).getNextStartedActivity();
        assertEquals(HelpOldFind.class.getName(), findIntent.getComponent().getClassName());

        BaseApplication app = BaseApplication.getInstance();
        HelpOldFind find = Robolectric.buildActivity(HelpOldFind.class, findIntent).setup().get();
        // The heartbeat service is started on the application context, so it is read from the
        // application's shadow rather than the activity's.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent heart = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1, and onBind is then called, so the
        // service runs through both its start path and its bind path.
        HeartbeatService service = Robolectric.buildService(HeartbeatService.class, heart).create().startCommand(0, 1).get();
        service.onBind(heart);

        // The accept action is sent for the order number that HelpOldFind holds, after which the
        // find page is expected to open HelpOldRun.
        driver(find.orderNo, "accept");
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent run = shadowOf(find).getNextStartedActivity();
        assertEquals(HelpOldRun.class.getName(), run.getComponent().getClassName());
        // The running page must receive the same order number, or it would load a different order.
        assertEquals(find.orderNo, run.getStringExtra("orderNo"));
    }

    @Test
    public void booksWithoutAnEndAndCallsTheOwnerAtThePickUpPoint() throws Exception {
        // A different phone from the first test gives this test its own user, so its order is not
        // mixed with that test's orders.
        loginNew("13700000742");
        // opened as the hailing home opens it, with its start
        Intent oldIntent = new Intent(BaseApplication.getInstance(), HelpOldHome.class).putExtra("startInfo", point("贵阳北站", 26.6180, 106.6790));
        HelpOldHome old = Robolectric.buildActivity(HelpOldHome.class, oldIntent).setup().get();
        waitFor(() -> old.startInfo != null);

        // the elder's destination is left for the driver
        ((ActivityCarHelpOldHomeBinding) old.mDataBinding).helpOldHomeClick.performClick();
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent findIntent = shadowOf(old).getNextStartedActivity();
        assertEquals(HelpOldFind.class.getName(), findIntent.getComponent().getClassName());
        // The order number is read from the intent, because no HelpOldFind instance is built in
        // this test.
        String orderNo = findIntent.getStringExtra("orderNo");

        // Accept is sent before arrive so the order passes through both states in sequence before
        // the running page loads it.
        driver(orderNo, "accept");
        driver(orderNo, "arrive");
        Intent open = new Intent(BaseApplication.getInstance(), HelpOldRun.class).putExtra("orderNo", orderNo);
        HelpOldRun run = Robolectric.buildActivity(HelpOldRun.class, open).setup().get();
        // The take view exists only after the order detail has loaded, so the test waits for it
        // before reading its text.
        waitFor(() -> run.takeView != null);
        assertEquals("司机已到达上车点，您可随时联系司机", run.takeView.nameText.getText().toString());

        run.takeView.phoneLayout.performClick();
        Intent call = shadowOf(run).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The pattern requires tel: followed by 1 and ten more digits, which is an eleven-digit
        // number starting with 1.
        assertTrue("the driver's number", call.getData().toString().matches("tel:1\\d{10}"));
    }

    /** The trip panel built with the activity alone shows the order detail it is given. */
    @Test
    public void showsTheOrderDetailOnAPanelBuiltWithTheActivityAlone() throws Exception {
        // The activity is built only so that it can serve as the panel's context.
        HelpOldHome old = Robolectric.buildActivity(HelpOldHome.class,
                new Intent(BaseApplication.getInstance(), HelpOldHome.class).putExtra("startInfo", point("贵阳北站", 26.6180, 106.6790))).setup().get();
        com.caltevan.client.car.helpold.widget.OldTakeView take = new com.caltevan.client.car.helpold.widget.OldTakeView(old);
        // Gson fills only carNo and orderState, so the panel's text comes from these two fields
        // alone. The PRE_DRIVER state shows the same arrived message as the second test.
        com.caltevan.client.data.entity.online.OrderDetailResult detail = new com.google.gson.Gson().fromJson(
                "{\"carNo\":\"贵A12345\",\"orderState\":\"PRE_DRIVER\"}", com.caltevan.client.data.entity.online.OrderDetailResult.class);
        take.setOrderDetail(detail);
        assertEquals("贵A12345", take.numberText.getText().toString());
        assertEquals("司机已到达上车点，您可随时联系司机", take.nameText.getText().toString());
    }

}
