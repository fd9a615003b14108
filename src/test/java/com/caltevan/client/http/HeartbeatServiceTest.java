/*
 * Runs HeartbeatService on its own for a placed order and reads what it broadcasts.
 * lastBroadcastState takes the newest OrderStateCallback broadcast sent through the shadow
 * application and parses its state extra as a CarOrderInfo. waitForState polls it for up to 15
 * seconds while advancing the main looper. The test expects the placed order in UNASSIGN first.
 * After the driver accepts, it expects PICK_UP both in the latest broadcast and in the service's
 * orderState field.
 */
package com.caltevan.client.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.entity.car.CarOrderInfo;
import com.caltevan.client.http.heart.HeartbeatService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import callback.OrderStateCallback;
import route.OrderState;
import stub.server.StandInServer;

/**
 * Heartbeat: the service started for an order polls its state and hands each answer to the trip pages as
 * the HeartbeatReceiver broadcast; a state the driver's side changed shows up in the next broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static CarOrderInfo lastBroadcastState() {
        List<Intent> sent = shadowOf(BaseApplication.getInstance()).getBroadcastIntents();
        // Scanning from the end returns the newest matching broadcast and ignores older ones with
        // the same action. The method returns null when none was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (OrderStateCallback.ACTION.equals(sent.get(i).getAction())) {
                return JasonParsons.parseToObject(sent.get(i).getStringExtra("state"), CarOrderInfo.class);
            }
        }
        return null;
    }

    private static void waitForState(OrderState state) throws InterruptedException {
        // Gives up without failing after 15000 ms; the caller's asserts then report the wrong or
        // missing state.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            CarOrderInfo info = lastBroadcastState();
            if (info != null && info.getOrderState() == state) return;
            // Advancing the main looper by 200 ms of Robolectric's clock runs the tasks due in
            // that window. The 20 ms real sleep gives other threads time between tries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void pollsTheOrderStateAndBroadcastsIt() throws Exception {
        String orderNo = com.caltevan.client.car.online.HailingHomeTest.placeOrder("13700000921");
        Intent intent = new Intent(BaseApplication.getInstance(), HeartbeatService.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("delayed", 1000);
        HeartbeatService service = Robolectric.buildService(HeartbeatService.class, intent).create().startCommand(0, 1).get();
        // buildService does not bind, so onBind is called by hand with the start intent.
        service.onBind(intent);

        waitForState(OrderState.UNASSIGN);
        CarOrderInfo placed = lastBroadcastState();
        assertNotNull(placed);
        assertEquals(orderNo, placed.getOrderNo());
        assertEquals(OrderState.UNASSIGN, placed.getOrderState());

        com.caltevan.client.car.online.CarTestSupport.driver(orderNo, "accept");
        waitForState(OrderState.PICK_UP);
        assertEquals(OrderState.PICK_UP, lastBroadcastState().getOrderState());
        // The service's own field must agree with the broadcast after the driver's change.
        assertEquals(OrderState.PICK_UP, service.orderState);
    }
}
