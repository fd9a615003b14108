/*
 * Drives one placed order through its trip states and checks that the trip page follows them.
 * openTrip builds the trip page for an order number, takes the service start request the page
 * made, and runs it as a HeartbeatService, so the page receives updates. The test then has the
 * driver helper accept, start and finish the order, waiting after each step for the page's order
 * state. It ends by checking that the page started the order detail for the same order number.
 */
package com.caltevan.client.car.online;

import static com.caltevan.client.car.online.CarTestSupport.driver;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltevan.base.BaseApplication;
import com.caltevan.client.http.heart.HeartbeatService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import route.OrderState;
import stub.server.StandInServer;

/**
 * Trip in progress: the trip page of a placed order follows the driver's side (accept, start, finish)
 * through the heartbeat service, and a finished trip opens the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HailingTripTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Opens the trip page of an order and runs the heartbeat service it starts. */
    public static OnlineRunActivity openTrip(String orderNo) throws InterruptedException {
        BaseApplication app = BaseApplication.getInstance();
        Intent intent = new Intent(app, OnlineRunActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", route.PageType.ONLINE_MAP.getValue());
        OnlineRunActivity run = Robolectric.buildActivity(OnlineRunActivity.class, intent).setup().get();
        // Robolectric only records a service start and never runs the service. The test waits
        // until the page has queued the request, then pops it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent heart = shadowOf(app).getNextStartedService();
        assertNotNull("heartbeat started", heart);
        // The service is built from that same intent, so it sees the page's extras. It gets
        // onCreate, then onStartCommand with flags 0 and start id 1; onBind is called by hand
        // because nothing binds for real.
        HeartbeatService service = Robolectric.buildService(HeartbeatService.class, heart).create().startCommand(0, 1).get();
        service.onBind(heart);
        return run;
    }

    @Test
    public void followsTheTripToTheOrderDetail() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000911");
        OnlineRunActivity run = openTrip(orderNo);
        // A newly placed order is first seen as UNASSIGN. Each driver step below is expected to
        // move it one state on: accept to PICK_UP, start to DRIVING.
        waitFor(() -> run.getOrderState() == OrderState.UNASSIGN);
        assertEquals(OrderState.UNASSIGN, run.getOrderState());

        driver(orderNo, "accept");
        waitFor(() -> run.getOrderState() == OrderState.PICK_UP);
        assertEquals(OrderState.PICK_UP, run.getOrderState());

        driver(orderNo, "start");
        waitFor(() -> run.getOrderState() == OrderState.DRIVING);
        assertEquals(OrderState.DRIVING, run.getOrderState());

        driver(orderNo, "finish");
        // After finish no state is asserted. Instead the page must start OnlineOrderDetail with
        // the same orderNo extra.
        waitFor(() -> shadowOf(run).peekNextStartedActivity() != null);
        Intent detail = shadowOf(run).getNextStartedActivity();
        assertNotNull("order detail opened", detail);
        assertEquals(OnlineOrderDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra("orderNo"));
    }
}
