package com.caltevan.client.main;

import static com.caltevan.client.car.online.CarTestSupport.driver;
import static com.caltevan.client.car.online.CarTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltevan.base.BaseApplication;
import com.caltevan.client.car.online.HailingHomeTest;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

/**
 * Payment page: a finished hailing order is paid from its order detail through the pay page; back from the
 * cashier's page of the unpaid order, the pay page closes and returns to the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPayPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void backFromTheCashierReturnsToTheOrderDetail() throws Exception {
        String orderNo = HailingHomeTest.placeOrder("13700000931");
        driver(orderNo, "accept");
        driver(orderNo, "start");
        driver(orderNo, "finish");

        Intent open = new Intent(BaseApplication.getInstance(), OnlineOrderDetail.class);
        open.putExtra("orderNo", orderNo);
        OnlineOrderDetail detail = Robolectric.buildActivity(OnlineOrderDetail.class, open).setup().get();
        OnlineOrderDetailPresenter presenter = (OnlineOrderDetailPresenter) detail.mPresenter;
        waitFor(() -> presenter.getOrderDetail() != null);
        assertNotNull("order detail loaded", presenter.getOrderDetail());

        // the pay button binds the chosen coupon card (none) before it opens the pay page
        OnlineOrderDetail.payWithCoupon(detail, false, 0);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        assertNotNull(payIntent);
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(orderNo, payIntent.getStringExtra("orderNo"));

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // back from the cashier page, the order still unpaid
        pay.onBackPressed();
        waitFor(pay::isFinishing);

        assertTrue(pay.isFinishing());
        assertNull("no pay result for an unpaid order", shadowOf(pay).getNextStartedActivity());
    }
}
